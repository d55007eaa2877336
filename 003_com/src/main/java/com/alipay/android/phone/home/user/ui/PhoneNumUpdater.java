package com.alipay.android.phone.home.user.ui;

/**
 * Posted to the UI thread by UserInfoRefresher: shows the secured mobile number, which may be
 * null.
 */
final class PhoneNumUpdater implements Runnable {
    final UserInfoRefresher refresher;
    final String mobileNum;

    PhoneNumUpdater(UserInfoRefresher refresher, String mobileNum) {
        this.refresher = refresher;
        this.mobileNum = mobileNum;
    }

    @Override
    public final void run() {
        refresher.activity.userContainer.setPhoneNum(mobileNum);
    }
}
