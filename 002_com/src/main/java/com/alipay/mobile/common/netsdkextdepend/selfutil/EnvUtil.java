package com.alipay.mobile.common.netsdkextdepend.selfutil;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.TransportEnvUtil;

/**
 * The application context for the network SDK's extension dependencies: the one the network layer
 * works with.
 */
public class EnvUtil {

    public static Context getContext() {
        return TransportEnvUtil.getContext();
    }
}
