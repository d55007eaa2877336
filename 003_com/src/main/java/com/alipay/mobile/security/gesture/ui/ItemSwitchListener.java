/*
 * Forwards a row's switch change to a ModeChangeListener together with the row's index and
 * itemData, read when the switch fires rather than at construction. With no listener, the change
 * is dropped.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class ItemSwitchListener
  implements APAbsTableView.OnSwitchListener
{
  final ModeChangeListener listener;
  final ConfigItemView item;

  ItemSwitchListener(ConfigItemView paramConfigItemView, ModeChangeListener paramModeChangeListener)
  {
    this.item = paramConfigItemView;
    this.listener = paramModeChangeListener;
  }

  public final void onSwitchListener(boolean paramBoolean, View paramView)
  {
    if (this.listener == null)
      return;
    this.listener.onSwitchChanged(paramBoolean, this.item.index, this.item.itemData);
  }
}
