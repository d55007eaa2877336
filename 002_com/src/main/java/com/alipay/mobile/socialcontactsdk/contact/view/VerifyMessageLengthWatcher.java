/*
 * Keeps the verification message within 40, as counted by StringUtil.getWordCount, by trimming the
 * end of the text after each edit.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;

public final class VerifyMessageLengthWatcher implements TextWatcher {


    final APEditText editText;
    final AddFriendVerifyDialog dialog;

    public VerifyMessageLengthWatcher(AddFriendVerifyDialog afvd, APEditText apedittext1) {
        dialog = afvd;
        editText = apedittext1;
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void afterTextChanged(Editable editable) {
        // Example: text counting 42 loses characters from the end one at a time until the count is
        // 40 or less; the field is then replaced and the cursor moved to the end.
        int i = 40;
        if (StringUtil.getWordCount(editable.toString()) > i) {
            StringBuilder stringbuilder = new StringBuilder(editable);
            while (StringUtil.getWordCount(stringbuilder.toString()) > i) {
                stringbuilder.delete(stringbuilder.length() - 1, stringbuilder.length());
            }
            // setText fires this watcher again, but the trimmed text is already within the limit,
            // so that second pass changes nothing.
            editText.setText(stringbuilder.toString());
            editText.setSelection(stringbuilder.length());
        }
    }

}
