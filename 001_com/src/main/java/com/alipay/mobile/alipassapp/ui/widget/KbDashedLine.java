/*
 * Draws a single dashed line along the top edge or the left edge of the view. Stroke width, dash
 * length, gap and color start at built-in defaults, may be overridden by XML attributes, and are
 * turned into one Paint with a dash effect; the setters update that paint, and onDraw strokes a
 * path that is built once and then reused.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.DensityUtil;

/**
 * 
 * @ClassName: KbDashedLine 
 * @Description: 虚线
 *
 */
public class KbDashedLine extends View {
	/**
	 * Orientation 0 draws horizontally; any other value draws a vertical line.
	 */
	public static int ORIENTATION_HORIZONTAL = 0;

	private Paint linePaint;
	private Path linePath;
	private int dashColor;
	private float dashGap;
	private float dashWidth;
	private int lineWidth;
	private int orientation;
	

	public KbDashedLine(Context context) {
		super(context);
		initFromAttributes(context, null);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public KbDashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}

	public KbDashedLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromAttributes(context, attrs);
	}
	
	private void initFromAttributes(Context context, AttributeSet attrs) {
		// Defaults: 1 dp stroke, 5.33 dp dashes and 2.67 dp gaps, horizontal, in the shared line
		// color; they are set before reading XML so each missing attribute keeps its default.
		dashColor = getContext().getResources().getColor(com.alipay.android.phone.o2o.o2ocommon.R.color.line_color);
		lineWidth = DensityUtil.dip2px(getContext(), 1);
		dashWidth = DensityUtil.dip2px(getContext(), 5.33f);
		dashGap = DensityUtil.dip2px(getContext(), 2.67f);
		orientation = 0;
		if (attrs != null) {
	        TypedArray cardHeader = context.obtainStyledAttributes(attrs, R.styleable.KbDashedLine);
	        
	        dashColor = cardHeader.getColor(R.styleable.KbDashedLine_dash_color, dashColor);
	        lineWidth = cardHeader.getDimensionPixelSize(R.styleable.KbDashedLine_stroke_width, lineWidth);
	        // The float defaults are cast to int here, so any fractional part of a default is
	        // dropped when attributes are present.
	        dashWidth = cardHeader.getDimensionPixelSize(R.styleable.KbDashedLine_dash_width, (int)dashWidth);
	        dashGap = cardHeader.getDimensionPixelSize(R.styleable.KbDashedLine_dash_gap, (int)dashGap);
	        orientation = cardHeader.getInt(R.styleable.KbDashedLine_orientation, orientation);
	        cardHeader.recycle();
	    }
        
		linePaint = new Paint();
		linePaint.setStyle(Style.STROKE);
		linePaint.setColor(dashColor);
		linePaint.setStrokeWidth(lineWidth);
		// The dash and gap pair is repeated in the pattern array, and the phase of 1 px shifts
		// where the first dash starts.
		PathEffect effect = new DashPathEffect(new float[] {dashWidth, dashGap, dashWidth, dashGap}, 1);
		linePaint.setPathEffect(effect);
	}

	/**
	 * @return the dashColor
	 */
	public int getDashColor() {
		return dashColor;
	}
	/**
	 * @return the dashGap
	 */
	public float getDashGap() {
		return dashGap;
	}
	/**
	 * @return the dashWidth
	 */
	public float getDashWidth() {
		return dashWidth;
	}

	/**
	 * @return the strokeWidth
	 */
	public int getStrokeWidth() {
		return lineWidth;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Built on the first draw from the size at that moment and kept for all later draws.
		if (linePath == null) {
			linePath = new Path();
			if (orientation == ORIENTATION_HORIZONTAL) {
				linePath.moveTo(0, 0);
				linePath.lineTo(this.getWidth(), 0);
			} else {
				linePath.moveTo(0, 0);
				linePath.lineTo(0, this.getHeight());
			}
		}
		canvas.drawPath(linePath, linePaint);
	}

	/**
	 * @param dashColor
	 *            the dashColor to set
	 */
	public void setDashColor(int dashColor) {
		this.dashColor = dashColor;
		linePaint.setColor(dashColor);
	}

	/**
	 * @param dashGap
	 *            the dashGap to set
	 */
	public void setDashGap(float dashGap) {
		this.dashGap = dashGap;
		// A DashPathEffect cannot be changed, so a new one is built from the new gap and the
		// current dash width.
		PathEffect effect = new DashPathEffect(new float[] {dashWidth, dashGap, dashWidth, dashGap}, 1);
		linePaint.setPathEffect(effect);
	}

	
	/**
	 * @param dashWidth
	 *            the dashWidth to set
	 */
	public void setDashWidth(float dashWidth) {
		this.dashWidth = dashWidth;
		// Same as setDashGap: a new effect pairs the new width with the current gap.
		PathEffect effect = new DashPathEffect(new float[] {dashWidth, dashGap, dashWidth, dashGap}, 1);
		linePaint.setPathEffect(effect);
	}

	/**
	 * @param strokeWidth
	 *            the strokeWidth to set
	 */
	public void setStrokeWidth(int strokeWidth) {
		this.lineWidth = strokeWidth;
		linePaint.setStrokeWidth(strokeWidth);
	}
}
