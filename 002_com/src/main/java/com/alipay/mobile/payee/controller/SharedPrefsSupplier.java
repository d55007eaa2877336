/*
 * Supplies BizController's cache with the stored biz-view-clicked flag for the activity's userId,
 * read from shared preferences.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.mobile.payee.util.SharedPreferencesMgr;
import com.alipay.mobile.payee.util.fp.Function0;

final class SharedPrefsSupplier implements Function0 {

    final BizController controller;

    SharedPrefsSupplier(BizController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final Object call() {
        // The userId is read when this is called, not when the supplier is built.
        return SharedPreferencesMgr.isBizViewClicked(controller.activity.userId);
    }

}
