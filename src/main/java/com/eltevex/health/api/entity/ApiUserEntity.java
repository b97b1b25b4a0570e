/*
 * Carries a user's account and profile data together with what comes back at login. That includes
 * the latest health record, current target, reminders, conclusions, favourites, plan entries and
 * survey answers. One bean serves login, registration and profile edits, so which fields are
 * filled depends on the call. Numeric profile values such as age, sensitivity and step length are
 * strings, and every accessor stores or returns values and references unchanged.
 */
package com.eltevex.health.api.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 　　* @description:用户信息：登录、注册、个人资料与随登录返回的健康、目标、提醒、收藏等数据
 *
 */
public class ApiUserEntity extends ApiBaseEntity implements Serializable {
	/**
	 * Kept at 1 so saved users still deserialize after fields are added.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;//用户ID
	private String userName;//登录账号（手机号）
	private String userPwd;//密码
	private String nickName;//昵称
	private String age;//年龄
	/**
	 * Sex and region hold code strings, so callers compare them against those codes, not display
	 * text.
	 */
	private String sex;//性别 D01001男 D01002女
	private String email;//邮箱
	private String address;//地址
	private String jobName;//职业
	private String phone;//电话
	private String qqNumber;//QQ号
	private String weiboNumber;//微博号
	private String spare;//所在洲 D02301-D02307
	/**
	 * An integer held as text, so it must be parsed before use, with a fallback for null or
	 * non-numeric values.
	 */
	private String spareThree;//计步灵敏度（整数）
	/**
	 * Step length times a step count gives distance after parsing; for example, 70 × 1000 steps =
	 * 70000 cm, or 700 m.
	 */
	private String spareFour;//步长，厘米（整数）
	/**
	 * One field holds two shapes depending on direction, so code reading or writing it must know
	 * whether it is uploading or reading back.
	 */
	private String userIconName;//头像文件名；上传时为Base64图片
	/**
	 * A single code, so only one weight state applies at a time.
	 */
	private String userWeightInfo;//体重状况 D00701超重 D00702肥胖 D00703偏瘦
	private String phonePostTime;//手机提交时间
	private String isPlane;//计划类型
	/**
	 * Null until set; the getters return the stored map and lists themselves, so edits made
	 * through them change this object.
	 */
	private Map<String, String> conclusionMap;//健康档案结论
	private ApiUserHealthEntity userHealthEntity;//最新健康档案
	private ApiTargetEntity targetEntity;//当前目标
	private List<ApiMonitorEntity> monitorEntityList;//提醒
	/**
	 * The accessors keep the conlcusion spelling, and surveyNouringEntityList keeps its own, so
	 * anything that maps by property name expects these forms.
	 */
	private List<ApiConclusionEntity> conlcusionEntityList;//结论
	private List<ApiUserCollectionEntity> userCollectionEntityList;//收藏
	private List<ApiImplementationPlaneEntity> planEntityList;//实施计划
	private List<ApiNourishingEntity> surveyNouringEntityList;//调查饮食
	private List<ApiSportResultEntity> surveySportEntityList;//调查运动

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQqNumber() {
		return qqNumber;
	}

	public void setQqNumber(String qqNumber) {
		this.qqNumber = qqNumber;
	}

	public String getWeiboNumber() {
		return weiboNumber;
	}

	public void setWeiboNumber(String weiboNumber) {
		this.weiboNumber = weiboNumber;
	}

	public String getSpare() {
		return spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	public String getSpareThree() {
		return spareThree;
	}

	public void setSpareThree(String spareThree) {
		this.spareThree = spareThree;
	}

	public String getSpareFour() {
		return spareFour;
	}

	public void setSpareFour(String spareFour) {
		this.spareFour = spareFour;
	}

	public String getUserIconName() {
		return userIconName;
	}

	public void setUserIconName(String userIconName) {
		this.userIconName = userIconName;
	}

	public String getUserWeightInfo() {
		return userWeightInfo;
	}

	public void setUserWeightInfo(String userWeightInfo) {
		this.userWeightInfo = userWeightInfo;
	}

	public String getPhonePostTime() {
		return phonePostTime;
	}

	public void setPhonePostTime(String phonePostTime) {
		this.phonePostTime = phonePostTime;
	}

	public String getIsPlane() {
		return isPlane;
	}

	public void setIsPlane(String isPlane) {
		this.isPlane = isPlane;
	}

	public Map<String, String> getConclusionMap() {
		return conclusionMap;
	}

	public void setConclusionMap(Map<String, String> conclusionMap) {
		this.conclusionMap = conclusionMap;
	}

	public ApiUserHealthEntity getUserHealthEntity() {
		return userHealthEntity;
	}

	public void setUserHealthEntity(ApiUserHealthEntity userHealthEntity) {
		this.userHealthEntity = userHealthEntity;
	}

	public ApiTargetEntity getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(ApiTargetEntity targetEntity) {
		this.targetEntity = targetEntity;
	}

	public List<ApiMonitorEntity> getMonitorEntityList() {
		return monitorEntityList;
	}

	public void setMonitorEntityList(List<ApiMonitorEntity> monitorEntityList) {
		this.monitorEntityList = monitorEntityList;
	}

	public List<ApiConclusionEntity> getConlcusionEntityList() {
		return conlcusionEntityList;
	}

	public void setConlcusionEntityList(List<ApiConclusionEntity> conlcusionEntityList) {
		this.conlcusionEntityList = conlcusionEntityList;
	}

	public List<ApiUserCollectionEntity> getUserCollectionEntityList() {
		return userCollectionEntityList;
	}

	public void setUserCollectionEntityList(List<ApiUserCollectionEntity> userCollectionEntityList) {
		this.userCollectionEntityList = userCollectionEntityList;
	}

	public List<ApiImplementationPlaneEntity> getPlanEntityList() {
		return planEntityList;
	}

	public void setPlanEntityList(List<ApiImplementationPlaneEntity> planEntityList) {
		this.planEntityList = planEntityList;
	}

	public List<ApiNourishingEntity> getSurveyNouringEntityList() {
		return surveyNouringEntityList;
	}

	public void setSurveyNouringEntityList(List<ApiNourishingEntity> surveyNouringEntityList) {
		this.surveyNouringEntityList = surveyNouringEntityList;
	}

	public List<ApiSportResultEntity> getSurveySportEntityList() {
		return surveySportEntityList;
	}

	public void setSurveySportEntityList(List<ApiSportResultEntity> surveySportEntityList) {
		this.surveySportEntityList = surveySportEntityList;
	}
}
