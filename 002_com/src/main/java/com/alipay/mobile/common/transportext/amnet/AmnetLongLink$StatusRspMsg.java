/*
 * Per-request status-response fields; msRsp starts at -1 and timeout at false.
 */
package com.alipay.mobile.common.transportext.amnet;

class AmnetLongLink$StatusRspMsg {
    public long msCfg = 0L;
    public long msRsp = -1L;
    public boolean timeout = false;
    public long tmRes = 0L;

    AmnetLongLink$StatusRspMsg() {
    }
}
