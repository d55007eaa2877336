/*
 * Flips the accept-message check box on click and records the old and new values in the activity's
 * shared task. It then debounces the request by reposting that task 500 ms later.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;

final class AcceptMsgToggleListener implements View.OnClickListener {

    final FunctionSettingActivity_ activity;

    AcceptMsgToggleListener(FunctionSettingActivity_ a) {
        activity = a;
    }

    @Override
    public final void onClick(View view) {
        FunctionSettingActivity_ fsa = activity;
        boolean currentChecked = fsa.acceptMsgCheck.isChecked();
        fsa.acceptMsgCheck.toggle();
        boolean toChecked = fsa.acceptMsgCheck.isChecked();

        AcceptMsgTask dataListener = fsa.dataListener;
        dataListener.checked = currentChecked;
        dataListener.checkedNew = toChecked;
        // The pending post is removed first, so rapid taps collapse into one run that sees only
        // the values from the last tap.
        dataListener.activity.handler.removeCallbacks(dataListener);
        dataListener.activity.handler.postDelayed(dataListener, 500L);
        LogAgentUtil2.logSettingsMessage(fsa.publicId);
    }
}
