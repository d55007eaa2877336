package com.alipay.mobile.contactsapp.ui;

final class LabelEditApplyRunnable implements Runnable {
    final LabelEditActivity activity;

    LabelEditApplyRunnable(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final void run() {
        // Hands the input field to access$8600 when run.
        LabelEditActivity.access$8600(activity, activity.inputEditText);
    }
}
