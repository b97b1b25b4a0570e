/*
 * Maps a row of health_plan to public String fields, each column named the same as its field.
 * Besides plan identity, timing and content, it carries the five nutrient status fields that also
 * appear in TableFoodEntity, TableCollectionEntity and TableSurveyEntity. Like the other entities
 * it extends Model, is Serializable and has no methods.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
* 计划表
* */
@Table(name = "health_plan")
public class TableDoPlanyEntity extends Model implements Serializable {
    @Column(name = "userPlanId")
    public String userPlanId;//健康计划标识
    @Column(name = "userId")
    public String userId;//用户标识
    @Column(name = "foodId")
    public String foodId;//互动主食标识
    @Column(name = "planeType")
    public String planeType;//计划类型
    @Column(name = "question")
    public String question;//计划问题
    /**
     * startTime and endTime are Strings, so any ordering or duration check must parse them first.
     * Comparing the raw text only orders them correctly if the format happens to sort lexically.
     */
    @Column(name = "startTime")
    public String startTime;//开始时间
    @Column(name = "endTime")
    public String endTime;//结束时间
    @Column(name = "content")
    public String content;//对应计划内容
    /**
     * This total is text, so it must be parsed before any arithmetic. For example, "300" + "200"
     * concatenates to "300200", while parsing both gives 500.
     */
    @Column(name = "allKcal")
    public String allKcal;//总卡路里
    @Column(name = "icon")
    public String icon;//icon
    @Column(name = "lastTime")
    public String lastTime;//中间用，隔开持续时间；解析取出的方
    /**
     * Held as a String, like every field here. Integer.parseInt or Double.parseDouble throws on
     * null or non-numeric text, so callers must check for that before parsing.
     */
    @Column(name = "weight")
    public String weight;//计划体重
    @Column(name = "spare")
    public String spare;//备用字段
    @Column(name = "spareFive")
    public String spareFive;//备用字段
    @Column(name = "spaerSix")
    public String spaerSix;//备用字段
    @Column(name = "spaerSeven")
    public String spaerSeven;//备用字段
    @Column(name = "spareEight")
    public String spareEight;//备用字段
    @Column(name = "spareThree")
    public String spareThree;//训练完成需要多久
    @Column(name = "isSynchronization")
    public String isSynchronization;
    @Column(name = "synchronizationDate")
    public String synchronizationDate;
    @Column(name = "fatStatus")
    public String fatStatus; // 收藏表的脂肪状态 1 多 2少 3正常
    @Column(name = "proteideStatus")
    public String proteideStatus; // 收藏表的蛋白质状态
    @Column(name = "cholesterolStatus")
    public String cholesterolStatus; // 胆固醇
    @Column(name = "carbohydrateStatus")
    public String carbohydrateStatus; // 碳水
    @Column(name = "dietaryfiberStatus")
    public String dietaryfiberStatus; // 膳食纤维
}
