/*
 * Receives the outcome of a card-share lookup and turns it into a share. A card result is shared
 * with the card's own content, while no card falls back to default share content. Both paths hand
 * a small runnable to H5Utils.runOnMain, and that runnable reads the event, page, bridge context
 * and share URL back from this handler's fields.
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

final class CardShareResultHandler implements H5CardShareProvider.CardShareCallBack {
    final H5BridgeContext bridgeContext;
    final H5Event event;
    final H5Page page;
    final String shareUrl;
    final H5ShareUtil shareUtil;

    CardShareResultHandler(H5ShareUtil shareUtil, H5Event event, H5Page page, H5BridgeContext bridgeContext, String shareUrl) {
        this.shareUtil = shareUtil;
        this.event = event;
        this.page = page;
        this.bridgeContext = bridgeContext;
        this.shareUrl = shareUrl;
    }

    @Override
    public final void hideLoading() {
        // The page may be absent, and then no loading event is sent, here or in showLoading.
        if (this.page != null) {
            this.page.sendEvent("hideLoading", null);
        }
    }

    @Override
    public final void onCardResult(CardShareInfo cardShareInfo) {
        H5Log.d("H5ShareUtil", "begin share, get content from rpc onCardResult");
        // CardShareRunnable pairs the card's icon, description, title and link with this handler's
        // stored request values.
        H5Utils.runOnMain(new CardShareRunnable(this, cardShareInfo));
    }

    @Override
    public final void onNoneCardResult() {
        H5Log.d("H5ShareUtil", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new DefaultShareRunnable(this));
    }

    @Override
    public final void showLoading() {
        if (this.page != null) {
            JSONObject params = new JSONObject();
            // The delay is put in as the string "0", not as a number.
            params.put("delay", (Object) "0");
            this.page.sendEvent("showLoading", params);
        }
    }
}
