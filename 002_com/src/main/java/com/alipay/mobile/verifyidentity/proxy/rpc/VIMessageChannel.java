package com.alipay.mobile.verifyidentity.proxy.rpc;

import android.os.Bundle;

/**
 * The channel through which the identity verification flow sends its actions to the business
 * that started it.
 */
public interface VIMessageChannel {
    void onAction(Bundle actionMap, VIMessageChannelCallback callback);
}
