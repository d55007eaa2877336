/*
 * Adapts a selection result to the older NextOperationCallback, which takes integer operation
 * codes. Type 2 reports code 2 with no data and drops the callback so it fires only once. Any
 * other type forwards the selected accounts with code 1 and returns whatever the callback reports
 * as handled.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.select.SelectCallback;

import java.util.List;
import java.util.Map;

final class LegacySelectCallback implements SelectCallback {
    private NextOperationCallback callback;

    LegacySelectCallback(NextOperationCallback callback) {
        this.callback = callback;
    }

    public final boolean handleSelected(int type, List selectedAccounts, BaseFragmentActivity activity, Map bundle) {
        boolean handled = false;
        if (type == 2) {
            if (this.callback != null) {
                this.callback.handleNextOperation(2, null, null, null);
                this.callback = null;
            }
        } else if (this.callback != null && this.callback.handleNextOperation(1, activity, null, selectedAccounts)) {
            handled = true;
        }
        return handled;
    }
}
