package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileViewSetupRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileViewSetupRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Rebinds the menus for the page source, so a changed recommendation (accept or reply)
        // shows at once.
        activity.profileController.bindMenu(activity.sourceFrom);
    }
}
