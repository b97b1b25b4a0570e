package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.health.api.entity.ApiLoadEntity;

/**
 * @ClassName: IApiKnowledgeService 用户知识内容业务层
 * @Description: 用户知识内容业务层
 */
public interface IApiKnowledgeService {

	/**
	 * @Title: searchApiKnowldegeByCon
	 * @Description: 根据条件获取知识库信息
	 * @param @param apiKnowledgeEntity
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchApiKnowldegeByCon(ApiKnowledgeEntity apiKnowledgeEntity);

}
