/*
 * Supplies the pop menu's items to an adapter view as one PopMenuItemView per row. Count and items
 * are read straight from the menu's mPopItemList, so changes to that list show only after the
 * adapter is notified.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.beehive.template.model.MessagePopItem;

final class PopMenuAdapter extends BaseAdapter {
    final MessagePopMenu popMenu;

    private PopMenuAdapter(MessagePopMenu messagePopMenu) {
        this.popMenu = messagePopMenu;
    }

    PopMenuAdapter(MessagePopMenu messagePopMenu, byte unused) {
        this(messagePopMenu);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.popMenu.mPopItemList.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return (MessagePopItem) this.popMenu.mPopItemList.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A null convertView means no recycled row is available, so a new one is built; otherwise
        // the recycled view is rebound.
        if (view == null) {
            PopMenuItemView popMenuItemView = new PopMenuItemView(this.popMenu, this.popMenu.mContext);
            // Only row 0 gets true, which hides its divider.
            if (i == 0) {
                popMenuItemView.bind((MessagePopItem) this.popMenu.mPopItemList.get(i), true);
            } else {
                popMenuItemView.bind((MessagePopItem) this.popMenu.mPopItemList.get(i), false);
            }
            // A fresh listener is set on each bind, so a recycled view reports its new position
            // rather than the one it was built for.
            popMenuItemView.optionClickListener = new PopItemOptionClickListener(this, i);
            return popMenuItemView;
        }
        PopMenuItemView itemView = (PopMenuItemView) view;
        if (i == 0) {
            itemView.bind((MessagePopItem) this.popMenu.mPopItemList.get(i), true);
        } else {
            itemView.bind((MessagePopItem) this.popMenu.mPopItemList.get(i), false);
        }
        itemView.optionClickListener = new PopItemOptionClickListener(this, i);
        return itemView;
    }
}
