/*
 * Shows a fixed result dialog after an outward share. It inflates its own layout, labels the
 * negative button with the "back" text followed by the model's app name, and binds both buttons
 * through the base class. There is no extra-text field, so getContent yields null.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;

public class OutShareResultDialog extends ShareDialog {
	
	public OutShareResultDialog(Context context, ShareModel model) {
		super(context, model);
		
	}

	@Override
	protected final String getContent() {
		return null;
	}
	
	@Override
	protected final void initContent(Context context) {
		// Android requires requestFeature before setContentView. The transparent window background
		// lets the inflated layout draw its own frame.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_out_share_result, null);
		this.setContentView(layout);
		
		((APTextView)findViewById(R.id.negative)).setText(context.getString(R.string.back) + model.getAppName());
		
		this.setCancelable(false);
		
		bindButtons(layout);
	}
}
