/*
 * Request model for fetching group pass details. The constructor gives the base class the
 * GroupPassManager service type and the request. requestData casts the service object it receives
 * to GroupPassManager and calls queryGroupPassInfo with the stored request. getRpcRunConfig starts
 * from the base config and overrides the loading mode and the empty-result flow tip flag with the
 * values given at construction.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.GroupPassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class GroupPassInfoModel extends BaseRpcModel {

	public boolean showFlowTipOnEmpty;
	public LoadingMode loadingMode;

	public GroupPassInfoModel(GroupPassInfoReq req, LoadingMode loadingMode, boolean showFlowTipOnEmpty) {
		super(GroupPassManager.class, req);
		this.loadingMode = loadingMode;
		this.showFlowTipOnEmpty = showFlowTipOnEmpty;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = this.loadingMode;
		config.showFlowTipOnEmpty = showFlowTipOnEmpty;
		return config;
	}

	@Override
	protected final Object requestData(Object service) {
		GroupPassManager manager = (GroupPassManager) service;
		return manager.queryGroupPassInfo((GroupPassInfoReq) mRequest);
	}
}
