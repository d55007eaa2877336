/*
 * Stand-in for the pay engine's transport to the cashier server (the server and the engine's network
 * layer are not rebuilt): there is no server to send to, so every request fails with an IOException.
 */
package com.alipay.android.app.trans;

import com.alipay.android.app.trans.config.RequestConfig;

import java.io.IOException;

public class Transport {
    public ResData requestByPbv1(ReqData reqData, RequestConfig config) throws IOException {
        throw new IOException("no cashier server");
    }

    public ResData requestByPbv2(ReqData reqData, RequestConfig config) throws IOException {
        throw new IOException("no cashier server");
    }
}
