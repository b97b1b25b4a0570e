/*
 * Maps one row of the t_usercollection table to public String fields, and each @Column name is the
 * same as its field name. The class extends the ORM's Model, implements Serializable and defines
 * no methods or constructors, so callers fill and read the fields directly. One row can hold
 * either a food or a sport, and collectionType tells which; the id, name, icon and weight fields
 * serve both kinds.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  收藏表
 */
@Table(name = "t_usercollection")
public class TableCollectionEntity extends Model implements Serializable {
    @Column(name = "userCollectionId")
    public String userCollectionId;//收藏编号标识
    @Column(name = "collectionUserId")
    public String collectionUserId;//用户编号标识
    @Column(name = "collectionCode")
    public String collectionCode;
    /**
     * The meaning of this id depends on collectionType, because one column holds ids of either
     * kind.
     */
    @Column(name = "collectionFoodOrSportId")
    public String collectionFoodOrSportId;// 收藏表食物或者运动发过来的id 帮助服务端
    @Column(name = "collectionFoodNameOrSportName")
    public String collectionFoodNameOrSportName;// 收藏的名称
    @Column(name = "collectionFoodNameOrSportIcon")
    public String collectionFoodNameOrSportIcon;// 收藏的食物或者运动的icon
    @Column(name = "foodOrSportWegiht")
    public String foodOrSportWegiht;// 收藏的食物或者运动的卡路里
    @Column(name = "collectionType")
    public String collectionType; // 收藏类型，1，饮食；2运动
    /**
     * The five nutrient status fields use the same field and column names as in TableFoodEntity,
     * TableDoPlanyEntity and TableSurveyEntity. Their codes are Strings, so compare with
     * "1".equals(fatStatus); a null field then gives false instead of throwing.
     */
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
    @Column(name = "spare")
    public String spare;//备用字段
    @Column(name = "spareTwo")
    public String spareTwo;//备用字段
    @Column(name = "spareThree")
    public String spareThree;//备用字段
    /**
     * This flag is stored as text, so a check must compare Strings such as "0" or "1". A null
     * field is not equal to "0".
     */
    @Column(name = "isSynchronization")
    public String isSynchronization;// 是否同步（0,默认未同步；1已同步）
    @Column(name = "synchronizationDate")
    public String synchronizationDate;// 同步时间
}
