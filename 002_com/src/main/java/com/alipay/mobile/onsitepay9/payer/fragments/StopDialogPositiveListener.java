/*
 * Handles the confirm button of the plain notice dialog from FragmentAdapter.showStopDialog. It
 * logs the confirm click and disables onsite pay through StopOnsitepayHelper, passing on the
 * caller's switch callback. OptionClickListener makes the same disable call for its turn-off item.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay9.utils.StopOnsitepayHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class StopDialogPositiveListener implements AUNoticeDialog.OnClickPositiveListener {
    final FragmentAdapter owner;
    final OnsitepaySwitchCallback callback;

    StopDialogPositiveListener(FragmentAdapter owner, OnsitepaySwitchCallback ospSwitchCb) {
        this.owner = owner;
        this.callback = ospSwitchCb;
    }

    public final void onClick() {
        OnsitepayActions.onStopConfirmClick(null, owner.activity);
        StopOnsitepayHelper.disableOnsitepay("onsitepay", callback);
    }
}
