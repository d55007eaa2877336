package com.alipay.mobile.beehive.plugins.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.capture.CapturePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * The page's background audio actions. One player serves every page, so the audio goes on when
 * the page that started it is left; it plays until it is stopped, ends or fails. A page that
 * starts monitoring gets each change of the player (play, pause, stop, ended, error) on its kept
 * callback until it stops monitoring.
 */
public class AudioBackgroundPlayPlugin extends BaseBeehivePlugin {
    public static final String ACTION_PLAY = "playBackgroundAudio";
    public static final String ACTION_PAUSE = "pauseBackgroundAudio";
    public static final String ACTION_SEEK = "seekBackgroundAudio";
    public static final String ACTION_STOP = "stopBackgroundAudio";
    public static final String ACTION_GET_STATE = "getBackgroundAudioPlayerState";
    public static final String ACTION_START_MONITOR = "startMonitorBackgroundAudio";
    public static final String ACTION_STOP_MONITOR = "stopMonitorBackgroundAudio";
    private static final String TAG = "AudioBackgroundPlayPlugin";
    static final int ERROR_NO_SRC = 2;
    static final int ERROR_NOT_PLAYING = 11;
    static final int ERROR_PLAY_FAILED = 12;

    static final String STATUS_PLAYING = "playing";
    static final String STATUS_PAUSED = "paused";
    static final String STATUS_STOPPED = "stopped";

    /**
     * The shared player, its source and status; guarded by the class lock.
     */
    private static MediaPlayer sPlayer;
    private static String sSrc;
    private static String sStatus = STATUS_STOPPED;
    private static H5BridgeContext sMonitorContext;

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_PLAY, ACTION_PAUSE, ACTION_SEEK, ACTION_STOP, ACTION_GET_STATE,
                ACTION_START_MONITOR, ACTION_STOP_MONITOR};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        JSONObject param = event.getParam();
        synchronized (AudioBackgroundPlayPlugin.class) {
            if (TextUtils.equals(action, ACTION_PLAY)) {
                play(H5ParamParser.getString(param, "src"), h5BridgeContext);
            } else if (TextUtils.equals(action, ACTION_PAUSE)) {
                if (sPlayer != null && sPlayer.isPlaying()) {
                    sPlayer.pause();
                    changeStatus(STATUS_PAUSED);
                }
                h5BridgeContext.sendSuccess();
            } else if (TextUtils.equals(action, ACTION_SEEK)) {
                if (sPlayer == null || TextUtils.equals(sStatus, STATUS_STOPPED)) {
                    h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(ERROR_NOT_PLAYING, "no background audio"));
                } else {
                    // position is in seconds.
                    float position = H5ParamParser.getFloat(param, "position");
                    sPlayer.seekTo((int) (position * 1000));
                    h5BridgeContext.sendSuccess();
                }
            } else if (TextUtils.equals(action, ACTION_STOP)) {
                release();
                changeStatus(STATUS_STOPPED);
                h5BridgeContext.sendSuccess();
            } else if (TextUtils.equals(action, ACTION_GET_STATE)) {
                h5BridgeContext.sendBridgeResult(stateResult());
            } else if (TextUtils.equals(action, ACTION_START_MONITOR)) {
                sMonitorContext = h5BridgeContext;
                h5BridgeContext.sendBridgeResultWithCallbackKept(stateResult());
            } else if (TextUtils.equals(action, ACTION_STOP_MONITOR)) {
                sMonitorContext = null;
                h5BridgeContext.sendSuccess();
            }
        }
        return true;
    }

    /**
     * Plays src from its start, or resumes the paused audio when src is the one already loaded.
     */
    private static void play(String src, H5BridgeContext h5BridgeContext) {
        if (TextUtils.isEmpty(src)) {
            if (sPlayer != null && TextUtils.equals(sStatus, STATUS_PAUSED)) {
                sPlayer.start();
                changeStatus(STATUS_PLAYING);
                h5BridgeContext.sendSuccess();
            } else {
                h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(ERROR_NO_SRC, "src is empty"));
            }
            return;
        }
        if (sPlayer != null && TextUtils.equals(src, sSrc) && TextUtils.equals(sStatus, STATUS_PAUSED)) {
            sPlayer.start();
            changeStatus(STATUS_PLAYING);
            h5BridgeContext.sendSuccess();
            return;
        }
        release();
        // Until the new audio is prepared the player counts as stopped.
        sStatus = STATUS_STOPPED;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(src);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (AudioBackgroundPlayPlugin.class) {
                        if (mp == sPlayer) {
                            release();
                            sStatus = STATUS_STOPPED;
                            notifyMonitor("ended");
                        }
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    BeeH5PluginLogger.warn(TAG, "background audio error " + what + "," + extra);
                    synchronized (AudioBackgroundPlayPlugin.class) {
                        if (mp == sPlayer) {
                            release();
                            sStatus = STATUS_STOPPED;
                            notifyMonitor("error");
                        }
                    }
                    return true;
                }
            });
            // A remote src loads in the background; the audio starts (and the monitor hears
            // "playing") once it is prepared.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    synchronized (AudioBackgroundPlayPlugin.class) {
                        if (mp == sPlayer) {
                            mp.start();
                            changeStatus(STATUS_PLAYING);
                        }
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            BeeH5PluginLogger.warn(TAG, e);
            player.release();
            changeStatus(STATUS_STOPPED);
            h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(ERROR_PLAY_FAILED, "can not play " + src));
            return;
        }
        sPlayer = player;
        sSrc = src;
        h5BridgeContext.sendSuccess();
    }

    private static void release() {
        if (sPlayer != null) {
            try {
                sPlayer.stop();
            } catch (Exception e) {
                BeeH5PluginLogger.warn(TAG, e);
            }
            sPlayer.release();
            sPlayer = null;
        }
        sSrc = null;
    }

    /**
     * Records the new status and tells the monitoring page when it changed.
     */
    private static void changeStatus(String status) {
        if (TextUtils.equals(sStatus, status)) {
            return;
        }
        sStatus = status;
        notifyMonitor(status);
    }

    private static void notifyMonitor(String eventName) {
        if (sMonitorContext == null) {
            return;
        }
        JSONObject result = stateResult();
        result.put("event", eventName);
        sMonitorContext.sendBridgeResultWithCallbackKept(result);
    }

    /**
     * The player's state: status, src, and duration and current position in seconds.
     */
    private static JSONObject stateResult() {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("status", sStatus);
        result.put("src", sSrc);
        if (sPlayer != null && !TextUtils.equals(sStatus, STATUS_STOPPED)) {
            result.put("duration", sPlayer.getDuration() / 1000f);
            result.put("currentPosition", sPlayer.getCurrentPosition() / 1000f);
        } else {
            result.put("duration", 0);
            result.put("currentPosition", 0);
        }
        return result;
    }
}
