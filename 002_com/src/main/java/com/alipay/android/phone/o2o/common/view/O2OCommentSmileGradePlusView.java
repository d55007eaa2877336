/*
 * Four-option smile rating row built on O2OCommentSmileGradeView, which it hands icon ids, sizes
 * and a text colour. Selecting an option replaces that option's frame with a light GIF played
 * twice. The other options show an animated left- or right-facing icon taken from the selected row
 * of leftRightIconIds. A shimmer fades an overlay in and out across the options in a staggered
 * pattern and relaunches itself two seconds after the last one ends. startShimmerAnimation builds
 * the animation sets lazily, and stopShimmerAnimation cancels and discards them, so the next start
 * rebuilds them.
 */
package com.alipay.android.phone.o2o.common.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.multimedia.widget.APMGifView;

public class O2OCommentSmileGradePlusView extends O2OCommentSmileGradeView {

	/**
	 * Asset GIF per option, indexed like the options.
	 */
	private String[] lightGifNames = new String[] { "bad_light.gif","common_light.gif","satisfy_light.gif" ,"recommend_light.gif"};
	/**
	 * Row is the selected option and column is each option. The diagonal holds the option's own
	 * icon; options after the selected one use the _left icon and those before it use the _right
	 * icon.
	 */
	private int[][] leftRightIconIds = new int[][]{
			{R.drawable.bad_3, R.drawable.common_left, R.drawable.satisfy_left , R.drawable.recommend_left},
			{R.drawable.bad_right, R.drawable.common_3, R.drawable.satisfy_left , R.drawable.recommend_left},
			{R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_3 , R.drawable.recommend_left},
			{R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_right , R.drawable.recommend_3}
	};
	public O2OCommentSmileGradePlusView(Context context) {
		this(context, null);
	}

	public O2OCommentSmileGradePlusView(Context context, AttributeSet attrs) {
		super(context, attrs, new Feature(
				new int[] { R.drawable.bad_3, R.drawable.common_3, R.drawable.satisfy_3, R.drawable.recommend_3 },
				CommonUtils.dp2Px(40.0F), Color.parseColor("#999999"), CommonUtils.dp2Px(33.0F)));
	}

	@Override
	protected void smilingShow(int selected) {
		// selected must be 0..3, or this row lookup throws.
		int[] leftOrRightIds = leftRightIconIds[selected];
		for(int index = 0 ; index < TotalCount ; index ++) {
			if(selected == index) {
				mFrameLayout[index].setVisibility(View.GONE);
				mRatingGif[index].setVisibility(View.VISIBLE);
				mTextView[index].setTextColor(Color.parseColor("#000000"));
				APMGifView.Options options = new APMGifView.Options();
				options.loopCount = 2;
				mRatingGif[index].init("file:///[asset]/" + lightGifNames[index],options);
				mRatingGif[index].startAnimation();
			}else {
				boolean needSmiling = false;
				// An option whose GIF was showing has just been deselected, so its icon animation
				// is always replayed.
				if(mRatingGif[index].getVisibility() == View.VISIBLE) {
					needSmiling = true;
				}
				mFrameLayout[index].setVisibility(View.VISIBLE);
				mRatingGif[index].setVisibility(View.GONE);
				mTextView[index].setTextColor(Color.parseColor("#666666"));
				// The tag records the last applied resource, so an unchanged icon is not reset.
				// For example, moving the selection from 2 to 3 leaves option 0 on bad_right
				// untouched, while option 2 restarts with satisfy_right.
				Object resid = mRatingImage[index].getTag();
				if (!needSmiling) {
					needSmiling = !(resid instanceof Integer) ? true
							: ((Integer) resid != leftOrRightIds[index]);
				}
				if (needSmiling) {
					mRatingImage[index].setTag(leftOrRightIds[index]);
					mRatingImage[index].setImageResource(leftOrRightIds[index]);
					((AnimationDrawable) mRatingImage[index].getDrawable()).start();
				}
			}
		}
	}

	/**
	 * Frame animation shown on each option's overlay during the shimmer.
	 */
	int[] animationResIds = {
			R.drawable.bad_animation,
			R.drawable.common_animation,
			R.drawable.satisfy_animation,
			R.drawable.recommend_animation
	};
	@Override
	protected Animator getAnimationSet() {
		for (int index = 0; index < TotalCount; index++) {
			// Builds sets only while slots are empty and stops at the first existing one, relying
			// on all sets being created or cleared together. It returns null; the sets live in
			// mAnimationSets.
			if (mAnimationSets[index] == null) {
				final int i = index;
				mAnimationSets[index] = new AnimationSet(true);
				AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
				alphaAnimation.setDuration(170);
				alphaAnimation.setRepeatCount(0);
				// With four options, the fade-ins start at 0, 136, 272 and 408 ms and the
				// fade-outs at 544, 680, 816 and 952 ms, each lasting 170 ms.
				alphaAnimation.setStartOffset(index * 136);
				mAnimationSets[index].addAnimation(alphaAnimation);
				alphaAnimation = new AlphaAnimation(1f, 0f);
				alphaAnimation.setDuration(170);
				alphaAnimation.setRepeatCount(0);
				alphaAnimation.setStartOffset(TotalCount * 136 + index * 136);
				mAnimationSets[index].addAnimation(alphaAnimation);
				mAnimationSets[index]
						.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationEnd(Animation animation) {
								mAnimationImage[i].setVisibility(View.GONE);
								// When the last option finishes while the shimmer is active, every
								// set is relaunched after a 2000 ms offset.
								if (i == TotalCount - 1 && mAnimationStarted
										&& (mAnimationSets[0] == null || mAnimationSets[0].hasEnded())) {
									for (int j = 0; j < TotalCount; j++) {
										mAnimationSets[j].setStartOffset(2000l);
										mAnimationImage[j].startAnimation(mAnimationSets[j]);
									}
								}
							}

							public void onAnimationRepeat(Animation animation) {
							}

							public void onAnimationStart(Animation animation) {
								mAnimationImage[i].setVisibility(View.VISIBLE);
								mAnimationImage[i].setImageResource(animationResIds[i]);
							}
						});

			} else {
				break;
			}
		}
		return null;
	}

	@Override
	public void startShimmerAnimation() {
		// Guards against stacking a second shimmer on one already running.
		if (!mAnimationStarted) {
			getAnimationSet();
			for (int i = 0; i < TotalCount; i++) {
				mAnimationImage[i].startAnimation(mAnimationSets[i]);
			}
			mAnimationStarted = true;
		}
	}

	@Override
	public void stopShimmerAnimation() {
		// Clearing the flag first stops the end listener from relaunching the sets during cancel,
		// and nulling the sets makes getAnimationSet rebuild them.
		mAnimationStarted = false;
		for (int i = 0; i < TotalCount; i++) {
			if (mAnimationSets[i] != null) {
				mAnimationSets[i].cancel();
				mAnimationSets[i].reset();
				mAnimationSets[i] = null;
			}
		}
	}


}
