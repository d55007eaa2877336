/*
 * Handles taps on the emotion panel that TPPublishmentFragment builds, and edits the fragment's
 * editText directly. Type 1 inserts the combo text at the selection start without replacing a
 * selected range. Type 2 with combo "del" deletes the selection, or hands the caret position to
 * TLBaseSpanUtil.deleteSpanOrChar.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.Editable;

import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.socialtimelinesdk.utils.TLBaseSpanUtil;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

public class TPPublishmentFragment$OnEmotionClick implements EmotionsLayout.OnClickEmotionListener {
    final TPPublishmentFragment fragment;

    public TPPublishmentFragment$OnEmotionClick(TPPublishmentFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(EmotionModelVO emotionModelVO, String combo, int emotionType, int emotionIndex, int emotionRow) {
        int selStart = fragment.editText.getSelectionStart();
        int selEnd = fragment.editText.getSelectionEnd();
        Editable editable;
        // Any other emotionType, and type 2 with any other combo, leaves the text unchanged.
        switch (emotionType) {
        case 1:
            fragment.editText.getText().insert(selStart, combo);
            return;
        case 2:
            if (combo.equalsIgnoreCase("del")) {
                editable = fragment.editText.getText();
                // An empty text or a caret at position 0 has nothing to delete.
                if (editable.length() > 0 && selEnd > 0) {
                    if (selStart != selEnd) {
                        editable.delete(selStart, selEnd);
                        return;
                    } else {
                        TLBaseSpanUtil.deleteSpanOrChar(editable, selEnd);
                        return;
                    }
                }
                return;
            }
            return;
        }
    }
}
