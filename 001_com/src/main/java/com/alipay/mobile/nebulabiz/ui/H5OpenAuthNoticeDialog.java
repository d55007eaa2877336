/*
 * Notice dialog that consumes the back key, so pressing back does not dismiss it; every other key
 * is handled by AUNoticeDialog.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.content.Context;
import android.view.KeyEvent;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * 屏蔽返回键的 {@link AUNoticeDialog}.
 */
public class H5OpenAuthNoticeDialog extends AUNoticeDialog {

	public H5OpenAuthNoticeDialog(Context context, String text, String tip,
			String text_title_positive, String text_title_negative, boolean outsideTouchable) {
		super(context, text, tip, text_title_positive, text_title_negative, outsideTouchable);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is read from the event, not from keyCode; returning true marks the back press as
		// handled.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			H5Log.d("H5OpenAuthNoticeDialog", "do nothing");
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

}
