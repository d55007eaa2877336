/*
 * Routes each Maya result back to onMayaResult of the O2oBaseFragmentActivity passed in at
 * construction, which the callback keeps referenced in a final field.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.maya.widget.MayaView;

class O2oBaseFragmentActivityCallback implements Maya.Callback {

    final O2oBaseFragmentActivity activity;

    O2oBaseFragmentActivityCallback(O2oBaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MayaView view) {
        activity.onMayaResult(view);
    }
}
