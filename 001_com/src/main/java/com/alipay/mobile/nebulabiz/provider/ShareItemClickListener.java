/*
 * Handles a tap in the share dialog according to the type of the tapped menu item. Share channel
 * types build a request from the localized share label, the group's tag from tagArray and the page
 * URL, and pass it to the panel provider's share. Custom types are mapped back to the group's
 * H5NavMenuItem list and sent as an action. The group index picks both the tag and the menu list.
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

final class ShareItemClickListener implements CommonShareDialog.OnItemClickListener {
    final H5SharePanelProviderImp sharePanelProvider;
    final ArrayList popMenuItems;
    final int groupIndex;
    final H5Page page;

    ShareItemClickListener(H5SharePanelProviderImp h5SharePanelProviderImp, ArrayList arrayList, int i, H5Page h5Page) {
        this.sharePanelProvider = h5SharePanelProviderImp;
        this.popMenuItems = arrayList;
        this.groupIndex = i;
        this.page = h5Page;
    }

    public final void onItemClick(int position) {
        // A missing or empty list, or a position past its end, ends the click after logging.
        if (this.popMenuItems == null || this.popMenuItems.isEmpty() || position >= this.popMenuItems.size()) {
            H5Log.d("H5SharePanelProviderImp", "onclick : sharedPopList has some error ");
            return;
        }
        int type = ((PopMenuItem) this.popMenuItems.get(position)).getType();
        H5Log.d("H5SharePanelProviderImp", "onclick : shareType = " + type);
        // types 65..127 are custom menu items, the rest are share channels
        if (type < 65 || type >= 128) {
            String str = (String) this.sharePanelProvider.tagArray.get(this.groupIndex);
            JSONObject jSONObject = new JSONObject();
            H5Log.d("H5SharePanelProviderImp", "onclick : shareTag = " + str);
            jSONObject.put("name", NebulaBiz.getResources().getString(R.string.nav_share));
            jSONObject.put("tag", str);
            jSONObject.put("title", NebulaBiz.getResources().getString(R.string.nav_share));
            // The URL is read from the page at tap time, not when the dialog was built.
            jSONObject.put("url", this.page.getUrl());
            this.sharePanelProvider.share(jSONObject, this.page, type, str);
            return;
        }
        List list = (List) H5SharePanelProviderImp.menuListGroup.get(this.groupIndex);
        if (list != null) {
            try {
                // Custom types start at 65, so type 67 selects index 2 of the group's list. An
                // index past the end of the list throws, and the catch logs it.
                this.sharePanelProvider.sendAction(this.page, (H5NavMenuItem) list.get(type - 65));
            } catch (Exception e) {
                H5Log.e("H5SharePanelProviderImp", e);
            }
        }
    }
}
