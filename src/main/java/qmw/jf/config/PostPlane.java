/*
 * Sends the day's plan-execution record to the server once, when the current time matches
 * POSTTIME. doPostBussiness goes ahead only if a user is logged in, the "D00602" conclusion check
 * passes, the time matches, and both the in-memory submitSuccess flag and the stored ISPOSTKEY
 * flag are false. It builds addPlanEntity from the local database and the stored step totals, then
 * posts it. postHandler reuses that same field to pass the result to ConclusionUtil.
 */
package qmw.jf.config;

import android.content.Context;

import com.google.gson.Gson;
import com.eltevex.health.api.entity.ApiAddPlanEntity;
import com.eltevex.health.api.entity.ApiConclusionEntity;

import org.apache.http.Header;

import qmw.jf.R;
import qmw.jf.application.AlermManager;
import qmw.jf.common.util.ConclusionUtil;
import qmw.jf.common.util.SqliteDataBaseUtil;
import qmw.jf.constant.AlermManagerConstant;
import qmw.jf.constant.ShareConstant;
import qmw.jf.model.MainBringEntity;
import qmw.lib.common.share.SPUtil;
import qmw.lib.dialog.ToastDialog;
import qmw.lib.http.HTTPHandler;
import qmw.lib.http.HttpClient;
import qmw.lib.util.DateUtil;

public class PostPlane {

	private Context mContext;

	private SPUtil sputil;

	private ApiAddPlanEntity addPlanEntity;

	/**
	 * Set when the request is sent, not on success, so a second call on the same instance never
	 * resubmits even if the post fails.
	 */
	private boolean submitSuccess = false;

	/**
	 * 提交计划
	 */
	public void doPostBussiness(Context context) {
		this.mContext = context;
		this.sputil = new SPUtil(mContext);
		String userId = sputil.getValue(
				ShareConstant.UserInfo.USERIDKEY, null);
		if (userId == null || "".equals(userId)) {
			return;
		}
		String currentTime = DateUtil.getCurretDay(
				"yyyy-MM-dd");
		AlermManager alermManager = new AlermManager(mContext);
		boolean isToPlan = alermManager.isValidateConclusion("D00602");
		String currentDate = DateUtil.getCurrentDateTimer();
		boolean isTime = DateUtil.compareToEquesTimer(AlermManagerConstant.POSTTIME, currentDate);
		boolean isPost = sputil.getValue(ShareConstant.ISPOSTKEY, false);
		if (isTime&&isToPlan&&!submitSuccess&&!isPost) {
			sputil.getValue(ShareConstant.ISPOSTKEY, true);
			submitSuccess = true;
			String targetId = sputil.getValue(ShareConstant.TargetInfo.TARGETIDKEY,null);
			MainBringEntity doPlan = SqliteDataBaseUtil.doGetUserCollection(userId,targetId,currentTime, 
															null, false, mContext);
			addPlanEntity = SqliteDataBaseUtil.doSubmitReadDoPlan(
							userId,targetId,currentTime,doPlan);
			// Step totals are read as strings with "0" as the default, so a day with no stored
			// steps submits "0" for each.
			String totalStep = sputil.getValue(ShareConstant.StepInfo.TOTALSTEPKEY,"0");
			String kcal = sputil.getValue(ShareConstant.StepInfo.TOTALKCALKEY,"0");
            String dist = sputil.getValue(ShareConstant.StepInfo.DISTANCEKEY,"0");
	        addPlanEntity.setStep(totalStep);
		    addPlanEntity.setStepKcal(kcal);
		    addPlanEntity.setDistance(dist);
			HttpClient httpClient = HttpClient.getHttpClient(
					postHandler, mContext);
			httpClient.post(
							"saveImplementPlane",
							addPlanEntity);
		}
	}

	private HTTPHandler postHandler = new HTTPHandler(mContext, false) {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				Gson gson = new Gson();
				ApiConclusionEntity conclusionEntity = gson.fromJson(
						new String(responseBody),
						ApiConclusionEntity.class);
				// A null entity skips this branch and goes to ConclusionUtil; a non-zero error
				// code shows the server's own message instead.
				if (conclusionEntity != null && conclusionEntity.getErrorCode() != 0) {
					ToastDialog.normalToast(mContext,
							conclusionEntity.getErrorMessage());
					sputil.getValue(ShareConstant.ISPOSTKEY,
							false);
				} else {
					sputil.getValue(ShareConstant.ISPOSTKEY,
							false);
					ConclusionUtil.doBringResult(mContext, conclusionEntity, null,addPlanEntity);
				}
			} catch (Exception e) {
				ToastDialog.normalToast(mContext,
						mContext.getString(R.string.exceptionError));
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			ToastDialog.normalToast(mContext,
					mContext.getString(R.string.exceptionError));
		}
	};
}
