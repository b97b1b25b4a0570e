/*
 * Shows sport entries as rows with a name and an image, reusing rows through a ViewHolder stored
 * in each view's tag. Each icon is loaded asynchronously from a fixed server path through an
 * ImageWorker cache. Tapping a row passes that entry to the presenter's saveData.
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
import com.eltevex.presenter.SportPresenter;

import java.util.List;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

/** 运动单列表适配器 */
public class SportAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<TableSportEntity> list;
	private SportPresenter pre;
	private ImageWorker mImageWorker; 

	/**
	 * The image cache is named "FoodSportImg" and uses home_img_4 as its placeholder drawable.
	 */
	public SportAdapter(Context context, List<TableSportEntity> list,
			SportPresenter pre) {
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
		this.list = list;
		this.pre = pre;
		// 初始化ImageWorker对象用于异步加载
		mImageWorker = ImageCacheUtil.getImageCache(context, "FoodSportImg",
				R.drawable.home_img_4);
		
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is read directly.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here; callers read the list they passed in.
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
		// A holder is built only when a new row is inflated; a recycled row brings its holder back
		// through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.food_list_item, null);
			holder.food_list_item_foodImage = (ImageView) convertView
					.findViewById(R.id.food_list_item_foodImage);
			holder.food_list_item_name = (TextView) convertView
					.findViewById(R.id.food_list_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TableSportEntity tableSportEntity = list.get(position);
		String name = tableSportEntity.sportName;
		holder.food_list_item_name.setText(name);
		// The icon name is appended unchanged to the base image URL.
		String sportIcon = tableSportEntity.sportIcon;
		// 异步加载图片
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"+sportIcon,
				holder.food_list_item_foodImage, false);
		// The listener is set again on every bind, so a recycled row always saves the entry for
		// its current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pre.saveData(list.get(position));
			}
		});
		return convertView;
	}

	/**
	 * Holds the child views found once per inflated row, so later binds skip findViewById.
	 */
	public final class ViewHolder {
		public ImageView food_list_item_foodImage;
		public TextView food_list_item_name;
	}

}
