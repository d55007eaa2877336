/*
 * Handles a tap in the common share dialog, where the item's type picks the route. Types 65 to 127
 * are native menu items and are sent to the page as actions. The copy-link item is the exception:
 * it is reported as a chosen channel when the page listed "CopyLink". Other types are share
 * channels. A channel named in channelNames is reported back as chosen. A channel with no
 * ShareChannelData is shared silently with the default content. A channel with data is either
 * returned or sent, depending on its onlySelectChannel flag.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebulabiz.provider.H5SharePanelProviderImp;

import java.util.ArrayList;
import java.util.List;

final class ShareMenuItemClickListener implements CommonShareDialog.OnItemClickListener {
    JSONArray channelNames;
    H5BridgeContext context;
    String bizId;
    ArrayList menuItems;
    H5Page page;
    int menuType;
    H5ShareUtil shareUtil;
    ShareContent content;
    ShareService shareService;

    ShareMenuItemClickListener(H5ShareUtil shareUtil, ArrayList menuItems, JSONArray channnels, H5BridgeContext context, String bizId, int menuType, H5Page page, ShareContent content, ShareService shareService) {
        this.shareUtil = shareUtil;
        this.menuItems = menuItems;
        this.channelNames = channnels;
        this.context = context;
        this.bizId = bizId;
        this.menuType = menuType;
        this.page = page;
        this.content = content;
        this.shareService = shareService;
    }

    @Override
    public final void onItemClick(int position) {
        // Clearing the stored dialog first means H5ShareUtil no longer holds it once any item is
        // chosen, even on the early returns below.
        shareUtil.commonShareDialog = null;
        int shareType = ((PopMenuItem) this.menuItems.get(position)).getType();
        H5Log.d("H5ShareUtil", "onclick : shareType = " + shareType);
        // Native menu types start at 65 and map to list index shareType - 65; for example, type 67
        // selects the third entry of getMenuList(menuType).
        if (shareType >= 65 && shareType < 128) {
            if (channelNames != null) {
                if (channelNames.contains("CopyLink") && shareType == H5ShareUtil.typeCopyLinkOffset) {
                    H5Log.d("H5ShareUtil", "onItemClick callback COPY_LINK");
                    // Copy link is reported with the fixed share type 32, not with its menu type.
                    shareUtil.callbackResultSuccess(32, true, this.context, this.bizId);
                } else {
                    List<H5NavMenuItem> menuItems = H5SharePanelProviderImp.getMenuList(menuType);
                    // With no menu list for this menuType there is no action to send, so the tap
                    // is dropped without a callback.
                    if (menuItems == null || menuItems.isEmpty()) {
                        return;
                    }
                    H5Log.d("H5ShareUtil", "onItemClick send native event");
                    shareUtil.sendAction(page, menuItems.get(shareType - 65));
                }
            } else {
                List<H5NavMenuItem> menuItems = H5SharePanelProviderImp.getMenuList(menuType);
                if (menuItems == null || menuItems.isEmpty()) {
                    return;
                }
                H5Log.d("H5ShareUtil", "onItemClick send native event");
                shareUtil.sendAction(page, menuItems.get(shareType - 65));
            }
        } else {
            // The channel's name is compared with channelNames; a match reports the channel as
            // chosen without sharing anything.
            String shareName = shareUtil.getShareName(shareType);
            H5Log.d("H5ShareUtil", " shareType:" + shareType + " shareName:" + shareName);
            if (null != channelNames && channelNames.contains(shareName)) {
                H5Log.d("H5ShareUtil", "onItemClick callback onlySelectChannel");
                shareUtil.callbackResultSuccess(shareType, true, this.context, this.bizId);
            } else if (shareUtil.dataMap == null || shareUtil.dataMap.isEmpty() || !shareUtil.dataMap.containsKey(shareType)) {
                H5Log.d("H5ShareUtil", "onItemClick share autocontent");
                shareUtil.convertVirtualUrl(this.content, shareType, this.page);
                this.shareService.silentShare(this.content, shareType, "20000067");
            } else {
                ShareChannelData data = shareUtil.dataMap.get(shareType);
                if (null != data) {
                    if (data.onlySelectChannel) {
                        H5Log.d("H5ShareUtil", "onItemClick callback data.onlySelectChannel");
                        shareUtil.returnShareResult(data.resultData, this.context, this.bizId);
                    } else {
                        H5Log.d("H5ShareUtil", "onItemClick share channels content");
                        shareUtil.sendShareMsg(data, this.bizId, this.context, page);
                    }
                }
            }
        }
    }
}
