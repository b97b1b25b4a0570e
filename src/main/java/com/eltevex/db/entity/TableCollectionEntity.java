/*
 * Maps one row of the t_usercollection table to an object. Each public field is bound by its
 * Column annotation to a column of the same name. Every column is held as a String, so a numeric
 * value such as the saved weight must be parsed by whoever reads it.
 */
package com.eltevex.db.entity;

import java.io.Serializable;

import qmw.lib.orm.Model;
import qmw.lib.orm.annotation.Column;
import qmw.lib.orm.annotation.Table;

/**
 * This repeats the value of QMWDeitCommonConstant.DBName.USER_TABLE_COLLECTION as a literal
 * instead of referring to that constant.
 */
@Table(name = "t_usercollection")
public class TableCollectionEntity extends Model implements Serializable {

	private static final long serialVersionUID = 1L;
	

	/** 用户收藏ID **/
	@Column(name = "userCollectionId")
	public String userCollectionId;
	
	/** 收藏编号 **/
	@Column(name = "collectionCode")
	public String collectionCode; 
	
	/** 用户ID **/
	@Column(name = "collectionUserId")
	public String collectionUserId;
	
	/** 用户收藏类型ID **/
	@Column(name = "collectionType")
	public String collectionType;
	
	/** 食物或运动ID **/
	@Column(name = "collectionFoodOrSportId")
	public String collectionFoodOrSportId;
	
	/** 食物或运动名称 **/
	@Column(name = "collectionFoodNameOrSportName")
	public String collectionFoodNameOrSportName;
	
	/** 收藏时的食物或运动单次重量 **/
	@Column(name = "foodOrSportWegiht")
	public String foodOrSportWegiht;
	
	/** 食物或运动图标  **/
	@Column(name = "collectionFoodNameOrSportIcon")
	public String collectionFoodNameOrSportIcon;

	/** 数据临时保留字段**/
	@Column(name = "spare")
	public String spare;
	
	/** 数据临时保留字段**/
	@Column(name = "spareTwo")
	public String spareTwo;
	
	/** 数据临时保留字段**/
	@Column(name = "spareThree")
	public String spareThree;
}
