/*
 * Maps a tap on a pop-up menu row back to the MoreItemInfo stored in that row, then passes it to
 * CardDetailActivity.onMoreItemClick.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MoreItemInfo;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class MorePopMenuItemClickListener implements APPopMenu.OnItemClickListener {

    final CardDetailActivity activity;
    final ArrayList items;

    MorePopMenuItemClickListener(CardDetailActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(int position) {
        if (!CommonUtils.isFastClick()) {
            // The position is used directly as an index into items, so the list must be in the
            // same order as the menu rows. Each PopMenuItem must carry its MoreItemInfo under the
            // extern-param key "MoreItemInfo".
            PopMenuItem item = (PopMenuItem) items.get(position);
            MoreItemInfo more = (MoreItemInfo) item.getExternParam().get("MoreItemInfo");
            activity.onMoreItemClick(more);
        }
    }
}
