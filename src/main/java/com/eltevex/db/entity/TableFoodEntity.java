/*
 * Maps one row of the t_food table: a food's identity, category, calories and a long set of
 * nutrient amounts, plus its ordering, deletion flag and upload and edit bookkeeping. Every column
 * is a String bound by name through its Column annotation, so amounts such as foodKcal or fat
 * arrive as text and must be parsed, for example "52" to 52, before any arithmetic. An unset field
 * stays null. Several nutrients have a companion Status column, and vitamin A, vitamin C and
 * calcium each have a separate unit column, so for those three the amount alone does not give its
 * unit.
 */
package com.eltevex.db.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * The table name equals QMWDeitCommonConstant.DBName.USER_TABLE_FOOD, and
 * DBUrl.USER_TABLE_FOOD_URL names the matching t_food.sql file. TableSportEntity uses the same
 * layout for sports, sharing exclusiveKey, the icon, status, isDelete, the four post and modify
 * columns and the spare columns. The status and isDelete columns hold their codes as text, so a
 * check compares strings such as "1" rather than numbers.
 */
@Table(name = "t_food")
public class TableFoodEntity extends Model implements Serializable {

	/**
	 * The identifier is fixed so serialized objects keep the same stream version when fields are
	 * added or removed; without it the JVM derives one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 食物ID **/
	@Column(name = "foodId")
	public String foodId;
	
	/** 食物名称 **/
	@Column(name = "foodName")
	public String foodName; 
	
	/** 所属分类ID **/
	@Column(name = "foodTypeId")
	public String foodTypeId;
	
	/** 食物Kcal **/
	@Column(name = "foodKcal")
	public String foodKcal;
	
	/** 可食部分 **/
	@Column(name = "cutter")
	public String cutter;
	
	/** 能量 **/
	@Column(name = "energy")
	public String energy;
	
	/** 蛋白质 **/
	@Column(name = "proteide")
	public String proteide;
	
	/** 蛋白质状态 **/
	@Column(name = "proteideStatus")
	public String proteideStatus;

	/** 脂肪 **/
	@Column(name = "fat")
	public String fat;
	
	/** 脂肪状态 **/
	@Column(name = "fatStatus")
	public String fatStatus;
	
	/** 碳水化合物 **/
	@Column(name = "carbohydrate")
	public String carbohydrate;
	
	/** 碳水化合物状态  **/
	@Column(name = "carbohydrateStatus")
	public String carbohydrateStatus;
	
	/** 膳食纤维 **/
	@Column(name = "dietaryFiber")
	public String dietaryFiber;
	
	/** 膳食纤维状态  **/
	@Column(name = "dietaryfiberStatus")
	public String dietaryfiberStatus;
	
	/** 胆固醇 **/
	@Column(name = "cholesterol")
	public String cholesterol;

	/** 胆固醇状态 **/
	@Column(name = "cholesterolStatus")
	public String cholesterolStatus;

	/** 烟酸 **/
	@Column(name = "niacin")
	public String niacin;
	
	/** 硫胺素 **/
	@Column(name = "thiamine")
	public String thiamine;
	
	/** 核黄素 **/
	@Column(name = "lactochrome")
	public String lactochrome;
	
	/** 维生素A **/
	@Column(name = "vitaminA")
	public String vitaminA;
	
	/** 维生素A单位  **/
	@Column(name = "vitaminAValue")
	public String vitaminAValue;
	
	/** 维生素E **/
	@Column(name = "vitaminE")
	public String vitaminE;
	
	/** 维生素C **/
	@Column(name = "vitaminC")
	public String vitaminC;
	
	/** 维生素C单位 **/
	@Column(name = "vitaminCValue")
	public String vitaminCValue;
	
	/** 钾 **/
	@Column(name = "potassium")
	public String potassium;
	
	/** 钠 **/
	@Column(name = "sodium")
	public String sodium;
	
	/** 钙 **/
	@Column(name = "calcium")
	public String calcium;
	
	/** 钙单位 **/
	@Column(name = "calciumValue")
	public String calciumValue;
	
	/** 镁 **/
	@Column(name = "magnesium")
	public String magnesium;
	
	/** 铁 **/
	@Column(name = "flow")
	public String flow;
	
	/** 锌 **/
	@Column(name = "zinc")
	public String zinc;
	
	/** 硒 **/
	@Column(name = "selenium")
	public String selenium;
	
	/** 铜 **/
	@Column(name = "copper")
	public String copper;
	
	/** 糖分 **/
	@Column(name = "sugar")
	public String sugar;
	
	/** 泛酸 **/
	@Column(name = "pantothenic")
	public String pantothenic;
	
	/** 维生素B6 **/
	@Column(name = "vitaminBSex")
	public String vitaminBSex;
	
	/** 叶酸 **/
	@Column(name = "folvite")
	public String folvite;
	
	/** 胆碱 **/
	@Column(name = "choline")
	public String choline;
	
	/** 钴胺素 **/
	@Column(name = "cobalamin")
	public String cobalamin;
	
	/** 维生素K **/
	@Column(name = "vitaminK")
	public String vitaminK;
	
	/** 生物素 **/
	@Column(name = "biotin")
	public String biotin;
	
	/** 血糖生成指数 **/
	@Column(name = "glycemic")
	public String glycemic;
	
	/** 氟 **/
	@Column(name = "fluorine")
	public String fluorine;
	
	/** 碘 **/
	@Column(name = "iodine")
	public String iodine;
	
	/** 总脂肪 **/
	@Column(name = "totalfat")
	public String totalfat;
	
	/** 反式脂肪酸 **/
	@Column(name = "transfat")
	public String transfat;
	
	/** 单不饱和脂肪酸 **/
	@Column(name = "monounsaturated")
	public String monounsaturated;
	
	/** 饱和脂肪酸 **/
	@Column(name = "saturatedfat")
	public String saturatedfat;
	
	/** 多不饱和脂肪酸 **/
	@Column(name = "polyunsaturated")
	public String polyunsaturated;
	
	/** 锰 **/
	@Column(name = "manganese")
	public String manganese;
	
	/** 磷 **/
	@Column(name = "phosphorus")
	public String phosphorus;
	
	/** 供应份量 **/
	@Column(name = "supplysize")
	public String supplysize;
	
	/** 钼 **/
	@Column(name = "molybdenum")
	public String molybdenum;
	
	/** 铬 **/
	@Column(name = "chromium")
	public String chromium;

	/** 数据临时保留字段**/
	@Column(name = "spare")
	public String spare;
	
	/** 数据临时保留字段**/
	@Column(name = "spareTwo")
	public String spareTwo;
	
	/** 数据临时保留字段**/
	@Column(name = "spareThree")
	public String spareThree;
	
	/** 数据临时保留字段**/
	@Column(name = "spareFour")
	public String spareFour;
	
	/** 数据临时保留字段**/
	@Column(name = "spareFive")
	public String spareFive;
	
	/** 食物所属类型**/
	@Column(name = "exclusiveKey")
	public String exclusiveKey;
	
	/** 食物图标 **/
	@Column(name = "foodIcon")
	public String foodIcon; 
	
	
	/** 食物排序，1、常吃；2、喜欢；3、全部；4、不吃**/
	@Column(name = "status")
	public String status;
	
	/** 是否删除 1-删除 2-不删除**/
	@Column(name = "isDelete")
	public String isDelete;
	
	/** 上传用户**/
	@Column(name = "postUserId")
	public String postUserId;
	
	/** 上传时间**/
	@Column(name = "postTime")
	public String postTime;
	
	/** 修改用户**/
	@Column(name = "modifyUserId")
	public String modifyUserId;
	
	/** 最后修改时间**/
	@Column(name = "modifyTime")
	public String modifyTime;
	
}
