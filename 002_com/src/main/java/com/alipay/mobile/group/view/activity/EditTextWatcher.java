/*
 * Watches the comment input. Each change is passed to TLBaseSpanUtil.parseEmotionEdit over the
 * changed range, using the edit's emoji size.
 */
package com.alipay.mobile.group.view.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.alipay.mobile.socialcommonsdk.api.util.TLBaseSpanUtil;

final class EditTextWatcher implements TextWatcher {
    final GroupFeedDetailActivity activity;

    EditTextWatcher(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cast assumes the text handed to the watcher is a Spannable.
        TLBaseSpanUtil.parseEmotionEdit(this.activity, (Spannable) s, start, count, this.activity.commentEdit.getEmojiSize());
    }

    public final void afterTextChanged(Editable s) {
        // The check reads commentEdit rather than s, and trims first. Whitespace-only input such
        // as "  " counts as empty and disables submit.
        if (this.activity.commentEdit.getText().toString().trim().length() == 0) {
            this.activity.submitButton.setEnabled(false);
        } else {
            this.activity.submitButton.setEnabled(true);
        }
    }
}
