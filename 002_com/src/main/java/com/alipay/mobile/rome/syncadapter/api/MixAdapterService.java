package com.alipay.mobile.rome.syncadapter.api;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.List;

/**
 * What the sync SDK asks of the wallet's account and environment services. The implementation,
 * MixAdapterServiceImpl of the adapter package, is loaded by name on first use, so the SDK does
 * not link against it.
 */
public abstract class MixAdapterService {

    private static final String IMPL = "com.alipay.mobile.rome.syncadapter.MixAdapterServiceImpl";

    private static volatile MixAdapterService instance;

    public static MixAdapterService getInstance() {
        if (instance == null) {
            synchronized (MixAdapterService.class) {
                if (instance == null) {
                    try {
                        instance = (MixAdapterService) Class.forName(IMPL).newInstance();
                    } catch (Throwable t) {
                        LogUtils.e("MixAdapterService", "getInstance: [ " + IMPL + " not loaded: " + t + " ]");
                        throw new IllegalStateException(IMPL + " not loaded", t);
                    }
                }
            }
        }
        return instance;
    }

    public abstract UserSessionInfo queryUserSessionInfo();

    public abstract void triggerLogin();

    public abstract boolean isLoginState();

    public abstract boolean isSandboxEnv();

    public abstract List<String> queryAccountList();
}
