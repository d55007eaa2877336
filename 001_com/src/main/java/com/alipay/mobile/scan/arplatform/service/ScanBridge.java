/*
 * Abstract external service through which BridgeBuilder instances are registered and removed and
 * plugin calls are requested. Subclasses decide how useBridge reaches a registered builder.
 */
package com.alipay.mobile.scan.arplatform.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class ScanBridge extends ExternalService {

    public ScanBridge() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public abstract void setBridgeBuilder(BridgeBuilder bridgeBuilder);
    
    public abstract void useBridge(PluginType pluginType, PluginCallback backCallback, Object... objArr);
    
    public abstract void removeBridgeBuilder(BridgeBuilder bridgeBuilder);
}
