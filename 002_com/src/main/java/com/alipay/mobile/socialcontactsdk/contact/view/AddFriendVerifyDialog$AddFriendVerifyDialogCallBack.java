package com.alipay.mobile.socialcontactsdk.contact.view;

/**
 * Receives false when a request starts and true when any outcome is reported, including failure
 * and cancel.
 */
public interface AddFriendVerifyDialog$AddFriendVerifyDialogCallBack {

    void onResult(boolean success);
}
