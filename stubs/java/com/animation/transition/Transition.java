package com.animation.transition;

import com.nineoldandroids.animation.Animator;

/**
 * Stand-in for com.animation.transition.Transition: the animation a TransitionListener is told
 * about (a NineOldAndroids Animator).
 */
public class Transition {
	final Animator animator;

	public Transition(Animator animator) {
		this.animator = animator;
	}
}
