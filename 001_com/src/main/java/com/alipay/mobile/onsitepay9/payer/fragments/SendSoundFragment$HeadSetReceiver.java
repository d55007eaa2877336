package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.OnsitePayStrings;

public class SendSoundFragment$HeadSetReceiver extends BroadcastReceiver {
    final SendSoundFragment fragment;

    public SendSoundFragment$HeadSetReceiver(SendSoundFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // A null action is handled by reading the wired state directly from AudioManager.
        if (action == null) {
            final AudioManager mAudioManager = (AudioManager) context
                    .getApplicationContext().getSystemService(
                            Context.AUDIO_SERVICE);
            if (mAudioManager != null) {
                if (mAudioManager.isWiredHeadsetOn()) {
                    this.fragment.headsetOn = false;
                    this.fragment
                            .showStatus(this.fragment
                                    .getString(OnsitePayStrings.click_to_retry));
                } else {
                    this.fragment.headsetOn = true;
                    LoggerFactory.getTraceLogger().debug(
                            "SendSoundFragment", "接收耳机拨插时的广播2");
                    this.fragment.handleHeadsetHide();
                }
            }
        } else {
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // The platform sends state 0 for unplugged and 1 for plugged. A missing extra or a
                // read error counts as unplugged.
                int state = 0;
                try {
                    state = intent.getIntExtra("state", 0);
                    LoggerFactory.getTraceLogger().debug("SendSoundFragment",
                            "get head phone broadcast " + intent.getExtras());
                } catch (Exception e) {
                    state = 0;
                }
                // ACTION_HEADSET_PLUG is sticky, so its last value arrives right after
                // registration. firstEvent keeps that initial "unplugged" delivery from showing a
                // retry prompt.
                if (state == 0) {
                    LoggerFactory.getTraceLogger().debug(
                            "SendSoundFragment",
                            "接收耳机拨插时的广播1　misHeadSetOn "
                                    + this.fragment.headsetOn);
                    this.fragment.headsetOn = false;
                    if (!this.fragment.headsetOn && !firstEvent) {
                        this.fragment
                                .showStatus(this.fragment
                                        .getString(OnsitePayStrings.click_to_retry));
                    }
                } else {
                    this.fragment.headsetOn = true;
                    LoggerFactory.getTraceLogger().debug("SendSoundFragment",
                            "接收耳机拨插时的广播2");
                    // Plugging in stops any wave in progress and asks the user to remove the
                    // headphones.
                    this.fragment.handleHeadsetHide();
                }
                // Cleared only for plug broadcasts; null-action events leave it unchanged.
                firstEvent = false;
            }
        }
    }

    /** 是否为首个插拔广播。 */
    boolean firstEvent = true;
}
