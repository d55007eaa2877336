/*
 * Handles a tap on a pop-up menu row: the menu is dismissed, the ButtonObject at the tapped
 * position runs through the activity's handleMenuAction, and the click is logged.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.antui.dialog.AUPopMenu;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.publiccore.client.pb.ButtonObject;

import java.util.List;

final class PopMenuItemClickListener implements OnItemClickListener {
    final LifeHomeActivity activity;
    final AUPopMenu popMenu;
    final List buttons;
    final String menuKey;

    PopMenuItemClickListener(LifeHomeActivity lifeHomeActivity, AUPopMenu aUPopMenu, List list, String str) {
        this.activity = lifeHomeActivity;
        this.popMenu = aUPopMenu;
        this.buttons = list;
        this.menuKey = str;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String.valueOf(position);
        this.popMenu.dismiss();
        // buttons must be in the same order as the menu rows, since the row position indexes it
        // directly.
        ButtonObject bt = (ButtonObject) this.buttons.get(position);
        LifeHomeActivity.handleMenuAction(this.activity, bt, false, this.menuKey);
        // Positions are logged 1-based, so the first row (position 0) is reported as 1; the false
        // flag is the same value passed to handleMenuAction.
        ChannelTracker.logMenuClickWithFlag(position + 1, this.activity.publicId, bt.name, bt.actionType, bt.actionParam, false, this.activity.sourceId, this.menuKey);
    }
}
