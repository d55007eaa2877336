package com.alipay.android.phone.falcon.activities;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.algorithms.BitmapDetectCallback;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

/**
 * Receives the algorithm result for each checked frame, and either starts the upload or asks for
 * another frame.
 */
class BitmapDetectImp implements BitmapDetectCallback {
    private final CardScanActivity activity;
    BitmapDetectImp(final CardScanActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(int status, Bitmap resultBitmap, String bitmapHashcode) {
        // The sequence of statuses is logged with the check-end record and cleared after an
        // accepted upload.
        activity.mAlgSequance += "_" + status;
        int messgeId = activity.isAutoScan == true ? status : 0; // 手动模式下结果一律按成功处理
        activity.uiHandler.sendEmptyMessage(messgeId);
        if (messgeId == 0) {
            if (activity.isAutoScan) {
                // In manual mode, mBitmap stays the frame converted in processDistribute.
                activity.mBitmap = resultBitmap;
            }
            // Stopping the preview before the upload keeps new frames from arriving during it.
            activity.mCameraManager.StopPreview();
            activity.mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_AVARRIABLE, "pageNumber", activity.mPageNum + "", "scanTime", activity.mScanTime + "");
            activity.upLoadImage();
        } else {
            if (activity.isAutoScan) {

                activity.mImageScanOk.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mResultSurface.DrawResult(1);

                        activity.mCameraManager.justGetPreviewImg();
                    }
                });
            } else {
                activity.isFirstFrame = true;
                // Manual retry after 1000 ms through message 13; the next frame will be dropped as
                // a first frame.
                activity.uiHandler.sendEmptyMessageDelayed(13, 1000);
            }

        }

    }
}
