/*
 * Clickable span for one contract inside the helper's TextView. It is drawn in the helper's link
 * colour without underline and reports taps with the contract at its index.
 */
package com.alipay.mobile.fund.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

public final class LicenseAgreementTextViewHelper$ContractClickableSpan extends ClickableSpan {
    final LicenseAgreementTextViewHelper helper;
    private int index = 0;
    public LicenseAgreementTextViewHelper$ContractClickableSpan(LicenseAgreementTextViewHelper helper, int i) {
        this.helper = helper;
        index = i;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    public final void onClick(View widget) {
        // Clicks are dropped when there is no listener or the index is past the end. With an empty
        // contracts list size()-1 is -1, so index 0 is skipped.
        if (helper.listener != null && index <= helper.contracts.size() - 1) {
            helper.listener.onContractClick(helper.contracts.get(index));
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(helper.linkColor);
        ds.setUnderlineText(false);
    }
}
