package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiLoadEntity;

/**
 * @ClassName: ILoadService 数据加载业务层
 * @Description: 数据加载业务层
 */
public interface ILoadService {
	
	/**
	 * @Title: searchAllLoadInfo
	 * @Description: 获取数据加载信息
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchAllLoadInfo();

	/**
	 * @Title: searchSportByType
	 * @Description: 根据运动主题查询可选择的运动项目
	 * @param @param load
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchSportByType(ApiLoadEntity load);
	/**
	 * @Title: searchFoodByType
	 * @Description: 根据主题获取食物信息
	 * @param @param load
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchFoodByType(ApiLoadEntity load);

	/**
	 * @Title: searchMonetaryunitByType
	 * @Description: 查询力量单位
	 * @param @param load
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchMonetaryunitByType(ApiLoadEntity load);

	/**
	 * @Title: searchNewFoodByType
	 * @Description: 根据查询更新的新数据
	 * @param @param entity
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchNewFoodByType(ApiLoadEntity entity);
	
	/**
	 * @Title: searchFoodById
	 * @Description: 根据食材ID获取食材信息
	 * @param @param entity
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchFoodById(ApiLoadEntity entity);

	/**
	 * @Title: searchFoodAndSportData
	 * @Description: 根据主题 获取运动和食材信息
	 * @param @param entity
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchFoodAndSportData(ApiLoadEntity entity);

}
