/*
 * Returns false from handleNextOperation whatever the operation, activity or next action. It takes
 * no action itself and does not touch the given Activity or SendNextAction.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;

final class NoOpActionCallback implements NextOpWithActionCallback {
    final ChatRoomTypeActivity activity;

    NoOpActionCallback(ChatRoomTypeActivity chatRoomTypeActivity) {
        this.activity = chatRoomTypeActivity;
    }

    public final boolean handleNextOperation(UserOperation userOperation, Activity activity, SendNextAction sendNextAction) {
        return false;
    }
}
