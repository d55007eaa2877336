/*
 * Receives the outcome of turning the on-site payment feature off. On failure it shows a toast; on
 * success it closes the pop-up menu and destroys the hosting fragment app. Both paths act only
 * while the fragment is active.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;

final class TurnOffSwitchCallback implements OnsitepayConfigService.OnsitepaySwitchCallback {
    final BarcodePayLiteFragment fragment;

    TurnOffSwitchCallback(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onFailed(int resultCode) {
        // resultCode is not used; every failure shows the same message, with duration 0.
        if(fragment.isFragmentActive())
            fragment.activityHelper.getDialogHelper().toast(fragment.getString(StringIds.turn_off_onsitepay_fail), 0);
    }
    public final void onSuccess() {
        if(fragment.isFragmentActive()){
            // The menu is dismissed before the app is destroyed.
            fragment.popMenu.dismiss();
            fragment.getFragmentApplication().destroy(null);
        }
    }
}
