/*
 * Stops the title bar progress spinner and, if promotion parameters were supplied, shows the
 * promotion result, as a Runnable for the lite fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import java.util.Map;

final class ProgressStopTask implements Runnable {
    final Map params;
    final BarcodePayLiteFragment fragment;

    ProgressStopTask(BarcodePayLiteFragment fragmentVar, Map mapVar) {
        fragment = fragmentVar;
        params = mapVar;
    }
    public final void run() {
        // A missing, finishing or detached host makes the task do nothing, so UI calls are never
        // made on a torn-down page.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            //activity already destroy, do nothing
        } else {
            fragment.titleBar.stopProgressBar();
            // Null params only stop the spinner.
            if (params != null) {
                BarcodePayLiteFragment.showPromoResult(fragment, params);
            }
        }
    }
}
