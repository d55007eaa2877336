/*
 * Relays a card share provider's outcome into H5ShareUtil for one share request. The constructor
 * keeps the event, page, bridge context and bizId so later callbacks can finish that request.
 * Loading callbacks become page events. A card result is turned into a share event, and the lack
 * of a card falls back to the default share content. Both result paths are wrapped as Runnable
 * tasks and handed to H5Utils.runOnMain rather than run inline.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class CardShareCallback implements H5CardShareProvider.CardShareCallBack {
    H5Event event;
    H5Page page;
    H5BridgeContext context;
    String bizId;
    H5ShareUtil shareUtil;

    CardShareCallback(H5ShareUtil shareUtil, H5Event event, H5Page page, H5BridgeContext context, String bizId) {
        this.shareUtil = shareUtil;
        this.event = event;
        this.page = page;
        this.context = context;
        this.bizId = bizId;
    }

    @Override
    public void hideLoading() {
        // A null page means there is nothing to show loading state on, so both loading calls then
        // do nothing.
        if (page != null) {
            page.sendEvent("hideLoading", null);
        }
    }

    @Override
    public void showLoading() {
        if (page != null) {
            JSONObject json = new JSONObject();
            json.put("delay", "0");
            page.sendEvent("showLoading", json);
        }
    }

    @Override
    public void onCardResult(CardShareInfo cardShareInfo) {
        H5Log.d("H5ShareUtil", "begin share, get content from rpc onCardResult");
        H5Utils.runOnMain(new SendCardShareEventTask(this, cardShareInfo));
    }

    @Override
    public void onNoneCardResult() {
        H5Log.d("H5ShareUtil", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new GetShareFromDefaultTask(this));
    }
}
