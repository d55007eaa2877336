/*
 * Keeps the send and more-type buttons mutually exclusive as the text changes, after first passing
 * the edited text to the host callback if one is set. Text that trims to empty shows the more-type
 * button instead of the send button.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SendButtonTextWatcher implements TextWatcher {
    private final ImageView moreButton;
    private final TextView sendButton;
    final ChatInputer chatInputer;

    SendButtonTextWatcher(ChatInputer arg1, TextView send, ImageView more) {
        chatInputer = arg1;
        sendButton = send;
        moreButton = more;
    }

    public void afterTextChanged(Editable s) {
        if (chatInputer.chatInputerCallback != null) {
            chatInputer.chatInputerCallback.afterTextChanged(s);
        }

        if (s != null && (!s.toString().trim().equals(""))) {
            sendButton.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps both buttons' space reserved, so the bar does not
            // shift when they swap.
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            sendButton.setVisibility(View.INVISIBLE);
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence s, int i, int j, int k) {

    }

    public void onTextChanged(CharSequence s, int i, int j, int k) {
    }
}
