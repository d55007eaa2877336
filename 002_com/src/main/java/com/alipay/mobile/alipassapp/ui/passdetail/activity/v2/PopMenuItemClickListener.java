/*
 * Handles taps in the popup "more" menu: it looks up the MenuItemInfo stored on the tapped item
 * and forwards it to the activity, using the title bar's right button as the anchor view.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.MenuItemInfo;
import com.alipay.mobile.commonui.widget.APPopMenu.OnItemClickListener;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class PopMenuItemClickListener implements OnItemClickListener {
    final ArrayList items;
    final PassDetailActivity activity;
    
    PopMenuItemClickListener(PassDetailActivity pda, ArrayList arraylist) {
        this.activity = pda;
        this.items = arraylist;
    }

    public final void onItemClick(int index) {
        // Rapid repeated taps are ignored so one menu action is not triggered twice.
        if (!CommonUtils.isFastClick()) {
            // The index must lie within the items list, each entry must be a PopMenuItem, and its
            // extra parameters must hold the info under the key "MoreItemInfo"; otherwise this
            // throws or passes null.
            MenuItemInfo info = (MenuItemInfo) ((PopMenuItem) items.get(index)).getExternParam().get("MoreItemInfo");
            // The right title bar button stands in for the clicked view because the popup gives
            // only an index.
            this.activity.onMenuItemClick(this.activity.titleBar.getRightButton(), info);
        }
    }
}
