/*
 * Process-wide singleton for auto transfer-in on the client side. It opens
 * FundAutoTransferInListActivity_ through the inherited MicroApplicationContext and turns an
 * update result into either an alert or standard error handling. On success it first posts
 * fundMainDataChanged. The alert's confirm button then goes to an AutoTransferInDialogListener.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.FundAutoTransferInListActivity_;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

public final class FundAutoTransferInClientManager extends FundBaseManager {
    private static FundAutoTransferInClientManager instance;

    private FundAutoTransferInClientManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static FundAutoTransferInClientManager getInstance() {
        FundAutoTransferInClientManager fundAutoTransferInClientManager;
        synchronized (FundAutoTransferInClientManager.class) {
            if (instance == null) {
                instance = new FundAutoTransferInClientManager();
            }
            fundAutoTransferInClientManager = instance;
        }
        return fundAutoTransferInClientManager;
    }

    /**
     * Clears the instance without taking the lock. The next getInstance builds a new object, while
     * earlier callers keep the old one.
     */
    public static void resetInstance() {
        instance = null;
    }

    public final void openAutoTransferIn(MicroApplication microApplication) {
        openAutoTransferInList(microApplication, null);
    }

    public final void openAutoTransferInList(MicroApplication microApplication, Bundle bundle) {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferInListActivity_.class);
        // 603979776 is 0x24000000, which is FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP.
        // An existing list activity is reused and the activities above it are cleared, instead of
        // a second copy being stacked.
        intent.addFlags(603979776);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.appContext.startActivity(microApplication, intent);
    }

    public final void showUpdateResult(MicroApplication microApplication, FundAutoTransferInUpdateResult fundAutoTransferInUpdateResult, Activity activity) {
        if (fundAutoTransferInUpdateResult.success) {
            // Listeners are notified before the alert appears, so they refresh even if the alert
            // is never confirmed.
            notifyMainDataChanged();
            this.appContext.Alert(null, fundAutoTransferInUpdateResult.resultView, ResourcesUtil.getString(R.string.ensure), new AutoTransferInDialogListener(this, microApplication, activity), null, null);
        } else {
            // On failure no event is posted and no alert is shown; handleCommonResult alone
            // surfaces the error.
            FundCommonUtil.handleCommonResult(fundAutoTransferInUpdateResult, microApplication);
        }
    }
}
