/*
 * Forwards each Maya result to the onMayaResult hook of the O2oBaseActivity it was built with,
 * holding that activity in a final field.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.maya.widget.MayaView;

class O2oBaseActivityCallback implements Maya.Callback {

    final O2oBaseActivity activity;

    O2oBaseActivityCallback(O2oBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MayaView view) {
        activity.onMayaResult(view);
    }
}
