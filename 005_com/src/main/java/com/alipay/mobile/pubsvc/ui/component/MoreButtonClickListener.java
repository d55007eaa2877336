/*
 * Handles presses of the more-type button. A press on blank input marks ChatInputer as clicked,
 * calls the listener if one is set, and writes a behaviour log carrying the public id.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.publicsvc.common.proguard.logagent.LogAgent2;
import com.alipay.mobile.publicsvc.common.proguard.logagent.LogEntry;

class MoreButtonClickListener implements View.OnClickListener {
    private final APEditText editText;
    final ChatInputer chatInputer;

    MoreButtonClickListener(ChatInputer arg1, APEditText et) {
        chatInputer = arg1;
        editText = et;
    }

    /**
     * Acts only on blank or whitespace input, when SendButtonTextWatcher shows this button.
     */
    public void onClick(View v) {
        if (editText.getText().toString().trim().equals("")) {
            chatInputer.isClicked = true;
            if (chatInputer.mListener != null) {
                chatInputer.mListener.onClick(v);
            }
            // 打点
            String ubTag = "extMenuBtn";
            // The log is written whether or not a listener is set.
            LogEntry logEntry = new LogEntry("UC-FFC-0916-03", "clicked", "20000042", "", "", ubTag, "");
            // The tag doubles as the seed, so both fields carry the same value.
            logEntry.seed = ubTag;
            logEntry.extParam1 = chatInputer.publicId;
            LogAgent2.writeLog2(logEntry);
        }
    }
}
