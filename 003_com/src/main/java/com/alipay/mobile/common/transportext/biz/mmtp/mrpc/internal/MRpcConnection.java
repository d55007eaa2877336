package com.alipay.mobile.common.transportext.biz.mmtp.mrpc.internal;

import com.alipay.mobile.common.transport.utils.ReadSettingServerUrl;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.net.URL;

/**
 * The RPC link over the long connection: it goes to the RPC gateway.
 */
public class MRpcConnection {

    private static final MRpcConnection INSTANCE = new MRpcConnection();

    private MRpcConnection() {
    }

    public static MRpcConnection getInstance() {
        return INSTANCE;
    }

    /** The gateway's host that the RPC calls go to, or null when its address can't be read. */
    public String getCurrentTargetHost() {
        try {
            String gwUrl = ReadSettingServerUrl.getInstance().getGWFURL(
                    LauncherApplicationAgent.getInstance().getApplicationContext());
            return new URL(gwUrl).getHost();
        } catch (Exception e) {
            return null;
        }
    }
}
