/*
 * Drives the plan screen. initData creates the SchemePostPresenter with this presenter as its
 * callback, then hands itself to SchemeService for the server load. readDoPlan, overriding
 * BasePresenter, renders a conclusion, loads the day's collection and fills each meal row.
 * initConclusion builds the analysis text, and SchemePostPresenter also calls it after a
 * successful save. saveToDetailVale records in preferences which row was chosen, so that the next
 * screen can read it.
 */
package com.eltevex.presenter;

import android.content.Context;
import android.text.Html;

import com.eltevex.health.api.entity.ApiConclusionEntity;
import qmw.jf.model.MainBringEntity;
import com.eltevex.ui.inter.ISchemeView;
import com.eltevex.health.api.util.CalCommonUtil;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;

import java.util.HashMap;
import java.util.Map;

import qmw.jf.R;

public class SchemePresenter extends BasePresenter{
	
	private ISchemeView schemeView;
	
	private SPUtil sputil;
	
	private SchemePostPresenter presenter;
	
	private String userId;
	
	private Context context;
	
	private String postTime;
	
	
	/**
	 * Stays null until readDoPlan has run; save passes it on as is, and the post presenter then
	 * reports noDataError.
	 */
	private MainBringEntity mainBringEntity;
	
	public SchemePresenter(ISchemeView schemeView,Context context){
		this.context=context;
		this.schemeView=schemeView;
		this.sputil=new SPUtil(this.context);


	}
	/**
	 * Must run before save, because save uses the presenter created here.
	 */
	public void initData(){
		presenter=new SchemePostPresenter(schemeView, this,context);
		userId=sputil.getValue("userId", "2");
		postTime=sputil.getValue("postTime", null);
		SchemeService.initDataFromServer(schemeView, this.context, this.userId, this);
	}
	
	public void save(){
		this.presenter.save(mainBringEntity);
	}
	

	/**
	 * Maps a tapped row to its question code and stores the matching chosen code. When getCodeMap
	 * returns null, chooseCode is left unchanged, and an id that matches no case stores nothing.
	 */
	public void saveToDetailVale(int id){
		Map<String,String> collectionCode=new HashMap<String, String>();
		if(mainBringEntity!=null){
			collectionCode=mainBringEntity.getCodeMap();
		}
		switch (id) {
		case R.id.linearyLayoutBreakfast:
			sputil.setValue("question", "D01801");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01801"));
			}
			break;
		case R.id.linearyLayoutLunch:
			sputil.setValue("question", "D01802");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01802"));
			}
			break;
		case R.id.linearyLayoutSleep:
			sputil.setValue("question", "D01803");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01803"));
			}
			break;
		case R.id.linearyLayoutSock:
			sputil.setValue("question", "D01807");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01807"));
			}
			break;
		case R.id.linearyLayoutNight:
			sputil.setValue("question", "D01805");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01805"));
			}
			break;
		case R.id.linearyLayoutSport:
			sputil.setValue("question", "D01804");
			if(collectionCode!=null){
				sputil.setValue("chooseCode", collectionCode.get("D01804"));
			}
			break;

		}
	}
	
	@Override
	public void readDoPlan(ApiConclusionEntity conclusion) {
		initConclusion(conclusion.getConclusionMap(),conclusion.getTargetConclusionMap());
		// When no post time is stored, today's date is used, formatted as yyyy-MM-dd.
		postTime=sputil.getValue("postTime", null);
		if(postTime==null){
			postTime=DateUtil.getCurretDay("yyyy-MM-dd");
		}
		mainBringEntity=SchemeService.doGetUserCollection(userId, postTime);
		initValue();
	}
	
	/**
	 * Builds an HTML message in three parts: a calorie verdict, a nutrition line and a snack line.
	 * Each value that is missing or empty falls back to the default_value string.
	 */
	public void initConclusion(Map<String, String> conclusion,Map<String, String> targetConclusion){
		if(conclusion!=null&&conclusion.size()>0){
			String emptyValue=context.getString(R.string.default_value);
			String allKcal=conclusion.get("D00764");
			if(allKcal==null||"".equals(allKcal))allKcal=context.getString(R.string.default_value);
			String standerValue=conclusion.get("D00763");
			if(standerValue==null||"".equals(standerValue))standerValue=context.getString(R.string.default_value);
			// standard intake is given as "min-max"
			String[] standerRange=standerValue.split("-");
			// For example, "1800-2200" gives a minimum of "1800" and a maximum of "2200". A value
			// with no dash, such as "2000", leaves only a minimum, and the maximum falls back to
			// the default.
			String standerKcaleMin=standerRange[0];
			if(standerKcaleMin==null||"".equals(standerKcaleMin))standerKcaleMin=context.getString(R.string.default_value);
			String standerKcalMax=standerRange.length>1?standerRange[1]:null;
			if(standerKcalMax==null||"".equals(standerKcalMax))standerKcalMax=context.getString(R.string.default_value);	
			String allComKcal=conclusion.get("D00765");
			if(allComKcal==null||"".equals(allComKcal))allComKcal=context.getString(R.string.default_value);
			String acKcal=context.getString(R.string.default_value);
			if(targetConclusion!=null){
				acKcal=targetConclusion.get("D00767");
			}
			if(acKcal==null||"".equals(acKcal))acKcal=context.getString(R.string.default_value);
			String conclusionMessage="";
			// The first matching branch wins. A total below the minimum or above the maximum
			// therefore hides the comparison of D00765 with the target D00767, which is only
			// checked inside the range.
			if(CalCommonUtil.doCompare(allKcal, standerKcaleMin)==-1){
				conclusionMessage="<font color='red'>"+context.getString(R.string.scheme_resultKcal_one)+"</font><br/>";
			}else if(CalCommonUtil.doCompare(allKcal, standerKcalMax)==1){
				conclusionMessage="<font color='red'>"+context.getString(R.string.scheme_resultKcal_two)+"</font><br/>";
			}else if(CalCommonUtil.doCompare(allComKcal, acKcal)==1){
				conclusionMessage=context.getString(R.string.scheme_resultKcal_three);
			}else if(CalCommonUtil.doCompare(allComKcal,acKcal)==0){
				conclusionMessage=context.getString(R.string.scheme_resultKcal_four);
			}else{
				conclusionMessage="<font color='red'>"+context.getString(R.string.scheme_resultKcal_five)+"</font><br/>";
			}
			String randDatas=conclusion.get("D00726");
			// Any non-empty D00726 value turns the nutrition line into the red warning.
			if(randDatas==null||"".equals(randDatas)){
				conclusionMessage+=context.getString(R.string.scheme_resultNurOK)+"<br/>";
			}else{
				conclusionMessage+="<font color='red'>"+context.getString(R.string.scheme_resultNur)+"</font><br/>";
			}
			
			String sockKcal=conclusion.get("D00781");
			String nightKcal=conclusion.get("D00782");
			// If either the snack or the night value compares greater than the default value, the
			// red warning is shown.
			if(CalCommonUtil.doCompare(sockKcal, emptyValue)==1||CalCommonUtil.doCompare(nightKcal, emptyValue)==1){
				conclusionMessage+="<font color='red'>"+context.getString(R.string.scheme_resultBreak)+"</font>";
			}else{
				conclusionMessage+=context.getString(R.string.scheme_resultBreakOK);
			}
			schemeView.setSchemeAnalyse(Html.fromHtml(conclusionMessage));
		}else{
			// A null or empty conclusion map shows only the red no-conclusion text.
			String conclusionMessage="<font color='red'>"+context.getString(R.string.no_conclusion)+"</font>";
			schemeView.setSchemeAnalyse(Html.fromHtml(conclusionMessage));
		}
		
	}
	
	/**
	 * Fills the six meal rows only when both the calorie map and the name map are non-empty. Each
	 * calorie value gets the kcal_dp suffix, and names are passed through even when null.
	 */
	private void initValue(){
		String kcalEnd=context.getString(R.string.kcal_dp);
		Map<String, String> kcalMap=mainBringEntity.getKcalMap();
		Map<String, String> nameMap=mainBringEntity.getNameMap();
		if(kcalMap!=null&&kcalMap.size()>0&&nameMap!=null&&nameMap.size()>0){
			String kcal=kcalMap.get("D01801");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			kcal+=kcalEnd;
			schemeView.setBreakfastKcal(kcal);
			String name=nameMap.get("D01801");
			schemeView.setBreakfastContent(name);
			
			kcal=kcalMap.get("D01802");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			kcal+=kcalEnd;
			schemeView.setLunchKcal(kcal);
			name=nameMap.get("D01802");
			schemeView.setLunchContent(name);
			
			kcal=kcalMap.get("D01803");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			kcal+=kcalEnd;
			schemeView.setSleepKcal(kcal);
			name=nameMap.get("D01803");
			schemeView.setSleepContent(name);
			
			kcal=kcalMap.get("D01807");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			kcal+=kcalEnd;
			schemeView.setSockKcal(kcal);
			name=nameMap.get("D01807");
			schemeView.setSockContent(name);
			
			kcal=kcalMap.get("D01805");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			kcal+=kcalEnd;
			schemeView.setNighKcal(kcal);
			name=nameMap.get("D01805");
			schemeView.setNightContent(name);
			
			kcal=kcalMap.get("D01804");
			if(kcal==null)kcal=context.getString(R.string.default_value);
			String stepKcal=sputil.getValue("totalKcal", context.getString(R.string.default_value));
			// The sport row adds the step calories stored under totalKcal, the same value
			// SchemePostPresenter uploads as stepKcal. The row therefore shows plan and walking
			// calories together.
			kcal=CalCommonUtil.doAdd(kcal, stepKcal, 2);
			kcal+=kcalEnd;
			
			schemeView.setSportKcal(kcal);
			name=nameMap.get("D01804");
			schemeView.setSportContent(name);
		}
	}

	

}
