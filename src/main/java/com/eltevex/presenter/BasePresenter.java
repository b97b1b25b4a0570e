/*
 * Empty callbacks that presenters override; FoodAndSportDataPresenter calls doLoadBasicData after
 * its import.
 */
package com.eltevex.presenter;

import com.eltevex.health.api.entity.ApiConclusionEntity;

/**
 * Description :控制器基类
 */
public class BasePresenter {

	public void searchData() {

	}

	public void readDoPlan(ApiConclusionEntity entity) {

	}

	public void doLoadBasicData() {
		
	}
}
