package com.alipay.mobile.rome.syncsdk;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.config.ReconnCtrl;
import com.alipay.mobile.rome.syncsdk.connection.LinkState;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.service.ILongLinkNotifier;
import com.alipay.mobile.rome.syncsdk.service.LongLinkService;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长连接服务管理: what the sync service sees of the long link the sync SDK keeps itself. It keeps
 * the link's set-up (host, app, device, verify info), starts and stops the link through
 * LongLinkService, and hands what the link reports on to the ILongLinkCallBack given in init.
 */
public final class LongLinkServiceManager implements ILongLinkNotifier {
    private static final String TAG = "LongLinkServiceManager";

    private static volatile LongLinkServiceManager instance;

    private final Context context;

    private volatile ILongLinkCallBack longLinkCallback;

    private String host;
    private int port;
    private boolean useSsl;
    private String verifyInfo;
    private String appName;
    private String productId;
    private String productVersion;
    private String deviceId;
    private HashMap extParaMap;

    private LongLinkServiceManager(Context context) {
        this.context = context;
    }

    /**
     * Only the context of the first call is kept.
     */
    public static LongLinkServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LongLinkServiceManager.class) {
                if (instance == null) {
                    instance = new LongLinkServiceManager(context);
                }
            }
        }
        return instance;
    }

    public final void init(ILongLinkCallBack callBack) {
        LogUtils.i(TAG, "init");
        this.longLinkCallback = callBack;
        LongLinkService.getInstance().setLongLinkNotifier(this);
    }

    /**
     * Lets the link go; after this the callback hears nothing until init is called again.
     */
    public final void finish() {
        LogUtils.i(TAG, "finish");
        LongLinkService.getInstance().onDestroy();
        this.longLinkCallback = null;
    }

    public final ILongLinkCallBack getLongLinkCallback() {
        return longLinkCallback;
    }

    public final boolean isConnected() {
        return LongLinkService.getInstance().isConnected();
    }

    public final void startLink() {
        LogUtils.i(TAG, "startLink");
        LongLinkService.getInstance().connect();
    }

    /**
     * Coming back to the app allows one more connect even when reconnecting has given up.
     */
    public final void startLinkOnResume() {
        LogUtils.i(TAG, "startLinkOnResume");
        if (!ReconnCtrl.isReconnEnable()) {
            ReconnCtrl.setFailCountForOnceEnable();
        }
        startLink();
    }

    public final void stopLink() {
        LogUtils.i(TAG, "stopLink");
        LongLinkService.getInstance().disConnect();
    }

    public final void setConnActionActive() {
        ReconnCtrl.setConnAction(LinkConstants.CONNECT_ACTION_ACTIVE);
    }

    public final void setUserInfoChanged(String userId, String sessionId) {
        LongLinkAppInfo.getInstance().setUserId(userId);
        LongLinkAppInfo.getInstance().setSessionId(sessionId);
        LongLinkService.getInstance().setUserInfoChanged(userId, sessionId);
    }

    /**
     * Sends an app's data up the link as {"appId": ..., "payload": ...}, the form the link's direct
     * messages come down in.
     */
    public final void sendPacketUplink(String appId, String data) {
        JSONObject packet = new JSONObject();
        try {
            packet.put(LinkConstants.MSG_APPID, appId);
            packet.put(LinkConstants.MSG_PAYLOAD, data);
        } catch (JSONException e) {
            LogUtils.e(TAG, "sendPacketUplink: [ Exception=" + e + " ]");
            return;
        }
        LongLinkService.getInstance().sendPacketUplink(packet.toString());
    }

    public final void sendPacketUplinkSync(byte[] data) {
        LongLinkService.getInstance().sendPacketUplinkSync(data);
    }

    /**
     * The device id the link connects with: the one set, else the app's.
     */
    public final String getCdid() {
        return TextUtils.isEmpty(deviceId) ? LongLinkAppInfo.getInstance().getDeviceId() : deviceId;
    }

    public final void setHostAddr(String host, int port, boolean useSsl) {
        this.host = host;
        this.port = port;
        this.useSsl = useSsl;
        LogUtils.d(TAG, "setHostAddr: [ host=" + host + " ][ port=" + port + " ][ ssl=" + useSsl + " ]");
    }

    public final void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setExtParaMap(HashMap extParaMap) {
        this.extParaMap = extParaMap;
    }

    @Override
    public final void onLinkState(LinkState linkState) {
        ILongLinkCallBack callBack = this.longLinkCallback;
        if (callBack != null) {
            callBack.onLinkState(linkState);
        }
    }

    @Override
    public final void onLongLinkRegistered() {
        ILongLinkCallBack callBack = this.longLinkCallback;
        if (callBack == null) {
            LogUtils.w(TAG, "onLongLinkRegistered: [ callback=null ]");
        } else {
            callBack.onLongLinkRegistered();
        }
    }

    @Override
    public final void onLongLinkDeviceBinded() {
        ILongLinkCallBack callBack = this.longLinkCallback;
        if (callBack == null) {
            LogUtils.w(TAG, "onLongLinkDeviceBinded: [ callback=null ]");
        } else {
            callBack.onLongLinkDeviceBinded();
        }
    }

    @Override
    public final void onLongLinkUserBinded() {
        ILongLinkCallBack callBack = this.longLinkCallback;
        if (callBack == null) {
            LogUtils.w(TAG, "onLongLinkUserBinded: [ callback=null ]");
        } else {
            callBack.onLongLinkUserBinded();
        }
    }
}
