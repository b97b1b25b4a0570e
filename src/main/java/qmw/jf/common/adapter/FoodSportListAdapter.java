/*
 * Fills a grid of food, recipe or sport cells from maps keyed id, name, kcal and img, reusing
 * convertView. A cell is highlighted when its id is a key of the map set by setSeclection, so
 * after changing the choice the caller sets the map and refreshes the adapter. Images come either
 * from local storage through FileUtil or from the network through an ImageWorker, with the friend
 * drawable as the fallback.
 */
package qmw.jf.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.jf.common.util.FileUtil;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;
import qmw.lib.util.StringUtil;

/**
 * 食物、菜谱、运动的九宫格：每格图片、名称和热量；已选中的（编号在 setSeclection 给的集合中）加底色。
 * 图片名点号前为数字的是用户添加的，从SD卡读取，其余从图片服务器加载。
 */
public class FoodSportListAdapter extends BaseAdapter {

	private final Context context;
	private final List<HashMap<String, String>> list;
	private final ImageWorker imageWorker;
	/**
	 * Stays null until setSeclection is called, and null highlights nothing. Only the map's keys
	 * are checked; its values are ignored.
	 */
	private Map<String, String> selection;

	/**
	 * @param list 每项的键：id、name、kcal、img
	 */
	public FoodSportListAdapter(Context context, List<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
		// Created once per adapter and used only for images that are not local numeric names.
		this.imageWorker = ImageCacheUtil.getImageCache(context, "FoodSportImg", "friend");
	}

	/** 已选中的编号（键） */
	public void setSeclection(Map<String, String> selection) {
		this.selection = selection;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.food_sport_grid_item, parent, false);
		}
		Map<String, String> item = list.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.food_sport_grid_item_ivIconId);
		((TextView) convertView.findViewById(R.id.food_sport_grid_item_tvNameId)).setText(item.get("name"));
		((TextView) convertView.findViewById(R.id.food_sport_grid_item_tvKcalId))
				.setText(context.getString(R.string.older_kcal, item.get("kcal")));
		boolean selected = selection != null && selection.containsKey(item.get("id"));
		// The background is set on every bind because convertView may come from a cell that was
		// highlighted.
		convertView.setBackgroundColor(selected ? Color.parseColor("#72DAE0") : Color.TRANSPARENT);
		String img = item.get("img");
		// A name is local when a dot follows at least one character and everything before the
		// first dot is numeric. For example, 12345.jpg is local, while abc.jpg or .jpg go to the
		// server branch.
		if (img != null && img.indexOf(".") > 0 && StringUtil.isNumeric(img.substring(0, img.indexOf(".")))) {
			BitmapDrawable drawable = FileUtil.getImageFromSdCard(img);
			if (drawable != null) {
				icon.setImageDrawable(drawable);
			} else {
				// A local file that cannot be decoded shows the default drawable.
				icon.setImageResource(R.drawable.friend);
			}
		} else if (img != null && !"".equals(img) && !"null".equals(img)) {
			// Reached only for a name that is not empty, not the literal text null, and not a
			// local numeric name; the name is appended to the fixed image path.
			imageWorker.loadBitmap("http://images.example:37962/hm/foodOrSportImg/" + img, icon);
		} else {
			// A null or empty name, or the literal text null, shows the default drawable.
			icon.setImageResource(R.drawable.friend);
		}
		return convertView;
	}
}
