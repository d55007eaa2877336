package com.alipay.android.phone.falcon.activities;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.algorithms.BitmapDetectCallback;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles each frame's algorithm result. Flag 0 means the frame passed and is uploaded; any other
 * flag asks for another frame.
 */
class BitmapDetectImp implements BitmapDetectCallback{
	
	final LandAutoScanActivity activity;
	BitmapDetectImp(final LandAutoScanActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(int flag, Bitmap bt, String algorithm) {
		activity.algDetail =  algorithm;
		// A record is written for every failing frame, but for passing frames only when mScanTime
		// is even.
		if( activity.mScanTime%2 == 0 || flag != 0 ){
            Map<String, String> dis = new HashMap<String, String>();
            dis.put("pageNumber", activity.mPageNum + "");
            dis.put("scanTime", activity.mScanTime + "");
            dis.put("algoResult", algorithm);
            activity.mStatisticsProcessor.writeWithMap(
            		RecordExtAction.ALGORITHM_RESULT, dis);
		}
		// Failing frames change the tip only after the second frame; a pass is always shown.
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
