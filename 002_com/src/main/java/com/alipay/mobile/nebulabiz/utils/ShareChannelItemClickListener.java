/*
 * Handles a tap in a share dialog by mapping the tapped position to a share type and acting on
 * that type's ShareChannelData.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

final class ShareChannelItemClickListener implements CommonShareDialog.OnItemClickListener {
    H5BridgeContext context;
    String bizId;
    H5Page page;
    H5ShareUtil shareUtil;

    ShareChannelItemClickListener(H5ShareUtil shareUtil, H5BridgeContext context, String bizId, H5Page page) {
        this.shareUtil = shareUtil;
        this.context = context;
        this.bizId = bizId;
        this.page = page;
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes shareUtil.shareMenuList, so that list must match the dialog's item
        // order. The item's type, not its position, is the key into dataMap.
        int type = ((PopMenuItem) shareUtil.shareMenuList.get(position)).getType();
        H5Log.d("H5ShareUtil", "onSelect " + type);
        ShareChannelData shareChannelData = shareUtil.dataMap.get(type);
        // A type with no data is ignored, so the tap produces no callback.
        if (shareChannelData != null) {
            if (shareChannelData.onlySelectChannel) {
                shareUtil.returnShareResult(shareChannelData.resultData, this.context, this.bizId);
            } else {
                shareUtil.sendShareMsg(shareChannelData, this.bizId, this.context, page);
            }
        }
    }
}
