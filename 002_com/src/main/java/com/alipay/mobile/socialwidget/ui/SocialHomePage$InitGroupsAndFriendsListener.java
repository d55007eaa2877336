/*
 * Collects completion broadcasts in the page's shared receivedActions set. Once two distinct
 * actions have arrived, it clears the set and posts message 100 to the page's progress handler
 * after 1500 ms.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.personalbase.log.SocialLogger;

public class SocialHomePage$InitGroupsAndFriendsListener extends BroadcastReceiver {
    final SocialHomePage owner;

    public SocialHomePage$InitGroupsAndFriendsListener(final SocialHomePage page) {
        super();
        this.owner = page;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The set ignores repeats, so the same action arriving twice still counts as one
            // toward the required two.
            owner.receivedActions.add(action);
            SocialLogger.info(owner.logTag, "action=" + intent.getAction() + " size=" + owner.receivedActions.size());
            if ((owner.receivedActions.size() == 2) && (owner.progressHandler != null)) {
                SocialLogger.info(owner.logTag, "群和个人均加载完毕, 取消菊花");
                owner.receivedActions.clear();
                owner.progressHandler.sendEmptyMessageDelayed(100, 1500);
            }
        }
    }
}
