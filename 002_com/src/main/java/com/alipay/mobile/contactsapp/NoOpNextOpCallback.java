/*
 * Callback that ContactsApp hands to setupChatRoomFromCombined for the creategroup and qrcodegroup
 * actions; it ignores its arguments and returns false for every user operation.
 */
package com.alipay.mobile.contactsapp;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;

final class NoOpNextOpCallback implements NextOpWithActionCallback {
    final ContactsApp app;

    NoOpNextOpCallback(ContactsApp app) {
        this.app = app;
    }

    @Override
    public boolean handleNextOperation(UserOperation userOperation, Activity activity, SendNextAction sendNextAction) {
        return false;
    }
}
