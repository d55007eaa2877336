/*
 * Restores the brightness ImageBiggerClick saved before its image dialog opened, once that dialog
 * is dismissed.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import com.alipay.mobile.alipassapp.logging.BrightnessUtil;

final class BrightnessRestoreListener implements OnDismissListener {
	final ImageBiggerClick imageClick;

	BrightnessRestoreListener(ImageBiggerClick _imageClick) {
		imageClick = _imageClick;
	}

	public final void onDismiss(DialogInterface dia) {
		// Queued fade steps are cancelled first, or one could brighten the screen again after the
		// restore.
		ImageBiggerClick.brightnessHandler.removeMessages(100000);
		BrightnessUtil.setScreenBrightness(imageClick.context, imageClick.savedBrightness);
	}
}
