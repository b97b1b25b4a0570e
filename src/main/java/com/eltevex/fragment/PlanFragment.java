/*
 * Shows a weight-plan screen: the user's sex, age, height and weight, four BMI bands each with an
 * image and a value, an editable target weight and day count, and a button that saves the plan.
 * init creates a PlanPresenter with this fragment as its IPlanView and asks it for weight info.
 * The presenter then pushes values back through the set methods and reports outcomes through
 * failError and the savePlane callbacks. Each click is passed to animateClickView, and the action
 * runs inside its ClickAnimation callback, which opens one of the two dialogs or starts the
 * validator. minWeight and maxWeight are filled only by setTarget, and the weight dialog receives
 * them as they are at the moment it opens.
 */
package com.eltevex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.dialog.PlanDayDialog;
import com.eltevex.dialog.PlanWeightDialog;
import com.eltevex.presenter.PlanPresenter;
import com.eltevex.ui.inter.IPlanView;

import qmw.jf.R;
import qmw.lib.validate.saripaar.annotation.NotEmpty;

public class PlanFragment extends BackHandledFragment implements
		View.OnClickListener,IPlanView {

	@NotEmpty(messageResId = R.string.plan_targetError)
	@InjectView(R.id.plan_content_target)
	public TextView plan_content_target;
	@NotEmpty(messageResId = R.string.plan_dayError)
	@InjectView(R.id.plan_content_day)
	public TextView plan_content_targetday;

	@InjectView(R.id.plan_content)
	public LinearLayout plan_content;
	@InjectView(R.id.warning)
	public LinearLayout warning;

	@InjectView(R.id.plan_userinfo_sex)
	public TextView plan_userinfo_sex;
	@InjectView(R.id.plan_userinfo_age)
	public TextView plan_userinfo_age;
	@InjectView(R.id.plan_userinfo_height)
	public TextView plan_userinfo_height;
	@InjectView(R.id.plan_userinfo_weight)
	public TextView plan_userinfo_weight;

	@InjectView(R.id.plan_content_targetbmi)
	public TextView plan_content_targetbmi;

	@InjectView(R.id.plan_ivslim)
	public ImageView plan_ivslim;
	@InjectView(R.id.plan_userslimbmi)
	public TextView plan_userslimbmi;

	@InjectView(R.id.plan_ivhealth)
	public ImageView plan_ivhealth;
	@InjectView(R.id.plan_userhealthbmi)
	public TextView plan_userhealthbmi;

	@InjectView(R.id.plan_ivover)
	public ImageView plan_ivover;
	@InjectView(R.id.plan_useroverbmi)
	public TextView plan_useroverbmi;

	@InjectView(R.id.plan_ivfat)
	public ImageView plan_ivfat;
	@InjectView(R.id.plan_userfatbmi)
	public TextView plan_userfatbmi;

	@InjectView(R.id.plan_content_btntarget)
	public Button plan_content_btntarget;

	/**
	 * Created in init; every click path, dialog callback and retry calls into it, so none of them
	 * may run before init.
	 */
	private PlanPresenter planPresenter;
	/**
	 * Bounds handed to PlanWeightDialog. They stay null until the presenter calls setTarget.
	 */
	private String minWeight,maxWeight;

	@Override
	public int getPageTitleContent() {
		return R.string.title_plan;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.plan;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void init() {
		// init dereferences the injected views and getActivity, so it needs both the views bound
		// and the fragment attached.
		planPresenter = new PlanPresenter(this, getActivity()
				.getApplicationContext());
		plan_content_btntarget.setOnClickListener(this);
		plan_content_target.setOnClickListener(this);
		plan_content_targetday.setOnClickListener(this);
		// Starts the first load. Results arrive through the set methods below, or failure through
		// failError.
		planPresenter.getWeightInfo();
	}

	@Override
	public void onClick(final View v) {
		// The real work is deferred to this ClickAnimation callback; the switch reads the id of
		// the view that animateClickView passes to it.
		animateClickView(v, new ClickAnimation() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.plan_content_target:
					// Seeds the dialog with the current target text and the bounds from setTarget.
					// The chosen value comes back through dialogcallback.
					PlanWeightDialog myDialog = new PlanWeightDialog(
							getActivity(), getTarget(), minWeight, maxWeight);
					myDialog.setDialogCallback(dialogcallback);
					myDialog.show();
					break;
				case R.id.plan_content_day:
					// Seeds the dialog with the current day text; the chosen value comes back
					// through daycallback.
					PlanDayDialog dayDialog = new PlanDayDialog(getActivity(),
							plan_content_targetday.getText().toString());
					dayDialog.setDialogCallback(daycallback);
					dayDialog.show();
					break;
				case R.id.plan_content_btntarget:
					// Nothing is saved here; saving happens only in onValidationSucceeded, once
					// validation passes.
					validator.validate();
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	public void onValidationSucceeded() {
		// true marks a save from the button, unlike the save after picking a weight in
		// dialogcallback, which passes false.
		planPresenter.savePlan(true);
	}

	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * Picking a weight writes it to the target field and saves at once with false, so a new target
	 * is stored without tapping the button. Picking a day below only updates the text.
	 */
	PlanWeightDialog.Dialogcallback dialogcallback = new PlanWeightDialog.Dialogcallback() {
		@Override
		public void dialogdo(String s) {
			plan_content_target.setText(s);
			planPresenter.savePlan(false);
		}
	};
	PlanDayDialog.Dialogcallback daycallback = new PlanDayDialog.Dialogcallback() {
		@Override
		public void dialogdo(String s) {
			plan_content_targetday.setText(s);
		}
	};

	@Override
	public boolean onBackPressed() {
		// Back always swaps a new MyMainFragment into realtabcontent and returns true, so the back
		// event counts as handled here.
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.realtabcontent, new MyMainFragment());
		transaction.commit();
		return true;
	}

	@Override
	public void success(String message) {

	}

	@Override
	public void failError() {
		// Hides the content and shows the warning panel. Tapping the panel reverses this and
		// repeats getWeightInfo, so a failed load can be retried any number of times. Each call
		// replaces the previous listener.
		plan_content.setVisibility(View.GONE);
		warning.setVisibility(View.VISIBLE);
		warning.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				warning.setVisibility(View.GONE);
				plan_content.setVisibility(View.VISIBLE);
				planPresenter.getWeightInfo();
			}
		});
	}

	@Override
	public void savePlaneSuccess() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.plan_saveRight), Toast.LENGTH_LONG).show();
	}

	@Override
	public void savePlaneError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.plan_saveError), Toast.LENGTH_LONG).show();
	}

	@Override
	public void savePlaneNOGood(String message) {
		// Shows the message text supplied by the presenter instead of a fixed string resource.
		Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void savePlaneHttpError() {
		Toast.makeText(getActivity().getApplicationContext(), getString(R.string.server_exception), Toast.LENGTH_LONG).show();
	}

	@Override
	public void setSex(String sex) {
		plan_userinfo_sex.setText(sex);
	}

	@Override
	public void setAge(String age) {
		plan_userinfo_age.setText(age);
	}

	@Override
	public void setHeight(String height) {
		plan_userinfo_height.setText(height);
	}
	@Override
	public void setWeight(String weight) {
		plan_userinfo_weight.setText(weight);
	}

	@Override
	public void setTargetBmi(String s) {
		plan_content_targetbmi.setText(s);
	}

	@Override
	public void setSlimImage(int i) {
		// i is a drawable resource id applied as the view background, not as the image source; the
		// other three band images are set the same way.
		plan_ivslim.setBackgroundResource(i);
	}

	@Override
	public void setSlimBmi(String s) {
		plan_userslimbmi.setText(s);
	}

	@Override
	public void setHealthImage(int i) {
		plan_ivhealth.setBackgroundResource(i);
	}

	@Override
	public void setHealthBmi(String s) {
		plan_userhealthbmi.setText(s);
	}
	@Override
	public void setOverImage(int i) {
		plan_ivover.setBackgroundResource(i);
	}
	@Override
	public void setOverBmi(String s) {
		plan_useroverbmi.setText(s);
	}
	@Override
	public void setFatImage(int i) {
		plan_ivfat.setBackgroundResource(i);
	}

	@Override
	public void setFatBmi(String s) {
		plan_userfatbmi.setText(s);
	}

	@Override
	public void setTarget(String s,String min,String max) {
		plan_content_target.setText(s);
		minWeight = min;
		maxWeight = max;
	}

	@Override
	public void setDay(String s) {
		plan_content_targetday.setText(s);
	}

	@Override
	public String getTarget() {
		return plan_content_target.getText().toString();
	}

	@Override
	public String getDay() {
		return plan_content_targetday.getText().toString();
	}
}
