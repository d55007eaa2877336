/*
 * Receives the result of a contact selection. For type 1, it opens LabelEditActivity_ with a new
 * label whose members are the selected accounts.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;

import java.util.List;

final class LabelListNextOperationCallback implements NextOperationCallback {
    final LabelListActivity activity;

    LabelListNextOperationCallback(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    public final boolean handleNextOperation(int type, Activity activity, View view, List accountList) {
        // Other types do nothing, and false is returned in every case.
        if (type == 1) {
            SocialLabelInfo label = new SocialLabelInfo();
            // accountList is added in full to members, so it must not be null when type is 1.
            label.members.addAll(accountList);
            Intent intent = new Intent(this.activity, LabelEditActivity_.class);
            intent.putExtra("data", label);

            this.activity.mApp.getMicroApplicationContext().startActivity(this.activity.mApp, intent);
        }
        return false;
    }
}
