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
		// The toast is shown only while the activity is not finishing.
		if (!this.activity.isFinishing()) {
			SignaturePageActivity_.callSuperShowToast(this.activity, this.newSignature);
		}
	}
}
