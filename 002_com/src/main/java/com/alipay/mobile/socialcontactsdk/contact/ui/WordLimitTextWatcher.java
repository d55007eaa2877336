/*
 * Text watcher that caps the add-friend edit text at 40 words, as counted by
 * StringUtil.getWordCount.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.socialcommonsdk.api.util.StringUtil;

final class WordLimitTextWatcher implements TextWatcher {
	
	private static final int LIMIT = 40;
    final AddFriendDialogActivity parent;
    final APEditText et;
    
    WordLimitTextWatcher(AddFriendDialogActivity addFriendDialogActivity, APEditText editText) {
        this.parent = addFriendDialogActivity;
        this.et = editText;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void afterTextChanged(Editable s) {
        if (StringUtil.getWordCount(s.toString()) > LIMIT) {
            // Trims one character at a time from the end until the count fits. For example, a text
            // counting 42 loses trailing characters until it counts 40 or fewer.
            StringBuilder sb = new StringBuilder(s);
            while(StringUtil.getWordCount(sb.toString()) > LIMIT){
                sb.delete(sb.length()-1, sb.length());
            }
            // setText fires this watcher again, but the text now fits, so that pass changes
            // nothing. The cursor is then moved to the end.
            et.setText(sb.toString());
            et.setSelection(sb.length());
        }
    }
}
