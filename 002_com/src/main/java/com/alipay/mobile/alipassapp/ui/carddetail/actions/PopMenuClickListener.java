/*
 * Handles clicks in the more menu by finding the clicked item in the list the menu was built from
 * and matching its icon resource. Share starts the share task, delete opens the delete dialog, and
 * any other icon does nothing.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R.drawable;

import java.util.ArrayList;

final class PopMenuClickListener implements APPopMenu.OnItemClickListener {
    final CardDetailView owner;
    final ArrayList items;
    final CardInfoResult cardResult;

    PopMenuClickListener(CardDetailView owner, ArrayList items, CardInfoResult cardResult) {
        this.owner = owner;
        this.items = items;
        this.cardResult = cardResult;
    }

    /**
     * position must index the same list that was passed to the menu.
     */
    public final void onItemClick(int position) {
        PopMenuItem clickPopMenuItem = (PopMenuItem) items.get(position);
        int textId = clickPopMenuItem.getResId();
        if (textId == drawable.float_share) {
            CardDetailView.shareCard(owner, cardResult);
        } else if (textId == drawable.float_delete) {
            owner.showDeleteDialog(cardResult);
        }
    }
}
