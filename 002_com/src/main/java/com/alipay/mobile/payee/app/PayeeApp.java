/*
 * Micro-application entry that turns launch parameters into an activity start. onCreate and
 * onRestart store the bundle in mParams, and onStart and onRestart call route. route reads
 * actionType: "scan" opens PayeeQRPayFormActivity with all the parameters forwarded, "shortcut"
 * only calls ShortCutHelper.addShortCut, and anything else, including a missing bundle, opens
 * PayeeQRActivity. Each path that opens an activity first starts a main-link recording phase.
 */
package com.alipay.mobile.payee.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.payee.ui.PayeeQRActivity;
import com.alipay.mobile.payee.ui.PayeeQRPayFormActivity;
import com.alipay.mobile.payee.util.ShortCutHelper;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

/**
 * The entry of Payee Application.
 */
public class PayeeApp extends ActivityApplication {

    Bundle mParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        mParams = params;
    }

    @Override
    protected void onStart() {
        route();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    /**
     * A restart may carry a new bundle, so it replaces mParams before routing again; a null bundle
     * routes to the QR screen.
     */
    @Override
    protected void onRestart(Bundle params) {
        mParams = params;
        route();
    }

    void route() {
        final Application context = getMicroApplicationContext().getApplicationContext();
        final Bundle params = mParams;
        Intent intent = null;
        if (params != null) {
            // Payee app may be started by scanner.
            if (StringUtils.equalsIgnoreCase(params.getString("actionType"), "scan")) {
                // The scan path returns before the default phase starts, so only LINK_PAYEE_PAY is
                // recorded for it.
                MainLinkRecorder.getInstance().startLinkRecordPhase(
                        "LINK_PAYEE_PAY", "PHASE_PAYEE_PAY_LAUNCH");
                intent = new Intent(context, PayeeQRPayFormActivity.class);
                intent.putExtras(params);
                getMicroApplicationContext().startActivity(this, intent);
                return;
            }
            // Add Payee app shortcut.
            if (StringUtils.equalsIgnoreCase(params.getString("actionType"), "shortcut")) {
                // The shortcut path starts no activity at all.
                ShortCutHelper.addShortCut();
                return;
            }
        }
        MainLinkRecorder.getInstance().startLinkRecordPhase(
                "LINK_PAYEE", "PHASE_PAYEE_LAUNCH");
        intent = new Intent(context, PayeeQRActivity.class);
        getMicroApplicationContext().startActivity(this, intent);
    }

}
