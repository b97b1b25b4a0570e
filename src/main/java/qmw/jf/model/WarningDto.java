/*
 * Mutable holder for one warning shown to the user: an icon id, the message text, and the related
 * food id and code, all strings that start null.
 */
package qmw.jf.model;

/**
 * 预警dto
 */
public class WarningDto {

	//预警图标id
	private String icon;
	
	//预警信息
	private String warningInfo;
	
	private String foodId;
	
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getWarningInfo() {
		return warningInfo;
	}

	public void setWarningInfo(String warningInfo) {
		this.warningInfo = warningInfo;
	}
	
	
}
