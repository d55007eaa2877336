/*
 * Receives the outcome of a share sheet opened for one contact account. Only success acts, by
 * finishing the fragment with that account; cancel does nothing and target selection returns
 * false.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;

final class PhoneBookAccountShareResultHandler implements SocialSdkShareService.ShareResultHandler {
    final ContactAccount account;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookAccountShareResultHandler(PhoneBookSingleFragment phoneBookSingleFragment, ContactAccount contactAccount) {
        this.outerFragment = phoneBookSingleFragment;
        this.account = contactAccount;
    }

    public final boolean onTargetSelected(Activity activity, Bundle bundle) {
        return false;
    }

    public final void onShareCanceled(Bundle bundle) {
    }

    public final void onShareSucceed(Bundle bundle) {
        // Uses the account captured at construction; the result bundle is not read.
        this.outerFragment.finishWithAccount(this.account);
    }
}
