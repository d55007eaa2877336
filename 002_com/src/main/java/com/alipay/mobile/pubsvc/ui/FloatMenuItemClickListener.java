/*
 * Connects the float menu's list to SettingActivity. The menu reference is kept so the drop list
 * can be hidden before the static onMoreMenuItemClick receives the clicked position. The row id is
 * not used.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

final class FloatMenuItemClickListener implements OnItemClickListener {
    final SettingActivity activity;
    /**
     * This must be the same float menu that was shown, or hideDrop will act on the wrong menu.
     */
    final AUFloatMenu floatMenu;

    FloatMenuItemClickListener(SettingActivity settingActivity, AUFloatMenu aUFloatMenu) {
        this.activity = settingActivity;
        this.floatMenu = aUFloatMenu;
    }

    /**
     * Hides the drop menu first, then passes the clicked adapter position to onMoreMenuItemClick.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.floatMenu.hideDrop();
        SettingActivity.onMoreMenuItemClick(this.activity, position);
    }
}
