package com.alipay.mobile.framework.app;

/**
 * Puts an app of the open platform into the framework, so that startApp can find it by its id.
 */
public interface IApplicationInstaller {

    /**
     * Told when an app has been put into the framework (or could not be).
     */
    interface IApplicationInstallCallback {
        void onInstallFinish(String appId, boolean success);
    }
}
