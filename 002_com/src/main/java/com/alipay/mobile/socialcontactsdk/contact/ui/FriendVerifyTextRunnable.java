/*
 * Runnable that fills the activity's message box with verifyMessage, places the selection or
 * cursor, and then attaches a WordLimitWatcher to cap what the user types.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import com.alipay.mobile.socialcontactsdk.R;

final class FriendVerifyTextRunnable
implements Runnable {
    final FriendVerifyActivity activity;

    FriendVerifyTextRunnable(FriendVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.messageInputBox.setText(this.activity.verifyMessage);
        if (!TextUtils.isEmpty((CharSequence)this.activity.verifyMessage)) {
            Editable editable = this.activity.messageInputBox.getEtContent().getText();
            // With no group id, the selection runs from the length of the i_am string to the end
            // of the text, which highlights what follows that prefix. With a group id, the cursor
            // goes to the end.
            if (TextUtils.isEmpty((CharSequence)this.activity.groupId)) {
                if (editable != null) {
                    Selection.setSelection(editable, this.activity.getString(R.string.i_am).length(), editable.toString().length());
                }
            } else {
                this.activity.messageInputBox.getEtContent().setSelection(editable.length());
            }
        }
        // The watcher is added after setText, so the first message is written without passing
        // through it.
        this.activity.messageInputBox.getEtContent().addTextChangedListener(new WordLimitWatcher(this));
    }
}
