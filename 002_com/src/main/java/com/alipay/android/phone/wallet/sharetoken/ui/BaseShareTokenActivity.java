/*
 * Gives the share-token screens a dialog-like window: no title bar, a fully transparent
 * background, a full-screen layout centered on screen, and no finishing when the user touches
 * outside. The shown subclasses call setContentView only after super.onCreate, so the window
 * feature is requested early enough.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class BaseShareTokenActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// request a window without title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// set dialog width and height to fill parent
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.getWindow().setGravity(Gravity.CENTER);
		setFinishOnTouchOutside(false);
	}

}
