/*
 * Handles a tap on an item of the share dialog. The tapped position selects a PopMenuItem from the
 * shared list, and its type decides the route. A type in the custom range runs a menu action
 * stored for this panel. Any other type is a share target and goes to the provider's share, with a
 * request built from the panel's tag and the page URL. The index field picks this panel's entries
 * in the provider's menu list group and tag array.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.share.widget.CommonShareDialog;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.view.H5NavMenuItem;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;
import java.util.List;

final class SharePanelItemClickListener implements CommonShareDialog.OnItemClickListener {
    final H5SharePanelProviderImp provider;
    final ArrayList sharedPopList;
    final int index;
    final H5Page page;

    SharePanelItemClickListener(H5SharePanelProviderImp provider, ArrayList arrayList, int i, H5Page h5Page) {
        this.provider = provider;
        this.sharedPopList = arrayList;
        this.index = i;
        this.page = h5Page;
    }

    public final void onItemClick(int i) {
        // Bad positions are logged and ignored: a null or empty list, or a position at or past the
        // end.
        if (this.sharedPopList == null || this.sharedPopList.isEmpty() || i >= this.sharedPopList.size()) {
            H5Log.d("H5SharePanelProviderImp", "onclick : sharedPopList has some error ");
            return;
        }
        PopMenuItem item = (PopMenuItem) this.sharedPopList.get(i);
        int shareType = item.getType();
        H5Log.d("H5SharePanelProviderImp", "onclick : shareType = " + shareType);
        String shareTag;
        // types 65..127 are custom menu items rather than share targets
        if (shareType >= 65 && shareType < 128) {
            // The type minus 65 is the position in this panel's menu list, so type 65 is its first
            // entry and 70 its sixth.
            List<H5NavMenuItem> menuList = (List) H5SharePanelProviderImp.menuListGroup.get(this.index);
            if (menuList != null) {
                // A type with no matching entry, such as 70 when the list has five entries, throws
                // from get and is only logged.
                try {
                    this.provider.sendAction(this.page, menuList.get(shareType - 65));
                    return;
                } catch (Exception e) {
                    H5Log.e("H5SharePanelProviderImp", e);
                    return;
                }
            }
            // With no menu list for this panel, the tap does nothing.
            return;
        }
        shareTag = (String) this.provider.tagArray.get(this.index);
        JSONObject jSONObject = new JSONObject();
        H5Log.d("H5SharePanelProviderImp", "onclick : shareTag = " + shareTag);
        // Name and title both use the localized share label, while tag and url identify the panel
        // and the current page.
        jSONObject.put("name", NebulaBiz.getResources().getString(R.string.nav_share));
        jSONObject.put("tag", (Object) shareTag);
        jSONObject.put("title", NebulaBiz.getResources().getString(R.string.nav_share));
        jSONObject.put("url", this.page.getUrl());
        this.provider.share(jSONObject, this.page, shareType, shareTag);
    }
}
