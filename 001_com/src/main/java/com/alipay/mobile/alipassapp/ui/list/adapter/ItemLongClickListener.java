/*
 * Handles a long press on a pass row. The press acts only on the CURRENT or PAST list. A pass with
 * a non-empty shareUserId gets a toast. Any other pass opens the owner's long-press dialog with
 * the row list.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.List;

final class ItemLongClickListener implements View.OnLongClickListener{
    final PassListItem item;
    final List items;
    final PassListAdapterDelegate owner;

    ItemLongClickListener(PassListAdapterDelegate owner, PassListItem item, List items) {
        this.owner = owner;
        this.item = item;
        this.items = items;
    }

    public final boolean onLongClick(View v) {
        if (owner.activity.isCurrentList() || owner.activity.isHistoryList()) {
            // Current Pass
            if (StringUtils.isNotEmpty(item.shareUserId)) {
                SimpleToast.makeToast(owner.activity, 0, owner.getString2(R.string.unshare_toast_text),
                        0).show();
            } else {
                PassListAdapterDelegate.showLongClickDialog(owner, items, item);
            }
        }
        // Returns true on every list type, so the long press is consumed even when nothing is
        // shown.
        return true;
    }
}
