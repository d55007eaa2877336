/*
 * Decides how the remark-name screen is left. If the description, phones or remark name changed,
 * it hides the keyboard and saves; otherwise it finishes at once.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class SetRemarkNameExitConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameExitConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void accept(Object obj) {
        if (this.activity.isDescriptionChanged() || this.activity.isPhonesChanged() || this.activity.isRemarkNameChanged()) {
            KeyBoardUtil.hideKeyBoard(this.activity, this.activity.remarkNameEdit);
            // The return stops finish from running here, so saveChanges decides what happens next.
            this.activity.saveChanges();
            return;
        }
        // Reached only when nothing changed, so no save is attempted.
        this.activity.finish();
    }
}
