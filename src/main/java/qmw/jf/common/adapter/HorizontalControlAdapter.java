/*
 * Binds each day map to a reused control_day_item view, showing the star image from the imgId
 * value and the date text. The adapter keeps no state besides the context and the list.
 */
package qmw.jf.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import qmw.jf.R;

/**
 * 健康轨迹按天的横向列表：每天一个星级图标和日期。
 */
public class HorizontalControlAdapter extends BaseAdapter {

	private final Context context;
	private final List<HashMap<String, String>> list;

	/**
	 * @param list 每项的键：imgId（星级图标的资源编号）、date（日期）
	 */
	public HorizontalControlAdapter(Context context, List<HashMap<String, String>> list) {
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
		// Rows are reused, and both fields are set on every bind, so no star or date from an
		// earlier day remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.control_day_item, parent, false);
		}
		// imgId must hold a decimal resource id as text; a missing or non-numeric value makes
		// Integer.parseInt throw.
		HashMap<String, String> item = list.get(position);
		((ImageView) convertView.findViewById(R.id.control_day_item_ivStarId))
				.setImageResource(Integer.parseInt(item.get("imgId")));
		((TextView) convertView.findViewById(R.id.control_day_item_tvDateId)).setText(item.get("date"));
		return convertView;
	}
}
