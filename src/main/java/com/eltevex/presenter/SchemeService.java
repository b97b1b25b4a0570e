/*
 * Syncs a user's health scheme from a server response into local storage, and builds plan
 * summaries and upload payloads from the local plan table. initDataFromServer fetches and parses
 * JSON, then stores collections, conclusions and the plan in that order, and only after that asks
 * the presenter to read the plan and tells the view. doGetUserCollection turns one day's plan rows
 * into per-type calorie totals, joined names and collection lists keyed by type, each with a
 * comma-joined id code. searchSubmitDoPlane reads the same day's rows into food and sport lists
 * plus comma-joined id and weight strings for submission. The methods are static and share no
 * fields; the "postTime" preference written during sync is the date later local reads use.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.db.entity.TableCollectionEntity;
import com.eltevex.db.entity.TableDoPlanEntity;
import com.eltevex.db.util.CollectionDataBaseUtil;
import com.eltevex.db.util.UserDoPlaneDataBaseUtil;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiMainImpEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.model.ISchemeModel;
import com.eltevex.model.SchemeModel;
import qmw.jf.model.MainBringEntity;
import com.eltevex.ui.inter.IBaseView;
import com.eltevex.health.api.util.CalCommonUtil;
import qmw.lib.common.share.SPUtil;
import com.eltevex.util.ShareUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qmw.lib.orm.query.Select;
import qmw.lib.http.RequestParams;

public class SchemeService {


	/**
	 * 初始化数据
	 *
	 * @param schemeView
	 * @param context
	 */
	public static void initDataFromServer(IBaseView schemeView, Context context, String userId, final BasePresenter pre) {
		// A new model is built on each call, so nothing from an earlier request is kept here.
		final ISchemeModel schemeModel = new SchemeModel(context);
		// Every outcome below (null body, exception, request failure) ends in stopLoading, so the
		// loading state started here is always closed.
		schemeView.startLoading(null);
		RequestParams params = new RequestParams();
		params.put("sign", "phone");
		params.put("userId", userId);

		final Context finalContext = context;
		final String finalUserId = userId;
		// The listener runs when the request completes, so everything inside it happens after this
		// method has returned.
		schemeModel.searchApiImpByUserId(params, new HttpListener() {
			@Override
			public void onSuccess(String object) {
				// Any exception from parsing or from the storage steps lands in the catch and is
				// reported as failError instead of leaving the callback.
				try {
					// A null body is treated the same as a failed request.
					if (object != null) {
						Gson gs = new Gson();
						// Malformed JSON makes Gson throw, which the catch below turns into
						// failError.
						ApiMainImpEntity apiMainImpEntity = gs.fromJson(object, ApiMainImpEntity.class);
						//将服务端个人收藏存储到数据库
						initCollection(finalUserId, apiMainImpEntity);
						//将个人评估结论存贮到共享参数中
						initConclusion(finalContext, apiMainImpEntity);
						//将服务端的实施计划保存到本地数据库
						initDoPlanToDB(finalContext, apiMainImpEntity, finalUserId);
						//读取保存到数据库的实施计划
						pre.readDoPlan(apiMainImpEntity.getConclusionEntity());
						// The view hears success only after all storage steps and readDoPlan have
						// run, because readDoPlan reads what initDoPlanToDB has just written.
						schemeView.stopLoading();
						schemeView.success(object);
					} else {
						schemeView.stopLoading();
						schemeView.failError();
					}
				} catch (Exception e) {
					schemeView.stopLoading();
					schemeView.failError();
				}
			}

			@Override
			public void onFail(int errorNo, String strMsg) {
				schemeView.stopLoading();
				schemeView.failError();
			}
		});
	}

	/**
	 * 本地没有收藏时，将服务端个人收藏存储到数据库
	 *
	 * @param userId
	 * @param apiMainImpEntity
	 */
	private static void initCollection(String userId, ApiMainImpEntity apiMainImpEntity) {
		// Server collections are copied only when the user has none locally; if even one local
		// collection exists, the server list is ignored.
		int collctionCount = CollectionDataBaseUtil.searchCountCollectionByUserId(userId);
		if (collctionCount == 0) {
			List<ApiUserCollectionEntity> list = apiMainImpEntity.getCollectionEntityList();
			CollectionDataBaseUtil.saveCollectionFromServer(list, userId);
		}
	}

	/**
	 * 将个人评估结论存贮到共享参数中
	 *
	 * @param context
	 * @param apiMainImpEntity
	 */
	private static void initConclusion(Context context, ApiMainImpEntity apiMainImpEntity) {
		//存储结论的map
		ApiConclusionEntity conclusion = apiMainImpEntity.getConclusionEntity();
		// A null conclusion entity throws here, and the caller's catch reports it as a failure.
		ShareUtil.initShareConclusion(context, conclusion.getConclusionMap());
		ShareUtil.initShareTargetConclusion(context, conclusion.getTargetConclusionMap());
		ShareUtil.initShareHealthConclusion(context, conclusion.getUserHealthConclusionMap());
	}

	/**
	 * 将服务端的实施计划保存到本地数据库
	 *
	 * @param context
	 * @param apiMainImpEntity
	 */
	private static void initDoPlanToDB(Context context, ApiMainImpEntity apiMainImpEntity, String userId) {
		//存储实施计划
		SPUtil sputil = new SPUtil(context);
		// The stored date of the last synced plan, compared below with the server's date to decide
		// whether to resync.
		String postTime = sputil.getValue("postTime", null);
		List<ApiImplementationPlaneEntity> retList = apiMainImpEntity.getPlaneEntityList();
		String serverTime = apiMainImpEntity.getServerPostTime();
		//如果本地发表时期为null取服务端时间
		if (postTime == null || "".equals(postTime) || !postTime.equals(serverTime)) {
			postTime = serverTime;
			sputil.setValue("postTime", postTime);
			// Rows for the new date and user are deleted first, so the server list replaces the
			// stored rows for that date instead of being added to them.
			UserDoPlaneDataBaseUtil.deleteImByDateAndUserId(postTime, userId);
			UserDoPlaneDataBaseUtil.saveServerDataToDB(retList);
			//用个人收藏初始化
			initDoPlanFromCollection(postTime, userId);
		}
	}


	/**
	 * @param postTime
	 * @param userId
	 */
	private static void initDoPlanFromCollection(String postTime, String userId) {
		//如果还没有保存实施计划，用收藏初始化各类型
		int count = UserDoPlaneDataBaseUtil.searchCountByUserIdAndDate(postTime, userId);
		// Only when no plan rows exist for the date is each of the four types D01801 to D01804
		// seeded from the user's collections, with no specific code chosen.
		if (count == 0) {
			UserDoPlaneDataBaseUtil.saveCollectionToImplement(null, userId, "D01801",
					postTime);
			UserDoPlaneDataBaseUtil.saveCollectionToImplement(null, userId, "D01802",
					postTime);
			UserDoPlaneDataBaseUtil.saveCollectionToImplement(null, userId, "D01803",
					postTime);
			UserDoPlaneDataBaseUtil.saveCollectionToImplement(null, userId, "D01804", postTime);
		}
	}

	/**
	 * @param type
	 * @param map
	 */
	public static void saveCollectionAfterPlan(String type, Map<String, List<ApiUserCollectionEntity>> map) {
		// The whole list is stored under the code and user id of its first entry, so all entries
		// are assumed to share them.
		List<ApiUserCollectionEntity> list = map.get(type);
		if (list != null && list.size() > 0) {
			ApiUserCollectionEntity apiUserCollectionEntity = list.get(0);
			String code = apiUserCollectionEntity.getCollectionCode();
			String userId = apiUserCollectionEntity.getCollectionUserId();
			int count = CollectionDataBaseUtil.searchCountCollectionByUserAndTypeAndCode(code, userId,
					type);
			// The stored collection for that code is replaced only when it already exists; if it
			// does not, nothing is saved.
			if (count != 0) {
				CollectionDataBaseUtil.deleteByUserAndTypeAndCode(code, userId, type);
				CollectionDataBaseUtil.saveCollectionFromServer(list, userId);
			}
		}
	}

	/**
	 * 获取读取食物类型实施计划的卡路里等信息
	 *
	 * @return
	 */
	public static MainBringEntity doGetUserCollection(String userId, String currentDate) {
		// If there are no rows for the date, this entity is returned with none of its maps set.
		MainBringEntity mainBringEntity = new MainBringEntity();
		Map<String, List<ApiUserCollectionEntity>> map = new HashMap<String, List<ApiUserCollectionEntity>>();

		List<ApiUserCollectionEntity> apiUserMoreCollectionEntityList = new ArrayList<ApiUserCollectionEntity>();
		Map<String, TreeMap<String, String>> idsMap = new HashMap<String, TreeMap<String, String>>();

		List<TableDoPlanEntity> tableDoPlanyEntityList = UserDoPlaneDataBaseUtil
				.searchDoPlanByUserIdAndDate(userId, currentDate);
		if (tableDoPlanyEntityList != null && tableDoPlanyEntityList.size() > 0) {
			for (int i = 0; i < tableDoPlanyEntityList.size(); i++) {
				TableDoPlanEntity tableDoPlanyEntity = tableDoPlanyEntityList.get(i);
				ApiUserCollectionEntity apiMoreCollectionEntity = new ApiUserCollectionEntity();
				apiMoreCollectionEntity.setCollectionUserId(userId);
				// 区分添加计划还是收藏
				apiMoreCollectionEntity.setSpareTwo("0");
				String foodAllKcal = tableDoPlanyEntity.allKcal;
				apiMoreCollectionEntity.setSpare(foodAllKcal);
				String foodOrSportType = tableDoPlanyEntity.question;
				apiMoreCollectionEntity.setCollectionType(foodOrSportType);
				String name = tableDoPlanyEntity.content;
				apiMoreCollectionEntity.setCollectionFoodNameOrSportName(name);
				String weight = tableDoPlanyEntity.weight;
				apiMoreCollectionEntity.setFoodOrSportWegiht(weight);
				String icon = tableDoPlanyEntity.icon;
				apiMoreCollectionEntity.setCollectionFoodNameOrSportIcon(icon);
				String foodId = tableDoPlanyEntity.foodId;
				apiMoreCollectionEntity.setCollectionFoodOrSportId(foodId);
				String kcal = tableDoPlanyEntity.spareEight;
				apiMoreCollectionEntity.setSpareThree(kcal);

				// 所有的卡路里
				if (!"D01806".equals(foodOrSportType)) {
					getAllKcal(foodAllKcal, foodOrSportType, name, mainBringEntity);
				}
				// 这些类型不保存到收藏数据库
				if (!"D01807".equals(foodOrSportType)
						&& !"D01805".equals(foodOrSportType)
						&& !"D01806".equals(foodOrSportType)) {
					// Adds the entry only the first time its foodId appears for its type, so a
					// food planned twice shows once in the collection list.
					createCollectionMap(foodOrSportType, idsMap, foodId, apiUserMoreCollectionEntityList,
							apiMoreCollectionEntity);
				}
			}
			// Codes are built after the loop, once every type's full id set is known.
			Map<String, String> codeMap = getCode(idsMap);
			mainBringEntity.setCodeMap(codeMap);
			if (apiUserMoreCollectionEntityList != null && apiUserMoreCollectionEntityList.size() > 0) {
				for (int j = 0; j < apiUserMoreCollectionEntityList.size(); j++) {
					ApiUserCollectionEntity apiUserCollectionEntity = apiUserMoreCollectionEntityList
							.get(j);
					String collectionType = apiUserCollectionEntity.getCollectionType();
					// Every entry of a type gets the same code, the joined id list of that type.
					String code = codeMap.get(collectionType);
					apiUserCollectionEntity.setCollectionCode(code);
					List<ApiUserCollectionEntity> list = map.get(collectionType);
					if (list == null) {
						list = new ArrayList<ApiUserCollectionEntity>();
					}
					list.add(apiUserCollectionEntity);
					map.put(collectionType, list);
				}
			}
			// The map is set only when rows were found; otherwise the entity keeps its default.
			mainBringEntity.setUserCollectionEntityList(map);
		}
		return mainBringEntity;
	}

	/**
	 * 将食物类型数据保存到集合中
	 *
	 * @param foodOrSportType
	 * @param idsMap
	 * @param foodId
	 * @param apiUserMoreCollectionEntityList
	 * @param apiMoreCollectionEntity
	 */
	private static void createCollectionMap(String foodOrSportType,
											Map<String, TreeMap<String, String>> idsMap, String foodId,
											List<ApiUserCollectionEntity> apiUserMoreCollectionEntityList,
											ApiUserCollectionEntity apiMoreCollectionEntity) {
		// The TreeMap per type records the foodIds already taken. Its natural ordering also gives
		// getCode sorted ids, and a null foodId would make get throw.
		TreeMap<String, String> treeMap = idsMap.get(foodOrSportType);
		if (treeMap == null) {
			treeMap = new TreeMap<String, String>();
		}
		if (treeMap.get(foodId) == null || "".equals(treeMap.get(foodId))) {
			treeMap.put(foodId, foodId);
			apiUserMoreCollectionEntityList.add(apiMoreCollectionEntity);
		}
		// Storing the map again covers the case where it was created just above.
		idsMap.put(foodOrSportType, treeMap);
	}

	/**
	 * 对所有卡路里进行计算
	 *
	 * @param foodKcal
	 * @param foodOrSportType
	 * @param foodName
	 * @param mainBringEntity
	 */
	private static void getAllKcal(String foodKcal, String foodOrSportType, String foodName,
								   MainBringEntity mainBringEntity) {
		// Totals build up across calls on the same MainBringEntity, one entry per type, with the
		// map created on first use.
		Map<String, String> kcalMap = mainBringEntity.getKcalMap();
		if (kcalMap == null) {
			kcalMap = new HashMap<String, String>();
		}
		String kcal = kcalMap.get(foodOrSportType);
		// The first row of a type finds no total (null) and starts it; later rows add to it
		// through CalCommonUtil.doAdd.
		kcal = CalCommonUtil.doAdd(foodKcal, kcal, 2);
		kcalMap.put(foodOrSportType, kcal);
		mainBringEntity.setKcalMap(kcalMap);

		Map<String, String> nameMap = mainBringEntity.getNameMap();
		if (nameMap == null) {
			nameMap = new HashMap<String, String>();
		}
		String name = nameMap.get(foodOrSportType);
		if (name == null) {
			name = foodName;
		} else {
			// Names of a type are joined with "+", so "Rice" then "Egg" gives "Rice+Egg".
			name = name + "+" + foodName;
		}
		nameMap.put(foodOrSportType, name);
		mainBringEntity.setNameMap(nameMap);
	}

	/**
	 * 通过type组装code
	 *
	 * @param idsMap
	 * @return
	 */
	private static Map<String, String> getCode(Map<String, TreeMap<String, String>> idsMap) {
		Map<String, String> codeMap = new HashMap<String, String>();
		if (null != idsMap) {
			for (Map.Entry<String, TreeMap<String, String>> entry : idsMap.entrySet()) {
				String key = entry.getKey();
				TreeMap<String, String> treeMapValue = entry.getValue();
				String code = null;
				if (treeMapValue != null) {
					// keySet().toString() gives the sorted ids as "[12, 3]", and removing the
					// brackets leaves "12, 3", joined by comma and space.
					code = treeMapValue.keySet().toString().replaceAll("\\[", "")
							.replaceAll("\\]", "");
				}
				codeMap.put(key, code);
			}
			return codeMap;
		} else {
			// A null idsMap yields an empty map rather than null.
			return codeMap;
		}
	}

	/**
	 * 初始化收藏code列表和当前index
	 */
	public static List<String> initCollectionCodeArray(String chooseCode, String userId,
													   String type) {
		// Stays 0 when chooseCode is null or not found, so the first code is selected.
		int index = 0;
		List<String> result = new ArrayList<String>();
		List<TableCollectionEntity> tableCollectionEntityListGroupBy = CollectionDataBaseUtil
				.searchListByMaxCodeUserIdAndType(userId, type);
		if (tableCollectionEntityListGroupBy != null && tableCollectionEntityListGroupBy.size() > 0) {
			for (int i = 0; i < tableCollectionEntityListGroupBy.size(); i++) {
				String collectionCode = tableCollectionEntityListGroupBy.get(i).collectionCode;
				result.add(collectionCode);
				if (collectionCode.equals(chooseCode)) {
					// If the same code appears more than once, the last match wins.
					index = i;
				}
			}
		}
		// The selected index is appended as the last element, and the caller must remove it. For
		// example, codes "a" and "b" with chooseCode "b" give ["a", "b", "1"], and no codes give
		// ["0"].
		result.add(index + "");
		return result;
	}

	/**
	 * 从数据库中读取将要提交服务端的实施计划
	 *
	 * @param userId
	 * @param targetId
	 * @param currentDate
	 * @return
	 */
	public static ApiAddPlanEntity searchSubmitDoPlane(String userId, String targetId,
													   String currentDate, MainBringEntity mainBringEntity) {
		ApiAddPlanEntity implaneEntity = new ApiAddPlanEntity();
		List<ApiImplementationPlaneEntity> foodPlanEntities = new ArrayList<ApiImplementationPlaneEntity>();
		String foodIds = "";
		String foodWeightValues = "";

		List<ApiImplementationPlaneEntity> sportPlanEntities = new ArrayList<ApiImplementationPlaneEntity>();
		String sportIds = "";
		String sportWeightValues = "";

		// Matches rows whose startTime falls on the same calendar day as currentDate, using SQLite
		// strftime on both sides with the values passed as bound parameters.
		List<TableDoPlanEntity> tableDoPlanyEntityList = new Select().from(TableDoPlanEntity.class)
				.where(" userId = ? and (strftime('%Y-%m-%d',startTime) = strftime('%Y-%m-%d',?))",
						userId, currentDate).execute();
		if (tableDoPlanyEntityList != null && tableDoPlanyEntityList.size() > 0) {
			for (int i = 0; i < tableDoPlanyEntityList.size(); i++) {
				TableDoPlanEntity tableDoPlanyEntity = tableDoPlanyEntityList.get(i);
				ApiImplementationPlaneEntity implaneEntity2 = new ApiImplementationPlaneEntity();
				String foodOrSportType = tableDoPlanyEntity.question;
				implaneEntity2.setQuestion(foodOrSportType);
				// 该类型不提交到服务端
				if (!"D01806".equals(foodOrSportType)) {
					String foodAllKcal = tableDoPlanyEntity.allKcal;
					implaneEntity2.setFoodKcal(foodAllKcal);
					String startTime = tableDoPlanyEntity.startTime;
					implaneEntity2.setStartTime(startTime);
					String endTime = tableDoPlanyEntity.endTime;
					implaneEntity2.setEndTime(endTime);
					String planeType = tableDoPlanyEntity.planeType;
					implaneEntity2.setPlaneType(planeType);
					String name = tableDoPlanyEntity.content;
					implaneEntity2.setContent(name);
					String weight = tableDoPlanyEntity.weight;
					implaneEntity2.setWeight(weight);
					String icon = tableDoPlanyEntity.icon;
					implaneEntity2.setSpareTwo(icon);
					String foodId = tableDoPlanyEntity.foodId;
					implaneEntity2.setDescription(foodId);
					String collectionCode = tableDoPlanyEntity.spareThree;
					implaneEntity2.setSpareThree(collectionCode);
					String imgAvg = tableDoPlanyEntity.spareFive;
					implaneEntity2.setSpareFive(imgAvg);
					String measureId = tableDoPlanyEntity.spaerSix;
					implaneEntity2.setSpaerSeven(measureId);
					String units = tableDoPlanyEntity.spaerSeven;
					implaneEntity2.setSpaerSix(units);
					String kcal = tableDoPlanyEntity.spareEight;
					implaneEntity2.setSpareEight(kcal);
					implaneEntity2.setUserId(userId);

					// Only D01804 counts as sport; every other submitted type goes to the food
					// lists.
					if ("D01804".equals(foodOrSportType)) {// 运动id
						// Each id is added with a leading comma, so ids 5 then 7 give ",5,7", and
						// the first comma is removed after the loop.
						sportIds = sportIds + "," + foodId;
						sportWeightValues = sportWeightValues + "," + weight;
						sportPlanEntities.add(implaneEntity2);
					} else {// 食物id
						foodIds = foodIds + "," + foodId;
						foodWeightValues = foodWeightValues + "," + weight;
						foodPlanEntities.add(implaneEntity2);
					}
				}
			}
		}
		ApiAddPlanEntity addPlanEntity = new ApiAddPlanEntity();
		addPlanEntity.setFoodImpl(foodPlanEntities);
		addPlanEntity.setSportImpl(sportPlanEntities);

		if (foodIds != null && !"".equals(foodIds)) {
			// substring(1) drops the leading comma, so ",5,7" becomes "5,7". When a list had no
			// rows, its field is left unset.
			foodIds = foodIds.substring(1);
			addPlanEntity.setFoodIds(foodIds);
		}
		if (foodWeightValues != null && !"".equals(foodWeightValues)) {
			foodWeightValues = foodWeightValues.substring(1);
			addPlanEntity.setFoodWeightValues(foodWeightValues);
		}
		if (sportIds != null && !"".equals(sportIds)) {
			sportIds = sportIds.substring(1);
			addPlanEntity.setSportIds(sportIds);
		}
		if (sportWeightValues != null && !"".equals(sportWeightValues)) {
			sportWeightValues = sportWeightValues.substring(1);
			addPlanEntity.setSportWeightValues(sportWeightValues);
		}

		// The day is always sent as "1".
		addPlanEntity.setDay("1");
		addPlanEntity.setUserId(userId);
		addPlanEntity.setUserPlaneId(targetId);
		// mainBringEntity must not be null; its collection map is sent unchanged.
		addPlanEntity.setCollectionList(mainBringEntity.getUserCollectionEntityList());
		return addPlanEntity;
	}
}
