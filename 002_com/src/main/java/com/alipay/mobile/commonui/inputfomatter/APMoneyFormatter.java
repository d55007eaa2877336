/*
 * Truncates the Editable in place to two digits after the first dot, so "12.345" becomes "12.34".
 * Text without a dot is left unchanged.
 */
package com.alipay.mobile.commonui.inputfomatter;

import android.text.Editable;

public class APMoneyFormatter implements APFormatter {
    @Override // com.alipay.mobile.commonui.inputfomatter.APFormatter
    public void format(Editable s) {
        int dotIndex = s.toString().indexOf(".");
        if (dotIndex != -1 && (s.toString().length() - dotIndex) - 1 > 2) {
            s.delete(dotIndex + 3, s.length());
        }
    }
}
