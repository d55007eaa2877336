/*
 * Xiaomi channel worker. It treats the device as supported when both MIUI version properties are
 * present, and it names the config switch key and the push SDK components the channel uses.
 * Connect and disconnect run as tasks posted to the shared work queue. The connected flag lives
 * here, but only those two tasks change it.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.pushsdk.thirdparty.AbsTPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPWorkQueue;

import java.util.Arrays;
import java.util.List;

/**
 * 小米系统推送消息
 */
public class XiaoMIPushWorker extends AbsTPPushWorker {

    boolean connected = false;

    public XiaoMIPushWorker() {
        super(TPPushChannel.XIAOMI);
    }

    @Override
    protected final boolean isSupported() {
        String miuiVersionCode = getSystemProperty("ro.miui.ui.version.code");
        String miuiVersionName = getSystemProperty("ro.miui.ui.version.name");
        // Both properties must be non-empty; a device with only one of them set counts as
        // unsupported.
        return !TextUtils.isEmpty(miuiVersionCode) && !TextUtils.isEmpty(miuiVersionName);
    }

    @Override
    protected final String getConfigKey() {
        return "push_switcher_ch_xiaomi";
    }

    @Override
    protected final List getComponentClassNames() {
        // Lists the Xiaomi SDK's services and receivers together with this package's
        // XiaoMiMsgReceiver, seven names in all.
        return Arrays.asList("com.xiaomi.push.service.XMPushService",
                "com.xiaomi.mipush.sdk.PushMessageHandler",
                "com.xiaomi.mipush.sdk.MessageHandleService",
                "com.xiaomi.push.service.receivers.NetworkStatusReceiver",
                "com.xiaomi.push.service.receivers.PingReceiver",
                "com.alipay.pushsdk.thirdparty.xiaomi.XiaoMiMsgReceiver",
                "com.xiaomi.push.service.XMJobService");
    }

    public final void refreshChannel(Context context) {
        TPWorkQueue.postDelayed(new XiaoMiConnectTask(this, context), 0L);
    }

    public final void resetRegistration(Context context) {
        TPWorkQueue.postDelayed(new XiaoMiDisconnectTask(this, context), 0L);
    }
}
