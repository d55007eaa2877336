package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.DeviceFingerprintService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

/**
 * Entry of the device fingerprint SDK for its callers: the device's tokens (apdid, apdid token,
 * umid token) and the start of a token initialisation, both through the framework's
 * DeviceFingerprintService. Before that service is registered there are no tokens.
 */
public class APSecuritySdk {

    private static volatile APSecuritySdk sInstance;

    private final Context context;

    private APSecuritySdk(Context context) {
        this.context = context;
    }

    public static APSecuritySdk getInstance(Context context) {
        if (sInstance == null) {
            synchronized (APSecuritySdk.class) {
                if (sInstance == null) {
                    sInstance = new APSecuritySdk(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private DeviceFingerprintService service() {
        DeviceFingerprintService service = (DeviceFingerprintService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(DeviceFingerprintService.class.getName());
        if (service != null && context != null) {
            service.setContext(context);
        }
        return service;
    }

    /** The device's tokens, never null: empty ones while the service has none. */
    public TokenResult getTokenResult() {
        DeviceFingerprintService service = service();
        TokenResult result = service == null ? null : service.getTokenResult();
        return result == null ? new TokenResult() : result;
    }

    public String getApdidToken() {
        DeviceFingerprintService service = service();
        return service == null ? "" : service.getApdidToken();
    }

    /** Starts making the tokens for env (0 online) with the given arguments (tid, userId …). */
    public void initToken(int env, Map<String, String> args, InitResultListener listener) {
        DeviceFingerprintService service = service();
        if (service != null) {
            service.initToken(env, args, listener);
        }
    }

    /** The device's tokens. */
    public static class TokenResult {
        public String apdid = "";
        public String apdidToken = "";
        public String umidToken = "";
        public String clientKey = "";
    }

    /** Told the tokens once an initialisation has finished. */
    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    /** Told when the device id changed. */
    public interface DeviceIdChangedListener {
        void onDeviceIdChanged();
    }
}
