/*
 * Serializable link between one food and one measurement unit. It holds the food id, the unit
 * table id, the unit's icon and name, the size value from the detail table and a soft-delete flag.
 * All fields are plain strings with getters and setters, and nothing here validates them.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

public class ApiMonetaryunitFoodEntity extends ApiBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the text "0" or "1"; per its comment, the food's original unit may not be deleted, a
     * rule nothing in this class enforces.
     */
    private String isDelete; //是否已删除(0:未删除,1:已删除)  且原始食物计量单位那里不能删除
    private String monetaryUnitId; //计量单位表ID
    private String monetaryUnitIcon; //计量单位显示icon名
    /**
     * The size is text with the unit inside, as in the 4ml example, so arithmetic needs the number
     * split from the unit first.
     */
    private String monetarySize; //对应明细表值(4ml等等)
    private String monetaryUnitName; //对应计量单位的名称(瓶,个等等)
    /**
     * Only the food id is stored, not the food's name, so showing a name needs a separate lookup
     * by this id.
     */
    private String foodId; //食物基础表ID  这里不写食物上面的名字是因为这样可以跟另一个合并使用
    public String getIsDelete() {
        return isDelete;
    }
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
    public String getMonetaryUnitId() {
        return monetaryUnitId;
    }
    public void setMonetaryUnitId(String monetaryUnitId) {
        this.monetaryUnitId = monetaryUnitId;
    }
    public String getMonetaryUnitIcon() {
        return monetaryUnitIcon;
    }
    public void setMonetaryUnitIcon(String monetaryUnitIcon) {
        this.monetaryUnitIcon = monetaryUnitIcon;
    }
    public String getMonetarySize() {
        return monetarySize;
    }
    public void setMonetarySize(String monetarySize) {
        this.monetarySize = monetarySize;
    }
    public String getMonetaryUnitName() {
        return monetaryUnitName;
    }
    public void setMonetaryUnitName(String monetaryUnitName) {
        this.monetaryUnitName = monetaryUnitName;
    }
    public String getFoodId() {
        return foodId;
    }
    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
