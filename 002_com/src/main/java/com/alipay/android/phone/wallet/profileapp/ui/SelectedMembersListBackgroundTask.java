package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

import java.util.List;

/**
 * Runs callSuperSaveRelationConfig with both lists. It holds the caller's list references, so later changes made
 * by the caller are visible here.
 */
final class SelectedMembersListBackgroundTask extends Task {

    final List members;

    final List otherMembers;

    final SelectedMembersActivity_ activity;

    SelectedMembersListBackgroundTask(SelectedMembersActivity_ selectedMembersActivity_, String str, String str2, List list, List list2) {
        super(str, 0, str2);
        this.activity = selectedMembersActivity_;
        this.members = list;
        this.otherMembers = list2;
    }

    @Override
    public final void execute() {
        try {
            SelectedMembersActivity_.callSuperSaveRelationConfig(this.activity, this.members, this.otherMembers);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
