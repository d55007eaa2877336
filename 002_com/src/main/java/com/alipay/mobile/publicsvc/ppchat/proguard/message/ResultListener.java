package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;

/**
 * 监听的结果
 * 
 */
public interface ResultListener {
	/** 错误结果 */
	void onRpcError(PagingParam pagingParam, RpcException rpcException);

	/** 响应码和数据 */
	void onCodeResult(int code, Object data);

	/** 结果 */
	void onResult(Object data);
}
