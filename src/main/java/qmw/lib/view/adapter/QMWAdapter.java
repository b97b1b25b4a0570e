/*
 * Binds a list of AdapterModel items to swipeable rows, each showing a name and context text
 * inside a horizontal scroll view whose action area holds a delete button. Layout and view ids are
 * resolved by name through QMWLibR at inflation. Each row's holder is stored as the row view's
 * tag, so recycled rows skip the lookups. Every bind re-attaches listeners that capture the
 * current position, sending content taps to click and delete taps to del on the ListViewListener.
 */
package qmw.lib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import qmw.lib.common.config.QMWLibR;

public class QMWAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AdapterModel> modelList;
    /**
     * Receives row taps and delete taps; it is called without a null check, so it must be
     * non-null.
     */
    private ListViewListener mlistener;
    /**
     * Display width in pixels, read in the constructor.
     */
    private int mScreentWidth;

    public QMWAdapter(Context context,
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
        // Ids are the row positions, so they shift when items are inserted or removed.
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
            holder.listviewItem_context = (TextView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_context"));
            holder.listviewItem_del = (ImageButton) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_del"));
            holder.hSView = (HorizontalScrollView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "hsv"));
            holder.action = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_action"));
            holder.content = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_content"));
            // The content width is the screen width less 20 pixels.
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            // Applied only when the row is inflated, so recycled rows keep the width; e.g. a
            // 1080-pixel screen gives 1060.
            lp.width = mScreentWidth - 20;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (modelList != null && modelList.size() > 0) {
            if (holder != null) {
                String id = modelList.get(position).getId();
                // The model id is kept on the title view as its tag, so the row's id can be read
                // back from that view.
                holder.listviewItem_title.setTag(id);

                String name = modelList.get(position).getName();
                holder.listviewItem_title.setText(name);

                String content = modelList.get(position).getContext();
                holder.listviewItem_context.setText(content);

                // Listeners are replaced on every bind, so the captured position matches the item
                // now shown, not the one the recycled view was first inflated for.
                holder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.click(position, v);

                    }
                });
                convertView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // On release, snap the row fully open or closed
                                ViewHolder viewHolder = (ViewHolder) v.getTag();
                                int scrollX = viewHolder.hSView.getScrollX();
                                final int actionW = viewHolder.action.getWidth();
                                // The threshold is half the action width, using integer division:
                                // with a 200-pixel action area, a release at 90 snaps closed to 0
                                // and a release at 120 snaps open to 200.
                                if (scrollX < actionW / 2) {
                                    viewHolder.hSView.smoothScrollTo(0, 0);
                                } else {
                                    viewHolder.hSView.smoothScrollTo(actionW, 0);
                                }
                                // Consumes the release; every other action returns false and keeps
                                // its normal handling.
                                return true;
                        }
                        return false;
                    }
                });
                // A recycled row may still be swiped open from its previous item, so it is closed
                // at once, without animation.
                if (holder.hSView.getScrollX() != 0) {
                    holder.hSView.scrollTo(0, 0);
                }
                holder.listviewItem_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.del(position);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Callbacks supplied by the list's owner; positions are indices into the model list.
     */
    public interface ListViewListener {
        void del(int position);
        void click(int position, View view);
    }

    /**
     * Caches the row's child views, one instance per inflated row, stored as its tag.
     */
    public class ViewHolder {
        public ImageButton listviewItem_del;
        public TextView listviewItem_title;
        public TextView listviewItem_context;
        public HorizontalScrollView hSView;
        public View action;
        public View content;
    }

}
