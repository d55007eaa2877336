/*
 * Abstract external service that declares a photo edit flow keyed by an integer request code.
 * startEdit takes the caller, key, title, uri, background and a listener. notifyResult carries an
 * image or result code back, getDrawable looks up a drawable by code, and editFinish ends the
 * request.
 */
package com.alipay.mobile.security.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class SelectAndEditPhotoService extends ExternalService{
	
	/**
	 * Key strings named after the startEdit arguments key, title, uri and requestCode.
	 */
	public static final String KEY_KEY = "key";
	public static final String KEY_TITLE = "title";
	public static final String KEY_URI = "uri";
	public static final String KEY_REQUEST_CODE = "code";
	/**
	 * 参数错误
	 */
	public static final int CODE_WRONG_PARAMS = 1;
	/**
	 * 异常错误
	 */
	public static final int CODE_ERROR = 2;
	/**
	 * 无权限
	 */
	public static final int CODE_NO_PERMISSION = 0x3E8;
	/**
	 * 用户强制结束编辑
	 */
	public static final int CODE_END_FORCED = 0x3EA;
	
	public abstract void editFinish(int requestCode);
	
	public abstract void startEdit(MicroApplication caller, int requestCode, String key, String title, String uri, Drawable background, SelectAndEditPhotoListener listener);
	
	public abstract void notifyResult(int requestCode, int resultCode, Bitmap bitmap, byte[] bytes, Bundle exdate, BackgroundCallback callback, BaseActivity activity);
	
	public abstract Drawable getDrawable(int requestCode);
}
