/*
 * Background task that runs the static CreateGroupCombinedFragment_.saveGroup for its fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SaveGroupTask extends Task {
    final CreateGroupCombinedFragment_ fragment;

    SaveGroupTask(CreateGroupCombinedFragment_ createGroupCombinedFragment_, String id, String serial) {
        // The id and serial key are handed to Task with a delay of 0.
        super(id, 0, serial);
        this.fragment = createGroupCombinedFragment_;
    }

    @Override
    public final void execute() {
        try {
            CreateGroupCombinedFragment_.saveGroup(this.fragment);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
