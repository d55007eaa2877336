/*
 * Runnable that hides the controller's failure header view and leaves the empty text as it is.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

public final class HideEmptyViewTask implements Runnable {
    final ProfileListController owner;

    public HideEmptyViewTask(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final void run() {
        this.owner.failHeader.setVisibility(View.GONE);
    }
}
