/*
 * Looks up local phone-book records that match a phone number and gives the add-friend search page
 * a list of contact accounts to choose from. Accounts the page has already cached are reused.
 */
package com.alipay.mobile.contactsapp.Fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.ArrayList;
import java.util.List;

class PhoneNumberQueryRunnable implements Runnable {
    private final AddFriendSearchPage page;
    final MobileRecordAccount rawCallable;

    PhoneNumberQueryRunnable(AddFriendSearchPage page, MobileRecordAccount rawCallable) {
        this.page = page;
        this.rawCallable = rawCallable;
    }

    @Override
    public void run() {
        List<MobileRecordAccount> accounts = page.recordDaoOp.queryAccountByPhoneNumber(rawCallable.phoneNo);
        // When no record matches, showSelectItem is not called at all.
        if (!accounts.isEmpty()) {
            List<ContactAccount> result = new ArrayList<ContactAccount>(accounts.size());
            for (MobileRecordAccount mobileRecordAccount : accounts) {
                // A cached account keyed by mobileId is reused, but its active flag is refreshed
                // from the record; otherwise a new account is built from the record. For example,
                // records A (cached) and B (not cached) give [cached A with its current active
                // flag, new B], in record order.
                if (page.params.containsKey(mobileRecordAccount.mobileId)) {
                    ContactAccount cachedAccount = (ContactAccount) page.params.get(mobileRecordAccount.mobileId);
                    cachedAccount.active = mobileRecordAccount.showAsActive;
                    result.add(cachedAccount);
                } else {
                    ContactAccount contactAccount = new ContactAccount();
                    contactAccount.initByMobile(mobileRecordAccount);
                    result.add(contactAccount);
                }
            }
            page.showSelectItem(result);
        }
    }
}
