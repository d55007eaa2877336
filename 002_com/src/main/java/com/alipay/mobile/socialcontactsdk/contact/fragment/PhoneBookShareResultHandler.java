/*
 * Handles the result of the share sheet opened after an account was picked in a choice dialog. On
 * success it finishes the fragment with that account and then dismisses the choice dialog. Cancel
 * does nothing and leaves the dialog as it is, and target selection returns false.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;

final class PhoneBookShareResultHandler implements SocialSdkShareService.ShareResultHandler {
    final ContactAccount account;
    final DialogInterface dialog;
    final PhoneBookShareSelectListener parentListener;

    PhoneBookShareResultHandler(PhoneBookShareSelectListener phoneBookShareSelectListener, ContactAccount contactAccount, DialogInterface dialogInterface) {
        this.parentListener = phoneBookShareSelectListener;
        this.account = contactAccount;
        this.dialog = dialogInterface;
    }

    public final boolean onTargetSelected(Activity activity, Bundle bundle) {
        return false;
    }

    public final void onShareCanceled(Bundle bundle) {
    }

    public final void onShareSucceed(Bundle bundle) {
        // The fragment is reached through the parent listener, whose reference is fixed at
        // construction.
        this.parentListener.outerFragment.finishWithAccount(this.account);
        this.dialog.dismiss();
    }
}
