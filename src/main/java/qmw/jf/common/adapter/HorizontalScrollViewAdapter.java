/*
 * Shows one reused text cell per category map and highlights the cell whose id equals selectId.
 * The selection lives only in this adapter: setSelectItem replaces it, and the change appears only
 * after the caller refreshes the list.
 */
package qmw.jf.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import qmw.jf.R;

/**
 * 食物、运动分类的横向列表：每项一个分类名，选中的分类加底色。
 */
public class HorizontalScrollViewAdapter extends BaseAdapter {

	private final Context context;
	private final List<HashMap<String, String>> list;
	/**
	 * Compared with each item's id by equals. Null highlights no item, and if two items share the
	 * id, both are highlighted.
	 */
	private String selectId;

	/**
	 * @param list 每项的键：id、name
	 * @param selectId 选中的分类编号
	 */
	public HorizontalScrollViewAdapter(Context context, List<HashMap<String, String>> list, String selectId) {
		this.context = context;
		this.list = list;
		this.selectId = selectId;
	}

	/** 改选分类（之后 notifyDataSetChanged 重画） */
	public void setSelectItem(String selectId) {
		this.selectId = selectId;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.type_gallery_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.type_gallery_item_tvNameId);
		name.setText(list.get(position).get("name"));
		boolean selected = selectId != null && selectId.equals(list.get(position).get("id"));
		// The background is set in both cases, so a reused cell loses an earlier highlight.
		convertView.setBackgroundColor(selected ? Color.parseColor("#72DAE0") : Color.TRANSPARENT);
		return convertView;
	}
}
