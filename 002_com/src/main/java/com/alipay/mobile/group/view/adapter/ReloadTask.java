package com.alipay.mobile.group.view.adapter;

/**
 * Only forwards to GroupHomeMsgAdapter.superNotifyDataSetChanged for the held adapter.
 */
final class ReloadTask implements Runnable {
    final GroupHomeMsgAdapter adapter;

    ReloadTask(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }

    public final void run() {
        this.adapter.superNotifyDataSetChanged();
    }
}
