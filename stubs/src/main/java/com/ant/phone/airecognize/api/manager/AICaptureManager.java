/*
 * Stand-in for the AI capture recognizer's manager (the capture module's camera session and
 * recognizer are not rebuilt). It only keeps what the project hands it: the one capture callback,
 * the last judged frame result, the last taken bitmap and the last failure prompt. It recognizes
 * nothing: no frame is ever judged good by it and no capture is started from here.
 */
package com.ant.phone.airecognize.api.manager;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

public class AICaptureManager {
    private static AICaptureManager sInstance;

    private AICaptureCallback mCallback;
    private int mAnalyzeResult = 0;
    private Bitmap mBitmap;
    private Bundle mFailInfo;
    private boolean mInited = false;

    private AICaptureManager() {
    }

    public static synchronized AICaptureManager getInstance() {
        if (sInstance == null) {
            sInstance = new AICaptureManager();
        }
        return sInstance;
    }

    public synchronized void init() {
        mInited = true;
        mAnalyzeResult = 0;
        mBitmap = null;
        mFailInfo = null;
    }

    public synchronized void release() {
        mInited = false;
        mBitmap = null;
    }

    public synchronized void setCallback(AICaptureCallback callback) {
        mCallback = callback;
    }

    public synchronized AICaptureCallback getCallback() {
        return mCallback;
    }

    /** The local engine's judgement of the last analyzed frame (1 good, 0 not). */
    public synchronized void setAnalyzeResult(int result) {
        mAnalyzeResult = result;
    }

    public synchronized void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** Keeps the failure prompt (title, message and button texts) for the capture page. */
    public synchronized void recognizeFail(Bundle bundle) {
        mFailInfo = bundle;
    }

    public interface AICaptureCallback {
        void analyzeFrame(byte[] picData, int width, int height, Rect realRect);

        void recognizeImage(Bitmap inputBitmap, Rect realRect);

        void analyzeImage(Bitmap inputBitmap, Rect realRect);

        void userQuit();

        void doManualInput();
    }
}
