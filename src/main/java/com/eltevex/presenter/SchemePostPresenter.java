/*
 * Saves the current day's plan to the server. save checks the collection it is given, readDoPlan
 * builds the upload entity from that collection plus values kept in shared preferences, and
 * saveToServer posts it and handles the reply. A reply with a non-empty conclusion map is handed
 * back to the SchemePresenter that created this object and written to share storage. The returned
 * collections are then stored, and food and sport counts are updated before the view hears of
 * success.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.db.util.FoodDataBaseUtil;
import com.eltevex.db.util.SportDataBaseUtil;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.model.ISchemeModel;
import com.eltevex.model.SchemeModel;
import qmw.jf.model.MainBringEntity;
import com.eltevex.ui.inter.ISchemeView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;
import java.util.Map;

import qmw.jf.R;

public class SchemePostPresenter{
	
	private ISchemeView schemeView;
	
	private ISchemeModel schemeModel;
	
	private SPUtil sputil;
	
	private String userId;
	
	private Context context;
	
	private ApiAddPlanEntity addPlanEntity;
	
	private MainBringEntity mainBringEntity;
	
	private ApiAddPlanEntity resultEntity;
	
	public SchemePostPresenter(ISchemeView schemeView,SchemePresenter schemePresenter,Context context){
		this.context=context;
		this.schemeView=schemeView;
		// pre is declared further down with an initializer of null, but field initializers run
		// before the constructor body, so this assignment stands.
		this.pre=schemePresenter;
		this.schemeModel=new SchemeModel(this.context);
		this.sputil=new SPUtil(this.context);
	}
	
	public void save(MainBringEntity mainBringEntity){
		// Kept in a field because readDoPlan passes it to SchemeService.
		this.mainBringEntity=mainBringEntity;
		if(mainBringEntity==null){
			schemeView.noDataError();
		}else{
			schemeView.startLoading(context.getString(R.string.save_load));
			readDoPlan();
			// Because && binds tighter than ||, this reads as "no entity, or both food and sport
			// ids empty", so a plan with only food or only sport ids is still uploaded.
			if(addPlanEntity==null||(addPlanEntity.getFoodIds()==null||"".equals(this.addPlanEntity.getFoodIds()))&&(addPlanEntity.getSportIds()==null||"".equals(this.addPlanEntity.getSportIds()))){
				schemeView.stopLoading();
				schemeView.noDataError();
			}else{
				saveToServer();
			}
		}
	}

	private void readDoPlan(){
		this.userId=sputil.getValue("userId", "2");
		// postTime and targetId stay null when never stored, and are passed on as null.
		String postTime=sputil.getValue("postTime", null);
		String targetId=sputil.getValue("targetId", null);
		this.addPlanEntity=SchemeService.searchSubmitDoPlane(this.userId,targetId, postTime,this.mainBringEntity);
		
		// The step, calorie and distance totals are attached here, after the entity is built, so
		// each upload carries the latest stored values.
		String step=sputil.getValue("totalStep",context.getString(R.string.day_value));
		String kcal=sputil.getValue("totalKcal",context.getString(R.string.default_value));
		String distance=sputil.getValue("distance",context.getString(R.string.default_value));
		
		this.addPlanEntity.setStep(step);
		this.addPlanEntity.setStepKcal(kcal);
		this.addPlanEntity.setDistance(distance);
	}
	
	private SchemePresenter pre=null;
	
	private void saveToServer(){
		this.addPlanEntity.setSign("phone");
		schemeModel.saveImplement(this.addPlanEntity, new HttpListener() {
			@Override
			public void onSuccess(String data) {
				try {
					if(data!=null){
						Gson gson=new Gson();
						resultEntity=gson.fromJson(data, ApiAddPlanEntity.class);
						ApiConclusionEntity conclusion=resultEntity.getConclusionEntity();
						// A reply without any conclusion entries counts as a failed save, even
						// though the request itself succeeded.
						if(conclusion==null||conclusion.getConclusionMap()==null||conclusion.getConclusionMap().size()==0){
							schemeView.stopLoading();
							schemeView.saveError();
						}else{
							pre.initConclusion(conclusion.getConclusionMap(), conclusion.getTargetConclusionMap());
							ShareUtil.initShareConclusion(context, conclusion.getConclusionMap());
							ShareUtil.initShareTargetConclusion(context, conclusion.getTargetConclusionMap());
							Map<String,List<ApiUserCollectionEntity>> collectionList=resultEntity.getCollectionList();
							// The returned collections are stored separately for each of these
							// four codes.
							SchemeService.saveCollectionAfterPlan("D01801", collectionList);
							SchemeService.saveCollectionAfterPlan("D01802", collectionList);
							SchemeService.saveCollectionAfterPlan("D01803", collectionList);
							SchemeService.saveCollectionAfterPlan("D01804", collectionList);
							// Counts are updated from the ids that were sent, not from anything in
							// the reply.
							FoodDataBaseUtil.modifyFoodCount(addPlanEntity.getFoodIds());
							SportDataBaseUtil.modifySportCount(addPlanEntity.getSportIds());
							schemeView.stopLoading();
							schemeView.saveSuccess();
						}
					}
				} catch (Exception e) {
					schemeView.stopLoading();
					schemeView.saveHttpError();
				}
			}
			
			@Override
			public void onFail(int code, String e) {
				// The failure code and message are not used, and every failure shows the same
				// error.
				schemeView.stopLoading();
				schemeView.saveHttpError();
			}
		});
	}
}
