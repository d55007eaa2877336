/*
 * Wraps a call to the activity's loadSettings as a Runnable; both constructors only store the
 * activity.
 */
package com.alipay.mobile.tinyappservice.activities;

final class ActionRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    private ActionRunnable(MiniProgramOpenSettingActivity miniProgramOpenSettingActivity) {
        this.activity = miniProgramOpenSettingActivity;
    }

    /**
     * Delegates to the private constructor; the byte argument is not read.
     */
    ActionRunnable(MiniProgramOpenSettingActivity miniProgramOpenSettingActivity, byte b) {
        this(miniProgramOpenSettingActivity);
    }

    public final void run() {
        this.activity.loadSettings();
    }
}
