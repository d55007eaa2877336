/*
 * Declares one remote call, inputReport, which takes an InputReportReq and returns a
 * BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.request.InputReportReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface HeartbeatRpcService {
    BaseRpcResponse inputReport(InputReportReq heartbeatReq);
}
