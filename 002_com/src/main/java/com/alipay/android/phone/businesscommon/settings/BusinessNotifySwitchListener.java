/*
 * Handles the business-message toggle. It stores the new state on the activity and redraws at
 * once. When the switch goes off, it asks for confirmation through a dialog whose confirm and
 * cancel listeners commit or roll back the change. When it goes on, it commits straight to the
 * bell service and uploads the PUSH switch.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APAbsTableView;

final class BusinessNotifySwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    BusinessNotifySwitchListener(NewMsgNofifyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSwitchListener(boolean isChecked, View view) {
        // The state is set before the dialog appears, so the toggle already shows off while the
        // user decides.
        activity.businessNotifyOpen = isChecked;
        activity.refreshToggles();
        if(!activity.businessNotifyOpen) {
            activity.alert(null, activity.getString(R.string.closed_you_will_not_receive_account_msg_notify), activity.getString(R.string.confirm),
                    new ConfirmNotifyClickListener(BusinessNotifySwitchListener.this)
                    , activity.getString(R.string.cancel), null, false,true, new RevertNotifyCancelListener(BusinessNotifySwitchListener.this,isChecked));
        } else {
            activity.notifyBellService.setBusinessNotifyOpen(activity.businessNotifyOpen);
            activity.uploadSwitch(Constants.pushKey, activity.businessNotifyOpen);
        }
    }
}
