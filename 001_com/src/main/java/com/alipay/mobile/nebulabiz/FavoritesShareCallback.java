/*
 * Handles share content supplied by the page for favorites. It stores the title, description and
 * image url on the plugin. Content taken from page meta data is then saved straight to favorites,
 * and any other content is passed to the plugin to fetch favorite info by rpc.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.callback.H5ShareCallback.ShareResult;
import com.alipay.mobile.nebula.util.H5Log;

final class FavoritesShareCallback implements ShareResult {
    final H5FavoritesPlugin plugin;

    FavoritesShareCallback(H5FavoritesPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * The four-string variant is left empty; only the JSON variant drives the favorites flow.
     */
    public final void shareResult(String s, String s1, String s2, String s3) {
    }

    public final void shareResult(JSONObject result) {
        boolean fromMeta = false;
        // fromMeta defaults to false when the key is absent, which sends the content down the rpc
        // path.
        if (result.containsKey("fromMeta")) {
            fromMeta = result.getBoolean("fromMeta").booleanValue();
        }
        this.plugin.jsFetchImgUrl = result.getString("imgUrl");
        this.plugin.jsFetchDesc = result.getString("desc");
        this.plugin.jsFetchTitle = result.getString("title");
        JSONObject contentObj = new JSONObject();
        contentObj.put("title", this.plugin.jsFetchTitle);
        contentObj.put("desc", this.plugin.jsFetchDesc);
        contentObj.put("imgUrl", this.plugin.jsFetchImgUrl);
        if (fromMeta) {
            H5Log.d("H5FavoritesPlugin", "begin share, get content from meta");
            this.plugin.sendToFavorites(this.plugin.jsFetchImgUrl, this.plugin.jsFetchDesc, this.plugin.jsFetchTitle, false);
            this.plugin.cardShareProvider.syncAutoJsContent(this.plugin.h5Page.getShareUrl(), contentObj);
            return;
        }
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc");
        this.plugin.getFavInfoFromRpc(contentObj);
    }
}
