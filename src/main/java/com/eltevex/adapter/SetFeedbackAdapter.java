/*
 * Binds feedback entities to list rows that show a numbered date, the bold feedback text and the
 * first reply with its time. While rows are drawn, it also keeps the largest numeric spare value
 * it has seen. A fresh row is inflated on every getView call. maxSpare changes only inside
 * getView, so getMaxSpare covers only the positions rendered so far.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevex.health.api.entity.ApiFeedBackEntity;
import com.eltevex.health.api.entity.ApiReplayEntity;
import com.eltevex.health.api.util.DateUtil;

import java.util.List;

import qmw.jf.R;

/**
 * 反馈列表
 */
public class SetFeedbackAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ApiFeedBackEntity> listData;
	// 消息最大Id
	private String maxSpare;

	public SetFeedbackAdapter(Context context, List<ApiFeedBackEntity> list) {
		mInflater = LayoutInflater.from(context);
		this.listData = list;
	}

	/**
	 * Null until a row with a non-empty spare is drawn; after that it holds the largest value as a
	 * decimal string.
	 */
	public String getMaxSpare() {
		return maxSpare;
	}

	public int getCount() {
		// A null list counts as zero rows, so getView is never asked for a position.
		if (listData != null && listData.size() > 0) {
			return listData.size();
		} else {
			return 0;
		}
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so scrolling inflates a new row each time instead of reusing
		// one.
		View view = mInflater.inflate(R.layout.set_feedback_item, null);
		TextView feedback_content = (TextView) view.findViewById(R.id.set_feedback_item_content);
		TextView feedback_reply = (TextView) view.findViewById(R.id.set_feedback_item_reply);
		TextView feedback_date = (TextView) view.findViewById(R.id.set_feedback_item_date);

		ApiFeedBackEntity feedback = listData.get(position);

		// 反馈内容
		String content = feedback.getFeedBackContent();
		feedback_content.setText("反馈内容：" + content);
		// 反馈日期
		String date = feedback.getFeedBackDate();
		// An empty date, or the literal text "null", is shown as the current time rather than left
		// blank.
		if (date == null || "null".equals(date) || "".equals(date)) {
			date = DateUtil.getCurretDay("yyyy-MM-dd HH:mm");
		} else {
			date = DateUtil.changeTime(date, "yyyy-MM-dd HH:mm");
		}
		// Rows are numbered from one: position 0 with date 2020-01-02 08:30 gives "1、2020-01-02
		// 08:30".
		feedback_date.setText((position + 1) + "、" + date);

		feedback_content.getPaint().setFakeBoldText(true);

		// 回复
		String replys = "";
		String replayData = "";
		// Only the first reply in the list is shown; any later replies are not displayed.
		List<ApiReplayEntity> apiReplayEntityList = listData.get(position).getApiReplayEntityList();
		if (apiReplayEntityList != null && apiReplayEntityList.size() > 0) {
			replys = apiReplayEntityList.get(0).getReplayContent();
			replayData = apiReplayEntityList.get(0).getReplayDate();
		}
		if (replayData != null && !"".equals(replayData)) {
			replayData = DateUtil.changeTime(replayData, "yyyy-MM-dd HH:mm");
		}
		// If the reply is empty or the text "null", setText is skipped and the reply view keeps
		// its layout content.
		if (replys != null && !"".equals(replys) && !"null".equals(replys)) {
			feedback_reply.setText("回复： " + replys + "\t\t\t" + replayData);
		}

		// 反馈最大id
		String spare = feedback.getSpare();
		if (spare != null && !"".equals(spare)) {
			// A non-numeric spare makes Integer.valueOf throw NumberFormatException out of
			// getView.
			int intSpare = Integer.valueOf(spare);
			if (maxSpare != null && !"".equals(maxSpare)) {
				int intMaxSpare = Integer.valueOf(maxSpare);
				// With maxSpare "12", a spare of "15" replaces it with "15", while a spare of "9"
				// leaves it unchanged.
				if (intSpare > intMaxSpare) {
					maxSpare = intSpare + "";
				}
			} else {
				maxSpare = intSpare + "";
			}
		}
		return view;
	}

}
