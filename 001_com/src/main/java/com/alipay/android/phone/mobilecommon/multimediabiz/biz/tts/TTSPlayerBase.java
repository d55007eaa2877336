/*
 * Shared lifecycle for playing one announcement request. speak stores the request and asks for
 * permanent audio focus on the music stream, subclasses implement doSpeak to produce a file, and
 * playFile plays that file with MediaPlayer. Every ending goes through notifyFinish, which gives
 * up focus and calls the callback if one is set. mCurrentReq, mStopped and mMediaPlayer are used
 * from the caller's thread, the single-thread executor and MediaPlayer's completion callback.
 * Volume boosting saves the old level in mCurrentVolume so that resetVolume can restore it.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.alipay.android.phone.mobilecommon.multimedia.voice.data.APTTSReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class TTSPlayerBase {
    final static Logger mLogger = Logger.getLogger("TTS");
    Context mContext;
    AudioManager mAudioManager;
    APTTSReq mCurrentReq = null;
    Executor mExecutor;
    TTSVoicePlayerCallback mCallback;
    final static String TAG = "TTS";
    private boolean mStopped;
    MediaPlayer mMediaPlayer;
    /**
     * -1 means no level is saved; any other value is the music volume to restore.
     */
    private int mCurrentVolume = -1;
    private int mMaxVolume;
    /**
     * A later AUDIOFOCUS_GAIN runs doSpeak for mCurrentReq.
     */
    private OnAudioFocusChangeListener mOnAudioFocusChangeListener = new OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            //如果是其它接收获焦权成功的回调,播放
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) { //获得永久焦点
                doSpeak();
            }
        }
    };

    public TTSPlayerBase(Context context) {
        mStopped = false;
        // One worker thread per player, so doSpeak work and queued finishes run in the order they
        // are submitted.
        mExecutor = Executors.newSingleThreadExecutor();
        this.mContext = context;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    abstract void doSpeak();

    /**
     * 释放焦点
     */
    protected void abandonAudioFocus() {
        //放弃焦点。
        mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
    }

    /**
     * Raises the music stream to 70% of its maximum only when the level is nonzero and below half.
     * With a maximum of 15, half is (int) 7.5 = 7, so levels 1 to 6 become (int) 10.5 = 10 and the
     * old level is saved. Levels 0 and 7 or more are left unchanged.
     */
    void adjustVolume() {
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume < (int) (mMaxVolume * 0.5) && volume != 0) {
            mCurrentVolume = volume;
            //设置到70%大小
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (0.7 * mMaxVolume), AudioManager.FLAG_PLAY_SOUND);
            TTSReporter.logVolumeAdjusted();
        }
    }

    /**
     * get stop status
     * 
     * @return true once stop() has been called
     */
    public boolean isStopped() {
        return mStopped;
    }

    /**
     * Every ending calls this, and the callback may start the next request.
     */
    void notifyFinish() {
        abandonAudioFocus();
        if (mCallback != null) {
            mCallback.onComplete();
        }
    }

    void playFile(File fileToPlay) {
        try {
            if (fileToPlay == null || !fileToPlay.exists()) {
                mLogger.e(TAG, "file not exist...");
                notifyFinish();
                return;
            }
            // A fixed 1.5 s pause on the calling thread before playback. A stop() during the pause
            // is caught by the mStopped check, and playback is skipped.
            Thread.sleep(1500);
            if (mStopped) {
                notifyFinish();
                return;
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // The listener releases the player it was given, then logs code 4 if the
                        // music volume is 0 at the end and code 0 otherwise. logErrorCode keeps
                        // only the first nonzero code.
                        mp.reset();
                        mp.release();
                    } catch (Throwable e) {
                        mLogger.e(TAG, e);
                    } finally {
                        if(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                            TTSReporter.logErrorCode(TTSReporter.RESULT_VOLUME_ZERO);
                        } else {
                            TTSReporter.logErrorCode(TTSReporter.RESULT_OK);
                        }
                        notifyFinish();
                    }
                }
            });
            mMediaPlayer.setDataSource(fileToPlay.getPath());            
            // prepare is synchronous, so an unplayable file throws here and reaches the catch,
            // which logs code 3.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            
        } catch (Throwable e) {
            mLogger.e(TAG, e);
            TTSReporter.logErrorCode(TTSReporter.RESULT_PLAY_FAIL);
            notifyFinish();
        }
    }

    void resetVolume() {
        // Restores only a level saved by adjustVolume, then clears it so that a second call does
        // nothing.
        if(mCurrentVolume != -1) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
        }
        mCurrentVolume = -1;
    }

    public void setCallback(TTSVoicePlayerCallback callback) {
        this.mCallback = callback;
    }

    /**
     * If focus is not granted, nothing plays and the request ends through notifyFinish.
     */
    public void speak(APTTSReq req) {
        this.mCurrentReq = req;
        //获取播放焦点
        int ret = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        //焦点成功
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            doSpeak();
        } else {
            // Ended on the executor, as doSpeak's own ends are, so the next request does not
            // start inside this call.
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    notifyFinish();
                }
            });
        }
    }

    public void stop() {
        // mStopped is set first so a playFile still waiting sees it. notifyFinish is called here
        // only if a MediaPlayer exists; otherwise the request ends on its own path, such as the
        // mStopped check in playFile.
        mStopped = true;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            } catch (Throwable t) {
                mLogger.e(TAG, "stop exception.e=" + t.getMessage());
            }
            notifyFinish();
        }
    }
}
