/*
 * Reacts to the voice prompt dialog closing. It logs a behavior event tagged "cancel" with the
 * volume read when the activity was created, then finishes the hosting activity so the dialog-only
 * screen goes away.
 */
package com.alipay.android.phone.businesscommon.voice;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 打开语音提示框-提示框关闭监听器
 * 
 */
final class VoiceDismissListener implements OnDismissListener {

    final VoiceSettingActivity activity;

    VoiceDismissListener(VoiceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("GuideVoiceSetting");
        // Param1 carries the volume captured in onCreate, which no shown code updates afterwards,
        // so it is the volume from before any change the confirm button made.
        behavor.setParam1(activity.currentVolume + "");
        behavor.setParam2("cancel");
        LoggerFactory.getBehavorLogger().event(null, behavor);
        activity.finish();
    }

}
