/*
 * Plain mutable holder for the text of a diet analysis: an overall summary, one note per meal
 * (breakfast, lunch and the meal marked 睡), advice, and one note per nutrient. Every field starts
 * null and is read and written only through its getter and setter, with no checks. Callers must
 * therefore allow for null in any field they did not set.
 */
package qmw.jf.model;

public class ConclusionDto {
	
	private String conclusionAnaylse;//总结分析
	private String breakfastAnaylse;//早
	private String lunchAnaylse;//中
	private String sleepAnaylse;//睡
	private String conclusionAdvice;//建议

	/**
	 * Nutrient notes are stored apart from the meal notes, and nothing here derives one from
	 * another or folds them into the summary.
	 */
	private String carboAnaylse;//碳水化合物
	private String fatAnaylse;//脂肪
	private String proideAnaylse;//蛋白质
	private String dirAnaylse;//膳食纤维
	private String choleAnaylse; //胆固醇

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

	public String getDirAnaylse() {
		return dirAnaylse;
	}

	public void setDirAnaylse(String dirAnaylse) {
		this.dirAnaylse = dirAnaylse;
	}

	public String getCholeAnaylse() {
		return choleAnaylse;
	}

	public void setCholeAnaylse(String choleAnaylse) {
		this.choleAnaylse = choleAnaylse;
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
