/*
 * Background task that runs the static CreateGroupCombinedFragment_.refreshGroup for its fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class RefreshGroupTask extends Task {
    final CreateGroupCombinedFragment_ fragment;

    RefreshGroupTask(CreateGroupCombinedFragment_ createGroupCombinedFragment_, String id, String serial) {
        // The id and serial key go to Task unchanged, with a delay of 0.
        super(id, 0, serial);
        this.fragment = createGroupCombinedFragment_;
    }

    @Override
    public final void execute() {
        try {
            CreateGroupCombinedFragment_.refreshGroup(this.fragment);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
