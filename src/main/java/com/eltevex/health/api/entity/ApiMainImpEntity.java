/*
 * Carries one response bundle of plain data: the user's collection entries, the implementation
 * plan entries, a server post time and a conclusion object. Each field is reached only through its
 * getter and setter pair. No method computes or checks anything, so a field left unset reads back
 * as null.
 */
package com.eltevex.health.api.entity;

import java.util.List;

public class ApiMainImpEntity extends ApiBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 用户收藏实体
	 */
	private List<ApiUserCollectionEntity> collectionEntityList;
	/**
	 * 实施计划实体
	 */
	private List<ApiImplementationPlaneEntity> planeEntityList;
	/**
	 * 服务器提交时间
	 */
	private String serverPostTime;
	
	/**
	 * 结论
	 */
	private ApiConclusionEntity conclusionEntity;


	public List<ApiUserCollectionEntity> getCollectionEntityList() {
		return collectionEntityList;
	}

	public void setCollectionEntityList(List<ApiUserCollectionEntity> collectionEntityList) {
		this.collectionEntityList = collectionEntityList;
	}

	public List<ApiImplementationPlaneEntity> getPlaneEntityList() {
		return planeEntityList;
	}

	public void setPlaneEntityList(List<ApiImplementationPlaneEntity> planeEntityList) {
		this.planeEntityList = planeEntityList;
	}



	public String getServerPostTime() {
		return serverPostTime;
	}

	public void setServerPostTime(String serverPostTime) {
		this.serverPostTime = serverPostTime;
	}

	public ApiConclusionEntity getConclusionEntity() {
		return conclusionEntity;
	}

	public void setConclusionEntity(ApiConclusionEntity conclusionEntity) {
		this.conclusionEntity = conclusionEntity;
	}

	/**
	 * Static accessor that returns the serialization version constant; changing that constant
	 * stops previously serialized instances from deserializing into this class.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
