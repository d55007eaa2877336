/*
 * Samples detection frames into the record service at most once per scheduled interval and at most
 * 30 times in all. recordFrame takes a frame only when no sample is pending and fewer than 30 have
 * been taken, stores it, and posts this runnable on a main-looper handler 1000 ms later. run then
 * turns the stored frame into a property map, adding the activity's latest gyro angle, and writes
 * it as event 3025. Clearing mRecording in run reopens the gate for the next frame.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.model.RecordService;
import com.megvii.livenessdetection.DetectionFrame;

import java.util.HashMap;
import java.util.Map;

final class SimpleFaceDetectActivity$FrameRecorder implements Runnable
{
	final SimpleFaceDetectActivity mActivity;
	/**
	 * Counts scheduled samples and is never reset here, so one recorder writes at most 30 records.
	 */
	int mFrameCount;

	private Handler mHandler;
	private RecordService mRecordService;
	private DetectionFrame mLastFrame;
	private int mIntervalMs;
	private boolean mRecording;

	public SimpleFaceDetectActivity$FrameRecorder(SimpleFaceDetectActivity activity, RecordService recordService)
	{
		this.mActivity = activity;
		this.mRecording = false;
		this.mIntervalMs = 1000;
		this.mFrameCount = 0;
		// Bound to the main looper, so run executes on the UI thread whichever thread calls
		// recordFrame.
		this.mHandler = new Handler(Looper.getMainLooper());
		this.mRecordService = recordService;
	}

	public final void recordFrame(DetectionFrame frame)
	{
		//不在录制 并且帧数小于30
		if ((!this.mRecording) && (this.mFrameCount < 30))
		{
			//FrameRecorder 正在录制
			this.mRecording = true;
			this.mFrameCount += 1;
			this.mLastFrame = frame;
			// Frames arriving while this post is pending are dropped, not queued.
			this.mHandler.postDelayed(this, this.mIntervalMs);
		}
	}

	@Override
	public final void run()
	{
		if (this.mLastFrame != null)
		{
			DetectionFrame frame = this.mLastFrame;
			if (frame != null)
			{
				Map<String, String> info = new HashMap<String, String>();
				info.put("fquality", String.valueOf(frame.getFaceQuality()));
				info.put("flight", String.valueOf(frame.getBrightness()));
				float width = 0.0F;
				// Face width as a fraction of image width, for example 240 / 480 = 0.5; stays 0
				// when no face size is known.
				if (frame.getFaceSize() != null) width = frame.getFaceSize().width() * 1.0F / frame.getImageWidth();
				info.put("fwidthscale", String.valueOf(width));
				info.put("fgyroangle", String.valueOf(mActivity.mGyroAngle));
				if (frame.getFacePos() != null)
				{
					info.put("frectx", String.valueOf(frame.getFacePos().left));
					info.put("frecty", String.valueOf(frame.getFacePos().top));
					info.put("frectwidth", String.valueOf(frame.getFacePos().width()));
					info.put("frectheight", String.valueOf(frame.getFacePos().height()));

				}
				if (mRecordService != null)
				{
					this.mRecordService.write(3025, "", "", info);
				}
				BioLog.i("writeProperty:" + info.toString());
			}
			// Only reset when a frame was stored, which recordFrame always does before posting.
			this.mRecording = false;
		}
	}
}
