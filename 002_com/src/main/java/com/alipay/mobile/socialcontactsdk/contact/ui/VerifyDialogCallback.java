/*
 * Callback for the add-friend verify dialog. A true result closes the transparent activity with no
 * transition animation, and a false result leaves it open.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobile.socialcontactsdk.contact.view.AddFriendVerifyDialog.AddFriendVerifyDialogCallBack;

final class VerifyDialogCallback implements AddFriendVerifyDialogCallBack {
    
    final TransparentActivity activity;
	
	VerifyDialogCallback(TransparentActivity transparentActivity) {
       this.activity = transparentActivity;
	}
	
	public void onResult(boolean result) {
		if(result){
           this.activity.finish();
           this.activity.overridePendingTransition(0, 0);
           
        }
    }
}
