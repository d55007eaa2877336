/*
 * Receives share content gathered from the page's script and picks its source. The image URL,
 * description, title and link are stored on the shared H5ShareUtil fields. Content taken from page
 * meta data is shared at once and synced to the card share provider. Any other content goes to
 * getShareInfoFromRpc for an RPC lookup.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5ShareCallback;
import com.alipay.mobile.nebula.util.H5Log;

final class ShareContentCallback implements H5ShareCallback.ShareResult {
    final H5BridgeContext bridgeContext;
    final H5Event event;
    final H5Page page;
    final H5ShareUtil shareUtil;
    final String shareUrl;

    ShareContentCallback(H5ShareUtil shareUtil, H5Event event, H5BridgeContext bridgeContext, String shareUrl, H5Page page) {
        this.shareUtil = shareUtil;
        this.event = event;
        this.bridgeContext = bridgeContext;
        this.shareUrl = shareUrl;
        this.page = page;
    }

    @Override
    public final void shareResult(JSONObject result) {
        boolean fromMeta = false;
        // Without a fromMeta key the content takes the RPC path.
        if (result.containsKey("fromMeta")) {
            fromMeta = result.getBoolean("fromMeta").booleanValue();
        }
        // These writes overwrite any earlier fetch on the shared H5ShareUtil, and getString stores
        // null for a missing key.
        this.shareUtil.jsFetchImgUrl = result.getString("imgUrl");
        this.shareUtil.jsFetchDesc = result.getString("desc");
        this.shareUtil.jsFetchTitle = result.getString("title");
        this.shareUtil.jsFetchLink = result.getString("link");
        // content carries title, desc and imgUrl but not link, and it is used by both the meta
        // sync and the RPC request.
        JSONObject content = new JSONObject();
        content.put("title", this.shareUtil.jsFetchTitle);
        content.put("desc", this.shareUtil.jsFetchDesc);
        content.put("imgUrl", this.shareUtil.jsFetchImgUrl);
        if (fromMeta) {
            H5Log.d("H5ShareUtil", "begin share, get content from meta");
            this.shareUtil.sendShareEvent(this.event, this.shareUtil.jsFetchImgUrl, this.shareUtil.jsFetchDesc, this.shareUtil.jsFetchTitle, this.bridgeContext, this.shareUrl, this.shareUtil.jsFetchLink);
            // The sync runs after the share event is sent and is keyed by the page's current share
            // URL rather than the shareUrl field.
            this.shareUtil.cardShareProvider.syncAutoJsContent(this.page.getShareUrl(), content);
            return;
        }
        H5Log.d("H5ShareUtil", "begin share, get content from rpc");
        this.shareUtil.getShareInfoFromRpc(this.event, this.page, this.bridgeContext, this.shareUrl, content);
    }

    @Override
    public final void shareResult(String imgUrl, String desc, String title, String link) {
    }
}
