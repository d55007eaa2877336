/*
 * Raises screen brightness in steps of 0.1 every 50 ms up to a 0.9 cap, using the Context carried
 * in each message. Each step reads the current level, sets the next one and reposts itself after
 * removing pending step messages.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.alipay.mobile.alipassapp.util.BrightnessUtil;

final class BrightnessStepHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        if (msg == null || !(msg.obj instanceof Context) ) {
            return;
        }
        Context ctx = (Context) msg.obj;
        float currentBrightness = BrightnessUtil.getBrightness(ctx);
        // A negative value falls back to the system brightness scaled by 255.
        if (currentBrightness < 0) {
            // SCREEN_BRIGHTNESS runs from 0 to 255, so dividing gives the same 0 to 1 scale as the
            // limits checked below.
            currentBrightness = Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) / 255.0f;
        }
        if (currentBrightness >= 0.9f) {
            return;
        }
        // Near the top the step is clamped: 0.85 is set to 0.9, and no further message is posted.
        if((currentBrightness + 0.1f) > 0.9f) {
            BrightnessUtil.setBrightness(ctx, 0.9f);
            return;
        } else {
            BrightnessUtil.setBrightness(ctx, currentBrightness + 0.1f);
        }
        
       
        // 50ms渐变
        this.removeMessages(100000);

        //重新调整亮度
        Message msgNew = new Message();
        msgNew.obj = ctx;
        msgNew.what = 100000;
        this.sendMessageDelayed(msgNew, 50);
    }
}
