/*
 * Connects the card-share provider's callbacks to the favorites plugin. Loading show and hide
 * requests become page events. Each lookup result is posted to the main thread: a found card is
 * sent to favorites, and a missing card falls back to the plugin's default content. Every step
 * that touches the page is skipped when the page is null.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.nebula.provider.H5CardShareProvider.CardShareCallBack;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class CardShareCallback implements CardShareCallBack {
    final H5FavoritesPlugin plugin;

    CardShareCallback(H5FavoritesPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void showLoading() {
        if (this.plugin.h5Page != null) {
            JSONObject params = new JSONObject();
            params.put("delay", "0");
            this.plugin.h5Page.sendEvent("showLoading", params);
        }
    }

    public final void hideLoading() {
        if (this.plugin.h5Page != null) {
            this.plugin.h5Page.sendEvent("hideLoading", null);
        }
    }

    public final void onNoneCardResult() {
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new NoneCardResultTask(this));
    }

    public final void onCardResult(CardShareInfo cardInfo) {
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc onCardResult");
        H5Utils.runOnMain(new CardResultTask(this, cardInfo));
    }
}
