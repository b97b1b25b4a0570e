/*
 * Binds AdapterModel items to rows of lib_listview_item that show each model's name, with the
 * model id kept as the title view's tag. The content width is stretched to near screen width at
 * inflation. Taps on the content area go to the listener's click with the row position. Row views
 * are recycled through a holder stored as each view's tag.
 */
package qmw.lib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import qmw.lib.common.config.QMWLibR;

public class QMWNormalDoAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AdapterModel> modelList;
    private ListViewListener mlistener;
    /**
     * Screen width in pixels, read from the display metrics in the constructor.
     */
    private int mScreentWidth;

    public QMWNormalDoAdapter(Context context,
                         List<AdapterModel> list, ListViewListener linstener) {

        mContext = context;
        modelList = list;
        mInflater = LayoutInflater.from(mContext);
        mlistener = linstener;
        mScreentWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterModel model = modelList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(QMWLibR.getLayoutResIDByName(mContext, "lib_listview_item"), null);
            holder.listviewItem_title = (TextView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_title"));
            holder.listviewItem_del = (ImageButton) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_del"));
            holder.content = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_content"));
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            // Sets the content width to the screen width less 20.
            lp.width = mScreentWidth - 20;
            // The width is set only on inflation, so recycled rows keep it; e.g. 1080 gives 1060.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding happens only when the list is non-empty and a holder exists.
        if (modelList != null && modelList.size() > 0 && holder != null) {
            String id = modelList.get(position).getId();
            // The id is stored on the title view, so it can be read back from the row's view.
            holder.listviewItem_title.setTag(id);

            String name = modelList.get(position).getName();
            holder.listviewItem_title.setText(name);
            // Replaced on each bind, so the captured position tracks the item currently shown in
            // this recycled row.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.click(position, v);

                }
            });
        }
        return convertView;
    }

    /**
     * Single callback for content taps; the position indexes the model list.
     */
    public interface ListViewListener {
        void click(int position, View view);
    }

    /**
     * Per-row view cache, created once per inflated row and stored as its tag.
     */
    public class ViewHolder {
        public ImageButton listviewItem_del;
        public TextView listviewItem_title;
        public View content;
    }

}
