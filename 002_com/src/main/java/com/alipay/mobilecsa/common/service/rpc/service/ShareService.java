/*
 * Declares two share calls, one query and one publish, each taking its own request type.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShareInfoQueryResponse;

public interface ShareService {

	/**
	 * Only this method carries the operation-type string and the login and sign-check annotations;
	 * annotations on a Java method do not extend to publishShareInfo.
	 */
	@OperationType("alipay.mobilecsa.queryShareInfo")
	@CheckLogin
	@SignCheck
	public ShareInfoQueryResponse queryShareInfo(ShareInfoQueryRequest request);

	public BaseRpcResponse publishShareInfo(ShareInfoRequest request);

}
