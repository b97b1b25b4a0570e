package com.eltevex.health.server;

import com.eltevex.health.api.constant.business.AccessServiceHTTPConstants;
import com.eltevex.health.api.constant.business.HealthLocusServiceHTTPConstants;
import com.eltevex.health.api.constant.business.KnowledgeServiceHTTPConstants;
import com.eltevex.health.api.constant.business.LoadServiceHTTPConstants;
import com.eltevex.health.api.constant.business.MainServiceHTTPConstants;
import com.eltevex.health.api.constant.business.SetServiceHTTPConstants;
import com.eltevex.health.api.constant.business.ToolServiceHTTPConstants;
import com.eltevex.health.api.constant.business.UserImplementServiceHTTPConstants;
import com.eltevex.health.api.constant.business.UserPlaneServiceHTTPConstants;
import com.eltevex.health.api.constant.business.UserServiceHTTPConstants;
import com.eltevex.health.api.constant.common.CommonConstant;
import com.eltevex.health.api.constant.exception.SetExceptionConstants;
import com.eltevex.health.api.constant.exception.UserExceptionConstants;
import com.eltevex.health.api.constant.exception.UserImplementExceptionConstants;
import com.eltevex.health.api.constant.exception.UserPlaneExceptionConstants;
import com.eltevex.health.api.entity.ApiAccessEntity;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;
import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiFoodEntity;
import com.eltevex.health.api.entity.ApiHealthLocusEntity;
import com.eltevex.health.api.entity.ApiImplementationPlaneEntity;
import com.eltevex.health.api.entity.ApiKnowledgeEntity;
import com.eltevex.health.api.entity.ApiMainEntity;
import com.eltevex.health.api.entity.ApiMainImpEntity;
import com.eltevex.health.api.entity.ApiMessageEntity;
import com.eltevex.health.api.entity.ApiMonitorEntity;
import com.eltevex.health.api.entity.ApiReplayEntity;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.health.api.entity.ApiSportEntity;
import com.eltevex.health.api.entity.ApiTargetEntity;
import com.eltevex.health.api.entity.ApiUserCollectionEntity;
import com.eltevex.health.api.entity.ApiUserEntity;
import com.eltevex.health.api.entity.ApiUserHealthEntity;
import com.eltevex.health.api.entity.ApiUserPlaneEntity;
import com.eltevex.health.api.entity.ApiUserPlaneLoadEntity;
import com.eltevex.health.api.util.DateUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.eltevex.health.server.Formulas.f2;
import static com.eltevex.health.server.Formulas.num;

/**
 * Part of the stand-in for the app's server (HealthServer): the URLs the main version's models
 * call (com.eltevex.model), answered with the shapes and error codes their presenters read. Where
 * the older version shares a URL, its own error code is answered too; its other URLs are
 * registered elsewhere.
 */
class MainRoutes {

	static final String DAY = CommonConstant.DateFormat.DATEFORMATYEAR;

	static void register(final HealthServer s) {
		// ---- 用户 ----
		s.route(UserServiceHTTPConstants.LoginServiceHTTPConstant.REQUESTMAPPING_LOGIN, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return login(s, r);
			}
		});
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_REG, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return reg(s, r);
			}
		});
		s.route(UserServiceHTTPConstants.SearchUserInfoById.REQUESTMAPPING_SEARCHUSERINFOBYID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return known(s, r.get("userId"), UserExceptionConstants.NORMAL_USERERROR);
			}
		});
		s.route(UserServiceHTTPConstants.SearchUserInfoHealthById.REQUESTMAPPING_SEARCHUSERINFOHEALTHBYID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return known(s, r.get("userId"), UserExceptionConstants.NORMAL_USERERROR);
			}
		});
		s.route(UserServiceHTTPConstants.REQUESTMAPPING_UPDATEUSERINFO, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return modifyUserInfo(s, r);
			}
		});
		s.route(SetServiceHTTPConstants.ModifyUserIcon.REQUESTMAPPING_UPDATEUSERICON, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return modifyUserIcon(s, r);
			}
		});
		s.route(SetServiceHTTPConstants.ModifyUserPassword.REQUESTMAPPING_UPDATEUSERPASSWORD, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserEntity u = s.users.get(r.get("userId"));
				if (u == null || r.get("newPassword").length() == 0) {
					return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_SERVERRROR, UserExceptionConstants.NORMAL_MODIFY_NAME);
				}
				u.setUserPwd(r.get("newPassword"));
				return view(s, u.getUserId());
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
				return view(s, u.getUserId());
			}
		});
		// ---- 目标与实施计划 ----
		s.route(UserPlaneServiceHTTPConstants.SearchUserHasTarget.REQUESTMAPPING_SEARCHUSERHASTARGET, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserPlaneEntity t = s.targets.get(r.get("userId")), e = new ApiUserPlaneEntity();
				boolean active = t != null && DateUtil.compareToEquesDate(today(), t.getEndTime(), DAY);
				e.setUserPlaneId(t == null ? "0" : active ? "2" : "1");
				e.setPeriodTime(active ? t.getEndTime() : today());
				return e;
			}
		});
		s.route(UserPlaneServiceHTTPConstants.UserPlaneInit.REQUESTMAPPING_INITPLANE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				double w = num(r.get("weight")), h = num(r.get("height")), bmi = Formulas.bmi(h, w);
				String info = Formulas.weightInfo(bmi);
				double start = "D00703".equals(info) ? Formulas.weightAt(18.5, h)
						: "D00704".equals(info) ? w : Formulas.weightAt(23.9, h);
				ApiUserPlaneLoadEntity e = new ApiUserPlaneLoadEntity();
				e.setUserBmi(f2(bmi));
				e.setUserHealthConclusion(info);
				e.setStartWeight(f2(start));
				e.setTargetBmi(f2(Formulas.bmi(h, start)));
				e.setEndWeight(f2(w));
				return e;
			}
		});
		s.route(UserPlaneServiceHTTPConstants.REQUESTMAPPING_ADDTARGET, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return saveTarget(s, r);
			}
		});
		s.route(UserImplementServiceHTTPConstants.SearchApiImpByUserId.REQUESTMAPPING_SEARCHAPIIMPBYUSERID, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				String userId = r.get("userId");
				ApiMainImpEntity e = new ApiMainImpEntity();
				e.setServerPostTime(today());
				e.setCollectionEntityList(list(s.collections, userId));
				e.setPlaneEntityList(byDate(s.plans, userId).getOrDefault(today(), new ArrayList<ApiImplementationPlaneEntity>()));
				TreeMap<String, Map<String, String>> days = byDate(s.conclusions, userId);
				e.setConclusionEntity(conclusion(s, userId, days.isEmpty() ? null : days.lastKey()));
				return e;
			}
		});
		s.route(UserImplementServiceHTTPConstants.REQUESTMAPPING_SAVEIMP, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return saveImp(s, r);
			}
		});
		// ---- 食物与运动 ----
		s.route(UserImplementServiceHTTPConstants.REQUESTMAPPING_ADDFOOD, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return saveFood(s, r);
			}
		});
		s.route(UserImplementServiceHTTPConstants.REQUESTMAPPING_ADDSPORT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return saveSport(s, r);
			}
		});
		s.route(LoadServiceHTTPConstants.REQUESTMAPPING_MONETARYUNIT_TYPE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return s.seed.units;
			}
		});
		s.route(SetServiceHTTPConstants.UpdateData.REQUESTMAPPING_UPDATEVISONUSER, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return catalogueSql(s, r.get("foodMaxTime"), r.get("sportMaxTime"));
			}
		});
		// ---- 首页 ----
		s.route(MainServiceHTTPConstants.MainServiceConstant.REQUESTMAPPING_MAIN, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return main(s, r.get("userId"), r.get("cityName"));
			}
		});
		s.route(MainServiceHTTPConstants.REQUESTMAPPING_MAINMODIFYUSERWEIGHT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiUserHealthEntity in = r.body(ApiUserHealthEntity.class);
				if (!s.users.containsKey(in.getUserId())) {
					return error(new ApiMainEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
				}
				num(in.getUserWeight());
				addHealth(s, in.getUserId(), in);
				return main(s, in.getUserId(), "");
			}
		});
		// ---- 工具：结果为 JSON 字符串 ----
		s.route(ToolServiceHTTPConstants.GetBmiByHeightAndWeight.REQUESTMAPPING_GETBMIBYHEAIGHTANDWEIGHT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return f2(Formulas.bmi(num(r.get("height")), num(r.get("weight"))));
			}
		});
		s.route(ToolServiceHTTPConstants.GetBWHByHeight.REQUESTMAPPING_GETBWHBYHEIGHT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				String[] hs = r.get("height").split(",", -1);
				return Formulas.bwh(num(hs[0]), hs.length > 1 ? hs[1] : "");
			}
		});
		s.route(ToolServiceHTTPConstants.GetFatRate.REQUESTMAPPING_GETFATRATE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return f2(Formulas.fatRate(
						num(r.get("height")), num(r.get("weight")), num(r.get("age")), r.get("sex")));
			}
		});
		s.route(ToolServiceHTTPConstants.GetBodyStanderBySexAndAge.REQUESTMAPPING_GETBODYSTANDERBYSEXANDAGE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return f2(Formulas.bmrStandard(r.get("sex"), num(r.get("age"))));
			}
		});
		s.route(ToolServiceHTTPConstants.GetKcalByKgValue.REQUESTMAPPING_GETKCALBYKGVALU, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return f2(num(r.get("kg")) * Formulas.KCAL_PER_KG);
			}
		});
		s.route(ToolServiceHTTPConstants.GetStanderWeight.REQUESTMAPPING_GETSTANDERWEIGHT, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return f2(Formulas.weightAt(22, num(r.get("height"))));
			}
		});
		// ---- 健康知识 ----
		s.route(KnowledgeServiceHTTPConstants.SearchAllByLimit.REQUESTMAPPING_KNOWLEDGE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				List<ApiKnowledgeEntity> all = knowledge(s, r.get("cityName"));
				int start = Math.min(all.size(), Integer.parseInt(r.get("startPos")));
				int size = Integer.parseInt(r.get("pageSize"));
				return all.subList(start, size == 0 ? all.size() : Math.min(all.size(), start + size));
			}
		});
		// ---- 意见反馈与消息 ----
		s.route(SetServiceHTTPConstants.FeedBack.REQUESTMAPPING_SEARCHFEEDBACK, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				s.unreadReplies.remove(r.get("userId"));
				return list(s.feedback, r.get("userId"));
			}
		});
		s.route(SetServiceHTTPConstants.FeedBack.REQUESTMAPPING_SAVEFEEDBACK, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiFeedBackEntity f = r.body(ApiFeedBackEntity.class);
				if (!s.users.containsKey(f.getFeedBackUserId()) || f.getFeedBackContent() == null
						|| f.getFeedBackContent().trim().length() == 0) {
					return error(f, SetExceptionConstants.NORMAL_SAVE_FEEDBACK, SetExceptionConstants.NORMALSAVE_FEEDBACK_NAME);
				}
				f.setFeedBackId(s.id());
				f.setFeedBackDate(now());
				f.setIsDelete(CommonConstant.DeleteConstant.NODELETE);
				f.setSign(null);
				// 自动回复，计为未读
				ApiReplayEntity reply = new ApiReplayEntity();
				reply.setReplayContent(s.seed.feedbackReply);
				reply.setReplayDate(now());
				f.setApiReplayEntityList(new ArrayList<ApiReplayEntity>(List.of(reply)));
				list(s.feedback, f.getFeedBackUserId()).add(0, f);
				s.unreadReplies.put(f.getFeedBackUserId(), s.unreadReplies.getOrDefault(f.getFeedBackUserId(), 0) + 1);
				return f;
			}
		});
		s.route(SetServiceHTTPConstants.FeedBack.REQUESTMAPPING_SERERREPLAY, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiSetEntity e = version(s, r);
				e.setReplayCount(s.unreadReplies.getOrDefault(r.get("userId"), 0));
				return e;
			}
		});
		s.route(SetServiceHTTPConstants.FeedBack.REQUESTMAPPING_SEARCHMESSAGE, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				List<ApiMessageEntity> undelivered = s.messages.remove(r.get("userId"));
				return undelivered == null ? new ArrayList<ApiMessageEntity>() : undelivered;
			}
		});
		// ---- 健康轨迹 ----
		s.route(HealthLocusServiceHTTPConstants.SearchHealthLocus.REQUESTMAPPING_HEALTHLOCS, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return locus(s, r);
			}
		});
		// ---- 设置 ----
		s.route(SetServiceHTTPConstants.UpdateProgram.REQUESTMAPPING_UPDATEVISONUSER, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return version(s, r);
			}
		});
		s.route(SetServiceHTTPConstants.UpdateProgram.REQUESTMAPPING_ABOUTUS, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				return s.seed.aboutUs;
			}
		});
		// ---- 访问记录 ----
		s.route(AccessServiceHTTPConstants.REQUESTMAPPING_SAVEACCESS, new HealthServer.Route() {
			@Override
			public Object handle(HealthServer.Req r) throws Exception {
				ApiAccessEntity a = r.body(ApiAccessEntity.class);
				a.setAccess_id(s.id());
				a.setAccess_date(now());
				s.accessLog.add(a);
				return a;
			}
		});
	}

	static String today() {
		return DateUtil.getCurretDay(DAY);
	}

	static String now() {
		return DateUtil.getCurretDay(CommonConstant.DateFormat.DATEFORMAT);
	}

	static <T extends com.eltevex.health.api.entity.ApiBaseEntity> T error(T e, int code, String message) {
		e.initError(code, message);
		return e;
	}

	static <T> List<T> list(Map<String, List<T>> m, String userId) {
		return m.computeIfAbsent(userId, new Function<String, List<T>>() {
			@Override
			public List<T> apply(String k) {
				return new ArrayList<T>();
			}
		});
	}

	static <T> TreeMap<String, T> byDate(Map<String, TreeMap<String, T>> m, String userId) {
		return m.computeIfAbsent(userId, new Function<String, TreeMap<String, T>>() {
			@Override
			public TreeMap<String, T> apply(String k) {
				return new TreeMap<String, T>();
			}
		});
	}

	static <T> T copy(T o, Class<T> type) {
		return HealthServer.GSON.fromJson(HealthServer.GSON.toJson(o), type);
	}

	/** 最新的健康档案，没有时为 null */
	static ApiUserHealthEntity latest(HealthServer s, String userId) {
		List<ApiUserHealthEntity> records = s.health.get(userId);
		return records == null || records.isEmpty() ? null : records.get(records.size() - 1);
	}

	/** 添加一条健康档案：请求里没有的项沿用上一条 */
	static void addHealth(HealthServer s, String userId, ApiUserHealthEntity in) {
		ApiUserHealthEntity last = latest(s, userId);
		JsonObject merged = last == null ? new JsonObject() : HealthServer.GSON.toJsonTree(last).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : HealthServer.GSON.toJsonTree(in).getAsJsonObject().entrySet()) {
			merged.add(e.getKey(), e.getValue());
		}
		ApiUserHealthEntity h = HealthServer.GSON.fromJson(merged, ApiUserHealthEntity.class);
		h.setUserId(userId);
		h.setSign(null);
		h.setHealthDate(now());
		list(s.health, userId).add(h);
	}

	/** 用户的性别、年龄、身高、体重，缺少时用应用自己的默认值（女，23岁，155厘米，47公斤） */
	static double[] body(HealthServer s, String userId) {
		ApiUserEntity u = s.users.get(userId);
		ApiUserHealthEntity h = latest(s, userId);
		String age = u == null ? null : u.getAge();
		return new double[] { age == null ? 23 : num(age),
				h == null || h.getUserHeight() == null ? 155 : num(h.getUserHeight()),
				h == null || h.getUserWeight() == null ? 47 : num(h.getUserWeight()) };
	}

	static String sex(HealthServer s, String userId) {
		ApiUserEntity u = s.users.get(userId);
		return u == null || u.getSex() == null ? CommonConstant.SexConstant.SEXWOMAN : u.getSex();
	}

	/** 健康档案结论，没有健康档案时为空 */
	static Map<String, String> healthMap(HealthServer s, String userId) {
		if (latest(s, userId) == null) {
			return new HashMap<String, String>();
		}
		double[] b = body(s, userId);
		return Formulas.health(sex(s, userId), b[0], b[1], b[2]);
	}

	static Map<String, String> targetMap(HealthServer s, String userId) {
		ApiUserPlaneEntity t = s.targets.get(userId);
		return t == null ? new HashMap<String, String>() : t.getPlaneMap();
	}

	/** 某天的结论（加上目标和健康档案结论） */
	static ApiConclusionEntity conclusion(HealthServer s, String userId, String date) {
		ApiConclusionEntity c = new ApiConclusionEntity();
		c.setConclusitonDate(date);
		c.setConclusitionUserId(userId);
		Map<String, String> day = date == null ? null : byDate(s.conclusions, userId).get(date);
		c.setConclusionMap(day == null ? new HashMap<String, String>() : day);
		c.setTargetConclusionMap(targetMap(s, userId));
		c.setUserHealthConclusionMap(healthMap(s, userId));
		return c;
	}

	/** 结论的每个键值成一行 */
	private static void addRows(List<ApiConclusionEntity> rows, String userId, String type, String date, Map<String, String> map) {
		for (Map.Entry<String, String> e : map.entrySet()) {
			ApiConclusionEntity c = new ApiConclusionEntity();
			c.setConclusitonDate(date);
			c.setConclusitionType(type);
			c.setConclusitionUserId(userId);
			c.setConclusitionKey(e.getKey());
			c.setConclusitionValue(e.getValue());
			rows.add(c);
		}
	}

	/** 返回给应用的用户：资料加上最新健康档案、结论、目标、提醒和收藏 */
	static ApiUserEntity view(HealthServer s, String userId) {
		ApiUserEntity u = copy(s.users.get(userId), ApiUserEntity.class);
		u.setUserHealthEntity(latest(s, userId));
		Map<String, String> health = healthMap(s, userId);
		u.setConclusionMap(health);
		u.setUserWeightInfo(health.isEmpty() ? null : Formulas.weightInfo(num(health.get("D00753"))));
		// 旧版登录（LoginTools）按行存的结论：健康档案（D00601）和最后一次健康调查（D00602）
		List<ApiConclusionEntity> rows = new ArrayList<ApiConclusionEntity>();
		if (!health.isEmpty()) {
			addRows(rows, userId, "D00601", u.getUserHealthEntity().getHealthDate(), health);
		}
		ApiConclusionEntity survey = s.surveyConclusions.get(userId);
		if (survey != null) {
			addRows(rows, userId, "D00602", survey.getConclusitonDate(), survey.getConclusionMap());
		}
		u.setConlcusionEntityList(rows);
		u.setMonitorEntityList(list(s.monitors, userId));
		u.setUserCollectionEntityList(list(s.collections, userId));
		ApiUserPlaneEntity t = s.targets.get(userId);
		if (t != null) {
			ApiTargetEntity te = new ApiTargetEntity();
			te.setUserId(userId);
			te.setUserPlaneId(t.getUserPlaneId());
			te.setPeriodTime(t.getPeriodTime());
			te.setEndTime(t.getEndTime());
			te.setTarget(t.getInputWeight());
			te.setSpareThree(t.getTarget());
			te.setSpare(t.getPlaneMap().get("D00767"));
			te.setIsDatePlane("2");
			u.setTargetEntity(te);
		}
		return u;
	}

	static Object known(HealthServer s, String userId, int code) {
		return s.users.containsKey(userId) ? view(s, userId)
				: error(new ApiUserEntity(), code, UserExceptionConstants.NORMAL_USERERROR_NAME);
	}

	static Object login(HealthServer s, HealthServer.Req r) {
		for (ApiUserEntity u : s.users.values()) {
			if (u.getUserName().equals(r.get("userName"))) {
				if (!u.getUserPwd().equals(r.get("pwd"))) {
					// 旧版以 4 表示密码错误
					return error(new ApiUserEntity(), r.phone() ? UserExceptionConstants.NORMAL_PWDERROR : 4,
							UserExceptionConstants.NORMAL_PWDERROR_NAME);
				}
				return view(s, u.getUserId());
			}
		}
		return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_USERERROR, UserExceptionConstants.NORMAL_USERERROR_NAME);
	}

	static Object reg(HealthServer s, HealthServer.Req r) throws Exception {
		ApiUserEntity in = r.body(ApiUserEntity.class);
		if (in.getUserName() == null || in.getUserName().trim().length() == 0 || in.getUserPwd() == null
				|| in.getUserPwd().length() == 0) {
			return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_SAVE, UserExceptionConstants.NORMAL_SAVE_NAME);
		}
		for (ApiUserEntity u : s.users.values()) {
			if (u.getUserName().equals(in.getUserName())) {
				// 旧版以 2 表示用户名已存在
				return error(new ApiUserEntity(), r.phone() ? UserExceptionConstants.NORMAL_USER : 2,
						UserExceptionConstants.NORMAL_USER_NAME);
			}
		}
		ApiUserEntity u = new ApiUserEntity();
		u.setUserId(s.id());
		u.setUserName(in.getUserName());
		u.setUserPwd(in.getUserPwd());
		u.setNickName(in.getUserName());
		u.setAge(in.getAge());
		u.setSpareThree(CommonConstant.Step.SENSITIVITY);
		u.setSpareFour(CommonConstant.Step.STEPLENGTH);
		s.users.put(u.getUserId(), u);
		if (in.getMonitorEntityList() != null) {
			for (ApiMonitorEntity m : in.getMonitorEntityList()) {
				m.setMonitorId(s.id());
				m.setMonitorUserId(u.getUserId());
				m.setIsDelete(CommonConstant.DeleteConstant.NODELETE);
				m.setSign(null);
				list(s.monitors, u.getUserId()).add(m);
			}
		}
		ApiMessageEntity welcome = new ApiMessageEntity();
		welcome.setMessageContent(s.seed.welcomeMessage);
		list(s.messages, u.getUserId()).add(welcome);
		return view(s, u.getUserId());
	}

	/** 部分更新：请求里有的项才覆盖；带健康档案时添加一条；userIconName 是图片数据时存为头像 */
	static Object modifyUserInfo(HealthServer s, HealthServer.Req r) throws Exception {
		ApiUserEntity in = r.body(ApiUserEntity.class);
		String userId = in.getUserId() != null ? in.getUserId()
				: in.getUserHealthEntity() != null ? in.getUserHealthEntity().getUserId() : null;
		ApiUserEntity u = s.users.get(userId);
		if (u == null) {
			return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_MODIFY, UserExceptionConstants.NORMAL_MODIFY_NAME);
		}
		if (in.getUserIconName() != null && in.getUserIconName().length() > 200) {
			String name = saveIcon(s, userId, in.getUserIconName());
			if (name == null) {
				return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_MODIFY, UserExceptionConstants.NORMAL_SET_USERICON_NAME);
			}
			in.setUserIconName(name);
		}
		if (in.getUserHealthEntity() != null) {
			num(in.getUserHealthEntity().getUserWeight() == null ? "0" : in.getUserHealthEntity().getUserWeight());
			addHealth(s, userId, in.getUserHealthEntity());
		}
		JsonObject stored = HealthServer.GSON.toJsonTree(u).getAsJsonObject();
		String[] fields = { "userName", "userPwd", "nickName", "age", "sex", "email", "address", "jobName", "phone",
				"qqNumber", "weiboNumber", "spare", "userIconName" };
		JsonObject changes = HealthServer.GSON.toJsonTree(in).getAsJsonObject();
		for (String f : fields) {
			if (changes.has(f)) {
				stored.add(f, changes.get(f));
			}
		}
		s.users.put(userId, HealthServer.GSON.fromJson(stored, ApiUserEntity.class));
		return view(s, userId);
	}

	/** 头像：Base64（可带换行）的 JPEG/PNG，存到 /hm/userIcon/，返回文件名；不是图片时为 null */
	static String saveIcon(HealthServer s, String userId, String base64) {
		byte[] data;
		try {
			data = Base64.getMimeDecoder().decode(base64);
		} catch (IllegalArgumentException e) {
			return null;
		}
		boolean png = data.length > 4 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
		boolean jpg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
		if (!png && !jpg) {
			return null;
		}
		String name = userId + "_" + s.id() + (png ? ".png" : ".jpg");
		s.files.put("userIcon/" + name, data);
		return name;
	}

	static Object modifyUserIcon(HealthServer s, HealthServer.Req r) throws Exception {
		ApiUserEntity in = r.body(ApiUserEntity.class);
		ApiUserEntity u = s.users.get(in.getUserId());
		String name = u == null || in.getUserIconName() == null ? null : saveIcon(s, u.getUserId(), in.getUserIconName());
		if (name == null) {
			return error(new ApiUserEntity(), UserExceptionConstants.NORMAL_MODIFY, UserExceptionConstants.NORMAL_SET_USERICON_NAME);
		}
		u.setUserIconName(name);
		return view(s, u.getUserId());
	}

	/**
	 * 新版的目标：target 为要减的公斤数，inputWeight 为目标体重，day 为天数。目标 BMI 低于18.5，
	 * 或每周增减超过1公斤，为不合理。isSave 为 "true" 时才保存。
	 */
	static Object saveTarget(HealthServer s, HealthServer.Req r) throws Exception {
		ApiUserPlaneEntity in = r.body(ApiUserPlaneEntity.class);
		if (!s.users.containsKey(in.getUserId())) {
			return error(in, UserPlaneExceptionConstants.NORMAL_TARGET, UserPlaneExceptionConstants.NORMAL_TARGET_NAME);
		}
		int days = Integer.parseInt(in.getDay().trim());
		double lose = num(in.getTarget()), bmi = Formulas.bmi(num(in.getHeight()), num(in.getInputWeight()));
		in.setTargetBmi(f2(bmi));
		if (days <= 0 || bmi < 18.5 || Math.abs(lose) * 7 / days > 1) {
			return error(in, UserPlaneExceptionConstants.NORMAL_TARGET_REASONABLE, days > 0 && bmi < 18.5
					? "目标体重低于健康体重" + f2(Formulas.weightAt(18.5, num(in.getHeight()))) + "公斤" : "每周增减体重不宜超过1公斤");
		}
		in.setPeriodTime(today());
		in.setEndTime(DateUtil.getEndTimeByDay(today(), days));
		in.setPlaneMap(Formulas.target(lose, days, in.getInputWeight()));
		in.setSign(null);
		if ("true".equals(in.getIsSave())) {
			in.setUserPlaneId(s.id());
			s.targets.put(in.getUserId(), copy(in, ApiUserPlaneEntity.class));
		}
		return in;
	}

	/** 保存一天的实施计划与收藏，算出当天的结论 */
	static Object saveImp(HealthServer s, HealthServer.Req r) throws Exception {
		ApiAddPlanEntity in = r.body(ApiAddPlanEntity.class);
		String userId = in.getUserId();
		ApiAddPlanEntity out = new ApiAddPlanEntity();
		if (!s.users.containsKey(userId)) {
			return error(out, UserImplementExceptionConstants.NORMAL_SAVE_ERROR, UserImplementExceptionConstants.NORMAL_SAVE_ERRORMESSAGE);
		}
		List<ApiImplementationPlaneEntity> food = in.getFoodImpl() == null ? new ArrayList<ApiImplementationPlaneEntity>() : in.getFoodImpl();
		List<ApiImplementationPlaneEntity> sport = in.getSportImpl() == null ? new ArrayList<ApiImplementationPlaneEntity>() : in.getSportImpl();
		List<ApiImplementationPlaneEntity> rows = new ArrayList<ApiImplementationPlaneEntity>(food);
		rows.addAll(sport);
		String date = rows.isEmpty() || rows.get(0).getStartTime() == null || rows.get(0).getStartTime().length() < 10
				? today() : rows.get(0).getStartTime().substring(0, 10);
		for (ApiImplementationPlaneEntity row : rows) {
			row.setUserId(userId);
			row.setUserPlaneId(in.getUserPlaneId());
			row.setSpare("D00802");
		}
		byDate(s.plans, userId).put(date, rows);
		Map<String, ApiFoodEntity> catalogue = new HashMap<String, ApiFoodEntity>();
		for (ApiFoodEntity f : s.seed.foods) {
			catalogue.put(f.getFoodId(), f);
		}
		double[] b = body(s, userId);
		double bmr = Formulas.bmr(sex(s, userId), b[0], b[1], b[2]);
		double stepKcal = in.getStepKcal() == null || in.getStepKcal().length() == 0 ? 0 : num(in.getStepKcal());
		byDate(s.conclusions, userId).put(date, Formulas.daily(food, sport, stepKcal, bmr, catalogue));
		Map<String, List<ApiUserCollectionEntity>> saved = in.getCollectionList() == null
				? new HashMap<String, List<ApiUserCollectionEntity>>() : in.getCollectionList();
		List<ApiUserCollectionEntity> mine = list(s.collections, userId);
		for (Map.Entry<String, List<ApiUserCollectionEntity>> e : saved.entrySet()) {
			// 同类型、同编码的收藏换成新的
			List<String> codes = new ArrayList<String>();
			for (ApiUserCollectionEntity c : e.getValue()) {
				codes.add(c.getCollectionCode());
			}
			mine.removeIf(new Predicate<ApiUserCollectionEntity>() {
				@Override
				public boolean test(ApiUserCollectionEntity o) {
					return e.getKey().equals(o.getCollectionType()) && codes.contains(o.getCollectionCode());
				}
			});
			for (ApiUserCollectionEntity c : e.getValue()) {
				c.setUserCollectionId(s.id());
				c.setCollectionUserId(userId);
				c.setCollectionType(e.getKey());
				mine.add(c);
			}
		}
		out.setConclusionEntity(conclusion(s, userId, date));
		out.setCollectionList(saved);
		return out;
	}

	static Object saveFood(HealthServer s, HealthServer.Req r) throws Exception {
		ApiFoodEntity f = r.body(ApiFoodEntity.class);
		if (f.getFoodName() == null || f.getFoodName().trim().length() == 0) {
			return error(f, UserImplementExceptionConstants.NORMAL_PLAN_PLANICON, UserImplementExceptionConstants.NORMAL_PLAN_PLANICON_NAME);
		}
		for (ApiFoodEntity o : s.seed.foods) {
			if (o.getFoodName().equals(f.getFoodName()) && (o.getPostUserId().equals("0") || o.getPostUserId().equals(f.getPostUserId()))) {
				return error(f, UserImplementExceptionConstants.NORMAL_FOOD_EXISTS, UserImplementExceptionConstants.NORMAL_FOOD_EXISTS_NAME);
			}
		}
		f.setFoodId(s.id());
		f.setFoodKcal("0");
		f.setIsDelete(CommonConstant.DeleteConstant.NODELETE);
		f.setPostTime(now());
		f.setModifyTime(DateUtil.getCurretDay(CommonConstant.DateFormat.DATEFORMATESECOND));
		f.setSign(null);
		s.seed.foods.add(f);
		return f;
	}

	/** 用户添加的运动按中等强度（4 MET）算每分钟热量：MET×3.5×体重/200 */
	static Object saveSport(HealthServer s, HealthServer.Req r) throws Exception {
		ApiSportEntity e = r.body(ApiSportEntity.class);
		if (e.getSportName() == null || e.getSportName().trim().length() == 0) {
			return error(e, UserImplementExceptionConstants.NORMAL_PLAN, UserImplementExceptionConstants.NORMAL_PLAN_NAME);
		}
		for (ApiSportEntity o : s.seed.sports) {
			if (o.getSportName().equals(e.getSportName()) && (o.getPostUserId().equals("0") || o.getPostUserId().equals(e.getPostUserId()))) {
				return error(e, UserImplementExceptionConstants.NORMAL_FOOD_EXISTS, UserImplementExceptionConstants.NORMAL_FOOD_EXISTS_NAME);
			}
		}
		String weight = e.getUserWeight() != null ? e.getUserWeight() : e.getStartWeight() != null ? e.getStartWeight() : "60";
		// 没给体重段时归入该体重所在的系统运动体重段（应用按体重段查找运动）
		for (int i = 0; e.getStartWeight() == null && i < s.seed.sports.size(); i++) {
			ApiSportEntity o = s.seed.sports.get(i);
			if (o.getStartWeight() != null && num(o.getStartWeight()) <= num(weight) && num(weight) <= num(o.getEndWeight())) {
				e.setStartWeight(o.getStartWeight());
				e.setEndWeight(o.getEndWeight());
			}
		}
		e.setSportId(s.id());
		e.setKcal(f2(4 * 3.5 * num(weight) / 200));
		e.setIsDelete(CommonConstant.DeleteConstant.NODELETE);
		e.setPostTime(now());
		e.setModifyTime(DateUtil.getCurretDay(CommonConstant.DateFormat.DATEFORMATESECOND));
		e.setSign(null);
		s.seed.sports.add(e);
		return e;
	}

	/** 系统食物、运动中修改时间晚于给定时间（yyyyMMddHHmmss）的，写成先删后插的 SQL */
	static List<String> catalogueSql(HealthServer s, String foodMaxTime, String sportMaxTime) {
		List<String> sql = new ArrayList<String>();
		for (ApiFoodEntity f : s.seed.foods) {
			if (!CommonConstant.FoodConstant.NOSYSTEMFOOD.equals(f.getStatus()) && !CommonConstant.FoodConstant.NOSYSTEMMENU.equals(f.getStatus())
					&& f.getModifyTime().compareTo(foodMaxTime) > 0) {
				rowSql(sql, "t_food", "foodId", f);
			}
		}
		for (ApiSportEntity e : s.seed.sports) {
			if (!CommonConstant.SportConstant.NOSYSTEMSPORT.equals(e.getStatus()) && e.getModifyTime().compareTo(sportMaxTime) > 0) {
				rowSql(sql, "t_sport", "sportId", e);
			}
		}
		return sql;
	}

	static void rowSql(List<String> sql, String table, String key, Object row) {
		List<String> cols = new ArrayList<String>(), values = new ArrayList<String>();
		for (Map.Entry<String, JsonElement> e : HealthServer.GSON.toJsonTree(row).getAsJsonObject().entrySet()) {
			if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
				cols.add(e.getKey());
				values.add("'" + e.getValue().getAsString().replace("'", "''") + "'");
			}
		}
		sql.add("DELETE FROM " + table + " WHERE " + key + " = " + values.get(cols.indexOf(key)));
		sql.add("INSERT INTO " + table + " (" + String.join(", ", cols) + ") VALUES (" + String.join(", ", values) + ")");
	}

	static List<ApiKnowledgeEntity> knowledge(HealthServer s, String city) {
		List<ApiKnowledgeEntity> all = new ArrayList<ApiKnowledgeEntity>();
		for (ApiKnowledgeEntity k : s.seed.knowledge) {
			if (k.getCityName() == null || k.getCityName().length() == 0 || k.getCityName().equals(city)) {
				all.add(k);
			}
		}
		return all;
	}

	/**
	 * 首页：今日摄入与消耗，最新体重与标准体重（BMI 22），计划第几天、剩几天、已减多少，
	 * 减重超过了多少用户（百分比，100 为第一），该城市的两条健康知识。
	 */
	static ApiMainEntity main(HealthServer s, String userId, String city) {
		ApiMainEntity e = new ApiMainEntity();
		Map<String, String> day = byDate(s.conclusions, userId).get(today());
		if (day != null) {
			e.setAllInputKcal(day.get("D00764"));
			e.setAllConsumeKcal(day.get("D00724"));
		}
		ApiUserHealthEntity h = latest(s, userId);
		if (h != null) {
			e.setUserNewHealth(h.getUserWeight());
			e.setUserStanderHealth(h.getUserHeight() == null ? null : f2(Formulas.weightAt(22, num(h.getUserHeight()))));
		}
		// 应用不判断剩余天数为空：没有计划时剩 0 天
		e.setPlanDay("0");
		ApiUserPlaneEntity t = s.targets.get(userId);
		if (t != null) {
			e.setDay(String.valueOf(DateUtil.getDate(t.getPeriodTime(), today())));
			e.setPlanDay(String.valueOf(Math.max(0, DateUtil.getDate(today(), t.getEndTime()) - 1)));
			if (h != null) {
				e.setWeight(f2(num(t.getSpareThree()) - num(h.getUserWeight())));
			}
		}
		double mine = lost(s, userId);
		int ranked = 0, behind = 0;
		for (String other : s.health.keySet()) {
			ranked++;
			behind += lost(s, other) <= mine ? 1 : 0;
		}
		e.setRate(ranked == 0 ? "100" : String.valueOf(Math.round(100.0 * behind / ranked)));
		List<ApiKnowledgeEntity> k = knowledge(s, city);
		e.setKnowledgeEntityList(k.subList(0, Math.min(CommonConstant.PageSize.TWO, k.size())));
		return e;
	}

	/** 第一条健康档案以来减掉的体重 */
	static double lost(HealthServer s, String userId) {
		List<ApiUserHealthEntity> records = s.health.get(userId);
		return records == null || records.isEmpty() ? 0
				: num(records.get(0).getUserWeight()) - num(records.get(records.size() - 1).getUserWeight());
	}

	/** 一周（1）、一月（2）或一年（3）内每天的体重与摄入、消耗热量 */
	static Object locus(HealthServer s, HealthServer.Req r) {
		String userId = r.get("userId");
		int days = "3".equals(r.get("schDateType")) ? 365 : "2".equals(r.get("schDateType")) ? 30 : 7;
		String from = DateUtil.getEndTimeByDay(today(), 1 - days);
		ApiHealthLocusEntity e = new ApiHealthLocusEntity();
		List<ApiConclusionEntity> weights = new ArrayList<ApiConclusionEntity>(), standards = new ArrayList<ApiConclusionEntity>();
		TreeMap<String, ApiUserHealthEntity> lastOfDay = new TreeMap<String, ApiUserHealthEntity>();
		for (ApiUserHealthEntity h : list(s.health, userId)) {
			if (h.getUserWeight() != null && h.getHealthDate().substring(0, 10).compareTo(from) >= 0) {
				lastOfDay.put(h.getHealthDate().substring(0, 10), h);
			}
		}
		for (Map.Entry<String, ApiUserHealthEntity> d : lastOfDay.entrySet()) {
			weights.add(point(d.getKey(), d.getValue().getUserWeight()));
			String height = d.getValue().getUserHeight();
			standards.add(point(d.getKey(), height == null ? "0" : f2(Formulas.weightAt(22, num(height)))));
		}
		List<ApiConclusionEntity> in = new ArrayList<ApiConclusionEntity>(), inStandard = new ArrayList<ApiConclusionEntity>(),
				out = new ArrayList<ApiConclusionEntity>();
		for (Map.Entry<String, Map<String, String>> d : byDate(s.conclusions, userId).tailMap(from).entrySet()) {
			in.add(point(d.getKey(), d.getValue().get("D00764")));
			inStandard.add(point(d.getKey(), d.getValue().get("D00763").split("-")[1]));
			out.add(point(d.getKey(), d.getValue().get("D00724")));
		}
		e.setSchDateType(r.get("schDateType"));
		e.setSchStartDate(from);
		e.setSchEndDate(today());
		e.setUserHealthList(weights);
		e.setHealthMaxStanderList(standards);
		e.setUserKcalList(in);
		e.setInputKcalStanderList(inStandard);
		e.setUserOutKcalList(out);
		e.setOutKcalStanderList(new ArrayList<ApiConclusionEntity>(out));
		ApiUserPlaneEntity t = s.targets.get(userId);
		e.setTargetWeight(t != null ? t.getInputWeight() : standards.isEmpty() ? null : standards.get(standards.size() - 1).getConclusitionValue());
		return e;
	}

	static ApiConclusionEntity point(String date, String value) {
		ApiConclusionEntity c = new ApiConclusionEntity();
		c.setConclusitonDate(date.substring(5));
		c.setConclusitionValue(value);
		return c;
	}

	/** 版本信息；安装包地址指向请求所到的这台服务器 */
	static ApiSetEntity version(HealthServer s, HealthServer.Req r) {
		ApiSetEntity e = copy(s.seed.version, ApiSetEntity.class);
		e.setUrl("http://" + r.host + "/hm/apk/" + s.seed.apkName);
		return e;
	}
}
