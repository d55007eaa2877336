package com.alipay.mobile.framework.service.ext.fund;

/**
 * 开户回调
 */
public interface CreateFundCallback {

	/**
	 * 回调结果
	 * 
	 * @param isCreated 是否创建成功
	 */
	public void callback(boolean isCreated);
}
