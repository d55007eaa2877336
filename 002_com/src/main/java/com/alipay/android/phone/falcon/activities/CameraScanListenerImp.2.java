package com.alipay.android.phone.falcon.activities;

import android.content.DialogInterface;
import android.os.Message;

import com.alipay.android.phone.falcon.zdoccamera.CameraScanListener;
import com.alipay.android.phone.mobilecommon.biometric.R;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

/**
 * Counts frames, raises a dialog every mMaxScanTime frames, and drops frames while a dialog is
 * open.
 */
class CameraScanListenerImp implements CameraScanListener {
	final LandAutoScanActivity activity;

	CameraScanListenerImp(final LandAutoScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void scanSuccess(Message msg) {
		if (!activity.isDialoging) {
			++activity.mScanTime;
			/*轮询计时*/
			if (activity.mScanTime % activity.mMaxScanTime == 0) {
				if(activity.retryTime < activity.mMaxRetryTime)
				{
					/* 循环超过临界值，应该出现教育页... */
					activity.mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_APPEAR, "reason", "timeout");
						activity
						.showEducationDialog(activity
								.getString(R.string.alert_scan_failed));

					activity.retryTime++;
				}
				else
				{
					/*视为当前界面失败次数超过最大重试次数，应该结束整个过程*/
					activity.mMicroApplicationContext.Alert(null, 
							activity.getString(R.string.alert_retry_time_out),
							null, null,  
							activity.getString(R.string.button_exit), 
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.stopWork();
									activity.doCallBack(2);
									activity.quit();
								} 
							}); 
				}

			}
			activity.processDistribute(msg);
		
		} 
	}

	@Override
	public void scanError(int errorCode) {
		
	}
}
