package com.alipay.android.phone.scancode.sdk;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

public interface ScanSdkExportService$ServiceInvokeCallback {
    void onCodeExceptionCallback(Exception exception);

    void onCodeResultCallback(RouteRes routeRes);

    void onCodeRpcExceptionCallback(RpcException rpcException);
}
