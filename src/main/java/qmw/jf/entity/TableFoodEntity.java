/*
 * Maps a row of t_food to public String fields, one per nutrient or bookkeeping column, with each
 * @Column named the same as its field. Every value is held as a String, numeric ones included, so
 * arithmetic such as summing energy or foodKcal needs parsing and handling of null or non-numeric
 * text. The class extends Model, implements Serializable and defines no methods. foodTypeId has
 * the same name as the key field of TableFoodTypeEntity. The five ...Status fields match those in
 * the collection, plan and survey entities.
 */
package qmw.jf.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/*
  食物表
 */
@Table(name = "t_food")
public class TableFoodEntity extends Model implements Serializable {
    @Column(name = "foodId")
    public String foodId;// 食物标识
    @Column(name = "foodName")
    public String foodName;// 食物名称
    /**
     * status and isDelete are separate columns, and this class does not tie them together. Code
     * that filters out deleted foods must choose which one it reads.
     */
    @Column(name = "status")
    public String status;// 状态（1表示正常，0表示删除）
    @Column(name = "foodIcon")
    public String foodIcon;// 食物图标
    @Column(name = "carbohydrate")
    public String carbohydrate;// 碳水化合物
    /**
     * energy and foodKcal are separate columns, and nothing in this class keeps them consistent.
     */
    @Column(name = "energy")
    public String energy;// 能量
    @Column(name = "cholesterol")
    public String cholesterol;// 胆固醇
    @Column(name = "fat")
    public String fat;// 脂肪
    @Column(name = "dietaryFiber")
    public String dietaryFiber;// 膳食纤维
    @Column(name = "postUserId")
    public String postUserId;//发布用户
    @Column(name = "postTime")
    public String postTime;//发布时间
    @Column(name = "modifyUserId")
    public String modifyUserId;//修改用户
    @Column(name = "modifyTime")
    public String modifyTime;//修改时间
    @Column(name = "isDelete")
    public String isDelete;//状态
    @Column(name = "sugar")
    public String sugar;//糖
    @Column(name = "exclusiveKey")
    public String exclusiveKey;//唯一标识
    @Column(name = "foodTypeId")
    public String foodTypeId;//食物类型
    /**
     * Several nutrients have a pair of fields: vitaminA and vitaminAValue, vitaminC and
     * vitaminCValue, calcium and calciumValue, and cutter and cutterValue. Each field of a pair
     * maps to its own column, and nothing here keeps the two in step, so an update to one may need
     * the other too.
     */
    @Column(name = "vitaminA")
    public String vitaminA;// 维生素A
    @Column(name = "vitaminAValue")
    public String vitaminAValue;// 维生素A
    @Column(name = "vitaminC")
    public String vitaminC;// 维生素C
    @Column(name = "vitaminCValue")
    public String vitaminCValue;// 维生素C
    @Column(name = "vitaminE")
    public String vitaminE;// 维生素E
    @Column(name = "vitaminD")
    public String vitaminD;// 维生素D
    @Column(name = "vitaminK")
    public String vitaminK;// 维生素K
    /**
     * Parsing example for any numeric field: Double.parseDouble("55") gives 55.0. The same call on
     * a null field throws NullPointerException, and on text like "abc" it throws
     * NumberFormatException.
     */
    @Column(name = "glycemic")
    public String glycemic;// 血糖 升糖指数
    @Column(name = "totalfat")
    public String totalfat;// 总脂肪
    @Column(name = "cobalamin")
    public String cobalamin;// 维生素B12
    @Column(name = "saturatedfat")
    public String saturatedfat;// 饱和脂肪
    @Column(name = "monounsaturated")
    public String monounsaturated;// 单一不饱和脂肪
    @Column(name = "supplysize")
    public String supplysize;// 供应大小
    @Column(name = "polyunsaturated")
    public String polyunsaturated;// 多元不饱和脂肪
    @Column(name = "transfat")
    public String transfat;// 反式脂肪
    @Column(name = "sodium")
    public String sodium;// 钠
    @Column(name = "calcium")
    public String calcium;// 钙
    @Column(name = "calciumValue")
    public String calciumValue;// 钙
    @Column(name = "fluorine")
    public String fluorine;// 氟
    @Column(name = "copper")
    public String copper;// 铜
    @Column(name = "lactochrome")
    public String lactochrome;// 乳糖
    @Column(name = "niacin")
    public String niacin;// 烟酸
    @Column(name = "flow")
    public String flow;// 叶酸
    @Column(name = "vitaminBSex")
    public String vitaminBSex;// 维生素B1
    @Column(name = "thiamine")
    public String thiamine;// 维生素B6
    @Column(name = "pantothenic")
    public String pantothenic;// 泛酸
    @Column(name = "folvite")
    public String folvite;// 维生素B9
    @Column(name = "zinc")
    public String zinc;// 锌
    @Column(name = "manganese")
    public String manganese;// 锰
    @Column(name = "iodine")
    public String iodine;// 碘
    @Column(name = "molybdenum")
    public String molybdenum;// 钼
    @Column(name = "magnesium")
    public String magnesium;// 镁
    @Column(name = "chromium")
    public String chromium;// 铬
    @Column(name = "selenium")
    public String selenium;// 硒
    @Column(name = "biotin")
    public String biotin;// 生物素
    @Column(name = "choline")
    public String choline;// 胆碱
    @Column(name = "potassium")
    public String potassium;// 钾
    @Column(name = "phosphorus")
    public String phosphorus;// 磷
    @Column(name = "proteide")
    public String proteide;// 蛋白质
    @Column(name = "spare")
    public String spare;//备用字段
    @Column(name = "spareTwo")
    public String spareTwo;//备用字段
    @Column(name = "spareThree")
    public String spareThree;//备用字段
    @Column(name = "spareFour")
    public String spareFour;//备用字段
    @Column(name = "spareFive")
    public String spareFive;//备用字段
    @Column(name = "foodKcal")
    public String foodKcal;//食物的卡路里
    /**
     * The status codes are Strings, so compare with "1".equals(fatStatus) rather than ==. The ==
     * operator tests object identity and can fail for equal text.
     */
    @Column(name = "fatStatus")
    public String fatStatus; // 食物表的脂肪状态 1 多 2少 3正常
    @Column(name = "proteideStatus")
    public String proteideStatus; // 食物表的蛋白质状态
    @Column(name = "cholesterolStatus")
    public String cholesterolStatus; // 胆固醇
    @Column(name = "carbohydrateStatus")
    public String carbohydrateStatus; // 碳水
    @Column(name = "dietaryfiberStatus")
    public String dietaryfiberStatus; // 膳食纤维
    @Column(name = "cutter")
    public String cutter;
    @Column(name = "cutterValue")
    public String cutterValue;
}
