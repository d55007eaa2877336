/*
 * Receives each detection result from the algorithm and turns it into UI messages, statistics and,
 * on success, an upload on whichever activity it was built for. Each constructor sets one of the
 * two activity fields and leaves the other null, and onResult dispatches on which one is non-null.
 * On a zero status both paths stop preview and call upLoadImage. Otherwise they post a redraw and
 * request the next preview frame, so scanning goes on one frame per result.
 */
package com.alipay.android.phone.falcon.activities;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.algorithms.BitmapDetectCallback;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import java.util.HashMap;
import java.util.Map;

class BitmapDetectImp implements BitmapDetectCallback {
    /**
     * Each constructor sets exactly one of these two fields; onResult checks landActivity first.
     */
    private final CardScanActivity activity;
    final LandAutoScanActivity landActivity;
    BitmapDetectImp(final CardScanActivity activity){
        this.activity = activity;
        this.landActivity = null;
    }
    BitmapDetectImp(final LandAutoScanActivity activity){
        this.activity = null;
        this.landActivity = activity;
    }
    @Override
    public void onResult(int status, Bitmap resultBitmap, String bitmapHashcode) {
        if (landActivity != null) {
            onLandResult(status, resultBitmap, bitmapHashcode);
            return;
        }
        // Builds the per-page trail of statuses that upLoadImage reports; for example, results 3
        // then 0 turn an empty string into "_3_0".
        activity.mAlgSequance += "_" + status;
        int messgeId = activity.isAutoScan == true ? status : 0; // 手动模式下结果一律按成功处理
        activity.uiHandler.sendEmptyMessage(messgeId);
        if (messgeId == 0) {
            if (activity.isAutoScan) {
                // In manual mode, processDistribute has already filled mBitmap from the captured
                // frame, so it is only replaced here in auto mode.
                activity.mBitmap = resultBitmap;
            }
            activity.mCameraManager.StopPreview();
            activity.mStatisticsProcessor.writeWithKeys(RecordExtAction.RECORD_FC_UPLOAD_CERT_AVARRIABLE, "pageNumber", activity.mPageNum + "", "scanTime", activity.mScanTime + "");
            activity.upLoadImage();
        } else {
            if (activity.isAutoScan) {

                // Posting through the view queues the redraw and the next frame request on the UI
                // thread instead of running them inside this callback.
                activity.mImageScanOk.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.mResultSurface.DrawResult(1);

                        activity.mCameraManager.justGetPreviewImg();
                    }
                });
            } else {
                activity.isFirstFrame = true;
                activity.uiHandler.sendEmptyMessageDelayed(13, 1000);
            }

        }

    }

    private void onLandResult(int flag, Bitmap bt, String algorithm) {
        final LandAutoScanActivity activity = landActivity;
		activity.algDetail =  algorithm;
		// Logs on even scan counts and on every failure; for example, count 3 with flag 2 is
		// logged, but count 3 with flag 0 is not.
		if( activity.mScanTime%2 == 0 || flag != 0 ){
            Map<String, String> dis = new HashMap<String, String>();
            dis.put("pageNumber", activity.mPageNum + "");
            dis.put("scanTime", activity.mScanTime + "");
            dis.put("algoResult", algorithm);
            activity.mStatisticsProcessor.writeWithMap(
            		RecordExtAction.ALGORITHM_RESULT, dis);
		}
		// UI prompts stay silent for the first two scans unless the result is a success, so scan 2
		// with flag 4 sends nothing while scan 3 with flag 4 does.
		if( activity.mScanTime > 2 || flag == 0 ){
			activity.uiHandler.sendEmptyMessage(flag);
		}

		if( flag == 0 ){
			activity.mBitmap = bt;
			//停止预览
			activity.mCameraManager.StopPreview(); 
			activity.mStatisticsProcessor.writeWithKeys(
            		RecordExtAction.RECORD_FC_UPLOAD_CERT_AVARRIABLE,
            		"pageNumber", activity.mPageNum + "", "scanTime" , activity.mScanTime + "" );
			activity.upLoadImage();
		}
		else{
			//刷新扫描状况
			activity.mImageScanOk.post(new Runnable() {
				@Override
				public void run() {
					activity.mResultSurface.DrawResult(1);
					activity.mCameraManager.justGetPreviewImg(); 
				}
			}); 
		}
    }
}
