/*
 * After the default node setup, replaces the node's content description with the row's left label
 * text, so accessibility announces the label rather than the key that setAutoLog stores as the
 * view's content description.
 */
package com.alipay.android.phone.home.user.ui;

import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;

final class TableViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    final UserTableView tableView;

    TableViewAccessibilityDelegate(UserTableView userTableView) {
        this.tableView = userTableView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        if (accessibilityNodeInfoCompat != null && this.tableView.leftTextView != null) {
            accessibilityNodeInfoCompat.setContentDescription(this.tableView.leftTextView.getText());
        }
    }
}
