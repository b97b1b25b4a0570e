/*
 * A Serializable type with a fixed serialVersionUID and no fields of its own.
 */
package qmw.jf.model;

import java.io.Serializable;

/**
 * 某一记录日期暂存的食物运动数据（SaveFoodSportDto 按日期存放，随配置保存）
 */
public class FoodSportAddDto implements Serializable {

	private static final long serialVersionUID = 1L;
}
