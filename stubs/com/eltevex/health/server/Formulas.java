package com.eltevex.health.server;

import com.eltevex.health.api.constant.common.CommonConstant;
import com.eltevex.health.api.entity.ApiBwhOutEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (HealthServer): the values that server computed,
 * worked out with standard published formulas — BMI (WHO), body fat (Deurenberg), standard weight
 * (BMI 22), basal metabolism (Mifflin-St Jeor; the Chinese normal BMR table by sex and age),
 * 7700 kcal per kg of body fat, ideal measurements from height — and the health, target and daily
 * conclusion maps (D007xx keys of CommonConstant) the app reads.
 */
class Formulas {

	/** 每公斤脂肪的热量 */
	static final double KCAL_PER_KG = 7700;
	/** 中国人正常基础代谢率平均值，千卡/(平方米·小时)：年龄段下限，男，女 */
	private static final double[][] BMR_TABLE = { { 11, 46.7, 41.2 }, { 16, 46.2, 43.4 }, { 18, 39.7, 36.8 },
			{ 20, 37.7, 35.0 }, { 31, 37.9, 35.1 }, { 41, 36.8, 34.0 }, { 51, 35.6, 33.1 } };

	static double num(String s) {
		return Double.parseDouble(s.trim());
	}

	static String round(double d, int scale) {
		return BigDecimal.valueOf(d).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	static String f2(double d) {
		return round(d, 2);
	}

	static boolean man(String sex) {
		return CommonConstant.SexConstant.SEXMAN.equals(sex);
	}

	static double bmi(double heightCm, double weight) {
		return weight / (heightCm / 100 * heightCm / 100);
	}

	/** BMI 为给定值时的体重 */
	static double weightAt(double bmi, double heightCm) {
		return bmi * heightCm / 100 * heightCm / 100;
	}

	/** Deurenberg：体脂率 = 1.2×BMI + 0.23×年龄 − 10.8×性别（男1女0） − 5.4 */
	static double fatRate(double heightCm, double weight, double age, String sex) {
		return 1.2 * bmi(heightCm, weight) + 0.23 * age - 10.8 * (man(sex) ? 1 : 0) - 5.4;
	}

	/** Mifflin-St Jeor 基础代谢，千卡/天 */
	static double bmr(String sex, double age, double heightCm, double weight) {
		return 10 * weight + 6.25 * heightCm - 5 * age + (man(sex) ? 5 : -161);
	}

	/** 按性别、年龄的基础代谢率标准，千卡/(平方米·小时) */
	static double bmrStandard(String sex, double age) {
		double[] row = BMR_TABLE[0];
		for (double[] r : BMR_TABLE) {
			if (age >= r[0]) {
				row = r;
			}
		}
		return man(sex) ? row[1] : row[2];
	}

	/** 标准三围：男 胸围0.48、腰围0.47、臀围0.51倍身高；女 0.535、0.37、0.542 倍 */
	static ApiBwhOutEntity bwh(double heightCm, String sex) {
		ApiBwhOutEntity e = new ApiBwhOutEntity();
		boolean man = man(sex);
		e.setBust(f2(heightCm * (man ? 0.48 : 0.535)));
		e.setWaistline(f2(heightCm * (man ? 0.47 : 0.37)));
		e.setHip(f2(heightCm * (man ? 0.51 : 0.542)));
		return e;
	}

	/** 体重状况：BMI 小于18.5偏瘦，24及以上超重，30及以上肥胖，其余正常（D00704） */
	static String weightInfo(double bmi) {
		return bmi < 18.5 ? "D00703" : bmi >= 30 ? "D00702" : bmi >= 24 ? "D00701" : "D00704";
	}

	/** 健康档案结论 */
	static Map<String, String> health(String sex, double age, double heightCm, double weight) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("D00753", f2(bmi(heightCm, weight)));
		m.put("D00754", f2(weightAt(23.9, heightCm)));
		m.put("D00755", f2(weightAt(18.5, heightCm)));
		m.put("D00779", f2(weightAt(22, heightCm)));
		m.put("D00723", f2(bmr(sex, age, heightCm, weight)));
		m.put("D00780", f2(weight));
		return m;
	}

	/** 目标结论：每天要多消耗的热量（要减的公斤数×7700/天数）、天数、目标体重 */
	static Map<String, String> target(double loseKg, int days, String targetWeight) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("D00767", f2(Math.max(0, loseKg) * KCAL_PER_KG / days));
		m.put("D00766", String.valueOf(days));
		m.put("D00783", targetWeight);
		return m;
	}

	/**
	 * 一天的结论。摄入标准为基础代谢到其1.375倍（轻体力活动），三餐按 0.27-0.33、0.36-0.44、
	 * 0.27-0.33 分配；消耗 = 基础代谢 + 日常（计步）+ 食物热效应（摄入的10%）+ 运动；
	 * 营养素按食物每克含量×克数，与每日 碳水300-375、脂肪65-80、蛋白质50-55 克比较。
	 */
	static Map<String, String> daily(List<ApiImplementationPlaneEntity> foodRows,
			List<ApiImplementationPlaneEntity> sportRows, double stepKcal, double bmr,
			Map<String, ApiFoodEntity> catalogue) {
		double[] meals = new double[5];
		String[] mealTypes = { "D01801", "D01802", "D01803", "D01807", "D01805" };
		double intake = 0, sport = 0;
		double[] grams = new double[3];
		List<String[]> eaten = new ArrayList<String[]>();
		for (ApiImplementationPlaneEntity row : foodRows) {
			double kcal = row.getFoodKcal() == null ? 0 : num(row.getFoodKcal());
			intake += kcal;
			for (int i = 0; i < mealTypes.length; i++) {
				if (mealTypes[i].equals(row.getQuestion())) {
					meals[i] += kcal;
				}
			}
			ApiFoodEntity food = catalogue.get(row.getDescription());
			if (food != null && row.getWeight() != null) {
				double g = num(row.getWeight());
				double[] n = { num(food.getCarbohydrate()) * g, num(food.getFat()) * g, num(food.getProteide()) * g };
				for (int i = 0; i < 3; i++) {
					grams[i] += n[i];
				}
				eaten.add(new String[] { food.getFoodId(), food.getFoodName(), row.getWeight(), String.valueOf(kcal),
						String.valueOf(n[0]), String.valueOf(n[1]), String.valueOf(n[2]) });
			}
		}
		for (ApiImplementationPlaneEntity row : sportRows) {
			sport += row.getFoodKcal() == null ? 0 : num(row.getFoodKcal());
		}
		double min = bmr, max = bmr * 1.375, tef = intake * 0.1;
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("D00763", f2(min) + "-" + f2(max));
		m.put("D00769", f2(min * 0.27) + "-" + f2(max * 0.33));
		m.put("D00770", f2(min * 0.36) + "-" + f2(max * 0.44));
		m.put("D00771", f2(min * 0.27) + "-" + f2(max * 0.33));
		m.put("D00764", f2(intake));
		m.put("D00725", f2(intake)); // 总热量：旧版健康轨迹的摄入量图
		m.put("D00772", f2(meals[0]));
		m.put("D00773", f2(meals[1]));
		m.put("D00774", f2(meals[2]));
		m.put("D00781", f2(meals[3]));
		m.put("D00782", f2(meals[4]));
		String[] shareKeys = { "D00706", "D00707", "D00708" };
		double[][] shareBounds = { { 0.27, 0.33 }, { 0.36, 0.44 }, { 0.27, 0.33 } };
		boolean sharesOff = false;
		for (int i = 0; i < 3; i++) {
			double share = intake > 0 ? meals[i] / intake : 0;
			m.put(shareKeys[i], round(share, 4));
			sharesOff |= intake > 0 && (share < shareBounds[i][0] || share > shareBounds[i][1]);
		}
		m.put("D00715", f2(grams[0]));
		m.put("D00716", f2(grams[1]));
		m.put("D00717", f2(grams[2]));
		m.put("D00759", f2(sport));
		m.put("D00761", f2(stepKcal));
		m.put("D00762", f2(tef));
		m.put("D00724", f2(bmr + stepKcal + tef + sport));
		m.put("D00765", f2(sport + stepKcal));
		// 营养失衡：高的带“-”，低的带“+”；对应的食物建议取该营养素含量最多的那种食物
		String[] codes = { "D02201", "D02202", "D02203" };
		double[][] bounds = { { 300, 375 }, { 65, 80 }, { 50, 55 } };
		List<String> unbalanced = new ArrayList<String>();
		List<String> advice = new ArrayList<String>();
		for (int i = 0; i < 3 && intake > 0; i++) {
			String code = grams[i] > bounds[i][1] ? codes[i] + "-" : grams[i] < bounds[i][0] ? codes[i] + "+" : null;
			String[] most = null;
			for (String[] e : eaten) {
				most = most == null || num(e[4 + i]) > num(most[4 + i]) ? e : most;
			}
			if (code != null) {
				unbalanced.add(code);
				if (most != null) {
					advice.add(String.join("，", most[0], most[1], f2(num(most[4 + i])), most[2], code));
				}
			}
		}
		m.put("D00726", String.join("，", unbalanced));
		m.put("D00721", String.join("；", advice));
		// 热量超出标准时列出热量最高的两种食物
		List<String> high = new ArrayList<String>();
		eaten.sort(new Comparator<String[]>() {
			@Override
			public int compare(String[] a, String[] b) {
				return Double.compare(num(b[3]), num(a[3]));
			}
		});
		for (int i = 0; i < eaten.size() && i < 2; i++) {
			high.add(eaten.get(i)[0] + "，" + eaten.get(i)[1]);
		}
		boolean kcalOff = intake < min || intake > max;
		m.put("D00760", kcalOff ? String.join("；", high) : "");
		m.put("D00756", kcalOff ? "D02402" : sharesOff ? "D02401" : unbalanced.isEmpty() ? "" : "D02403");
		return m;
	}
}
