package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileViewResetRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileViewResetRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // Re-renders the remark header, which shows the user labels.
        activity.profileController.renderRemarkInfo();
    }
}
