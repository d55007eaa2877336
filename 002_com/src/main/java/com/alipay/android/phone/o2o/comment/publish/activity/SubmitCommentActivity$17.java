/*
 * Tag-chip click handler that inserts the chip's text as a #tag# marker at the editor cursor and
 * records it. The text arrives through setData, which returns the listener so creation and wiring
 * fit in one expression; pos identifies the chip in the click log. Each inserted tag is appended
 * to addedTags, which the text watcher in SubmitCommentActivity$2 uses to delete a whole marker on
 * backspace.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.text.Editable;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class SubmitCommentActivity$17 implements View.OnClickListener {
    private String tagText;
    final SubmitCommentActivity activity;
    final int pos;

    SubmitCommentActivity$17(SubmitCommentActivity arg1, int arg2) {
        this.activity = arg1;
        this.pos = arg2;
    }

    public View.OnClickListener setData(String data) {
        this.tagText = data;
        return this;
    }

    public void onClick(View view) {
        int curPos = this.activity.contentEdit.getSelectionStart();
        Editable edi = this.activity.contentEdit.getText();
        String content = String.valueOf(edi);
        // With the cursor past the start, the marker gets a leading newline unless the whole text
        // already ends in one. For example, "nice" with the cursor at 4 becomes "nice\n#tag#". At
        // position 0 no newline is added.
        if (curPos > 0) {
            if (content.endsWith("\n")) {
                edi.insert(curPos, "#" + this.tagText + "#");
            } else {
                edi.insert(curPos, "\n" + "#" + this.tagText + "#");
            }
        } else {
            edi.insert(curPos, "#" + this.tagText + "#");
        }
        // Inserting a tag hides a visible keyboard tip and sets tipShownOnce.
        if (this.activity.keyboardTipText.getVisibility() == View.VISIBLE) {
            this.activity.keyboardTipText.setVisibility(View.GONE);
            this.activity.tipShownOnce = true;
        }

        SpmMonitorWrap.behaviorClick(view.getContext(), "a13.b45.c11473.d21071_" + pos, this.activity.statParams);
        activity.addedTags.add(tagText);
    }
}
