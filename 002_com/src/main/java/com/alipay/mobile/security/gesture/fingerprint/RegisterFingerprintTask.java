/*
 * Runnable that runs the fingerprint registration flow for its owning service. It obtains the
 * unlocker, queries the device status, and then either ends registration, shows an enrol prompt
 * whose two buttons both end registration, or starts registration with a progress dialog. Every
 * path that does not start registration calls finishRegister.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.util.BehaviorLogger;

final class RegisterFingerprintTask implements Runnable {
    final FingerPrintServiceImpl owner;

    RegisterFingerprintTask(FingerPrintServiceImpl fingerPrintService) {
        this.owner = fingerPrintService;
    }

    @Override
    public final void run() {
        FingerPrintServiceImpl.ensureUnlocker(this.owner);
        if (this.owner.unlocker == null) {
            LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "startRegister current FingerprintUnlocker is null");
            FingerPrintServiceImpl.finishRegister(this.owner);
            return;
        }
        // The status is queried before the activity check below, so that check reflects the
        // activity's state after this call returns.
        int status = this.owner.unlocker.checkDeviceStatus();
        // Re-checked here so that no dialog or progress indicator is shown for an activity that
        // has gone.
        if (this.owner.isActivityGone()) {
            FingerPrintServiceImpl.finishRegister(this.owner);
            return;
        }
        BehaviorLogger.log("UC-ZW-180206-08", "checkDeviceStatus", String.valueOf(status), null, null);
        LoggerFactory.getTraceLogger().info("FingerPrintServiceImpl", "checkDeviceStatus status=" + status);
        // Status 1 and any value not listed end registration. Status 2 shows the enrol prompt.
        // Statuses 3, 4 and 5 start registration.
        switch (status) {
            case 1:
                FingerPrintServiceImpl.finishRegister(this.owner);
                return;
            case 2:
                this.owner.showNoticeDialog(this.owner.activity.getString(R.string.fingerprint_dialog_content_to_enroll), this.owner.activity.getString(R.string.fingerprint_dialog_action_to_open), this.owner.activity.getString(R.string.gesture_Cancle), new PositiveClickListener(this), new NegativeClickListener(this));
                return;
            case 3:
            case 4:
            case 5:
                // The flag is set before doRegister receives the shared authCallback;
                // AuthenticateTask sets it back to false.
                FingerPrintServiceImpl.setRegistering(this.owner, true);
                // DismissProgressTask is the shown code that hides this progress dialog again.
                this.owner.activity.showProgressDialog(null, false, null);
                this.owner.unlocker.doRegister(this.owner.authCallback);
                return;
            default:
                FingerPrintServiceImpl.finishRegister(this.owner);
                return;
        }
    }
}
