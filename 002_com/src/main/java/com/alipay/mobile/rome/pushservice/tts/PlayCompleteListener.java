/*
 * Reacts to the end of a voice playback: restores the player's volume, clears the shared
 * VoicePlayer2 callback, then starts the next message if VoiceMsgQueue still holds one.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PlayCompleteListener implements PlayCallback {
    final VoicePlayer player;

    PlayCompleteListener(VoicePlayer player) {
        this.player = player;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onComplete() {
        LoggerFactory.getTraceLogger().debug("VoicePlayer", "VoicePlayServices-- play--onComplete");
        player.ResetVolume();
        VoicePlayer2.getInstance().callback = null;
        // Chains playback, so each completion pulls the next message and the queue drains one at a
        // time.
        if (VoiceMsgQueue.hasPending()) {
            player.startPlay();
        }
    }
}
