/*
 * Handles taps in the emotion panel for the comment input. Mode 1 inserts the emotion text at the
 * cursor, and mode 2 with the text "del" deletes. Any other mode or text does nothing.
 */
package com.alipay.mobile.group.view.activity;

import android.text.Editable;

import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.socialcommonsdk.api.util.TLBaseSpanUtil;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

final class EmotionInsertListener implements EmotionsLayout.OnClickEmotionListener {
    final GroupFeedDetailActivity activity;

    EmotionInsertListener(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(EmotionModelVO emotionModel, String emotionText, int insertMode, int lastSpanStart, int lastSpanEnd) {
        int selectionStart = this.activity.commentEdit.getSelectionStart();
        int selectionEnd = this.activity.commentEdit.getSelectionEnd();
        switch (insertMode) {
            case 1:
                // Inserting at selectionStart keeps a selected range rather than replacing it.
                // With "abcdef" and 2..4 selected, inserting "X" gives "abXcdef".
                this.activity.commentEdit.getText().insert(selectionStart, emotionText);
                return;
            case 2:
                if (emotionText.equalsIgnoreCase("del")) {
                    Editable et = this.activity.commentEdit.getText();
                    // Nothing is deleted when the text is empty or the cursor sits at offset 0.
                    if (et != null && et.length() > 0 && selectionEnd > 0) {
                        if (selectionStart != selectionEnd) {
                            // A selected range is removed as a whole. With "abcdef" and 1..3
                            // selected, the result is "adef".
                            et.delete(selectionStart, selectionEnd);
                            return;
                        } else {
                            // With a bare cursor, the cursor offset is passed to
                            // TLBaseSpanUtil.deleteElement, which decides what to remove.
                            TLBaseSpanUtil.deleteElement(et, selectionEnd);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
