/*
 * Binds TableDoPlanEntity plan rows into scheme_list_item views with a picture, a name and a
 * weight-and-kcal line. The name is built as HTML: the content text plus an optional img tag whose
 * src is the warning icon's resource id. Html.fromHtml renders it through an ImageGetter that
 * loads and sizes that drawable. Rows of type "D01804" take a minute unit and never a warning
 * icon. Every row is inflated fresh, without reuse.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.ui.entity.WarningEntity;

import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

@SuppressLint("ClickableViewAccessibility")
public class SchemeDetailAdapter extends BaseAdapter {
	private LayoutInflater mInflater;// 动态布局映射
	private List<TableDoPlanEntity> list;
	private Map<String, WarningEntity> signMap;
	private Context context;
	private ImageWorker mImageWorker;// 采用缓存的图片工具类

	/**
	 * 构造器初始化
	 */
	public SchemeDetailAdapter(Context context,
			List<TableDoPlanEntity> list, Map<String, WarningEntity> signMap) {
		mInflater = LayoutInflater.from(context);// 获取要填充的布局
		this.list = list;
		this.signMap = signMap;
		this.context = context;
		mImageWorker = ImageCacheUtil.getImageCache(context,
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

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.scheme_list_item, null);
		viewHolder.scheme_list_item_img = (ImageView)convertView.findViewById(R.id.scheme_list_item_img);
		viewHolder.scheme_list_item_name = (TextView)convertView.findViewById(R.id.scheme_list_item_name);
		viewHolder.scheme_list_item_kcal = (TextView)convertView.findViewById(R.id.scheme_list_item_kcal);
		convertView.setTag(viewHolder);
		
		TableDoPlanEntity tableDoPlanyEntity = list.get(position);
		String type = tableDoPlanyEntity.question;
		String weight = tableDoPlanyEntity.weight;
		String foodId = tableDoPlanyEntity.foodId;// 记录食物ID
		// The name view is tagged with the row's foodId. Nothing in this adapter reads the tag
		// back.
		viewHolder.scheme_list_item_name.setTag(foodId);
		String chooseName = tableDoPlanyEntity.content;

		// Rows whose question is not "D01804" get the weight unit and, when signMap has the
		// foodId, an inline img tag. "D01804" rows get the minute unit and no icon.
		if (!"D01804".equals(type)) {
			if(signMap != null){
				if (signMap.get(foodId) != null) {
					// The icon string itself becomes the img src, which the ImageGetter below
					// parses back into a drawable resource id.
					chooseName += "<img src='"
							+ signMap.get(foodId).getIcon() + "'/>";
				}
			}
			weight += context.getString(R.string.imweight_dp);
		}else{
			weight += context.getString(R.string.imminute_dp);
		}
		
		CharSequence charSequence = Html.fromHtml(chooseName,
				new Html.ImageGetter() {
					@Override
					public Drawable getDrawable(String source) {
						// Integer.valueOf throws NumberFormatException for a non-numeric src, so
						// every icon string in signMap must be a numeric resource id.
						Drawable drawable = context.getResources()
								.getDrawable(Integer.valueOf(source));
						// Without bounds an inline drawable is not drawn in the text. Setting them
						// to the x40 by y40 dimensions fixes the icon's size.
						drawable.setBounds(
								0,
								0,
								(int) context.getResources().getDimension(
										R.dimen.x40),
								(int) context.getResources().getDimension(
										R.dimen.y40));
						return drawable;
					}
				}, null);

		viewHolder.scheme_list_item_name.setText(charSequence);

		// The kcal total gets its unit suffix before formatting, just as weight got its own unit
		// above.
		String allKcal = tableDoPlanyEntity.allKcal + context.getString(R.string.kcal_dp);
		String sAgeFormatString = context
				.getString(R.string.scheme_detail_kcal);
		// The scheme_detail_kcal format string is filled with the weight text first and the kcal
		// text second.
		String marquee = String.format(sAgeFormatString, weight, allKcal);
		viewHolder.scheme_list_item_kcal.setText(marquee);
		
		// 获取图片url路径地址
		String foodIcon = tableDoPlanyEntity.icon;
		// The image URL is a fixed server folder plus the entity's icon name. A null icon ends the
		// path with "null".
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"
				+ foodIcon,
				viewHolder.scheme_list_item_img, false);
		return convertView;
	}

	public final class ViewHolder {
		public TextView scheme_list_item_kcal;
		public ImageView scheme_list_item_img;
		public TextView scheme_list_item_name;
	}

}
