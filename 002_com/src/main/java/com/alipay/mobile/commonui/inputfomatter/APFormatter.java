package com.alipay.mobile.commonui.inputfomatter;

import android.text.Editable;

/**
 * Rewrites the text of an input box in place as it is typed (e.g. keeps two decimals, or puts
 * spaces between groups of digits).
 */
public interface APFormatter {

    void format(Editable s);
}
