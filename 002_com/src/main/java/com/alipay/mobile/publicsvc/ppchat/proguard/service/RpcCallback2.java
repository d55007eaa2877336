package com.alipay.mobile.publicsvc.ppchat.proguard.service;

/**
 * <p>
 * 接口调用后回调
 * </p>
 */
public interface RpcCallback2 {

	/**
	 * <p>
	 * 成功回调
	 * </p>
	 * 
	 * @param result
	 *            - rpc调用返回结果
	 */
	void onSuccess(Object result);

	/**
	 * <p>
	 * 失败回调
	 * </p>
	 * 
	 * @param errorResult
	 *            - rpc调用返回结果，异常时为null
	 */
	void onFail(Object errorResult);
}
