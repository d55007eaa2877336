/*
 * Turns a push message into speech and plays it once. run builds the text and picks MP3 or AMR
 * from the stored preference and the "voiceSpeakType" config. The matching merger writes an audio
 * file, which a MediaPlayer then plays. The main path adds an optional wake mode and a
 * WatchDogThread and finishes through FullCompletionListener. The path used when the
 * deprecated-speak config is on has neither and finishes through ShortCompletionListener. Both set
 * VoicePlayer2.playing once playback starts; a thrown error clears it and is reported by
 * bizSource.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.merchant.LorreZoPronunceableText;

import java.io.File;

final class PlayTask implements Runnable {
    final VoicePlayer2 voicePlayer;
    /**
     * When equal to "F", the spoken text is just "F" and the model's contents are not used to
     * build it.
     */
    final String flag;
    final PushMsgModel model;

    PlayTask(VoicePlayer2 voicePlayer, String flag, PushMsgModel model) {
        this.voicePlayer = voicePlayer;
        this.flag = flag;
        this.model = model;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        // 构建播音文本
        String realText;
        if ("F".equals(this.flag)) {
            realText = "F";
        } else {
            // bizFlag 1 uses the Lorrezo text builder; any other value uses the default one.
            switch (this.model.getBizFlag()) {
            case 1:
                realText = LorreZoPronunceableText.fromPushMsg(this.model);
                break;
            default:
                realText = PronunceableText.buildSpeechText(this.model);
                break;
            }
        }
        // Empty or null text ends the task before any file or player is made.
        if (TextUtils.isEmpty(realText)) {
            LoggerFactory.getTraceLogger().warn("Spokesman", "realText is null");
            return;
        }
        VoicePlayer2 instance =  this.voicePlayer;
        PushMsgModel model =  this.model;
        try {
            if (!instance.isDeprecatedSpeakEnabled()) {
                File ttsFile = null;
                boolean isMp3;
                // Stored preference first; a "voiceSpeakType" config of exactly "mp3" or "amr"
                // overrides it, and any other value keeps it. The completion listeners turn the
                // preference off after an early end.
                isMp3 = VoicePlayer2.isMp3Enabled();
                if (instance.configService != null) {
                    String speakTypeOp = instance.configService.getConfig("voiceSpeakType");
                    if ("mp3".equals(speakTypeOp)) {
                        isMp3 = true;
                    } else if ("amr".equals(speakTypeOp)) {
                        isMp3 = false;
                    }
                }
                LoggerFactory.getTraceLogger().info("Spokesman", "isUseMp3 = " + isMp3);
                if (isMp3) {
                    ttsFile = new AppHealthForegroundJob(instance.context, realText).saveMerged();
                } else {
                    ttsFile = new SoundFileMerger(instance.context, realText).saveMerged();
                    VoicePlayer2.logUseAmr(model.getBizSource());
                }
                // SoundFileMerger returns null when no character of the text produced audio, so
                // this also covers text with no usable characters.
                if (ttsFile == null || !ttsFile.exists()) {
                    LoggerFactory.getTraceLogger().error("Spokesman", realText + "发音失败");
                    return;
                }
                MediaPlayer plyer = new MediaPlayer();
                plyer.reset();
                boolean isWakeupLockEnabled = instance.isWakeupLockEnabled();
                if (isWakeupLockEnabled) {
                    plyer.setWakeMode(instance.context, 1);
                    LoggerFactory.getTraceLogger().info("Spokesman", "Play voice use wakeup lock!");
                }
                // Waits 1.5 s before playing; an interrupt here releases the unused player and
                // drops the message.
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    plyer.release();
                    LoggerFactory.getTraceLogger()
                    .error("Spokesman", "Ready for playing voice but it's thread has been interrupted!");
                    return;
                }
                // Created before prepare but started only after playback begins, so a failed
                // prepare leaves no watchdog running.
                Thread thread = new WatchDogThread(instance, "VoicePlayer-WatchDog", plyer, model);
                try {
                    plyer.setDataSource(ttsFile.getPath());
                    plyer.prepare();
                } catch (Exception e) {
                    plyer.release();
                    throw e;
                }
                // Duration in milliseconds, later compared against the measured play time.
                long total = plyer.getDuration();
                long now = System.currentTimeMillis();
                plyer.setOnCompletionListener(new FullCompletionListener(instance, now, thread, total,
                        realText, model));
                // Playback starts before the watchdog, so its 30 s limit counts from about the
                // start of sound.
                plyer.start();
                thread.start();
                instance.playing = true;
                return;
            }
            LoggerFactory.getTraceLogger().error("Spokesman", "Use deprecated speak method");
            boolean isMp3 = VoicePlayer2.isMp3Enabled();
            if (instance.configService != null) {
                String speakTypeOp = instance.configService.getConfig("voiceSpeakType");
                if ("mp3".equals(speakTypeOp)) {
                    isMp3 = true;
                } else if ("amr".equals(speakTypeOp)) {
                    isMp3 = false;
                }
            }
            LoggerFactory.getTraceLogger().info("Spokesman", "isUseMp3 = " + isMp3);
            File ttsFile = null;
            if (isMp3) {
                ttsFile = new AppHealthForegroundJob(instance.context, realText).saveMerged();
            } else {
                ttsFile = new SoundFileMerger(instance.context, realText).saveMerged();
                VoicePlayer2.logUseAmr(model.getBizSource());
            }
            if (ttsFile != null && ttsFile.exists()) {
                // On this path an interrupt during the wait reaches the outer catch and is
                // reported as an error.
                Thread.sleep(1500);
                MediaPlayer plyer = new MediaPlayer();
                plyer.reset();
                try {
                    plyer.setDataSource(ttsFile.getPath());
                    plyer.prepare();
                } catch (Exception e) {
                    plyer.release();
                    throw e;
                }

                long total = plyer.getDuration();
                long now = System.currentTimeMillis();
                // 播放结束
                plyer.setOnCompletionListener(new ShortCompletionListener(instance, now, total, realText, model));
                plyer.start();
                instance.playing = true;
            } else {
                LoggerFactory.getTraceLogger().error("Spokesman", realText + "发音失败");
            }
        } catch (Throwable e) {
            instance.playing = false;
            LoggerFactory.getTraceLogger().error("Spokesman", e);
            VoicePlayer2.logError(model.getBizSource(), e.getMessage());
            return;
        }
    }
	
}
