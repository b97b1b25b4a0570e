package com.eltevex.health.server;

import com.eltevex.health.api.constant.common.CommonConstant;
import com.eltevex.health.api.constant.conclusion.ConclusionServiceHTTPConstants;
import com.eltevex.health.api.constant.exception.ApiNoteExceptionConstants;
import com.eltevex.health.api.constant.exception.SetExceptionConstants;
import com.eltevex.health.api.constant.exception.TargetExceptionConstants;
import com.eltevex.health.api.constant.exception.UserExceptionConstants;
import com.eltevex.health.api.constant.exception.UserImplementExceptionConstants;
import com.eltevex.health.api.constant.load.LoadServiceHTTPConstants;
import com.eltevex.health.api.constant.note.NoteServiceHTTPConstant;
import com.eltevex.health.api.constant.plan.PlanServiceHTTPConstants;
import com.eltevex.health.api.constant.set.SetServiceHTTPConstants;
import com.eltevex.health.api.constant.survey.SurveyServiceHTTPConstants;
import com.eltevex.health.api.constant.target.TargetServiceHTTPConstants;
import com.eltevex.health.api.constant.user.UserServiceHTTPConstants;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiAddSurveyEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiLoadEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiNoteEntity;
import com.eltevex.health.api.entity.ApiNourishingEntity;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.health.api.entity.ApiSportResultEntity;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserLocusEntity;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.health.api.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.eltevex.health.server.Formulas.f2;
import static com.eltevex.health.server.Formulas.num;
import static com.eltevex.health.server.MainRoutes.byDate;
import static com.eltevex.health.server.MainRoutes.error;
import static com.eltevex.health.server.MainRoutes.list;
import static com.eltevex.health.server.MainRoutes.now;
import static com.eltevex.health.server.MainRoutes.today;

/**
 * Part of the stand-in for the app's server (HealthServer): the URLs the older version (qmw.jf)
 * calls, which carry no "/{sign}", answered with the shapes and error codes its callers check, on
 * the same stored users, targets, plans, conclusions, collections and reminders as the main
 * version's routes. saveTarget has one URL for both versions; the request's sign tells them apart.
 */
class OlderRoutes {

	static void register(final HealthServer s) {
		// 健康贴士与分享的帖子；健康调查（按用户，最后一次提交的）；编号 "0" 的收藏是给新用户的模板
		final List<ApiNoteEntity> notes = new ArrayList<ApiNoteEntity>(s.seed.notes);
		final Map<String, ApiAddSurveyEntity> surveys = new HashMap<String, ApiAddSurveyEntity>();
		for (ApiUserCollectionEntity c : s.seed.collections) {
			c.setCollectionUserId("0");
		}
		s.collections.put("0", new ArrayList<ApiUserCollectionEntity>(s.seed.collections));

		// ---- 基础数据 ----
		s.route(LoadServiceHTTPConstants.REQUESTMAPPING_LOADINFO, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiLoadEntity e = new ApiLoadEntity();
				e.setFoodTypeEntityList(s.seed.foodTypes);
				e.setMenuTypeEntityList(s.seed.menuTypes);
				e.setSportTypeEntityList(s.seed.sportTypes);
				e.setMonetaryunitEntityList(s.seed.units);
				return e;
			}
		});
		s.route(LoadServiceHTTPConstants.REQUESTMAPPING_SEARCHFOODANDSPORTDATA, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiLoadEntity in = r.body(ApiLoadEntity.class);
				List<String> food = new ArrayList<String>(), sport = new ArrayList<String>();
				for (String sql : MainRoutes.catalogueSql(s, in.getMaxPhoneFoodTime(), in.getMaxPhoneSportTime())) {
					(sql.matches("(DELETE FROM|INSERT INTO) t_food .*") ? food : sport).add(sql);
				}
				ApiLoadEntity e = new ApiLoadEntity();
				e.setFoodSql(food);
				e.setSportSql(sport);
				return e;
			}
		});
		// ---- 用户 ----
		s.route(UserServiceHTTPConstants.SearchUserInfoById.REQUESTMAPPING_GETUSERBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity u = (ApiUserEntity) MainRoutes.known(s, r.get("userId"), UserExceptionConstants.NORMAL_USERERROR);
				if (u.getErrorCode() == 0 && u.getUserHealthEntity() == null) {
					// 旧版的健康资料界面要有健康档案对象
					ApiUserHealthEntity h = new ApiUserHealthEntity();
					h.setUserId(u.getUserId());
					u.setUserHealthEntity(h);
				}
				return u;
			}
		});
		s.route(UserServiceHTTPConstants.ForgetUserPwd.REQUESTMAPPING_GETUSERBYNAME, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				for (ApiUserEntity u : s.users.values()) {
					if (u.getUserName().equals(r.get("userName"))) {
						return MainRoutes.view(s, u.getUserId());
					}
				}
				return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
			}
		});
		s.route(SetServiceHTTPConstants.ModifySenAndStep.REQUESTMAPPING_UPDATEUSERSENSTEPLENGTH, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity u = s.users.get(r.get("userId"));
				if (u == null) {
					return error(new ApiUserEntity(), SetExceptionConstants.NORMAL_MODIFY, SetExceptionConstants.NORMAL_MODIFY_NAME);
				}
				u.setSpareThree(String.valueOf(Integer.parseInt(r.get("userSen"))));
				u.setSpareFour(String.valueOf(Integer.parseInt(r.get("userStepLength"))));
				return MainRoutes.view(s, u.getUserId());
			}
		});
		s.route(SetServiceHTTPConstants.DeleteUserInfoById.REQUESTMAPPING_UPDATEUSERDATA, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				String userId = r.get("userId");
				if (!s.users.containsKey(userId)) {
					return error(new ApiSetEntity(), SetExceptionConstants.NORMAL_MODIFY, SetExceptionConstants.NORMAL_MODIFY_NAME);
				}
				// 账号保留，其余记录全部删除
				for (Map<String, ?> m : List.of(s.health, s.targets, s.monitors, s.plans, s.conclusions, s.collections,
						s.feedback, s.unreadReplies, s.messages, surveys, s.surveyConclusions)) {
					m.remove(userId);
				}
				return new ApiSetEntity();
			}
		});
		// ---- 提醒 ----
		s.route(SetServiceHTTPConstants.Monitor.REQUESTMAPPING_INSERTMONITORSIGNLE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiMonitorEntity m = r.body(ApiMonitorEntity.class);
				if (!s.users.containsKey(m.getMonitorUserId())) {
					return error(m, SetExceptionConstants.NORMAL_SAVE_DATA, SetExceptionConstants.NORMAL_SAVE_DATA_NAME);
				}
				m.setMonitorId(s.id());
				m.setIsDelete(CommonConstant.DeleteConstant.NODELETE);
				list(s.monitors, m.getMonitorUserId()).add(m);
				return m;
			}
		});
		s.route(SetServiceHTTPConstants.Monitor.REQUESTMAPPING_UPDATEMONITOR, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiMonitorEntity in = r.body(ApiMonitorEntity.class);
				for (List<ApiMonitorEntity> mine : s.monitors.values()) {
					for (ApiMonitorEntity m : mine) {
						if (m.getMonitorId().equals(in.getMonitorId())) {
							if (CommonConstant.DeleteConstant.DELETE.equals(in.getIsDelete())) {
								mine.remove(m);
								return m;
							}
							if (in.getMonitorTime() != null) {
								m.setMonitorTime(in.getMonitorTime());
								m.setMonitorContent(in.getMonitorContent());
								m.setStatus(in.getStatus());
								m.setSpare(in.getSpare());
							}
							return m;
						}
					}
				}
				return error(in, SetExceptionConstants.NORMAL_MODIFY_DATA, SetExceptionConstants.NORMAL_MODIFY_DATA_NAME);
			}
		});
		// ---- 目标 ----
		s.route(TargetServiceHTTPConstants.REQUESTMAPPING_ADDTARGET, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return r.phone() ? MainRoutes.saveTarget(s, r) : saveTarget(s, r);
			}
		});
		s.route(ConclusionServiceHTTPConstants.SearchTargetConclusion.REQUESTMAPPING_USERTARGETCONCLUSION, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserPlaneEntity t = s.targets.get(r.get("userId"));
				if (t == null) {
					return error(new ApiConclusionEntity(), TargetExceptionConstants.NORMAL_TARGET, "还没有减肥目标");
				}
				ApiConclusionEntity c = new ApiConclusionEntity();
				c.setConclusitionUserId(r.get("userId"));
				c.setConclusitonDate(r.get("phonePostTime"));
				c.setConclusionMap(t.getPlaneMap());
				return c;
			}
		});
		// ---- 每日计划 ----
		s.route(PlanServiceHTTPConstants.REQUESTMAPPING_ADDIMPLEMENTPLANE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiAddPlanEntity in = r.body(ApiAddPlanEntity.class);
				String userId = in.getUserId();
				if (!s.users.containsKey(userId)) {
					return error(new ApiConclusionEntity(), UserImplementExceptionConstants.NORMAL_SAVE_ERROR,
							UserImplementExceptionConstants.NORMAL_SAVE_ERRORMESSAGE);
				}
				List<ApiImplementationPlaneEntity> rows = new ArrayList<ApiImplementationPlaneEntity>();
				for (List<ApiImplementationPlaneEntity> part : List.of(orEmpty(in.getFoodPlanEntities()), orEmpty(in.getSportPlanEntities()))) {
					rows.addAll(part);
				}
				for (ApiImplementationPlaneEntity row : rows) {
					row.setUserId(userId);
					row.setUserPlaneId(in.getUserPlaneId());
					row.setSpare("D00802");
				}
				String date = in.getPhonePostTime() == null || in.getPhonePostTime().length() < 10 ? today()
						: in.getPhonePostTime().substring(0, 10);
				byDate(s.plans, userId).put(date, rows);
				byDate(s.conclusions, userId).put(date, daily(s, userId, rows, in.getStepKcal()));
				ApiConclusionEntity c = MainRoutes.conclusion(s, userId, date);
				collections(s, userId, in.getBreakfastCollectionEntityList(), in.getLunchCollectionEntityList(),
						in.getSleepCollectionEntityList(), in.getSportCollectionEntityList(), c);
				c.setServerPostTime(now());
				return c;
			}
		});
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_SEARCHIMPLANEBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity in = r.body(ApiUserEntity.class);
				if (!s.users.containsKey(in.getUserId())) {
					return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
				}
				ApiUserEntity e = new ApiUserEntity();
				e.setPlanEntityList(plans(s, in.getUserId(), in.getPhonePostTime()));
				e.setPhonePostTime(today());
				return e;
			}
		});
		s.route(PlanServiceHTTPConstants.REQUESTMAPPING_SEARCHIMPLEMENT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiImplementationPlaneEntity in = r.body(ApiImplementationPlaneEntity.class);
				if (!s.users.containsKey(in.getUserId())) {
					return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
				}
				ApiUserEntity e = new ApiUserEntity();
				e.setPlanEntityList(plans(s, in.getUserId(), in.getStartTime()));
				return e;
			}
		});
		// 每日提示：该日期之前最近一天的结论
		s.route(ConclusionServiceHTTPConstants.SearchToastDoPlanConclusion.REQUESTMAPPING_PERSONTAOSTSHOWCONCLUSION, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				TreeMap<String, Map<String, String>> days = byDate(s.conclusions, r.get("userInfoId"));
				Map.Entry<String, Map<String, String>> last = days.lowerEntry(r.get("phoneTime"));
				ApiConclusionEntity c = new ApiConclusionEntity();
				c.setConclusitionUserId(r.get("userInfoId"));
				c.setConclusitonDate(r.get("phoneTime"));
				c.setConclusionMap(last == null ? new HashMap<String, String>() : last.getValue());
				return c;
			}
		});
		s.route(UserServiceHTTPConstants.REUQESTMAPPING_USERHEALTHLOCUS, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiTargetEntity in = r.body(ApiTargetEntity.class);
				String userId = in.getUserId();
				if (!s.users.containsKey(userId)) {
					return error(new ApiUserLocusEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
				}
				String day = in.getPeriodTime() == null ? today() : in.getPeriodTime().substring(0, 10);
				int[] counts = new int[4];
				String[] meals = { "D01801", "D01802", "D01803", "D01804" };
				for (ApiImplementationPlaneEntity row : plans(s, userId, day)) {
					for (int i = 0; i < meals.length; i++) {
						counts[i] += meals[i].equals(row.getQuestion()) ? 1 : 0;
					}
				}
				ApiUserLocusEntity e = new ApiUserLocusEntity();
				e.setBreakfastcount(String.valueOf(counts[0]));
				e.setLunchcount(String.valueOf(counts[1]));
				e.setSleepcount(String.valueOf(counts[2]));
				e.setSportcount(String.valueOf(counts[3]));
				// 目标开始以来记录过计划的每一天，星级为当天结论中达标的项数
				ApiUserPlaneEntity t = s.targets.get(userId);
				String from = t == null ? "" : t.getPeriodTime();
				List<ApiImplementationPlaneEntity> days = new ArrayList<ApiImplementationPlaneEntity>();
				for (Map.Entry<String, Map<String, String>> d : byDate(s.conclusions, userId).subMap(from, true, day, true).entrySet()) {
					ApiImplementationPlaneEntity p = new ApiImplementationPlaneEntity();
					p.setStartTime(d.getKey());
					p.setSpareFour(String.valueOf(stars(d.getValue())));
					days.add(p);
				}
				e.setPlanEntityList(days);
				e.setUserHealthEntityList(list(s.health, userId));
				return e;
			}
		});
		// ---- 健康调查 ----
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_SEARCHNOURISHINGBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity in = r.body(ApiUserEntity.class);
				ApiAddSurveyEntity survey = surveys.get(in.getUserId());
				ApiUserEntity e = new ApiUserEntity();
				e.setSurveyNouringEntityList(survey == null ? new ArrayList<ApiNourishingEntity>() : orEmpty(survey.getSurveryNouringEntities()));
				e.setPhonePostTime(survey == null ? today() : survey.getPhonePostTime());
				return e;
			}
		});
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_SEARCHSPORTBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity in = r.body(ApiUserEntity.class);
				ApiAddSurveyEntity survey = surveys.get(in.getUserId());
				ApiUserEntity e = new ApiUserEntity();
				e.setSurveySportEntityList(survey == null ? new ArrayList<ApiSportResultEntity>() : orEmpty(survey.getSurveySportEntities()));
				e.setPhonePostTime(survey == null ? today() : survey.getPhonePostTime());
				return e;
			}
		});
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_SEARCHUSERCOLLECTIONBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity e = new ApiUserEntity();
				e.setUserCollectionEntityList(list(s.collections, r.body(ApiUserEntity.class).getUserId()));
				return e;
			}
		});
		// 调查两天的饮食运动，按一天的平均算结论
		s.route(SurveyServiceHTTPConstants.REQUESTMAPPING_ADDSURVEY, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiAddSurveyEntity in = r.body(ApiAddSurveyEntity.class);
				List<ApiNourishingEntity> food = orEmpty(in.getSurveryNouringEntities());
				List<ApiSportResultEntity> sport = orEmpty(in.getSurveySportEntities());
				String userId = !food.isEmpty() ? food.get(0).getUserInfoId() : !sport.isEmpty() ? sport.get(0).getUserInfoId() : null;
				if (!s.users.containsKey(userId)) {
					return error(new ApiConclusionEntity(), UserImplementExceptionConstants.NORMAL_SAVE_ERROR,
							UserImplementExceptionConstants.NORMAL_SAVE_ERRORMESSAGE);
				}
				surveys.put(userId, in);
				TreeSet<String> days = new TreeSet<String>();
				List<ApiImplementationPlaneEntity> rows = new ArrayList<ApiImplementationPlaneEntity>();
				for (ApiNourishingEntity n : food) {
					days.add(n.getSpare());
					rows.add(row("D02002", n.getQuestion(), n.getDescription(), num(n.getWeight()), num(n.getSpareSex())));
				}
				for (ApiSportResultEntity e : sport) {
					days.add(e.getSpare());
					rows.add(row("D02001", e.getSpareSex(), e.getActive(), num(e.getMinutes()), num(e.getSpareFour())));
				}
				for (ApiImplementationPlaneEntity row : rows) {
					row.setWeight(f2(num(row.getWeight()) / days.size()));
					row.setFoodKcal(f2(num(row.getFoodKcal()) / days.size()));
				}
				ApiConclusionEntity c = new ApiConclusionEntity();
				c.setConclusitionUserId(userId);
				c.setConclusitonDate(today());
				c.setConclusionMap(daily(s, userId, rows, null));
				s.surveyConclusions.put(userId, c);
				collections(s, userId, in.getBreakfastCollectionEntityList(), in.getLunchCollectionEntityList(),
						in.getSleepCollectionEntityList(), in.getSportCollectionEntityList(), c);
				c.setServerPostTime(now());
				return c;
			}
		});
		// ---- 健康贴士与分享 ----
		s.route(NoteServiceHTTPConstant.REQUESTMAPPING_SEARCHNOTEBYCON, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiNoteEntity in = r.body(ApiNoteEntity.class);
				List<ApiNoteEntity> found = new ArrayList<ApiNoteEntity>();
				for (ApiNoteEntity n : notes) {
					if ((in.getCircleType() == null || in.getCircleType().equals(n.getCircleType()))
							&& (in.getS_spare() == null || in.getS_spare().equals(n.getS_spare()))
							&& (n.getCityName() == null || n.getCityName().length() == 0 || n.getCityName().equals(in.getCityName()))) {
						found.add(n);
					}
				}
				ApiLoadEntity e = new ApiLoadEntity();
				e.setNoteEntityList(found);
				return e;
			}
		});
		s.route(NoteServiceHTTPConstant.REQUESTMAPPING_SEARCHNOTEBYNOTEID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				String id = r.body(ApiNoteEntity.class).getNoteId();
				for (ApiNoteEntity n : notes) {
					if (n.getNoteId().equals(id)) {
						return n;
					}
				}
				return error(new ApiNoteEntity(), ApiNoteExceptionConstants.NORMAL_SEARCH_NOTE_ERROR,
						ApiNoteExceptionConstants.NORMAL_SEARCH_NOTE_ERROR_NAME);
			}
		});
		s.route(NoteServiceHTTPConstant.REQUESTMAPPING_SAVENOTE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiNoteEntity n = r.body(ApiNoteEntity.class);
				if (!s.users.containsKey(n.getNoteUserId()) || n.getNoteContent() == null) {
					return error(n, ApiNoteExceptionConstants.NORMAL_ADD_NOTE_ERROR, ApiNoteExceptionConstants.NORMAL_ADD_NOTE_ERROR_NAME);
				}
				n.setNoteId(s.id());
				notes.add(n);
				return n;
			}
		});
	}

	/**
	 * 旧版的目标：target 为目标体重，spareThree 为要减的公斤数，起止日期由应用给出。
	 * 与新版同样，目标 BMI 低于18.5或每周增减超过1公斤为不合理；答复的 spare 为每天要多消耗的热量。
	 */
	static Object saveTarget(HealthServer s, HealthServer.Req r) throws Exception {
		ApiTargetEntity in = r.body(ApiTargetEntity.class);
		String userId = in.getUserId();
		if (!s.users.containsKey(userId)) {
			return error(in, TargetExceptionConstants.NORMAL_TARGET, TargetExceptionConstants.NORMAL_TARGET_NAME);
		}
		double height = MainRoutes.body(s, userId)[1], lose = num(in.getSpareThree()), bmi = Formulas.bmi(height, num(in.getTarget()));
		int days = DateUtil.getDate(in.getPeriodTime(), in.getEndTime());
		if (days <= 0 || bmi < 18.5 || Math.abs(lose) * 7 / days > 1) {
			return error(in, TargetExceptionConstants.NORMAL_TARGET_REASONABLE, days > 0 && bmi < 18.5
					? "目标体重低于健康体重" + f2(Formulas.weightAt(18.5, height)) + "公斤" : "每周增减体重不宜超过1公斤");
		}
		ApiUserPlaneEntity t = new ApiUserPlaneEntity();
		t.setUserId(userId);
		t.setUserPlaneId(s.id());
		t.setTarget(f2(lose));
		t.setInputWeight(in.getTarget());
		t.setSpareThree(f2(num(in.getTarget()) + lose));
		t.setHeight(f2(height));
		t.setTargetBmi(f2(bmi));
		t.setDay(String.valueOf(days));
		t.setPeriodTime(in.getPeriodTime());
		t.setEndTime(in.getEndTime());
		t.setIsDatePlane(in.getIsDatePlane());
		t.setPlaneMap(Formulas.target(lose, days, in.getTarget()));
		s.targets.put(userId, t);
		in.setUserPlaneId(t.getUserPlaneId());
		in.setSpare(t.getPlaneMap().get("D00767"));
		return in;
	}

	/** 一天的结论（饮食行 planeType 为 D02002，按 description 找食物；其余为运动和日常活动） */
	static Map<String, String> daily(HealthServer s, String userId, List<ApiImplementationPlaneEntity> rows, String stepKcal) {
		List<ApiImplementationPlaneEntity> food = new ArrayList<ApiImplementationPlaneEntity>(), sport = new ArrayList<ApiImplementationPlaneEntity>();
		for (ApiImplementationPlaneEntity row : rows) {
			("D02002".equals(row.getPlaneType()) ? food : sport).add(row);
		}
		Map<String, ApiFoodEntity> catalogue = new HashMap<String, ApiFoodEntity>();
		for (ApiFoodEntity f : s.seed.foods) {
			catalogue.put(f.getFoodId(), f);
		}
		double[] b = MainRoutes.body(s, userId);
		return Formulas.daily(food, sport, stepKcal == null || stepKcal.length() == 0 ? 0 : num(stepKcal),
				Formulas.bmr(MainRoutes.sex(s, userId), b[0], b[1], b[2]), catalogue);
	}

	/** 调查的一行换成计划行：总热量 = 数量（克或分钟）× 每单位热量 */
	static ApiImplementationPlaneEntity row(String planeType, String question, String id, double amount, double kcalPerUnit) {
		ApiImplementationPlaneEntity p = new ApiImplementationPlaneEntity();
		p.setPlaneType(planeType);
		p.setQuestion(question);
		p.setDescription(id);
		p.setWeight(String.valueOf(amount));
		p.setFoodKcal(String.valueOf(amount * kcalPerUnit));
		return p;
	}

	/**
	 * 保存一天三餐和运动的收藏：每组的编码为各项编号排序后以 ", " 连接，同类型同编码的旧收藏换成新的；
	 * 存好的各组放回答复。
	 */
	static void collections(HealthServer s, String userId, List<ApiUserCollectionEntity> breakfast,
			List<ApiUserCollectionEntity> lunch, List<ApiUserCollectionEntity> sleep, List<ApiUserCollectionEntity> sport,
			ApiConclusionEntity out) {
		List<ApiUserCollectionEntity> mine = list(s.collections, userId);
		List<List<ApiUserCollectionEntity>> saved = new ArrayList<List<ApiUserCollectionEntity>>();
		for (List<ApiUserCollectionEntity> group : List.of(orEmpty(breakfast), orEmpty(lunch), orEmpty(sleep), orEmpty(sport))) {
			TreeSet<String> ids = new TreeSet<String>();
			for (ApiUserCollectionEntity c : group) {
				ids.add(c.getCollectionFoodOrSportId());
			}
			String code = String.join(", ", ids);
			HashSet<String> types = new HashSet<String>();
			for (ApiUserCollectionEntity c : group) {
				types.add(c.getCollectionType());
			}
			mine.removeIf(new Predicate<ApiUserCollectionEntity>() {
				@Override
				public boolean test(ApiUserCollectionEntity o) {
					return types.contains(o.getCollectionType()) && code.equals(o.getCollectionCode());
				}
			});
			for (ApiUserCollectionEntity c : group) {
				c.setUserCollectionId(s.id());
				c.setCollectionUserId(userId);
				c.setCollectionCode(code);
				mine.add(c);
			}
			saved.add(group);
		}
		out.setBreakfastCollectionEntityList(saved.get(0));
		out.setLunchCollectionEntityList(saved.get(1));
		out.setSleepCollectionEntityList(saved.get(2));
		out.setSportCollectionEntityList(saved.get(3));
	}

	/** 某天（取前10位的日期）记录的计划行 */
	static List<ApiImplementationPlaneEntity> plans(HealthServer s, String userId, String date) {
		String day = date == null || date.length() < 10 ? today() : date.substring(0, 10);
		return byDate(s.plans, userId).getOrDefault(day, new ArrayList<ApiImplementationPlaneEntity>());
	}

	/** 星级：摄入在标准范围内、三餐比例合适、营养均衡，每项一颗 */
	static int stars(Map<String, String> day) {
		if (day.get("D00763") == null) {
			return 0;
		}
		String[] range = day.get("D00763").split("-");
		double intake = num(day.get("D00764"));
		int stars = intake >= num(range[0]) && intake <= num(range[1]) ? 1 : 0;
		String[] shares = { "D00706", "D00707", "D00708" };
		double[][] bounds = { { 0.27, 0.33 }, { 0.36, 0.44 }, { 0.27, 0.33 } };
		boolean sharesOk = intake > 0;
		for (int i = 0; i < 3; i++) {
			double share = num(day.get(shares[i]));
			sharesOk &= share >= bounds[i][0] && share <= bounds[i][1];
		}
		return stars + (sharesOk ? 1 : 0) + (intake > 0 && day.get("D00726").length() == 0 ? 1 : 0);
	}

	static <T> List<T> orEmpty(List<T> l) {
		return l == null ? new ArrayList<T>() : l;
	}
}
