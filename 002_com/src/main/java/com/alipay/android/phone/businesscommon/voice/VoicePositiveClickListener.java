/*
 * Handles the confirm button of the voice prompt. When the current media volume is below the
 * activity's target volume, it raises the media stream to that target. It then logs an "ok"
 * behavior event, shows a long toast and records whether the volume change went through. It reads
 * maxVolume, currentVolume and audioManager, which VoiceSettingActivity.onCreate fills in, so it
 * relies on that method having run first.
 */
package com.alipay.android.phone.businesscommon.voice;

import android.media.AudioManager;
import android.widget.Toast;

import com.alipay.android.launcher.guide.GuideAliveLogger;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 打开语音提示框-点击确认按钮监视器
 * 
 */
final class VoicePositiveClickListener implements OnClickPositiveListener {

    final VoiceSettingActivity activity;
    
    VoicePositiveClickListener(VoiceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        boolean success = false;
        LoggerFactory.getTraceLogger().info("VoiceSettingActivity", "max = " + activity.maxVolume + " current = " + activity.currentVolume);
        // The check only raises and never lowers: with a target of 10 and a current volume of 4
        // the stream is set to 10, while a current volume of 12 leaves it alone and success stays
        // false.
        if (activity.maxVolume > activity.currentVolume) {
            try {
                // 调高系统媒体音量
                LoggerFactory.getTraceLogger().info("VoiceSettingActivity", "setStreamVolume");
                activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.maxVolume,
                        AudioManager.FLAG_PLAY_SOUND);
                // Reached only when setStreamVolume did not throw; any Throwable is logged and
                // leaves success false.
                success = true;
            } catch (Throwable ex) {
                LoggerFactory.getTraceLogger().error("VoiceSettingActivity", ex);
            }
        }
        Behavor behavor = new Behavor();
        behavor.setSeedID("GuideVoiceSetting");
        behavor.setParam1(activity.currentVolume + "");
        behavor.setParam2("ok");
        LoggerFactory.getBehavorLogger().event(null, behavor);
        activity.toast(activity.getString(R.string.voice_play_setting_toast),Toast.LENGTH_LONG);
        new GuideAliveLogger("voice_ClickYes").addParam("success", success).commit();
    }

}
