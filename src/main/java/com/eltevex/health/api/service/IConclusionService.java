package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiConclusionForOtherEntity;

/**
 * @ClassName: IConclusionService 获取结论业务层
 * @Description: 获取结论业务层
 */
public interface IConclusionService {
	/**
	 * @Title: searchToastConclusion
	 * @Description: 读取开始模拟的vid
	 * @param @param userId
	 * @param @param planId
	 * @param @param _date
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity searchToastConclusion(String userId, String planId, String _date);

	/**
	 * @Title: doSimulatorConclusion
	 * @Description: 模拟方案
	 * @param @param _addPlanEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity doSimulatorConclusion(ApiAddPlanEntity _addPlanEntity);

	/**
	 * @Title: searchTargetConclusion
	 * @Description: 读取目标vid
	 * @param @param userId
	 * @param @param planId
	 * @param @param _date
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity searchTargetConclusion(String userId, String planId, String _date);

	/**
	 * @Title: searchDoImplementPlanConclusion
	 * @Description: 执行获取方案vid
	 * @param @param userId
	 * @param @param planId
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity searchDoImplementPlanConclusion(String userId, String planId, String planDate);

	/**
	 * @Title: searchAPISurveyConclusion
	 * @Description: 查询执行问卷的VID
	 * @param @param userId
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity searchAPISurveyConclusion(String userId);
	/**
	 * @Title: searchGroupDoImplementPlanConclusion
	 * @Description: 根据群推荐信息查询主题运行结果
	 * @param @param userId
	 * @param @param shareUserId
	 * @param @param planId
	 * @param @return
	 * @return ApiConclusionForOtherEntity
	 * @throws
	 */
	ApiConclusionForOtherEntity searchGroupDoImplementPlanConclusion(String userId, String shareUserId, String planId);


}
