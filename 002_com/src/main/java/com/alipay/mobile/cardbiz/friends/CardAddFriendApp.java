/*
 * A micro-application that receives an add-friend invitation and opens
 * CardAddFriendTransparentActivity, passing its launch arguments as intent extras. The arguments
 * from onCreate are kept in savedArgs and used in onStart. A restart uses its own new arguments
 * directly, and onDestroy clears the saved ones.
 */
package com.alipay.mobile.cardbiz.friends;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.cardbiz.friends.ui.CardAddFriendTransparentActivity;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 接收邀请消息
 *
 */
public class CardAddFriendApp extends ActivityApplication {

    /**
     * Holds the Bundle from creation until onStart launches the activity; it is cleared in
     * onDestroy.
     */
    private Bundle savedArgs;

    @Override
    protected void onCreate(Bundle args) {
        SocialLogger.info("friends", "onCreate");
        savedArgs = args;
    }

    @Override
    protected void onRestart(Bundle args) {
        SocialLogger.info("friends", "onRestart");
        // Uses the restart's own arguments rather than savedArgs, so a relaunch carries the new
        // invitation.
        startTransparentActivity(args);
    }

    @Override
    protected void onStart() {
        SocialLogger.info("friends", "onStart");
        startTransparentActivity(savedArgs);
    }

    @Override
    protected void onStop() {
        SocialLogger.info("friends", "onStop");
    }

    @Override
    protected void onDestroy(Bundle args) {
        SocialLogger.info("friends", "onDestroy");
        savedArgs = null;
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * cardbiz端实现添加好友UI
     */
    private void startTransparentActivity(Bundle args) {
        // With no arguments there is nothing to show, so the method returns without launching.
        if (args == null) {
            return;
        }

        try {
            String appId = "20000302";
            // The activity is launched only when this app's id equals the fixed id; any other id
            // returns silently.
            if (!TextUtils.equals(appId, getAppId())) {
               return;
            }

            Application ctx = getMicroApplicationContext().getApplicationContext();
            Intent intent = new Intent(ctx, CardAddFriendTransparentActivity.class);
            // CLEAR_TOP brings an existing instance of the activity to the top instead of stacking
            // a new one over it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(args);
            getMicroApplicationContext().startActivity(this, intent);
        } catch (Exception e) {
            // Any failure to launch is logged under "friends" and swallowed.
            SocialLogger.error("friends", e);
        }
    }
}
