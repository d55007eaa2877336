/*
 * Handles a tab tap: reads the index that TailFunctionBar.addView stored in the tab's tag, makes
 * it the bar's selectedIndex, and notifies the listener registered at that index. Tapping the
 * already selected tab does nothing; a missing or null listener still changes the selection.
 */
package com.alipay.mobile.scan.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.phone.scancode.config2.StringRes;

/**
 * On-click listener of tail function bar.
 */
final class TabClickListener implements OnClickListener {
  TabClickListener(TailFunctionBar tfb, View view) {
    tailFunctionBar = tfb;
    tagView = view;
  }

  public final void onClick(View view) {
    int iTab = ((Integer) view.getTag(StringRes.key_tb_count)).intValue();
    if (tailFunctionBar.selectedIndex != iTab) {
      tailFunctionBar.selectedIndex = iTab;
      if (tailFunctionBar.tabListeners.size() > tailFunctionBar.selectedIndex) {
        TabSelectListener tabListener =
            (TabSelectListener) tailFunctionBar.tabListeners.get(tailFunctionBar.selectedIndex);
        if (tabListener != null) {
          tabListener.onTabSelected(tailFunctionBar.selectedIndex);
        }
      }
    }
  }

  final TailFunctionBar tailFunctionBar;
  final View tagView;
}
