/*
 * Maps one row of t_sport: a sport's ID, name, category, kcal burned and a start and end weight.
 * It also has the same ordering, deletion flag and upload and edit columns as TableFoodEntity. All
 * columns are Strings bound by name through Column annotations, so kcal and the weights must be
 * parsed before use and stay null when unset.
 */
package com.eltevex.db.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * This matches DBName.USER_TABLE_SPORT, and DBUrl.USER_TABLE_SPORT_URL names its t_sport.sql file.
 */
@Table(name = "t_sport")
public class TableSportEntity extends Model implements Serializable {

	/**
	 * The identifier is explicit so the Serializable version does not change when the field list
	 * does.
	 */
	private static final long serialVersionUID = 1L;

	/** 运动ID **/
	@Column(name = "sportId")
	public String sportId;
	
	/** 运动名称 **/
	@Column(name = "sportName")
	public String sportName; 
	
	/** 所属分类ID **/
	@Column(name = "sportTypeId")
	public String sportTypeId;
	
	/** 运动消耗热量 **/
	@Column(name = "kcal")
	public String kcal;
	
	/** 开始体重 **/
	@Column(name = "startWeight")
	public String startWeight;
	
	/** 结束体重 **/
	@Column(name = "endWeight")
	public String endWeight;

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
	
	/** 运动所属类型**/
	@Column(name = "exclusiveKey")
	public String exclusiveKey;
	
	/** 运动图标 **/
	@Column(name = "sportIcon")
	public String sportIcon; 
	
	/** 运动排序**/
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
