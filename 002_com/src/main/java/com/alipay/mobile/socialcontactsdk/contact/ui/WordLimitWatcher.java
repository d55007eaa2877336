/*
 * Text watcher that keeps the message box of a FriendVerifyTextRunnable's activity to at most 80
 * words, as counted by StringUtil.getWordCount. Text over the limit is trimmed and written back.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;

final class WordLimitWatcher
implements TextWatcher {
    WordLimitWatcher(FriendVerifyTextRunnable friendVerifyTextRunnable) {
        this.parent = friendVerifyTextRunnable;
    }

    final FriendVerifyTextRunnable parent;
    @Override
    public final void afterTextChanged(Editable editable) {
        // Writing the trimmed text back fires this method again. The count is then 80 or less, so
        // this branch is skipped and the second call ends there.
        if (StringUtil.getWordCount(editable.toString()) > 80) {
            StringBuilder stringBuilder;
            // drop trailing code points until the text fits the word limit
            for (stringBuilder = new StringBuilder(editable); StringUtil.getWordCount(stringBuilder.toString()) > 80; stringBuilder.delete(stringBuilder.offsetByCodePoints(stringBuilder.length(), -1), stringBuilder.length())) {
            }
            this.parent.activity.messageInputBox.getEtContent().setText((CharSequence)stringBuilder.toString());
            // The cursor is placed after the last character kept, at the end of the trimmed text.
            this.parent.activity.messageInputBox.getEtContent().setSelection(stringBuilder.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

}
