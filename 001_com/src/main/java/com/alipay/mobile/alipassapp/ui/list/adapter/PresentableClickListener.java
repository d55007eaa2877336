/*
 * Handles a tap on a pass row. On the presentable list the tap goes to the presentable handler
 * with the row's position. On any other list it logs the click with the row list and then opens
 * the pass detail.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;

import java.util.List;

final class PresentableClickListener implements View.OnClickListener {
    final PassListItem item;
    final int position;
    final List items;
    final PassListAdapterDelegate owner;


    PresentableClickListener(PassListAdapterDelegate owner, PassListItem item, int position, List items){
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        // Quick repeated taps return early, so at most one detail screen or presentable action
        // starts.
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (owner.activity.isPresentableList()) {
            PassListAdapterDelegate.onPresentableItemClick(owner, item, position);
        } else {
            PassListAdapterDelegate.logItemClick(owner, item, position, items);
            PassListAdapterDelegate.gotoDetail(owner, item);
        }
    }
}
