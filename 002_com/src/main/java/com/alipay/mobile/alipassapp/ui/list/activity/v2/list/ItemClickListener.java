/*
 * Handles a tap on one pass in the ticket list. It logs a click event with the pass id, set and
 * row position. It then presents the pass if the list is presentable, or otherwise opens the
 * pass's detail page.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class ItemClickListener implements View.OnClickListener {

    final BaseTicketListActivity activity;
    final PassListItem item;
    final int position;

    ItemClickListener(BaseTicketListActivity activity, PassListItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before tracking, so one tap is logged only once.
        if (CommonUtils.isFastClick()) return;

        String spmId = activity.getItemOnClickSpmId();
        SpmTracker2.trackPassClick(v, spmId, activity, item.passId, item.belongSet, position);

        if (activity.isPresentableList()) {
            activity.doPresent(item, "PRESENTABLE");
        } else {
            BaseTicketListActivity.gotoDetail(activity, item, activity.isCurrentList(), activity.isHistoryList());
        }
    }
}
