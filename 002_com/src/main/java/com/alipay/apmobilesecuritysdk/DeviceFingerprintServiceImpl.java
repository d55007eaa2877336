package com.alipay.apmobilesecuritysdk;

import android.content.Context;
import android.os.Bundle;

import com.alipay.apmobilesecuritysdk.apdidgen.ApdidManager;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenBizID;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.apmobilesecuritysdk.storage.DeviceIDSafeStoreCache;
import com.alipay.apmobilesecuritysdk.storage.TokenStorage;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.SingleThreadPool;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device fingerprint service of the app's security SDK: it gets the device id and the apdid
 * tokens from the server's answer to a device data report (ApdidManager, TokenInitTask) and hands
 * them out from TokenStorage. The
 * edge risk analyzer and its RPC interceptor are set up once the service has a context
 * (EdgeStartTask). All work runs on the SDK's single worker thread.
 */
public class DeviceFingerprintServiceImpl extends DeviceFingerprintService {
    private static final String TAG = "APSecuritySdk";
    private static final String SDK_NAME = "APSecuritySdk";
    private static final String SDK_VERSION = "";

    /** Set once the RPC interceptor and the behaviour filter are added, so that is done only once. */
    public static AtomicBoolean mRpcInterceptor = new AtomicBoolean(false);

    public Context mContext;
    final TraceLogger logger = LoggerFactory.getTraceLogger();
    private final List<APSecuritySdk.DeviceIdChangedListener> deviceIdChangedListeners = new CopyOnWriteArrayList<APSecuritySdk.DeviceIdChangedListener>();

    @Override
    protected void onCreate(Bundle params) {
        logger.info(TAG, "DeviceFingerprintServiceImpl onCreate");
    }

    @Override
    protected void onDestroy(Bundle params) {
        deviceIdChangedListeners.clear();
    }

    /**
     * Keeps the application context; the first context also starts the edge setup.
     */
    @Override
    public void setContext(Context context) {
        boolean first = mContext == null;
        mContext = context.getApplicationContext();
        if (first) {
            SingleThreadPool.getInstance().execute(new EdgeStartTask(this, mContext));
        }
    }

    /**
     * The key index passed to ApdidManager, which does not use it; the project gives no value for
     * it, so 0 in a public build and 1 in a debuggable one are chosen here.
     */
    public int getVKeySecretIndex(Context context) {
        return CommonUtils.isPublicBuild(context) ? 0 : 1;
    }

    @Override
    public String getApdidToken() {
        return TokenStorage.readToken(mContext, null);
    }

    /** There is one token per app, not per business: the business id does not change it. */
    @Override
    public String getApdidToken(DeviceTokenBizID deviceTokenBizID) {
        return getApdidToken();
    }

    @Override
    public String getUtdid() {
        String utdid = UTDevice.getUtdid(mContext);
        return utdid == null ? "" : utdid;
    }

    @Override
    public void registDeviceIdChanged(APSecuritySdk.DeviceIdChangedListener deviceIdChangedListener) {
        if (deviceIdChangedListener != null) {
            deviceIdChangedListeners.add(deviceIdChangedListener);
        }
    }

    /**
     * Gets the wallet's tokens, reporting the given arguments (tid, userId ...) with the device data;
     * the listener, if any, gets the tokens afterwards. env (0 online) is only logged here.
     */
    @Override
    public void initToken(final int env, final Map<String, String> args, final APSecuritySdk.InitResultListener initResultListener) {
        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String oldApdid = TokenStorage.readApdid(mContext);
                int result = ApdidManager.initApdid(mContext, args, getVKeySecretIndex(mContext));
                logger.info(TAG, "initToken env " + env + " result " + result);
                if (result == 0 && !TokenStorage.readApdid(mContext).equals(oldApdid)) {
                    for (APSecuritySdk.DeviceIdChangedListener listener : deviceIdChangedListeners) {
                        listener.onDeviceIdChanged();
                    }
                }
                if (initResultListener != null) {
                    initResultListener.onResult(getTokenResult());
                }
            }
        });
    }

    /**
     * Gets the token of the app appName with its key publicKeyId; the listener gets it (or "" and
     * the error code).
     */
    @Override
    public void initToken(String appName, String publicKeyId, DeviceTokenClient.InitResultListener initResultListener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appName", appName);
        params.put("appKeyClient", publicKeyId);
        SingleThreadPool.getInstance().execute(new TokenInitTask(this, params, initResultListener, appName));
    }

    /**
     * The wallet's tokens: the device id, its apdid token and the umid token that the store holds
     * ("" while none).
     */
    @Override
    public APSecuritySdk.TokenResult getTokenResult() {
        APSecuritySdk.TokenResult tokenResult = new APSecuritySdk.TokenResult();
        tokenResult.apdid = TokenStorage.readApdid(mContext);
        tokenResult.apdidToken = getApdidToken();
        tokenResult.umidToken = DeviceIDSafeStoreCache.getStoreValue(null, "umidToken");
        return tokenResult;
    }

    @Override
    public APSecuritySdk.TokenResult getTokenResult(DeviceTokenBizID deviceTokenBizID) {
        return getTokenResult();
    }

    @Override
    public String getSdkName() {
        return SDK_NAME;
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
