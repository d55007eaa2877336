/*
 * Process-wide singleton for auto transfer-out on the client side. It opens
 * FundAutoTransferOutListActivity_ through the inherited MicroApplicationContext and turns an
 * update result into either an alert or standard error handling. On success it first posts
 * fundMainDataChanged. The alert's confirm button then goes to an AutoTransferOutDialogListener.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.FundAutoTransferOutListActivity_;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

public final class FundAutoTransferOutClientManager extends FundBaseManager {
    private static FundAutoTransferOutClientManager instance;

    private FundAutoTransferOutClientManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls share one
     * object.
     */
    public static FundAutoTransferOutClientManager getInstance() {
        FundAutoTransferOutClientManager fundAutoTransferOutClientManager;
        synchronized (FundAutoTransferOutClientManager.class) {
            if (instance == null) {
                instance = new FundAutoTransferOutClientManager();
            }
            fundAutoTransferOutClientManager = instance;
        }
        return fundAutoTransferOutClientManager;
    }

    /**
     * Clears the instance without taking the lock. The next getInstance builds a new object, while
     * earlier callers keep the old one.
     */
    public static void resetInstance() {
        instance = null;
    }

    public final void openAutoTransferOut(MicroApplication microApplication) {
        openAutoTransferOutList(microApplication, null);
    }

    public final void openAutoTransferOutList(MicroApplication microApplication, Bundle bundle) {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferOutListActivity_.class);
        // 603979776 is 0x24000000, which is FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP.
        // An existing list activity is reused and the activities above it are cleared, instead of
        // a second copy being stacked.
        intent.addFlags(603979776);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.appContext.startActivity(microApplication, intent);
    }

    public final void showUpdateResult(MicroApplication microApplication, FundAutoTransferOutUpdateResult fundAutoTransferOutUpdateResult, Activity activity) {
        if (fundAutoTransferOutUpdateResult.success) {
            // Listeners are notified before the alert appears, so they refresh even if the alert
            // is never confirmed.
            notifyMainDataChanged();
            this.appContext.Alert(null, fundAutoTransferOutUpdateResult.resultView, ResourcesUtil.getString(R.string.ensure), new AutoTransferOutDialogListener(this, microApplication, activity), null, null);
        } else {
            // On failure no event is posted and no alert is shown; handleCommonResult alone
            // surfaces the error.
            FundCommonUtil.handleCommonResult(fundAutoTransferOutUpdateResult, microApplication);
        }
    }
}
