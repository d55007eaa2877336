package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that closes the cursor through the parent implementation. Delay is 0, and id
 * and serial go to the executor.
 */
final class ChatRoomSelectLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final ChatRoomSelectPeopleFragment_ outerFragment;

    ChatRoomSelectLoadTask(ChatRoomSelectPeopleFragment_ chatRoomSelectPeopleFragment_, String id, String serial, Cursor cursor) {
        super(id, 0, serial);
        this.outerFragment = chatRoomSelectPeopleFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            ChatRoomSelectPeopleFragment_.callSuperCloseCursor(this.outerFragment, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
