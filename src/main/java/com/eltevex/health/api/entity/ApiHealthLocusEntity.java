/*
 * Holds the criteria and results of a health track query: the date type, start and end dates,
 * month, year, user id, key, type, delete flag and target weight, plus six lists of
 * ApiConclusionEntity with per-day standards and user totals. It has only getters and setters and
 * inherits the paging, sort and error fields from ApiBaseEntity.
 */
package com.eltevex.health.api.entity;

import java.util.List;

/**
 * This class does not declare Serializable itself but inherits it from ApiBaseEntity, which is why
 * it defines its own serialVersionUID.
 */
public class ApiHealthLocusEntity extends ApiBaseEntity{
    /**
     * Fixed at 1, the same value as the base class.
     */
    private static final long serialVersionUID = 1L;
	/***
     * 健康轨迹评估
     * ***/
    private String schDateType;//搜索类别
    private String targetWeight;//目标体重
    /**
     * The start and end dates are not compared, so a start later than the end is accepted here.
     */
    private String schStartDate;//开始时间
    private String schEndDate;//结束时间
    private String schMonth;//查询月份
    private String schYear;//查询年份
    /**
     * These fields match the conclusition user id, key and type of ApiConclusionEntity by name
     * only; they are separate fields with no link to any entity.
     */
    private String schConclusitionUserId;
    private String schConclusitionKey;
    private String schConclusitionType;
    private String isDelete;
    /**
     * Nothing here keeps the six lists the same length or lined up by date. Each list is stored by
     * reference and is null until set.
     */
    private List<ApiConclusionEntity> healthMaxStanderList;//每天标准上限List
    private List<ApiConclusionEntity> inputKcalStanderList;//每天标准能量摄入值
    private List<ApiConclusionEntity> outKcalStanderList;//每天标准能量转换值
    private List<ApiConclusionEntity> userHealthList;//每天状态
    private List<ApiConclusionEntity> userKcalList;//每天摄入总量
    private List<ApiConclusionEntity> userOutKcalList;//每天转换总量

	/**
	 * The target weight is text, with no unit or numeric check here.
	 */
	public String getTargetWeight() {
		return targetWeight;
	}

	public void setTargetWeight(String targetWeight) {
		this.targetWeight = targetWeight;
	}

	/**
	 * Each list getter returns the stored reference itself, so changes made through it reach this
	 * object's list.
	 */
	public List<ApiConclusionEntity> getHealthMaxStanderList() {
		return healthMaxStanderList;
	}

	public void setHealthMaxStanderList(List<ApiConclusionEntity> healthMaxStanderList) {
		this.healthMaxStanderList = healthMaxStanderList;
	}

	public List<ApiConclusionEntity> getUserHealthList() {
		return userHealthList;
	}

	public void setUserHealthList(List<ApiConclusionEntity> userHealthList) {
		this.userHealthList = userHealthList;
	}

	public List<ApiConclusionEntity> getInputKcalStanderList() {
		return inputKcalStanderList;
	}

	public void setInputKcalStanderList(List<ApiConclusionEntity> inputKcalStanderList) {
		this.inputKcalStanderList = inputKcalStanderList;
	}

	public List<ApiConclusionEntity> getUserKcalList() {
		return userKcalList;
	}

	public void setUserKcalList(List<ApiConclusionEntity> userKcalList) {
		this.userKcalList = userKcalList;
	}
	public List<ApiConclusionEntity> getOutKcalStanderList() {
		return outKcalStanderList;
	}

	public void setOutKcalStanderList(List<ApiConclusionEntity> outKcalStanderList) {
		this.outKcalStanderList = outKcalStanderList;
	}

	public List<ApiConclusionEntity> getUserOutKcalList() {
		return userOutKcalList;
	}

	public void setUserOutKcalList(List<ApiConclusionEntity> userOutKcalList) {
		this.userOutKcalList = userOutKcalList;
	}

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns the date type as it was set, with no default when it is null.
     */
    public String getSchDateType() {
        return schDateType;
    }

    public void setSchDateType(String schDateType) {
        this.schDateType = schDateType;
    }

    public String getSchStartDate() {
        return schStartDate;
    }

    public void setSchStartDate(String schStartDate) {
        this.schStartDate = schStartDate;
    }

    public String getSchEndDate() {
        return schEndDate;
    }

    public void setSchEndDate(String schEndDate) {
        this.schEndDate = schEndDate;
    }

    public String getSchMonth() {
        return schMonth;
    }

    public void setSchMonth(String schMonth) {
        this.schMonth = schMonth;
    }

    public String getSchYear() {
        return schYear;
    }

    public void setSchYear(String schYear) {
        this.schYear = schYear;
    }

    public String getSchConclusitionUserId() {
        return schConclusitionUserId;
    }

    public void setSchConclusitionUserId(String schConclusitionUserId) {
        this.schConclusitionUserId = schConclusitionUserId;
    }

    public String getSchConclusitionKey() {
        return schConclusitionKey;
    }

    public void setSchConclusitionKey(String schConclusitionKey) {
        this.schConclusitionKey = schConclusitionKey;
    }

    public String getSchConclusitionType() {
        return schConclusitionType;
    }

    public void setSchConclusitionType(String schConclusitionType) {
        this.schConclusitionType = schConclusitionType;
    }

    /**
     * This static method hides the one in ApiBaseEntity. Both return 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
