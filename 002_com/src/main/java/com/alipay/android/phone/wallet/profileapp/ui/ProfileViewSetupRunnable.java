package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileViewSetupRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileViewSetupRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Clear state, set the source, then load, so that loadData runs last.
        activity.profileController.clearState();
        activity.profileController.setSource(activity.sourceFrom);
        activity.profileController.loadData();
    }
}
