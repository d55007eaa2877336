package com.alipay.mobile.group.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base loadUserList on a background thread, with no delay.
 */
final class LoadTask extends BackgroundExecutor.Task {
    final OptionUserListActivity_ activity;

    LoadTask(OptionUserListActivity_ activity, String id, String serial) {
        super(id, 0L, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        OptionUserListActivity_.callSuperLoadUserList(this.activity);
    }
}
