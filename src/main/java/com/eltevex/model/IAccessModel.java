/*
 * Contract for saving an access record, with the outcome going to the listener passed in.
 */
package com.eltevex.model;

import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.presenter.HttpListener;

public interface IAccessModel {
	public void saveAccessEntity(ApiAccessEntity accessEntity,HttpListener httpListener);
}
