/*
 * Handles a long press on a pass row, and acts only in the current or history list. If the pass
 * already has a share user id, it shows a toast. Otherwise it builds the activity's option list
 * for the pass and opens it as a dialog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.ArrayList;

final class ItemLongClickListener implements View.OnLongClickListener {

    final BaseTicketListActivity activity;
    final PassListItem item;

    ItemLongClickListener(BaseTicketListActivity activity, PassListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isCurrentOrHistory = activity.isCurrentList() || activity.isHistoryList();
        // In any other list the press is consumed and nothing happens.
        if (!isCurrentOrHistory) {
            return true;
        }

        if (StringUtils.isNotEmpty(item.shareUserId)) {
            // 已分享
            SimpleToast.makeToast(activity, 0, activity.getString(R.string.unshare_toast_text), Toast.LENGTH_SHORT).show();
        } else {
            final ArrayList msgList = activity.generatePopListMsg(item);
            if (msgList == null || msgList.isEmpty()) {
                return true;
            } else {
                activity.showDialog(msgList, item);
            }
        }

        // Every path returns true, so the long press is always consumed and no ordinary click
        // fires after it.
        return true;
    }
}
