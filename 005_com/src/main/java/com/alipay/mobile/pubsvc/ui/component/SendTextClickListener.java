/*
 * Sends the typed text through ChatInputerCallback after converting its emoji to tag form with
 * EmojiUtil.utf2ubb. Converted text of at most 300 characters goes in one call. Longer text is cut
 * at the position findEmojiCutPos returns: the first part is sent and the rest is converted back
 * and left in the field.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.commonui.widget.APEditText;

class SendTextClickListener implements View.OnClickListener {
    private final Context context;
    private final APEditText editText;
    final ChatInputer chatInputer;

    SendTextClickListener(ChatInputer arg1, APEditText et, Context context2) {
        chatInputer = arg1;
        editText = et;
        context = context2;
    }

    public void onClick(View v) {
        if (chatInputer.chatInputerCallback != null) {
            String msg = editText.getText().toString();
            msg = EmojiUtil.utf2ubb(context, msg);
            // Empty converted text sends nothing; whitespace-only text is not filtered here.
            if (!TextUtils.isEmpty(msg)) {
                if (msg.length() <= 300) {
                    chatInputer.chatInputerCallback.onSendTextClick(msg);
                } else {
                    // Example: 450 converted characters with no closing tag from index 293 on: 300
                    // characters are sent and 150 stay in the field.
                    int cutPos = ChatInputer.findEmojiCutPos(msg, 300);
                    String sendTxt = msg.substring(0, cutPos);
                    String remainTxt = msg.substring(cutPos);
                    chatInputer.chatInputerCallback.onSendTextClick(sendTxt);
                    // Setting the remainder fires SendButtonTextWatcher, which updates the buttons
                    // for the text left.
                    editText.setText(EmojiUtil.ubb2utf(remainTxt));
                }
            }
        }
    }
}
