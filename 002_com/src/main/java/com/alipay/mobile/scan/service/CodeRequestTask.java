/*
 * Runnable that makes one codec route request through SdkCodeRouter.requestCodec with the four
 * strings captured at construction, then reports the outcome to the export service's current
 * ServiceInvokeCallback. A normal result, an RpcException and any other Exception each go to a
 * different callback method, and nothing is reported when no callback is held.
 */
package com.alipay.mobile.scan.service;

import com.alipay.android.phone.scancode.sdk.ScanSdkExportService.ServiceInvokeCallback;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

final class CodeRequestTask implements Runnable {
    CodeRequestTask(com.alipay.mobile.scan.service.ScanSdkExportServiceImpl scanSdkExportServiceImpl, String str, String str2, String str3, String str4) {
        this.exportService = scanSdkExportServiceImpl;
        this.type = str;
        this.sourceId = str2;
        this.product = str3;
        this.codeValue = str4;
    }

    @Override
    public final void run() {
        try {
            // The request runs on the thread executing this task and may return null, which is
            // passed to onCodeResultCallback unchanged.
            RouteRes requestCodec = SdkCodeRouter.requestCodec(this.type, this.sourceId, this.product, this.codeValue);
            // Both the holder and what it refers to are checked, so an unset or cleared callback
            // silently drops the result.
            if (this.exportService.mServiceInvokeCallback != null && this.exportService.mServiceInvokeCallback.get() != null) {
                ((ServiceInvokeCallback)this.exportService.mServiceInvokeCallback.get()).onCodeResultCallback(requestCodec);
            }
        } catch (RpcException e) {
            // RpcException is caught ahead of the general handler so RPC failures reach
            // onCodeRpcExceptionCallback instead of onCodeExceptionCallback.
            Logger.e("ScanSdkExportServiceImpl", "RpcException in requestCodec: " + e.getMessage());
            if (this.exportService.mServiceInvokeCallback != null && this.exportService.mServiceInvokeCallback.get() != null) {
                ((ServiceInvokeCallback)this.exportService.mServiceInvokeCallback.get()).onCodeRpcExceptionCallback(e);
            }
        } catch (Exception e2) {
            Logger.e("ScanSdkExportServiceImpl", "Exception in requestCodec: " + e2.getMessage());
            if (this.exportService.mServiceInvokeCallback != null && this.exportService.mServiceInvokeCallback.get() != null) {
                ((ServiceInvokeCallback)this.exportService.mServiceInvokeCallback.get()).onCodeExceptionCallback(e2);
            }
        }
    }

    private java.lang.String codeValue;
    private com.alipay.mobile.scan.service.ScanSdkExportServiceImpl exportService;
    private java.lang.String product;
    private java.lang.String sourceId;
    private java.lang.String type;
}
