/*
 * Takes the activity info RPC result and sets red point badges on the activity's tabs. Each
 * traffic ride code entry whose service data has displayType bubble is routed by businessKey: 001
 * to liveBusView, 002 to rideRecordView and 003 to equityCenterView. The entry's display logo and
 * service id go to setTabRedPoint. Errors and empty results are only logged and leave the tabs
 * unchanged.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.response.QueryActivityResponse;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class BusCodeFunctionInfoCallback implements RpcCallback2 {

    final BusCodePresenter presenter;

    BusCodeFunctionInfoCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onError(int code, String msg) {
        // An RPC error only logs; no badge changes and nothing is retried.
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "queryFunctionInfo error, code:" + code + ",msg: " + msg);
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onSuccess(Object result) {
        QueryActivityResponse queryActivityResponse = (QueryActivityResponse) result;
        if (queryActivityResponse == null || queryActivityResponse.activityInfos == null) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "queryFunctionInfo error, response=null || response.infos=null");
            return;
        }
        BusCodeActivity busCodeActivity = this.presenter.activity;
        List trafficRideCodes = queryActivityResponse.activityInfos.trafficRideCode;
        // A null or empty list skips the loop without logging.
        if (trafficRideCodes != null && !trafficRideCodes.isEmpty()) {
            for (QueryActivityResponse.TrafficRideCode trafficRideCode : (List<QueryActivityResponse.TrafficRideCode>) trafficRideCodes) {
                // Null entries, null service data and any displayType other than bubble are
                // skipped.
                if (!(trafficRideCode == null || trafficRideCode.serviceData == null || !"bubble".equals(trafficRideCode.serviceData.displayType))) {
                    QueryActivityResponse.ServiceData serviceData = trafficRideCode.serviceData;
                    String serviceId = trafficRideCode.serviceId;
                    // An unknown businessKey matches no branch and is dropped; two entries with
                    // the same key call setTabRedPoint twice on the same tab, and the later entry
                    // is applied last.
                    if ("001".equals(serviceData.businessKey)) {
                        BusCodeActivity.setTabRedPoint(busCodeActivity.liveBusView, serviceData.displayLogo, serviceId);
                    } else if ("002".equals(serviceData.businessKey)) {
                        BusCodeActivity.setTabRedPoint(busCodeActivity.rideRecordView, serviceData.displayLogo, serviceId);
                    } else if ("003".equals(serviceData.businessKey)) {
                        BusCodeActivity.setTabRedPoint(busCodeActivity.equityCenterView, serviceData.displayLogo, serviceId);
                    }
                }
            }
        }
    }
}
