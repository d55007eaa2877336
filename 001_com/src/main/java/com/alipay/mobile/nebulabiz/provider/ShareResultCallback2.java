/*
 * Takes the share content fetched from the page's script and decides where the final share content
 * comes from. The image URL, description, title and link are stored on the panel provider, and the
 * title, description and image are also copied into a separate object. If the result says it came
 * from meta, the share is sent at once and that content is synced to the card share provider under
 * the page's share URL. Otherwise, the content goes to getShareInfoFromRpc to be completed by an
 * RPC.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.util.H5Log;

final class ShareResultCallback2 implements H5ShareCallback.ShareResult {
    final H5SharePanelProviderImp sharePanelProvider;
    final int shareType;
    final JSONObject params;
    final H5Page page;

    ShareResultCallback2(H5SharePanelProviderImp h5SharePanelProviderImp, JSONObject jSONObject, H5Page h5Page, int i) {
        this.sharePanelProvider = h5SharePanelProviderImp;
        this.params = jSONObject;
        this.page = h5Page;
        this.shareType = i;
    }

    @Override
    public final void shareResult(JSONObject jSONObject) {
        // A result without a fromMeta key takes the RPC path.
        boolean fromMeta = false;
        if (jSONObject.containsKey("fromMeta")) {
            fromMeta = jSONObject.getBoolean("fromMeta");
        }
        this.sharePanelProvider.jsFetchImgUrl = jSONObject.getString("imgUrl");
        this.sharePanelProvider.jsFetchDesc = jSONObject.getString("desc");
        this.sharePanelProvider.jsFetchTitle = jSONObject.getString("title");
        this.sharePanelProvider.jsFetchLink = jSONObject.getString("link");
        JSONObject shareContent = new JSONObject();
        shareContent.put("title", this.sharePanelProvider.jsFetchTitle);
        shareContent.put("desc", this.sharePanelProvider.jsFetchDesc);
        shareContent.put("imgUrl", this.sharePanelProvider.jsFetchImgUrl);
        if (fromMeta) {
            H5Log.d("H5SharePanelProviderImp", "begin share, get content from meta");
            this.sharePanelProvider.sendShareEvent(this.params, this.page, this.shareType, this.sharePanelProvider.jsFetchImgUrl, this.sharePanelProvider.jsFetchDesc, this.sharePanelProvider.jsFetchTitle, this.sharePanelProvider.jsFetchLink);
            this.sharePanelProvider.cardShareProvider.syncAutoJsContent(this.page.getShareUrl(), shareContent);
            return;
        }
        H5Log.d("H5SharePanelProviderImp", "begin share, get content from rpc");
        this.sharePanelProvider.getShareInfoFromRpc(this.params, this.page, this.shareType, shareContent);
    }

    /**
     * The four-string overload is empty, so only the JSON form has any effect.
     */
    @Override
    public final void shareResult(String str, String str2, String str3, String str4) {
    }
}
