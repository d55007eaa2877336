/*
 * Restyles text as it is typed so that emotion codes in the share input show as spans sized to the
 * input's emoji size. Only onTextChanged does any work.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.alipay.mobile.socialtimelinesdk.utils.TLBaseSpanUtil;

final class EmojiTextWatcher implements TextWatcher {
    final ShareFeedActivity activity;

    EmojiTextWatcher(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the changed range, from start for count characters, is re-spanned. The cast
        // requires the watched text to be Spannable, as an EditText's editable is.
        TLBaseSpanUtil.applyEmotionSpans((Spannable) s, start, count, this.activity.userInput.getEmojiSize());
    }
}
