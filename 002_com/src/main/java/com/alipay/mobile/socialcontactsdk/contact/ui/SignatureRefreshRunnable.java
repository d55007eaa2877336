package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SignatureRefreshRunnable implements Runnable {
	
    final SignaturePageActivity_ activity;
    
    SignatureRefreshRunnable(SignaturePageActivity_ ctx){
        this.activity = ctx;
    }

    @Override
    public void run() {
        // The progress is dismissed only while the activity is not finishing.
        if(!this.activity.isFinishing()){
            SignaturePageActivity_.callSuperDismissProgress(this.activity);
        }
    }
}
