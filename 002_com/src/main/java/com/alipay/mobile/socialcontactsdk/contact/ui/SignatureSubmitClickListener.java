/*
 * Submit handler for the signature page. It hides the keyboard, reads the edit text, shows
 * progress, then starts the save.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class SignatureSubmitClickListener implements OnClickListener {
	final SignaturePageActivity activity;
	
	SignatureSubmitClickListener(SignaturePageActivity signaturePageActivity) {
	    this.activity = signaturePageActivity;
    }

	public final void onClick(View v) {
		KeyBoardUtil.hideKeyBoard(this.activity, this.activity.editText);
		String content = this.activity.editText.getText().toString();
		
		// Progress is shown before saveSignature is called, so it is visible while the save runs.
		this.activity.showProgress();
		this.activity.saveSignature(content);
	}
}
