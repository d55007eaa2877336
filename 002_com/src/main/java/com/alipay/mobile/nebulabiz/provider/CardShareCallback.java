/*
 * Connects a card-share lookup back to the share panel provider. It stores the share request, page
 * and share type, so that either kind of result can finish the share. A found card goes to
 * sendShareEvent with the card's fields. No card falls back to getShareFromDefault. Both are
 * posted to the main thread through H5Utils.runOnMain. The loading methods only send page events,
 * and they do nothing when the page is null.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5CardShareProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class CardShareCallback implements H5CardShareProvider.CardShareCallBack {
    final H5SharePanelProviderImp provider;
    final JSONObject share;
    final H5Page page;
    final int shareType;

    CardShareCallback(H5SharePanelProviderImp provider, JSONObject jSONObject, H5Page h5Page, int i) {
        this.provider = provider;
        this.share = jSONObject;
        this.page = h5Page;
        this.shareType = i;
    }

    public final void hideLoading() {
        if (this.page != null) {
            this.page.sendEvent("hideLoading", null);
        }
    }

    public final void showLoading() {
        if (this.page != null) {
            JSONObject param = new JSONObject();
            // The page's showLoading event receives a delay of "0" in its parameter object;
            // hideLoading sends no parameters.
            param.put("delay", "0");
            this.page.sendEvent("showLoading", param);
        }
    }

    public final void onCardResult(CardShareInfo cardShareInfo) {
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc onCardResult");
        H5Utils.runOnMain(new ShareCardResultTask(this, cardShareInfo));
    }

    public final void onNoneCardResult() {
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new ShareFromDefaultTask(this));
    }
}
