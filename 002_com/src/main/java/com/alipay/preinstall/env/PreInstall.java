/*
 * Produces pre-install data through a native library that is loaded when the class initializes.
 * getPreInstallFlag reads a flag from the app's assets. getPreInstallInfo passes the assets, the
 * app's own PackageInfo and a device token to native code and returns the bytes Base64-encoded
 * without line breaks. getTeeToken refreshes that token on a background thread through an RPC
 * proxy and an authenticator, and the calling thread waits briefly on a shared lock when no token
 * is cached yet. Failures, including a library that did not load, are logged and become a null or
 * zero result.
 */
package com.alipay.preinstall.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.impl.RpcServiceImpl;
import com.alipay.security.mobile.api.AuthenticatorApi;
import com.alipay.security.mobile.auth.IAuthenticator;

public class PreInstall {
    static {
        // A load failure is only logged; later native calls then throw, and the callers catch and
        // log that.
        try {
            System.loadLibrary("pre_install");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreInstall", e);
        }
    }

    /**
     * Last token set by the refresh thread and read by callers; teeTokenUpdateTime starts at 0, so
     * the first call always starts a refresh.
     */
    static String teeToken;
    static final Object teeTokenLock = new Object();
    static long teeTokenUpdateTime = 0;

    public static String getPreInstallInfo(final Context context) {
        if (null == context) {
            throw new IllegalArgumentException("context must not be null");
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AssetManager assetManager = context.getAssets();
            if (null != packageInfo && null != assetManager) {
                byte[] bytes = getPreInstallInfoNative(assetManager, packageInfo, getTeeToken(context));
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreInstall", e);
        }

        return null;
    }

    public static byte getPreInstallFlag(Context context) {
        if (null == context) {
            throw new IllegalArgumentException("context must not be null");
        }

        byte flag = 0;
        try {
            flag = getPreInstallFlagNative(context.getAssets());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PreInstall", e);
        }

        return flag;
    }

    private static native byte[] getPreInstallInfoNative(AssetManager assetManager, PackageInfo packageInfo, String teeToken);

    private static native byte getPreInstallFlagNative(AssetManager assetManager);

    private static String getTeeToken(final Context context) {
        final long cur = System.currentTimeMillis();
        // Starts a refresh when more than one second has passed since the last success. A failed
        // refresh leaves the time unchanged, so each later call starts another thread.
        if (cur - teeTokenUpdateTime > 1 * 1000) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    RpcServiceImpl proxyService;
                    try {
                        proxyService = new RpcServiceImpl();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PreInstall", e);
                        return;
                    }

                    TeeFacade teeFacade;
                    try {
                        teeFacade = proxyService.getRpcProxy(TeeFacade.class);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PreInstall", e);
                        return;
                    }

                    IAuthenticator authenticator;
                    try {
                        authenticator = AuthenticatorApi.create(context, 1);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PreInstall", e);
                        return;
                    }

                    try {
                        TeeCmdReq req = new TeeCmdReq();
                        req.setScene("preInstall_wallet_report");
                        req.setPackageName(context.getPackageName());

                        TeeCmdResult result = teeFacade.getTeeFactor(req);
                        byte[] cmd = Base64.decode(result.getCmd(), Base64.NO_WRAP);
                        teeToken = authenticator.getTrustDeviceToken(cmd);
                        teeTokenUpdateTime = System.currentTimeMillis();
                        synchronized (teeTokenLock) {
                            teeTokenLock.notifyAll();
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PreInstall", e);
                    }
                }
            }).start();
        }

        // Only a caller without a token blocks, for at most 800 ms, until the refresh thread's
        // notifyAll. The re-check under the lock skips the wait if the token arrived meanwhile.
        // Otherwise the cached token is returned while the refresh runs.
        if (TextUtils.isEmpty(teeToken)) {
            synchronized (teeTokenLock) {
                if (TextUtils.isEmpty(teeToken)) {
                    try {
                        teeTokenLock.wait(800);
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("PreInstall", e);
                    }
                }
            }
        }

        // May still be null or empty if the refresh failed or took longer than the wait.
        return teeToken;
    }
}
