/*
 * Runs, as a Runnable, one codec route request: SdkCodeRouter.requestCodec is called with the four
 * captured strings, and the outcome goes to the ServiceInvokeCallback held by the service's
 * mServiceInvokeCallback. A RouteRes goes to onCodeResultCallback, an RpcException to
 * onCodeRpcExceptionCallback and any other Exception to onCodeExceptionCallback; both failures are
 * logged first.
 */
package com.alipay.mobile.scan.service;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

final class CodeRequestTask implements Runnable
{
    final ScanSdkExportServiceImpl service;
    final String codecKey;
    final String codecValue;
    final String codecSource;
    final String codecExtra;

    CodeRequestTask(ScanSdkExportServiceImpl service, String codecKey, String codecValue, String codecSource, String codecExtra)
    {
        super();
        this.service = service;
        this.codecKey = codecKey;
        this.codecValue = codecValue;
        this.codecSource = codecSource;
        this.codecExtra = codecExtra;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        try
        {
            RouteRes res = SdkCodeRouter.requestCodec(codecKey, codecValue, codecSource, codecExtra);
            // Both the holder and what its get() returns may be null. In that case the result is
            // dropped and run simply ends.
            if (service.mServiceInvokeCallback != null && service.mServiceInvokeCallback.get() != null)
            {
                ((ScanSdkExportService.ServiceInvokeCallback) (service.mServiceInvokeCallback.get())).onCodeResultCallback(res);
                return;
            }
        }
        catch (RpcException e)
        {
            // RpcException is caught before the general handler so RPC failures reach their own
            // callback instead of onCodeExceptionCallback.
            ScanLogger.errorWithException("ScanSdkExportServiceImpl", "RpcException in requestCodec", e);
            if (service.mServiceInvokeCallback != null && service.mServiceInvokeCallback.get() != null)
            {
                ((ScanSdkExportService.ServiceInvokeCallback) (service.mServiceInvokeCallback.get())).onCodeRpcExceptionCallback(e);
                return;
            }
        }
        catch (Exception e)
        {
            // The success callback is called inside the try, so an Exception thrown by
            // onCodeResultCallback itself also lands here and is reported as a codec exception.
            ScanLogger.errorWithException("ScanSdkExportServiceImpl", "Exception in requestCodec", e);
            if (service.mServiceInvokeCallback != null && service.mServiceInvokeCallback.get() != null)
            {
                ((ScanSdkExportService.ServiceInvokeCallback) (service.mServiceInvokeCallback.get())).onCodeExceptionCallback(e);
                return;
            }
        }
    }
}
