/*
 * Handles the card switch menu for one user. Item 0 sets the switch to Y and item 1 sets it to N,
 * each only when the current status differs, with a progress dialog shown first.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.beehive.template.view.MessagePopMenu;

final class PopMenuItemClickListener implements MessagePopMenu.OnMessageItemClickListener {
    private final String userId;
    private final MessagePopMenu menu;
    private final ProfileActivity activity;

    PopMenuItemClickListener(ProfileActivity activity, String userId, MessagePopMenu menu) {
        this.activity = activity;
        this.userId = userId;
        this.menu = menu;
    }

    public final void onItemClick(int posi) {
        // When the status already reads Y, the return skips the dialog and also leaves the menu
        // open, because hideDrop is never reached.
        if (posi == 0) {
            if (TextUtils.equals("Y", this.activity.profileController.getCardSwitchStatus(this.userId))) {
                return;
            }
            activity.showProgressDialog(null);
            activity.setExtSwitch(this.userId, "Y");
        } else if (posi == 1) {
            // Any status other than exactly Y, including null, counts as off, so nothing changes.
            if (!TextUtils.equals("Y", this.activity.profileController.getCardSwitchStatus(this.userId))) {
                return;
            }
            activity.showProgressDialog(null);
            activity.setExtSwitch(this.userId, "N");
        }
        // Reached after a switch change, or for any index other than 0 and 1.
        menu.hideDrop();
    }

    @Override
    public void onItemOptionsClick(int index, int categoryIndex) {

    }
}
