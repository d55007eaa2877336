/*
 * Plays a two-phase exit animation. First, one view shrinks to 10%, turns a full circle
 * counterclockwise, dims and slides toward a target view, while the target (and an optional extra
 * view) fades in to 0.3 alpha. Then the moving view and the target fade to nothing. When the whole
 * set ends, DismissOnEndListener dismisses the dialog fragment passed to setParent, unless
 * clearParent was called first.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.anim;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.alipay.android.hackbyte.ClassVerifier;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class WithdrawAnim
{
	private View animatedView;
	private View targetView;
	private View extraView;
	private AnimatorSet animatorSet;
	/**
	 * Package-private so DismissOnEndListener can read it at animation end; null means nothing is
	 * dismissed.
	 */
	DialogFragment parentFragment;
	
	final Interpolator linearInterpolator = new LinearInterpolator();
	final Interpolator decelerateInterpolator = new DecelerateInterpolator();
	final Interpolator accelerateInterpolator = new AccelerateInterpolator();
	
	public WithdrawAnim(View animatedView, View targetView, View extraView)
	{
		this.animatedView = animatedView;
		this.targetView = targetView;
		this.extraView = extraView;
		if (false) {
			ClassVerifier.class.toString();
		}
	}
	
	public void clearParent()
	{
		this.parentFragment = null;
	}
	
	public void setParent(DialogFragment parent)
	{
		this.parentFragment = parent;
	}

	public void startAnim()
	{
		// getHandler is null while the view is not attached to a window, so the call does nothing
		// then.
		if(animatedView != null && animatedView.getHandler() != null)
		{
			// Built only once; later calls replay it with the translation distances measured on
			// the first call.
			if(animatorSet == null)
			{
				animatorSet = new AnimatorSet();

				AnimatorSet scaleAnimSet = new AnimatorSet();

				ObjectAnimator tScaleX = ObjectAnimator.ofFloat(animatedView, "scaleX", 1.f, 0.1f);
				tScaleX.setDuration(600);
				tScaleX.setInterpolator(decelerateInterpolator);
	
				ObjectAnimator tScaleY = ObjectAnimator.ofFloat(animatedView, "scaleY", 1.f, 0.1f);
				tScaleY.setDuration(600);
				tScaleY.setInterpolator(decelerateInterpolator);

				ObjectAnimator tRotate = ObjectAnimator.ofFloat(animatedView, "rotation", 0.f, -360.f);
				tRotate.setDuration(800);
				tRotate.setInterpolator(linearInterpolator);
				
				ObjectAnimator tFadeout = ObjectAnimator.ofFloat(animatedView, "alpha",  1.f, 0.3f);
				tFadeout.setDuration(800);
				tFadeout.setInterpolator(decelerateInterpolator);
				
				// Move the animated view towards the target view's top-left corner
				float dx = targetView.getLeft() - (animatedView.getLeft() + 0.4f * animatedView.getWidth()) ;
				// dx puts the point 40% across the unscaled view on the target's left edge: target
				// left 100, view left 300 and width 200 give 100 - 380 = -280.
				ObjectAnimator tMoveX = ObjectAnimator.ofFloat(animatedView, "translationX", dx);
				tMoveX.setDuration(800);
				tMoveX.setInterpolator(linearInterpolator);

				// The same at 45% of the height: target top 50, view top 400 and height 100 give
				// 50 - 445 = -395.
				dx = targetView.getTop() - (animatedView.getTop() + 0.45f * animatedView.getHeight()) ;
				ObjectAnimator tMoveY = ObjectAnimator.ofFloat(animatedView, "translationY", dx);
				tMoveY.setDuration(800);
				tMoveY.setInterpolator(linearInterpolator);
				
				// The target jumps to alpha 0 when the set starts and rises to 0.3.
				ObjectAnimator fadeTarget = ObjectAnimator.ofFloat(targetView, "alpha", 0.f, 0.3f);
				fadeTarget.setDuration(800);
				fadeTarget.setInterpolator(decelerateInterpolator);

				ObjectAnimator fadeExtra = null;
				if(extraView != null)
				{
					fadeExtra = ObjectAnimator.ofFloat(extraView, "alpha", 0.f, 0.3f);
					fadeExtra.setDuration(800);
					fadeExtra.setInterpolator(decelerateInterpolator);
				}

				// The extra view is faded only when given, and phase two does not fade it out, so
				// it ends at 0.3.
				if(fadeExtra != null)
				{
					scaleAnimSet.playTogether(tScaleX, tScaleY, tRotate, tFadeout, tMoveX, tMoveY, fadeTarget, fadeExtra);
				}
				else
				{
					scaleAnimSet.playTogether(tScaleX, tScaleY, tRotate, tFadeout, tMoveX, tMoveY, fadeTarget);
				}

				AnimatorSet fadeOutAnimSet = new AnimatorSet();
				
				ObjectAnimator anim = new ObjectAnimator();

				anim = ObjectAnimator.ofFloat(animatedView, "alpha", 0.3f, 0.f);
				anim.setDuration(100);
				anim.setInterpolator(accelerateInterpolator);
				ObjectAnimator tFinalAlpha = anim;

				anim = new ObjectAnimator();
				anim = ObjectAnimator.ofFloat(targetView, "alpha", 0.3f, 0.f);
				anim.setDuration(100);
				anim.setInterpolator(accelerateInterpolator);
				ObjectAnimator tFinalAlphaAlphaTar = anim;

				fadeOutAnimSet.playTogether(tFinalAlpha, tFinalAlphaAlphaTar);

				// The 100 ms fade-out begins only after the longest phase-one animator, at 800 ms,
				// finishes.
				animatorSet.playSequentially(scaleAnimSet, fadeOutAnimSet);
				// The listener is attached once, so every replay dismisses whatever parent is set
				// when it ends.
				animatorSet.addListener(new DismissOnEndListener(this));
			}

			animatorSet.start();
		}
	}
}
