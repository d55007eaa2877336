package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SignatureRefreshRunnable implements Runnable {
	
    final SignaturePageActivity_ activity;
    
    SignatureRefreshRunnable(SignaturePageActivity_ ctx){
        this.activity = ctx;
    }

    @Override
    public void run() {
        // No network load starts once the activity is finishing.
        if(!this.activity.isFinishing()){
            this.activity.loadSignatureFromNet();
        }
    }
}
