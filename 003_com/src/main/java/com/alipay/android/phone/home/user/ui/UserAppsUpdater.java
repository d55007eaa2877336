package com.alipay.android.phone.home.user.ui;

/**
 * Posted to the UI thread by UserAppsReloader: hands the reloaded userConfig list to the
 * container.
 */
final class UserAppsUpdater implements Runnable {
    final UserAppsReloader reloader;

    UserAppsUpdater(UserAppsReloader reloader) {
        this.reloader = reloader;
    }

    @Override
    public final void run() {
        UserSettingActivity activity = reloader.activity;
        activity.userContainer.setUserAppList("userConfig", activity.userStages);
    }
}
