/*
 * ControlCenter for the first link path, which drives LinkServiceManagerHelper and maps app
 * lifecycle events to link start and stop. init configures the manager once: debug mode, a host
 * for debug or sandbox builds, app and device identity, and finally the callback. finish clears
 * the initialized flag, so a later init runs the whole configuration again. doUplinkData turns an
 * intent from the push channel into one uplink packet.
 */
package com.alipay.mobile.rome.syncservice.control;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.callback.LongLinkCallBack;
import com.alipay.mobile.rome.syncservice.config.DeviceIdProvider;
import com.alipay.mobile.rome.syncservice.config.HostConfig;

public class LongLinkControlCenter extends ControlCenter {
    private static final String TAG = LongLinkControlCenter.class.getSimpleName();
    private static LongLinkControlCenter instance;
    /**
     * Keeps init from running twice; finish sets it back to false.
     */
    private volatile boolean initialized = false;

    /**
     * Lazily creates the single instance with double-checked locking and hands it out typed as
     * ControlCenter.
     */
    public static ControlCenter getInstance() {
        if (instance == null) {
            synchronized (LongLinkControlCenter.class) {
                if (instance == null) {
                    instance = new LongLinkControlCenter();
                }
            }
        }
        return instance;
    }

    private LongLinkControlCenter() {
    }

    @Override
    public void doUserLeaveHint() {
        // The same setConnActionActive call precedes doLogin's start; here it is followed by a
        // stop.
        LinkServiceManagerHelper.getInstance().setConnActionActive();
        doStopLink();
    }

    @Override
    public boolean doResume() {
        // Takes no link action here and returns true unconditionally.
        return true;
    }

    @Override
    public void doLogin() {
        LinkServiceManagerHelper.getInstance().setConnActionActive();
        doStartLink();
    }

    @Override
    public void init() {
        // Second and later calls return at once until finish resets the flag.
        if (initialized) {
            return;
        }
        initialized = true;

        // 注册长链接回调接口
        Context appContext = AppContextHelper.getApplicationContext();
        // Debug mode follows AppInfo's debuggable flag. A non-debuggable build never calls
        // setDebugMode here.
        if (AppInfo.getInstance().isDebuggable()) {
            LogUtils.w(TAG, "onCreate: [ DebugMode=true ]");
            LinkServiceManagerHelper.getInstance().setDebugMode(true);
        }

        // 长链接设置服务端地址
        if (AppInfo.getInstance().isDebuggable()) {
            // Debug builds read host, port and SSL from HostConfig. Otherwise sandbox builds use a
            // fixed host on port 443 with SSL, and any other build sets no host here.
            HostConfig.init();
            String serverHost = HostConfig.getServerHost(appContext);
            int serverPort = HostConfig.getServerPort(appContext);
            boolean useSsl = HostConfig.useSsl(appContext);
            LinkServiceManagerHelper.getInstance().setHostAddr(serverHost, serverPort, useSsl);
            LogUtils.d(TAG, "setLinkHostAddr [ debug mode ][ serverHost=" + serverHost + " ][ serverPort=" + serverPort + " ][ useSsl=" + useSsl + " ]");
        } else if (EnvConfigHelper.isSandbox()) {
            String serverHost = "linkgw.example";
            int serverPort = 443;
            boolean useSsl = true;
            LinkServiceManagerHelper.getInstance().setHostAddr(serverHost, serverPort, useSsl);
            LogUtils.i(TAG, "setLinkHostAddr [ sandbox mode ] [ host=" + serverHost + " ][ port=" + serverPort + " ][ useSsl=" + useSsl + " ]");
        }

        // The identity fields from DeviceIdProvider are pushed to the manager before the helper's
        // init call below.
        LinkServiceManagerHelper.getInstance().setAppName(DeviceIdProvider.getAppName());
        LinkServiceManagerHelper.getInstance().setProductVersion(DeviceIdProvider.getProductVersion());
        LinkServiceManagerHelper.getInstance().setProductId(DeviceIdProvider.getProductId());
        LinkServiceManagerHelper.getInstance().setDeviceId(DeviceIdProvider.getDeviceId());

        // Registering the callback comes last, after every setting above has been applied.
        LinkServiceManagerHelper.getInstance().init(new LongLinkCallBack(appContext));
    }

    @Override
    public void finish() {
        LogUtils.i(TAG, "finish  [ isInited=" + initialized + " ]");
        // Cleared before the helper finishes, so the next init call rebuilds the configuration.
        initialized = false;
        LinkServiceManagerHelper.getInstance().finish();

    }

    @Override
    public void doStartLink() {
        LinkServiceManagerHelper.getInstance().startLink();
    }

    @Override
    public void setUserInfo(String userId, String userName) {
        // Stores the user locally through the base class first, then forwards the same values to
        // the link manager.
        super.setUserInfo(userId, userName);
        LinkServiceManagerHelper.getInstance().setUserInfo(userId, userName);
    }

    @Override
    public void doStopLink() {
        LinkServiceManagerHelper.getInstance().stopLink();
    }

    @Override
    public void doStartLinkOnResume() {
        LinkServiceManagerHelper.getInstance().startLinkOnResume();
    }

    @Override
    public void doUplinkData(Intent intent) {
        LogUtils.i(TAG, "doUplinkData: ");
        // Example: an intent with channel "push", appId "a" and payload "x" sends one packet with
        // biz "a" and data "x". Any other channel, including a missing one, is logged and dropped.
        String channel = intent.getStringExtra("channel");
        // 只处理 push 通道的上行
        if (!"push".equals(channel)) {
            LogUtils.e(TAG, "doUplinkData: channel invalid [ channel=" + channel + " ]");
            return;
        }
        String appId = intent.getStringExtra("appId");
        String appData = intent.getStringExtra("payload");
        LogUtils.i(TAG, "doUplinkData: [ appId=" + appId + " ][ appData=" + appData + " ]");

        // A missing payload stops here. appId is not checked and is passed on as the biz even when
        // null.
        if (appData == null) {
            LogUtils.e(TAG, "doUplinkData: [ appData=null ]");
            return;
        }

        // Payloads longer than 4096 characters only produce a warning and are still sent below.
        if (appData.length() > 4096) {
            LogUtils.w(TAG, "doUplinkData: uplink data exceeded [ dataLen=" + appData.length() + " ]");
        }
        LinkServiceManagerHelper.getInstance().sendPacketUplink(appId, appData);
    }
}
