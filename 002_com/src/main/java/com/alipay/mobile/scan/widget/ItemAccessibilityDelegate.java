/*
 * Reports the BfItemView's selected flag to accessibility services by copying it into each node
 * info after the default initialization fills in the rest.
 */
package com.alipay.mobile.scan.widget;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class ItemAccessibilityDelegate extends View.AccessibilityDelegate {
  ItemAccessibilityDelegate(BfItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setSelected(itemView.selected);
  }

  final BfItemView itemView;
}
