/*
 * Turns diet-survey and plan conclusion data into display material and local records. Most inputs
 * are strings whose records are separated by the full-width "；" and whose fields are separated by
 * the full-width "，". The advice builders split these strings, group the fragments by a code in
 * the fifth field, and wrap them in sentences with HTML-style font tags. getConlcusionBySurvey
 * instead builds per-food warnings from a conclusion object cached in shared preferences.
 * doBringResult is the write path: it replaces today's conclusion rows in one transaction, then
 * refreshes collections and the food and sport counts, with all numeric work done by
 * CalCommonUtil's string-based compare and arithmetic helpers.
 */
package qmw.jf.common.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.util.CalCommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qmw.jf.R;
import qmw.jf.entity.TableCollectionEntity;
import qmw.jf.entity.TableConclusionEntity;
import qmw.jf.entity.TableDoPlanyEntity;
import qmw.jf.model.ConclusionDto;
import qmw.jf.model.WarningDto;
import qmw.lib.common.share.SPUtil;
import qmw.lib.orm.ActiveAndroid;
import qmw.lib.orm.query.Delete;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;

public class ConclusionUtil {

	/**
	 * Builds the help text for the calorie terms: six label-plus-definition paragraphs separated
	 * by blank lines, each styled by changeFont so the leading label is drawn larger than its
	 * definition.
	 */
	public static SpannableStringBuilder getTips() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The range 0–5 covers the four-character label plus its full-width colon, so the colon
		// also gets the larger size.
		SpannableString stander = changeFont(0, 5, 12, 11, R.color.black,
				R.color.black, "标准摄入：维持人体静态代谢和日常消耗的卡路里（静态代谢的消耗 + 日常生活的消耗（上下浮动10%））。");
		builder.append(stander);
		builder.append("\n");
		builder.append("\n");
		// Here the first span ends at 6, which covers the six-character label but not its colon,
		// so the colon falls into the smaller 11 dip span.
		SpannableString staticKcal = changeFont(0, 6, 12, 11, R.color.black,
				R.color.black, "静态代谢消耗：是指一个人在静态的情况下，维持生命所需的最低卡路里。");
		builder.append(staticKcal);
		builder.append("\n");
		builder.append("\n");
		SpannableString foodKcal = changeFont(0, 5, 12, 11, R.color.black,
				R.color.black, "饮食消耗：当前总摄入量的10%卡路里。");
		builder.append(foodKcal);
		builder.append("\n");
		builder.append("\n");
		SpannableString sportKcal = changeFont(0, 5, 12, 11, R.color.black,
				R.color.black, "运动消耗：每日活动所消耗的卡路里。");
		builder.append(sportKcal);
		builder.append("\n");
		builder.append("\n");
		SpannableString userKcal = changeFont(0, 5, 12, 11, R.color.black,
				R.color.black, "你的消耗：（静态代谢消耗 + 日常生活消耗 + 饮食消耗 + 运动消耗）- 你的摄入。");
		builder.append(userKcal);
		builder.append("\n");
		builder.append("\n");
		SpannableString survey = changeFont(0, 5, 12, 11, R.color.black,
				R.color.black, "问卷含义：根据两天问卷得出你的饮食习惯和运动规律。");
		builder.append(survey);
		return builder;
	}

	/**
	 * Returns str with two absolute-size spans in dip, because the second constructor argument is
	 * true. firstSize covers [firstStart, firstEnd) and secondSize runs from firstEnd to the end.
	 * firstEnd must not exceed the length of str, or setSpan throws.
	 */
	public static SpannableString changeFont(int firstStart, int firstEnd,
			int firstSize, int secondSize, int firstColor, int secondColor,
			String str) {
		SpannableString stander = new SpannableString(str);
		stander.setSpan(new AbsoluteSizeSpan(firstSize, true), firstStart,
				firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		stander.setSpan(
				new AbsoluteSizeSpan(secondSize, true),
				firstEnd,
				stander.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return stander;
	}

	/**
	 * Reads the ApiConclusionEntity cached under "tipsObjectKey" and returns warnings keyed by
	 * food id. It returns an empty map when nothing is cached, when the conclusion map is null, or
	 * when the code under "D00756" matches neither branch. "D02402" yields one high-energy warning
	 * per food in the "D00760" string, and "D02403" or "D02404" yields nutrient warnings from the
	 * "D00721" string.
	 */
	public static Map<String, WarningDto> getConlcusionBySurvey(Context context,
			String userId) {
		Map<String, WarningDto> resultMap = new HashMap<String, WarningDto>();
		SPUtil sputil = new SPUtil(context);
		ApiConclusionEntity conclusionEntity = sputil.getObject("tipsObjectKey", ApiConclusionEntity.class);
		if(conclusionEntity != null){
			Map<String,String> conclusionMap = conclusionEntity.getConclusionMap();
			if(conclusionMap != null){
				String value = conclusionMap.get("D00726");
				String importInfo = conclusionMap.get("D00756") ; 
				String kcalAdvice = conclusionMap.get("D00760");
				String foodAdvice = conclusionMap.get("D00721");
				if("D02402".equals(importInfo)){
					if(kcalAdvice != null && !"".equals(kcalAdvice)){
						// Example: "12，x；34，y" splits into "12，x" and "34，y", whose first fields
						// build foodIdArray "，12，34". The substring below drops the leading comma
						// and passes "12，34". A string made only of separators splits into no
						// records, which leaves foodIdArray empty and skips the warnings.
						String[] foodIdAndNameArray = kcalAdvice.split("；");
						String foodIdArray = "";
						for(int i=0;i<foodIdAndNameArray.length;i++){
							String foodId = foodIdAndNameArray[i].split("，")[0];
							foodIdArray += "，"+foodId;
						}
						if( foodIdArray != null && !"".equals(foodIdArray) ){
							// The code "0" contains none of the nutrient codes, so these warnings
							// get the fallback icon tag; "高能量" is the high-energy label.
							resultMap = doCreateWarningDto(foodIdArray.substring(1), resultMap, "高能量", "0");
						}
					}
				}
				else if("D02403".equals(importInfo) || "D02404".equals(importInfo)){
					resultMap = getNurMap(value, foodAdvice);
				}
			}
		}
		return resultMap;
	}
	
	/**
	 * Each non-empty record needs at least five "，"-separated fields, or reading the fifth throws
	 * ArrayIndexOutOfBoundsException. Field one is the food id and field five is the nutrient
	 * code, whose readable label comes from convertCodeToContent. Records for the same food are
	 * merged by doCreateWarningDto.
	 */
	private static Map<String, WarningDto> getNurMap(String value,
			String foodAdvice) {
		Map<String,WarningDto> resultDtoMap = new HashMap<String,WarningDto>();
		// A null foodAdvice gives an empty array, so the result is an empty map.
		String[] nurArry = foodAdvice == null ? new String[0] : foodAdvice.split("；");
		for(int i=0;i<nurArry.length;i++){
			if(nurArry[i] != null && !"".equals(nurArry[i])){
				String nurCode = nurArry[i].split("，")[4] ; 
				String foodId = nurArry[i].split("，")[0];
				String codeContent = convertCodeToContent(nurCode);
				resultDtoMap = doCreateWarningDto(foodId, resultDtoMap, codeContent, nurCode);
			}
		}
		return resultDtoMap;
	}

	/**
	 * Returns the count-th "，"-separated field of value, counting from zero, or "" when value is
	 * null, empty or has too few fields. For example, ("a，b，c", 1) gives "b".
	 */
	private static String getTopCodeByCount(String value,int count) {
		String s = "";
		if(value != null && !"".equals(value)){
			String[] valueArray = value.split("，");
			if(valueArray.length > count){
				s = valueArray[count];
			}
		}
		return s;
	}

	/**
	 * Adds one WarningDto per "，"-separated id in foodIdArray to firstMap, then returns that same
	 * map. A food id already present keeps its entry: info and code are appended after a "，" and
	 * the icon fragment is concatenated. So a food flagged first for fat and then for protein ends
	 * with info "高脂肪，高蛋白质", codes "D02202+，D02203-" and two img tags. firstMap must not be null.
	 */
	private static Map<String, WarningDto> doCreateWarningDto(String foodIdArray,
			Map<String, WarningDto> firstMap,String info, String code) {
		if(foodIdArray != null && !"".equals(foodIdArray)){
			String[] foodTopTwoIdResultArray = foodIdArray.split("，");
			for(int i=0;i<foodTopTwoIdResultArray.length;i++){
				String foodId = foodTopTwoIdResultArray[i];
				String drawable;
				// The icon follows the first nutrient code found in code, checked in the order
				// carbohydrate, fat, protein. Any other code, such as "0", takes the last tag.
				if(code.contains("D02201")){
					drawable = "<img src='2130837626'/>"; 
				}
				else if(code.contains("D02202")){
					drawable = "<img src='2130837655'/>"; 
				}
				else if(code.contains("D02203")){
					drawable = "<img src='2130837517'/>";
				}
				else{
					drawable = "<img src='2130837544'/>";
				}
				WarningDto warningDto;
				if(firstMap.get(foodId) != null){
					warningDto = firstMap.get(foodId);
					String newInfo = warningDto.getWarningInfo()+"，"+info;
					warningDto.setWarningInfo(newInfo);
					String newCode = warningDto.getCode()+"，"+code;
					warningDto.setCode(newCode);
					String newDrawable = warningDto.getIcon()+drawable;
					warningDto.setIcon(newDrawable);
				}
				else{
					warningDto = new WarningDto();
					warningDto.setFoodId(foodId);
					warningDto.setIcon(drawable);
					warningDto.setWarningInfo(info);
					warningDto.setCode(code);
				}
				// For a merged food this stores the same object again; for a new food it is the
				// insert.
				firstMap.put(foodId, warningDto);
			}
		}
		return firstMap;
	}

	/**
	 * Replaces each nutrient code with its Chinese label: D02201 becomes high carbohydrate, D02202
	 * high fat and D02203 high protein. It then removes every "+" and "-", so "D02202+" becomes
	 * "高脂肪". Null or empty input is returned as is. replaceAll treats its first argument as a
	 * regex, which is why "+" and "-" are escaped.
	 */
	public static String convertCodeToContent(String code){
		if(code != null && !"".equals(code)){
			code = code.replaceAll("D02201", "高碳水化合物");
			code = code.replaceAll("D02202", "高脂肪");
			code = code.replaceAll("D02203", "高蛋白质");
			code = code.replaceAll("\\+", "");
			code = code.replaceAll("\\-", "");
		}
		return code;
	}
	
	/**
	 * Builds a "，"-joined summary of which nutrients are high or low from a "，"-separated list of
	 * codes. A code containing "-" yields the "高" (high) wording and any other code yields "低"
	 * (low). A later code for the same nutrient overwrites an earlier one, and codes naming none
	 * of the three nutrients are ignored.
	 */
	public static String initFoodAnalyse(String foodAnalyse) {
		String carAnalyse = "";
		String proideAnalyse = "";
		String fatAnalyse = "";
		String cholAnalyse = "";
		String dirAnalyse = "";
		String foodResultAnalyse="";
		if(foodAnalyse != null && !"".equals(foodAnalyse)){
			String[] foodAnalyseArray = foodAnalyse.split("，");
			for(int i=0;i<foodAnalyseArray.length;i++){
				String value = foodAnalyseArray[i];
				if(value.contains("D02201")){
					if(value.contains("-")){
						carAnalyse = "，碳水化合物高";
					}
					else{
						carAnalyse = "，碳水化合物低";
					}
				}
				else if(value.contains("D02202")){
					if(value.contains("-")){
						fatAnalyse = "，脂肪高";
					}
					else{
						fatAnalyse = "，脂肪低";
					}
				}
				else{
					if(value.contains("D02203")){
						if(value.contains("-")){
							proideAnalyse = "，蛋白质高";
						}
						else{
							proideAnalyse = "，蛋白质低";
						}
					}
				}
			}
			// The output order is fixed at carbohydrate, fat, protein whatever the input order.
			// Example: "D02203+，D02201-" gives "，碳水化合物高，蛋白质低", and the substring below drops the
			// leading comma.
			foodResultAnalyse = carAnalyse+fatAnalyse+proideAnalyse+dirAnalyse+cholAnalyse;
			if(foodResultAnalyse != null && !"".equals(foodResultAnalyse)){
				foodResultAnalyse = foodResultAnalyse.substring(1);
			}
		}
		return foodResultAnalyse;
	}
	
	/**
	 * 获得卡路里建议
	 * @param userAllKcal 
	 * @param userConsumeKcal
	 * @param minStander
	 * @param maxStander
	 * @param targetKcal
	 * @param kcalAdvice
	 * @param breakfastRate
	 * @param lunchRate
	 * @param sleepRate
	 * @param isSurvey
	 * @return 
	 */
	public static ConclusionDto getKcalAdvice(String userAllKcal,String userConsumeKcal,String minStander,
			String maxStander,String targetKcal,String kcalAdvice,String breakfastRate,String lunchRate,String sleepRate,boolean isSurvey) {
		// Classifies the total intake userAllKcal against the standard band (minStander,
		// maxStander) with CalCommonUtil.doCompare, whose results are tested as 1 and -1. Inside
		// the band, a survey result keeps the per-meal advice. A plan result inside the band
		// instead compares consumption with targetKcal and reports either the shortfall or praise,
		// with no meal advice. Above or below the band, the message states the excess or the
		// deficit. If no branch matches, analyse stays empty but meal advice is still produced.
		ConclusionDto conclusionDto = new ConclusionDto();
		String analyse = "";
		String advice = "";
		boolean isShowBreakfastAdvice = true;
		if(CalCommonUtil.doCompare(userAllKcal, maxStander) == -1 && CalCommonUtil.doCompare(userAllKcal, minStander) == 1){
			if(isSurvey){
				analyse = "你的摄入已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里），要注意营养结构合理哦！";
				advice = "";
			}
			else{
				if(CalCommonUtil.doCompare(userConsumeKcal, targetKcal) == -1){
					analyse = "你的摄入已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里），但是还没有达到目标！<br/>";
					// Example: target "500" and consumption "320" put the remaining "180" from
					// doSubtract into the message.
					String minusKcal = CalCommonUtil.doSubtract(targetKcal, userConsumeKcal,2);
					analyse += "目标消耗：<font color='red'>"+targetKcal+"</font>卡路里，你的消耗："+userConsumeKcal+"卡路里，还需要消耗："+minusKcal+"卡路里才能达到目标。";
					advice += "要注意多运动哦！";
				}
				else{
					analyse = "你摄入的能量已经在标准范围内（<font color='red'>"+minStander+"</font>-<font color='red'>"+maxStander+"</font>卡路里，而且达到了目标<font color='red'>"+targetKcal+"</font>卡路里）。";
					advice = "要继续保持！";
				}
				// Only this plan path inside the band turns meal advice off, so the advice set
				// above is the one returned.
				isShowBreakfastAdvice = false;
			}
		}
		else if(CalCommonUtil.doCompare(userAllKcal, maxStander) == 1){
			analyse ="你的摄入为：<font color='red'>"+userAllKcal+"</font>卡路里，已经超过最高标准<font color='red'>"+CalCommonUtil.doSubtract(userAllKcal, maxStander,2)+"</font>卡路里。";
			isShowBreakfastAdvice = true;
		}
		else if(CalCommonUtil.doCompare(userAllKcal, minStander) == -1){
			analyse ="你的摄入为：<font color='red'>"+userAllKcal+"</font>卡路里，比最低标准还少<font color='red'>"+CalCommonUtil.doSubtract(minStander, userAllKcal,2)+"</font>卡路里。";
			isShowBreakfastAdvice = true;
		}
		if(isShowBreakfastAdvice){
			// The DTO from getSingleAdvice replaces the one created above, so its per-meal fields
			// reach the result. The joined advice then overwrites the empty advice of the in-band
			// survey case.
			conclusionDto = getSingleAdvice(kcalAdvice, minStander, maxStander,breakfastRate,lunchRate,sleepRate);
			advice = conclusionDto.getBreakfastAnaylse() +"<br/><br/>"+ conclusionDto.getLunchAnaylse() +"<br/><br/>"+ conclusionDto.getSleepAnaylse();
		}
		conclusionDto.setConclusionAnaylse(analyse);
		conclusionDto.setConclusionAdvice(advice);
		return conclusionDto;
	}

	/**
	 * Sorts the "；"-separated kcalAdvice records into breakfast, lunch and dinner by the meal code
	 * in field five. "D01801" goes to breakfast, "D01802" to lunch and anything else to dinner.
	 * Fields two to four are read as the food name, foodWeight and userFoodWeight. A code
	 * containing "-" produces a "from X grams reduced to Y grams" fragment, and any other code
	 * produces the "increased" form. Each fragment starts with "，", which
	 * getBreakfastLunchSleepOrNurAdvice strips when it builds the sentence.
	 */
	public static ConclusionDto getSingleAdvice(String kcalAdvice,
			String minStander, String maxStander,String breakfastRate,String lunchRate,String sleepRate) {
		ConclusionDto conclusionDto = new ConclusionDto();
		String breakfastResult = "";
		String lunchResult = "";
		String sleepResult ="";
		if(kcalAdvice != null && !"".equals(kcalAdvice)){
			String[] kcalArray = kcalAdvice.split("；");
			for(int i=0;i<kcalArray.length;i++){
				if(kcalArray[i] != null && !"".equals(kcalArray[i])){
					String foodName = kcalArray[i].split("，")[1];
					String foodWeight = kcalArray[i].split("，")[2];
					String userFoodWeight = kcalArray[i].split("，")[3];
					String foodCode = kcalArray[i].split("，")[4];
					if(foodCode.contains("D01801")){
						if(foodCode.contains("-")){
							breakfastResult += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
						}
						else{
							breakfastResult += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
						}
					}
					else if(foodCode.contains("D01802")){
						if(foodCode.contains("-")){
							lunchResult += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
						}
						else{
							lunchResult += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
						}
					}
					else{
						if(foodCode.contains("-")){
							sleepResult += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
						}
						else{
							sleepResult += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
						}
					}
				}
			}
		}
		// Meal shares of the standard band are 0.30 for breakfast, 0.40 for lunch and 0.30 for
		// dinner. With a band of 1800–2200, the breakfast sentence quotes 1800×0.30=540 to
		// 2200×0.30=660 calories.
		breakfastResult = getBreakfastLunchSleepOrNurAdvice(breakfastResult, minStander, maxStander,"0.30","早餐",true);
		// When a meal has no fragments, its rate chooses the fallback. Any non-empty value other
		// than "0", "0.0" or "0.00" gets the praise line, and any other value gets a reminder to
		// eat.
		if(breakfastResult == null || "".equals(breakfastResult)){
			if(breakfastRate != null && !"".equals( breakfastRate ) && !"0".equals(breakfastRate ) &&
					!"0.00".equals(breakfastRate ) && !"0.0".equals(breakfastRate )){
				breakfastResult = "早餐吃的很合理，要继续保持！";
			}
			else{
				breakfastResult = "早餐要记得吃！";
			}
		}
		// Highlights the breakfast text in red when DateUtil reports the current time inside
		// 5:00–10:00; lunch uses 11:00–15:00 and dinner 16:00–20:00.
		breakfastResult = changeFontByTimer("5:00", "10:00", breakfastResult);
		
		lunchResult = getBreakfastLunchSleepOrNurAdvice(lunchResult, minStander, maxStander,"0.40","午餐",true);
		if(lunchResult == null || "".equals(lunchResult)){
			if(lunchRate != null && !"".equals( lunchRate ) && !"0".equals(lunchRate ) && !"0.00".equals(lunchRate ) && !"0.0".equals(lunchRate )){
				lunchResult = "午餐吃的很合理，要继续保持！";
			}
			else{
				lunchResult = "午餐要记得吃！";
			}
		}
		lunchResult = changeFontByTimer("11:00", "15:00", lunchResult);
		
		sleepResult =  getBreakfastLunchSleepOrNurAdvice(sleepResult, minStander, maxStander,"0.30","晚餐",true);
		if(sleepResult == null || "".equals(sleepResult)){
			if(sleepRate != null && !"".equals( sleepRate ) && !"0".equals(sleepRate ) && !"0.00".equals(sleepRate ) && !"0.0".equals(sleepRate )){
				sleepResult = "晚餐吃的很合理，要继续保持！";
			}
			else{
				sleepResult = "晚餐要记得吃！";
			}
		}
		sleepResult = changeFontByTimer("16:00", "20:00", sleepResult);
		
		conclusionDto.setBreakfastAnaylse(breakfastResult);
		conclusionDto.setLunchAnaylse(lunchResult);
		conclusionDto.setSleepAnaylse(sleepResult);
		return conclusionDto;
	}
	
	/**
	 * Wraps non-empty content in a red font tag when DateUtil.compareToEquesTimer returns true for
	 * the window and the current time from getCurrentDateTimer. In every other case, including
	 * null or empty content, it returns content unchanged.
	 */
	public static String changeFontByTimer(String startTimer,String endTimer,String content){
		String currentTimer = DateUtil.getCurrentDateTimer();
		boolean isStart = DateUtil.compareToEquesTimer(startTimer, endTimer, currentTimer);
		if(isStart){
			if(content != null && !"".equals(content)){
				content = "<font color='red'>"+content+"</font>";
			}
		}
		return content;
	}
	
	/**
	 * 产生同一个早中晚餐的建议结果
	 * @param breakfastResult
	 * @param minStander
	 * @param maxStander
	 * @param rate
	 * @param typeName
	 * @param isKcal
	 * @return
	 */
	private static String getBreakfastLunchSleepOrNurAdvice(String breakfastResult,String minStander,String maxStander,String rate,String typeName,boolean isKcal){
		// Turns the "，"-led fragments for one meal or nutrient into a sentence. Null or empty
		// input comes back unchanged so callers can apply their fallback. The quoted band runs
		// from min×rate to max×rate via doMultipy, and isKcal chooses between energy in calories
		// and amount in grams. If any fragment contains "增加" (increase), the whole sentence uses
		// the increase wording, even when other fragments are reductions.
		if(breakfastResult != null && !"".equals(breakfastResult)){
			breakfastResult = breakfastResult.substring(1);
			String minStanderKcal = CalCommonUtil.doMultipy(minStander, rate, 2);
			String maxStanderKcal = CalCommonUtil.doMultipy(maxStander, rate, 2);
			String imfo ;
			String unit ;
			if(isKcal){ 
				imfo = "能量";
				unit = "卡路里";
			}
			else{
				imfo= "量";
				unit = "克";
			}
			if(breakfastResult.contains("增加")){
				breakfastResult = typeName + "：你可以通过增加"+breakfastResult+"，将"+typeName+imfo+"达到标准（"+minStanderKcal+"-"+maxStanderKcal+unit+"）！";
			}
			else{
				breakfastResult = typeName + "：你可以通过减少"+breakfastResult+"，将"+typeName+imfo+"达到标准（"+minStanderKcal+"-"+maxStanderKcal+unit+"）！";
			}
		}
		return breakfastResult;
	}
	
	/**
	 * Builds nutrient advice. The analysis comes from initFoodAnalyse when foodAnalyse is
	 * non-empty, and is a praise line otherwise. Records in foodAdvice are split as in
	 * getSingleAdvice but grouped by the nutrient codes D02201, D02202 and D02203. Records with
	 * other codes are dropped, and foodAdvice is read only when foodAnalyse is non-empty.
	 */
	public static ConclusionDto getNurAdvice(String foodAnalyse, String foodAdvice, String carRate, String fatRate, String proideRate, String dirRate, String cholRate) {
		ConclusionDto conclusionDto = new ConclusionDto();
		String carAdvice = "";
		String proideAdvice = "";
		String fatAdvice = "";
		String conclusionAnaylse ;
		if(foodAnalyse != null && !"".equals(foodAnalyse)){
			conclusionAnaylse = "你的"+ initFoodAnalyse(foodAnalyse)+"。";
			if(foodAdvice != null && !"".equals(foodAdvice)){
				String[] kcalArray = foodAdvice.split("；");
				for(int i=0;i<kcalArray.length;i++){
					if(kcalArray[i] != null && !"".equals(kcalArray[i])){
						String foodName = kcalArray[i].split("，")[1];
						String foodWeight = kcalArray[i].split("，")[2];
						String userFoodWeight = kcalArray[i].split("，")[3];
						String foodCode = kcalArray[i].split("，")[4];
						if(foodCode.contains("D02201")){
							if(foodCode.contains("-")){
								carAdvice += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
							}
							else{
								carAdvice += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
							}
						}
						else if(foodCode.contains("D02202")){
							if(foodCode.contains("-")){
								fatAdvice += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
							}
							else{
								fatAdvice += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
							}
						}
						else if(foodCode.contains("D02203")){
							if(foodCode.contains("-")){
								proideAdvice += "，"+foodName+"由"+foodWeight+"克减少到"+userFoodWeight+"克";
							}
							else{
								proideAdvice += "，"+foodName+"由"+foodWeight+"克增加到"+userFoodWeight+"克";
							}
						}
					}
				}
			}
		}
		else{
			conclusionAnaylse = "你的营养结构很好哦！";
		}
		// Fixed gram bands with rate "1" leave the bounds as given: carbohydrate 300–375, protein
		// 50–55, fat 65–80. When a nutrient has no fragments, its rate argument chooses between
		// "normal, keep it up" and "remember to take it in", in the same way as for meals.
		carAdvice = getBreakfastLunchSleepOrNurAdvice(carAdvice, "300", "375", "1","碳水化合物",false);
		if(carAdvice == null || "".equals(carAdvice)){
			if(carRate != null && !"".equals( carRate ) && !"0".equals(carRate ) && !"0.00".equals(carRate ) && !"0.0".equals(carRate )){
				carAdvice = "碳水化合物：你摄入的正常，要继续保持！";
			}
			else{
				carAdvice = "碳水化合物：要记得摄入！";
			}
		}
		proideAdvice = getBreakfastLunchSleepOrNurAdvice(proideAdvice, "50", "55", "1", "蛋白质",false);
		if(proideAdvice == null || "".equals(proideAdvice)){
			if(proideRate != null && !"".equals( proideRate ) && !"0".equals(proideRate ) && !"0.00".equals(proideRate ) && !"0.0".equals(proideRate )){
				proideAdvice = "蛋白质：你摄入的正常，要继续保持！";
			}
			else{
				proideAdvice = "蛋白质：要记得摄入！";
			}
		}
		fatAdvice = getBreakfastLunchSleepOrNurAdvice(fatAdvice,"65","80", "1", "脂肪",false);
		if(fatAdvice == null || "".equals(fatAdvice)){
			if(fatRate != null && !"".equals( fatRate ) && !"0".equals(fatRate ) && !"0.00".equals(fatRate ) && !"0.0".equals(fatRate )){
				fatAdvice = "脂肪：你摄入的正常，要继续保持！";
			}
			else{
				fatAdvice = "脂肪：要记得摄入！";
			}
		}
		
		// The combined advice is ordered carbohydrate, protein, fat, and each part is also stored
		// in its own field.
		String advice = carAdvice+"<br/><br/>"+proideAdvice+"<br/><br/>"+fatAdvice;
		conclusionDto.setConclusionAnaylse(conclusionAnaylse);
		conclusionDto.setConclusionAdvice(advice);
		conclusionDto.setCarboAnaylse(carAdvice);
		conclusionDto.setFatAnaylse(fatAdvice);
		conclusionDto.setProideAnaylse(proideAdvice);
		return conclusionDto;
	}
	
	/**
	 * Checks each meal named in type using CalCommonUtil.calGram over a share band for that meal:
	 * 0.27–0.33 for breakfast and dinner, 0.36–0.44 for lunch. The codes "D01801", "D01802" and
	 * "D01803" are tested independently, so one type can name several meals. A result below "0" is
	 * reported as too little and a result above "0" as too much; a result equal to "0" adds
	 * nothing. The parts are joined with "，", the leading separator is stripped and a full stop is
	 * appended. With no parts, fixed praise texts are used.
	 */
	public static ConclusionDto getBreakfastAdvice(String userbreakfastrate,String userlunchrate,String usersleeprate,String type){
		ConclusionDto conclusionDto = new ConclusionDto();
		String anaylse = "";
		String advice = "";
		String breakfast = CalCommonUtil.calGram("0.27", "0.33", userbreakfastrate);
		String lunch = CalCommonUtil.calGram("0.36", "0.44", userlunchrate);
		String sleep = CalCommonUtil.calGram("0.27", "0.33", usersleeprate);
		if(type.contains("D01801")){
			if(CalCommonUtil.doCompare(breakfast, "0") == -1){
				anaylse+= "，你的早餐摄入过少";
				advice+="，早餐多吃点";
			}
			else if(CalCommonUtil.doCompare(breakfast, "0") == 1){
				anaylse+= "，你的早餐摄入过多";
				advice+="，早餐少吃点";
			}
		}
		if(type.contains("D01802")){
			if(CalCommonUtil.doCompare(lunch, "0") == -1){
				anaylse+= "，你的午餐摄入过少";
				advice+="，午餐多吃点";
			}
			else if(CalCommonUtil.doCompare(lunch, "0") == 1){
				anaylse+= "，你的午餐摄入过多";
				advice+="，午餐少吃点";
			}
		}
		if(type.contains("D01803")){
			if(CalCommonUtil.doCompare(sleep, "0") == -1){
				anaylse+= "，你的晚餐摄入过少";
				advice+="，晚餐多吃点";
			}
			else if(CalCommonUtil.doCompare(sleep, "0") == 1){
				anaylse+= "，你的晚餐摄入过多";
				advice+="，晚餐少吃点";
			}
		}
		if(anaylse != null && !"".equals(anaylse)){
			anaylse = anaylse.substring(1);
			anaylse += "。";
			conclusionDto.setConclusionAnaylse(anaylse);
		}
		else{
			conclusionDto.setConclusionAnaylse("你的饮食比例很合理！");
		}
		if(advice != null && !"".equals(advice)){
			advice = advice.substring(1);
			advice += "。";
			conclusionDto.setConclusionAdvice(advice);
		}
		else{
			conclusionDto.setConclusionAdvice("<font color='red'>要保持饮食习惯！</font>");
		}
		return conclusionDto;
	}
	
	/**
	 * Returns two lengths, [standard, user], for drawing the two rates side by side. The larger
	 * rate keeps 100, and the smaller one is scaled by value divided by the larger rate. Both are
	 * then multiplied by desRate and rounded with Math.rint. Example: userRate "150", standerRate
	 * "100", value "100", desRate 2 give rate 1.5, standard 100/1.5=66.67 and user 100.
	 * Multiplying by 2 gives 133.34 and 200, returned as {133, 200}. A null, empty or "0" userRate
	 * returns {rint(100×desRate), 0}.
	 */
	public static int[] getTextRate(String userRate,String standerRate,String value,float desRate){
		int[] textArray = new int[2];
		String standerValue="100";
		String userValue="100";
		if(userRate != null && !"".equals(userRate) && !"0".equals(userRate)){
			int compareResult = CalCommonUtil.doCompare(userRate, standerRate);
			String rate;
			if(compareResult == 1){
				rate = CalCommonUtil.doDivide(userRate,value, 2);
				standerValue = CalCommonUtil.doDivide(standerRate, rate, 2);
			}
			else if(compareResult == -1){
				rate = CalCommonUtil.doDivide(standerRate,value, 2);
				userValue = CalCommonUtil.doDivide(userRate, rate, 2);
			}
			else{
				standerValue = "100";
				userValue = "100";
			}
		}
		else{
			userValue="0";
		}
		standerValue = CalCommonUtil.doMultipy((""+desRate), standerValue, 2);
		userValue = CalCommonUtil.doMultipy((""+desRate), userValue, 2);
		textArray[0] = (int) Math.rint(Double.parseDouble(standerValue));
		textArray[1] = (int)  Math.rint(Double.parseDouble(userValue));
		return textArray;
	}

	/**
	 * A count comparing equal to 0, 1 or 2 gets its own drawable, and any other value gets the
	 * last one.
	 */
	public static int getStartByValue(String starCount) {
		int imgId ;
		if(CalCommonUtil.doCompare(starCount, "0") == 0){
			imgId = R.drawable.wujiaoxingsan;
		}
		else if(CalCommonUtil.doCompare(starCount, "1") == 0){
			imgId = R.drawable.wujiaoxingyi;
		}
		else if(CalCommonUtil.doCompare(starCount, "2") == 0){
			imgId = R.drawable.wujiaoxinger;
		}
		else{
			imgId = R.drawable.wujiaoxing;
		}
		return imgId;
	}

	/**
	 * Sets one background when value compares greater than "0", and the other background in every
	 * other case, including zero.
	 */
	public static void validateTodayValue(ImageView iv,String value) {
		if(CalCommonUtil.doCompare(value, "0") == 1)
        {iv.setBackgroundResource(R.drawable.yuandian);}
		else
        {iv.setBackgroundResource(R.drawable.yuandianhuise);}
	}
	
	/**
	 * Stores a fresh conclusion for the current user and then refreshes related local data.
	 * Nothing happens unless both entities are non-null. userId comes from preferences and is null
	 * when unset.
	 */
	public static void doBringResult(Context context,ApiConclusionEntity conclusionEntity,String type,ApiAddPlanEntity addPlanEntity){
		if(conclusionEntity != null && addPlanEntity != null){
			SPUtil sputil = new SPUtil(context);
			String userId = sputil.getValue("userId", null);
			Map<String,String> conclusionMap = conclusionEntity.getConclusionMap();
			// This format is one that SQLite's strftime parses, which the day comparison in the
			// delete relies on.
			String conclusitonDate = DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss");
			try {
				ActiveAndroid.beginTransaction();
				// Rows for this user with type "D00604" on the same calendar day are deleted
				// first, so calling this twice in one day leaves only the latest map's rows.
				// strftime compares only the date part of the stored timestamp.
				new Delete().from(TableConclusionEntity.class)
				  .where("  conclusitionUserId =  ? and (strftime('%Y-%m-%d',conclusitonDate) = strftime('%Y-%m-%d',?)) and conclusitionType = ?", userId,conclusitonDate,"D00604").execute();
				// A null conclusion map throws here. The catch below logs the exception, and
				// because success was never marked, endTransaction rolls back the delete.
				for (Map.Entry<String, String> entry : conclusionMap.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					
					TableConclusionEntity tableConclusionEntity = new TableConclusionEntity();
					tableConclusionEntity.conclusitonDate = conclusitonDate;
			        tableConclusionEntity.conclusitionValue = value;
			        tableConclusionEntity.conclusitionUserId = userId;
			        tableConclusionEntity.conclusitionKey = key;
			        tableConclusionEntity.conclusitionType = "D00604";
			        tableConclusionEntity.save();
				}
				// Marked successful only after every save, so an exception rolls back the delete
				// and any rows already saved when the transaction ends.
				ActiveAndroid.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				ActiveAndroid.endTransaction();
			}
			//删除本地份餐详情，记录服务器时间并保存收藏
			String serverPostTime = conclusionEntity.getServerPostTime();
			SqliteDataBaseUtil.deletDoPlanShare(context,type);
			sputil.setValue("doplaneServerPostTime", serverPostTime);
			addCollection(conclusionEntity);
			//更新食物和运动次数
			String targetId = sputil.getValue("targetIdKey", null);
			// Both counts use the same timestamp as the saved rows, so they cover the same day.
			updateFoodCount(userId,targetId,conclusitonDate);
			updateSportCount(userId,targetId,conclusitonDate);
		}
	}
	
	/**
	 * Collects today's plan rows for this user and target that have spare "D00802" and a question
	 * other than "D01804". GROUP_CONCAT folds their foodId values into one comma-separated string,
	 * aliased back to foodId so it fills the entity's foodId field. That string goes to
	 * SqliteDataBaseUtil.updateFoodCount.
	 */
	private static void updateFoodCount(String userId,String targetId,String currentDate) {
		Select.Column column = new Select.Column("GROUP_CONCAT(foodId)","foodId");
		Select.Column columnKey = new Select.Column("Id","Id");
    	TableDoPlanyEntity tableDoPlanyEntity =  new Select(column,columnKey).from(TableDoPlanyEntity.class)
				.where(" userId = ? and userPlanId = ? and spare = ? and question != ? and (strftime('%Y-%m-%d',startTime) =" +
						" strftime('%Y-%m-%d',?))",userId,targetId,"D00802","D01804",currentDate).executeSingle();
    	if(tableDoPlanyEntity != null){
    		String planFoodSportId = tableDoPlanyEntity.foodId;
    		SqliteDataBaseUtil.updateFoodCount(planFoodSportId);
    	}
    }
    
    /**
     * Runs the same query with question equal to "D01804", so each matching plan row reaches
     * exactly one of the two counters. The concatenated ids are carried in foodId and passed to
     * updateSportCount.
     */
    private static void updateSportCount(String userId,String targetId,String currentDate) {
    	Select.Column column = new Select.Column("GROUP_CONCAT(foodId)","foodId");
		Select.Column columnKey = new Select.Column("Id","Id");
    	TableDoPlanyEntity tableDoPlanyEntity =  new Select(column,columnKey).from(TableDoPlanyEntity.class)
				.where(" userId = ? and userPlanId = ? and spare = ? and question = ? and (strftime('%Y-%m-%d',startTime) =" +
						" strftime('%Y-%m-%d',?))",userId,targetId,"D00802","D01804",currentDate).executeSingle();
    	if(tableDoPlanyEntity != null){
    		String planFoodSportId = tableDoPlanyEntity.foodId;
    		SqliteDataBaseUtil.updateSportCount(planFoodSportId);
    	}
    }

	/**
	 * Saves each of the four lists (breakfast, lunch, dinner, sport) that is non-null and
	 * non-empty. saveCollection replaces each list's own stored set.
	 */
	public static void addCollection(ApiConclusionEntity conclusionEntity) {
		List<ApiUserCollectionEntity> breakfastCollectionEntityList = conclusionEntity.getBreakfastCollectionEntityList();
		if(breakfastCollectionEntityList != null && breakfastCollectionEntityList.size() > 0){
			saveCollection(breakfastCollectionEntityList);
		}
		List<ApiUserCollectionEntity> lunchCollectionEntityList = conclusionEntity.getLunchCollectionEntityList();
		if(lunchCollectionEntityList != null && lunchCollectionEntityList.size() > 0){
			saveCollection(lunchCollectionEntityList);
		}
		List<ApiUserCollectionEntity> sleepCollectionEntityList = conclusionEntity.getSleepCollectionEntityList();
		if(sleepCollectionEntityList != null && sleepCollectionEntityList.size() > 0){
			saveCollection(sleepCollectionEntityList);
		}
		List<ApiUserCollectionEntity> sportCollectionEntityList = conclusionEntity.getSportCollectionEntityList();
		if(sportCollectionEntityList != null && sportCollectionEntityList.size() > 0){
			saveCollection(sportCollectionEntityList);
		}
	}

	/**
	 * Treats the whole list as one set, keyed by the first element's code, user id and type. Rows
	 * matching that key are deleted, then every element is copied field by field into a new row,
	 * all inside one transaction. The list must be non-empty, which addCollection ensures.
	 */
	private static void saveCollection(List<ApiUserCollectionEntity> apiUserCollectionEntityList) {
		ApiUserCollectionEntity apiUserCollectionEntity = apiUserCollectionEntityList.get(0);
		String code = apiUserCollectionEntity.getCollectionCode();
		String userId = apiUserCollectionEntity.getCollectionUserId();
		String collectionType = apiUserCollectionEntity.getCollectionType();
		// The count is taken before the transaction begins and only decides whether the delete is
		// issued.
		int count = new Select().from(TableCollectionEntity.class).where(" collectionCode = ? and collectionUserId = ? and collectionType = ?", code,userId,collectionType).count();
		try {
			ActiveAndroid.beginTransaction();
			if(count != 0){
				new Delete().from(TableCollectionEntity.class).where(" collectionCode = ? and collectionUserId = ? and collectionType = ?", code,userId,collectionType).execute();
			}
			for (int i=0;i < apiUserCollectionEntityList.size(); i++) {
				ApiUserCollectionEntity userCollectionEntity =  apiUserCollectionEntityList.get(i);
				TableCollectionEntity tableCollectionEntity = new TableCollectionEntity();
				tableCollectionEntity.userCollectionId = userCollectionEntity.getUserCollectionId();
				tableCollectionEntity.collectionFoodOrSportId = userCollectionEntity.getCollectionFoodOrSportId();
				tableCollectionEntity.collectionUserId = userCollectionEntity.getCollectionUserId();
				tableCollectionEntity.collectionFoodNameOrSportName = userCollectionEntity.getCollectionFoodNameOrSportName();
				tableCollectionEntity.collectionFoodNameOrSportIcon = userCollectionEntity.getCollectionFoodNameOrSportIcon();
				tableCollectionEntity.collectionCode = userCollectionEntity.getCollectionCode();
				tableCollectionEntity.foodOrSportWegiht = userCollectionEntity.getFoodOrSportWegiht();
				tableCollectionEntity.collectionType = userCollectionEntity.getCollectionType();
				tableCollectionEntity.spare = userCollectionEntity.getSpare();
				tableCollectionEntity.carbohydrateStatus = userCollectionEntity.getCarbohydrateStatus();
				tableCollectionEntity.fatStatus = userCollectionEntity.getFatStatus();
				tableCollectionEntity.proteideStatus = userCollectionEntity.getProteideStatus();
				tableCollectionEntity.dietaryfiberStatus = userCollectionEntity.getDietaryfiberStatus();
				tableCollectionEntity.cholesterolStatus = userCollectionEntity.getCholesterolStatus();
				tableCollectionEntity.spareTwo = userCollectionEntity.getSpareTwo();
				tableCollectionEntity.spareThree = userCollectionEntity.getSpareThree();
				tableCollectionEntity.save();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
		}
	}
	
	
	/**
	 * Adds apiMoreCollectionEntity to the list only the first time id is seen for foodOrSportType,
	 * using one TreeMap per type in idsMap as the seen-set. Example: two calls with type "food"
	 * and id "7" add the entity once. A missing TreeMap is created and stored back so later calls
	 * share it. An id stored with an empty value counts as unseen, which happens only for the id
	 * "".
	 */
	public static void createCollectionMap(String foodOrSportType, Map<String, TreeMap<String, String>> idsMap,
			String id, List<ApiUserCollectionEntity> apiUserMoreCollectionEntityList,
			ApiUserCollectionEntity apiMoreCollectionEntity) {
		TreeMap<String, String> treeMap = idsMap.get(foodOrSportType);
		if(treeMap == null){
			treeMap = new TreeMap<String, String>();
		}
		if(treeMap.get(id) == null || "".equals(treeMap.get(id))){
			treeMap.put(id, id);
			apiUserMoreCollectionEntityList.add(apiMoreCollectionEntity);
		}
		idsMap.put(foodOrSportType, treeMap);
	}
}
