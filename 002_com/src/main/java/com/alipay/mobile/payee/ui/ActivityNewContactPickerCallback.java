/*
 * Handles the account picked for the text typed into the account field. A non-null account is
 * stored on the activity, gets a whitespace-stripped copy of the typed text, and is passed to
 * requestReceiverInfo. A null account clears contactSelected and refocuses the account field on
 * the UI thread.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ActivityNewContactPickerCallback implements ContactPickerCallback {
    final PayeeActivityNew activity;
    final String inputText;

    ActivityNewContactPickerCallback(PayeeActivityNew payeeActivityNew, String str) {
        this.activity = payeeActivityNew;
        this.inputText = str;
    }

    public final void onAccountReturned(ContactAccount contactAccount) {
        if (contactAccount != null) {
            this.activity.contactAccount = contactAccount;
            PayeeActivityNew payeeActivityNew = this.activity;
            String str = this.inputText;
            Pattern pattern = PayeeActivityNew.spacePattern;
            // Writes through activity.contactAccount, which was set just above, so the stripped
            // text travels on the same object later handed to requestReceiverInfo.
            payeeActivityNew.contactAccount.rawInputString = pattern.matcher(str.trim()).replaceAll(Matcher.quoteReplacement(""));
            this.activity.requestReceiverInfo(contactAccount);
            return;
        }
        // With contactSelected false, a later receiver-info result will not call submitCollect.
        this.activity.contactSelected = false;
        this.activity.runOnUiThread(new ActivityNewFocusInputRunnable(this));
    }
}
