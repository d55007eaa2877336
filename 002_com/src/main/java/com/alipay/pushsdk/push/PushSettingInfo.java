package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.PushPreferences;

/**
 * Whether push may run and whether its notifications may be shown.
 */
public class PushSettingInfo {
    private final Context context;

    public PushSettingInfo(Context context) {
        this.context = context;
    }

    /**
     * The server's switch for the push function (on until the server config turns it off).
     */
    public boolean isPushEnabled() {
        return PushCtrlConfiguration.isPushEnabled();
    }

    /**
     * The app's notify switch, as the app last sent it ("setting_notify_state"): off only when it
     * is "0"; on when it was never sent.
     */
    public boolean isNotifyEnabled() {
        String state = PushPreferences.getInstance(this.context).getString("setting_notify_state");
        return !"0".equals(state);
    }
}
