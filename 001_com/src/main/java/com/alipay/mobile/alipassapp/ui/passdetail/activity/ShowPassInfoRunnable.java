/*
 * Delivers a captured pass-info result to the activity's finishQueryPassInfo step when run, so the
 * result can be handed over as a posted task.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class ShowPassInfoRunnable implements Runnable {
    final TelviLixActivity_ activity;
    final PassInfoResult passInfo;

    ShowPassInfoRunnable(TelviLixActivity_ telviLixActivity_, PassInfoResult passInfoResult) {
        this.activity = telviLixActivity_;
        this.passInfo = passInfoResult;
    }

    @Override
    public final void run() {
        // A finishing activity is skipped and the result dropped.
        if (!this.activity.isFinishing()) {
            TelviLixActivity_.callSuperFinishQueryPassInfo(this.activity, this.passInfo);
        }
    }
}
