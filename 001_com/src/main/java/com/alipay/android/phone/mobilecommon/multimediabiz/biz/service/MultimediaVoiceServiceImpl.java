/*
 * Routes text-to-speech requests to one TTSSpeaker, built on first use from the application
 * context saved in onCreate, so onCreate must run before any request.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVoiceService;
import com.alipay.android.phone.mobilecommon.multimedia.voice.data.APTTSReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts.TTSSpeaker;

public class MultimediaVoiceServiceImpl extends MultimediaVoiceService {

    /**
     * Volatile makes the double-checked locking publish the fully built speaker to threads that
     * skip the lock.
     */
    private volatile TTSSpeaker mTTSSpeaker;
    private Context    mContext;

    protected void onCreate(Bundle paramBundle) {
        mContext = getMicroApplicationContext().getApplicationContext();
    }

    protected void onDestroy(Bundle paramBundle) {
    }

    @Override
    public void submitTTSReq(APTTSReq ttsReq) {
        // Speaker is created lazily on the first request
        if (mTTSSpeaker == null) {
            synchronized (this) {
                // The second check stops two racing callers from each building a speaker.
                if (mTTSSpeaker == null) {
                    mTTSSpeaker = new TTSSpeaker(mContext);

                }
            }
        }
        mTTSSpeaker.submitTTSReq(ttsReq);
    }

    @Override
    public void stopCurrentTTSTask() {
        // Before the first request no speaker exists, so stopping does nothing rather than
        // creating one.
        if (mTTSSpeaker != null) {
            mTTSSpeaker.stopCurrentTask();
        }
    }
}
