/*
 * Voice play toggle handler: logs the new state, sets voicePlayOpen ahead of the server reply, and
 * passes it to pushSwitchToServer. In the NewMsgNofifyActivity_ subclass that call runs in the
 * background and reverts the field if the server rejects the change.
 */
package com.alipay.android.phone.businesscommon.settings;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APAbsTableView;

final class VoicePlaySwitchListener implements APAbsTableView.OnSwitchListener {
    final NewMsgNofifyActivity activity;

    VoicePlaySwitchListener(NewMsgNofifyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSwitchListener(boolean isChecked, View view) {
        LoggerFactory.getTraceLogger().info("NewMsgNofifyActivity", "二维码收款到账语音提醒开关状态:" + isChecked);
        activity.voicePlayOpen = isChecked;
        activity.pushSwitchToServer(Constants.voicePlayKey, activity.voicePlayOpen);
    }
}
