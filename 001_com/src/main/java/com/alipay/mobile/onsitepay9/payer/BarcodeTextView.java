/*
 * Draws a masked payment code as one centred line of black text: the first four characters of the
 * barcode, then an asterisk string, then a smaller label. Pixel sizes and the expected line width
 * are computed once, in every constructor. setBarcode stores the value and invalidates the view so
 * that onDraw repaints it. onDraw never calls the superclass, so any text set on the TextView
 * itself is not painted.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

public class BarcodeTextView extends TextView {

	private Paint paint;
	private String barcode;
	private Rect textBounds;
	private int totalWidth;
	private float largeTextSize;
	private float smallTextSize;
	private float gap;

	public BarcodeTextView(Context context) {
		super(context);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textBounds = new Rect();
		measureSizes();
	}

	public BarcodeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textBounds = new Rect();
		measureSizes();
	}

	public BarcodeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textBounds = new Rect();
		measureSizes();
	}

	/**
	 * Converts 17dp, 15dp and 6dp to pixels. It then estimates the line width used for centring:
	 * four digits plus six asterisks at the large size, two gaps, and the label at the small size.
	 * The paint is left at the small size, and onDraw sets the size again before each segment.
	 */
	private void measureSizes() {
		largeTextSize = PayChannelUtils.dpToPx(getContext(), 17);
		smallTextSize = PayChannelUtils.dpToPx(getContext(), 15);
		gap = PayChannelUtils.dpToPx(getContext(), 6);
		totalWidth = 0;
		paint.setTextSize(largeTextSize);
		totalWidth += paint.measureText("8888" + "******") + 2 * gap;
		paint.setTextSize(smallTextSize);
		totalWidth += paint.measureText(getContext().getString(OnsitePayStrings.show_barcode_num));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no barcode, or one shorter than four characters, nothing is drawn, because
		// substring(0, 4) would otherwise throw.
		if (barcode == null || barcode.length() < 4) {
			return;
		}
		// Centres the estimated width. For example, a 1080px wide view and a totalWidth of 500
		// give x = 540 - 250 = 290.
		int currentX = getWidth() / 2 - totalWidth / 2;
		int centerY = getHeight() / 2;

		String str1 = barcode.substring(0, 4);
		paint.setTextSize(largeTextSize);
		paint.setColor(Color.BLACK);
		paint.getTextBounds(str1, 0, str1.length(), textBounds);
		// Text bounds are measured from the baseline, so subtracting their centre places the
		// glyphs' middle on centerY. For example, bounds from -30 to 0 give exactCenterY -15,
		// which puts the baseline 15px below the middle.
		canvas.drawText(str1, currentX, centerY - textBounds.exactCenterY(), paint);
		// Advances by the segment's measured ink width plus the gap, so the real spacing can
		// differ from the width estimated in measureSizes.
		currentX += textBounds.width() + gap;

		String str2 = getContext().getString(OnsitePayStrings.asterisk);
		paint.getTextBounds(str2, 0, str2.length(), textBounds);
		canvas.drawText(str2, currentX, centerY - textBounds.exactCenterY(), paint);
		currentX += textBounds.width() + gap;

		String str3 = getContext().getString(OnsitePayStrings.show_barcode_num);
		paint.setTextSize(smallTextSize);
		paint.setColor(Color.BLACK);
		paint.getTextBounds(str3, 0, str3.length(), textBounds);
		canvas.drawText(str3, currentX, centerY - textBounds.exactCenterY(), paint);
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
		invalidate();
	}

}
