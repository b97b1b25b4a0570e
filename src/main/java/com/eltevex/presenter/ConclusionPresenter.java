/*
 * Turns a map of coded conclusion values into Chinese display text, most of it with inline
 * `<font>` tags, and wraps that text in `PhoneConclusionEntity` objects; it also builds a map of
 * food warnings. All numbers arrive as decimal strings, and every comparison and subtraction goes
 * through `CalCommonUtil`, whose `doCompare` result is read only as -1, 0 or 1. `getKcalAdvice`
 * writes the overall calorie verdict and then takes its per-meal lines from `getSingleAdvice`.
 * That method classifies each meal with `getBreakfastLunchSleep` and highlights the meal whose
 * time window holds the current time, using `changeFontByTimer`. The public `getNurAdvice` adds
 * food suggestions from the food database to the summary from `initFoodAnalyse`.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.db.entity.TableFoodEntity;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.ui.entity.PhoneConclusionEntity;
import com.eltevex.ui.entity.WarningEntity;
import com.eltevex.health.api.util.CalCommonUtil;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static methods and no fields, so calls share no state and each one builds its result
 * from scratch.
 */
public  class ConclusionPresenter {
	
	/**
	 * Returns an empty map unless the stored conclusion has D00756 equal to D02402 and a non-empty
	 * D00760; it never returns null.
	 */
	public static Map<String, WarningEntity> getHighKcalByConclusion(Context context,String userId){
		SPUtil sputil = new SPUtil(context);
		Map<String, WarningEntity> resultMap = new HashMap<String, WarningEntity>();
		
		// If the stored object comes back null, the empty map is returned as is.
		Map<String,String> conclusionMap = sputil.getObject("conclusionObject", Map.class);
		if(conclusionMap != null){
			String importInfo = conclusionMap.get("D00756");
			String kcalAdvice = conclusionMap.get("D00760");
			if("D02402".equals(importInfo)){
				if(kcalAdvice != null && !"".equals(kcalAdvice)){
					// Splits on the full-width semicolon, so "F1，Apple；F2，Rice" gives the two
					// entries "F1，Apple" and "F2，Rice".
					String[] foodIdAndNameArray = kcalAdvice.split("；");
					if(foodIdAndNameArray != null){
						// Replaces the empty default map with one warning per distinct food id.
						resultMap = doCreateKcalWarning(foodIdAndNameArray);
					}
				}
			}else if("D02403".equals(importInfo)){
				//不设置预警
			}
		}
		return resultMap;
	}

	/**
	 * Keys each warning by food id, so a repeated id overwrites the earlier entry and leaves one
	 * warning per id. Every warning gets the same icon string.
	 */
	private static Map<String, WarningEntity> doCreateKcalWarning(
			String[] foodIdArray) {
		Map<String, WarningEntity> firstMap = new HashMap<String,WarningEntity>();
		if(foodIdArray != null && !"".equals(foodIdArray)){
			for (int i = 0; i < foodIdArray.length; i++) {
				// Takes the text before the first full-width comma, so "F1，Apple" gives "F1"; an
				// entry with no comma is used whole.
				String foodId = foodIdArray[i].split("，")[0];
				String drawable = "2130837513";
				WarningEntity warningDto = new WarningEntity();
				warningDto.setFoodId(foodId);
				warningDto.setIcon(drawable);
				firstMap.put(foodId, warningDto);
			}
		}else{
			return firstMap;
		}
		return firstMap;
	}
	
	/**
	 * 创建早中晚的摄入情况 
	 * @param consluionMap 结论值
	 * @return
	 */
	public static PhoneConclusionEntity getBreakfastAdvice(Map<String, String> consluionMap){
		// For each meal it reads only the sign of the `calGram` result: below zero adds "too
		// little", above zero adds "too much", and zero adds nothing. Scale 4 is passed for every
		// meal.
		String breakfatRate = consluionMap.get("D00706");
		String lunchRate = consluionMap.get("D00707");
		String sleepRate = consluionMap.get("D00708");
		PhoneConclusionEntity conclusionDto = new PhoneConclusionEntity();
		
		String anaylse = "";
		String advice = "";
		//得到推荐的标准
		String breakfast = CalCommonUtil.calGram("0.27", "0.33", breakfatRate, 4);
		String lunch = CalCommonUtil.calGram("0.36", "0.44", lunchRate, 4);
		String sleep = CalCommonUtil.calGram("0.27", "0.33", sleepRate, 4);
		
		if(CalCommonUtil.doCompare(breakfast, "0") == -1){
			anaylse += "，你的早餐摄入过少";
			advice += "，早餐多吃点";
		}else if(CalCommonUtil.doCompare(breakfast, "0") == 1){
			anaylse += "，你的早餐摄入过多";
			advice += "，早餐少吃点";
		}
		if(CalCommonUtil.doCompare(lunch, "0") == -1){
			anaylse += "，你的午餐摄入过少";
			advice += "，午餐多吃点";
		}else if(CalCommonUtil.doCompare(lunch, "0") == 1){
			anaylse += "，你的午餐摄入过多";
			advice += "，午餐少吃点";
		}
		if(CalCommonUtil.doCompare(sleep, "0") == -1){
			anaylse += "，你的晚餐摄入过少";
			advice += "，晚餐多吃点";
		}else if(CalCommonUtil.doCompare(sleep, "0") == 1){
			anaylse += "，你的晚餐摄入过多";
			advice += "，晚餐少吃点";
		}
		
		// Each fragment starts with a full-width comma. If any meal was flagged, the stored
		// analysis is the fixed red warning; otherwise it is the fixed praise line.
		if(anaylse != null && !"".equals(anaylse)){
			anaylse = anaylse.substring(1);
			anaylse += "。";
			conclusionDto.setConclusionAnaylse("<font color='red'>你的饮食比例不合理，要改正哦！</font>");
		}else{
			conclusionDto.setConclusionAnaylse("你的饮食比例很合理，要保持哦！");
		}
		
		if(advice != null && !"".equals(advice)){
			// `substring(1)` drops the leading comma and a full stop closes the text, for example
			// "早餐多吃点，午餐少吃点。".
			advice = advice.substring(1);
			advice += "。";
			conclusionDto.setConclusionAdvice(advice);
		}else{
			conclusionDto.setConclusionAdvice("<font color='red'>要保持饮食习惯！</font>");
		}
		
		return conclusionDto;
	}
	/**
	 * 热量建议
	 * @param consluionMap 结论值
	 * @param planeMap 方案值
	 * @param isSurvey 预测还是评估
	 * @return
	 */
	
	public static PhoneConclusionEntity getKcalAdvice(Map<String,String> consluionMap,Map<String, String> planeMap,boolean isSurvey){
		// D00763 holds the standard as "min-max"; when it is missing, "0.00-0.00" is used so both
		// split indexes exist. For example, "1800.00-2200.00" gives min 1800.00 and max 2200.00.
		String userAllKcal = consluionMap.get("D00764");
		String userConsumeKcal = consluionMap.get("D00765");
		String standerKcal = consluionMap.get("D00763");
		if(standerKcal == null || "".equals(standerKcal)){
			standerKcal = "0.00-0.00";
		}
		String minStander = standerKcal.split("-")[0];
		String maxStander = standerKcal.split("-")[1];
		String targetKcal = planeMap.get("D00767");
		PhoneConclusionEntity conclusionDto = new PhoneConclusionEntity();
		
		// The in-range branch needs the intake strictly between min and max. An intake exactly
		// equal to a bound matches none of the three branches and leaves `analyse` empty: 1800
		// against min 1800 compares as 0.
		String analyse = "";
		
		//判断最大最小值问题
		if(CalCommonUtil.doCompare(userAllKcal, maxStander) == -1 && CalCommonUtil.doCompare(userAllKcal, minStander) == 1){
			//表明摄入的热量在标准范围内
			if(isSurvey){//预测的时候
				// In survey mode, consumption is not checked against the target, even when the
				// intake is in range.
				analyse = "你的摄入（<font color='red'>"+userAllKcal+"</font>卡路里）" +
						"已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里）" +
						"，要注意营养结构合理哦！";
			}else if (CalCommonUtil.doCompare(userConsumeKcal, targetKcal) == -1) {
				//表明消耗的热量没有达到目标
				analyse = "你的摄入（<font color='red'>"+userAllKcal+"</font>卡路里）" +
						"已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里）" +
						"，但是还没有达到目标！<br/>";
				// The shortfall is target minus consumed, to 2 decimals; a target of 500 and
				// consumption of 320 give 180.00.
				String minusKcal = CalCommonUtil.doSubtract(targetKcal, userConsumeKcal, 2);
				analyse += "目标消耗："+"<font color='red'>"+targetKcal+"</font>卡路里" +
						"，你的消耗：<font color='red'>"+userConsumeKcal+"</font>卡路里" +
						"，还需要消耗：<font color='red'>"+minusKcal+"</font>卡路里才能达到目标。";
			}else{
				analyse = "你的摄入（<font color='red'>"+userAllKcal+"</font>卡路里）" +
						"已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里，" +
						"而且达到了目标<font color='red'>"+targetKcal+"</font>卡路里）。";
			}
		}else if (CalCommonUtil.doCompare(userAllKcal, maxStander) == 1) {
			//表明摄入的热量太高
			analyse = "你的摄入为：<font color='red'>"+userAllKcal+"</font>卡路里，" +
					"已经超过最高标准<font color='red'>"
								+CalCommonUtil.doSubtract(userAllKcal, maxStander, 2)+"</font>卡路里。";
		}else if (CalCommonUtil.doCompare(userAllKcal, minStander) == -1) {
			//表明摄入的热量太低
			analyse = "你的摄入为：<font color='red'>"+userAllKcal+"</font>卡路里，" +
					"比最低标准还少<font color='red'>"
								+CalCommonUtil.doSubtract(minStander, userAllKcal, 2)+"</font>卡路里。";
		}
		
		
		//获取建议
		conclusionDto = getSingleAdvice(consluionMap);
		
		// `conclusionDto` is now the object from `getSingleAdvice`, so the three meal lines come
		// from it, separated by blank lines.
		String advice = conclusionDto.getBreakfastAnaylse() + "<br/><br/>" + conclusionDto.getLunchAnaylse() + "<br/><br/>" + conclusionDto.getSleepAnaylse();
		
		// Snack and late-night lines are added in red only when `getSingleAdvice` produced them,
		// that is, when those intakes were above zero.
		if(conclusionDto.getFoodAnaylse() != null && !"".equals(conclusionDto.getFoodAnaylse())){
			advice += "<br/><br/><font color='red'>"+conclusionDto.getFoodAnaylse()+"</font>";
		}if(conclusionDto.getNightFoodAnalyse() != null && !"".equals(conclusionDto.getNightFoodAnalyse())){
			advice += "<br/><br/><font color='red'>"+conclusionDto.getNightFoodAnalyse()+"</font>";
		}
		
		// These are set after the reassignment above; set earlier, they would have been lost with
		// the discarded object.
		conclusionDto.setConclusionAnaylse(analyse);
		conclusionDto.setConclusionAdvice(advice);
		
		return conclusionDto;
	}
	
	/**
	 * 根据标准热量比提供单独的建议
	 * @param consluionMap 结论值
	 * @return
	 */
	public static PhoneConclusionEntity getSingleAdvice(Map<String, String> consluionMap) {
		// The meal ranges come from D00769–D00771 as "min-max" strings, each defaulting to
		// "0.00-0.00", and the meal intakes come from D00772–D00774.
		String breakfastRate = consluionMap.get("D00706");
		String lunchRate = consluionMap.get("D00707");
		String sleepRate = consluionMap.get("D00708");
		String standerKcal = consluionMap.get("D00769");
		if(standerKcal == null || "".equals(standerKcal)){
			standerKcal = "0.00-0.00";
		}
		String minbreakfastStander = standerKcal.split("-")[0];
		String maxbreakfastStander = standerKcal.split("-")[1];
		String lunchKcal = consluionMap.get("D00770");
		if(lunchKcal == null || "".equals(lunchKcal)){
			lunchKcal = "0.00-0.00";
		}
		String minlunchStander = lunchKcal.split("-")[0];
		String maxlunchStander = lunchKcal.split("-")[1];
		String sleepKcal = consluionMap.get("D00771");
		if(sleepKcal == null || "".equals(sleepKcal)){
			sleepKcal = "0.00-0.00";
		}
		String minsleepStander = sleepKcal.split("-")[0];
		String maxsleepStander = sleepKcal.split("-")[1];
		PhoneConclusionEntity conclusionDto = new PhoneConclusionEntity();
		
		String breakfastResult = consluionMap.get("D00772");
		String lunchResult = consluionMap.get("D00773");
		String sleepResult = consluionMap.get("D00774");
		String foodResult = "";
		String nightFoodResult = "";
		
		// An empty result means the intake was missing, zero or within range. The meal rate then
		// chooses between "remember to eat" (rate equal to 0) and "reasonable".
		breakfastResult = getBreakfastLunchSleep(breakfastResult, minbreakfastStander, maxbreakfastStander, "早餐");
		
		if(breakfastResult == null || "".equals(breakfastResult)){
			if(CalCommonUtil.doCompare(breakfastRate, "0") == 0){
				breakfastResult = "早餐：要记得吃！";
			}else{
				breakfastResult = "早餐：吃的很合理，要继续保持！";
			}
		}
		// The highlight is applied after the fallback text is chosen, so any breakfast line can
		// turn red between 5:00 and 10:00.
		breakfastResult = changeFontByTimer("5:00", "10:00" , breakfastResult);
		
		lunchResult = getBreakfastLunchSleep(lunchResult, minlunchStander, maxlunchStander, "午餐");
		
		if(lunchResult == null || "".equals(lunchResult)){
			if(CalCommonUtil.doCompare(lunchRate, "0") == 0){
				lunchResult = "午餐：要记得吃！";
			}else{
				lunchResult = "午餐：吃的很合理，要继续保持！";
			}
		}
		// The lunch window is 11:00–15:00.
		lunchResult = changeFontByTimer("11:00", "15:00", lunchResult);
		
		sleepResult = getBreakfastLunchSleep(sleepResult, minsleepStander, maxsleepStander, "晚餐");
		
		if(sleepResult == null || "".equals(sleepResult)){
			if(CalCommonUtil.doCompare(sleepRate, "0") == 0){
				sleepResult = "晚餐：要记得吃！";
			}else{
				sleepResult = "晚餐：吃的很合理，要继续保持！";
			}
		}
		// The dinner window is 16:00–20:00.
		sleepResult = changeFontByTimer("16:00", "20:00", sleepResult);
		
		// A snack line appears only when D00781 is present and strictly greater than 0.00;
		// otherwise the field stays "".
		String foodResultKcal = consluionMap.get("D00781");
		if(foodResultKcal != null && !"".equals(foodResultKcal)){
			
			if(CalCommonUtil.doCompare(foodResultKcal, "0.00") == 1){
				foodResult = "零食：摄入<font color='red'>"+foodResultKcal+"</font>卡路里，属于非正常饮食，要控制哦！";
			}
		}
		
		// The late-night line follows the same rule, using D00782.
		String nightResultKcal = consluionMap.get("D00782");
		if(nightResultKcal != null && !"".equals(nightResultKcal)){
			
			if(CalCommonUtil.doCompare(nightResultKcal, "0.00") == 1){
				nightFoodResult = "夜宵：摄入<font color='red'>"+nightResultKcal+"</font>卡路里，属于最容易发胖的饮食，要戒掉哦！";
			}
		}
		
		
		// All five fields are always set; the snack and late-night fields may be empty strings.
		conclusionDto.setBreakfastAnaylse(breakfastResult);
		conclusionDto.setLunchAnaylse(lunchResult);
		conclusionDto.setSleepAnaylse(sleepResult);
		conclusionDto.setFoodAnaylse(foodResult);
		conclusionDto.setNightFoodAnalyse(nightFoodResult);
		
		return conclusionDto;
	}
	
	/**
	 * 根据时间节点改变段落的字体颜色
	 * @param startTimer 开始时间点
	 * @param endTimer 结束时间段
	 * @param content 内容
	 * @return
	 */
	public static String changeFontByTimer(String startTimer,String endTimer,String content){
		// The current time from `DateUtil` is checked against the window by `compareToEquesTimer`.
		// Null or empty content is returned unchanged.
		String timer = DateUtil.getCurrentDateTimer();
		boolean isStart = DateUtil.compareToEquesTimer(startTimer, endTimer, timer);
		if(isStart && content != null && !"".equals(content)){
			content = "<font color='red'>"+content+"</font>";
		}
			
		return content;
	}
	
	/**
	 * 获取早中晚的简单结论
	 * @param userBreakfast 用户输入的数据
	 * @param minStander 最小的参数
	 * @param maxStander 最大的参数
	 * @param typeName 名字
	 * @return
	 */
	private static String getBreakfastLunchSleep(String userBreakfast,
			String minStander, String maxStander, String typeName) {
		// Returns "" when the intake is missing, equals 0, or lies within min..max with both
		// bounds counted. For example, with min 500 and max 700, an intake of 820 gives an excess
		// of 120.00 and 430 gives a shortfall of 70.00.
		String result = "";
		
		if(userBreakfast != null && !"".equals(userBreakfast)){
			
			if(CalCommonUtil.doCompare(userBreakfast, "0") != 0){
				String calResult = "";
				if(CalCommonUtil.doCompare(userBreakfast, minStander) == -1){
					calResult = CalCommonUtil.doSubtract(minStander, userBreakfast, 2);
					result = typeName + "：摄入为<font color='red'>"+userBreakfast+"</font>卡路里，比最低标准还少<font color='red'>"
						+calResult+"</font>卡路里。";
				}else if (CalCommonUtil.doCompare(userBreakfast, maxStander) == 1) {
					calResult = CalCommonUtil.doSubtract(userBreakfast, maxStander, 2);
					result = typeName + "：摄入为<font color='red'>"+userBreakfast+"</font>卡路里，" +
							"已经超过最高标准<font color='red'>"+calResult+"</font>卡路里";
				}
			}
		}
		
		
		return result;
	}
	/**
	 * 根据摄入的建议得到建议
	 * @param userInput 用户摄入的量
	 * @param minStander 最小的标准
	 * @param maxStander 最大的标准
	 * @param typeName 名字
	 * @param orderBy 食物的排序方式
	 * @return 
	 */
	private static String getNurAdvice(String userInput,String minStander,String maxStander,String typeName,String orderBy) {
		// Below the minimum it lists foods from `searchHightFoodByOrderBy`. Above the maximum it
		// tries `searchHightFoodByDoPlanOrderBy` first and falls back to the first query when that
		// gives null or no rows. Within range, the list stays empty.
		String result = "";
		
		
		if(userInput != null && !"".equals(userInput)){
			
			if(CalCommonUtil.doCompare(userInput, "0") != 0){
				List<TableFoodEntity> list = new ArrayList<TableFoodEntity>();
				if(CalCommonUtil.doCompare(userInput, minStander) == -1){
					list = FoodDataBaseUtil.searchHightFoodByOrderBy(orderBy);
				}else if (CalCommonUtil.doCompare(userInput, maxStander) == 1) {
					list = FoodDataBaseUtil.searchHightFoodByDoPlanOrderBy(orderBy);
					if(list == null || list.size() == 0){
						list = FoodDataBaseUtil.searchHightFoodByOrderBy(orderBy);
					}
				}
				for (int i = 0; i < list.size(); i++) {
					String foodName = list.get(i).foodName;
					result += "，" + foodName;
				}
			}
			
		}
		
		// `substring(1)` drops the leading comma. Foods A and B for fat would give
		// "脂肪：A，B含量高…（65-80）克。"
		if(result != null && !"".equals(result)){
			result = typeName + "：" + result.substring(1) + "含量高，你可以通过这些食品" +
					"将"+typeName+"量达到标准（"+minStander+"-"+maxStander+"）克。";
		}
		
		return result;
	}
	
	/**
	 * 根据摄入比例的大小得到饮食建议
	 * @param consluionMap 结论值
	 * @return
	 */
	public static PhoneConclusionEntity getNurAdvice(Map<String, String> consluionMap){
		// D00726 feeds the summary sentence, while D00715–D00717 are the carbohydrate, fat and
		// protein amounts checked against the fixed ranges below.
		String foodAnalyse = consluionMap.get("D00726");
		String car = consluionMap.get("D00715");
		String fat = consluionMap.get("D00716");
		String proide = consluionMap.get("D00717");
		PhoneConclusionEntity conclusionDto = new PhoneConclusionEntity();
		String conclusionAnaylse = "";
		if(foodAnalyse != null && !"".equals(foodAnalyse)){
			conclusionAnaylse = "你的" + initFoodAnalyse(foodAnalyse) + "。";
		}else{
			conclusionAnaylse = "你的营养结构很好，要坚持下去哦！";
		}
		
		
		
		
		// An empty helper result means the amount is missing, zero or within 300–375. A value of
		// zero or below then gets "remember to take in", and anything else gets "normal".
		String carAdvice = getNurAdvice(car, "300", "375", "碳水化合物", "carbohydrate desc");
		if(carAdvice == null || "".equals(carAdvice)){
			if(CalCommonUtil.doCompare(car, "0") == -1||CalCommonUtil.doCompare(car, "0") == 0){
				carAdvice = "碳水化合物：要记得摄入！";
			}else{
				carAdvice = "碳水化合物：你摄入的正常，要继续保持！";
			}
		}
		
		// Fat uses the range 65–80, and its foods are ordered by "fat desc".
		String fatAdvice = getNurAdvice(fat, "65", "80", "脂肪", "fat desc");
		if(fatAdvice == null || "".equals(fatAdvice)){
			if(CalCommonUtil.doCompare(fat, "0") == -1||CalCommonUtil.doCompare(fat, "0") == 0){
				fatAdvice = "脂肪：要记得摄入！";
			}else{
				fatAdvice = "脂肪：你摄入的正常，要继续保持！";
			}
		}
		
		// Protein uses the range 50–55, ordered by "proteide desc".
		String proideAdvice = getNurAdvice(proide, "50", "55", "蛋白质", "proteide desc");
		if(proideAdvice == null || "".equals(proideAdvice)){
			if(CalCommonUtil.doCompare(proide, "0") == -1||CalCommonUtil.doCompare(proide, "0") == 0){
				proideAdvice = "蛋白质：要记得摄入！";
			}else{
				proideAdvice = "蛋白质：你摄入的正常，要继续保持！";
			}
		}
		
		// The combined advice and the three single-nutrient fields carry the same text.
		String advice = carAdvice +"<br/><br/>" + fatAdvice + "<br/><br/>" + proideAdvice;
		conclusionDto.setConclusionAnaylse(conclusionAnaylse);
		conclusionDto.setConclusionAdvice(advice);
		conclusionDto.setCarboAnaylse(carAdvice);
		conclusionDto.setFatAnaylse(fatAdvice);
		conclusionDto.setProideAnaylse(proideAdvice);
		
		return conclusionDto;
	}
	/**
	 * 获得摄入食物的含量示例
	 * @param foodAnalyse
	 * @return
	 */
	public static String initFoodAnalyse(String foodAnalyse){
		// Splits on the full-width comma and matches each item by the code it contains. An item
		// with "-" is worded "high" and one without is worded "low". A later item with the same
		// code overwrites the earlier one.
		String carAnalyse = "";
		String proideAnalyse = "";
		String fatAnalyse = "";
		String cholAnalyse = "";
		String dirAnalyse = "";
		String foodResultAnalyse = ""; 
		if(foodAnalyse != null && !"".equals(foodAnalyse)){
			String[] foodAnalyseArray = foodAnalyse.split("，");
			for (int i = 0; i < foodAnalyseArray.length; i++) {
				String value = foodAnalyseArray[i];
				if(value.contains("D02201")){
					if(value.contains("-")){
						carAnalyse = "，碳水化合物高";
					}else{
						carAnalyse = "，碳水化合物低";
					}
				}else if (value.contains("D02202")) {
					if(value.contains("-")){
						fatAnalyse = "，脂肪高";
					}else{
						fatAnalyse = "，脂肪低";
					}
				}else if (value.contains("D02203")) {
					if(value.contains("-")){
						proideAnalyse = "，蛋白质高";
					}else{
						proideAnalyse = "，蛋白质低";
					}
				}
			}
			// The output order is always carbohydrate, fat, then protein, whatever the input
			// order; `substring(1)` removes the leading comma.
			foodResultAnalyse = carAnalyse + fatAnalyse + proideAnalyse + dirAnalyse + cholAnalyse; 
			if(foodResultAnalyse != null && !"".equals(foodResultAnalyse)){
				foodResultAnalyse = foodResultAnalyse.substring(1);
			}
		}
		return foodResultAnalyse;
	}
}
