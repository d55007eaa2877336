/*
 * Dispatches a tap in the pass action menu. It compares the chosen entry's text with the localized
 * labels for cancel share, share, present and the two delete labels. Each match calls the owner's
 * handler for that action with the pass and its position.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * ShareMenuItemClickListener
 */
final class ShareMenuItemClickListener implements AUListDialog.OnItemClickListener {

    final ArrayList items;
    final int position;
    final PassListItem item;
    final PassListAdapterDelegate owner;
    ShareMenuItemClickListener (PassListAdapterDelegate owner, ArrayList items, int position, PassListItem item){
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onItemClick(int which) {
        // Quick repeated taps are dropped so an action such as delete is not sent twice.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The menu entries must be Strings, because the chosen one is cast and compared by its
        // visible text.
        String clickMenuItem = (String) items.get(which);
        if (StringUtils.equals(clickMenuItem, owner.getString2(R.string.alipass_cancel_share))) {
            PassListAdapterDelegate.cancelShare(owner, position, item);
        } else if (StringUtils.equals(clickMenuItem, owner.getString2(R.string.alipass_share))) {
            PassListAdapterDelegate.sharePass(owner, item, position);
        } else if (StringUtils.equals(clickMenuItem, owner.getString2(R.string.alipass_present))) {
            PassListAdapterDelegate.presentFromMenu(owner, position, item);
        } else if (StringUtils.equals(clickMenuItem, owner.getString2(R.string.alipass_delete_confirm)) ||
                StringUtils.equals(clickMenuItem, owner.getString2(R.string.alipass_delete_invalid_confirm))) {
            PassListAdapterDelegate.deletePass(owner, item, position);
        }
    }
}
