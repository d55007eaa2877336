/*
 * Background task that saves a group name by calling the static
 * CreateGroupCombinedFragment_.saveGroupName with its fragment and the name it was given.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SaveGroupNameTask extends Task {
    final String groupName;
    final CreateGroupCombinedFragment_ fragment;

    SaveGroupNameTask(CreateGroupCombinedFragment_ createGroupCombinedFragment_, String id, String serial, String groupName) {
        // The id and serial key go to Task with a delay of 0.
        super(id, 0, serial);
        this.fragment = createGroupCombinedFragment_;
        this.groupName = groupName;
    }

    @Override
    public final void execute() {
        try {
            CreateGroupCombinedFragment_.saveGroupName(this.fragment, this.groupName);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
