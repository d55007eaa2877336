package com.alipay.mobile.group.view.adapter;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.util.GroupTracker;

/**
 * group box click: opens the box's uri, as a click on the header's box does.
 */
final class GroupBoxClickListener implements OnClickListener {
    final GroupBox box;
    final GroupBoxAdapter owner;

    GroupBoxClickListener(GroupBoxAdapter adapter, GroupBox box) {
        this.owner = adapter;
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        // An empty uri makes the click do nothing. The item is tracked only after the jump.
        if (box == null || TextUtils.isEmpty(box.uri)) {
            return;
        }
        try {
            JumpUtil.startActivity(box.uri);
            if (!TextUtils.isEmpty(box.itemId)) {
                GroupTracker.trackItemClick(box.itemId);
            }
        } catch (ActivityNotFoundException e) {
            LogCatLog.e("GroupBoxAdapter", e);
        }
    }
}
