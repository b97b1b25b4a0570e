/*
 * Holds ten separate analysis text values as a plain bean. Each field has one getter and one
 * setter that store and return the String as given, with no validation, no defaults and no links
 * between fields. Every field starts null, empty or null values are kept as passed, and the
 * setters can be called in any order.
 */
package com.eltevex.ui.entity;

/**
 * Unlike WarningEntity this class does not implement Serializable, so instances cannot go through
 * Java serialization as they are.
 */
public class PhoneConclusionEntity {
	private String foodAnaylse;//饮食的结论
	private String nightFoodAnalyse;//夜间进食的结论
	private String carboAnaylse;//碳水化合物百分比结论
	private String fatAnaylse;//脂肪百分比结论
	private String proideAnaylse;//蛋白质百分比结论
	private String conclusionAnaylse ;//总结论
	private String breakfastAnaylse;//早餐的结论
	private String lunchAnaylse;//中餐的结论
	private String sleepAnaylse;//睡眠的结论
	private String conclusionAdvice;//建议
	
	public String getFoodAnaylse() {
		return foodAnaylse;
	}
	public void setFoodAnaylse(String foodAnaylse) {
		this.foodAnaylse = foodAnaylse;
	}
	/**
	 * Bean property names follow the accessors, so this pair yields nightFoodAnalyse while the
	 * other pairs keep the Anaylse spelling; anything that reads or fills these values by property
	 * name must use the exact spellings.
	 */
	public String getNightFoodAnalyse() {
		return nightFoodAnalyse;
	}
	public void setNightFoodAnalyse(String nightFoodAnalyse) {
		this.nightFoodAnalyse = nightFoodAnalyse;
	}
	public String getCarboAnaylse() {
		return carboAnaylse;
	}
	public void setCarboAnaylse(String carboAnaylse) {
		this.carboAnaylse = carboAnaylse;
	}
	public String getFatAnaylse() {
		return fatAnaylse;
	}
	public void setFatAnaylse(String fatAnaylse) {
		this.fatAnaylse = fatAnaylse;
	}
	public String getProideAnaylse() {
		return proideAnaylse;
	}
	public void setProideAnaylse(String proideAnaylse) {
		this.proideAnaylse = proideAnaylse;
	}
	public String getConclusionAnaylse() {
		return conclusionAnaylse;
	}
	public void setConclusionAnaylse(String conclusionAnaylse) {
		this.conclusionAnaylse = conclusionAnaylse;
	}
	public String getBreakfastAnaylse() {
		return breakfastAnaylse;
	}
	public void setBreakfastAnaylse(String breakfastAnaylse) {
		this.breakfastAnaylse = breakfastAnaylse;
	}
	public String getLunchAnaylse() {
		return lunchAnaylse;
	}
	public void setLunchAnaylse(String lunchAnaylse) {
		this.lunchAnaylse = lunchAnaylse;
	}
	public String getSleepAnaylse() {
		return sleepAnaylse;
	}
	public void setSleepAnaylse(String sleepAnaylse) {
		this.sleepAnaylse = sleepAnaylse;
	}
	public String getConclusionAdvice() {
		return conclusionAdvice;
	}
	public void setConclusionAdvice(String conclusionAdvice) {
		this.conclusionAdvice = conclusionAdvice;
	}
	
	
	
	
	

}
