/*
 * Check-change listener for the anonymous option that swaps anonymousIcon between the checked and
 * unchecked icon-font glyphs and their colours.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.widget.CompoundButton;

import com.alipay.mobile.antui.R;

class SubmitCommentActivity$12 implements CompoundButton.OnCheckedChangeListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$12(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean arg2) {
        // Checked shows the checked glyph in orange (ARGB 0xFFFF5900, fully opaque); unchecked
        // shows the unchecked glyph in grey (0xFF979797).
        if (arg2) {
            this.activity.anonymousIcon.setIconfontUnicode(this.activity.getResources()
                    .getString(R.string.iconfont_checked));
            this.activity.anonymousIcon.setIconfontColor(0xFFFF5900);
        } else {
            this.activity.anonymousIcon.setIconfontUnicode(this.activity.getResources()
                    .getString(R.string.iconfont_unchecked));
            this.activity.anonymousIcon.setIconfontColor(0xFF979797);
        }
    }
}
