package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserLocusEntity;

/**
 * @ClassName: IUserService 注册、登录基础业务层
 * @Description: 注册、登录基础业务层
 */
public interface IUserService {

	/**
	 * @Title: openNext
	 * @Description: 引导页查询
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity openNext(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: login
	 * @Description: 用户登录
	 * @param @param account
	 * @param @param password
	 * @param @param regId
	 * @param @param iswx
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity login(String account, String password, String regId, String iswx);

	/**
	 * @Title: searchConclusionByUserId
	 * @Description: 根据用户Id获取方案结果
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchConclusionByUserId(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: reg
	 * @Description: 用户注册
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity reg(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: searchUserByUserId
	 * @Description: 根据ID查询用户信息
	 * @param @param userId
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchUserByUserId(String userId);

	/**
	 * @Title: searchUserByName
	 * @Description: 模糊搜索用户信息 
	 * @param @param searchWord 搜索关键字
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchUserByName(String searchWord);

	/**
	 * @Title: modifyUserInfo
	 * @Description: 修改用户信息
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity modifyUserInfo(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: hasConclusion
	 * @Description: 判断是否有结论
	 * @param @param _apiConclusionEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity hasConclusion(ApiConclusionEntity _apiConclusionEntity);

	/**
	 * @Title: searchImplaneByUserId
	 * @Description: 查询卡路里/运动提供计算数据
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchImplaneByUserId(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: searchUserTargetByUserId
	 * @Description: 根据用户ID查询点我们的目标数据
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchUserTargetByUserId(ApiUserEntity _apiUserEntity);

	/**
	 * Looks up the user's collections by the id held in the entity; the result is returned inside
	 * a user entity, like the other user queries here.
	 */
	ApiUserEntity searchUserCollectionByUserId(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: searchNourishingUserId
	 * @Description: 查询营养信息
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchNourishingUserId(ApiUserEntity _apiUserEntity);
	/**
	 * @Title: searchSportResultByUserId
	 * @Description: 查询历史运行结果
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity searchSportResultByUserId(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: searchUserHealthLocus
	 * @Description: 查询历史监测事件
	 * @param @param _apiTargetEntity
	 * @param @return
	 * @return ApiUserLocusEntity
	 * @throws
	 */
	ApiUserLocusEntity searchUserHealthLocus(ApiTargetEntity _apiTargetEntity);

	/**
	 * @Title: modifyUserInfoByTwoWeek
	 * @Description: 修改两周数据信息
	 * @param @param _apiUserEntity
	 * @param @return
	 * @return ApiConclusionEntity
	 * @throws
	 */
	ApiConclusionEntity modifyUserInfoByTwoWeek(ApiUserEntity _apiUserEntity);

	/**
	 * @Title: searchUserImplStarCountByDate
	 * @Description: 查询执行、计划星星总数
	 * @param @param userId
	 * @param @param _date
	 * @param @return
	 * @return ApiUserLocusEntity
	 * @throws
	 */
	ApiUserLocusEntity searchUserImplStarCountByDate(String userId, String _date);

}
