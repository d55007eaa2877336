/*
 * Watches the check code input and keeps the confirm button enabled only while the field holds
 * non-blank text.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class SmsInputWatcher implements TextWatcher {
    final SmsCheckActivity activity;

    SmsInputWatcher(SmsCheckActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    /**
     * Only onTextChanged acts; TextWatcher requires this callback and beforeTextChanged, and both
     * do nothing.
     */
    public void afterTextChanged(Editable editable) {
    }
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
    /**
     * Reads the view's whole text, not just the changed span. Each change that leaves non-blank
     * text adds one to checkStatus and logs it, so typing six digits one at a time raises it by
     * six. Blank text disables the button and is not counted.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (StringUtils.isNotBlank(activity.checkCodeView.getText().toString())) {
            activity.checkStatus = activity.checkStatus.intValue() + 1;
            LoggerFactory.getTraceLogger().info("smscheck", "{[info=editWatcher], [msg=autoReadCount: " + activity.checkStatus + "]}");
            activity.confirmButton.setEnabled(true);
        } else {
            activity.confirmButton.setEnabled(false);
        }
    }
}
