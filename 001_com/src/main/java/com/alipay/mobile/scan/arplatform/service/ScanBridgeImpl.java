package com.alipay.mobile.scan.arplatform.service;

import android.os.Bundle;

import com.alipay.mobile.bqcscanservice.plugin.PluginCallback;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;

/**
 * Keeps the BridgeBuilder (the scan screen) that was set last and hands it the plugin calls of the
 * AR pages; removing another builder than the kept one leaves it kept.
 */
public class ScanBridgeImpl extends ScanBridge {
    private BridgeBuilder bridgeBuilder;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        bridgeBuilder = null;
    }

    @Override
    public synchronized void setBridgeBuilder(BridgeBuilder bridgeBuilder) {
        this.bridgeBuilder = bridgeBuilder;
    }

    @Override
    public void useBridge(PluginType pluginType, PluginCallback backCallback, Object... objArr) {
        BridgeBuilder builder;
        synchronized (this) {
            builder = bridgeBuilder;
        }
        if (builder != null) {
            builder.useBridge(pluginType, backCallback, objArr);
        }
    }

    @Override
    public synchronized void removeBridgeBuilder(BridgeBuilder bridgeBuilder) {
        if (this.bridgeBuilder == bridgeBuilder) {
            this.bridgeBuilder = null;
        }
    }
}
