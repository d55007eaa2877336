/*
 * Reports a photo request's outcome by request code: the image with its bytes, extras and a
 * background callback, or an error code.
 */
package com.alipay.mobile.security.photo;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

public interface SelectAndEditPhotoListener {
	public void onImageGot(int code, Bitmap bitmap, byte[] bytes, Bundle exdata, BackgroundCallback callback, BaseActivity activity);
	
	public void onFailed(int code, int errorCode, BaseActivity activity);
}
