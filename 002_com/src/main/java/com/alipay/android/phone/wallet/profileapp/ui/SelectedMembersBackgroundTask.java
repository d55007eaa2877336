/*
 * Background executor task that loads the activity's relation config off the calling thread by
 * calling callSuperLoadRelationConfig.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SelectedMembersBackgroundTask extends Task {

    final SelectedMembersActivity_ activity;

    SelectedMembersBackgroundTask(SelectedMembersActivity_ selectedMembersActivity_, String str, String str2) {
        super(str, 0, str2);
        this.activity = selectedMembersActivity_;
    }

    @Override
    public final void execute() {
        try {
            SelectedMembersActivity_.callSuperLoadRelationConfig(this.activity);
        } catch (Throwable th) {
            // Any Throwable from the load goes to the default uncaught-exception handler for the
            // current thread instead of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
