package qmw.lib.animation;

/**
 * 动画；{@link qmw.lib.view.ViewPropertyAnimator} 通过 {@link AnimatorListener} 通知动画结束。
 */
public abstract class Animator {

	/**
	 * 动画的监听
	 */
	public static interface AnimatorListener {

		/**
		 * 动画结束（包括被取消）时调用
		 */
		void onAnimationEnd(Animator animation);
	}
}
