/*
 * Plays an announcement whose audio the native library composes. On the base class's single-thread
 * executor, it has TTSJniWrapper prepare audio for the current request's business type and amount,
 * then fetches the bytes. It saves them in the disk cache under the merged-file key and hands the
 * cached file to playFile. Each failure path shown calls notifyFinish so the speaker learns the
 * request has ended.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache.CacheContext;
import com.alipay.diskcache.DiskCache;

import java.io.File;

public class TTSNativePlayer extends TTSPlayerBase {
    TTSJniWrapper mJniWrapper;

    public TTSNativePlayer(Context context) {
        super(context);
    }

    @Override
    void doSpeak() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh wrapper is created per request and released after a failed prepare or
                // straight after getPlayData, before the data is checked.
                mJniWrapper = new TTSJniWrapper(mContext);
                // Any nonzero return counts as a resource-load failure and is logged as code 1.
                int ret = mJniWrapper.prepare(mCurrentReq.businessType, mCurrentReq.amount);
                if (ret != 0) {
                    mLogger.e(TAG, "prepare return ret=" + ret);
                    TTSReporter.logErrorCode(TTSReporter.RESULT_ERR_LOAD_RES_FAIL);
                    mJniWrapper.release();
                    notifyFinish();
                    return;
                }
                byte data[] = mJniWrapper.getPlayData();
                mJniWrapper.release();
                if (data == null) {
                    mLogger.e(TAG, "getPlayData return null");
                    TTSReporter.logErrorCode(TTSReporter.RESULT_ERR_COMPOSITE_FAIL);
                    notifyFinish();
                    return;
                }
                File fileToPlay = null;
                try {
                    DiskCache mDiskCache = CacheContext.get().getDiskCache();
                    // Saved with the request's businessId under the same key TTSMergeSoundFile
                    // uses.
                    mDiskCache.save(TTSMergeSoundFile.TTS_MERGED_FILE_KEY, data, mCurrentReq.businessId);
                    mDiskCache.update(TTSMergeSoundFile.TTS_MERGED_FILE_KEY, 2048);
                    fileToPlay = new File(mDiskCache.getPath(TTSMergeSoundFile.TTS_MERGED_FILE_KEY));
                } catch (Throwable e) {
                    mLogger.e("save file exception=" + e.getMessage());
                }
                // A failed save leaves fileToPlay null, and the request ends without a reporter
                // code.
                if (fileToPlay == null || !fileToPlay.exists()) {
                    notifyFinish();
                    return;
                }
                // playFile runs on this executor thread, including its 1500 ms wait.
                playFile(fileToPlay);
            }
        });
    }
}
