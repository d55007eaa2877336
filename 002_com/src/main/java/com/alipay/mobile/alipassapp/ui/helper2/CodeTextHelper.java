package com.alipay.mobile.alipassapp.ui.helper2;

import android.widget.TextView;

import com.alipay.mobile.alipassapp.ui.operation.OperationViewFactory;

/**
 * A code text that shows a raw code can be copied with a long press; a display text cannot.
 */
public final class CodeTextHelper {

    public static void attachCode(TextView codeText, String code) {
        OperationViewFactory.attachLongClickListener(codeText);
    }

    public static void detachCode(TextView codeText) {
        if (codeText != null) {
            codeText.setOnLongClickListener(null);
            codeText.setLongClickable(false);
        }
    }
}
