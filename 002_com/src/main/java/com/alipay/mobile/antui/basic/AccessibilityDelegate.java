/*
 * Exposes the items of an AUHorizontalListView to accessibility services. When a node is built for
 * an item view, it advertises select or clear-selection, plus click and long click where the list
 * allows them. When a service triggers one of those actions, it is mapped back onto the list's
 * selection, item click or long press. Both methods first resolve the host to an adapter position
 * and stop for non-items, a missing adapter, a disabled list or a disabled item, so advertised and
 * honoured actions share one gate.
 */
package com.alipay.mobile.antui.basic;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.widget.ListAdapter;

final class AccessibilityDelegate extends AccessibilityDelegateCompat {
    final AUHorizontalListView listView;

    private AccessibilityDelegate(AUHorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    AccessibilityDelegate(AUHorizontalListView listView, byte b) {
        this(listView);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // A position of -1 is treated as the host not being an item of the list, so no actions are
        // added.
        int position = this.listView.getPositionForView(host);
        ListAdapter adapter = this.listView.getAdapter();
        if (position != -1 && adapter != null && this.listView.isEnabled() && adapter.isEnabled(position)) {
            // The selected item offers clearing, and any other item offers selecting.
            if (position == this.listView.getSelectedItemPosition()) {
                info.setSelected(true);
                info.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_SELECTION);
            } else {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SELECT);
            }
            // Click and long click are each offered only when the list itself allows them.
            if (this.listView.isClickable()) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                info.setClickable(true);
            }
            if (this.listView.isLongClickable()) {
                info.addAction(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK);
                info.setLongClickable(true);
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        // Actions the base delegate already handles take priority; only unhandled ones are mapped
        // to list operations.
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }
        int position = this.listView.getPositionForView(host);
        ListAdapter adapter = this.listView.getAdapter();
        if (position == -1 || adapter == null || !this.listView.isEnabled() || !adapter.isEnabled(position)) {
            return false;
        }
        long id = this.listView.getItemIdAtPosition(position);
        // Action ids are the AccessibilityNodeInfo constants: 4 select, 8 clear selection, 16
        // click and 32 long click, the same actions onInitializeAccessibilityNodeInfo advertises.
        switch (action) {
            case 4:
                // Returning false when the item is already selected reports that nothing changed;
                // clearing below likewise only acts on the selected item.
                if (this.listView.getSelectedItemPosition() != position) {
                    this.listView.setSelection(position);
                    return true;
                }
                return false;
            case 8:
                if (this.listView.getSelectedItemPosition() == position) {
                    this.listView.setSelection(-1);
                    return true;
                }
                return false;
            case 16:
                // Click and long press re-check the list's own flags, so an action sent without
                // being advertised still fails.
                if (this.listView.isClickable()) {
                    return this.listView.performItemClick(host, position, id);
                }
                return false;
            case 32:
                if (this.listView.isLongClickable()) {
                    return this.listView.performLongPress(host, position, id);
                }
                return false;
            default:
                return false;
        }
    }
}
