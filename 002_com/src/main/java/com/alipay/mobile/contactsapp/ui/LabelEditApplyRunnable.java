package com.alipay.mobile.contactsapp.ui;

final class LabelEditApplyRunnable implements Runnable {
    final LabelEditActivity activity;

    LabelEditApplyRunnable(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final void run() {
        // Hands the input field to showKeyboard when run.
        LabelEditActivity.showKeyboard(activity, activity.inputEditText);
    }
}
