/*
 * Turns an AUListDialog row click into a SingleChoiceContextMenu choice: the clicked index is
 * looked up in the same item list that built the dialog, and that MenuItem's mItemId is sent on
 * instead of the index.
 */
package com.alipay.mobile.personalbase.view;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;

import java.util.List;

final class MenuItemClickHandler implements OnItemClickListener {
    
    final SingleChoiceContextMenu menu;
    
    final SingleChoiceContextMenu.ItemChoiceSelectListener listener;
    final List items;
    
    MenuItemClickHandler(SingleChoiceContextMenu menu, SingleChoiceContextMenu.ItemChoiceSelectListener listener, List items) {
        this.menu = menu;
        this.listener = listener;
        this.items = items;
    }
    
    @Override
    public final void onItemClick(int paramInt)
    {
      // With no listener, clicks are ignored; the index must be within items, or List.get throws.
      if (this.listener != null)
        this.listener.onItemClick(((SingleChoiceContextMenu.MenuItem)this.items.get(paramInt)).mItemId);
    }
}
