/*
 * A CommonTextView that can cap its width at a fraction of the width its parent offers, by
 * rewriting the width measure spec before normal measuring.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 支持按设置的百分比来设置自己宽度的TextView
 *
 */
public class PercentageCommonTextView extends CommonTextView {
	/**
	 * Any value not strictly between 0 and 1, including the default -1, leaves measuring
	 * unchanged.
	 */
	private float parentWidthPercent = -1f;//占父view宽度的比例(最大宽)

	public PercentageCommonTextView(Context context) {
		super(context);
	}

	public PercentageCommonTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			if (0f < parentWidthPercent && parentWidthPercent < 1f) {
				int widthMode = MeasureSpec.getMode(widthMeasureSpec);
				int widthSize = MeasureSpec.getSize(widthMeasureSpec);

				// UNSPECIFIED width or a zero size is passed through untouched.
				if ((widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) && widthSize > 0) {
					// Example: a parent offering 1000 px with percent 0.6 gives an AT_MOST spec of
					// 600 px, so the view may be narrower but not wider; the cast truncates
					// fractions.
					widthSize = (int) (MeasureSpec.getSize(widthMeasureSpec)*parentWidthPercent);
					widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
				}
			}
		} catch (Exception e) {
			SocialLogger.error("cawd", e);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置自己宽度，占所在父view宽度的百分比
	 */
	public void setParentWidthPercent(float percent) {
		parentWidthPercent = percent;
	}
}
