/*
 * Draws three two-line charts of a user's history: weight against a stored reference weight,
 * intake against a standard intake, and exercise against a target calorie value. onStart reads the
 * user id and the cached locus entity from sputil. It then runs initConclusion before doResult,
 * because doResult looks up resultMap by date. doGetKcalResult runs on its own from local
 * TableConclusionEntity rows. Each chart is first made visible, with its placeholder hidden, and
 * is swapped back to the placeholder layout when no points are built.
 */
package qmw.jf.activitys.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserLocusEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qmw.jf.R;
import qmw.jf.activitys.base.HealthBaseActivity;
import com.eltevex.application.HealthApplication;
import qmw.jf.common.view.StudyGraphView;
import qmw.jf.entity.TableConclusionEntity;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.orm.query.Select;
import qmw.lib.util.DateUtil;
import qmw.lib.view.widget.StudyGraphItem;

public class UserHealthLocusChartActivity extends HealthBaseActivity {
	@InjectView(R.id.weight_graph)
	StudyGraphView weightGraph;
	@InjectView(R.id.kcal_graph)
	StudyGraphView weightGraphGet;
	@InjectView(R.id.rem_graph)
	StudyGraphView weightGraphRem;
	/**
	 * Query parameter for every local conclusion lookup; it stays "" until onStart reads it.
	 */
	private String userId = "";//获取登录人ID
	private ApiUserLocusEntity apiUserLocusEntity;
	/**
	 * Maps a "yyyy-MM-dd" date to the reference weight stored for that day; initConclusion fills
	 * it and doResult reads it.
	 */
	private Map<String, String> resultMap;//初始值
	// 体重图
	private ArrayList<StudyGraphItem> weightGraphItems;
	// 摄入量图
	private ArrayList<StudyGraphItem> weightGraphItemsGet;
	/**
	 * Second line of the intake chart: the standard intake for each day in weightGraphItemsGet.
	 */
	private ArrayList<StudyGraphItem> tGraphItemsGet;
	// 运动量图
	private ArrayList<StudyGraphItem> weightGraphItemsRem;
	/**
	 * Second line of the exercise chart: the target calorie value for each day in
	 * weightGraphItemsRem.
	 */
	private ArrayList<StudyGraphItem> tGraphItemsRem;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题栏
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.userhealthlocus);
		// Must come after setContentView, because the injector looks the graph ids up in the
		// inflated layout and throws if any is missing.
		ButterKnife.inject(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		HealthApplication healthApplication = (HealthApplication) getApplicationContext();
		// When this returns true, all loading below is skipped and the charts keep whatever they
		// showed before.
		boolean isStartLoad = HealthApplication.setStartActivityName(getClass().getName());
		if(!isStartLoad){			
			userId = sputil.getValue("userId", null);
			// This object is written under the same key by UserHealthMainActivity's response
			// handler, so the weight chart shows the last successful server reply.
			apiUserLocusEntity = sputil.getObject("userLocusObjectKey", ApiUserLocusEntity.class);
			initConclusion();
			/********************************+显示体重图*************************************/
			doResult();
			/********************************+显示摄入量和运动图*************************************/
			doGetKcalResult();
		}
	}
	/**
	 * Loads the user's weight conclusion rows, oldest first, into a fresh resultMap, so each call
	 * drops the entries from the call before.
	 */
	private void initConclusion() {
		resultMap = new HashMap<String, String>();
		//体重
		List<TableConclusionEntity> tableConclusionEntityList = new Select().from(TableConclusionEntity.class).where(
				"  conclusitionType = ? and conclusitionKey = ?  and conclusitionUserId = ? ", "D00601","D00754",userId)
				.orderBy(" conclusitonDate asc")
				.execute();
		
		if(tableConclusionEntityList!=null && tableConclusionEntityList.size()>0){//初始化数据
			for (int i = 0; i < tableConclusionEntityList.size(); i++) {
				TableConclusionEntity tableConclusionEntity = tableConclusionEntityList.get(i);
				String conclusitionDate =tableConclusionEntity.conclusitonDate;
				String conclusitionValue = tableConclusionEntity.conclusitionValue;
				if(resultMap.get(conclusitionDate) == null){
					// The key is normalised to yyyy-MM-dd so it matches the dates doResult builds
					// from the server entries.
					conclusitionDate = DateUtil.changeTime(conclusitionDate, "yyyy-MM-dd");
					resultMap.put(conclusitionDate, conclusitionValue);
				}
			}
		}
	}
	private void doResult() {
		//显示无额外布局
		LinearLayout nulldata2 = (LinearLayout) findViewById(R.id.nulldata1);
		nulldata2.setVisibility(View.GONE);
		weightGraph.setVisibility(View.VISIBLE);
		//返回信息为空或没有数据
		if(apiUserLocusEntity != null && apiUserLocusEntity.getErrorCode() != 0){
			ToastDialog.normalToast(this, apiUserLocusEntity.getErrorMessage());
		}else if(apiUserLocusEntity == null || apiUserLocusEntity.getUserHealthEntityList() == null || apiUserLocusEntity.getUserHealthEntityList().size() == 0){
		}else{
			weightGraphItems =  new ArrayList<StudyGraphItem>();//体重
			ArrayList<StudyGraphItem> standerGraphItems =  new ArrayList<StudyGraphItem>();//标准体重
			List<ApiUserHealthEntity> apiUserHealthEntityList = apiUserLocusEntity.getUserHealthEntityList();
			for (int i = 0; i < apiUserHealthEntityList.size(); i++) {
				String date = DateUtil.changeTime(apiUserHealthEntityList.get(i).getHealthDate(), "yyyy-MM-dd");
				String normalWeight = resultMap.get(date);
				// A "yyyy-MM-dd" value, with or without a time after a space, is cut to its
				// "MM-dd" part for the x-axis label.
				String[] dateArray = date.split(" ");
				String [] newDateArray = dateArray[0].split("-");
				date = newDateArray[1]+"-"+newDateArray[2];
				String value = apiUserHealthEntityList.get(i).getUserWeight();
				// A day is plotted only when both a server weight and a stored reference weight
				// exist. This keeps both series the same length and aligned day by day.
				if(normalWeight != null){
					weightGraphItems.add(new StudyGraphItem(date, value));
					standerGraphItems.add(new StudyGraphItem(date, normalWeight));
				}
			}
			weightGraph.setData(weightGraphItems, standerGraphItems, "");// 两条线，1：今日，2：标准健康
			
			//显示无数据布局
			if(weightGraphItems == null || weightGraphItems.size() == 0){
				nulldata2.setVisibility(View.VISIBLE);
				weightGraph.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Builds the intake and exercise charts from local rows only. Both charts are reset to visible
	 * with empty item lists before the data is read.
	 */
	private void doGetKcalResult() {
		//显示无额外布局
		LinearLayout nulldata = (LinearLayout) findViewById(R.id.nulldata2);
		nulldata.setVisibility(View.GONE);
		weightGraphGet.setVisibility(View.VISIBLE);
		LinearLayout nulldata1 = (LinearLayout) findViewById(R.id.nulldata3);
		nulldata1.setVisibility(View.GONE);
		weightGraphRem.setVisibility(View.VISIBLE);
		weightGraphItemsGet = new ArrayList<StudyGraphItem>();
		tGraphItemsGet = new ArrayList<StudyGraphItem>();
		weightGraphItemsRem = new ArrayList<StudyGraphItem>();
		tGraphItemsRem =  new ArrayList<StudyGraphItem>();
		// TreeMaps keyed by the stored date text, so the loop below walks days in ascending text
		// order, which is chronological for zero-padded dates.
		Map<String,String> getMap = new TreeMap<String, String>();//摄入量
		Map<String,String> getStanderMap = new TreeMap<String, String>();//摄入量标准值
		Map<String,String> sportMap = new TreeMap<String, String>();//运动量
		Map<String, String> targetMap = new TreeMap<String, String>();//目标日期对应卡路里

		List<TableConclusionEntity> tableConclusionEntityList = new Select().from(TableConclusionEntity.class).where(
				" conclusitionType = ? and conclusitionUserId = ? ", "D00604",userId)
				.orderBy(" conclusitonDate asc")
				.execute();
		if(tableConclusionEntityList!=null && tableConclusionEntityList.size()>0){//初始化数据
			for (int i = 0; i < tableConclusionEntityList.size(); i++) {
				TableConclusionEntity tableConclusionEntity = tableConclusionEntityList.get(i);
				String conclusitonDate = tableConclusionEntity.conclusitonDate;
				String conclusitionKey = tableConclusionEntity.conclusitionKey;
				String conclusionValue = tableConclusionEntity.conclusitionValue;
				if("D00725".equals(conclusitionKey)){//摄入量
					// Missing, empty or literal "null" values are plotted as "0.00" instead of
					// leaving a gap.
					if(conclusionValue == null || "".equals(conclusionValue) || "null".equals(conclusionValue)){
						conclusionValue = "0.00";
					}
					getMap.put(conclusitonDate, conclusionValue);
				}
				if("D00763".equals(conclusitionKey)){//标准摄入量
					if(conclusionValue == null || "".equals(conclusionValue) || "null".equals(conclusionValue)){
						conclusionValue = "0.00";
					}else{
						// Keeps the part after the first "-", e.g. "1500-1800" becomes "1800". A
						// value with no "-" makes index 1 throw ArrayIndexOutOfBoundsException,
						// which nothing here catches.
						conclusionValue = conclusionValue.split("-")[1];
					}
					getStanderMap.put(conclusitonDate, conclusionValue);
				}
				if("D00765".equals(conclusitionKey)){//运动量
					if(conclusionValue == null || "".equals(conclusionValue) || "null".equals(conclusionValue)){
						conclusionValue = "0.00";
					}
					sportMap.put(conclusitonDate, conclusionValue);
				}
			}
		}
		
		//目标卡路里
		List<TableConclusionEntity> targetConclusionEntityList = new Select().from(TableConclusionEntity.class).where(
				" conclusitionType = ? and conclusitionUserId = ?  and conclusitionKey = ? ",
				"D00607",userId,"D00767")			
				.orderBy(" conclusitonDate asc")
				.execute();
		if(targetConclusionEntityList!=null && targetConclusionEntityList.size()>0){//初始化数据
			for (int i = 0; i < targetConclusionEntityList.size(); i++) {
				TableConclusionEntity targetConclusionEntity = targetConclusionEntityList.get(i);
				String date = targetConclusionEntity.conclusitonDate;
				String value = targetConclusionEntity.conclusitionValue;
				// Later rows for the same date overwrite earlier ones, so the newest row per date
				// wins.
				targetMap.put(date, value);		
			}
		}
		
		// Only dates that have an intake row become x-axis points. Standard, exercise and target
		// values are looked up by the same full date key, and a missing one gives a null value.
		Iterator<String> getKeySet = getMap.keySet().iterator();
		while(getKeySet.hasNext()){
			String key = getKeySet.next();
			String value = getMap.get(key);//摄入量
			String standerValue = getStanderMap.get(key);//标准值摄入量
			String sportValue = sportMap.get(key);//运动量
			String targetValue = targetMap.get(key);
			if(targetValue == null || "".equals(targetValue)){
				// With no stored target for that date, the value saved under "targetEveryKey" in
				// sputil is used; it may itself be null.
				targetValue = sputil.getValue("targetEveryKey", null);
			}
			// The key is shortened to "MM-dd" only after all four lookups, because the maps are
			// keyed by the full stored date.
			String [] newDateArray = key.split(" ")[0].split("-");
			key = newDateArray[1]+"-"+newDateArray[2];
			weightGraphItemsGet.add(new StudyGraphItem(key, value));//摄入量
			tGraphItemsGet.add(new StudyGraphItem(key, standerValue));//标准值摄入量
			weightGraphItemsRem.add(new StudyGraphItem(key, sportValue));//运动量
			tGraphItemsRem.add(new StudyGraphItem(key, targetValue));//目标卡路里值
		}
		weightGraphGet.setData(weightGraphItemsGet, tGraphItemsGet, "");// 两条线，1：摄入，2：标准值
		
		//显示无数据布局
		if(weightGraphItemsGet == null || weightGraphItemsGet.size() == 0){
			nulldata.setVisibility(View.VISIBLE);
			weightGraphGet.setVisibility(View.GONE);
		}
		
		// 两条线，1：运动量，2：目标卡路里
		weightGraphRem.setData(weightGraphItemsRem, tGraphItemsRem, "");
		//显示无数据布局
		if(weightGraphItemsRem == null || weightGraphItemsRem.size() == 0){
			nulldata1.setVisibility(View.VISIBLE);
			weightGraphRem.setVisibility(View.GONE);
		}
	}
}
