/*
 * Long-press handler for a pass row that acts only in the current or history list. If the item has
 * shareCancel set, it shows the unshare_toast_text toast; otherwise it forwards the list and item
 * to the owner through access$9400. It returns true in every case, so the long press is consumed
 * even in lists where nothing happens.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.List;

final class PassActionLongClickListener implements View.OnLongClickListener {
    final PassListDelegate2 owner;
    final com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem item;
    final List passList;

    PassActionLongClickListener(PassListDelegate2 delegate, com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem passListItem, List list) {
        this.owner = delegate;
        this.item = passListItem;
        this.passList = list;
    }

    public final boolean onLongClick(View view) {
        if (this.owner.activity.isCurrentList() || this.owner.activity.isHistoryList()) {
            // Any non-empty shareCancel value selects the toast instead of the owner call.
            if (StringUtils.isNotEmpty(this.item.shareCancel)) {
                SimpleToast.makeToast(this.owner.activity, 0, this.owner.getString3(R.string.unshare_toast_text), 0).show();
            } else {
                PassListDelegate2.access$9400(this.owner, this.passList, this.item);
            }
        }
        return true;
    }
}
