/*
 * Runs ChatRoomSelectPeopleFragment_.callSuperCreateQRCodeChatRoom for one fragment as a
 * BackgroundExecutor task. The caller supplies the task's id and serial strings, and the delay is
 * 0. Any Throwable from the call is passed to the thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ChatRoomSelectPeopleBackgroundTask extends BackgroundExecutor.Task {
    final ChatRoomSelectPeopleFragment_ fragment;

    ChatRoomSelectPeopleBackgroundTask(ChatRoomSelectPeopleFragment_ chatRoomSelectPeopleFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = chatRoomSelectPeopleFragment_;
    }

    @Override
    public final void execute() {
        try {
            ChatRoomSelectPeopleFragment_.callSuperCreateQRCodeChatRoom(this.fragment);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
