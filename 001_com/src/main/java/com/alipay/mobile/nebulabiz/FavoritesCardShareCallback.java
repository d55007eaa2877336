/*
 * Receives the result of fetching card-share content for favorites and moves the follow-up onto
 * the main thread. A card result is saved as a card favorite, while a missing card falls back to
 * the plugin's default favorite content.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.CardShareInfo;
import com.alipay.mobile.nebula.provider.H5CardShareProvider.CardShareCallBack;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class FavoritesCardShareCallback implements CardShareCallBack {
    final H5FavoritesPlugin plugin;

    FavoritesCardShareCallback(H5FavoritesPlugin plugin) {
        this.plugin = plugin;
    }

    public final void onCardResult(CardShareInfo cardInfo) {
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc onCardResult");
        // runOnMain runs the save on the main thread, where the task checks again that the page
        // still exists.
        H5Utils.runOnMain(new SendCardFavoritesTask(this, cardInfo));
    }

    public final void onNoneCardResult() {
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc onNoneCardResult");
        H5Utils.runOnMain(new FetchDefaultFavoritesTask(this));
    }

    public final void showLoading() {
        if (this.plugin.h5Page != null) {
            JSONObject p = new JSONObject();
            // A delay of 0 asks the page to show its loading indicator at once.
            p.put("delay", "0");
            this.plugin.h5Page.sendEvent("showLoading", p);
        }
    }

    public final void hideLoading() {
        if (this.plugin.h5Page != null) {
            this.plugin.h5Page.sendEvent("hideLoading", null);
        }
    }
}
