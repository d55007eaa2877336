/*
 * Returns, as a boxed Boolean, whether the PAYEE_QR_SIZE_ROLLBACK config value is "true" in any
 * letter case.
 */
package com.alipay.mobile.payee.util;

import com.alipay.mobile.payee.util.fp.Function0;

final class QrSizeRollbackCheck implements Function0 {
    QrSizeRollbackCheck() {
    }

    public final Object call() {
        return "true".equals(ConfigManager.getConfig2("PAYEE_QR_SIZE_ROLLBACK").toLowerCase());
    }
}
