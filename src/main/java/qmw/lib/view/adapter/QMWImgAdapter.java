/*
 * Binds AdapterModel items to swipeable rows like QMWAdapter's and adds a thumbnail image loaded
 * through an ImageWorker. The constructor sizes the cache parameters and registers them under TAG.
 * getView either shows a placeholder drawable or asks the worker to load into the row's image
 * view. It then binds the text, the listeners and the swipe-snap touch handling. Row views are
 * recycled through a holder stored as each view's tag.
 */
package qmw.lib.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qmw.lib.cache.CacheUtils;
import qmw.lib.cache.ImageCache;
import qmw.lib.cache.ImageWorker;
import qmw.lib.common.config.QMWLibR;

public class QMWImgAdapter extends BaseAdapter {

    /**
     * Key under which the cache parameters are registered with the image worker.
     */
    private static final String TAG = "ListView";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<AdapterModel> modelList;
    private ListViewListener mlistener;
    private int mScreentWidth;
    private ImageWorker mImageWorker;
    /**
     * Replaced in the constructor by the resources' own display metrics.
     */
    private DisplayMetrics dm = new DisplayMetrics();

    public QMWImgAdapter(Context context,
                         List<AdapterModel> list, ListViewListener linstener) {

        mContext = context;
        modelList = list;
        mInflater = LayoutInflater.from(mContext);
        mlistener = linstener;
        dm = mContext.getResources().getDisplayMetrics();
        mScreentWidth = dm.widthPixels;

        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams();
        // The target decode size is a fifth of the screen width, with height 1.5 times that width;
        // e.g. a 1080-pixel screen gives 216 by 324.
        cacheParams.reqWidth = context.getResources().getDisplayMetrics().widthPixels / 5;
        cacheParams.reqHeight = (int) (cacheParams.reqWidth * 1.5);
        cacheParams.loadingResId = QMWLibR.getDrawableResIDByName(mContext,"bgno");
        // Evaluated left to right as 1024*1024*memoryClass and then halved; e.g. 64 gives
        // 33,554,432. The product stays within int range for memory class values below 2048.
        cacheParams.memCacheSize = 1024 * 1024 * CacheUtils.getMemoryClass(mContext) / 2;
        // The parameters are registered right after the worker is created, before any getView call
        // loads through it.
        mImageWorker = ImageWorker.newInstance(mContext);
        mImageWorker.addParams(TAG, cacheParams);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterModel model = modelList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(QMWLibR.getLayoutResIDByName(mContext, "lib_listview_img_del_item"), null);
            holder.listviewItem_image = (ImageView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_img"));
            holder.listviewItem_title = (TextView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_title"));
            holder.listviewItem_context = (TextView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_context"));
            holder.listviewItem_del = (ImageButton) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "listview_item_del"));
            holder.hSView = (HorizontalScrollView) convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "hsv"));
            holder.action = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_action"));
            holder.content = convertView.findViewById(QMWLibR.getIdResIDByName(mContext, "ll_content"));
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            // The width is fixed once, at inflation, to the screen width less 20 pixels; e.g. 1080
            // gives 1060.
            lp.width = mScreentWidth - 20;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (modelList != null && modelList.size() > 0 && holder != null) {

            String img = model.getImgName();
            // Null, empty and the literal text "null" all count as no image, and the row falls
            // back to the placeholder drawable.
            if (img == null || "".equals(img) || "null".equals(img)) {
                holder.listviewItem_image.setBackgroundResource(QMWLibR.getDrawableResIDByName(mContext, "bgno"));
            } else {
                // Center-crop scaling fills the view and cuts off the overflow; the worker then
                // loads into the holder's image view.
                holder.listviewItem_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageWorker.loadBitmap("http://media-host.example:37962/" + String.valueOf(modelList.get(position)), holder.listviewItem_image);
            }

            String id = modelList.get(position).getId();
            holder.listviewItem_title.setTag(id);

            String name = modelList.get(position).getName();
            holder.listviewItem_title.setText(name);

            String content = modelList.get(position).getContext();
            holder.listviewItem_context.setText(content);

            // Listeners are re-created on each bind, so the captured position follows the item now
            // shown in this recycled row.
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
                            // Snaps on half the action width: with 150 pixels, a release at 74 is
                            // below 75 and closes to 0, while 75 opens to 150.
                            if (scrollX < actionW / 2) {
                                viewHolder.hSView.smoothScrollTo(0, 0);
                            } else {
                                viewHolder.hSView.smoothScrollTo(actionW, 0);
                            }
                            // Consumes only the release; other actions return false and are
                            // handled normally.
                            return true;
                    }
                    return false;
                }
            });
            // Resets a row left swiped open by its previous item, without animation.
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
        return convertView;
    }

    /**
     * Callbacks from rows; positions index the model list.
     */
    public interface ListViewListener {
        void del(int position);
        void click(int position, View view);
    }

    /**
     * Per-row view cache, created at inflation and kept as the row's tag.
     */
    public class ViewHolder {
        public ImageView listviewItem_image;
        public ImageButton listviewItem_del;
        public TextView listviewItem_title;
        public TextView listviewItem_context;
        public HorizontalScrollView hSView;
        public View action;
        public View content;
    }

}
