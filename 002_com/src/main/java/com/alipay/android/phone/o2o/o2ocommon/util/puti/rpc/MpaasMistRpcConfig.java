/*
 * Per-call RPC options, both true by default; the runner reads allowRetry.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.rpc;

public class MpaasMistRpcConfig
{
    public boolean allowRetry = true;

    public boolean showWgFlowTip  = true;  // 过载是否弹框
}
