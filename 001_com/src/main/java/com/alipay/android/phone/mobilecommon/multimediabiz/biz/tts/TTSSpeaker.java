/*
 * Plays announcement requests one at a time in arrival order. submitTTSReq queues a request, and
 * checkAndPlay starts the next one only when nothing is speaking, choosing the player type from
 * the common config. When a player finishes, the callback clears the speaking flag, reports unless
 * the player was stopped, restores the volume, drops the player and checks the queue again.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.voice.data.APTTSReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.ConfigManager;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class TTSSpeaker {
    static final Logger mLogger = Logger.getLogger("TTS");
    private static final String TAG = "TTS";

    private Context mContext;   

    AtomicBoolean mIsSpeaking = new AtomicBoolean(false);
    TTSPlayerBase mPlayer; //当前播放器
    private TTSVoicePlayerCallback mPlayerCallback = new TTSVoicePlayerCallback() {
        @Override
        public void onComplete() {
            mLogger.d("onComplete.....");
            mIsSpeaking.set(false);

            if(mPlayer!= null) {
                if(!mPlayer.isStopped()) {
                    TTSReporter.report();
                }
                mPlayer.resetVolume();
            }
            mPlayer = null;
            checkAndPlay();
        }
    };
    private LinkedBlockingQueue<APTTSReq> mRequestQueue = new LinkedBlockingQueue<APTTSReq>();

    public TTSSpeaker(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so two callers cannot both see mIsSpeaking false and start two players.
     */
    final void checkAndPlay() {
        synchronized(this) {
            if (!mIsSpeaking.get() && !mRequestQueue.isEmpty()) {
                APTTSReq req = mRequestQueue.poll();
                if (req != null) {
                    // playConfig: 0 = native player, 1 = java player
                    if (ConfigManager.getInstance().getCommonConfigItem().ttsConf.playConfig == 0) {
                        mLogger.d("create native tts player");
                        mPlayer = new TTSNativePlayer(mContext);
                    } else if (ConfigManager.getInstance().getCommonConfigItem().ttsConf.playConfig == 1) {
                        mLogger.d("create java tts player");
                        mPlayer = new TTSVoicePlayer(mContext);
                    } else {
                        // An unknown playConfig returns after the poll, so that request is dropped
                        // and the queue is not checked again until another submit or completion.
                        return;
                    }
                    mPlayer.setCallback(mPlayerCallback);
                    if (ConfigManager.getInstance().getCommonConfigItem().ttsConf.adjustVolume) {
                        mPlayer.adjustVolume();
                    }
                    // Set before speak, so a completion arriving on another thread finds the flag
                    // already true and its clear is not overwritten.
                    mIsSpeaking.set(true);
                    mPlayer.speak(req);
                    TTSReporter.reset();
                    TTSReporter.logBusiness(req.businessId);            
                }
            }
        }
    }

    /**
     * Stops only the player in use; queued requests stay in the queue.
     */
    public void stopCurrentTask() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void submitTTSReq(APTTSReq req) {
        mLogger.d("submitTTSReq.bztype=" + req.businessType + ",amount=" + req.amount);
        mRequestQueue.offer(req);
        checkAndPlay();
    }
}
