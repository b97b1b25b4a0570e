/*
 * Data holder for one circle record: its id, icon, name and type, the city it belongs to by id and
 * name, a soft-delete flag and a spare column. Every field is a string with a plain getter and
 * setter. Flags such as isDelete therefore travel as the text "0" or "1", not as numbers or
 * booleans.
 */
package com.eltevex.health.api.entity;

public class ApiCircleEntity extends ApiBaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The spare column has no behaviour here; any meaning comes from the code that fills it.
     */
    private String s_spare; //表中备用字段  这个暂时先只用来做全代码更改检测使用
    private String cityId; //城市Id号码
    /**
     * Compared as text, so testing for deletion means matching the string "1"; null matches
     * neither state.
     */
    private String isDelete; //是否已删除(0:未删除,1:已删除)
    private String circleId; //圈子Id
    private String circleIcon; //圈子图标
    private String circleName; //圈子名称
    private String cityName; //城市名称
    private String circleType;  //圈子类型

    public String getS_spare() {
        return s_spare;
    }

    public void setS_spare(String s_spare) {
        this.s_spare = s_spare;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleIcon() {
        return circleIcon;
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    /**
     * Returns the fixed version 1 shared by every instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
