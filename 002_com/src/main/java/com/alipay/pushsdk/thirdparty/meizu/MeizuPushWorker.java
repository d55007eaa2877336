/*
 * Meizu channel worker. At construction it decides from the manufacturer and the build display id
 * whether the device can use this channel. It also supplies the config switch key and the receiver
 * component for the base worker. Connect and disconnect never run inline: refreshChannel and
 * resetRegistration post a task to the shared work queue, and those tasks read and write the
 * connected flag and credentials held here.
 */
package com.alipay.pushsdk.thirdparty.meizu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.AbsTPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPWorkQueue;

import java.util.Collections;
import java.util.List;

public class MeizuPushWorker extends AbsTPPushWorker {
    private static final String RO_BUILD_DISPLAY_ID = "ro.build.display.id";
    private boolean isMeizuManufacturer = false;
    private boolean isFlyme = false;
    /**
     * Package-private so the connect and disconnect tasks in this package can read and change it.
     */
    boolean connected = false;
    /**
     * Filled by the connect task from manifest metadata and reused by the disconnect task; both
     * are null until a connect has run.
     */
    String appId, appKey;

    public MeizuPushWorker() {
        super(TPPushChannel.MEIZU);
        String displayId = getSystemProperty(RO_BUILD_DISPLAY_ID);
        isMeizuManufacturer = "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        // A display id such as "Flyme 8.0" gives true, while a missing or empty property gives
        // false.
        isFlyme = !TextUtils.isEmpty(displayId) && displayId.startsWith("Flyme");
    }

    @Override
    protected final boolean isSupported() {
        // 判断是否为魅族型号且是否为flyme系统
        return isMeizuManufacturer && isFlyme;
    }

    @Override
    protected final String getConfigKey() {
        return "push_switcher_ch_meizu";
    }

    @Override
    protected final void onStatusChanged(String status) {
        LoggerFactory.getTraceLogger().info("MeizuPushWorker", "channel-meizu register end, code: " + status);
    }

    @Override
    protected final List getComponentClassNames() {
        return Collections.singletonList("com.alipay.pushsdk.thirdparty.meizu.MeizuPushReceiver");
    }

    public final void refreshChannel(Context context) {
        TPWorkQueue.postDelayed(new MeizuConnectTask(this, context), 0L);
    }

    public final void resetRegistration(Context context) {
        TPWorkQueue.postDelayed(new MeizuDisconnectTask(this, context), 0L);
    }
}
