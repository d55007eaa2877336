package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileHelperRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileHelperRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing but ask the profile controller to refresh the header (name, icon and group nick).
     */
    public final void run() {
        activity.profileController.refreshProfileView();
    }
}
