/*
 * Maps a row of health_survey to String fields, each @Column named like its field, recording one
 * food or sport entry for a user on a day. Per the comments, surveyMeasure separates food from
 * sport and surveyType narrows the entry to a meal slot or sport. The id, name, icon and
 * surveyKcal fields then refer to whichever kind the row holds. It also carries the five nutrient
 * status fields shared with the food, collection and plan entities, plus the synchronization
 * flags.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  摄入盘点表
 */
@Table(name = "health_survey")
public class TableSurveyEntity extends Model implements Serializable {
    /**
     * foodOrSportKcal and surveyKcal are separate columns, and nothing here keeps them equal.
     */
    @Column(name = "foodOrSportKcal")
    public String foodOrSportKcal;// 食物或者运动卡路里
    @Column(name = "surveyDate")
    public String surveyDate;// 时间
    @Column(name = "surveyDay")
    public String surveyDay;// 哪一天 所有上传的时候以时分秒来计算的
    /**
     * Both codes are Strings, so compare with "5".equals(surveyType) rather than ==, which tests
     * identity.
     */
    @Column(name = "surveyType")
    public String surveyType; // 1早餐；2午餐；3晚餐4加餐；5运动
    @Column(name = "surveyMeasure")
    public String surveyMeasure;// 标签分类：1=饮食；2=运动
    @Column(name = "surveyFoodSportId")
    public String surveyFoodSportId;// 食物ID
    @Column(name = "surveyUserId")
    public String surveyUserId;// 用户ID
    @Column(name = "surveryFoodSportIcon")
    public String surveryFoodSportIcon; // 食物图片
    @Column(name = "surveyFoodSportName")
    public String surveyFoodSportName; // 食物名称
    @Column(name = "surveyKcal")
    public String surveyKcal; // 食物对应的卡路里
    @Column(name = "surveyTimer")
    public String surveyTimer; // 存储器录入时间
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
    /**
     * A null flag is not equal to "0", so code that picks out unsynchronized rows must decide how
     * to treat null.
     */
    @Column(name = "isSynchronization")
    public String isSynchronization;// 是否同步（0,默认未同步；1已同步）
    @Column(name = "synchronizationDate")
    public String synchronizationDate;// 同步时间
    @Column(name = "spareFour")
    public String spareFour;//备用字段
    @Column(name = "spareFive")
    public String spareFive;//备用字段
}
