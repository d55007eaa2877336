/*
 * Posted from the switch listener onto the UI thread. It logs a click behavior with the same seed
 * id for both states, differing only in the "switch" ext param ("on" or "off"), and sets the
 * status text to the allow or disallow message. It reaches the text view and the activity through
 * the listener's fields rather than holding its own references.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class NotificationSwitchStatusRunnable implements Runnable {

    final NotificationSwitchCheckedListener switchListener;
    final boolean isChecked;

    NotificationSwitchStatusRunnable(NotificationSwitchCheckedListener switchListener,boolean isChecked) {
      this.switchListener = switchListener;
      this.isChecked =isChecked;
    }

    @Override
    public final void run() {
        // The isChecked value captured at toggle time, not the switch's state when this runs,
        // decides the branch.
        if (isChecked) {
            Behavor behavor1 = new Behavor();
            behavor1.setSeedID("a160.b2335.c5150.d8192");
            String spmBizCode = "Settings";
            behavor1.setBehaviourPro(spmBizCode);
            behavor1.addExtParam("switch", "on");
            LoggerFactory.getBehavorLogger().click(behavor1);
            switchListener.statusText.setText(switchListener.activity.getResources().getString(R.string.notification_allow));
        } else {
            Behavor behavor1 = new Behavor();
            behavor1.setSeedID("a160.b2335.c5150.d8192");
            String spmBizCode = "Settings";
            behavor1.setBehaviourPro(spmBizCode);
            behavor1.addExtParam("switch", "off");
            LoggerFactory.getBehavorLogger().click(behavor1);
            switchListener.statusText.setText(switchListener.activity.getResources().getString(R.string.notification_disallow));
        }
    }
}
