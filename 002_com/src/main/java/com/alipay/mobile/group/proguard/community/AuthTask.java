package com.alipay.mobile.group.proguard.community;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the stored box of one item off the calling thread, then asks an open box list to
 * refresh.
 */
final class AuthTask implements Runnable {
    final GroupBoxManager manager;
    final String itemId;

    AuthTask(GroupBoxManager manager, String itemId) {
        this.manager = manager;
        this.itemId = itemId;
    }

    public final void run() {
        List ids = new ArrayList();
        ids.add(itemId);
        this.manager.updateBoxes(ids);
        Intent intent = new Intent("GroupBoxActivity_notifyGroupMsg");
        intent.putExtra("GroupBoxActivity_needRefresh", true);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(intent);
    }
}
