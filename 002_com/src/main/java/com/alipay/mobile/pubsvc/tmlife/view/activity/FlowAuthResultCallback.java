/*
 * Receives the outcome of the complaint flow request that ComplaintClickListener sends. An RPC
 * failure is only logged. A result that carries a url opens that url as an H5 page on top of the
 * current top application, with the url passed under the "u" parameter.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.securityassistant.common.service.facade.flow.OnResultCallback;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthResultPB;

final class FlowAuthResultCallback implements OnResultCallback {
    final TMLifeSettingActivity activity;

    FlowAuthResultCallback(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onException(RpcException rpcException) {
        LogCatUtil.error("PP_TMLifeSettingActivity", "flowAuthResultPB error", rpcException);
    }

    public final void onResult(FlowAuthResultPB flowAuthResultPB) {
        // A null result or an empty url stops here after a debug log, so no page opens.
        if (flowAuthResultPB == null || TextUtils.isEmpty(flowAuthResultPB.url)) {
            LogCatUtil.debug("PP_TMLifeSettingActivity", "flowAuthResultPB null");
            return;
        }
        LogCatUtil.debug("PP_TMLifeSettingActivity", "flowAuthResultPB url:" + flowAuthResultPB.url);
        H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        H5Bundle h5Bundle = new H5Bundle();
        Bundle b = new Bundle();
        b.putString("u", flowAuthResultPB.url);
        h5Bundle.setParams(b);
        // If no H5 service can be found, the bundle is built but nothing is shown.
        if(h5Service != null){
            h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), h5Bundle);
        }
    }
}
