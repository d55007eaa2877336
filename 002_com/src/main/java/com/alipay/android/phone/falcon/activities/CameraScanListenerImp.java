/*
 * Receives preview frames from the camera handler and decides whether each one is analysed,
 * counted toward a timeout, or dropped. Frames are ignored entirely while the activity's
 * isDialoging flag is set, and the timeout dialogs set that flag themselves, so counting pauses
 * until the user answers. Every frame that is kept goes on to processDistribute, including the one
 * that triggers a dialog.
 */
package com.alipay.android.phone.falcon.activities;

import android.content.DialogInterface;
import android.os.Message;

import com.alipay.android.phone.falcon.zdoccamera.CameraScanListener;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;
import com.alipay.android.phone.mobilecommon.biometric.R;

class CameraScanListenerImp implements CameraScanListener {
    private final CardScanActivity activity;
    final LandAutoScanActivity landActivity;
    CameraScanListenerImp(final CardScanActivity activity){
        this.activity = activity;
        this.landActivity = null;
    }
    CameraScanListenerImp(final LandAutoScanActivity activity){
        this.activity = null;
        this.landActivity = activity;
    }
    @Override
    public void scanError(final int errorCode) {
    }

    @Override
    public void scanSuccess(final Message obj) {
        if (landActivity != null) {
            onLandScanSuccess(obj);
            return;
        }
        if (!activity.isDialoging) {// 不在对话框显示
            if (activity.isFirstFrame && !activity.isAutoScan) {// 手动模式首帧丢弃
                // Clearing the flag means only one frame is dropped; surfaceDestroyed and the
                // auto-mode restart paths set it again.
                activity.isFirstFrame = false;
            } else {
                activity.mScanTime++;
                if (!activity.isAutoScan) {
                    // Message 12 stops preview and hides the shutter, so no further manual frames
                    // arrive while this one is analysed.
                    activity.uiHandler.sendEmptyMessage(12);
                }
                // Frames 30 and 60 bring up the education dialog; from 90 on the final exit alert
                // is shown, because 90 / 30 is 3.
                if (activity.mScanTime % 30 == 0) {
                    if (activity.mScanTime / 30 < 3) {// 前两次超时
                        activity.mStatisticsProcessor.writeWithKey(RecordExtAction.RECORD_FC_ALERT_APPEAR, "reason", "timeout");
                        activity.showEducationDialog("失败了");
                    } else {
                        activity.isDialoging = true;
                        activity.mMicroApplicationContext.Alert(null, "暂时无法扫描成功，请退出", null, null, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.stopWork();
                                activity.doCallBack(2);
                                activity.quit();
                            }
                        });
                    }
                }

                activity.processDistribute(obj);
            }
        }
    }

    private void onLandScanSuccess(Message msg) {
        final LandAutoScanActivity activity = landActivity;
		if (!activity.isDialoging) {
			++activity.mScanTime;
			/*轮询计时*/
			if (activity.mScanTime % activity.mMaxScanTime == 0) {
				// retryTime counts the education dialogs already shown; once it reaches
				// mMaxRetryTime, the next timeout shows the exit alert instead.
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
					activity.isDialoging = true;
					activity.mMicroApplicationContext.Alert(null, 
							activity.getString(R.string.alert_retry_time_out),
							null, null,  
							activity.getString(R.string.button_exit), 
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Exit stops preview, reports callback type 2 to the caller,
									// then releases resources and finishes.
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
}
