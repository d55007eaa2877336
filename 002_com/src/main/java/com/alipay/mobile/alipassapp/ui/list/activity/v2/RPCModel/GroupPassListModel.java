/*
 * Request model for fetching one page of a pass list. The constructor gives the base class the
 * GroupPassManager service type and the request. requestData casts the service object it receives
 * and calls queryGroupPassList. getRpcRunConfig overrides the loading mode and the empty-result
 * flow tip flag on the base config. The list activity sets that flag only when it has no items
 * loaded.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.GroupPassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class GroupPassListModel extends BaseRpcModel {

	public boolean showFlowTipOnEmpty;
	public LoadingMode loadingMode;

	public GroupPassListModel(GroupPassListReq req, LoadingMode loadingMode, boolean showFlowTipOnEmpty) {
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
		return manager.queryGroupPassList((GroupPassListReq) mRequest);
	}
}
