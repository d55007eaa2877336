/*
 * Queries member privileges through the PassManagerV95 proxy and reports the MemberPrivilegeResult
 * code and display text. The run config uses a title-bar loading indicator and shows the flow tip
 * on an empty reply, and a caller cannot change either.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class MemberPrivilegeRpcModel extends BaseRpcModel {
	
	public MemberPrivilegeRpcModel(MemberPrivilegeRequest request) {
		super(PassManagerV95.class, request);
	}

	@Override
	public final String getResultCode() {
		// Both result getters return an empty string while no response is held, which keeps the
		// cast from running on null.
		return getResponse() == null ? "" : ((MemberPrivilegeResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((MemberPrivilegeResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		config.showFlowTipOnEmpty = true;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		MemberPrivilegeResult result = ((PassManagerV95) rpc).queryMemberPrivilege((MemberPrivilegeRequest) mRequest);
		return result;
	}

}
