/*
 * Serializable record of one sport result for a user. It holds duration in minutes, start and end
 * times, kilocalories burned, an active flag, a soft-delete flag, and body data held in spare
 * fields. All values are strings with plain accessors, so numeric work such as summing minutes or
 * kcal needs parsing first.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiSportResultEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Minutes are whole minutes as text; "30" and "45" give 75 only after parsing, while joining
     * the strings would give "3045".
     */
    private String minutes; //运动消耗的时间(最细力度到分钟)
    /**
     * The start time can be rewritten when records are repaired, so it is not a stable key for a
     * record.
     */
    private String sportStartTime;//运动开始时间(可能会有变更,后台更新数据修复操作--拿出用户调查记录天数和这个时间以及你项目起始日时间图)
    private String userInfoId; //用户基础信息表的Id
    private String spare; //备用(初始化时默认存放(2016-01-01))
    /**
     * spareTwo names the plan this record belongs to, the source of its standard values.
     */
    private String spareTwo; //备用(这条记录是哪个计划,用来拿标准值使用(固有运动或用户自建项目))
    private String sportKcal; //运动消耗的千卡
    /**
     * active is "0" for the current or newly inserted record and "1" once superseded, so the live
     * record is the one holding "0".
     */
    private String active; //当前情况(0:活跃(或者刚插入的新数据),1:旧情况)
    /**
     * spareThree is height here and spareFive basal metabolism, while spareSex uses the same
     * "0"/"1" coding as ApiNourishingEntity.
     */
    private String spareThree; //用户当前身高
    private String isDelete; //是否删除(0:未删除,1:已删除)
    private String spareSex; //用户性别 (0:女,1:男)
    /**
     * Start and end together bound the range shown on the detail line chart, so both need to be
     * set for a record to have a range.
     */
    private String sportEndTime; //(开始时间和结束时间)拿来作为详情折线图范围展示
    private String spareFive; //用户基础代谢
    private String spareFour; //备用字段
    public String getSpareFive() {
        return spareFive;
    }
    public void setSpareFive(String spareFive) {
        this.spareFive = spareFive;
    }
    public String getSpareFour() {
        return spareFour;
    }
    public void setSpareFour(String spareFour) {
        this.spareFour = spareFour;
    }
    public String getSpareSex() {
        return spareSex;
    }
    public void setSpareSex(String spareSex) {
        this.spareSex = spareSex;
    }
    public String getSportEndTime() {
        return sportEndTime;
    }
    public void setSportEndTime(String sportEndTime) {
        this.sportEndTime = sportEndTime;
    }
    /**
     * Returns the fixed serialization version 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    public String getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
    public String getSportStartTime() {
        return sportStartTime;
    }
    public void setSportStartTime(String sportStartTime) {
        this.sportStartTime = sportStartTime;
    }
    public String getMinutes() {
        return minutes;
    }
    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
    public String getSpareTwo() {
        return spareTwo;
    }
    public void setSpareTwo(String spareTwo) {
        this.spareTwo = spareTwo;
    }
    public String getSportKcal() {
        return sportKcal;
    }
    public void setSportKcal(String sportKcal) {
        this.sportKcal = sportKcal;
    }
    public String getSpare() {
        return spare;
    }
    public void setSpare(String spare) {
        this.spare = spare;
    }
    public String getUserInfoId() {
        return userInfoId;
    }
    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
    public String getActive() {
        return active;
    }
    public void setActive(String active) {
        this.active = active;
    }
    public String getSpareThree() {
        return spareThree;
    }
    public void setSpareThree(String spareThree) {
        this.spareThree = spareThree;
    }
}
