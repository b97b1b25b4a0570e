/*
 * Records a page visit on the server for the logged-in user, sending it as a fire-and-forget
 * request through AccessModel.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.model.AccessModel;
import com.eltevex.model.IAccessModel;
import qmw.lib.common.share.SPUtil;

/**
 * @ClassName 访问统计特殊处理
 * */
public class AccessPresenter {


	/**
	 * The enname argument goes into the access page id and name into the page activity.
	 */
	public static void saveAccessEntity(Context context,String enname,String name){
		String userId = new SPUtil(context).getValue("userId", null);
		// Nothing is sent when no userId is stored, since the lookup default is null, or when the
		// stored value is empty.
		if(null != userId && ! "".equals(userId)){
			IAccessModel iAccessModel = new AccessModel(context);
			ApiAccessEntity accessEntity = new ApiAccessEntity();
			accessEntity.setAccess_page_id(enname);
			accessEntity.setAccess_page_activity(name);
			accessEntity.setAccess_user(userId);
			// Both callbacks are empty, so success and failure alike are ignored and the caller
			// gets no feedback.
			iAccessModel.saveAccessEntity(accessEntity, new HttpListener() {
				@Override
				public void onSuccess(String result) {

				}

				@Override
				public void onFail(int er, String msg) {

				}
			});
		}
	}

}
