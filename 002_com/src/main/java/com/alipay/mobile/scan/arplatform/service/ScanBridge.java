/*
 * Declares the service through which other modules register or remove a BridgeBuilder and then
 * invoke the current one by plugin type, passing a callback and any arguments.
 */
package com.alipay.mobile.scan.arplatform.service;

import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class ScanBridge extends ExternalService {


    public abstract void setBridgeBuilder(BridgeBuilder bridgeBuilder);

    public abstract void removeBridgeBuilder(BridgeBuilder bridgeBuilder);

    /**
     * 暴露给其他模块使用，用来调用当前设置的BridgeBuilder的实现
     */
    public abstract void useBridge(PluginType type, PluginCallback callback, Object... params);
}
