/*
 * Runnable that shows the signature page's progress indicator unless the activity is already
 * finishing.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SignatureUpdateRunnable implements Runnable {
	
    final SignaturePageActivity_ activity;
    
    SignatureUpdateRunnable(SignaturePageActivity_ ctx){
        this.activity = ctx;
    }
    
    public void run(){
        if(!this.activity.isFinishing()){
            SignaturePageActivity_.callSuperShowProgress(this.activity);
        }
    }
}
