/*
 * Passes the list's title bar events to the activity: clear when the list reports clear, and
 * pinned when it reports pinned.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.beehive.template.view.FloridListView.TitleBarChangeListener;

final class TitleBarChangeHandler implements TitleBarChangeListener {
    final ProfileListController owner;

    TitleBarChangeHandler(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void setTitleBarClear() {
        this.owner.activity.showTitleBarClear();
    }

    public final void setTitleBarPinned() {
        this.owner.activity.showTitleBarPinned();
    }
}
