/*
 * Chainable wrapper over the view's own ViewPropertyAnimator: each setter forwards to the platform
 * animator and returns this, so several property changes can be queued in one chain.
 */
package qmw.lib.view;

import android.view.View;

import qmw.lib.animation.Animator;

/**
 * 控件属性动画，链式设置缩放、透明度和监听，由系统的 ViewPropertyAnimator 执行。
 * 监听收到的 Animator 参数为 null。
 */
public class ViewPropertyAnimator {

	private final android.view.ViewPropertyAnimator mNative;

	private ViewPropertyAnimator(View view) {
		mNative = view.animate();
	}

	public static ViewPropertyAnimator animate(View view) {
		return new ViewPropertyAnimator(view);
	}

	public ViewPropertyAnimator scaleX(float value) {
		mNative.scaleX(value);
		return this;
	}

	public ViewPropertyAnimator scaleY(float value) {
		mNative.scaleY(value);
		return this;
	}

	public ViewPropertyAnimator alpha(float value) {
		mNative.alpha(value);
		return this;
	}

	public ViewPropertyAnimator setListener(final Animator.AnimatorListener listener) {
		// Only the end event is forwarded, with null in place of the animator; passing a null
		// listener clears any listener on the platform animator.
		mNative.setListener(listener == null ? null : new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(android.animation.Animator animation) {
				listener.onAnimationEnd(null);
			}
		});
		return this;
	}
}
