/*
 * Fades the window of the Context in each message brighter, by 0.1 every 50 ms up to 0.9,
 * re-posting itself under what code 100000.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.alipay.mobile.alipassapp.logging.BrightnessUtil;

final class BrightnessFadeHandler extends Handler {
	public final void handleMessage(Message msg) {
		float brightness;

		if ((msg == null) || (!(msg.obj instanceof Context))) {
			return;
		}

		Context context = (Context) msg.obj;
		brightness = BrightnessUtil.getScreenBrightness(context);
		if (brightness < 0.0F) { // 当前窗口的亮度没有被设置
			// When the window value is unset, the system setting is used instead, scaled from
			// 0..255, so 128 gives about 0.5.
			brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0) / 255.0F;
		}

		if (brightness >= 0.9F) {
			return;
		} else if (brightness + 0.1F > 0.9F) {
			BrightnessUtil.setScreenBrightness(context, 0.9F);
		} else {
			BrightnessUtil.setScreenBrightness(context, brightness + 0.1F);
			// Clearing first leaves only one step queued.
			removeMessages(100000);
			Message m2 = new Message();
			m2.obj = context;
			m2.what = 100000;
			sendMessageDelayed(m2, 50);
		}
	}
}
