/*
 * Base for RPC wrappers. A caller sets a callback, composes the request, then calls runRequest,
 * which each subclass implements.
 */
package com.alipay.android.phone.falcon.rpc;

import com.alipay.mobile.common.rpc.RpcException;

public abstract class FalconBaseRpc {
	protected  OnRpcCallback onRpcCallback;

	public interface OnRpcCallback {

		public void onRpcSuccess(Object res);

		public void onRpcError(Object res);

		public void onRpcException(RpcException e);

		public void onRpcTimeout();
	}

	/**
	 * Does nothing by default; subclasses override it to build their request object.
	 */
	public void composeRequest(String userId, String bizId, String secondBizId, String djangoId, String paraJson,
			String extra1, String extra2 ){}

	public void setOnRpcCallback(OnRpcCallback onRpcCallback) {
		this.onRpcCallback = onRpcCallback;
	}

	public void removeOnRpcCallback() {
		this.onRpcCallback = null;
	}

	/**
	 * FalconImageRecRpc and FalconOCRRecRpc call onRpcCallback without a null check, so set it
	 * before running them.
	 */
	public abstract void runRequest( long timeOut);
}
