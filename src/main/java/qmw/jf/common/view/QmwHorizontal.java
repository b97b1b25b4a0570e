/*
 * Adds no behavior of its own; it only exposes the two-argument constructor of
 * QmwHorizontalScrollView, so the view can be inflated from XML.
 */
package qmw.jf.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.eltevex.widget.QmwHorizontalScrollView;

/**
 * 健康轨迹界面底部按天排列的横向列表（星级与日期），即 QmwHorizontalScrollView：
 * initDatas 放入适配器，setOnItemClickListener 接收点击的位置。
 */
public class QmwHorizontal extends QmwHorizontalScrollView {

	public QmwHorizontal(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
