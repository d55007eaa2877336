/*
 * A RatingBar-based rating view that forwards every rating change to an optional listener and can
 * sweep a shimmer image across itself. The shimmer animator is created lazily and cached in
 * mAnimator. shimmerStarted prevents a second start. Stopping, including on detach, tears the
 * animator down and nulls it, so the next start builds a fresh one.
 */
package com.alipay.android.phone.o2o.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;

public class O2OCommentStarGradeView extends APFrameLayout
{

	private RatingBar ratingBar;
	OnStarGradeChangeListener changeListener;
	ImageView shimmerView;
	private boolean shimmerStarted;

	public O2OCommentStarGradeView(Context context)
	{
		this(context, null);
	}

	public O2OCommentStarGradeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_comment_star_grade, this, true);
		ratingBar = (RatingBar) findViewById(R.id.comment_msg_ratingBar);
		// Both user and programmatic changes are passed through unchanged, with the fromUser flag
		// showing which it was.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
			{
				if (changeListener != null)
				{
					changeListener.onRatingChanged(ratingBar, rating, fromUser);
				}
			}
		});
		shimmerView = (ImageView) findViewById(R.id.shimmer);
	}

	/**
	 * Keeps the shimmer image visible only while the animator runs, and hides it on both end and
	 * cancel.
	 */
	private Animator.AnimatorListener shimmerListener = new Animator.AnimatorListener()
	{
		@Override
		public void onAnimationStart(Animator animation)
		{
			shimmerView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(Animator animation)
		{
			shimmerView.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onAnimationCancel(Animator animation)
		{
			shimmerView.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animator animation)
		{

		}
	};

	protected ValueAnimator mAnimator;

	private Animator getShimmerAnimation()
	{
		if (mAnimator != null)
		{
			return mAnimator;
		}

		// The image slides from -100dp to 600dp over 2.5 s at constant speed. It repeats forever
		// after an initial 1.5 s delay.
		mAnimator = ObjectAnimator.ofFloat(shimmerView, "translationX", CommonUtils.dp2Px(-100), CommonUtils.dp2Px(600));
		mAnimator.setDuration(2500);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		mAnimator.setStartDelay(1500);
		mAnimator.addListener(shimmerListener);
		return mAnimator;
	}

	@Override
	protected void onDetachedFromWindow()
	{
		stopShimmerAnimation();
		super.onDetachedFromWindow();
	}

	public void setOnStarGradeChangeListener(OnStarGradeChangeListener listener)
	{
		changeListener = listener;
	}

	public void startShimmerAnimation()
	{
		if (!shimmerStarted)
		{
			getShimmerAnimation().start();
			shimmerStarted = true;
		}
	}

	public void stopShimmerAnimation()
	{
		if (mAnimator != null)
		{
			// end() runs while the listener is still attached, so the shimmer image is hidden
			// before the listener is removed.
			mAnimator.end();
			mAnimator.removeListener(shimmerListener);
			mAnimator.cancel();
		}
		// Dropping the animator lets getShimmerAnimation build a new one on the next start.
		mAnimator = null;
		shimmerStarted = false;
	}

	public interface OnStarGradeChangeListener
	{
		public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
	}
}
