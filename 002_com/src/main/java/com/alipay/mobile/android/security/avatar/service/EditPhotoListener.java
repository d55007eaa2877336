package com.alipay.mobile.android.security.avatar.service;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Defines callbacks for photo-editing results.
 */
public interface EditPhotoListener {

	/**
	 * Notifies a successful edit.
	 * 
	 * @param requestCode
	 * @param bitmap
	 * @param params
	 *            including certain editing result data to be reused afterwards.
	 */
	public void onEdited(int requestCode, Bitmap bitmap, Bundle params);

	/**
	 * Notifies a failed edit.
	 * 
	 * @param requestCode
	 * @param reason
	 *            the edit result code
	 */
	public void onFailed(int requestCode, int reason);
}
