/*
 * Holds one process-wide device token and fills it from the device security SDK on demand. build
 * starts an asynchronous SDK init whose callback stores the received token, or on a non-200 status
 * the SDK's current token. Meanwhile a background thread attempts a direct read. build returns
 * whatever token is held at that moment, so early calls get the initial placeholder and later
 * calls get a real value once either path has written one.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;

import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.dp.client.IInitResultListener;
import com.taobao.dp.http.DefaultUrlRequestService;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class UmidTokenBuilder {
    private static volatile UmidTokenBuilder instance;
    /**
     * A 32-character value counts as a real token. The placeholder is shorter, so build keeps
     * initializing until a real token is stored.
     */
    volatile String token = "000000000000000000000000";
    AtomicBoolean initialized = new AtomicBoolean(false);

    private UmidTokenBuilder() {
    }

    public static UmidTokenBuilder instance() {
        if (instance == null) {
            synchronized (UmidTokenBuilder.class) {
                if (instance == null) {
                    instance = new UmidTokenBuilder();
                }
            }
        }
        return instance;
    }

    public String build(Context context) {
        // Returns at once without SDK work for a null context or once a 32-character token is
        // held. A null token is also returned as is.
        if (context == null || this.token == null || this.token.length() == 32) {
            return this.token;
        }
        final DeviceSecuritySDK umidSdk = DeviceSecuritySDK.getInstance(context);
        String appkey = SecurityGuard.getAppkey(context);
        int umidEnv = KGB.envMode.getEnvMode();
        DefaultUrlRequestService defaultUrlRequestService = new DefaultUrlRequestService();

        umidSdk.initAsync(appkey, umidEnv, defaultUrlRequestService, new IInitResultListener() {
            public void onInitFinished(String token, int statusCode) {
                // Set on the first callback. The background thread checks this flag and skips its
                // read once init has reported.
                UmidTokenBuilder.this.initialized.compareAndSet(false, true);
                if (statusCode != 200) {
                    HashMap<String, String> mbProperty = new HashMap<String, String>();
                    mbProperty.put("errorCode", String.format("%d", new Object[]{statusCode}));
                    // On failure with no 32-character token yet, the SDK's current token replaces
                    // the stored one if it is non-empty. A status of 500 with a 32-character token
                    // already stored leaves that token unchanged.
                    if (UmidTokenBuilder.this.token.length() != 32) {
                        String temp_umid = umidSdk.getSecurityToken();
                        if (temp_umid != null && !temp_umid.isEmpty()) {
                            UmidTokenBuilder.this.token = temp_umid;
                        }
                        return;
                    }
                    return;
                }
                // On success only a non-empty token overwrites the stored one.
                if (token != null && !token.isEmpty()) {
                    UmidTokenBuilder.this.token = token;
                }
            }
        });
        // poll the token in the background until initialization has finished
        if (!this.initialized.get()) {
            try {
                // The thread reads the SDK token once, not in a loop, and does nothing if the
                // callback has already run.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        if (!UmidTokenBuilder.this.initialized.get()) {
                            String temp_umid = umidSdk.getSecurityToken();
                            if (temp_umid != null && !temp_umid.isEmpty()) {
                                UmidTokenBuilder.this.token = temp_umid;
                            }
                        }
                    }
                });
                thread.setName("mssdk.getUmidTokenTask");
                // If the thread fails to start, the error is ignored and the current token is
                // still returned.
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
            } catch (Throwable th) {
            }
        }
        return this.token;
    }
}
