/*
 * Positive-button handler that finishes the settings activity. The only constructor sets
 * shouldFinish to true, so every click finishes it.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FinishOnConfirmListener implements APNoticePopDialog.OnClickPositiveListener {

    final boolean                 shouldFinish;
    final FunctionSettingActivity activity;

    FinishOnConfirmListener(FunctionSettingActivity fsa) {
        activity = fsa;
        shouldFinish = true;
    }

    @Override
    public final void onClick() {
        if (shouldFinish)
            activity.finish();
    }
}
