/*
 * Key listener that handles no keys: returning false lets every key event continue to the view's
 * default handling.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.view.KeyEvent;
import android.view.View;

final class ShareEntryKeyListener implements View.OnKeyListener {
	final ShareEntryActivity activity;

	ShareEntryKeyListener(ShareEntryActivity shareEntryActivity) {
	    this.activity = shareEntryActivity;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
				return false;
		}
	}
