/*
 * Carries one day's conclusion data as key, value, type, date and user id strings, together with
 * three string-to-string maps. It also holds a server time, an icon file name and four lists of
 * ApiUserCollectionEntity. It has only getters and setters and no logic of its own. It is
 * serializable through ApiBaseEntity, from which it also takes the paging, sort and error fields.
 * The maps and lists are stored by reference exactly as they are passed in, and they stay null
 * until set.
 */
package com.eltevex.health.api.entity;

import java.util.List;
import java.util.Map;

/**
 * 　　* @description:这一天的健康评估值 总能量摄入值 总能量转换值
 *
 */
public class ApiConclusionEntity extends ApiBaseEntity {

    /**
     * Own constant, equal to the base class value of 1.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The bean property names that come from these accessors are conclusitionKey,
     * conclusitionValue, conclusitionType, conclusitonDate and conclusitionUserId. Any mapping by
     * property name must match that spelling letter for letter.
     */
    private String conclusitionKey;
    private String conclusitionValue;
    private String conclusitionType;
    /**
     * The date is a String and no format is enforced here.
     */
    private String conclusitonDate;
    private String conclusitionUserId;

    /**
     * The setters assign the caller's map directly. Later changes the caller makes to that map are
     * therefore visible through the getters, and a null passed in stays null.
     */
    private Map<String, String> conclusionMap;
    private Map<String, String> targetConclusionMap;
    private Map<String, String> userHealthConclusionMap;

    public Map<String, String> getUserHealthConclusionMap() {
        return userHealthConclusionMap;
    }

    public void setUserHealthConclusionMap(Map<String, String> userHealthConclusionMap) {
        this.userHealthConclusionMap = userHealthConclusionMap;
    }

    public Map<String, String> getTargetConclusionMap() {
        return targetConclusionMap;
    }

    public void setTargetConclusionMap(Map<String, String> targetConclusionMap) {
        this.targetConclusionMap = targetConclusionMap;
    }

    public Map<String, String> getConclusionMap() {
        return conclusionMap;
    }

    public void setConclusionMap(Map<String, String> conclusionMap) {
        this.conclusionMap = conclusionMap;
    }

    public String getConclusitionKey() {
        return conclusitionKey;
    }

    public void setConclusitionKey(String conclusitionKey) {
        this.conclusitionKey = conclusitionKey;
    }

    public String getConclusitionValue() {
        return conclusitionValue;
    }

    public void setConclusitionValue(String conclusitionValue) {
        this.conclusitionValue = conclusitionValue;
    }

    public String getConclusitonDate() {
        return conclusitonDate;
    }

    public void setConclusitonDate(String conclusitonDate) {
        this.conclusitonDate = conclusitonDate;
    }

    public String getConclusitionType() {
        return conclusitionType;
    }

    public void setConclusitionType(String conclusitionType) {
        this.conclusitionType = conclusitionType;
    }

    public String getConclusitionUserId() {
        return conclusitionUserId;
    }

    public void setConclusitionUserId(String conclusitionUserId) {
        this.conclusitionUserId = conclusitionUserId;
    }

    /**
     * A static method, so it hides the method of the same name in ApiBaseEntity rather than
     * overriding it. The result depends on the type the call is made through, although both return
     * 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /** 服务端时间 */
    private String serverPostTime;
    /** 头像文件名 */
    private String userIconName;
    /** 早餐收藏 */
    private List<ApiUserCollectionEntity> breakfastCollectionEntityList;
    /** 午餐收藏 */
    private List<ApiUserCollectionEntity> lunchCollectionEntityList;
    /** 晚餐收藏 */
    private List<ApiUserCollectionEntity> sleepCollectionEntityList;
    /** 运动收藏 */
    private List<ApiUserCollectionEntity> sportCollectionEntityList;

    /**
     * The value is whatever the caller sets; nothing here reads a clock.
     */
    public String getServerPostTime() {
        return serverPostTime;
    }

    public void setServerPostTime(String serverPostTime) {
        this.serverPostTime = serverPostTime;
    }

    public String getUserIconName() {
        return userIconName;
    }

    public void setUserIconName(String userIconName) {
        this.userIconName = userIconName;
    }

    /**
     * Each of the four collection lists has its own getter and setter pair. Setting one list
     * leaves the other three unchanged.
     */
    public List<ApiUserCollectionEntity> getBreakfastCollectionEntityList() {
        return breakfastCollectionEntityList;
    }

    public void setBreakfastCollectionEntityList(List<ApiUserCollectionEntity> breakfastCollectionEntityList) {
        this.breakfastCollectionEntityList = breakfastCollectionEntityList;
    }

    public List<ApiUserCollectionEntity> getLunchCollectionEntityList() {
        return lunchCollectionEntityList;
    }

    public void setLunchCollectionEntityList(List<ApiUserCollectionEntity> lunchCollectionEntityList) {
        this.lunchCollectionEntityList = lunchCollectionEntityList;
    }

    public List<ApiUserCollectionEntity> getSleepCollectionEntityList() {
        return sleepCollectionEntityList;
    }

    public void setSleepCollectionEntityList(List<ApiUserCollectionEntity> sleepCollectionEntityList) {
        this.sleepCollectionEntityList = sleepCollectionEntityList;
    }

    public List<ApiUserCollectionEntity> getSportCollectionEntityList() {
        return sportCollectionEntityList;
    }

    /**
     * Stores the given list as is, null included; no copy is made and no element is checked.
     */
    public void setSportCollectionEntityList(List<ApiUserCollectionEntity> sportCollectionEntityList) {
        this.sportCollectionEntityList = sportCollectionEntityList;
    }
}
