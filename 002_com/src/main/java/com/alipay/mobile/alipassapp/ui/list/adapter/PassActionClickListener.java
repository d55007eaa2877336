/*
 * Click handler for a pass action control owned by PassListDelegate2. Rapid repeat taps are
 * dropped through CommonUtils.isFastClick. Otherwise it runs one of two owner paths, chosen by
 * whether the activity reports it is showing the presentable list.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

import java.util.List;

final class PassActionClickListener implements View.OnClickListener {
    final PassListDelegate2 owner;
    final com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem item;
    final int position;
    final List passList;

    PassActionClickListener(PassListDelegate2 delegate, com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem passListItem, int i, List list) {
        this.owner = delegate;
        this.item = passListItem;
        this.position = i;
        this.passList = list;
    }

    public final void onClick(View view) {
        boolean hasMore = CommonUtils.isFastClick();
        // hasMore holds the isFastClick result, so only a tap not flagged as fast goes on.
        if (!hasMore) {
            boolean isPresentableList = this.owner.activity.isPresentableList();
            PassListDelegate2 owner = this.owner;
            if (isPresentableList) {
                PassListDelegate2.access$9100(owner, this.item, this.position);
            } else {
                // Outside the presentable list, two owner calls run in this order: access$9200
                // with item, position and list, then access$9000 with the item.
                PassListDelegate2.access$9200(owner, this.item, this.position, this.passList);
                PassListDelegate2.access$9000(this.owner, this.item);
            }
        }
    }
}
