/*
 * Handles the ask-for-clue button of a SimpleProfileDlg. After logging the click, it sends the
 * ask_clue_hint text to the profile's user, then closes the dialog. When accountInfo reports a
 * friend, it opens the friend chat through jumpToFriendChat; otherwise it uses sendMsg.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.framework.AlipayApplication;

final class AskClueClickListener implements View.OnClickListener {
    final SimpleProfileDlg dialog;

    AskClueClickListener(SimpleProfileDlg dialog) {
        this.dialog = dialog;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        SpmHelper.behaviorClick(this.dialog.ctx, "a78.b326.c820.d1354", null, null);
        if (this.dialog.accountInfo.isMyFriend()) {
            // The app id of whichever micro application is currently on top is passed along with
            // the user ids and hint text.
            ChatJumper.jumpToFriendChat(this.dialog.userId, this.dialog.loginId, this.dialog.getContext().getString(R.string.ask_clue_hint), AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
        } else {
            ChatJumper.sendMsg(this.dialog.userId, this.dialog.loginId, this.dialog.getContext().getString(R.string.ask_clue_hint), AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
        }
        // The dialog is dismissed after either branch.
        this.dialog.dismiss();
    }
}
