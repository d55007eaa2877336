/*
 * Looks up the accounts recorded for this account's phone number through the
 * CombinedMobileRecordDaoOp object from UserIndependentCache. If any are found, they go to the
 * fragment's showSelectItemPopup so the user can choose one.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;

import java.util.List;

final class SingleCombinedPhonePopupRunnable implements Runnable {
    final ContactAccount account;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedPhonePopupRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment, ContactAccount contactAccount) {
        this.fragment = singleCombinedSelectFragment;
        this.account = contactAccount;
    }

    public final void run() {
        List queryAccountByPhoneNumber = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class).queryAccountByPhoneNumber(this.account.phoneNo);
        // A null or empty result shows no popup, so a number with no records leaves the screen
        // unchanged.
        if (queryAccountByPhoneNumber != null && !queryAccountByPhoneNumber.isEmpty()) {
            this.fragment.showSelectItemPopup(queryAccountByPhoneNumber);
        }
    }
}
