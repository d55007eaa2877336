/*
 * Callback contract for a binding flow, with hooks around an RPC call and success or error results
 * delivered as Bundles.
 */
package com.alipay.mobile.securitycommon.taobaobind;

import android.os.Bundle;

public interface OnBindCaller
{

	/**
	 * 绑定成功
	 */
	public void onBindSuccess(Bundle bundle);

	/**
	 * 绑定失败
	 */
	public void onBindError(Bundle bundle);

	/**
	 * rpc调用发起前
	 */
	public void onPreRpc();

	/**
	 * rpc调用返回后
	 */
	public void onPostRpc();
}
