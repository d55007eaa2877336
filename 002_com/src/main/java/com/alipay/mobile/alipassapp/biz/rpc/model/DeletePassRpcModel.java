/*
 * Deletes one user pass by id through the PassManager proxy and, only when the reply reports
 * success, drops that pass from both PassCache stores. The base model gets no request object; the
 * id travels in a field instead. Loading mode and loading text come from the caller, and no flow
 * tip is shown on an empty reply.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class DeletePassRpcModel extends BaseRpcModel {
	private LoadingMode loadingMode;
	private String passId;
	private String loadingText;
	
	public DeletePassRpcModel(String passId, LoadingMode loadingMode, String loadingText) {
		super(PassManager.class, null);
		this.passId = passId;
		this.loadingMode = loadingMode;
		this.loadingText = loadingText;
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((DeletePassResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((DeletePassResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.loadingText = loadingText;
		config.showFlowTipOnEmpty = false;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		DeletePassResult result = ((PassManager) rpc).deleteUserPass(passId);
		// A null reply, or one with success false, leaves both cache entries untouched, so local
		// data stays as it was when the server refuses the delete.
		if (result != null && result.success) {
			PassCache.getInstance().deletePass(passId);
			PassCache.getInstance().removePassInfo(passId);
		}
		return result;
	}

}
