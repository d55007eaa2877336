/*
 * Applies taps from the emotion panel to mRepayEdit: type 1 inserts the emotion's name at the
 * selection start, and type 2 named "del" deletes. Any other type, or a type 2 with another name,
 * changes nothing.
 */
package com.alipay.mobile.emotion.activity;

import android.text.Editable;

import com.alipay.mobile.emotion.util.TLBaseSpanUtil;
import com.alipay.mobile.emotion.view.EmotionsLayout.OnClickEmotionListener;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

/** 点击表情的回调 */
class EmotionClickHandler implements OnClickEmotionListener {
    final EmotionInputActivity activity;

    EmotionClickHandler(EmotionInputActivity emotionInputActivity) {
        activity = emotionInputActivity;
    }
    @Override
    public void onClick(EmotionModelVO emotionModel, String name, int type, int currentIndex, int emotionPageSize) {
        int selectionStart = activity.mRepayEdit.getSelectionStart();
        int selectionEnd = activity.mRepayEdit.getSelectionEnd();

        switch (type) {
        case 1:
            Editable et = activity.mRepayEdit.getText();
            // Insertion happens at the selection start, and a selected range is kept rather than
            // replaced.
            et.insert(selectionStart, name);
            break;
        case 2:
            if (name.equalsIgnoreCase("del")) {
                Editable editable = activity.mRepayEdit.getText();
                // An empty box or a caret at position 0 leaves nothing to delete.
                if (editable.length() <= 0 || selectionEnd <= 0) {
                    break;
                }
                // 有:区域选择的时候,使用此方式删除
                if (selectionStart != selectionEnd) {
                    editable.delete(selectionStart, selectionEnd);
                } else {
                    // With no selection, TLBaseSpanUtil removes the element that ends at the
                    // caret.
                    TLBaseSpanUtil.deleteElement(editable, selectionEnd);
                }
            }
            break;
        default:
            break;
        }
    }
}
