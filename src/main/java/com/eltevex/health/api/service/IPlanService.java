package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

/**
 * @ClassName: IPlanService 关于方案的相关业务方案
 * @Description: 关于方案的相关业务方案
 */
public interface IPlanService {

	/**
	 * @Title: saveFood
	 * @Description: 保存食材数据信息
	 * @param @param entity
	 * @param @return
	 * @return ApiFoodEntity
	 * @throws
	 */
	ApiFoodEntity saveFood(ApiFoodEntity entity);
	/**
	 * @Title: saveSport
	 * @Description: 保存运动数据信息
	 * @param @param entity
	 * @param @return
	 * @return ApiSportEntity
	 * @throws
	 */
	ApiSportEntity saveSport(ApiSportEntity entity);
	/**
	 * @Title: searchBring
	 * @Description: 查询具体跳转参数
	 * @param @param entity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchBring(ApiImplementationPlaneEntity entity);

	/**
	 * @Title: saveImplementPlane
	 * @Description: 执行方案
	 * @param @param entity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity saveImplementPlane(ApiAddPlanEntity entity);

	/**
	 * @Title: savePlan
	 * @Description: 计划方案
	 * @param @param entity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity savePlan(ApiAddPlanEntity entity);
	
}
