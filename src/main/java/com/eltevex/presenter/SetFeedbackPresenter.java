/*
 * Drives the feedback screen: it lists the user's past feedback, submits new entries, and polls
 * for replies and messages to raise system notifications. init fetches the list into feedBackList
 * and builds the adapter. save depends on both, adding the saved entry at the top and rebuilding
 * the adapter. searchRepalyCount and searchMessageCount read the user id fresh from preferences
 * and check view for null before each call on it.
 */
package com.eltevex.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.SetFeedbackAdapter;
import com.eltevex.application.NotificactionService;
import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiMessageEntity;
import com.eltevex.health.api.entity.ApiSetEntity;
import com.eltevex.model.ISetModel;
import com.eltevex.model.SetModel;
import com.eltevex.ui.MainActivity;
import com.eltevex.ui.inter.ISetFeedbackView;
import com.eltevex.health.api.util.DateUtil;
import qmw.lib.common.share.SPUtil;

import java.util.List;

import qmw.jf.R;
import qmw.lib.http.RequestParams;

public class SetFeedbackPresenter {

	private ISetFeedbackView view;
	private Context context;
	private SPUtil spUtil;
	private ISetModel setModel;
	private SetFeedbackAdapter adapter;
	private List<ApiFeedBackEntity> feedBackList;
	/**
	 * Highest spare value reported by the adapter at the last save, kept as a string.
	 */
	private String index = "";
	private String userId;
	private String userName;
	private List<ApiMessageEntity> messageList;
	private ApiSetEntity apiSetEntity;

	public SetFeedbackPresenter(ISetFeedbackView view, Context context) {
		this.view = view;
		this.context = context;
		this.spUtil = new SPUtil(this.context);
		this.setModel = new SetModel(this.context);
	}

	public void init() {
		// Falls back to the id "2" when no user id is stored.
		userId = spUtil.getValue("userId", "2");
		userName = spUtil.getValue("userName", "");
		view.setSetFeedbackUser(userName);

		view.startLoading(null);
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("sign", "phone");
		setModel.searchFeedBackByUserId(params, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				// The reply is a JSON array, so a TypeToken supplies the generic List type that
				// Gson cannot infer from a class literal.
				feedBackList = gson.fromJson(s,
						new TypeToken<List<ApiFeedBackEntity>>() {
						}.getType());
				initView();
				view.stopLoading();
			}

			@Override
			public void onFail(int i, String s) {
				view.stopLoading();
				view.failError();
			}
		});
	}

	private void initView() {
		// Clears the list's adapter before attaching one rebuilt over the current feedBackList.
		view.setSetFeedbackList(null);
		adapter = new SetFeedbackAdapter(context, feedBackList);
		view.setSetFeedbackList(adapter);
	}

	public void save() {
		// The adapter is null until the initial list has loaded, so there is no spare number to
		// build on. This reports the same error as a failed save request.
		if (adapter == null) {
			view.saveHttpError();
			return;
		}
		index = adapter.getMaxSpare();
		String content = view.getSetFeedbackEtContentId();
		ApiFeedBackEntity feedBackEntity = new ApiFeedBackEntity();
		feedBackEntity.setFeedBackUserId(userId);
		feedBackEntity.setFeedBackContent(content);
		// The new entry's spare is one more than the current maximum: a maximum of "4" gives "5",
		// and an empty or null maximum gives "1".
		if (index != null && !"".equals(index)) {
			feedBackEntity.setSpare(Integer.parseInt(index) + 1 + "");
		} else {
			feedBackEntity.setSpare("1");
		}
		feedBackEntity.setSign("phone");
		setModel.saveFeedBack(feedBackEntity, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				ApiFeedBackEntity result = gson.fromJson(s,
						ApiFeedBackEntity.class);
				int code = result.getErrorCode();
				if (code == 0) {
					// Inserting at index 0 puts the new entry first, before the adapter is rebuilt
					// and the input box is cleared.
					feedBackList.add(0, result);
					initView();
					view.setSetFeedbackEtContentId("");
					view.stopLoading();
					view.saveSuccess();
				} else {
					view.stopLoading();
					view.saveError();
				}
			}

			@Override
			public void onFail(int i, String s) {
				view.stopLoading();
				view.saveHttpError();
			}
		});
	}

	public void searchRepalyCount(boolean isValidatTimer) {
		String currentTime = DateUtil.getCurrentDateTimer();
		String userId = spUtil.getValue("userId", null);
		// Takes the second colon-separated field of the current time; for "08:00" it is "00".
		String minute = currentTime.split(":")[1];
		if (userId == null || "".equals(userId)) {
			return;
		}
		// With isValidatTimer set, the request is sent only when that field is "00". Without it,
		// any stored non-empty user id is enough.
		if (isValidatTimer && (!minute.equals("00"))) {
			return;
		}
		if (view != null) {
			view.startLoading(null);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("sign", "phone");
		setModel.searchRepaly(requestParams, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				apiSetEntity = gson.fromJson(s, ApiSetEntity.class);
				if (view != null) {
					view.stopLoading();
				}
				doWarningReplay();
			}

			@Override
			public void onFail(int i, String s) {
				if (view != null) {
					view.stopLoading();
					view.failError();
				}
			}
		});
	}

	/**
	 * 执行意见回复的监听
	 */
	private void doWarningReplay() {
		// A single notification is raised whenever the reply count is non-zero, whatever its size.
		int count = apiSetEntity.getReplayCount();
		if (count != 0) {
			NotificactionService notificacation = new NotificactionService(
					context);
			notificacation.addNotificaction(
					context.getString(R.string.notifi_title),
					context.getString(R.string.notifi_replay_content),
					context.getString(R.string.notifi_replay_ok),
					MainActivity.class);
		}
	}

	/**
	 * Uses the same user-id and time gating as searchRepalyCount, but fetches a list of messages.
	 */
	public void searchMessageCount(boolean isValidatTimer) {
		String currentTime = DateUtil.getCurrentDateTimer();
		String userId = spUtil.getValue("userId", null);
		String minute = currentTime.split(":")[1];
		if (userId == null || "".equals(userId)) {
			return;
		}
		if (isValidatTimer && (!minute.equals("00"))) {
			return;
		}
		if (view != null) {
			view.startLoading(null);
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("sign", "phone");
		setModel.searchMessage(requestParams, new HttpListener() {

			@Override
			public void onSuccess(String s) {
				Gson gson = new Gson();
				messageList = gson.fromJson(s,
						new TypeToken<List<ApiMessageEntity>>() {
						}.getType());
				if (view != null) {
					view.stopLoading();
				}
				doWarningMessage();
			}

			@Override
			public void onFail(int i, String s) {
				if (view != null) {
					view.stopLoading();
					view.failError();
				}
			}
		});
	}

	/**
	 * 执行消息提醒
	 */
	private void doWarningMessage() {
		// Each message with non-empty content gets its own notification; messages with null or
		// empty content are skipped.
		if (messageList != null && messageList.size() > 0) {
			for (int i = 0; i < messageList.size(); i++) {
				ApiMessageEntity entity = messageList.get(i);
				String content = entity.getMessageContent();
				if (content != null && !"".equals(content)) {
					NotificactionService notificacation = new NotificactionService(
							context);
					notificacation.addNotificaction(
							context.getString(R.string.notifi_title), content,
							context.getString(R.string.notifi_replay_ok),
							MainActivity.class);
				}
			}
		}
	}

}
