/*
 * Runs card detection on camera YUV frames in the background and reports each outcome through one
 * registered BitmapDetectCallback. A single process-wide instance, built by getInstance or
 * getNewInstance, owns the verifier and one shared request/response pair. handleBitmap fills the
 * request and starts a FrameDetectTask, whose completion calls handleManuelBitmapDetectResult to
 * turn the verifier's ZJB error code into a result code. A task still running when the next frame
 * arrives is cancelled, and its result is not reported. release clears the singleton, waits for
 * any running task and then releases the verifier.
 */
package com.alipay.android.phone.falcon.algorithms;

import android.content.Context;
import android.os.AsyncTask;

import com.alipay.android.phone.falcon.module.AlgorithmModule;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconAlgorithmParamsCommonCard;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconCommonCardDetectResponse;
import com.alipay.android.phone.falcon.zdoc.algorithm.FalconCommonCardVerifyImpl;
import com.alipay.android.phone.falcon.zdoc.algorithm.YUVFrameRequest;

public class AlgorithmManager {
    /**
     * Package-private because FrameDetectTask calls verifyFrame on it directly.
     */
    FalconCommonCardVerifyImpl mCommonCardDetectionImpl;
    private FalconAlgorithmParamsCommonCard mAlgorithmParams;
    /**
     * One response object is reused for every frame. The task writes into it, and
     * handleManuelBitmapDetectResult reads from it.
     */
    FalconCommonCardDetectResponse mResponse;
    /**
     * Makes sure the rectangle is copied into the response only once per instance, on the first
     * handleBitmap call.
     */
    private boolean iscomputeRect = false;
    private static final String TAG = "AlgorithmManager";
    /**
     * The task in flight, or null once it has posted its result. FrameDetectTask clears it, so
     * release does not wait on a task that has already finished.
     */
    AsyncTask asyncTask = null;
    private BitmapDetectCallback mCallback;
    /**
     * Replaced on every handleBitmap call. The task reads this field when it runs, so it uses
     * whichever request was stored last.
     */
    YUVFrameRequest yuvFrameRequest;

    private static AlgorithmManager instance = null;

    /**
     * Differs from the two-argument constructor only in calling init instead of
     * newInit(algorithmModule).
     */
    private AlgorithmManager(Context context) {
        boolean useZJBFlag = true;
        mAlgorithmParams = new FalconAlgorithmParamsCommonCard();
        mAlgorithmParams.setmUseZJBFlag(useZJBFlag);
        mCommonCardDetectionImpl = new FalconCommonCardVerifyImpl(context, mAlgorithmParams);

        mResponse = new FalconCommonCardDetectResponse();
        // useZJBFlag is always true here, so the engine data status is always 1.
        mResponse.setengineDataStatus(useZJBFlag ? 1 : 0);
        boolean needEdge = true;
        mResponse.setisNeedEdge(needEdge);
        mCommonCardDetectionImpl.init();
    }

    private AlgorithmManager(Context context, AlgorithmModule algorithmModule) {
        boolean useZJBFlag = true;
        mAlgorithmParams = new FalconAlgorithmParamsCommonCard();
        mAlgorithmParams.setmUseZJBFlag(useZJBFlag);
        mCommonCardDetectionImpl = new FalconCommonCardVerifyImpl(context, mAlgorithmParams);

        mResponse = new FalconCommonCardDetectResponse();
        mResponse.setengineDataStatus(useZJBFlag ? 1 : 0);
        boolean needEdge = true;
        mResponse.setisNeedEdge(needEdge);
        mCommonCardDetectionImpl.newInit(algorithmModule);
    }

    /**
     * Locks on the class, so concurrent first calls build only one instance. The context is used
     * only when no instance exists, and a later call returns whichever instance was built first,
     * including one made by getNewInstance.
     */
    public static AlgorithmManager getInstance(Context context) {
        synchronized (AlgorithmManager.class) {
            if (AlgorithmManager.instance == null) {
                AlgorithmManager.instance = new AlgorithmManager(context);
            }
            return AlgorithmManager.instance;
        }
    }

    /**
     * If an instance already exists, algorithmModule is ignored. To apply its card side and edge
     * flag to an existing instance, call updateModule.
     */
    public static AlgorithmManager getNewInstance(Context context, AlgorithmModule algorithmModule) {
        synchronized (AlgorithmManager.class) {
            if (AlgorithmManager.instance == null) {
                AlgorithmManager.instance = new AlgorithmManager(context, algorithmModule);
            }
            return AlgorithmManager.instance;
        }
    }

    /**
     * Maps the response's ZJB error code to the result code passed to the callback. For example,
     * 12 becomes 3 and 16 becomes 6, while any code not listed, such as 15, becomes 1.
     */
    final void handleManuelBitmapDetectResult() {
        int resultCode;
        switch (this.mResponse.getErrorCodeZJB()) {
            case 0:
                resultCode = 0;
                break;
            case 10:
                resultCode = 15;
                break;
            case 11:
                resultCode = 14;
                break;
            case 12:
                resultCode = 3;
                break;
            case 13:
                resultCode = 5;
                break;
            case 14:
                resultCode = 4;
                break;
            case 16:
                resultCode = 6;
                break;
            default:
                resultCode = 1;
                break;
        }
        // With no callback registered, the result is dropped. A null detail string is sent as an
        // empty string.
        if (this.mCallback != null) {
            String cardResultStr = this.mResponse.getDetailResultsZJB();
            if (cardResultStr != null) {
                this.mCallback.onResult(resultCode, this.mResponse.getBitmap(), cardResultStr);
            } else {
                this.mCallback.onResult(resultCode, this.mResponse.getBitmap(), "");
            }
        }
    }

    /**
     * Only one callback is kept, and a new call replaces the previous one.
     */
    public void addBitmapDtectCallback(BitmapDetectCallback callback) {
        this.mCallback = callback;
    }

    public void handleBitmap(byte[] data, boolean isFrontSide, int[] locations, int frameWidth, int frameHeight, int screenWidth, int screenHeight) {
        // The locations given on later calls are ignored, because the rectangle is fixed by the
        // first frame.
        if (!iscomputeRect) {
            iscomputeRect = true;
            mResponse.setRect(locations);
        }
        yuvFrameRequest = new YUVFrameRequest();
        yuvFrameRequest.setWidth(frameWidth);
        yuvFrameRequest.setHeight(frameHeight);
        yuvFrameRequest.setScreenWidth(screenWidth);
        yuvFrameRequest.setScreenHeight(screenHeight);
        yuvFrameRequest.setInputYUVFrame(data);

        // cancel(true) may interrupt the running detection. A cancelled AsyncTask skips
        // onPostExecute, so the older frame produces no callback.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        asyncTask = new FrameDetectTask(this);
        asyncTask.execute();
    }

    public void release() {
        // Cleared first, so the next getInstance or getNewInstance call builds a fresh manager
        // instead of returning this released one.
        instance = null;
        if (asyncTask != null) {
            try {
                // Blocks until the background verifyFrame ends, so the verifier is not released
                // while it is still in use. A cancelled task throws here, and that is ignored.
                asyncTask.get();
            } catch (Exception e) {
                // The task ended without a result; there is nothing left to wait for.
            }
        }
        if (mCommonCardDetectionImpl != null) {
            mCommonCardDetectionImpl.release();
        }
    }

    public void updateModule(AlgorithmModule algorithmModule) {
        // The module's index becomes the input card side for the next verifyFrame call on the
        // shared response.
        mResponse.setinputCardSide(algorithmModule.index);
        mResponse.setisNeedEdge(algorithmModule.needEdge);
    }

}
