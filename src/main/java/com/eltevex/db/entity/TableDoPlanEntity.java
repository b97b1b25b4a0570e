/*
 * Maps one row of the health_plan table: a user's plan entry with a food choice and weight, a
 * start and end time, content, total kcal, plan type, icon and the breakfast-or-lunch flag. All
 * columns are Strings bound by name through Column annotations.
 */
package com.eltevex.db.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * The column names foodId, weight and question match ShareConstant.UserImInfo key values, and the
 * table name matches DBName.USER_TABLE_PLAN.
 */
@Table(name = "health_plan")
public class TableDoPlanEntity extends Model implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户ID **/
	@Column(name = "userId")
	public String userId;

	/** 偏好食物ID **/
	@Column(name = "foodId")
	public String foodId;
	
	/** 偏好食物重量 **/
	@Column(name = "weight")
	public String weight;
	
	/** 开始时间 **/
	@Column(name = "startTime")
	public String startTime;
	
	/** 结束时间 **/
	@Column(name = "endTime")
	public String endTime;
	
	/** 内容 **/
	@Column(name = "content")
	public String content;
	
	/** 总消耗 **/
	@Column(name = "allKcal")
	public String allKcal;
	
	/** 计划类型 **/
	@Column(name = "planeType")
	public String planeType;
	
	/** 图标 **/
	@Column(name = "icon")
	public String icon; 
	
	/** 是否为早餐或者中餐 **/
	@Column(name = "question")
	public String question;
	
	/** 数据临时保留字段**/
	@Column(name = "spaerSix")
	public String spaerSix;
	
	/** 数据临时保留字段**/
	@Column(name = "spaerSeven")
	public String spaerSeven;
	
	/** 数据临时保留字段**/
	@Column(name = "spareEight")
	public String spareEight;
	
	/** 数据临时保留字段**/
	@Column(name = "spareFive")
	public String spareFive;
	
	/** 数据临时保留字段**/
	@Column(name = "spareThree")
	public String spareThree;

}
