/*
 * Abstract base fragment that each screen extends. In onCreate it requires the host activity to
 * implement BackHandledInterface and captures the FragmentManager. onCreateView inflates the
 * subclass layout, injects views, wires the optional back and home header buttons, creates a form
 * validator, and only then calls the subclass init. It also records a page-access entry named
 * after the class and title. It adds a lazily created loading dialog, a click animation helper,
 * and a validation failure handler that reports the first error.
 */
package com.eltevex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.eltevex.animation.ClickAnimation;
import com.eltevex.presenter.AccessPresenter;
import com.eltevex.ui.MainActivity;
import com.eltevex.util.ShareUtil;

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

/**
 * Fragment基类
 * 
 * @package: com.eltevex.fragment
 */
public abstract class BackHandledFragment extends Fragment implements Validator.ValidationListener {

	protected BackHandledInterface mBackHandledInterface;

	/**
	 * Public so subclasses and other fragments can run transactions through it. It is set once in
	 * onCreate and kept afterwards.
	 */
	public FragmentManager fm = null; // 让所有activity中的Fragment都能相互访问
	protected View view = null;
	protected Validator validator = null;

	public abstract boolean onBackPressed();

	public abstract int getContentViewLayoutResId();

	public abstract int getPageTitleContent();

	public abstract void init();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fails fast during onCreate if the host activity cannot receive back-handling
		// registration.
		if (!(getActivity() instanceof BackHandledInterface)) {
			throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
		} else {
			this.mBackHandledInterface = (BackHandledInterface) getActivity();
		}
		// 初始化fm
		if (fm == null)
			fm = this.getFragmentManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated with a null parent, so layout parameters on the root element are
		// not resolved against the container.
		view = inflater.inflate(getContentViewLayoutResId(), null);
		// frameInit must run before init so subclasses find their injected views and the validator
		// already set.
		frameInit(view);
		init();
		if (getActivity() != null && getActivity().getApplicationContext() != null) {
			// A zero title resource skips the access record, so pages without a title are not
			// logged.
			if(getPageTitleContent() != 0) {
				AccessPresenter.saveAccessEntity(getActivity().getApplicationContext(), this.getClass().getName(), getString(getPageTitleContent()));
			}
		}
		return view;
	}

	private void frameInit(View view) {
		ButterKnife.inject(this, view);	// 注入view
		TextView tvTitle = (TextView) view.findViewById(R.id.head_title);
		if (tvTitle != null)
			tvTitle.setText(getString(getPageTitleContent()));

		// The header buttons are optional: a layout without head_back or head_home simply gets no
		// listener.
		ImageView tvback = (ImageView) view.findViewById(R.id.head_back);
		if (tvback != null) {
			tvback.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		
		ImageView tvhome = (ImageView) view.findViewById(R.id.head_home);
		if(tvhome != null) {
			tvhome.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Home resets the tab index, clears saved back-home state, lets the subclass
					// hook run, then restarts MainActivity and finishes the current one.
					MainActivity.setCurrentTab(-1);
					ShareUtil.clearBackHome(getActivity().getApplicationContext());
					backHome();
					Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
					getActivity().startActivity(intent);
					getActivity().finish();
				}
			});
		}
		
		// A validator is created for every inflated view, with this fragment receiving its
		// results.
		validator = new Validator(this);
		validator.setValidationListener(this);
	}
	
	public void backHome() {}
	
	protected LoadingDialog loadingDialog;

	/**
	 * The dialog is created on first use and reused after that. A null text falls back to the
	 * default loading string.
	 */
	public void startLoading(String content) {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.createDialog(getActivity());
		}
		if (content == null)
			content = getActivity().getApplicationContext().getString(R.string.default_load);
		loadingDialog.setLoadingText(content);
		loadingDialog.showLoading();
	}

	public void stopLoading() {
		if (loadingDialog != null) {
			loadingDialog.hideLoading();
		}
	}
	
	public void statusChange(int status) {}

	public interface OnEventListener {

		boolean onStartListening();

		boolean onCancel();

		void onStopListening();
	}

	public OnEventListener mEventListener;

	public void setOnEventListener(OnEventListener listener) {
		mEventListener = listener;
	}

	/**
	 * Always returns true, so every key is reported as consumed even though only back triggers
	 * onBackPressed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return true;
	}
	
	/**
	 * 点击动画：放大并淡出，结束后还原并回调
	 */
	public void animateClickView(final View v, final ClickAnimation callback) {
			// The view grows to twice its size while fading out fully. In onAnimationEnd it is
			// snapped back to scale 1 and alpha 1 before the callback runs.
			final float alpha = 0.0f;
			final float scale = 2.0f;
			ViewPropertyAnimator.animate(v).scaleX(scale).scaleY(scale)
					.alpha(alpha).setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							ViewHelper.setScaleX(v, 1f);
							ViewHelper.setScaleY(v, 1f);
							ViewHelper.setAlpha(v, 1f);
							
							if(callback != null) {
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
		// Only the first error and its first failed rule are reported. Feedback is given only when
		// the failing view is a QMWEditText, which gets focus, a long toast and a shake.
		ValidationError validationError = errors.get(0);
		Rule failRule = (Rule) validationError.getFailedRules().get(0);
		String message = failRule.getMessage(getActivity().getApplicationContext());

		if (validationError.getView() instanceof QMWEditText) {
			validationError.getView().requestFocus();
			Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
			((QMWEditText) validationError.getView()).setShakeAnimationNoColor();
		}
	}
}
