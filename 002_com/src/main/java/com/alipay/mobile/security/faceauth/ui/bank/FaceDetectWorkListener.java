/*
 * Receives detection-workspace callbacks for the face check and turns them into state changes,
 * screen updates and record writes on the SimpleFaceDetectActivity it holds. It reads and writes
 * that activity's package-visible fields: the attempt counter, the face-lost flag, the stopped
 * flag and the current action type. In a normal run, onStart resets the counter and each
 * onDetectStart/onDetectStop pair brackets one action. onDetectCompleted then sends the
 * workspace's quality image for processing. onUploadCompleted ends the flow by choosing between an
 * alert and returning the response. onDetectError can arrive at any point and reads whatever
 * action state the start and stop callbacks left behind.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.SignHelper;
import com.alipay.mobile.security.faceauth.model.Workspace.WorkListener;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector.DetectionType;

import java.util.HashMap;
import java.util.Map;

final class FaceDetectWorkListener implements WorkListener{

	final SimpleFaceDetectActivity activity;
	
    /**
     * Shared by every successful-upload branch: it records 3010 as "Yes" and stores only the MD5
     * digest of the picture token, never the raw token.
     */
    private void writeUploadResult(UploadResponse uploadResponse){
		activity.mRecordService.write(3010, "Yes");
		activity.mRecordService.write(3022, SignHelper.MD5(uploadResponse.getPicToken()));
    }

    FaceDetectWorkListener(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}
    
	public void onDetect(DetectionFrame detectionFrame) {
		BioLog.i("onDetect:"+detectionFrame.hasFace());
		// Frame handling is delegated to a static helper on the activity, so this listener holds
		// no per-frame state.
		SimpleFaceDetectActivity.handleDetectionFrame(activity, detectionFrame);
	}

	public void onDetectCompleted() {
        BioLog.i("DetectStep complete:" + activity.mDetectAttempts);
		// Resets the counter for a later sequence, clears face-lost so no more tips appear, and
		// marks detection stopped before quality processing starts.
		activity.mDetectAttempts = 0;
		activity.mFaceLost = false;
        activity.mIsDetectStopped = true;
		activity.mCurrentActionType = DetectionType.NONE;
		//actions动作都做完后，送质量检测
		activity.mSimpleFaceDetectPattern.startProcess(activity.mFaceDetectWorkspace.getQualityImage());
		BioLog.i("quality onDetectCompleted");
	}

	public void onDetectError(int errorCode) {
        BioLog.d("ERROR_DETECT_NOT_IN_SCREEN");

		// alert or tips
        if (SimpleFaceDetectActivity.isTipType(activity, errorCode) && activity.mFaceLost) {
			// Reached only for tip-type codes while mFaceLost is true, which holds between
			// onDetectStart of a real action and the next stop, pause or completion. Codes that
			// fail that check fall through to the alert test.
			activity.showTip(errorCode);
		} else if (SimpleFaceDetectActivity.isAlertType(activity, errorCode)) {
			activity.showAlertDialog(errorCode);
		}

		// record
		if (errorCode == 1003) {
			// A timeout can produce two 3003 records: the current action's key when an action
			// other than NONE or AIMLESS was running, and "kBrightness" when the first face image
			// was not bright enough.
			BioLog.i("Timeout record");
			if (activity.mCurrentActionType != DetectionType.NONE
					&& activity.mCurrentActionType != DetectionType.AIMLESS) {
				// detail action
				activity.mRecordService.write(3003, SimpleFaceDetectActivity.actionKeyOf(activity, activity.mCurrentActionType));
			}
			// image error
            if (!activity.mFaceDetectWorkspace.isFirstFaceLightEnough()) {
				activity.mRecordService.write(3003, "kBrightness");
            }
		} else if (errorCode == 1005) {
			// 1005 is recorded as 3006 with no extra value.
			activity.mRecordService.write(3006);
		} else if (errorCode == 1014) {
            // Permission verification failed
			activity.mRecordService.write(3009, "kErrorCameraPermission");
		}
	}

	public void onDetectPaused(DetectionType actionType, int soundId) {
		// Clearing face-lost while paused stops onDetectError from showing tips until the next
		// action starts.
		activity.mFaceLost = false;
	}

	public void onDetectStart(DetectionType actionType, int soundId) {
		// Stored even for NONE and AIMLESS so that a later timeout in onDetectError can tell
		// whether a real action was running.
		activity.mCurrentActionType = actionType;

		if (actionType != DetectionType.NONE && actionType != DetectionType.AIMLESS) {
			activity.mFaceLost = true;
			activity.mSimpleFaceDetectPattern.showAction(actionType);
			activity.mRecordService.write(3013, activity.getActionDesc(actionType), String.valueOf(soundId));
		}

		// Every start is counted, including NONE and AIMLESS. The star display and the toolbar
		// check in onDetectStop use this count.
		activity.mDetectAttempts++;
        BioLog.i("DetectStep start:" + activity.mDetectAttempts+"  "+soundId);
	}

	public void onDetectStop(DetectionType actionType, int soundId,
                             int error) {
        BioLog.i("DetectStep stop:" + activity.mDetectAttempts+"  "+soundId+" score:"+error);
		if (actionType != DetectionType.NONE && actionType != DetectionType.AIMLESS) {
			activity.mFaceLost = false;
			activity.mSimpleFaceDetectPattern.showtStar(activity.mDetectAttempts);
			Map<String, String> extraMap = new HashMap<String, String>();
			// The last callback argument is recorded under "FaceScore".
			extraMap.put("FaceScore",String.valueOf(error));
			activity.mRecordService.write(3014, activity.getActionDesc(actionType), String.valueOf(soundId), extraMap);
		}

        // The test is exact equality. With a motion count of 3, the toolbar hides on the stop that
        // follows the third start.
        if (activity.mDetectAttempts == activity.mFaceDetectWorkspace.getMotionCount() ) {
			activity.mSimpleFaceDetectPattern.hideToolBar();
		}
	}


	public void onStart() {
		activity.mDetectAttempts = 0;
	}

	public void onSurfaceChanged(double width, double height) {
		activity.mSimpleFaceDetectPattern.surfaceCreate(width, height);
	}

	public void onTime(int time) {
		activity.mSimpleFaceDetectPattern.showTime(time);
	}

	@Override
	public void onUploadCompleted(UploadResponse response) {

		// Runs before the response is checked, so processing ends the same way on success and on
		// failure.
		activity.mSimpleFaceDetectPattern.completeProcess();

		if (response != null && response.isSuccess()) {

			int suggest = response.getSuggest();
			// Suggest 4001 shows alert 1005 and 4002 shows alert 1024. Both record the result but
			// do not send the response. Any other value records the result, returns the response
			// and may finish the activity.
			switch (suggest) {
				case 4001:
					activity.showAlertDialog(1005);
					writeUploadResult(response);
					break;
				case 4002: {

					activity.showAlertDialog(1024);
					writeUploadResult(response);
				}
				break;
				default:
					writeUploadResult(response);
                    activity.sendResponse(response);
                    SimpleFaceDetectActivity.finishIfAutoClose(activity);
					break;
			}

		} else {
			// A null or unsuccessful response shows alert 10007. It records the error message
			// unless the code is 1011, and always records 3010 as "No".
			activity.showAlertDialog(10007);
			if(response!=null) {
				if(response.getErrorCode()!=1011)
				activity.mRecordService.write(3012, response.getErrorMessage());
			}
			activity.mRecordService.write(3010, "No");
		}
	}
}
