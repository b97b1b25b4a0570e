/*
 * Serializable payload for the data-loading exchange between server and app. It bundles catalogue
 * lists: food, menu and sport entities with their display types, notes, measurement units and
 * per-food unit objects. It also carries two lists of SQL statement strings for sport and food,
 * query inputs such as id, typeId, searchName and userWeight, and two max phone timestamps. The
 * class holds state only. Every list is kept and returned by reference and starts null, so a
 * reader must treat a missing list as null rather than empty.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;

public class ApiLoadEntity extends ApiBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The statements travel as opaque strings; nothing here parses or validates them, so their
	 * content is set entirely by the producer.
	 */
	private List<String> sportSql;//SQL语句
	private List<String> foodSql;//SQL语句
	private List<ApiNoteEntity> noteEntityList;//便签
	/**
	 * Food and menu type lists share ApiFoodTypeEntity, and food and menu item lists share
	 * ApiFoodEntity, so only the field a list sits in tells the two apart.
	 */
	private List<ApiFoodTypeEntity> foodTypeEntityList;//食物展示分类 APP会在用来分菜品和饮食的分类
	private List<ApiFoodTypeEntity> menuTypeEntityList;//菜品展示分类
	private List<ApiFoodEntity> foodEntityList; //service服务器拿出可以展示给客户的食物信息
	private List<ApiFoodEntity> menuEntityList; //service服务器拿出可以展示给客户的菜品信息
	private List<ApiSportTypeEntity> sportTypeEntityList;//运动展示分类
	private List<ApiSportEntity> sportEntityList; //service服务器拿出可以展示给客户的运动信息
	
	/**
	 * These query inputs sit beside the result lists in the same object, so one instance can carry
	 * both request parameters and returned data.
	 */
	private String id; //ID
	private String typeId; //类型Id
	private String searchName; //查询名称(包含),查询菜品图,或者饮食名称展示用
	private String userWeight; //用户体重
	
	/**
	 * Both timestamps are strings, so ordering them needs parsing first; as text "99" sorts after
	 * "100", which is only right for equal-length values.
	 */
	private String maxPhoneSportTime;//游客的最大时间戳(这个是拿手机服务器加载数据接口就用到)

	private String maxPhoneFoodTime;//游客的最大时间戳(这个是拿手机服务器加载数据接口就用到)

	
	/**
	 * Plain unit list with no per-food link, unlike the list below.
	 */
	private List<ApiMonetaryunitEntity> monetaryunitEntityList;//计量单位
	
	/**
	 * Unlike monetaryunitEntityList, entries here are per-food unit objects whose isDelete flag
	 * says whether a unit may be removed.
	 */
	private List<ApiMonetaryunitFoodEntity> monetaryunitFoodEntityList;//食物中计量单位改为对象,由是否可以删除字段来判断是否可以删除
	

	
	/**
	 * Returns the fixed serialization version 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<String> getSportSql() {
		return sportSql;
	}

	public void setSportSql(List<String> sportSql) {
		this.sportSql = sportSql;
	}

	public List<String> getFoodSql() {
		return foodSql;
	}

	public void setFoodSql(List<String> foodSql) {
		this.foodSql = foodSql;
	}

	public String getMaxPhoneFoodTime() {
		return maxPhoneFoodTime;
	}

	public void setMaxPhoneFoodTime(String maxPhoneFoodTime) {
		this.maxPhoneFoodTime = maxPhoneFoodTime;
	}

	public String getMaxPhoneSportTime() {
		return maxPhoneSportTime;
	}

	public void setMaxPhoneSportTime(String maxPhoneSportTime) {
		this.maxPhoneSportTime = maxPhoneSportTime;
	}

	public List<ApiNoteEntity> getNoteEntityList() {
		return noteEntityList;
	}

	public void setNoteEntityList(List<ApiNoteEntity> noteEntityList) {
		this.noteEntityList = noteEntityList;
	}

	public String getUserWeight() {
		return userWeight;
	}

	public void setUserWeight(String userWeight) {
		this.userWeight = userWeight;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public List<ApiFoodTypeEntity> getFoodTypeEntityList() {
		return foodTypeEntityList;
	}
	public void setFoodTypeEntityList(List<ApiFoodTypeEntity> foodTypeEntityList) {
		this.foodTypeEntityList = foodTypeEntityList;
	}
	
	public List<ApiFoodTypeEntity> getMenuTypeEntityList() {
		return menuTypeEntityList;
	}

	public void setMenuTypeEntityList(List<ApiFoodTypeEntity> menuTypeEntityList) {
		this.menuTypeEntityList = menuTypeEntityList;
	}

	public List<ApiFoodEntity> getFoodEntityList() {
		return foodEntityList;
	}
	public void setFoodEntityList(List<ApiFoodEntity> foodEntityList) {
		this.foodEntityList = foodEntityList;
	}

	public List<ApiFoodEntity> getMenuEntityList() {
		return menuEntityList;
	}
	public void setMenuEntityList(List<ApiFoodEntity> menuEntityList) {
		this.menuEntityList = menuEntityList;
	}
	public List<ApiSportTypeEntity> getSportTypeEntityList() {
		return sportTypeEntityList;
	}
	public void setSportTypeEntityList(List<ApiSportTypeEntity> sportTypeEntityList) {
		this.sportTypeEntityList = sportTypeEntityList;
	}
	public List<ApiSportEntity> getSportEntityList() {
		return sportEntityList;
	}
	public void setSportEntityList(List<ApiSportEntity> sportEntityList) {
		this.sportEntityList = sportEntityList;
	}

	public List<ApiMonetaryunitEntity> getMonetaryunitEntityList() {
		return monetaryunitEntityList;
	}

	public void setMonetaryunitEntityList(List<ApiMonetaryunitEntity> monetaryunitEntityList) {
		this.monetaryunitEntityList = monetaryunitEntityList;
	}

	public List<ApiMonetaryunitFoodEntity> getMonetaryunitFoodEntityList() {
		return monetaryunitFoodEntityList;
	}

	public void setMonetaryunitFoodEntityList(List<ApiMonetaryunitFoodEntity> monetaryunitFoodEntityList) {
		this.monetaryunitFoodEntityList = monetaryunitFoodEntityList;
	}

	
}
