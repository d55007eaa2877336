/*
 * A framework service that registers the verify-identity and card-manager H5 plugins when it is
 * created, using its own simple class name as the log tag.
 */
package com.alipay.mobile.verifyidentity.alipay.service.impl;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.verifyidentity.alipay.service.VIH5PluginRegisterService;
import com.alipay.mobile.verifyidentity.alipay.utils.VIH5PluginRegisterHelper;

public class VIH5PluginRegisterServiceImpl extends VIH5PluginRegisterService {

    private static final String logTag = VIH5PluginRegisterServiceImpl.class.getSimpleName();

    public VIH5PluginRegisterServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        VIH5PluginRegisterHelper.addVIPlugin(logTag);
    }

    /**
     * Destroying the service does nothing, so the plugin configs added in onCreate stay
     * registered.
     */
    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
