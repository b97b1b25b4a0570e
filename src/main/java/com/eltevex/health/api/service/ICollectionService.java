package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiUserCollectionEntity;

/**
 * @ClassName: ICollectionService 用户收藏业务层
 * @Description: 用户收藏业务层
 */
public interface ICollectionService {
	/**
	 * @Title: modifyCollection
	 * @Description: 修改收藏信息
	 * @param @param entity
	 * @param @return
	 * @return ApiUserCollectionEntity
	 * @throws
	 */
	ApiUserCollectionEntity modifyCollection(ApiUserCollectionEntity entity);
	/**
	 * @Title: deleteCollectionByCondition
	 * @Description: 删除收藏信息
	 * @param @param entity
	 * @param @return
	 * @return ApiUserCollectionEntity
	 * @throws
	 */
	ApiUserCollectionEntity deleteCollectionByCondition(ApiUserCollectionEntity entity);

}
