package com.alipay.android.app;

import android.os.IBinder;

/**
 * What the pay service (MspService) serves to a binding app.
 */
public interface IServiceAdapter {
    String getStatus();

    String payOrder(String orderInfo);

    String payTrade(String tradeNo, String externToken, String partner);

    void registerServiceCallback(IRemoteServiceCallback callback);

    void unregisterServiceCallback();

    boolean openPaymentSetting(String bizcontext);

    String getExternToken();

    IBinder getMspBinder();

    IBinder getMiniBinder();

    IBinder getSdkBinder();
}
