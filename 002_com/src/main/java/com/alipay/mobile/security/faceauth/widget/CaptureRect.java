/*
 * Draws a rectangle outline as four lines in one colour, placed by left, top, width and height.
 * Both setProperty overloads store the geometry and colour, then call postInvalidate, which may be
 * called from any thread. The four-argument overload resets the colour to the default used in
 * initPaint. Until setProperty is called, every coordinate is zero and nothing visible is drawn.
 */
package com.alipay.mobile.security.faceauth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

public class CaptureRect extends View {

	private int color;
	private int left;
	private int top;
	private int width;
	private int height;
	Paint mPaint = new Paint();

	public CaptureRect(Context context) {
		super(context);
		initPaint();
	}

	public CaptureRect(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		color = 0xff00ff00;
		left = 0;
		top = 0;
		width = 0;
		height = 0;
		mPaint.setColor(color);
		// drawLine always strokes, so the FILL style has no effect here; the 2-pixel stroke width
		// sets the line thickness.
		mPaint.setStyle(Style.FILL);
		mPaint.setStrokeWidth(2f);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawLine(left, top, left + width, top, mPaint); // top horizontal
																// line
		canvas.drawLine(left + width, top, left + width, top + height, mPaint); // right
																				// vertical
																				// line
		canvas.drawLine(left, top, left, top + height, mPaint); // left vertical
																// line
		canvas.drawLine(left, top + height, left + width, top + height, mPaint); // bottom
																					// horizontal
																					// line

		super.onDraw(canvas);

	}

	public void setProperty(int left, int top, int width, int height, int color) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.color = color;
		mPaint.setColor(color);
		this.postInvalidate();
	}

	public void setProperty(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.color = 0xff00ff00;
		mPaint.setColor(this.color);
		this.postInvalidate();
	}

}
