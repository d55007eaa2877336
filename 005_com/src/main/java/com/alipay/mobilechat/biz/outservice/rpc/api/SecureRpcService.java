/*
 * One CheckLogin RPC call that submits a report as a ComplainReq and returns a plain
 * BaseRpcResponse with no report-specific data.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.outservice.rpc.request.ComplainReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

/**
 * 举报
 */
public interface SecureRpcService {

	@OperationType("alipay.mobilechat.complain")
	@CheckLogin
	public BaseRpcResponse complain(ComplainReq req);

}
