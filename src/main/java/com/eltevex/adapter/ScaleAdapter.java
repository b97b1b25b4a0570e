/*
 * Feeds an expandable list for picking measurement units, with two levels of
 * ApiMonetaryunitEntity. The groups come from a list. Each group's children are found in a map
 * keyed by that group's getMonetaryUnitId(). Group and child views are inflated fresh on every
 * call, and the last child of each group gets a distinct bottom background.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevex.health.api.entity.ApiMonetaryunitEntity;

import java.util.List;
import java.util.Map;

import qmw.jf.R;

/**
 * 功能描述：度量衡单位选择<br>
 */
public class ScaleAdapter extends BaseExpandableListAdapter {
	private List<ApiMonetaryunitEntity> group_title_arry;// 组元素
	/**
	 * Every group's getMonetaryUnitId() must be a key in this map. A missing key makes
	 * getChildrenCount, getChild and getChildView throw NullPointerException.
	 */
	private Map<String, List<ApiMonetaryunitEntity>> child_text_array;// 子元素
	private Context context;// 上下文环境

	public ScaleAdapter(Context context,
			List<ApiMonetaryunitEntity> group_title_arry,
			Map<String, List<ApiMonetaryunitEntity>> child_text_array) {
		this.group_title_arry = group_title_arry;
		this.child_text_array = child_text_array;
		this.context = context;
	}

	// 获取组的个数
	@Override
	public int getGroupCount() {
		return group_title_arry.size();
	}

	/**
	 * 获取指定组中的子元素的个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		ApiMonetaryunitEntity entity = group_title_arry.get(groupPosition);
		return child_text_array.get(entity.getMonetaryUnitId()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group_title_arry.get(groupPosition);
	}

	/**
	 * 获取指定组中的指定子元素数据。
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		ApiMonetaryunitEntity entity = group_title_arry.get(groupPosition);
		List<ApiMonetaryunitEntity> groupList = child_text_array.get(entity
				.getMonetaryUnitId());
		return groupList.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are group positions. Child ids are positions within their group, so children
		// of different groups share ids 0, 1, 2 and so on.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 组和子元素是否持有稳定的ID,也就是底层数据的改变不会影响到它们的变化
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 获取显示指定组的视图对象
	 * 参数 groupPosition 组位置 isExpanded 该组是展开状态还是伸缩状态 parent 父容器
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 获取父目录的布局
		LinearLayout linearLayout = (LinearLayout) LinearLayout.inflate(
				context, R.layout.scale_group, null);
		// convertView is not reused; scale_group is inflated anew each time.
		TextView group_title = (TextView) linearLayout
				.findViewById(R.id.group_title);

		String text = group_title_arry.get(groupPosition)
				.getMonetaryUnitName();
		group_title.setText(text);

		return linearLayout;
	}

	/**
	 * 获取一个视图对象，显示指定组中的指定子元素数据。
	 * 参数:groupPosition 组位置, childPosition 子元素位置
	 * isLastChild 子元素是否处于组中的最后一个 convertView 重用已有的视图对象
	 * parent 父容器
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 子目录布局
		LinearLayout linearLayout = (LinearLayout) RelativeLayout.inflate(
				context, R.layout.scale_group_child, null);
		// RelativeLayout.inflate is the static View.inflate, so the root type comes from
		// scale_group_child. That root must be a LinearLayout for this cast to succeed.
		TextView child_text = (TextView) linearLayout
				.findViewById(R.id.child_text);

		ApiMonetaryunitEntity entityGroup = group_title_arry
				.get(groupPosition);
		List<ApiMonetaryunitEntity> groupList = child_text_array
				.get(entityGroup.getMonetaryUnitId());
		String text = groupList.get(childPosition).getMonetaryUnitName();

		child_text.setText(text);

		// Only the last child gets scale_bottom_bg; in a group of 3 that is position 2. Every
		// other child is set to plain white, which also resets any earlier background.
		if (childPosition == groupList.size() - 1) {
			linearLayout.setBackgroundResource(R.drawable.scale_bottom_bg);
		} else {
			linearLayout.setBackgroundColor(Color.WHITE);
		}

		return linearLayout;
	}

	/**
	 * 是否选中指定位置上的子元素
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child reports as selectable, so the list delivers child clicks.
		return true;
	}

}
