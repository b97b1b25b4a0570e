/*
 * Serializable record of a user's target plan. It holds the plan text, its period, an end time, an
 * active flag, a delete flag, two linked ids and three spare fields. All values are strings with
 * plain accessors, and nothing here parses or validates them.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiTargetEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * userPlaneId and userId refer to different tables, the basic-info table and the user table,
     * so the two must not be swapped.
     */
    private String userPlaneId; //用户基础信息表的ID
    /**
     * The period can change after surveys are evaluated, so a stored value reflects only the
     * latest calculation.
     */
    private String periodTime;  //用户目标周期时间(从用户开始计划第一天起算,底层系统会根据调查结果来计算,那时候数值就会变更周期时间)
    /**
     * target packs a plan into one colon-separated string, such as the sport form fat:200-300:100
     * or the diet form ICE:10:200; nothing here splits it, so its parts are read by whoever
     * consumes the field.
     */
    private String target;  //具体计划(运动:fat:200-300:100,/饮食:ICE:10:200))
    private String isDelete; //是否删除(1:删除)
    /**
     * isDatePlane is "1" when active and "0" otherwise, while isDelete defines only "1" as
     * deleted, so any other value counts as not deleted.
     */
    private String isDatePlane; //(1:激活,0:非激活)
    /**
     * Kept as a string rather than a long, as its comment explains, so comparisons need parsing
     * first.
     */
    private String endTime; //原初始化用户截止时间(数据库的时间类型会自动多取多少毫秒,所以这里没用long)
    private String userId; //用户表的ID 这里的数据是为了查找结果综合表建档时用的--而多插入的
    /**
     * The three spare fields have no assigned meaning here.
     */
    private String spare;			//备用字段
    private String spareTwo;			//备用字段
    private String spareThree;			//备用字段

    public String getSpareThree() {
        return spareThree;
    }

    public void setSpareThree(String spareThree) {
        this.spareThree = spareThree;
    }

    public String getSpare() {
        return spare;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public String getSpareTwo() {
        return spareTwo;
    }

    public void setSpareTwo(String spareTwo) {
        this.spareTwo = spareTwo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
    public String getUserPlaneId() {
        return userPlaneId;
    }
    public void setUserPlaneId(String userPlaneId) {
        this.userPlaneId = userPlaneId;
    }
    public String getPeriodTime() {
        return periodTime;
    }
    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getTarget() {
        return target;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public String getIsDatePlane() {
        return isDatePlane;
    }
    public void setIsDatePlane(String isDatePlane) {
        this.isDatePlane = isDatePlane;
    }
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
