/*
 * RPC body for the ad trigger: builds a trigger request from the ad view's ad data and calls the
 * campaign trigger service through a proxy, returning the service's response.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.promoprod.biz.campaign.rpc.CampTriggerRpcService;
import com.alipay.promoprod.biz.campaign.rpc.request.CampTriggerReqPB;
import com.alipay.promoprod.biz.campaign.rpc.response.CampTriggerRespPB;

final class TriggerRpcRunnable implements RpcRunnable<CampTriggerRespPB> {
    final ResultAdView adView;

    TriggerRpcRunnable(ResultAdView resultAdView) {
        this.adView = resultAdView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * params is not read; the request takes campInfo and campType from adData as they are when
     * execute runs.
     */
    public final CampTriggerRespPB execute(Object[] params) {
        // A fresh proxy is fetched from ServiceFactory on each call.
        CampTriggerRpcService campTriggerRpcService = ServiceFactory.getRpcProxy(CampTriggerRpcService.class);
        CampTriggerReqPB campTriggerReqPB = new CampTriggerReqPB();
        campTriggerReqPB.campInfo = this.adView.adData.campInfo;
        campTriggerReqPB.arType = this.adView.adData.campType;
        return campTriggerRpcService.trigger(campTriggerReqPB);
    }
}
