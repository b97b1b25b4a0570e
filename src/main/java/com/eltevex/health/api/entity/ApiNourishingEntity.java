/*
 * Serializable record of one nutrition survey result for a user: the intake figure, the question,
 * the next-survey timer, weight, age, sex and five nutrient status grades. Every field is a string
 * with a plain getter and setter. Numbers, timestamps and status codes all travel as text, and any
 * parsing falls to the reader. The spare fields carry assigned meanings noted beside them, which
 * differ from the same-named fields in other entities.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiNourishingEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Being text, the timer must be parsed before it can be added to a date.
     */
    private String timer;  //下次调查时间(多少天后调查,每30分钟间隔为准)
    /**
     * Intake is text too, so totals across records need each value parsed before summing.
     */
    private String foodKcal;  //本期营养摄入(当前评定前,统计的营养摄入:摄入钙)
    private String question;  //调查问题
    /**
     * Because spare holds the first-use timestamp, overwriting it changes the usage-day count
     * derived from it.
     */
    private String spare;	//备用(冗余,第一天开始用时间戳,,用来统计末端用户使用天数)
    private String userInfoId;  //用户基础信息表Id
    /**
     * spareTwo holds the day count and category index from the user's target, so it ties this
     * record to a target entry.
     */
    private String spareTwo;  //备用(方便修复数据时间使用,以及粗略拿系数时会拿到这个操作,这是用户目标那边时间天数,种类下标)
    private String description;
    private String weight; //用户体重
    private String isDelete; //是否删除
    /**
     * spareThree is age here, while ApiSportResultEntity uses its spareThree for height, so the
     * same spare name means different things across entities.
     */
    private String spareThree; //用户当前年龄
    /**
     * Sex is coded as the text "0" or "1"; any other value, null included, matches neither.
     */
    private String spareSex; //备用(用户性别(0:女,1男))
    /**
     * spareFour and spareFive have no documented role and no behaviour here.
     */
    private String spareFour;
    private String spareFive;
    /**
     * The five status fields share the grading "0", "1", "2" for poor, fair and good, so a higher
     * code is a better grade.
     */
    private String proteideStatus;				// 蛋白质状态(0:差,1:良,2:优)
    private String cholesterolStatus;				// 胆固醇状态(0：差，1：良，2：优)
    private String carbohydrateStatus;				// 碳水化合物状态(0:差,1:良,2:优)
    private String fatStatus;				// 脂肪状态(0:差,1:良,2:优)
    private String dietaryfiberStatus;				// 膳食纤维状态(0:差,1:良,2:优)

    public String getSpareSex() {
        return spareSex;
    }
    public void setSpareSex(String spareSex) {
        this.spareSex = spareSex;
    }
    public String getSpareFour() {
        return spareFour;
    }
    public void setSpareFour(String spareFour) {
        this.spareFour = spareFour;
    }
    public String getSpareFive() {
        return spareFive;
    }
    public void setSpareFive(String spareFive) {
        this.spareFive = spareFive;
    }
    public String getCarbohydrateStatus() {
        return carbohydrateStatus;
    }
    public void setCarbohydrateStatus(String carbohydrateStatus) {
        this.carbohydrateStatus = carbohydrateStatus;
    }
    public String getFatStatus() {
        return fatStatus;
    }
    public void setFatStatus(String fatStatus) {
        this.fatStatus = fatStatus;
    }
    public String getProteideStatus() {
        return proteideStatus;
    }
    public void setProteideStatus(String proteideStatus) {
        this.proteideStatus = proteideStatus;
    }
    public String getDietaryfiberStatus() {
        return dietaryfiberStatus;
    }
    public void setDietaryfiberStatus(String dietaryfiberStatus) {
        this.dietaryfiberStatus = dietaryfiberStatus;
    }
    public String getCholesterolStatus() {
        return cholesterolStatus;
    }
    public void setCholesterolStatus(String cholesterolStatus) {
        this.cholesterolStatus = cholesterolStatus;
    }
    public String getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
    public String getTimer() {
        return timer;
    }
    public void setTimer(String timer) {
        this.timer = timer;
    }
    public String getWeight() {
        return weight;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public String getSpareTwo() {
        return spareTwo;
    }
    public void setSpareTwo(String spareTwo) {
        this.spareTwo = spareTwo;
    }
    public String getFoodKcal() {
        return foodKcal;
    }
    public void setFoodKcal(String foodKcal) {
        this.foodKcal = foodKcal;
    }
    /**
     * Returns the fixed serialization version 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    public String getQuestion() {
        return question;
    }
    public void setQuestion(String question) {
        this.question = question;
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
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getSpareThree() {
        return spareThree;
    }
    public void setSpareThree(String spareThree) {
        this.spareThree = spareThree;
    }

}
