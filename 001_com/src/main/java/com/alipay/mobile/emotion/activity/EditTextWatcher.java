/*
 * Keeps the send button in step with the text and turns typed emotion codes into spans as the text
 * changes.
 */
package com.alipay.mobile.emotion.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;

import com.alipay.mobile.emotion.util.TLBaseSpanUtil;

class EditTextWatcher implements TextWatcher {
    private final EmotionInputActivity activity;

    EditTextWatcher(EmotionInputActivity emotionInputActivity) {
        activity = emotionInputActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String trim = activity.mRepayEdit.getText().toString().trim();
        // Whitespace-only input such as "   " trims to empty, so the button stays disabled.
        if (trim.length() == 0) {
            activity.mSendBtn.setEnabled(false);
        } else {
            activity.mSendBtn.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 在输入时解析表情符号
        TLBaseSpanUtil.parseEmotionEdit(activity, (Spannable) s, start, count, activity.mRepayEdit.getEmojiSize());
    }
}
