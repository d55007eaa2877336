/*
 * Opens the URI of one GroupBox entry when its view in GroupBoxHeaderView is clicked. An empty URI
 * makes the click do nothing. Otherwise the URI is started, a click is tracked only when the box
 * has an item id, and a debug line is logged. An ActivityNotFoundException from starting the
 * target is caught and logged, so the click does not crash.
 */
package com.alipay.mobile.group.view.widget;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.util.GroupTracker;

final class GroupBoxItemClickListener implements OnClickListener {
    private final GroupBoxHeaderView owner;
    private final GroupBox box;

    GroupBoxItemClickListener(GroupBoxHeaderView view, GroupBox groupBox) {
        this.owner = view;
        this.box = groupBox;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!TextUtils.isEmpty(this.box.uri)) {
                JumpUtil.startActivity(this.box.uri);
                if (!TextUtils.isEmpty(this.box.itemId)) {
                    GroupTracker.trackItemClick(this.box.itemId);
                }
                LogCatLog.d("GroupBoxHeaderView", "click to friend");
            }
        } catch (ActivityNotFoundException e) {
            LogCatLog.e("GroupBoxHeaderView", e);
        }
    }
}
