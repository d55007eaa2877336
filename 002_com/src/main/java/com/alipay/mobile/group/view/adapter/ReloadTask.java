package com.alipay.mobile.group.view.adapter;

/**
 * Only forwards to GroupHomeMsgAdapter.access$9500 for the held adapter.
 */
final class ReloadTask implements Runnable {
    final GroupHomeMsgAdapter adapter;

    ReloadTask(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }

    public final void run() {
        GroupHomeMsgAdapter.access$9500(this.adapter);
    }
}
