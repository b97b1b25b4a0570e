/*
 * Binds a list of plain strings to rows of the shared lib_listview_item layout. It sets only the
 * title text and forwards taps on the content area to the listener's click with the row position.
 * A holder stored as each row's tag avoids repeat view lookups on recycled rows.
 */
package qmw.lib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qmw.lib.common.config.QMWLibR;

public class QMWNormalAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> modelList;
	private ListViewListener mlistener;
	private int mScreentWidth;

	public QMWNormalAdapter(Context context, List<String> list,
			ListViewListener linstener) {

		mContext = context;
		modelList = list;
		mInflater = LayoutInflater.from(mContext);
		mlistener = linstener;
	}

	@Override
	public int getCount() {
		// One row per string in the list passed to the constructor.
		return modelList.size();
	}

	@Override
	public Object getItem(int position) {
		return modelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		String model = modelList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(QMWLibR.getLayoutResIDByName(mContext, "lib_listview_item"), null);
			holder.listviewItem_title = (TextView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_title"));
			holder.content = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_content"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (modelList != null && modelList.size() > 0) {
			if (holder != null) {
				// The string itself is the row text.
				holder.listviewItem_title.setText(model);

                // Re-attached on each bind, so the click reports the current position, not the one
                // at inflation.
                holder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.click(position, v);

                    }
                });

			}
		}
		return convertView;
	}

	/**
	 * Single callback for taps on a row's content area.
	 */
	public interface ListViewListener {
		void click(int position, View view);
	}

	public class ViewHolder {
		public TextView listviewItem_title;
		public View content;
	}

}
