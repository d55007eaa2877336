/*
 * Dialog confirm handler that asks the chat API to clear the messages for the activity's public id
 * and then shows a toast.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ClearMessagesListener implements DialogInterface.OnClickListener {

    final FunctionSettingActivity activity;

    ClearMessagesListener(FunctionSettingActivity fsa) {
        activity = fsa;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PpChatUtils.getChatApi().clearMsgByTargetId(activity.publicId);
        // The toast is shown as soon as the call returns, without checking any result from it.
        activity.toast(activity.getString(StringIds.FunctionSettingActivity_481), 15000);
    }
}
