/*
 * Cancels sharing of a pass through PresentManagerV96.cancelShare and returns the
 * PassShareCancelResult as it is, so the getters read resultCode and resultView straight from it.
 * The loading mode and text come from the caller and are applied each time getRpcRunConfig builds
 * a config. The empty-data flow tip stays off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManagerV96;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class CancelShareRpcModel extends BaseRpcModel
{
	/**
	 * Taken as given with no default substituted, so a null reaches the config unchanged.
	 */
	private LoadingMode loadingMode;
	private String loadingText;

	public CancelShareRpcModel(PassShareCancelReq request, LoadingMode loadingMode, String loadingText)
	{
		super(PresentManagerV96.class, request);
		this.loadingMode = loadingMode;
		this.loadingText = loadingText;
	}

	protected Object requestData(Object facade)
	{
		PassShareCancelResult rsp = ((PresentManagerV96)facade).cancelShare((PassShareCancelReq)mRequest);

		return rsp;
	}

	@Override
	public String getResultCode() {
		return getResponse() == null ? "" : ((PassShareCancelResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((PassShareCancelResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.loadingText = loadingText;
		config.showFlowTipOnEmpty = false;
		return config;
	}
}
