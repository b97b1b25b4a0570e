/*
 * Shows a feedback screen with a list of earlier entries, a user label and an input box.
 * SetFeedbackPresenter fills these through the ISetFeedbackView setters and reads the input with
 * getSetFeedbackEtContentId. Pressing save runs the inherited validator over the annotated input,
 * and onValidationSucceeded hands off to presenter.save. The three save callbacks show the outcome
 * as toasts. A load failure swaps the content for a warning that retries when tapped.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.eltevex.adapter.SetFeedbackAdapter;
import com.eltevex.presenter.SetFeedbackPresenter;
import com.eltevex.ui.inter.ISetFeedbackView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.Length;
import qmw.lib.validate.saripaar.annotation.NotEmpty;
import qmw.lib.view.QMWEditText;

public class SetFeedbackFragment extends BackHandledFragment implements ISetFeedbackView{
	@InjectView(R.id.set_feedback_list)
	public ListView set_feedback_list;
	
	@InjectView(R.id.set_feedback_content)
	public LinearLayout feedback_content;
	
	@InjectView(R.id.set_feedback_user)
	public TextView set_feedback_user;
	
	/**
	 * The input must be non-empty and 1 to 256 characters long. An empty box fails NotEmpty, 300
	 * characters fails Length, and 256 passes.
	 */
	@NotEmpty(messageResId = R.string.set_feedback_content_error)
	@Length(min = 1, max = 256, messageResId = R.string.set_feedback_content_length_error)
	@InjectView(R.id.set_feedback_etContentId)
	public QMWEditText set_feedback_etContentId;
	
	@InjectView(R.id.warning)
	public LinearLayout warning;
	
	/**
	 * Set in init. The failError retry and onValidationSucceeded both use it.
	 */
	private SetFeedbackPresenter presenter;
	
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.set_feedback;
	}

	@Override
	public int getPageTitleContent() {
		return R.string.title_feedback;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View convertView = super.onCreateView(inflater, container,
				savedInstanceState);
		return convertView;
	}
	
	public void startLoading(String contex){
		super.startLoading(contex);
	}
	
	public void stopLoading(){
		super.stopLoading();
	}
	
	/**
	 * Uses the application context. presenter.init is also the retry path from the warning view.
	 */
	public void init(){
		this.presenter = new SetFeedbackPresenter(this,getActivity().getApplicationContext());
		this.presenter.init();
	}
	
	@OnClick(R.id.set_feedback_save)
	public void submitToService() {
		validator.validate();
	}
	
	public void onValidationSucceeded() {
		this.presenter.save();
	}

	/**
	 * Unlike the scheme detail screen, this makes no presenter call before replacing itself with
	 * MyMainFragment.
	 */
	@Override
	public boolean onBackPressed() {
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		MyMainFragment myMainFragment = new MyMainFragment();
		transaction.replace(R.id.realtabcontent, myMainFragment);
		transaction.commit();
		return true;
	}

	@Override
	public void success(String str) {
		
	}

	// Shows the warning view; tapping it hides the warning and reloads
	public void failError() {
		feedback_content.setVisibility(android.view.View.GONE);
		warning.setVisibility(android.view.View.VISIBLE);
		// A view holds one click listener, so calling failError again replaces the previous retry
		// listener instead of stacking them.
		warning.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				warning.setVisibility(android.view.View.GONE);
				feedback_content.setVisibility(android.view.View.VISIBLE);
				// Re-runs the same load that init started, once the content is visible again.
				presenter.init();
			}
		});
	}

	public void saveSuccess() {
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.set_feedback_success), Toast.LENGTH_LONG).show();
	}

	public void saveError() {
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.set_feedback_error), Toast.LENGTH_LONG).show();
	}

	public void saveHttpError() {
		Toast.makeText(getActivity().getApplicationContext(), 
				getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	public void setSetFeedbackUser(String value) {
		this.set_feedback_user.setText(value);
	}

	public void setSetFeedbackList(SetFeedbackAdapter adapter) {
		this.set_feedback_list.setAdapter(adapter);
	}

	public void setSetFeedbackEtContentId(String value) {
		this.set_feedback_etContentId.setText(value);
	}

	/**
	 * Returns the current input as a String for the presenter to read.
	 */
	public String getSetFeedbackEtContentId() {
		return this.set_feedback_etContentId.getText().toString();
	}
}
