package com.animation.transition;

import com.nineoldandroids.animation.Animator;

/**
 * Stand-in for com.animation.transition.TransitionListener: a NineOldAndroids animator listener
 * (it can be added to an AnimatorSet) that reports the start, cancel and end of the animation as
 * onTransitionStart / onTransitionCancel / onTransitionEnd.
 */
public interface TransitionListener extends Animator.AnimatorListener {

	void onTransitionStart(Transition transition);

	void onTransitionCancel(Transition transition);

	void onTransitionEnd(Transition transition);

	@Override
	default void onAnimationStart(Animator animation) {
		onTransitionStart(new Transition(animation));
	}

	@Override
	default void onAnimationCancel(Animator animation) {
		onTransitionCancel(new Transition(animation));
	}

	@Override
	default void onAnimationEnd(Animator animation) {
		onTransitionEnd(new Transition(animation));
	}

	@Override
	default void onAnimationRepeat(Animator animation) {
	}
}
