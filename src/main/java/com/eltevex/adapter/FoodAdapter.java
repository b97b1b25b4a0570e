/*
 * Binds a list of TableFoodEntity rows into food_list_item views. Each row shows the food name, an
 * optional warning icon looked up in signMap by foodId, and a remote picture loaded through the
 * cached ImageWorker. Recycled rows reuse the ViewHolder kept in the view tag. Tapping a row
 * passes that row's entity to FoodPresenter.saveData. Only getCount and getView read the list;
 * getItem returns null and getItemId returns 0 for every position.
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
import com.eltevex.presenter.FoodPresenter;
import com.eltevex.ui.entity.WarningEntity;

import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/**
 * 功能描述：饮食<br>
 */
public class FoodAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private List<TableFoodEntity> list;
	/**
	 * Maps a foodId to a warning whose getIcon() string holds a drawable resource id. This map may
	 * be null, and then no row gets a warning icon.
	 */
	private Map<String, WarningEntity> signMap;
	private FoodPresenter pre;
	/**
	 * Uses the "FoodSportImg" cache name and home_img_4 placeholder, the same values as the other
	 * food and scheme adapters.
	 */
	private ImageWorker mImageWorker;// 采用缓存的图片工具类

	/**
	 * 构造器初始化
	 */
	public FoodAdapter(Context context, List<TableFoodEntity> list, Map<String, WarningEntity> signMap, FoodPresenter pre) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.list = list;
		this.signMap = signMap;
		this.pre=pre;
		mImageWorker =ImageCacheUtil.getImageCache(this.context, "FoodSportImg", R.drawable.home_img_4);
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
		// Child views are inflated and looked up only for a fresh row. A recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.food_list_item, null);
			viewHolder.food_list_item_foodImage = (ImageView) convertView
					.findViewById(R.id.food_list_item_foodImage);
			viewHolder.food_list_item_warning = (ImageView) convertView
					.findViewById(R.id.food_list_item_warning);
			viewHolder.food_list_item_name = (TextView) convertView
					.findViewById(R.id.food_list_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		TableFoodEntity tableFoodEntity = list.get(position);
		String name = tableFoodEntity.foodName;
		String foodId = tableFoodEntity.foodId;
		viewHolder.food_list_item_name.setText(name);
		// 设置警示信息
		viewHolder.food_list_item_warning.setBackgroundDrawable(null);
		// The warning background was cleared just above, so a recycled row drops the previous
		// item's icon. An icon string that is null, empty or "0" means no icon.
		if (null != signMap) {
			if (signMap.get(foodId) != null) {
				String drwable = signMap.get(foodId).getIcon();
				if (drwable != null && !"".equals(drwable)
						&& !"0".equals(drwable)) {
					// Integer.valueOf throws NumberFormatException unless the icon string is
					// numeric. The parsed value is used as a drawable resource id.
					int drawableInt = Integer.valueOf(signMap.get(foodId)
							.getIcon());
					Drawable drawable = context.getResources().getDrawable(
							drawableInt);
					viewHolder.food_list_item_warning
							.setBackgroundDrawable(drawable);
				}
			}
		}

		// 获取图片url路径地址
		String foodIcon = tableFoodEntity.foodIcon;
		// The image URL is a fixed server folder followed by foodIcon. A null foodIcon appends the
		// text "null".
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"
				+ foodIcon,viewHolder.food_list_item_foodImage,
				false);
		// A new listener is set on every bind, so a recycled row saves the entity at its current
		// position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pre.saveData(list.get(position));
			}
		});
		return convertView;
	}

	public final class ViewHolder {
		public ImageView food_list_item_foodImage;
		public ImageView food_list_item_warning;
		public TextView food_list_item_name;
	}
}
