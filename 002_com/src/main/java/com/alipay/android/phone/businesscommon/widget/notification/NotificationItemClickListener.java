/*
 * Handles a click on one row. It reads the adapter's shortcutListener at click time rather than at
 * bind time, so a listener set after binding still receives the row's stored position.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.view.View;

final  class NotificationItemClickListener implements  View.OnClickListener {

    final NotificationAdapter adapter;
    final int position;
    NotificationItemClickListener(NotificationAdapter adapter, int position) {
      this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.shortcutListener != null) {
            adapter.shortcutListener.onShortcutClick(position);
        }
    }
}
