package com.alipay.mobile.alipassapp.ui.operation;

import android.text.TextUtils;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;

import java.util.List;

/**
 * Helpers over the operations (codes) of a card.
 */
public final class OperationUtils {

    /**
     * True when any operation is a code built by the dynamic code service: a timing bar or QR code
     * (dbarcode, dqrcode), a merchant dynamic code or a double offline code. Those need the
     * service prepared before their pages are built; static codes do not.
     */
    public static boolean needsPreload(List operations) {
        if (operations == null) {
            return false;
        }
        for (Object item : operations) {
            String format = ((AlipassInfo.Operation) item).getFormat();
            if (TextUtils.equals(format, "dbarcode") || TextUtils.equals(format, "dqrcode")
                    || AlipassInfo.isMerchantDynamicCode(format) || AlipassInfo.isDoubleOfflineCode(format)) {
                return true;
            }
        }
        return false;
    }
}
