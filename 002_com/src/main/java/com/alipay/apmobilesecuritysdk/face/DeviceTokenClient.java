/*
 * Gives one shared client per process that forwards device token setup to a
 * DeviceFingerprintService found through the micro application context. getInstance must be called
 * first: it looks up the service, hands it the Context and caches the client. initToken then
 * delegates to that service, and results come back through InitResultListener.
 */
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.DeviceFingerprintService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Initializes the device token through the device fingerprint service.
 */
public class DeviceTokenClient {
    private DeviceFingerprintService mDeviceFingerprintService;

    private DeviceTokenClient() {

    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully set-up client, since
     * the field is assigned only after the service is found and given its context.
     */
    private static volatile DeviceTokenClient deviceTokenClientInstance = null;

    /**
     * Only the context from the first successful call is kept; later calls return the cached
     * client and ignore their argument.
     */
    public static DeviceTokenClient getInstance(Context context) {
        if (deviceTokenClientInstance == null) {
            synchronized (DeviceTokenClient.class) {
                if (deviceTokenClientInstance == null) {
                    DeviceTokenClient client = new DeviceTokenClient();
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    client.mDeviceFingerprintService = (DeviceFingerprintService) microApplicationContext.getExtServiceByInterface(DeviceFingerprintService.class.getName());
                    client.mDeviceFingerprintService.setContext(context);
                    deviceTokenClientInstance = client;
                }
            }
        }
        return deviceTokenClientInstance;
    }


    public void initToken(String appName, String publicKeyId, DeviceTokenClient.InitResultListener initResultListener) {
        mDeviceFingerprintService.initToken(appName, publicKeyId, initResultListener);
    }

    public interface InitResultListener {
        public void onResult(String svToken, int status);
    }
}
