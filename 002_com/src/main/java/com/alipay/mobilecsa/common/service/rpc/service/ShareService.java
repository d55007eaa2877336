package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShareInfoRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShareInfoQueryResponse;

/**
 * queryShareInfo returns a typed response, while publishShareInfo is declared to return only the
 * base BaseRpcResponse.
 */
public interface ShareService {

	public ShareInfoQueryResponse queryShareInfo(ShareInfoQueryRequest request);

	public BaseRpcResponse publishShareInfo(ShareInfoRequest request);

}
