package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiAddSurveyEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;

/**
 * @ClassName: ISurveyService 问卷相关业务层
 * @Description: 问卷相关业务层
 */
public interface ISurveyService {

	/**
	 * @Title: saveSurvey
	 * @Description: 执行问卷调查
	 * @param @param _apiSurveyEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity saveSurvey(ApiAddSurveyEntity _apiSurveyEntity);

	/**
	 * @Title: doSimulateSurvey
	 * @Description: 模拟上次问卷
	 * @param @param _apiSurveyEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity doSimulateSurvey(ApiAddSurveyEntity _apiSurveyEntity);

}
