/*
 * A text view that paints its own background. The background is a filled shape in a settable
 * color, with a notch on the left edge that reaches in to half the left padding at mid-height. The
 * parent class then draws the text over it.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APTextView;

public class DynamicMsgView extends APTextView {

	private final Paint paint;
	private final Path path;
	private int color;

	public DynamicMsgView(Context context) {
		this(context, null, 0);
	}

	public DynamicMsgView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DynamicMsgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		path = new Path();
		color = Color.BLUE;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);

		path.reset();
		path.moveTo(0, 0);
		// e.g. with left padding 20 and height 40, the notch tip lies at (10, 20).
		path.lineTo(getPaddingLeft() / 2, getHeight() / 2);
		path.lineTo(0, getHeight());
		path.lineTo(getWidth(), getHeight());
		path.lineTo(getWidth(), 0);
		path.close();
		canvas.drawPath(path, paint);
		super.onDraw(canvas);
	}

	/**
	 * Only stores the color and does not request a redraw, so the new color shows at the next
	 * draw.
	 */
	public void setBackground(int backGroundColor) {
		this.color = backGroundColor;
	}

}
