/*
 * Holds connection address settings as package-visible fields: host, port, backup host and several
 * URLs. The constructor stores only the context and leaves the other fields unset.
 */
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;

public class PushAddrConfig {

    String host;
    int port;
    String backupHost;
    String apiUrl;
    String fallbackUrl;
    String secureUrl;
    String url;
    Context context;

    static final String logTag = LogUtil.makeLogTag(PushAddrConfig.class);

    public PushAddrConfig(Context context) {
        this.context = context;
    }
}
