/*
 * Lets a subclass override onAnimationEnd only when it needs it; by default nothing happens.
 */
package qmw.lib.animation;

/**
 * {@link Animator.AnimatorListener} 的空实现，子类只重写需要的方法。
 */
public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {

	@Override
	public void onAnimationEnd(Animator animation) {
	}
}
