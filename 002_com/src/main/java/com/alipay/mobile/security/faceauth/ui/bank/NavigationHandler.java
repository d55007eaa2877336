/*
 * Routes messages for the web navigation activity by their what code. Code 0 opens the detect page
 * with the stored parameter. Codes 1 (timeout) and 2 (failure) show the close button, record the
 * outcome and reload the welcome page. Code 3 sends response 202 and finishes.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.os.Handler;
import android.os.Message;

final class NavigationHandler extends Handler {
	final WebNavigationActivity activity;

	NavigationHandler(WebNavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other what value gets only the base handling.
		switch (msg.what) {
			case 0:
				this.activity.gotoDetectPage(this.activity.mAntDetectParameter);
				break;
			case 1:
				this.activity.mTitleBar.setCloseButtonVisible(0);
				if (this.activity.mRecordService != null) {
					this.activity.mRecordService.write(3027, "TimeOut");
				}
				this.activity.mWebView.loadUrl("file:///android_asset/html/nav/facewelcome.html");
				break;
			case 2:
				this.activity.mTitleBar.setCloseButtonVisible(0);
				if (this.activity.mRecordService != null) {
					this.activity.mRecordService.write(3027, "Fail");
				}
				this.activity.mWebView.loadUrl("file:///android_asset/html/nav/facewelcome.html");
				break;
			case 3:
				this.activity.sendResponse(202);
				this.activity.finish();
				break;
		}
	}
}
