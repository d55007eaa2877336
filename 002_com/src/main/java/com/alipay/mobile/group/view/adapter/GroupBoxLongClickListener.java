/*
 * On a long press of a group box row, builds a single-choice context menu titled with the box's
 * display name and shows it. The menu offers top (id 1) or untop (id 2), depending on whether the
 * box is already topped, followed by delete (id 3). The choice goes to a GroupBoxMenuListener
 * bound to the same adapter and box, which passes it on as a GroupBoxMenuAction.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * group box long click
 */
final class GroupBoxLongClickListener implements OnLongClickListener {
    final GroupBox box;
    final GroupBoxAdapter owner;

    GroupBoxLongClickListener(GroupBoxAdapter adapter, GroupBox box) {
        owner = adapter;
        this.box = box;
    }

    @Override
    public final boolean onLongClick(View v) {
        GroupBoxAdapter outter = owner;
        GroupBox box = this.box;
        // A null box still consumes the long press, so no click follows, but no menu is shown.
        if (box == null) {
            return true;
        }
        List<MenuItem> items = new ArrayList<MenuItem>();
        if (box.top) {
            MenuItem topItem = new MenuItem();
            // These ids must match the cases in GroupBoxMenuAction.run: 2 untops, 1 tops, and 3
            // reaches the refreshBox branch.
            topItem.mItemId = 2;
            topItem.mItemText = outter.activity.getString(GroupStringIds.list_menu_untop);
            items.add(topItem);
        } else {
            MenuItem topItem = new MenuItem();
            topItem.mItemId = 1;
            topItem.mItemText = outter.activity.getString(GroupStringIds.list_menu_top);
            items.add(topItem);
        }
        MenuItem deleteItem = new MenuItem();
        deleteItem.mItemId = 3;
        deleteItem.mItemText = outter.activity.getString(GroupStringIds.list_menu_delete);
        items.add(deleteItem);
        SingleChoiceContextMenu menu = new SingleChoiceContextMenu(outter.activity);
        menu.showDialog(box.displayName, items, new GroupBoxMenuListener(outter, box));
        return true;
    }

}
