/*
 * Forwards a choice made in a pass's option dialog to the activity's performItemClick. It passes
 * along the option list the dialog was built from and the pass that list belongs to.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

final class TicketPopupItemClickListener implements AUListDialog.OnItemClickListener {

    final BaseTicketListActivity activity;
    final ArrayList list;
    final PassListItem item;

    TicketPopupItemClickListener(BaseTicketListActivity activity, ArrayList list, PassListItem item) {
        this.activity = activity;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onItemClick(int position) {
        // Rapid repeat choices are dropped so the chosen action does not run twice.
        if (CommonUtils.isFastClick()) return;

        activity.performItemClick(position, list, item);
    }
}
