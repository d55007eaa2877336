/*
 * One CheckLogin RPC call through which the client reports its input state in an InputReportReq,
 * getting a BaseRpcResponse back.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.InputReportReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

/**
 * 客户端上报输入状态 interface
 */
public interface HeartbeatRpcService {

	@OperationType("alipay.mobilechat.repInput")
	@CheckLogin
	public BaseRpcResponse inputReport(InputReportReq req);

}
