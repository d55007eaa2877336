/*
 * Shows a screen whose only content is a confirm/cancel notice dialog asking the user to turn up
 * media volume. onCreate builds and shows the dialog, reads the media stream's maximum and current
 * volume, and wires the confirm and dismiss listeners, which read the package-private fields
 * directly. The dismiss listener finishes the activity, and onDestroy dismisses the dialog if it
 * exists.
 */
package com.alipay.android.phone.businesscommon.voice;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;

import com.alipay.android.launcher.guide.GuideAliveLogger;
import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 语音设置提示框, 提示用户调高系统音量
 */
public class VoiceSettingActivity extends BaseActivity {

    AUNoticeDialog noticeDialog;
    /**
     * Both fields are filled in onCreate only when the audio service is available; otherwise they
     * stay 0, so the confirm listener's maxVolume > currentVolume check fails and no volume change
     * is attempted.
     */
    int maxVolume, currentVolume;
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            if (noticeDialog == null) {
                String title = "";
                String desc = getString(R.string.voice_play_setting_msg);
                String positiveText = getString(R.string.confirm);
                String negativeText = getString(R.string.cancel);
                noticeDialog = new AUNoticeDialog(this, title, desc, positiveText, negativeText, false);
            }
            noticeDialog.show();
            // Failures while building or showing the dialog are logged and swallowed, so the
            // volume reads below still run.
            new GuideAliveLogger("voice_DialogShow").commit();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("VoiceSettingActivity", e);
        }
        
        Context appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 目标音量取最大音量的70%
            maxVolume = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7);
            // The current volume is read once here and is not refreshed while the dialog stays
            // open.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        noticeDialog.setPositiveListener(new VoicePositiveClickListener(this));

        noticeDialog.setOnDismissListener(new VoiceDismissListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeDialog != null) {
            try {
                noticeDialog.dismiss();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("VoiceSettingActivity", e);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
