/*
 * Callback that draws onto a supplied canvas, given a forward flag.
 */
package com.alipay.mobile.swalle.chart.misc;

import android.graphics.Canvas;

public interface BitmapCanvasDrawer {
	public void onDrawByBitmap(Canvas canvas, boolean isForward);
}
