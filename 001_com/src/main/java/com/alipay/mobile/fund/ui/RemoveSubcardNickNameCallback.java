/*
 * Receives a resolved nickname from DisplayNameUtil and writes it straight into the removal
 * screen's descView, replacing any text already there.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.DisplayNameUtil;

final class RemoveSubcardNickNameCallback implements DisplayNameUtil.NickNameCallback {
    final FamilyFundRemoveSubcardActivity activity;

    RemoveSubcardNickNameCallback(FamilyFundRemoveSubcardActivity familyFundRemoveSubcardActivity) {
        this.activity = familyFundRemoveSubcardActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onNickName(String nickName) {
        // The nickname is set exactly as given, with no null or blank check here.
        this.activity.descView.setText(nickName);
    }
}
