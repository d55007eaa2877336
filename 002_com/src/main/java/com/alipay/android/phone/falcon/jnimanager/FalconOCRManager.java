/*
 * Sits between callers and a FalconOCRJniProcessor. initOCRManager must come first: it builds the
 * processor with the internal algorithmCallback, stores the business callback, initializes the
 * algorithm and turns recognition on. analyzeBitmap forwards a bitmap only when it is non-null,
 * recognition is on and a processor exists; otherwise the bitmap is dropped. Results come back
 * through algorithmCallback and are relayed to the business callback. releaseOCRManager turns
 * recognition off, then releases and discards the processor.
 */
package com.alipay.android.phone.falcon.jnimanager;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.image.FalconAIVideoData;
import com.alipay.android.phone.falcon.jni.FalconAIJniResultData;

import java.util.concurrent.atomic.AtomicBoolean;

public class FalconOCRManager {
    private static final String TAG = "FalconOCRManager";

    private FalconOCRJniProcessor    algorithmProcessor  = null;
    FalconOCRManager.OCRManagerBizCallback managerBizCallback = null;

    /**
     * An AtomicBoolean, so a start or stop on one thread is seen by analyzeBitmap running on
     * another.
     */
    private AtomicBoolean            doRecognize         = new AtomicBoolean(false);

    FalconOCRJniProcessor$OCRPlatformAlgorithmCallback algorithmCallback        = new FalconOCRJniProcessor$OCRPlatformAlgorithmCallback() {

        @Override
        public void recogfinish(FalconAIJniResultData mData) {
            // Locks the manager instance, so concurrent deliveries reach the business callback one
            // at a time. Null results, or a missing business callback, end the call silently.
            synchronized (FalconOCRManager.this) {
                if (mData != null) {
                    if (managerBizCallback != null) {
                        managerBizCallback.recogfinish(mData);
                    }
                }
            }
        }

    };

    public FalconOCRManager() {
        // never taken; the branch only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void initOCRManager(FalconOCRManager.OCRManagerBizCallback callback) {
        algorithmProcessor = new FalconOCRJniProcessor(algorithmCallback);
        // The business callback is stored before initAlgorithm runs.
        managerBizCallback = callback;
        algorithmProcessor.initAlgorithm();
        // Recognition is enabled as the last step, so frames are accepted only once the processor
        // exists and is initialized.
        startRecognize();
    }

    public void releaseOCRManager() {
        LogUtil.logInfo(TAG, "releaseFalconEngine");

        // Recognition is switched off first, so new analyzeBitmap calls are dropped by the flag
        // before the processor is torn down.
        stopRecognize();

        if (algorithmProcessor != null) {
            algorithmProcessor.releaseAlgorithm();
            // Clearing the field makes a second release skip the processor, and makes later
            // analyzeBitmap calls fall into the no-processor branch.
            algorithmProcessor = null;
        }
    }

    public void startRecognize() {
        LogUtil.logInfo(TAG, "startRecognize");
        doRecognize.set(true);
    }

    public void stopRecognize() {
        LogUtil.logInfo(TAG, "stopRecognize");

        doRecognize.set(false);
    }

    public void analyzeFrame(FalconAIVideoData mFrame) {
    }

    public void analyzeBitmap(Bitmap mdata, int[] mroiRect) {
        // Only a null bitmap is logged. Bitmaps dropped because recognition is off or no processor
        // exists are discarded without a trace.
        if (mdata == null) {
            LogUtil.logError(TAG, "frameInfo err");
        } else if (!doRecognize.get()) {
        } else if (algorithmProcessor == null) {
        } else {
            algorithmProcessor.processBitmap(mdata, mroiRect);
        }
    }

    public interface OCRManagerBizCallback {

        public void recogfinish(FalconAIJniResultData frame);

        // always String.class; the other branch only references ClassVerifier
        public static Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
