/*
 * Runnable that replaces a ConvenientModeAdapter's items with copies of a given list, then hides
 * the adapter's footer and notifies it so any bound view redraws. Each entry is copied field by
 * field, so the adapter holds its own ConfigItemData objects, separate from those in the source
 * list.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.data.ConfigItemData;

import java.util.LinkedList;
import java.util.List;

final class ConfigListUpdater
  implements Runnable
{
  final List itemList;
  final ConvenientModeAdapter adapter;

  ConfigListUpdater(ConvenientModeAdapter paramConvenientModeAdapter, List paramList)
  {
    this.adapter = paramConvenientModeAdapter;
    this.itemList = paramList;
  }

  public final void run()
  {
    if (this.adapter.items == null)
      this.adapter.items = new LinkedList();
    // The list is cleared before the null check, so a null source leaves the adapter empty and,
    // because that path returns early, without a notification.
    this.adapter.items.clear();
    if (this.itemList == null)
      return;
    int i = this.itemList.size();
    for (int j = 0; j < i; j++)
    {
      ConfigItemData localConfigItemData1 = (ConfigItemData)this.itemList.get(j);
      // Null entries are dropped, so the adapter may end with fewer items than the source; for
      // example, 3 entries with one null give 2.
      if (localConfigItemData1 == null)
        continue;
      ConfigItemData localConfigItemData2 = new ConfigItemData();
      localConfigItemData2.appId = localConfigItemData1.appId;
      localConfigItemData2.name = localConfigItemData1.name;
      localConfigItemData2.on = localConfigItemData1.on;
      localConfigItemData2.url = localConfigItemData1.url;
      localConfigItemData2.view = localConfigItemData1.view;
      this.adapter.items.add(localConfigItemData2);
    }
    this.adapter.footerShown = false;
    this.adapter.notifyDataSetChanged();
  }
}
