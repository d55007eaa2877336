/*
 * Handles taps in the share page's emotion panel by editing the text box of the ShareFeedActivity
 * passed in. Type 1 inserts the tapped name at the selection start. Type 2 acts only when the name
 * is "del" (any letter case) and deletes text.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.Editable;

import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.socialtimelinesdk.utils.TLBaseSpanUtil;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

/**
 * 按下非键盘按钮
 *
 */
public class ShareFeedActivity$OnEmotionClick implements EmotionsLayout.OnClickEmotionListener {

	final ShareFeedActivity activity;

	public ShareFeedActivity$OnEmotionClick(ShareFeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(EmotionModelVO emotion, String name, int type, int row, int camera) {
        int start = activity.userInput.getSelectionStart();
        int end = activity.userInput.getSelectionEnd();
        switch (type) {
            case 1: {
                Editable editable = activity.userInput.getText();
                editable.insert(start, name);
                break;
            }
            case 2: {
                if (name.equalsIgnoreCase("del")) {
                    Editable s = activity.userInput.getText();
                    // Nothing is deleted when the text is empty or the caret sits at position 0.
                    if (s.length() <= 0 || end <= 0) {
                        return;
                    }

                    // A range selection is removed as a whole. For example, selection 3..7 deletes
                    // four characters.
                    if (start != end) {
                        s.delete(start, end);
                        return;
                    }

                    // With a bare caret, TLBaseSpanUtil removes whatever ends at the caret,
                    // whether a span or a character.
                    TLBaseSpanUtil.deleteSpanOrChar(s, end);
                }
                break;
            }
        }
    }

}
