/*
 * Takes share content fetched from the page and routes it into the favorites flow. The image URL,
 * description and title are stored on the plugin and packed into one JSON object. Content marked
 * as coming from page meta goes straight to sendToFavorites and is then synced to the card-share
 * provider under the page's share URL. Any other content is passed to getFavInfoFromRpc. The
 * four-argument shareResult does nothing.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.util.H5Log;

final class FavoritesShareResultCallback implements H5ShareCallback.ShareResult {
    final H5FavoritesPlugin plugin;

    FavoritesShareResultCallback(H5FavoritesPlugin plugin2) {
        this.plugin = plugin2;
    }

    public final void shareResult(JSONObject jsonObj) {
        // A missing fromMeta key counts as false, which sends the content down the RPC path.
        boolean fromMeta = jsonObj.containsKey("fromMeta") ? jsonObj.getBoolean("fromMeta").booleanValue() : false;
        String imgUrl = jsonObj.getString("imgUrl");
        String desc = jsonObj.getString("desc");
        String title = jsonObj.getString("title");
        this.plugin.jsFetchImgUrl = imgUrl;
        this.plugin.jsFetchDesc = desc;
        this.plugin.jsFetchTitle = title;
        JSONObject tempResult = new JSONObject();
        tempResult.put("title", this.plugin.jsFetchTitle);
        tempResult.put("desc", this.plugin.jsFetchDesc);
        tempResult.put("imgUrl", this.plugin.jsFetchImgUrl);
        if (fromMeta) {
            H5Log.d("H5FavoritesPlugin", "begin share, get content from meta");
            this.plugin.sendToFavorites(this.plugin.jsFetchImgUrl, this.plugin.jsFetchDesc, this.plugin.jsFetchTitle, false);
            this.plugin.cardShareProvider.syncAutoJsContent(this.plugin.h5Page.getShareUrl(), tempResult);
            return;
        }
        H5Log.d("H5FavoritesPlugin", "begin share, get content from rpc");
        this.plugin.getFavInfoFromRpc(tempResult);
    }

    public final void shareResult(String channel, String imgUrl, String desc, String snsType) {
    }
}
