/*
 * Callback for the multi-account picker started by ContactsApp.createNewLabel: for a flag of 1 it
 * packs the picked items into a new SocialLabelInfo and opens LabelEditActivity_ with it as the
 * data extra, and it returns false in every case.
 */
package com.alipay.mobile.contactsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alipay.mobile.contactsapp.ui.LabelEditActivity_;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;

import java.util.List;

final class LabelCreateCallback implements NextOperationCallback {
    final ContactsApp app;

    LabelCreateCallback(ContactsApp app) {
        this.app = app;
    }

    @Override
    public boolean handleNextOperation(int flag, Activity activity, View view, List userIndexSocialData) {
        if (flag == 1) {
            SocialLabelInfo labelInfo = new SocialLabelInfo();
            labelInfo.members.addAll(userIndexSocialData);

            // The intent is built from the current top activity and started under the top
            // application, not under ContactsApp.
            Intent intent = new Intent((Context) app.getMicroApplicationContext().getTopActivity().get(), LabelEditActivity_.class);
            intent.putExtra("data", labelInfo);
            app.getMicroApplicationContext().startActivity(app.getMicroApplicationContext().getTopApplication(), intent);
        }

        return false;
    }
}
