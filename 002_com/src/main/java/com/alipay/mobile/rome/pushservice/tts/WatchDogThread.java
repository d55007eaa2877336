/*
 * Caps the main playback path at 30 seconds. PlayTask starts it after the player starts. If
 * FullCompletionListener's interrupt has not arrived by then, it releases the player, reports a
 * timeout by bizSource and clears VoicePlayer2.playing, without calling the callback.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.media.MediaPlayer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.merchant.LorrezoBehavorTracker;

final class WatchDogThread extends Thread {
    final VoicePlayer2 voicePlayer;
    final MediaPlayer player;
    final PushMsgModel model;

    WatchDogThread(VoicePlayer2 voicePlayer, String name, MediaPlayer player,
            PushMsgModel model) {
        super(name);
        this.voicePlayer = voicePlayer;
        this.player = player;
        this.model = model;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(30000);
            // Covers an interrupt that arrives after sleep has already returned.
            if (Thread.currentThread().isInterrupted()) {
                LoggerFactory.getTraceLogger().info("Spokesman",
                        "Cancel voice player watch dog.");
                return;
            }
            player.release();
            switch (model.getBizSource()) {
            case 0:
                VoiceBehaviorLogger.of("vplay_Timeout").setVerboseLevel().send();
                break;
            case 1:
                LorrezoBehavorTracker.create("vplay_Timeout").send();
                break;
            }
            voicePlayer.playing = false;
            LoggerFactory.getTraceLogger().warn("Spokesman",
                    "Play voice too long time to force close by watch dog!");
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().info("Spokesman",
                    "Cancel voice player watch dog.");
        } catch (Throwable t) {
            voicePlayer.playing = false;
            LoggerFactory.getTraceLogger().error("Spokesman", t);
        }
    }
    

}
