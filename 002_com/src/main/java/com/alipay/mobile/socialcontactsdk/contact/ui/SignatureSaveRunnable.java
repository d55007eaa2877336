package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SignatureSaveRunnable implements Runnable {
	final SignaturePageActivity_ activity;
	final String newSignature;

	SignatureSaveRunnable(SignaturePageActivity_ ctx, String newSig) {
		this.activity = ctx;
		this.newSignature = newSig;
	}

	@Override
	public void run() {
		// The save result is delivered only while the activity is not finishing.
		if (!this.activity.isFinishing()) {
			this.activity.onSignatureSaved(this.newSignature);
		}
	}
}
