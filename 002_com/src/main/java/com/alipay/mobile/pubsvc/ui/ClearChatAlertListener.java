/*
 * On click, shows a dialog with an empty title that asks the user to confirm clearing the chat
 * history.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ClearChatAlertListener implements View.OnClickListener {

    final FunctionSettingActivity_ activity;

    ClearChatAlertListener(FunctionSettingActivity_ fsa) {
        activity = fsa;
    }

    @Override
    public final void onClick(View view) {
        FunctionSettingActivity_ fsa = activity;
        // The positive button clears the messages through ClearMessagesListener; the negative
        // button only dismisses the dialog.
        fsa.alert("", fsa.getString(StringIds.FunctionSettingActivity_477), fsa.getString(StringIds.FunctionSettingActivity_478), new ClearMessagesListener(fsa), fsa.getString(StringIds.FunctionSettingActivity_483), new DismissDialogListener(fsa));
    }
}
