package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.socialcontactsdk.contact.model.AppExtra;

final class AppExtraTask implements Runnable {
    final App app;
    final AppExtra extra;
    final ChatRoomTypeActivity_ activity;

    AppExtraTask(ChatRoomTypeActivity_ chatRoomTypeActivity_, App app, AppExtra appExtra) {
        this.activity = chatRoomTypeActivity_;
        this.app = app;
        this.extra = appExtra;
    }

    public final void run() {
        // Skips opening the room once the activity is finishing, so nothing is applied to a closing
        // screen.
        if (!this.activity.isFinishing()) {
            ChatRoomTypeActivity_.callSuperOpenChatRoom(this.activity, this.app, this.extra);
        }
    }
}
