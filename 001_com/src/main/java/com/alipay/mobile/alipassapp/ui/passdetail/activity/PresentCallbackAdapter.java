/*
 * Routes the outcome of a present-pass request back to TelviLixActivity, and logs failure
 * callbacks to business monitoring.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.ui.list.PresentPassCallback;

import java.util.HashMap;
import java.util.Map;

final class PresentCallbackAdapter implements PresentPassCallback {
    final TelviLixActivity activity;

    PresentCallbackAdapter(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSuccess(boolean success, String errorCode, String errorMessage, String extra, boolean isActive) {
        // A business success passes only isActive on. A business failure passes the error code,
        // message and extra, and drops isActive.
        if (success) {
            this.activity.onPresentResponseSuccess(isActive);
        } else {
            this.activity.onPresentResponseFailed(errorCode, errorMessage, extra);
        }
    }

    @Override
    public final void onFailure(String reasonCode, String reasonMessage) {
        // Failures are only logged, tagged with the detail page and the pass id. The activity is
        // not called, so this path gives no UI feedback.
        Map hashMap = new HashMap();
        hashMap.put("REASON_CODE", reasonCode);
        hashMap.put("REASON_MSG", reasonMessage);
        hashMap.put("PAGE", "ALIPASS_DETAIL");
        hashMap.put("passId", this.activity.mPassId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED", ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, hashMap);
    }
}
