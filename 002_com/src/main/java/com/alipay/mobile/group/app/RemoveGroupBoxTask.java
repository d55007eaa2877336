package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;

import java.util.ArrayList;
import java.util.List;

/**
 * After the community entry was deleted from the friend tab: the local community boxes (type "67")
 * are dropped, so the next red point reply builds them again.
 */
final class RemoveGroupBoxTask implements Runnable {
    final GroupReceiver receiver;

    RemoveGroupBoxTask(GroupReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        try {
            GroupBoxManager manager = GroupBoxManager.getInstance();
            List boxes = manager.loadBoxes("67");
            if (boxes == null || boxes.isEmpty()) {
                return;
            }
            List itemIds = new ArrayList();
            for (Object box : boxes) {
                if (box instanceof GroupBox && ((GroupBox) box).itemId != null) {
                    itemIds.add(((GroupBox) box).itemId);
                }
            }
            manager.updateBoxes(itemIds);
        } catch (Throwable e) {
            LogCatLog.e("GroupReceiver.class", e);
        }
    }
}
