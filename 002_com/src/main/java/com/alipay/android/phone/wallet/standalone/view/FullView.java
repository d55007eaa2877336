/*
 * A full-screen overlay that plays animatedIcon back from a rotated, scaled and shifted state to
 * its plain state while its background fades from white to transparent. Callers fill the public
 * start values (pivot, scale, translation, rotation) and the image views before collapse runs. A
 * click on the overlay itself, or a back key through BackKeyListener, starts the collapse.
 * FullViewAnimatorListener then hides the icon, shows contentView, removes the overlay from its
 * parent and clears animating.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public class FullView extends FrameLayout implements View.OnClickListener {

	public Context context;

	public ImageView contentView;

	public ImageView animatedIcon;

	public ImageView backgroundView;

	public int pivotX;

	public int pivotY;

	public float scaleStart;

	public int translationStart;

	public float rotationStart;

	public String code;

	/**
	 * Starts false, and in this code only FullViewAnimatorListener writes it, setting it back to
	 * false when a collapse ends.
	 */
	public AtomicBoolean animating;

	public FullView(Context context) {
		super(context, null);
		this.context = context;
		setOnClickListener(this);
		animating = new AtomicBoolean(false);
	}

	/**
	 * Returns 48dp converted to pixels.
	 */
	public static int dipToPx(Context context) {
		// For example, at a display density of 2.0 this returns 96.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				48.0f, context.getResources().getDisplayMetrics()));
	}

	public void onClick(View v) {
		if (v == this) {
			collapse();
		}
	}

	/**
	 * Both colors are ARGB ints, and each frame of the 400 ms animation reaches setBackgroundColor
	 * through ColorUpdateListener.
	 */
	public final void animateBackground(int from, int to) {
		ArgbEvaluator evaluator = new ArgbEvaluator();
		ValueAnimator animator = ValueAnimator.ofObject(evaluator, from, to);
		animator.setDuration(400);
		animator.addUpdateListener(new ColorUpdateListener(this));
		animator.start();

	}

	public final void collapse() {
		// Removing the key listener first keeps later back presses from starting a second collapse
		// while this one runs.
		setOnKeyListener(null);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(400);
		animatedIcon.setPivotX(pivotX);
		animatedIcon.setPivotY(pivotY);
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(animatedIcon,
				"rotation", new float[] { this.rotationStart, 0.0F });
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(animatedIcon,
				"scaleX", new float[] { this.scaleStart, 1.0F });
		ObjectAnimator animator3 = ObjectAnimator.ofFloat(animatedIcon,
				"scaleY", new float[] { this.scaleStart, 1.0F });
		ObjectAnimator animator4 = ObjectAnimator.ofFloat(animatedIcon,
				"translationY", new float[] { this.translationStart, 0.0F });
		animatorSet.play(animator1).with(animator2).with(animator3).with(animator4);
		animatorSet.addListener(new FullViewAnimatorListener(this));
		animatorSet.start();
		// The background fade runs alongside the icon animation and has the same 400 ms length.
		animateBackground(Color.WHITE, Color.TRANSPARENT);
	}
}
