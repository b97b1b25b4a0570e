/*
 * Shows, clears and replaces the plan entries stored in the local database for one user, date and
 * type. initTitle must run first because it loads userId, postTime, type and chooseCode from
 * shared storage, and every later query uses them. initData builds the list of collection codes,
 * then hands off to FoodAndSportDataPresenter with this presenter; doLoadBasicData is the
 * BasePresenter hook that reads the rows and builds the adapter. changeCollection steps through
 * the codes, replaces the day's rows with the chosen collection and saves the choice.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.view.View;

import com.eltevex.adapter.SchemeDetailAdapter;
import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.util.UserDoPlaneDataBaseUtil;
import com.eltevex.ui.entity.WarningEntity;
import com.eltevex.ui.inter.ISchemeDetailView;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.List;
import java.util.Map;

import qmw.jf.R;

public class SchemeDetailPresenter extends BasePresenter {

	private Context context;
	private ISchemeDetailView schemeView;
	private SPUtil sputil;
	private String userId = null;
	private String postTime = null;
	private String type = null;
	private String chooseCode = null;
	private Map<String,WarningEntity> signMap;
	/**
	 * Position of chooseCode in codeArray; -1 means no code has been chosen yet, so the next
	 * changeCollection lands on element 0.
	 */
	private int index = 0;
	private List<String> codeArray;
	private SchemeDetailAdapter adapter = null;
	private List<TableDoPlanEntity> tableDoPlanEntityList = null;
	
	public SchemeDetailPresenter(ISchemeDetailView schemeView, Context context){
		this.context = context;
		this.schemeView = schemeView;
		sputil = new SPUtil(this.context);
	}
	
	/**
	 * Also loads the shared state used by the other methods. Only types D01801, D01802, D01803,
	 * D01807 and D01805 change the title; a null or other type keeps the default detail title.
	 */
	public int initTitle(){
		int title = R.string.title_schemedefaultdetail;
		userId = sputil.getValue("userId", "2");
		postTime = sputil.getValue("postTime", null);
		type = sputil.getValue("question", null);
		chooseCode = sputil.getValue("chooseCode", null);
		if(type != null){
			if(type.equals("D01801")){
				title = R.string.title_schemebreakfastdetail;
			}else if(type.equals("D01802")){
				title = R.string.title_schemelunchdetail;
			}else if(type.equals("D01803")){
				title = R.string.title_schemesleepdetail;
			}else if(type.equals("D01807")){
				title = R.string.title_schemesockdetail;
			}else if(type.equals("D01805")){
				title = R.string.title_schemenightdetail;
			}
		}
		return title;
	}
	
	public void initData(){
		initCollectionCodeArray();
		FoodAndSportDataPresenter.initFoodAndSportData(schemeView, context,this);
	}
	
	@Override
	public void doLoadBasicData(){
		tableDoPlanEntityList = UserDoPlaneDataBaseUtil.searchDoPlanByUserIdAndDateType(userId,postTime,type);
		if(tableDoPlanEntityList != null && tableDoPlanEntityList.size() > 0){
			// The view is given a null adapter before the new one is set.
			schemeView.setAdapter(null);
			adapter = new SchemeDetailAdapter(context,tableDoPlanEntityList,signMap);
			schemeView.setAdapter(adapter);
			schemeView.success(null);
		}else{
			schemeView.noDataError();
		}
	}
	
	/**
	 * Deletes all rows for this date, user and type, then empties the in-memory list. A non-empty
	 * list means doLoadBasicData has already built the adapter.
	 */
	public void clear(){
		if(tableDoPlanEntityList != null && tableDoPlanEntityList.size() > 0){
			UserDoPlaneDataBaseUtil.deleteImByDateAndUserIdType(postTime, userId, type);
			tableDoPlanEntityList.clear();
			adapter.notifyDataSetChanged();
			schemeView.clearSuccess();
		}else{
			schemeView.noNeedClearError();
		}
	}
	
	public void changeCollection(){
		// Wraps around: with three codes and index 2 the increment gives 3, which is past the last
		// position, so index goes back to 0. From -1 it moves to 0.
		index++;
		if(index <= codeArray.size() - 1){
			chooseCode  = codeArray.get(index);
		}else{
			index = 0;
			chooseCode = codeArray.get(index);
		}
		// Saved so that a later initTitle restores the same choice.
		sputil.setValue("chooseCode", chooseCode);
		schemeView.setChangButtonVisible(View.VISIBLE);
		this.setChangButtonValue();
		this.initCollection();
	}
	
	private void initCollectionCodeArray(){
		codeArray = SchemeService.initCollectionCodeArray(chooseCode, userId,type);
		// The returned list ends with the current index, so at least one code plus that index is
		// needed. For example, [A, B, "1"] gives index 1 and codes [A, B], and the button label is
		// formatted with 2 and 2.
		if(null != codeArray && 1 < codeArray.size()){
			// the last element holds the current index
			index = Integer.valueOf(codeArray.get(codeArray.size() - 1));
			codeArray.remove(codeArray.size() - 1);
			schemeView.setChangButtonVisible(View.VISIBLE);
			if(chooseCode != null && !"".equals(chooseCode)){
				this.setChangButtonValue();
			}else{
				schemeView.setChangButtonText(context.getString(R.string.scheme_detail_btnchangtry));
				// Set to -1 so that the first changeCollection selects element 0.
				index = -1;
			}
		}else{
			schemeView.setChangButtonVisible(View.GONE);
		}
	}
	
	private void setChangButtonValue(){
		String sAgeFormatString = context.getString(R.string.scheme_detail_btnchange);
		String marquee = String.format(sAgeFormatString,index+1,codeArray.size());
		schemeView.setChangButtonText(marquee);
	}
	
	public void initCollection(){
		if(chooseCode != null && !"".equals(chooseCode)){
			// The existing rows for this date, user and type are deleted before the collection is
			// saved in their place, and doLoadBasicData then reads the result back into a new
			// adapter.
			this.tableDoPlanEntityList = UserDoPlaneDataBaseUtil.searchDoPlanByUserIdAndDateType(userId, postTime, type);
			UserDoPlaneDataBaseUtil.deleteImByDateAndUserIdType(postTime, userId, type);
			UserDoPlaneDataBaseUtil.saveCollectionToImplement(chooseCode, userId, type, postTime);
			this.doLoadBasicData();
		}
	}
	
	/**
	 * Removes the row from the database by id and then from the list at the same position, which
	 * must be in range.
	 */
	public void delete(int position){
		long id = tableDoPlanEntityList.get(position).getId();
		UserDoPlaneDataBaseUtil.deleteImById(id);
		tableDoPlanEntityList.remove(position);
		adapter.notifyDataSetChanged();
	}
	
	public void saveChooseFood(int position){
		String id = tableDoPlanEntityList.get(position).foodId;
		// Stores the chosen entry's foodId under the key foodPlane.
		sputil.setValue("foodPlane", id);
	}
	
	public void back(){
		ShareUtil.clearScheme(context);
	}
}
