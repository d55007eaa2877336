/*
 * Checks the feedback form when the submit button is clicked, shows a hint by toast if a field is
 * missing, and starts the submission only when both fields are filled.
 */
package com.alipay.mobile.nfc.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

class NFCFeedBackSubmitListener implements OnClickListener{
    final NFCFeedBackActivity activity;

    NFCFeedBackSubmitListener(NFCFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The category is checked first, so each tap shows at most one hint.
        if (!activity.mHasCardType) {
            activity.showChooseCardTypeHint("请选择卡类别");
        } else if (TextUtils.isEmpty(activity.mInputBox.getInputedText())) {
            activity.showChooseCardTypeHint("请填写发送单位名称");
        } else {
            activity.submitCardInfo();
        }
    }
}
