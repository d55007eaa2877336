/*
 * Background executor task that holds a member list and a group name from construction. When the
 * executor runs it, it passes them with the activity to
 * ChatRoomSelectPeopleActivity_.callSuperCreateGroupChat. Any throwable is handed to the default
 * uncaught-exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

import java.util.ArrayList;

final class ChatRoomCreateTask
extends Task {
    final ArrayList memberList;
    final String groupName;
    final ChatRoomSelectPeopleActivity_ activity;

    ChatRoomCreateTask(ChatRoomSelectPeopleActivity_ activity, String id, String serial, ArrayList memberList, String groupName) {
        // The zero is the start delay; the id and serial go to the executor unchanged.
        super(id, 0, serial);
        this.activity = activity;
        this.memberList = memberList;
        this.groupName = groupName;
    }

    @Override
    public final void execute() {
        try {
            ChatRoomSelectPeopleActivity_.callSuperCreateGroupChat(this.activity, this.memberList, this.groupName);
            return;
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
    }
}
