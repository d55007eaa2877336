/*
 * Runs on a background thread and decides whether a profile can open for an account that arrived
 * without a login id. It reads the account by userId from the locally cached account store. It
 * calls ProfileApp.openProfile with the unchanged bundle only when that record has a non-empty
 * login id; otherwise it logs a warning and nothing opens.
 */
package com.alipay.android.phone.wallet.profileapp.app;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;

final class CheckAccountTask implements Runnable {
    private final ProfileApp app;

    final ContactAccount account;

    private final Bundle bundle;

    CheckAccountTask(ProfileApp app, ContactAccount ca, Bundle params) {
        this.app = app;
        this.account = ca;
        this.bundle = params;
    }

    @Override
    public void run() {
        // 本地查询该帐号，能查到loginId时才进入profile页
        ContactAccount temp = (UserIndependentCache
                .getCacheObj(AliAccountDaoOp.class)).getAccountById(account.userId);
        if (temp != null && !TextUtils.isEmpty(temp.getLoginId())) {
            app.openProfile(bundle);
        } else {
            SocialLogger.warn("pfap_", "没有传入loginId，且本地也无法查到，不能进入profile页");
        }
    }
}
