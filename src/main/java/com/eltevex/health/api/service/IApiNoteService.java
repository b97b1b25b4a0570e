package com.eltevex.health.api.service;

import com.eltevex.health.api.entity.ApiLoadEntity;
import com.eltevex.health.api.entity.ApiNoteEntity;

/**
 * @ClassName: IApiNoteService 用户饮食笔记Service
 * @Description: 用户饮食笔记Service
 */
public interface IApiNoteService {

	/**
	 * @Title: searchNoteByCon
	 * @Description: 动态查询笔记数据
	 * @param @param _apiNoteEntity
	 * @param @return
	 * @return ApiLoadEntity
	 * @throws
	 */
	ApiLoadEntity searchNoteByCon(ApiNoteEntity _apiNoteEntity);

	/**
	 * @Title: saveNote
	 * @Description: 保存饮食笔记数据
	 * @param @param _apiNoteEntity
	 * @return ApiNoteEntity
	 * @throws
	 */
	ApiNoteEntity saveNote(ApiNoteEntity _apiNoteEntity);

	/**
	 * @Title: searchNoteById
	 * @Description: 根据笔记ID查询
	 * @param @param apiNoteEntity
	 * @return ApiNoteEntity
	 * @throws
	 */
	ApiNoteEntity searchNoteById(ApiNoteEntity apiNoteEntity);

}
