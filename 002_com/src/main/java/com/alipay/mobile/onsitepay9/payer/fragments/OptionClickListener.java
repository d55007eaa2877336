/*
 * Handles taps in the gesture-guide list that FragmentAdapter.showStopDialog builds; each index
 * follows the order in which the items were added there.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepay9.utils.StopOnsitepayHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class OptionClickListener implements AUListDialog.OnItemClickListener {
    final FragmentAdapter owner;
    final OnsitepaySwitchCallback callback;

    OptionClickListener(FragmentAdapter owner, OnsitepaySwitchCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Index 0 logs the enable click and opens a fixed app URL. Index 1 logs the turn-off click and
     * disables onsite pay, reporting through the callback. Index 2 (Cancel) and any other index do
     * nothing.
     */
    public final void onItemClick(int i) {
        if (i == 0) {
            OnsitepayActions.onEnableGestureClick(null, owner.activity);
            ServiceUtil2.openUrl("alipays://platformapi/startApp?appId=20000184&from=onsitepay&targetProtectedMode=normal");
        } else if (i == 1) {
            OnsitepayActions.onTurnOffClick(null, owner.activity);
            StopOnsitepayHelper.disableOnsitepay("onsitepay", callback);
        }
    }
}
