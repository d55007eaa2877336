/*
 * Round progress badge that draws a filled disc, a ring, a progress arc starting at the top and
 * the percentage as bold text in the middle. Sizes come from dp values converted to pixels in
 * initView. setProgress clamps the value and asks for a redraw.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.FundCommonUtil;

public class PercentLeftView extends View {
	private Paint paint;
	private int radius;
	private int backgroundColor;
	private int progressColor;
	private int progress = 25;
	private int startAngle = -90;
	private String progressText;
	private int strokeWidth;
	private int textColor;
	private int textSize;

	public PercentLeftView(Context context) {
		super(context);
		initView(context);
	}

	public PercentLeftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PercentLeftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public int getProgress() {
		synchronized (this) {
			return this.progress;
		}
	}

	public void initView(Context context) {
		backgroundColor = getResources().getColor(R.color.transparent);
		progressColor = getResources().getColor(R.color.white);
		textColor = getResources().getColor(R.color.white);
		// Text 11dp, ring radius 17dp and stroke 3dp, each converted to pixels once per instance.
		textSize = FundCommonUtil.dpToPx(context, 11.0F);
		radius = FundCommonUtil.dpToPx(context, 17.0F);
		strokeWidth = FundCommonUtil.dpToPx(context, 3.0F);
		paint = new Paint(1);
		paint.setColor(Color.BLUE);
		paint.setAntiAlias(true);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int cx = getWidth() / 2;
		int cy = getWidth() / 2;
		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cx, cy, radius, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getResources().getColor(R.color.color_aaffffff));
		paint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(cx, cy, radius, paint);

		paint.setColor(progressColor);
		// The progress arc is 2dp thicker than the ring, so it covers the ring beneath it.
		paint.setStrokeWidth(strokeWidth + FundCommonUtil.dpToPx(getContext(), 2.0F));
		paint.setStyle(Paint.Style.STROKE);
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		// Angle -90 is 12 o'clock and a positive sweep goes clockwise; progress 25 gives a 90
		// degree arc ending at 3 o'clock.
		float sweepAngle = (float) (progress * 360.0 / 100.0);
		canvas.drawArc(oval, startAngle, sweepAngle, false, paint);

		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setStrokeWidth(0);
		progressText = getProgress() + "%";
		float textWidth = paint.measureText(progressText);
		// The text is centered horizontally by its measured width, with the baseline half the text
		// size below center, minus 2 pixels.
		canvas.drawText(progressText, cx - textWidth / 2, cy + textSize / 2 - 2, paint);
	}

	public void setProgress(int progress) {
		// For example, -5 becomes 0 and 150 becomes 100; postInvalidate lets this be called from
		// outside the UI thread.
		if (progress < 0) {
			progress = 0;
		} else if (progress > 100) {
			progress = 100;
		}
		this.progress = progress;
		postInvalidate();
	}
}
