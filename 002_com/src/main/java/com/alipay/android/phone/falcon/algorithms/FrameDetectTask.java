/*
 * Runs one verifyFrame call on a worker thread using the manager's current request and shared
 * response, then reports the result on the main thread.
 */
package com.alipay.android.phone.falcon.algorithms;

import android.os.AsyncTask;

class FrameDetectTask extends AsyncTask<Void, Void, Integer> {
    final AlgorithmManager algorithmManager;

    FrameDetectTask(AlgorithmManager algorithmManager) {
        this.algorithmManager = algorithmManager;
    }

    protected Integer doInBackground(Void... params) {
        this.algorithmManager.mCommonCardDetectionImpl.verifyFrame(this.algorithmManager.yuvFrameRequest, this.algorithmManager.mResponse);
        // The returned value is never read by onPostExecute.
        return Integer.valueOf(-1);
    }

    protected void onPostExecute(Integer result) {
        // Cleared before reporting, so release and the next handleBitmap call see that no task is
        // pending.
        this.algorithmManager.asyncTask = null;
        this.algorithmManager.handleManuelBitmapDetectResult();
    }
}
