package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiTargetEntity;

/**
 * @ClassName: ITargetService 目标相关业务层
 * @Description: 目标相关业务层
 */
public interface ITargetService {

	/**
	 * @Title: saveTarget
	 * @Description: 保存目标信息
	 * @param @param _apiTargetEntity
	 * @param @return
	 * @return ApiTargetEntity
	 * @throws
	 */
	ApiTargetEntity saveTarget(ApiTargetEntity _apiTargetEntity);

}
