/*
 * Lists ApiNoteEntity items by title, reusing tips_item views. The adapter keeps a reference to
 * the caller's list and never changes it, so the caller refreshes the adapter after editing the
 * list.
 */
package qmw.jf.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevex.health.api.entity.ApiNoteEntity;

import java.util.List;

import qmw.jf.R;

/**
 * 健康贴士列表：每行一条贴士的标题。
 */
public class TipsAdapter extends BaseAdapter {

	private final Context context;
	private final List<ApiNoteEntity> list;

	public TipsAdapter(Context context, List<ApiNoteEntity> list) {
		this.context = context;
		this.list = list;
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
		// Only the title text is set on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tips_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tips_item_tvTitleId)).setText(list.get(position).getNoteTitle());
		return convertView;
	}
}
