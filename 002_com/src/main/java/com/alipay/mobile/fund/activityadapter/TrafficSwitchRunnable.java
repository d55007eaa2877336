/*
 * Builds and sends the traffic switch policy request through its RPC proxy and returns the proxy's
 * result. The request carries one extra-data entry keyed H5appVersion. Its value is the installed
 * version of a fixed app id, read from the H5 app provider.
 */
package com.alipay.mobile.fund.activityadapter;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundIndexTrafficSwitchManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.MapStringString;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.TrafficSwitchRequestPB;

import java.util.ArrayList;

final class TrafficSwitchRunnable implements RpcRunnable {

    @Override
    public final Object execute(Object[] args) {
        FundIndexTrafficSwitchManager fundIndexTrafficSwitchManager = RpcUtil
                .getRpcProxy(FundIndexTrafficSwitchManager.class);
        TrafficSwitchRequestPB trafficSwitchRequestPB = new TrafficSwitchRequestPB();
        EntryStringString entity = new EntryStringString();
        entity.key = "H5appVersion";
        H5AppProvider provider = ((H5AppProvider) H5Utils.getProvider(H5AppProvider.class
                .getName()));
        // Without a provider, the entry is still sent, with its value left unset.
        if (provider != null) {
            String yebH5AmrVersion = provider.getVersion("60000126");
            entity.value = yebH5AmrVersion;
            FundCommonUtil.logDebug("yebH5AmrVersion = " + yebH5AmrVersion);
        }
        // The map and its entry list are created fresh on each call, so each request holds exactly
        // one entry.
        trafficSwitchRequestPB.extraData = new MapStringString();
        trafficSwitchRequestPB.extraData.entries = new ArrayList<EntryStringString>();
        trafficSwitchRequestPB.extraData.entries.add(entity);

        return fundIndexTrafficSwitchManager
                .trafficPolicyDecision(trafficSwitchRequestPB);
    }

}
