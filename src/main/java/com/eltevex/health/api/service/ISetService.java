package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiMonitorEntityTwo;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.health.api.entity.ApiUserEntity;

/**
 * Settings and self-service operations for one user, keyed by the user id string. Each method
 * returns an entity that carries the outcome back to the caller rather than throwing to report a
 * business failure.
 */
public interface ISetService {

	/**
	 * @Title: modifyVison
	 * @Description: 修改绘图状态
	 * @param @param userId
	 * @param @return
	 * @return ApiSetEntity
	 * @throws
	 */
	ApiSetEntity modifyVison(String userId);

	/**
	 * @Title: searchReplay
	 * @Description: 回复评论测试
	 * @param @param userId
	 * @param @param date
	 * @param @return
	 * @return ApiSetEntity
	 * @throws
	 */
	ApiSetEntity searchReplay(String userId, String date);

	/**
	 * @Title: modifyUserIcon
	 * @Description: 修改头像
	 * @param @param userId
	 * @param @param iconUrl
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity modifyUserIcon(String userId, String iconUrl);

	/**
	 * @Title: deleteAllInfoByUserId
	 * @Description: 清理用户信息
	 * @param @param userId
	 * @param @return
	 * @return ApiSetEntity
	 * @throws
	 */
	ApiSetEntity deleteAllInfoByUserId(String userId);

	/**
	 * @Title: modifySenAndStepLength
	 * @Description: 修改感觉高低统计和步长
	 * @param @param senLength
	 * @param @param stepLength
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity modifySenAndStepLength(String _userId, String senLength, String stepLength);
	/**
	 * @Title: saveFeedBack
	 * @Description: 保存用户意见反馈信息
	 * @param @param apiFeedBackEntity
	 * @return ApiFeedBackEntity
	 * @throws
	 */
	ApiFeedBackEntity saveFeedBack(ApiFeedBackEntity apiFeedBackEntity);
	/**
	 * @Title: seareFeedBack
	 * @Description: 查询历史反馈记录
	 * @param @param userId
	 * @param @return
	 * @return ApiUserEntity
	 * @throws
	 */
	ApiUserEntity seareFeedBack(String userId);

	/**
	 * @Title: deleteOrUpdateMonitor
	 * @Description: 修改或删除监测数据
	 * @param @param _apiMonitorEntity
	 * @param @return
	 * @return ApiMonitorEntity
	 * @throws
	 */
	ApiMonitorEntity deleteOrUpdateMonitor(ApiMonitorEntity _apiMonitorEntity);

	/**
	 * @Title: insertMonitor
	 * @Description: 添加监测数据
	 * @param @param _apiMonitorEntityTwo
	 * @return ApiMonitorEntity
	 * @throws
	 */
	ApiMonitorEntity insertMonitor(ApiMonitorEntityTwo _apiMonitorEntityTwo);
	/**
	 * @Title: insertMonitorSingle
	 * @Description: 添加监测数据
	 * @param @param temp
	 * @return ApiMonitorEntity
	 * @throws
	 */
	ApiMonitorEntity insertMonitorSingle(ApiMonitorEntity temp);

}
