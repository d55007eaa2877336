/*
 * Runnable that sets the signature page's text to the given content. It is skipped when the
 * activity is already finishing, so a late result does not touch a closing screen.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SignatureContentRunnable implements Runnable {
	final SignaturePageActivity_ activity;
	final String signatureContent;

	SignatureContentRunnable(SignaturePageActivity_ ctx, String signatureContent) {
		this.activity = ctx;
		this.signatureContent = signatureContent;
	}

	@Override
	public void run() {
		if (!this.activity.isFinishing()) {
			SignaturePageActivity_.callSuperSetSignatureText(this.activity, this.signatureContent);
		}
	}
}
