/*
 * Receives share content fetched from the page and decides where the final content comes from. The
 * result's imgUrl, desc, title and link are cached on the provider's jsFetch fields. Content
 * marked fromMeta is shared at once and synced to the card-share provider under the page's share
 * URL. Other content goes to getShareInfoFromRpc with the request. The four-string shareResult is
 * empty, so only the JSON form has any effect.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.util.H5Log;

final class ShareContentCallback implements H5ShareCallback.ShareResult {
    final H5SharePanelProviderImp provider;
    final JSONObject share;
    final H5Page page;
    final int shareType;

    ShareContentCallback(H5SharePanelProviderImp provider, JSONObject jSONObject, H5Page h5Page, int i) {
        this.provider = provider;
        this.share = jSONObject;
        this.page = h5Page;
        this.shareType = i;
    }

    public final void shareResult(String imgUrl, String description, String title, String url) {
    }

    public final void shareResult(JSONObject result) {
        // A missing fromMeta key counts as false, so that content takes the RPC path.
        boolean fromMeta = false;
        if (result.containsKey("fromMeta")) {
            fromMeta = result.getBoolean("fromMeta");
        }
        // These fields overwrite whatever the provider cached before, and a missing key in the
        // result stores null.
        this.provider.jsFetchImgUrl = result.getString("imgUrl");
        this.provider.jsFetchDesc = result.getString("desc");
        this.provider.jsFetchTitle = result.getString("title");
        this.provider.jsFetchLink = result.getString("link");
        // Only title, desc and imgUrl go into the raw content; the link is passed separately.
        JSONObject rawContent = new JSONObject();
        rawContent.put("title", this.provider.jsFetchTitle);
        rawContent.put("desc", this.provider.jsFetchDesc);
        rawContent.put("imgUrl", this.provider.jsFetchImgUrl);
        if (fromMeta) {
            H5Log.d("H5SharePanelProviderImp", "begin share, get content from meta");
            this.provider.sendShareEvent(this.share, this.page, this.shareType, this.provider.jsFetchImgUrl, this.provider.jsFetchDesc, this.provider.jsFetchTitle, this.provider.jsFetchLink);
            this.provider.cardShareProvider.syncAutoJsContent(this.page.getShareUrl(), rawContent);
            return;
        }
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc");
        this.provider.getShareInfoFromRpc(this.share, this.page, this.shareType, rawContent);
    }
}
