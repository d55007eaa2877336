/*
 * A rating bar fixed at five stars in half-star steps that shows a shop score. Scores arrive as a
 * Double or a String and are clamped to 0..5 before reaching setRating. A rating that is not above
 * zero switches the bar to a settable visibility, GONE by default, and any positive rating makes
 * it visible.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Score rating bar for shop.
 */
public class ShopScoreRatingBar extends RatingBar {

	public ShopScoreRatingBar(Context context) {
		this(context, null);
	}

	public ShopScoreRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShopScoreRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setMax(5);
		setNumStars(5);
		setStepSize(0.5f);
	}

	/**
	 * Null and negative scores become 0, and scores above 5 become 5. For example, 7.2 gives 5 and
	 * -1 gives 0.
	 */
	private float normalizeScore(Double score) {
		if (score == null || score < 0) {
			return 0f;
		}
		if (score > 5) {
			return 5f;
		}
		return score.floatValue();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Applied whenever the rating is not greater than zero. It defaults to GONE.
	 */
	private int mScoreIsZeroVisibility = View.GONE;
	@Override
	public void setRating(float rating) {
		super.setRating(rating);
		// Float.compare ranks NaN above 0, so a NaN rating, which passes through normalizeScore
		// unchanged, makes the bar visible.
		int visibility = (Float.compare(rating, 0) > 0)?View.VISIBLE:mScoreIsZeroVisibility;
		setVisibility(visibility);
	}

	public void setScore(Double score) {
		setRating(normalizeScore(score));
	}

	public void setScore(String score) {
		// 3.0 is used for a null or empty string and for text that fails to parse. For example,
		// "4.5" gives 4.5 and "abc" logs the exception and gives 3.0.
		Double scoreDouble = 3.0;
		if (!TextUtils.isEmpty(score)) {
			try {
				scoreDouble = Double.parseDouble(score);
			} catch (Exception e) {
				LogCatLog.e("ShopScoreRatingBar", e);
			}
		}
		setScore(scoreDouble);
	}

	/**
	 * @param scoreIsZeroVisibility the scoreIsZeroVisibility to set
	 */
	public void setScoreIsZeroVisibility(int scoreIsZeroVisibility) {
		mScoreIsZeroVisibility = scoreIsZeroVisibility;
	}
}
