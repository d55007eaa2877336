/*
 * ListView adapter backed by a mutable list of BaseAlipassInfoItem for BusinessAlipassList. Each
 * item builds its own row view, using the list activity as context. removeItemById drops one entry
 * by pass id and refreshes the list.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class PassListAdapter extends BaseAdapter {
  final ArrayList<BaseAlipassInfoItem> items = new ArrayList<>();
  final BusinessAlipassList list;

  private PassListAdapter(BusinessAlipassList businessAlipassList) {
    this.list = businessAlipassList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  PassListAdapter(BusinessAlipassList businessAlipassList, byte b) {
    this(businessAlipassList);
  }

  public final BaseAlipassInfoItem itemAt(int i) {
    return this.items.get(i);
  }

  public final void removeItemById(String str) {
    Iterator<BaseAlipassInfoItem> it = this.items.iterator();
    while (it.hasNext()) {
      BaseAlipassInfoItem baseAlipassInfoItem = it.next();
      // Ids compare case-insensitively, and only the first match is removed.
      if (StringUtils.equalsIgnoreCase(baseAlipassInfoItem.getBaseInfo().getPassId(), str)) {
        this.items.remove(baseAlipassInfoItem);
        // Leaving the loop right after remove means the iterator is never advanced over a modified
        // list, which would throw ConcurrentModificationException.
        break;
      }
    }
    // The refresh runs even when no item matched.
    notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int i) {
    return itemAt(i);
  }

  @Override
  public final long getItemId(int i) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    return this.items.get(i).getView(this.list, i, view);
  }
}
