/*
 * Save-button handler for PubSetRemarkNameActivity that checks the entered remark name's length
 * before saving.
 */
package com.alipay.mobile.pubsvc.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class RemarkNameClickListener implements View.OnClickListener {
    final PubSetRemarkNameActivity activity;

    RemarkNameClickListener(PubSetRemarkNameActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String remarkName = this.activity.remarkInput.getInputedText();
        // Empty names and names with an emoji-aware length of at most 10 are saved behind a
        // loading dialog; a length of 11 instead shows a warning whose confirm button only
        // dismisses it.
        if (TextUtils.isEmpty(remarkName) || EmojiUtil.getEmojiLength(this.activity, remarkName) <= 10) {
            this.activity.showProgressDialog(this.activity.getString(StringIds.loading_dot));
            this.activity.saveRemarkName();
            return;
        }
        this.activity.alert("", this.activity.getString(StringIds.pub_remark_name_warn), this.activity.getString(StringIds.pub_confirm), new DismissDialogListener3(this), null, null);
    }
}
