/*
 * Toggles the activity's pop menu: a click hides it when it is showing, and otherwise drops it
 * down to the right of the clicked view.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class PopupToggleClickListener implements View.OnClickListener {
    final GroupFeedDetailActivity activity;

    PopupToggleClickListener(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.popMenu.getPopWindow().isShowing()) {
            this.activity.popMenu.dismiss();
        } else {
            this.activity.popMenu.showAsDropDownRight(v);
        }
    }
}
