/*
 * Common base for the app's screens. onCreate hides the title bar, inflates the subclass layout
 * and injects views. It then fills the header title and back button if the layout has them,
 * creates a Validator reporting to this activity, and records the visit through AccessPresenter.
 * onStart calls the subclass init, so init runs again each time the activity starts. The class
 * also supplies a shared loading dialog, a click animation that delays the handler, first-error
 * validation feedback and a fade transition on finish.
 */
package com.eltevex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.AccessPresenter;

import java.util.List;

import qmw.jf.R;
import qmw.lib.animation.Animator;
import qmw.lib.animation.AnimatorListenerAdapter;
import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.ValidationError;
import qmw.lib.validate.saripaar.Validator;
import qmw.lib.view.LoadingDialog;
import qmw.lib.view.QMWEditText;
import qmw.lib.view.ViewHelper;
import qmw.lib.view.ViewPropertyAnimator;

public abstract class BaseActivity extends Activity implements
		Validator.ValidationListener {

	protected Validator validator = null;

	protected LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to precede setContentView, so the title bar is dropped before
		// the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getContentViewLayoutResId());
		frameInit();
	}

	private void frameInit() {
		ButterKnife.inject(this);
		TextView tvTitle = ((TextView) this.findViewById(R.id.head_title));
		if (tvTitle != null) {
			tvTitle.setText(this.getString(getPageTitleContent()));
		}
		ImageView tvback = ((ImageView) this.findViewById(R.id.head_back));
		if (tvback != null) {
			tvback.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		validator = new Validator(this);
		validator.setValidationListener(this);
		// Records the header text when present, otherwise the page title string, keyed by the
		// concrete class name.
		AccessPresenter.saveAccessEntity(this, getClass().getName(),
				tvTitle != null ? tvTitle.getText().toString()
						: getString(getPageTitleContent()));
	}

	/**
	 * The dialog is created once and reused; a null content falls back to the default_load string.
	 */
	public void startLoading(String content) {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.createDialog(this);
		}
		String text = "";
		if (content == null) {
			text = getApplicationContext().getString(R.string.default_load);
		} else {
			text = content;
		}
		loadingDialog.setLoadingText(text);
		loadingDialog.showLoading();
	}

	/**
	 * Requires a prior startLoading, since loadingDialog is only created there.
	 */
	public void stopLoading() {
		loadingDialog.hideLoading();
	}

	@Override
	protected void onStart() {
		super.onStart();
		init();
	}

	public abstract int getContentViewLayoutResId();

	public abstract int getPageTitleContent();

	public abstract void init();

	public void animateClickView(final View v, final ClickAnimation callback) {
		// Doubles the view's scale while fading it out. At the end, scale and alpha are reset to 1
		// before the callback runs, so handlers see the view in its normal state.
		ViewPropertyAnimator.animate(v).scaleX(2).scaleY(2).alpha(0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						ViewHelper.setScaleX(v, 1);
						ViewHelper.setScaleY(v, 1);
						ViewHelper.setAlpha(v, 1);
						if (callback != null) {
							callback.onClick(v);
						}
						super.onAnimationEnd(animation);
					}
				});
	}

	@Override
	public void onValidationSucceeded() {
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Only the first error and its first failed rule are reported. Errors on views other than
		// QMWEditText produce no message at all.
		ValidationError error = errors.get(0);
		Rule<?> firstFailedRule = error.getFailedRules().get(0);
		String message = firstFailedRule.getMessage(this);
		if (error.getView() instanceof QMWEditText) {
			error.getView().requestFocus();
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			((QMWEditText) error.getView()).setShakeAnimationNoColor();
		}
	}

	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public abstract void onBackPressed();
}
