/*
 * Reacts to the result of an onsite-pay switch request for SendSoundFragment. On failure it closes
 * the activity and shows an auth-failed toast; on success it refreshes the pay code on the UI
 * thread. Both outcomes are ignored once the fragment is no longer active.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;

final class OnsitepaySwitchHandler implements OnsitepayConfigService.OnsitepaySwitchCallback {
    final SendSoundFragment fragment;

    OnsitepaySwitchHandler(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onFailed(int i) {
        if (this.fragment.isActive()) {
            this.fragment.activity.finish();
            AUToast.makeToast(this.fragment.getActivity(), StringIds.payment_pw_auth_failed, 0).show();
        }
    }

    public final void onSuccess() {
        if (this.fragment.isActive()) {
            // isActive is checked when the callback arrives, not when the posted runnable runs.
            // runOnUiThread runs the task at once if the caller is already on the UI thread.
            this.fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    OnsitepaySwitchHandler.this.fragment.refreshPayCode();
                }
            });
        }
    }
}
