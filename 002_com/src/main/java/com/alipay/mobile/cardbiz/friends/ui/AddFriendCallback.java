/*
 * Receives the contact service's add-friend result. For result codes 4 and 5 it sends a local
 * broadcast with the publichome.remove action; every other code is ignored.
 */
package com.alipay.mobile.cardbiz.friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AddFriendCallback implements AddFriendVerifyCallBack {
    final AddFriendRunnable addFriendTask;

    AddFriendCallback(AddFriendRunnable addFriendTask) {
        this.addFriendTask = addFriendTask;
    }

    @Override
    public final void addFriendButtonCallBack(String message, int resultCode, Bundle resultData) {
        // Only these two codes cause the broadcast; message and resultData are never read.
        if (resultCode == 4 || resultCode == 5) { // 添加好友的结果
            try {
                Intent intent = new Intent("com.alipay.mobile.android.main.publichome.remove");
                // Catching Throwable keeps any broadcast error from reaching the contact service
                // that called back.
                LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
            } catch (Throwable ex) {
                SocialLogger.error("friends", ex);
            }
        }
    }
}
