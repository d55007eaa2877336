/*
 * Looks up the accounts bound to one phone-book record's phone number. When at least one is found,
 * it hands them with the given title to the fragment to show as choices; an empty result shows
 * nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.List;

final class PhoneBookAccountQueryRunnable implements Runnable {
    final MobileRecordAccount account;
    final String title;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookAccountQueryRunnable(PhoneBookSingleFragment phoneBookSingleFragment, MobileRecordAccount mobileRecordAccount, String title) {
        this.outerFragment = phoneBookSingleFragment;
        this.account = mobileRecordAccount;
        this.title = title;
    }

    public final void run() {
        List accList = this.outerFragment.getRecordDaoOp().queryAccountByPhoneNumber(this.account.phoneNo);
        if (!accList.isEmpty()) {
            this.outerFragment.showSelectItem(this.title, accList);
        }
    }
}
