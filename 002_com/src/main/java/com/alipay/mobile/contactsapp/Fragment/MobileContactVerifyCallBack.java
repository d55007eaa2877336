/*
 * Add-friend verify callback for the mobile contacts page. Only result code 2 acts: it passes the
 * user id to addOperationList, which MobileContactPage_ runs on the UI thread.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

class MobileContactVerifyCallBack implements AddFriendVerifyCallBack {
    private final MobileContactPage page;

    MobileContactVerifyCallBack(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void addFriendButtonCallBack(String userid, int code, Bundle bundle) {
        if(code == 2){
            page.addOperationList(userid);
        }
    }
}
