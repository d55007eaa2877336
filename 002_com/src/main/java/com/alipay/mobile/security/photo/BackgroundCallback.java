/*
 * Callback contract that accepts a background image either as a Bitmap or as a Drawable.
 */
package com.alipay.mobile.security.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BackgroundCallback {
	public void setBackground(Bitmap bitmap);
	
	public void setBackground(Drawable drawable);
}
