/*
 * Runnable that renders the profile UI with a flag captured at construction, so it can be posted
 * to run later.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class ProfileStateRunnable implements Runnable {
    private final ProfileActivity activity;
    private final boolean enabled;

    ProfileStateRunnable(ProfileActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    public final void run() {
        activity.renderUi(enabled);
    }
}
