/*
 * Receives the outcome of a card-share lookup and moves back to the main thread to act on it. A
 * card result goes to CardShareResultRunnable, and no card goes to DefaultShareRunnable. Those
 * runnables later read the share parameters, page and share type stored here. The loading hooks
 * become showLoading and hideLoading events on the page, and are skipped when there is no page.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class CardShareCallback implements H5CardShareProvider.CardShareCallBack {
    final H5SharePanelProviderImp sharePanelProvider;
    final JSONObject params;
    final int shareType;
    final H5Page page;

    CardShareCallback(H5SharePanelProviderImp h5SharePanelProviderImp, JSONObject jSONObject, H5Page h5Page, int i) {
        this.sharePanelProvider = h5SharePanelProviderImp;
        this.params = jSONObject;
        this.page = h5Page;
        this.shareType = i;
    }

    @Override
    public final void onCardResult(CardShareInfo cardShareInfo) {
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc onCardResult");
        // Posting through runOnMain keeps the share work on the main thread, whichever thread
        // delivers this result.
        H5Utils.runOnMain(new CardShareResultRunnable(this, cardShareInfo));
    }

    @Override
    public final void onNoneCardResult() {
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new DefaultShareRunnable(this));
    }

    @Override
    public final void showLoading() {
        if (this.page != null) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("delay", "0");
            this.page.sendEvent("showLoading", jSONObject);
        }
    }

    @Override
    public final void hideLoading() {
        if (this.page != null) {
            this.page.sendEvent("hideLoading", null);
        }
    }
}
