/*
 * A Runnable that registers the verify-identity and card-manager H5 plugins on whatever thread
 * runs it, tagging logs with this class's simple name.
 */
package com.alipay.mobile.verifyidentity.pipeline;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.verifyidentity.alipay.utils.VIH5PluginRegisterHelper;

public class VIH5PluginRegister implements Runnable {

    private static final String logTag = VIH5PluginRegister.class.getSimpleName();

    public VIH5PluginRegister() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        VIH5PluginRegisterHelper.addVIPlugin(logTag);
    }
}
