/*
 * Finishes playback for PlayTask's deprecated path, which has no watchdog. It applies the same
 * early-end check as FullCompletionListener: a short play of "B" text is reported and turns the
 * MP3 preference off. It then frees the player, clears VoicePlayer2.playing and calls the
 * callback.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ShortCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer2 voicePlayer;
    final long startTime;
    final long totalTime;
    final String voiceText;
    final PushMsgModel model;

    ShortCompletionListener(VoicePlayer2 voicePlayer, long now, long total,
            String realText, PushMsgModel model1) {
        this.voicePlayer = voicePlayer;
        startTime = now;
        totalTime = total;
        voiceText = realText;
        model = model1;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onCompletion(MediaPlayer mp) {
        long stopTime = System.currentTimeMillis();
        long playTime = stopTime - startTime;
        LoggerFactory.getTraceLogger().warn("Spokesman", "playTime = " + playTime + " total = " + totalTime);
        // Example: total 5000 ms and measure 2000 ms give a bound of max(2000, 4000) = 4000 ms, so
        // 3900 ms played is reported.
        if (!TextUtils.isEmpty(this.voiceText) && (this.voiceText).startsWith("B")
                && playTime < Math.max(this.voicePlayer.getMeasureTimeMillis(), totalTime * 0.8)) {
            LoggerFactory.getTraceLogger().warn("Spokesman", "may be not complete");
            VoicePlayer2.logNotComplete(model.getBizSource(), totalTime + "", playTime + "");
            VoicePlayer2.disableMp3();
        }
        // Reset before release; the player is not used again after this listener runs.
        mp.reset();
        mp.release();
        this.voicePlayer.playing = false;
        PlayCallback callback = this.voicePlayer.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }

    
}
