package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileViewResetRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileViewResetRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Same as the setup runnable except that the source is not set before loading.
        activity.profileController.clearState();
        activity.profileController.loadData();
    }
}
