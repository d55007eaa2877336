/*
 * Plays queued push messages aloud while managing the music-stream volume around each playback.
 * syncPlayTransfer enqueues a message and calls startPlay. startPlay leaves the message queued if
 * VoicePlayer2 is already playing; otherwise it dequeues one message and drops it in silent ringer
 * mode. It then raises the volume toward a 70% target unless configuration says not to, and hands
 * the text to VoicePlayer2's executor as a PlayTask. savedVolume keeps the pre-play volume so that
 * ResetVolume can restore it.
 */
package com.alipay.mobile.rome.pushservice.tts;

import android.content.Context;
import android.media.AudioManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.pushservice.merchant.LorrezoBehavorTracker;

public class VoicePlayer {

    /**
     * Config keys read through ConfigService: one turns volume raising off with "false", one
     * allows raising from mute with "true", and one disables the silent-ringer check with "false".
     */
    public static String AUTO_SET_SP_VOLUME = "AUTO_SET_SP_VOLUME";
    public static String AUTO_SET_SP_VOLUME_SILENT = "AUTO_SET_SP_VOLUME_SILENT";
    public static String AUTO_SET_SP_RINGTONE_SILENT = "AUTO_SET_SP_RINGTONE_SILENT";

    /**
     * Lazily created by the synchronized getInstance, so all callers share one AudioManager, saved
     * volume and callback.
     */
    private static VoicePlayer instance = null;
    private AudioManager audioManager;
    /**
     * Installed on VoicePlayer2 at every startPlay before the playing check.
     */
    private PlayCallback playCallback = new PlayCompleteListener(this);
    private int maxVolume;
    private int savedVolume;

    private ConfigService configService;

    private VoicePlayer() {
        try {
            audioManager = (AudioManager) LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                /* 播放时调节的目标音量为最大音量的70% */
                maxVolume = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7);
                /* 记录原来的音量 */
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            if (configService == null) {
                configService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("VoicePlayer", t);
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Locks on the class so that concurrent first calls cannot build two players.
     */
    public static VoicePlayer getInstance() {
        synchronized (VoicePlayer.class) {
            if (instance == null) {
                instance = new VoicePlayer();
            }
            return instance;
        }
    }

    /**
     * Puts the music stream back to savedVolume, the value captured at the latest startPlay that
     * got that far, or at construction.
     */
    public void ResetVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) LauncherApplicationAgent.getInstance()
                    .getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * All checks and volume changes sit in the first try block; any Throwable there ends the call
     * before a PlayTask is queued.
     */
    public void startPlay() {
        PushMsgModel msg = null;
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) LauncherApplicationAgent.getInstance()
                        .getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            VoicePlayer2.getInstance().callback = playCallback;
            LoggerFactory.getTraceLogger().debug("VoicePlayer", "VoicePlayServices--enter play");

            //当前正在播放
            if (VoicePlayer2.getInstance().playing) {
                LoggerFactory.getTraceLogger().info("VoicePlayer", "VoicePlayServices-isPlaying");
                return;
            }

            // The message is dequeued before the silent check, so in silent ringer mode it is
            // discarded rather than kept for later.
            msg = VoiceMsgQueue.playNext();

            // A missing config value counts as enabled, because only an explicit "false" turns the
            // check off. Vibrate and silent ringer modes both suppress playback.
            boolean silent = !"false".equalsIgnoreCase(configService.getConfig(VoicePlayer.AUTO_SET_SP_RINGTONE_SILENT)) &&
                    audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
            if (silent) {
                // 静音模式不响
                LoggerFactory.getTraceLogger().info("VoicePlayer", "VoicePlayServices-silent");
                if (msg == null) {
                    return;
                }
                switch (msg.getBizSource()) {
                    case PushMsgModel.BIZ_SOURCE_WALLET:
                        VoiceBehaviorLogger.of("vplay_SilentMode").setVerboseLevel().send();
                        break;
                    case PushMsgModel.BIZ_SOURCE_MERCHANT:
                        LorrezoBehavorTracker.create("vplay_SilentMode").send();
                        break;
                    default:
                        break;
                }
                return;
            }

            if (msg == null || msg.getContent() == null) {
                LoggerFactory.getTraceLogger().debug("VoicePlayer", "VoicePlayServices---enter play ,Message is null");
                return;
            }

            // 打点
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (msg.getBizSource()) {
                case PushMsgModel.BIZ_SOURCE_WALLET:
                    VoiceBehaviorLogger.of("vplay_VoiceSpeaker")
                            .addParam("nowVolume", Integer.toString(savedVolume))
                            .addParam("maxVolume", Integer.toString(maxVolume))
                            .addParam("state", "before")
                            .send();
                    break;
                case PushMsgModel.BIZ_SOURCE_MERCHANT:
                    LorrezoBehavorTracker.create("vplay_VoiceSpeaker")
                            .addParam("nowVolume", Integer.toString(savedVolume))
                            .addParam("maxVolume", Integer.toString(maxVolume))
                            .addParam("state", "before")
                            .send();
                default:
                    break;
            }

            if (audioManager == null) {
                audioManager = (AudioManager) LauncherApplicationAgent.getInstance()
                        .getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            LoggerFactory.getTraceLogger().info("VoicePlayer", "setVolume max:" + maxVolume + ",current:" + savedVolume);

            // 不调节音量时仍然继续播放
            adjustVolume:
            {
                if ("false".equals(configService.getConfig(VoicePlayer.AUTO_SET_SP_VOLUME))) {
                    LoggerFactory.getTraceLogger().info("VoicePlayer", "AUTO_SET_SP_VOLUME = false");
                    break adjustVolume;
                }
                // Never lowers the volume: a stream already at or above the target is played as it
                // is.
                if (savedVolume >= maxVolume) {
                    LoggerFactory.getTraceLogger().info("VoicePlayer", "current > 70% return");
                    break adjustVolume;
                }
                if (audioManager == null) {
                    audioManager = (AudioManager) LauncherApplicationAgent.getInstance()
                            .getSystemService(Context.AUDIO_SERVICE);
                }
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                LoggerFactory.getTraceLogger().debug("VoicePlayer", "onStartCommand--currentVolume is " + currentVolume);
                // A muted stream is raised only when AUTO_SET_SP_VOLUME_SILENT is exactly "true".
                // Either way, the time is recorded in the VolumeSilentFlag preferences.
                if (currentVolume == 0) { //静音
                    try{
                        LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences("VolumeSilentFlag", Context.MODE_MULTI_PROCESS).edit()
                                .putString("updateTime", System.currentTimeMillis() + "").apply();
                    }catch(Throwable e){
                        LoggerFactory.getTraceLogger().error("VoicePlayer", e);
                    }
                    LoggerFactory.getTraceLogger().info("VoicePlayer", "isStreamMusicVolumeSilence...");

                    if (!"true".equals(configService.getConfig(VoicePlayer.AUTO_SET_SP_VOLUME_SILENT))) {
                        LoggerFactory.getTraceLogger().info("VoicePlayer", "AUTO_SET_SP_VOLUME_SILENT...false");
                        break adjustVolume;
                    }
                    LoggerFactory.getTraceLogger().info("VoicePlayer", "AUTO_SET_SP_VOLUME_SILENT...");
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,
                        AudioManager.FLAG_PLAY_SOUND);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("VoicePlayer", "startPlay", t);
            return;
        }

        try {
            LoggerFactory.getTraceLogger().debug("VoicePlayer", "VoicePlayServices---start to play message");
            VoicePlayer2 speaker = VoicePlayer2.getInstance();
            // msg is still null only if the first block threw before playNext, since every later
            // null case has already returned.
            if (msg == null) {
                LoggerFactory.getTraceLogger().info("Spokesman", "doSpeak model is null");
                return;
            }
            String content = msg.getContent();
            // Playback runs on VoicePlayer2's executor, so startPlay returns before speech
            // finishes.
            speaker.executor.execute(new PlayTask(speaker, content, msg));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("VoicePlayer", "startPlay", t);
        }
    }

    /**
     * Enqueues first, so the message is played either now or on a later startPlay call when the
     * current playback is still running.
     */
    public void syncPlayTransfer(PushMsgModel msg) {
        VoiceMsgQueue.enqueue(msg);
        startPlay();
    }
}
