/*
 * Text view that shrinks its font until the current text fits the view's width on one line. The
 * upper bound is the text size at construction and the lower bound the alipass_textsize_min
 * attribute or 12 dp; every width or text change reruns the fit.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 可自动缩小字体以适应宽度的TextView
 */
public class AutoScaleTextView extends APTextView {

	private final static float defaultMinTextSize = DensityUtil2.dip2px(
			PassUtils.getApplication(), 12f);
	private final Paint paint;
	private float minTextSize = defaultMinTextSize;
	private float maxTextSize;

	public AutoScaleTextView(Context context) {
		this(context, null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.alipass);
		if (a != null) {
			minTextSize = a.getDimension(R.styleable.alipass_textsize_min,
					defaultMinTextSize);
			a.recycle();
		}

		maxTextSize = getTextSize();
	}

	/**
	 * 二分查找能放进可用宽度的字号
	 */
	private void fitText(String text, int textWidth) {
		// Before layout getWidth() is 0, so calls made while the view is still being built return
		// here.
		if (textWidth <= 0 || TextUtils.isEmpty(text)) {
			return;
		}

		int targetWidth = textWidth - this.getPaddingLeft()
				- this.getPaddingRight();

		paint.set(this.getPaint());

		float hi = maxTextSize;
		// lo is clamped so it never starts above hi. The range halves until it is 0.5 px or less
		// and lo is applied; with hi 40 and lo 24, 32 fits, 36 is too wide, 34 fits, and so on. If
		// nothing fits, lo stays at the minimum.
		float lo = Math.min(minTextSize, maxTextSize);
		while ((hi - lo) > 0.5f) {
			float size = (hi + lo) / 2;
			paint.setTextSize(size);
			if (paint.measureText(text) >= targetWidth) {
				hi = size; // too big
			} else {
				lo = size; // too small
			}
		}

		setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw) {
			fitText(getText().toString(), w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before,
			int after) {
		fitText(text.toString(), getWidth());
	}

	/**
	 * Takes effect at the next width or text change; the current size is not refitted here.
	 */
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
	}

}
