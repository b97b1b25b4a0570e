/*
 * Binds TableFoodEntity rows into food_system_item views in the same way as the plain food list.
 * Each row gets the food name, a warning icon from signMap keyed by foodId, and a cached remote
 * picture. Recycled rows reuse the ViewHolder kept in the view tag. No click handling is attached
 * to the rows.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.ui.entity.WarningEntity;

import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/**
 * 功能描述：系统推动饮食<br>
 */
public class FoodSystemHorizontalScrollViewAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<TableFoodEntity> list;
	private Map<String, WarningEntity> signMap;
	private ImageWorker mImageWorker;// 采用缓存的图片工具类

	/**
	 * 构造器初始化
	 */
	public FoodSystemHorizontalScrollViewAdapter(Context context,
			List<TableFoodEntity> list, Map<String, WarningEntity> signMap) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.list = list;
		this.signMap = signMap;
		mImageWorker = ImageCacheUtil.getImageCache(this.context,
				"FoodSportImg", R.drawable.home_img_4);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Lookups run only when the row is first inflated. Later binds read the holder back from
		// the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.food_system_item, null);
			viewHolder.food_list_item_foodImage = (ImageView) convertView
					.findViewById(R.id.food_system_item_foodImage);
			viewHolder.food_list_item_warning = (ImageView) convertView
					.findViewById(R.id.food_system_item_warning);
			viewHolder.food_list_item_name = (TextView) convertView
					.findViewById(R.id.food_system_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		TableFoodEntity tableFoodEntity = list.get(position);
		String name = tableFoodEntity.foodName;
		String foodId = tableFoodEntity.foodId;
		viewHolder.food_list_item_name.setText(name);
		// Clearing the background first stops a recycled row from keeping another food's warning
		// icon.
		viewHolder.food_list_item_warning.setBackgroundDrawable(null);
		// signMap is dereferenced without a null check here, so it must not be null when getView
		// runs.
		if (signMap.get(foodId) != null) {
			String drwable = signMap.get(foodId).getIcon();
			if (drwable != null && !"".equals(drwable) && !"0".equals(drwable)) {
				// The icon string has already been checked to be non-empty and not "0". It must
				// still be numeric, or Integer.valueOf throws, because it is used as a drawable
				// resource id.
				int drawableInt = Integer
						.valueOf(signMap.get(foodId).getIcon());
				Drawable drawable = context.getResources().getDrawable(
						drawableInt);
				viewHolder.food_list_item_warning
						.setBackgroundDrawable(drawable);
			}
		}
		// 获取图片url路径地址
		String foodIcon = tableFoodEntity.foodIcon;
		// The URL is a fixed server folder plus foodIcon. A null foodIcon yields a path ending in
		// "null".
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"
				+ foodIcon,
				viewHolder.food_list_item_foodImage, false);
		// No click listener is attached, unlike the plain food list adapter.
		return convertView;
	}

	public final class ViewHolder {
		public ImageView food_list_item_foodImage;
		public ImageView food_list_item_warning;
		public TextView food_list_item_name;
	}
}
