package com.alipay.mobile.contactsapp.Fragment;

class SoftInputModeRunnable implements Runnable {
    private final MobileContactPage page;

    SoftInputModeRunnable(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // Replaces the window's current soft-input mode each time this runs.
        page.activity.getWindow().setSoftInputMode(32);
    }
}
