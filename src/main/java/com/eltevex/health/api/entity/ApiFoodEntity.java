/*
 * Holds one food record: its name, type, icon and a long set of nutrient amounts, along with
 * per-nutrient status fields, spare fields, a delete flag, the posting user and two timestamps. It
 * has only getters and setters and inherits the paging, sort and error fields from ApiBaseEntity.
 * The units appear only in the field comments, and no code ties one field to another, so each
 * value is whatever the caller set.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;

/**
 * 　　* @description:食物营养成分表
 *
 */
public class ApiFoodEntity extends ApiBaseEntity implements Serializable{

	/**
	 * Fixed at 1 so that serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every attribute is a String. Numeric amounts therefore arrive as text, and any parsing,
	 * rounding or unit conversion must happen outside this class; an unset field is null.
	 */
	private String foodId;//食物编号
	private String foodName;//食物名称
	private String foodTypeId;//食物类型
	private String foodIcon;//食物图片
	/**
	 * foodKcal and energy are separate fields with no link between them here, so setting one
	 * leaves the other unchanged.
	 */
	private String foodKcal;//食物千卡路里
	private String proteide;//蛋白质;g
	private String fat;//脂肪;g
	private String carbohydrate;//碳水化合物g
	private String calcium;//钙;mg
	/**
	 * cutter, niacin and cutterValue carry the same label in their comments but are three
	 * independent fields, each with its own accessor pair.
	 */
	private String cutter;//烟酸
	private String thiamine;//硫胺素;mg
	private String lactochrome;//核黄素
	private String dietaryFiber;//膳食纤维;mg
	private String cholesterol;//胆固醇;mg
    private String magnesium;//镁;mg
    private String phosphorus;//磷;mg
    private String potassium;//钾;mg
    private String niacin;//烟酸;mg
    /**
     * cobalamin, cutter, lactochrome and pantothenic have no unit in their comments. The units
     * noted elsewhere are not enforced either.
     */
    private String cobalamin;//维生素B12
    private String flow;//水;g
    private String energy;//能量;kcal
    /**
     * totalfat is independent of fat. The saturated, mono, poly and trans values are neither
     * summed nor checked against it.
     */
    private String totalfat;//总脂肪
    private String saturatedfat;//饱和脂肪
    private String monounsaturated;//单不饱和脂肪
    private String polyunsaturated;//多不饱和脂肪
    private String transfat;//反式脂肪
	private String sodium;//钠;mg
	private String sugar;//糖分;mg
	/**
	 * vitaminAValue, vitaminCValue and calciumValue are separate from vitaminA, vitaminC and
	 * calcium. vitaminA is noted in ug while vitaminAValue is noted in mg, so moving a number
	 * between them needs a factor of 1000; for example, 0.9 mg is 900 ug.
	 */
	private String vitaminAValue;//维生素A;mg
	private String vitaminCValue;//维生素C;mg
	private String cutterValue;//烟酸;mg
	private String calciumValue;//钙;mg
	/**
	 * The serving count is text, and no default is applied when it is null.
	 */
	private String supplysize;//供应量份数
	private String chromium;//铬;ug
	private String copper;//铜;ug
	private String fluorine;//氟;ug
	private String iodine;//碘;ug
	private String manganese;//锰;ug
	private String molybdenum;//钼;ug
	private String selenium;//硒;ug
	private String zinc;//锌;mg
	private String vitaminA;//维生素A;ug
	private String vitaminC;//维生素C;mg
	private String vitaminD;//维生素D;ug
	private String vitaminE;//维生素E;mg
	private String vitaminK;//维生素K;ug
	private String vitaminBSex;//维生素B6;ug
	private String folvite;//叶酸;ug
	private String pantothenic;//泛酸
	private String biotin;//生物素;ug
	private String choline;//胆碱;mg
    /**
     * The glycemic value is stored as given, with no range check.
     */
    private String glycemic;//升糖指数
	/**
	 * These five status fields are set from outside. No method here derives them from the
	 * proteide, carbohydrate, fat, dietaryFiber or cholesterol amounts.
	 */
	private String proteideStatus;//蛋白质状态
    private String carbohydrateStatus;//碳水化合物状态
    private String fatStatus;//脂肪状态
    private String dietaryfiberStatus;//膳食纤维状态
    private String cholesterolStatus;//胆固醇状态
	/**
	 * status and the two spare fields are free strings whose meaning is not fixed by this class.
	 */
	private String status;//状态
	private String spare;//备用
	private String spareTwo;//备用
	/**
	 * The delete flag is a String, and its allowed values are not checked here.
	 */
	private String isDelete;
	private String postUserId;//发布人ID
    /**
     * Both timestamps are plain strings. No setter updates modifyTime automatically, so callers
     * must set it themselves on a change.
     */
    private String modifyTime;
    private String postTime;//发布时间

    /**
     * The accessors are not in field order, but each pair only reads or writes the field of the
     * same name.
     */
    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getCarbohydrateStatus() {
        return carbohydrateStatus;
    }

    public void setCarbohydrateStatus(String carbohydrateStatus) {
        this.carbohydrateStatus = carbohydrateStatus;
    }

    public String getFatStatus() {
        return fatStatus;
    }

    public void setFatStatus(String fatStatus) {
        this.fatStatus = fatStatus;
    }

    public String getProteideStatus() {
        return proteideStatus;
    }

    public void setProteideStatus(String proteideStatus) {
        this.proteideStatus = proteideStatus;
    }

    public String getDietaryfiberStatus() {
        return dietaryfiberStatus;
    }

    public void setDietaryfiberStatus(String dietaryfiberStatus) {
        this.dietaryfiberStatus = dietaryfiberStatus;
    }

    public String getCholesterolStatus() {
        return cholesterolStatus;
    }

    public void setCholesterolStatus(String cholesterolStatus) {
        this.cholesterolStatus = cholesterolStatus;
    }

    /**
     * This static method returns this class's constant and hides the one in ApiBaseEntity.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public String getFoodTypeId() {
		return foodTypeId;
	}

	public void setFoodTypeId(String foodTypeId) {
		this.foodTypeId = foodTypeId;
	}

	public String getFoodIcon() {
		return foodIcon;
	}

	public void setFoodIcon(String foodIcon) {
		this.foodIcon = foodIcon;
	}

	public String getFoodKcal() {
		return foodKcal;
	}

	/**
	 * Stores the text as given. A value such as "52.5" and a non-numeric string are accepted
	 * alike.
	 */
	public void setFoodKcal(String foodKcal) {
		this.foodKcal = foodKcal;
	}

	public String getProteide() {
		return proteide;
	}

	public void setProteide(String proteide) {
		this.proteide = proteide;
	}

	public String getFat() {
		return fat;
	}

	public void setFat(String fat) {
		this.fat = fat;
	}

	public String getCarbohydrate() {
		return carbohydrate;
	}

	public void setCarbohydrate(String carbohydrate) {
		this.carbohydrate = carbohydrate;
	}

	public String getCalcium() {
		return calcium;
	}

	public void setCalcium(String calcium) {
		this.calcium = calcium;
	}

	public String getCutter() {
		return cutter;
	}

	public void setCutter(String cutter) {
		this.cutter = cutter;
	}

	public String getThiamine() {
		return thiamine;
	}

	public void setThiamine(String thiamine) {
		this.thiamine = thiamine;
	}

	public String getLactochrome() {
		return lactochrome;
	}

	public void setLactochrome(String lactochrome) {
		this.lactochrome = lactochrome;
	}

	public String getDietaryFiber() {
		return dietaryFiber;
	}

	public void setDietaryFiber(String dietaryFiber) {
		this.dietaryFiber = dietaryFiber;
	}

	public String getCholesterol() {
		return cholesterol;
	}

	public void setCholesterol(String cholesterol) {
		this.cholesterol = cholesterol;
	}

	public String getMagnesium() {
		return magnesium;
	}

	public void setMagnesium(String magnesium) {
		this.magnesium = magnesium;
	}

	public String getPhosphorus() {
		return phosphorus;
	}

	public void setPhosphorus(String phosphorus) {
		this.phosphorus = phosphorus;
	}

	public String getPotassium() {
		return potassium;
	}

	public void setPotassium(String potassium) {
		this.potassium = potassium;
	}

	public String getNiacin() {
		return niacin;
	}

	public void setNiacin(String niacin) {
		this.niacin = niacin;
	}

	public String getCobalamin() {
		return cobalamin;
	}

	public void setCobalamin(String cobalamin) {
		this.cobalamin = cobalamin;
	}

	public String getFlow() {
		return flow;
	}

	public void setFlow(String flow) {
		this.flow = flow;
	}

	public String getEnergy() {
		return energy;
	}

	public void setEnergy(String energy) {
		this.energy = energy;
	}

	public String getTotalfat() {
		return totalfat;
	}

	public void setTotalfat(String totalfat) {
		this.totalfat = totalfat;
	}

	public String getSaturatedfat() {
		return saturatedfat;
	}

	public void setSaturatedfat(String saturatedfat) {
		this.saturatedfat = saturatedfat;
	}

	public String getMonounsaturated() {
		return monounsaturated;
	}

	public void setMonounsaturated(String monounsaturated) {
		this.monounsaturated = monounsaturated;
	}

	public String getPolyunsaturated() {
		return polyunsaturated;
	}

	public void setPolyunsaturated(String polyunsaturated) {
		this.polyunsaturated = polyunsaturated;
	}

	public String getTransfat() {
		return transfat;
	}

	public void setTransfat(String transfat) {
		this.transfat = transfat;
	}

	public String getSodium() {
		return sodium;
	}

	public void setSodium(String sodium) {
		this.sodium = sodium;
	}

	public String getSugar() {
		return sugar;
	}

	public void setSugar(String sugar) {
		this.sugar = sugar;
	}

	public String getVitaminAValue() {
		return vitaminAValue;
	}

	public void setVitaminAValue(String vitaminAValue) {
		this.vitaminAValue = vitaminAValue;
	}

	public String getVitaminCValue() {
		return vitaminCValue;
	}

	public void setVitaminCValue(String vitaminCValue) {
		this.vitaminCValue = vitaminCValue;
	}

	public String getCutterValue() {
		return cutterValue;
	}

	public void setCutterValue(String cutterValue) {
		this.cutterValue = cutterValue;
	}

	public String getCalciumValue() {
		return calciumValue;
	}

	public void setCalciumValue(String calciumValue) {
		this.calciumValue = calciumValue;
	}

	public String getSupplysize() {
		return supplysize;
	}

	public void setSupplysize(String supplysize) {
		this.supplysize = supplysize;
	}

	/**
	 * The trace elements are noted in ug except zinc, which is noted in mg. Compare units before
	 * combining these values.
	 */
	public String getChromium() {
		return chromium;
	}

	public void setChromium(String chromium) {
		this.chromium = chromium;
	}

	public String getCopper() {
		return copper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public String getFluorine() {
		return fluorine;
	}

	public void setFluorine(String fluorine) {
		this.fluorine = fluorine;
	}

	public String getIodine() {
		return iodine;
	}

	public void setIodine(String iodine) {
		this.iodine = iodine;
	}

	public String getManganese() {
		return manganese;
	}

	public void setManganese(String manganese) {
		this.manganese = manganese;
	}

	public String getMolybdenum() {
		return molybdenum;
	}

	public void setMolybdenum(String molybdenum) {
		this.molybdenum = molybdenum;
	}

	public String getSelenium() {
		return selenium;
	}

	public void setSelenium(String selenium) {
		this.selenium = selenium;
	}

	public String getZinc() {
		return zinc;
	}

	public void setZinc(String zinc) {
		this.zinc = zinc;
	}

	public String getVitaminA() {
		return vitaminA;
	}

	public void setVitaminA(String vitaminA) {
		this.vitaminA = vitaminA;
	}

	public String getVitaminC() {
		return vitaminC;
	}

	public void setVitaminC(String vitaminC) {
		this.vitaminC = vitaminC;
	}

	public String getVitaminD() {
		return vitaminD;
	}

	public void setVitaminD(String vitaminD) {
		this.vitaminD = vitaminD;
	}

	public String getVitaminE() {
		return vitaminE;
	}

	public void setVitaminE(String vitaminE) {
		this.vitaminE = vitaminE;
	}

	public String getVitaminK() {
		return vitaminK;
	}

	public void setVitaminK(String vitaminK) {
		this.vitaminK = vitaminK;
	}

	public String getVitaminBSex() {
		return vitaminBSex;
	}

	public void setVitaminBSex(String vitaminBSex) {
		this.vitaminBSex = vitaminBSex;
	}

	public String getFolvite() {
		return folvite;
	}

	public void setFolvite(String folvite) {
		this.folvite = folvite;
	}

	public String getPantothenic() {
		return pantothenic;
	}

	public void setPantothenic(String pantothenic) {
		this.pantothenic = pantothenic;
	}

	public String getBiotin() {
		return biotin;
	}

	public void setBiotin(String biotin) {
		this.biotin = biotin;
	}

	public String getCholine() {
		return choline;
	}

	public void setCholine(String choline) {
		this.choline = choline;
	}

	public String getGlycemic() {
		return glycemic;
	}

	public void setGlycemic(String glycemic) {
		this.glycemic = glycemic;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getSpareTwo() {
		return spareTwo;
	}

	public void setSpareTwo(String spareTwo) {
		this.spareTwo = spareTwo;
	}

	public String getIsDelete() {
		return isDelete;
	}

	/**
	 * Takes any string, null included.
	 */
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getPostUserId() {
		return postUserId;
	}

	/**
	 * Stores the poster id without looking it up.
	 */
	public void setPostUserId(String postUserId) {
		this.postUserId = postUserId;
	}

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Overwrites the previous modify time with no ordering check against postTime.
     */
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
