/*
 * Handler for OspTabHostActivity's window and texture: codes 102 and 103 set and clear the
 * fullscreen flag, and 105 shows the texture image and then applies the member grade background.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.alipay.mobile.onsitepay.Drawable2;

/**
 * handler for fullscreen request and texture show.
 *
 */
final class TabHostHandler extends Handler {
    final OspTabHostActivity activity;

    TabHostHandler(OspTabHostActivity tabHostActivity) {
        this.activity = tabHostActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            // show full-screen
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (msg.what == 103) {
            // cancel full-screen
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (msg.what == 105) {
            // The texture view may not exist yet, so the message reposts itself every 100 ms with
            // no retry limit until textureImage is set or the message is removed.
            if (activity.textureImage == null) {
                sendEmptyMessageDelayed(105, 100);
            } else {
                // The image is set before the view is made visible, so it never shows empty.
                activity.textureImage.setImageResource(Drawable2.texture);
                activity.textureImage.setVisibility(View.VISIBLE);
                // The background is applied in the same pass, only once the texture is visible.
                OspTabHostActivity.applyMemberGradeBackground(activity);
            }
        }
    }
}
