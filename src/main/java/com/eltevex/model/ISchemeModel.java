/*
 * Contract for scheme screens. It offers two parameter-driven lookups, a conclusion by user and
 * date and implementation data by user, plus three saves that each submit a whole entity: a food,
 * a sport or a plan addition.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.presenter.HttpListener;

import qmw.lib.http.RequestParams;

public interface ISchemeModel {
	public void searchApiConclusionByUserIdAndDate(RequestParams params, HttpListener httpListener);
	public void searchApiImpByUserId(RequestParams params, HttpListener httpListener);
	// 保存食物
	public void saveFood(ApiFoodEntity foodEntity,HttpListener httpListener);
	// 保存运动
	public void saveSport(ApiSportEntity sportEntity,HttpListener httpListener);
	public void saveImplement(ApiAddPlanEntity addPlanEntity, HttpListener httpListener);
}
