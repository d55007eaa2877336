/*
 * RPC body for FundApp's open-state query. execute ignores its params, gets the
 * FamilyYebHomeManager proxy, sends a request with no fields set and returns the result, which
 * RpcRunner hands to OpenInfoSubscriber.
 */
package com.alipay.mobile.fund.app;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebHomeManager;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebOpenInfoReq;

final class OpenInfoQueryRunnable implements RpcRunnable {
    final FundApp app;

    OpenInfoQueryRunnable(FundApp app) {
        super();
        this.app = app;
    }
    
	@Override
	public Object execute(Object[] params) {
		FamilyYebHomeManager service = (FamilyYebHomeManager) MicroServiceUtil.getRpcProxy(FamilyYebHomeManager.class);
		FamilyYebOpenInfoReq request = new FamilyYebOpenInfoReq();
		//without any attributes
		return service.queryYebOpenInfo(request);
	}
}
