/*
 * Serializable request body for adding a food or sport item, giving its type, display name and two
 * image file names. The field comments show the icon name built from the display name plus .png,
 * and the description name plus _a.png. Nothing here builds or checks them, so keeping the three
 * names consistent rests with whoever fills the fields.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiFoodOrSportAddEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The type is free text; no set of allowed values is enforced here.
     */
    private String foodOrSportType; //添加饮食或运动类型
    private String foodOrSportName; //饮食或运动的名称 例如 炒胡萝卜苗（鲜）
    private String foodOrSportIconName; //饮食或运动类型的图标 例如 炒胡萝卜苗（鲜）.png
    private String foodOrSportDescriptionName; //饮食或运动类型的照片 例如 炒胡萝卜苗（鲜）_a.png

    public String getFoodOrSportType() {
        return foodOrSportType;
    }

    public void setFoodOrSportType(String foodOrSportType) {
        this.foodOrSportType = foodOrSportType;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getFoodOrSportName() {
        return foodOrSportName;
    }

    public void setFoodOrSportName(String foodOrSportName) {
        this.foodOrSportName = foodOrSportName;
    }

    public String getFoodOrSportIconName() {
        return foodOrSportIconName;
    }

    public void setFoodOrSportIconName(String foodOrSportIconName) {
        this.foodOrSportIconName = foodOrSportIconName;
    }

    public String getFoodOrSportDescriptionName() {
        return foodOrSportDescriptionName;
    }

    public void setFoodOrSportDescriptionName(String foodOrSportDescriptionName) {
        this.foodOrSportDescriptionName = foodOrSportDescriptionName;
    }
}
