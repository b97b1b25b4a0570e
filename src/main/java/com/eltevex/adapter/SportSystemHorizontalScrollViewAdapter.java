/*
 * Does the same name-and-image binding as the sport list adapter, but with the food_system_item
 * layout and with no click handling. Each icon comes through an ImageWorker cache named
 * "FoodSportImg" from a fixed server path. Rows are reused through a tag-held ViewHolder.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.db.entity.TableSportEntity;

import java.util.List;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

public class SportSystemHorizontalScrollViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<TableSportEntity> list;
	private ImageWorker mImageWorker; 

	/**
	 * home_img_4 is the placeholder drawable shown until each icon has loaded.
	 */
	public SportSystemHorizontalScrollViewAdapter(Context context,
			List<TableSportEntity> list) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.list = list;
		// 初始化ImageWorker对象用于异步加载
		mImageWorker = ImageCacheUtil.getImageCache(context, "FoodSportImg",
				R.drawable.home_img_4);
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so callers index the list themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated and have their views looked up; recycled rows keep their
		// holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.food_system_item, null);
			holder.food_list_item_foodImage = (ImageView) convertView
					.findViewById(R.id.food_system_item_foodImage);
			holder.food_list_item_name = (TextView) convertView
					.findViewById(R.id.food_system_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableSportEntity tableSportEntity = list.get(position);
		String name = tableSportEntity.sportName;
		holder.food_list_item_name.setText(name);
		// The raw icon name is appended to the fixed image path.
		String sportIcon = tableSportEntity.sportIcon;
		// 异步加载图片
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"+sportIcon,
				holder.food_list_item_foodImage, false);
		return convertView;
	}

	/**
	 * The field names follow the food list, but they hold the food_system_item views.
	 */
	public final class ViewHolder {
		public ImageView food_list_item_foodImage;
		public TextView food_list_item_name;
	}

}
