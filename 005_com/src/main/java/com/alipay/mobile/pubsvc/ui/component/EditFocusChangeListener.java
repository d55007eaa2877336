/*
 * Links the edit field's focus to the keyboard and a separator line. Gaining focus asks
 * ChatInputer to show the keyboard and gives the separator the focus colour. Losing focus only
 * restores the normal colour and leaves the keyboard as it is.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.publicsvc.common.R;

class EditFocusChangeListener implements View.OnFocusChangeListener {
    private final APEditText editText;
    private final APView separator;
    final ChatInputer chatInputer;

    EditFocusChangeListener(ChatInputer arg1, APEditText arg2, APView sep) {
        chatInputer = arg1;
        editText = arg2;
        separator = sep;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            chatInputer.showInputMethod(editText);
        }
        if (hasFocus) {
            separator.setBackgroundColor(chatInputer.getResources().getColor(R.color.chat_msg_edit_focus));
        } else {
            separator.setBackgroundColor(chatInputer.getResources().getColor(R.color.chat_msg_edit_normal));
        }
    }
}
