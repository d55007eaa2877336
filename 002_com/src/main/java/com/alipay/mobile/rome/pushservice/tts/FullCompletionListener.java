/*
 * Handles the end of playback started by PlayTask's main path. It measures how long the sound
 * actually played, stops the watchdog thread and frees the player. When text starting with "B"
 * ends too early, it reports the short play and switches the stored MP3 preference off, so later
 * tasks build AMR audio instead. It then clears the shared playing flag and calls the player's
 * callback.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class FullCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer2 voicePlayer;
    final long startTime;
    /**
     * Started by PlayTask right after the player; interrupting it here cancels its 30-second
     * forced release.
     */
    final Thread watchDog;
    final long totalTime;
    final String voiceText;
    final PushMsgModel model;

    FullCompletionListener(VoicePlayer2 voicePlayer, long now, Thread watch,
            long total, String realText, PushMsgModel model1) {
        this.voicePlayer = voicePlayer;
        startTime = now;
        watchDog = watch;
        totalTime = total;
        voiceText = realText;
        model = model1;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onCompletion(MediaPlayer mp) {
        try {
            long stopTime = System.currentTimeMillis();
            long playTime = stopTime - startTime;
            (this.watchDog).interrupt();
            mp.release();
            LoggerFactory.getTraceLogger().warn("Spokesman", "playTime = " + playTime + " total = " + totalTime);
            // Early-end rule, e.g. total 3000 ms and measure 2000 ms: the bound is max(2000, 2400)
            // = 2400, so a play time of 2000 ms is flagged.
            if (!TextUtils.isEmpty(this.voiceText) && (this.voiceText).startsWith("B") 
                    && playTime < Math.max(this.voicePlayer.getMeasureTimeMillis(), totalTime * 0.8)) {

                LoggerFactory.getTraceLogger().warn("Spokesman", "may be not complete");
                VoicePlayer2.logNotComplete(model.getBizSource(), totalTime + "", playTime + "");
                VoicePlayer2.disableMp3();
            }
            this.voicePlayer.playing = false;
            PlayCallback callback = this.voicePlayer.callback;
            if (callback != null) {
                callback.onComplete();
            }
        } catch (Throwable e) {
            // Any failure above is logged and still clears playing, but the callback is then not
            // called.
            try {
                VoicePlayer2.logError(model.getBizSource(), e.getMessage());
                LoggerFactory.getTraceLogger().error("Spokesman", e);
            } finally {
                voicePlayer.playing = false;
            }
            return;
        }
        this.voicePlayer.playing = false;
    }

    
}
