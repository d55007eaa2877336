/*
 * View flipper whose pages come from a FlipperAdapter. The constructor reads the flip interval
 * from the vfInterval attribute, 2000 ms by default, and sets 500 ms animations; startFlipping
 * rebuilds all child views from the adapter and only starts cycling when there is more than one
 * page.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;

/**
 * Simple {@link ViewFlipper} which adds slide and fade in / out animations.
 */
public class KbViewFlipper extends ViewFlipper {

	private FlipperAdapter adapter;
	private int flipInterval = 2000;
	/**
	 * Shared with the two sine interpolators, which scale their input by it.
	 */
	public static float HALF_PI = (float) (Math.PI / 2.0);

	public KbViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.KbViewFlipper, 0, 0);
		flipInterval = typedArray.getInteger(R.styleable.KbViewFlipper_vfInterval,
				flipInterval);
		typedArray.recycle();

		setFlipInterval(flipInterval);

		AnimationSet inAnim = new AnimationSet(true);
		// The new page slides up from one own height below its place while fading in.
		TranslateAnimation translate = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
		AlphaAnimation alpha = new AlphaAnimation( 0, 1);
		inAnim.addAnimation(translate);
        inAnim.addAnimation(alpha);
		inAnim.setInterpolator(new EaseInSineInterpolator(this));
		inAnim.setDuration(500);

		AnimationSet outAnim = new AnimationSet(true);
		// The old page slides up by its own height while fading out.
		TranslateAnimation translateOut = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        AlphaAnimation alphaOut = new  AlphaAnimation( 1, 0);
        outAnim.addAnimation(translateOut);
        outAnim.setInterpolator(new EaseOutSineInterpolator(this));
        outAnim.addAnimation(alphaOut);
		outAnim.setDuration(500);

		// 设置入动画
		setInAnimation(inAnim);
		// 设置出动画
		setOutAnimation(outAnim);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public FlipperAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(FlipperAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void startFlipping() {
		stopFlipping();
		// Children are rebuilt on every call, so adapter changes show after the next
		// startFlipping; a null adapter just leaves the flipper empty.
		removeAllViews(); // 先移除所有子VIEW
		if (adapter != null) {
			for(int current = 0; current<adapter.getCount(); current++) {
				addView(adapter.getView(current));
			}
		}
		// With zero or one page nothing flips, since stopFlipping already ran above.
		if (adapter != null && adapter.getCount() > 1) {
			super.startFlipping();
		}
	}
}
