/*
 * Turns the result code of the add-friend request started by AddFriendTask into a message for the
 * dialog's onAddFriendEnd. Code 3 appends the bundle's errorMessage to the profile_add_fail
 * string, code 4 uses profile_add_already and code 5 uses profile_add_success. Any other code
 * produces no message. The dialog is reached back through the task and its click listener, the
 * same chain that created this callback.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;

final class AddFriendResultCallBack implements AddFriendVerifyCallBack {
    final AddFriendTask task;

    AddFriendResultCallBack(AddFriendTask task) {
        this.task = task;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void addFriendButtonCallBack(String phoneNumber, int result, Bundle resultData) {
        // ctx is needed to load each message string, so when it is null the whole result is
        // dropped without any message.
        if (this.task.clickListener.dialog.ctx != null) {
            switch (result) {
                case 3:
                    if (resultData != null) {
                        try {
                            String reason = resultData.getString("errorMessage");
                            this.task.clickListener.dialog.onAddFriendEnd(this.task.clickListener.dialog.ctx.getString(R.string.profile_add_fail) + reason);
                            return;
                        } catch (Throwable e) {
                            LogCatLog.e("SimpleProfileDlg", "addFriendButtonCallBack error:" + e.getMessage());
                            return;
                        }
                    } else {
                        // With no result bundle, code 3 ends here without calling onAddFriendEnd,
                        // so the user sees no failure message.
                        return;
                    }
                case 4:
                    try {
                        this.task.clickListener.dialog.onAddFriendEnd(this.task.clickListener.dialog.ctx.getString(R.string.profile_add_already));
                        return;
                    } catch (Throwable e) {
                        LogCatLog.e("SimpleProfileDlg", "addFriendButtonCallBack error:" + e.getMessage());
                        return;
                    }
                case 5:
                    try {
                        this.task.clickListener.dialog.onAddFriendEnd(this.task.clickListener.dialog.ctx.getString(R.string.profile_add_success));
                        return;
                    } catch (Throwable e) {
                        LogCatLog.e("SimpleProfileDlg", "addFriendButtonCallBack error:" + e.getMessage());
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
