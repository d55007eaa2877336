/*
 * Click handler that TailFunctionBar attaches to each tab, turning a click into a selection change
 * and a callback for that index.
 */
package com.alipay.mobile.scan.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.phone.scancode.c.ScanStringRes;

final class TabClickListener implements OnClickListener {
    final View view;
    final TailFunctionBar bar;

    TabClickListener(TailFunctionBar bar, View view) {
        this.bar = bar;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Reads the position tag that TailFunctionBar writes when the tab is added and rewrites
        // when an earlier tab is removed.
        int index = (Integer) v.getTag(ScanStringRes.key_tb_count);

        // Tapping the tab that is already selected fires no callback.
        if (bar.selectedIndex == index) {
            return; // cur select
        }

        // The index is recorded even when no listener exists for it; e.g. with a listener list of
        // size 2, tapping tab 2 selects it but calls nothing.
        bar.selectedIndex = index;
        if (bar.listeners.size() > bar.selectedIndex) {
            OnTabSelectListener listener = bar.listeners.get(bar.selectedIndex);
            if (listener != null) {
                listener.onTabSelected(bar.selectedIndex);
            }
        }
    }
}
