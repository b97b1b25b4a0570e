/*
 * Contract for a feedback screen: user label, feedback list adapter, content text read and
 * written, and three save outcome calls.
 */
package com.eltevex.ui.inter;

import com.eltevex.adapter.SetFeedbackAdapter;

public interface ISetFeedbackView extends IBaseView {

	public void setSetFeedbackUser(String user);

	public void setSetFeedbackList(SetFeedbackAdapter feedbackAdapter);

	public String getSetFeedbackEtContentId();

	public void setSetFeedbackEtContentId(String content);

	void saveSuccess();

	void saveError();

	void saveHttpError();

}
