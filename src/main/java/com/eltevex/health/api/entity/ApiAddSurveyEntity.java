package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

public class ApiAddSurveyEntity extends ApiBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String day;
    private String phonePostTime;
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
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
