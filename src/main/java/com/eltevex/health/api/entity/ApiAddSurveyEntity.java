/*
 * Serializable payload for saving a survey. It carries a day string, a phone post time, the day's
 * nutrition and sport records as lists of nourishing and sport-result entities, and four
 * user-collection lists split into breakfast, lunch, dinner and sport. The class holds state only,
 * and each field is read and replaced whole through its getter and setter. Lists are stored and
 * returned by reference, so mutating a returned list changes this object.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

public class ApiAddSurveyEntity extends ApiBaseEntity implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible across recompiles; change it only when the
     * field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Day and post time are plain strings with no format check here, so parsing belongs to whoever
     * reads them.
     */
    private String day;
    private String phonePostTime;
    /**
     * Both record lists start null, so a survey with no entries shows up as null unless a caller
     * sets an empty list.
     */
    private List<ApiNourishingEntity> surveryNouringEntities; //拿出今日末端用户调查营养摄入
    private List<ApiSportResultEntity> surveySportEntities; //拿出今日末端用户调查运动信息

    public String getDay() {
        return day;
    }
    public void setDay(String day) {
        this.day = day;
    }
    public String getPhonePostTime() {
        return phonePostTime;
    }
    public void setPhonePostTime(String phonePostTime) {
        this.phonePostTime = phonePostTime;
    }
    public List<ApiNourishingEntity> getSurveryNouringEntities() {
        return surveryNouringEntities;
    }
    public void setSurveryNouringEntities(List<ApiNourishingEntity> surveryNouringEntities) {
        this.surveryNouringEntities = surveryNouringEntities;
    }
    public List<ApiSportResultEntity> getSurveySportEntities() {
        return surveySportEntities;
    }
    public void setSurveySportEntities(List<ApiSportResultEntity> surveySportEntities) {
        this.surveySportEntities = surveySportEntities;
    }
    /**
     * Static accessor for the serialization version; it returns the constant 1 whatever instance
     * exists.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /** 早餐收藏 */
    private List<ApiUserCollectionEntity> breakfastCollectionEntityList;
    /** 午餐收藏 */
    private List<ApiUserCollectionEntity> lunchCollectionEntityList;
    /** 晚餐收藏 */
    private List<ApiUserCollectionEntity> sleepCollectionEntityList;
    /** 运动收藏 */
    private List<ApiUserCollectionEntity> sportCollectionEntityList;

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

    /**
     * Returns the list that the field comment labels as dinner collections.
     */
    public List<ApiUserCollectionEntity> getSleepCollectionEntityList() {
        return sleepCollectionEntityList;
    }

    public void setSleepCollectionEntityList(List<ApiUserCollectionEntity> sleepCollectionEntityList) {
        this.sleepCollectionEntityList = sleepCollectionEntityList;
    }

    public List<ApiUserCollectionEntity> getSportCollectionEntityList() {
        return sportCollectionEntityList;
    }

    public void setSportCollectionEntityList(List<ApiUserCollectionEntity> sportCollectionEntityList) {
        this.sportCollectionEntityList = sportCollectionEntityList;
    }
}
