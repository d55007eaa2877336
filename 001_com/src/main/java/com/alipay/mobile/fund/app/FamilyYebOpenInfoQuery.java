/*
 * RPC task that FundApp runs to ask the server for the user's balance-fund open state;
 * FundOpenInfoSubscriber receives its result.
 */
package com.alipay.mobile.fund.app;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebHomeManager;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebOpenInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebOpenInfoResult;

final class FamilyYebOpenInfoQuery implements RpcRunnable<FamilyYebOpenInfoResult> {
    final FundApp fundApp;

    FamilyYebOpenInfoQuery(FundApp app) {
        this.fundApp = app;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final FamilyYebOpenInfoResult execute(Object[] params) {
        // The params passed by the runner are ignored; each call sends a new, empty request
        // through the gateway proxy.
        return ((FamilyYebHomeManager)MicroServiceUtil.getRpcProxy(FamilyYebHomeManager.class)).queryYebOpenInfo(new FamilyYebOpenInfoReq());
    }
}
