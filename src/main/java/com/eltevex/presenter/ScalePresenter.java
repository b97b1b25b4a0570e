/*
 * Loads the full list of monetary units from the server and shows them as a two-level list.
 * Entries whose parentId is "0" become groups, and every other entry is filed under its parentId.
 * When the user picks a child, save writes that child's size, name and id to shared storage. save
 * only works after showData has built both collections.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.ScaleAdapter;
import com.eltevex.health.api.entity.ApiMonetaryunitEntity;
import com.eltevex.model.ILoadModel;
import com.eltevex.model.LoadModel;
import com.eltevex.ui.inter.IScaleView;
import qmw.lib.common.share.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qmw.lib.http.RequestParams;

public class ScalePresenter {
	
	private Context context;
	private SPUtil sputil;
	private ILoadModel loadModel;
	private IScaleView scaleView;
	/**
	 * Raw parsed response; it may be null when the body is empty.
	 */
	private List<ApiMonetaryunitEntity> list;
	 /**
	  * Groups are kept in response order.
	  */
	 private List<ApiMonetaryunitEntity> group_title_arry = null;
	 /**
	  * Maps a parentId to its children, in response order.
	  */
	 private Map<String,List<ApiMonetaryunitEntity>> child_text_array = null; 
	
	public ScalePresenter(IScaleView scaleView, Context context) {
		this.context = context;
		this.scaleView = scaleView;
		loadModel = new LoadModel(this.context);
		sputil = new SPUtil(this.context);
	}
	
	public void initData(){
		RequestParams params = new RequestParams();
		params.put("sign", "phone");
		scaleView.startLoading(null);
		loadModel.searchAllMon(params, new HttpListener() {

			@Override
			public void onSuccess(String content) {
				Gson gson = new Gson();
				list = gson.fromJson(content, new TypeToken<List<ApiMonetaryunitEntity>>(){}.getType());
				showData();
				scaleView.stopLoading();
			}

			@Override
			public void onFail(int resultCode, String msg) {
				scaleView.stopLoading();
				scaleView.failError();
			}

		}); 
	}
	
	private void showData(){
		// On a null or empty list no adapter is set, and the group and child collections keep
		// their previous values, which are null before the first load.
		if(list != null && list.size() > 0){
			group_title_arry = new ArrayList<ApiMonetaryunitEntity>();
			child_text_array = new HashMap<String,List<ApiMonetaryunitEntity>>();
	         for(int i = 0;i< list.size();i++){
	        	 ApiMonetaryunitEntity entity = list.get(i);
	        	 String parentId = entity.getParentId();
	        	 if("0".equals(parentId)){
		             group_title_arry.add(entity);  
		          }else{
		        	  // For example, an entry with parentId "5" is added under key "5" and appears
		        	  // beneath the group whose MonetaryUnitId is "5".
		        	  List<ApiMonetaryunitEntity> childEntityList = (List<ApiMonetaryunitEntity>) child_text_array.get(parentId);
		        	  if (null == childEntityList) {  
		        		  childEntityList = new ArrayList<ApiMonetaryunitEntity>();  
		                }  
		              childEntityList.add(entity);
		              child_text_array.put(parentId, childEntityList);
		          }
	         } 
	         ScaleAdapter scaleAdapter = new ScaleAdapter(context, group_title_arry, child_text_array);
	         scaleView.setAdapter(scaleAdapter);
		}
	}
	
	/**
	 * parentPos indexes the group list, and that group's MonetaryUnitId is the key for its child
	 * list, which childPos then indexes. Both positions must be in range for the lists built by
	 * showData.
	 */
	public void save(int parentPos, int childPos) {
		ApiMonetaryunitEntity parent = group_title_arry.get(parentPos);
		List<ApiMonetaryunitEntity> childList = child_text_array.get(parent.getMonetaryUnitId());
		ApiMonetaryunitEntity result =  childList.get(childPos);
		String name = result.getMonetaryUnitName();
		String size = result.getMonetaryUnitSize();
		String id = result.getMonetaryUnitId();
		// The unit size is stored under the key monWeight.
		sputil.setValue("monWeight", size);
		sputil.setValue("monName", name);
		sputil.setValue("monId", id);
	}

}
