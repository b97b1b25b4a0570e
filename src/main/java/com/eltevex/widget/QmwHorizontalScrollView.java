/*
 * Lays out one view per adapter item in the LinearLayout that must be this scroll view's first
 * child, and rebuilds that row from scratch whenever the adapter reports a change. initDatas
 * attaches the adapter through the DataSetObserver, and fill asks the adapter for a new view at
 * every position without reusing old ones. Each item's click handler reads listener and
 * selectClicked when the click happens, so setOnItemClickListener may be called before or after
 * initDatas.
 */
package com.eltevex.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 
 * description 横向滚动列表：把适配器的每一项依次排在一行里，点击某项回调其位置；
 * 适配器 notifyDataSetChanged 后重新排列。布局中它的唯一子控件是一个横向的 LinearLayout(id_gallery)。
 */
public class QmwHorizontalScrollView extends HorizontalScrollView {

	/** 条目点击的回调 */
	public interface OnItemClickListener {
		void onClick(View view, int position);
	}

	private BaseAdapter adapter;
	private OnItemClickListener listener;
	/** 为 true 时点击的条目设为选中状态，其余取消 */
	private boolean selectClicked;

	/**
	 * Both callbacks rebuild the whole row, so an invalidated adapter is handled the same as a
	 * changed one.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public QmwHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		setOnItemClickListener(listener, false);
	}

	public void setOnItemClickListener(OnItemClickListener listener, boolean selectClicked) {
		this.listener = listener;
		this.selectClicked = selectClicked;
	}

	public void initDatas(BaseAdapter adapter) {
		// Unregistering the old adapter first stops a replaced adapter from still calling fill on
		// this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	/** 按适配器重新生成一行条目 */
	private void fill() {
		// The cast means the layout must already hold a LinearLayout as child 0 before initDatas
		// runs.
		final LinearLayout container = (LinearLayout) getChildAt(0);
		container.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Copied into a final local so each anonymous click handler keeps its own index.
			final int position = i;
			View item = adapter.getView(i, null, container);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectClicked) {
						// With selection on, every item in the row is visited, so only the clicked
						// view ends up selected.
						for (int j = 0; j < container.getChildCount(); j++) {
							container.getChildAt(j).setSelected(container.getChildAt(j) == v);
						}
					}
					if (listener != null) {
						listener.onClick(v, position);
					}
				}
			});
			container.addView(item);
		}
	}
}
