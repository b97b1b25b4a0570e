/*
 * Shows one food's details and saves a chosen weight of it into the user's plan table. init must
 * run before save. It reads the food id, the foodPlane id, weight, unit choice, user, time and
 * meal type from preferences. isExists then looks for a plan row with the same user, time, food
 * and type. If such a row exists, save updates it instead of inserting one: with a foodPlane id
 * the new weight replaces the stored weight, otherwise it is added to it.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.db.util.UserDoPlaneDataBaseUtil;
import com.eltevex.ui.entity.WarningEntity;
import com.eltevex.ui.inter.IFoodDetailView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import qmw.jf.R;
import qmw.lib.cache.ImageCacheUtil;
import qmw.lib.cache.ImageWorker;

public class FoodDetailPresenter {

	private SPUtil spUtil;
	private IFoodDetailView foodView;
	private Context context;
	private TableFoodEntity foodEntity;
	private String foodId;
	private String foodName;
	private String doplaneFoodId;
	private String type;
	private String userId;
	private String weight;
	private String allInputKcal;
	private String foodKcal;
	private String monName;
	private String monId;
	private String monResult;
	private String monWeight;
	private String foodIcon;
	private String postTime;
	private Map<String, WarningEntity> signMap;
	private ImageWorker mImageWorker;
	private TableDoPlanEntity existsEntity;

	public FoodDetailPresenter(IFoodDetailView foodView, Context context) {
		this.context = context;
		this.foodView = foodView;
		spUtil = new SPUtil(this.context);
		mImageWorker = ImageCacheUtil.getImageCache(this.context,
				"FoodSportImg", R.drawable.home_img_4);
	}

	public void init() {
		foodView.startLoading(null);
		foodId = this.spUtil.getValue("foodId", null);
		doplaneFoodId = this.spUtil.getValue("foodPlane", null);
		// A non-empty foodPlane value replaces foodId as the food to load, and doplaneFoodId keeps
		// it so that isExists and save can tell the two cases apart.
		if (!(doplaneFoodId == null || "".equals(doplaneFoodId))) {
			foodId = doplaneFoodId;
		}
		monWeight = this.spUtil.getValue("monWeight", null);
		monName = this.spUtil.getValue("monName",
				this.context.getString(R.string.food_detail_choosemonchange));
		monId = this.spUtil.getValue("monId", null);
		weight = this.spUtil.getValue("weight", null);
		userId = this.spUtil.getValue("userId", "2");
		postTime = this.spUtil.getValue("postTime", null);
		type = this.spUtil.getValue("question", null);
		signMap = ConclusionPresenter.getHighKcalByConclusion(context, userId);
		initDataBase();
		foodView.stopLoading();
	}

	private void initDataBase() {

		// isExists must run before the setters below, because it may fill weight, monId and
		// monResult, which setFoodBasicInfo then shows.
		isExists();
		foodEntity = FoodDataBaseUtil.searchById(foodId);
		// When no food row matches the id, nothing is shown and foodKcal stays null.
		if (foodEntity != null) {
			setIamge();
			setHeighImage();
			setFoodBasicInfo();
			setAllInputKcal();
		}
	}

	private void isExists() {
		List<TableDoPlanEntity> tableDoPlanList = UserDoPlaneDataBaseUtil
				.searchIsExistsFood(userId, postTime, foodId, type);
		// If several rows match, only the first is used.
		if (tableDoPlanList != null && tableDoPlanList.size() > 0) {
			existsEntity = tableDoPlanList.get(0);
			monResult = existsEntity.spaerSeven;
			// With a foodPlane id, the stored weight and spaerSix are used only when the weight is
			// empty or equals the default_value string, and the exists text is cleared. Without a
			// foodPlane id, the view shows the already-exists text.
			if (!(doplaneFoodId == null || "".equals(doplaneFoodId))) {
				if (weight == null || "".equals(weight)
						|| this.context.getString(R.string.default_value)
								.equals(weight)) {
					weight = existsEntity.weight;
					monId = existsEntity.spaerSix;
				}
				foodView.setFoodDetailIsExists("");
			} else {
				foodView.setFoodDetailIsExists(this.context
						.getString(R.string.food_detail_isExists));
			}

		}

	}

	private void setFoodBasicInfo() {
		foodName = foodEntity.foodName;
		foodView.setFoodDetailName(foodName);
		foodKcal = foodEntity.foodKcal;
		// Stored per-unit values are multiplied by 100 for display, e.g. a foodKcal of 0.52 shows
		// as 52.
		String allKcal = CalCommonUtil.doMultipy(foodKcal, "100", 2);
		String sAgeFormatString = context.getString(R.string.food_detail_kcal);
		allKcal = String.format(sAgeFormatString, allKcal);
		foodView.setFoodDetailKcal(allKcal);
		// A monName other than the placeholder string means a unit was picked, so the label
		// becomes name, weight and unit in full-width brackets. Otherwise a spaerSeven loaded by
		// isExists is kept, and the placeholder is shown only when nothing was stored.
		if (!monName.equals(context
				.getString(R.string.food_detail_choosemonchange))) {
			monResult = new StringBuilder(monName).append("（").append(monWeight)
					.append(context.getString(R.string.imweight_dp))
					.append("）").toString();
		} else if (monResult == null || "".equals(monResult)) {
			monResult = context
					.getString(R.string.food_detail_choosemonchange);
		}
		foodView.setFoodDetailMon(monResult);
		if (weight != null) {
			foodView.setFoodDetailInput(weight);
		}
		String car = CalCommonUtil.doMultipy(foodEntity.carbohydrate, "100", 2);
		foodView.setFoodDetailCar(car);
		String fat = CalCommonUtil.doMultipy(foodEntity.fat, "100", 2);
		foodView.setFoodDetailFat(fat);
		String pro = CalCommonUtil.doMultipy(foodEntity.proteide, "100", 2);
		foodView.setFoodDetailPro(pro);
	}

	private void setIamge() {
		foodIcon = foodEntity.foodIcon;
		mImageWorker.loadBitmap("http://203.0.113.10:8082/hm/foodOrSportImg/"
				+ foodIcon, foodView.getFoodIconImage(), false);
	}

	private void setHeighImage() {
		// The warning map is keyed by food id. Its icon string is used as a drawable resource id,
		// and an empty string or "0" means no icon.
		if (signMap != null && signMap.get(foodId) != null) {
			String drwable = signMap.get(foodId).getIcon();
			if (drwable != null && !"".equals(drwable)
					&& !"0".equals(drwable)) {
				int drawableInt = Integer.valueOf(signMap.get(foodId).getIcon());
				Drawable drawable = context.getResources().getDrawable(
						drawableInt);
				foodView.setFoodDetailWarningimage(drawable);
			}
		}

	}

	public void setAllInputKcal() {
		// The weight is read back from the view and also overwrites the field that save checks.
		// The total is foodKcal times that weight, e.g. 0.52 and 150 give 78.
		weight = foodView.getFoodDetailInput();
		allInputKcal = CalCommonUtil.doMultipy(foodKcal, weight, 2);
		String allKcal = new StringBuilder(String.valueOf(allInputKcal)).append(
				context.getString(R.string.kcal_dp)).toString();
		foodView.setFoodDetailAllKcal(allKcal);
	}

	public void save() {
		// Only a weight above zero is saved: doCompare results of -1 or 0 are reported as a number
		// error.
		if (CalCommonUtil.doCompare(weight, "0") != -1
				&& CalCommonUtil.doCompare(weight, "0") != 0) {
			foodView.startLoading(context.getString(R.string.save_load));
			int count;
			if (existsEntity != null) {
				String existsWeight = existsEntity.weight;
				// With a foodPlane id, the entered weight replaces the stored one, formatted to
				// two decimals. Otherwise it is added to it, e.g. 100 stored plus 50 entered gives
				// 150.
				if (!(doplaneFoodId == null || "".equals(doplaneFoodId))) {
					DecimalFormat format = new DecimalFormat("0.00");
					existsWeight = format.format(new BigDecimal(weight));
				} else {
					existsWeight = CalCommonUtil.doAdd(existsWeight, weight, 2);
				}
				// Unit fields left empty, or still set to the placeholder, fall back to the values
				// in the existing row, so an update keeps them.
				if (monId == null || "".equals(monId)) {
					monId = existsEntity.spaerSix;
				}

				if (monName == null || "".equals(monName)
						|| monName.equals(context
								.getString(R.string.food_detail_choosemonchange))) {
					monResult = existsEntity.spaerSeven;
				}

				// The row's total is recomputed from the merged weight, not taken from
				// allInputKcal.
				count = UserDoPlaneDataBaseUtil
						.modifyUserDoPlaneByUserIdAndTypeDate(
								existsEntity.getId(), existsWeight,
								CalCommonUtil.doMultipy(foodKcal, existsWeight, 2), monId, monResult);
			} else {
				// No matching row exists, so a new one is built from the loaded food and the
				// preference values. Its allKcal comes from the last setAllInputKcal call.
				TableDoPlanEntity tableDoPlanyEntity = new TableDoPlanEntity();
				tableDoPlanyEntity.allKcal = allInputKcal;
				tableDoPlanyEntity.startTime = postTime;
				tableDoPlanyEntity.endTime = postTime;
				tableDoPlanyEntity.weight = weight;
				tableDoPlanyEntity.planeType = "D02002";
				tableDoPlanyEntity.question = type;
				tableDoPlanyEntity.content = foodName;
				tableDoPlanyEntity.icon = foodIcon;
				tableDoPlanyEntity.foodId = foodId;
				tableDoPlanyEntity.userId = userId;
				tableDoPlanyEntity.spaerSix = monId;
				if (monName == null || "".equals(monName) || monWeight == null
						|| "".equals(monWeight)) {
					tableDoPlanyEntity.spaerSeven = "";
				} else {
					tableDoPlanyEntity.spaerSeven = monResult;
				}
				tableDoPlanyEntity.spareEight = foodKcal;
				count = UserDoPlaneDataBaseUtil.saveFood(tableDoPlanyEntity);
			}
			foodView.stopLoading();
			// A positive count means the row was written. back clears the stored food choice
			// before the view reports success.
			if (count > 0) {
				back();
				foodView.success(null);
			} else {
				foodView.failError();
			}
		} else {
			foodView.numberError();
		}
	}

	public void intoMon() {
		// These values go back into preferences so that init finds the same food, plan id and
		// weight when it next runs.
		spUtil.setValue("foodPlane", doplaneFoodId);
		spUtil.setValue("foodId", foodId);
		spUtil.setValue("weight", weight);
	}

	public void back() {
		ShareUtil.clearFoodChoose(context);
	}

}
