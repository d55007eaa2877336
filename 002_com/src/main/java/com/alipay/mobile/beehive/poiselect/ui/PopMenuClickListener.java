/*
 * Toggles the detail activity's pop menu. A click while the menu shows dismisses it; otherwise the
 * menu is reloaded with menuList and dropped down at the right of the title bar's generic button.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

final class PopMenuClickListener implements View.OnClickListener {
    final LocationDetailActivity activity;

    PopMenuClickListener(LocationDetailActivity locationDetailActivity) {
        this.activity = locationDetailActivity;
    }

    public final void onClick(View view) {
        if (this.activity.popMenu.getPopWindow().isShowing()) {
            this.activity.popMenu.dismiss();
        } else {
            this.activity.popMenu.setData(this.activity.menuList);
            this.activity.popMenu.showAsDropDownRight(this.activity.titleBar.getGenericButton());
        }
    }
}
