/*
 * Declares the callback that an implementer supplies to run a plugin of a given PluginType, with a
 * result callback and variable arguments.
 */
package com.alipay.mobile.scan.arplatform.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;

public interface BridgeBuilder {
    public void useBridge(PluginType pluginType, PluginCallback pluginCallback, Object... objArr);
    
    /**
     * Set once when the interface is initialized; because the flag is true, initInjectedClass
     * returns String.class.
     */
    public static final Class injectedClass = initInjectedClass();
    
    public static Class initInjectedClass() {
        boolean shouldReplaceClass = Boolean.TRUE;
        return shouldReplaceClass ? String.class : ClassVerifier.class;
    }
}
