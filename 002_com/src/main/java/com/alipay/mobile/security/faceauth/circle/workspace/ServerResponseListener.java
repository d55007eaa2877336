/*
 * Handles the server's reply to a face upload by picking one result code and recording an
 * upload-end event with that code and the elapsed upload time. It then maps the code to an alert,
 * a final response or nothing. The code is the suggest value on success and the errorCode on
 * failure, and one switch handles both.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;
import com.alipay.mobile.security.faceauth.FaceRpcListener;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleMode;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.HashMap;
import java.util.Map;

final class ServerResponseListener implements FaceRpcListener {
	final FaceCircleWorkspace workspace;

	ServerResponseListener(FaceCircleWorkspace workspace) {
		this.workspace = workspace;
	}

	public final void onResponse(BioFragmentResponse result) {
		int record;
		BioLog.i("response:" + result.toString());

		// Example: a successful reply with suggest 4001 gives record 4001, and a failed reply with
		// errorCode 1020 gives record 1020, so suggest and error codes share one number space
		// below.
		if (result.isSucess) {
			record = result.suggest;
		} else {
			record = result.errorCode;
		}

		// 埋点
		Map<String, String> upload = new HashMap<String, String>();
		if (result != null) {
			int resultcode = workspace.getServerCode(result.suggest);
			upload.put("serverReturnCode", "" + resultcode);
			upload.put("code", String.valueOf(record));
		}
		if (result.isSucess) {
			upload.put("networkResult", "yes");
		} else {
			upload.put("networkResult", "no");
		}
		long upTime = System.currentTimeMillis();
		// Elapsed time is measured from the upload start time held by the TimeRecord singleton, so
		// that start time has to be set before the upload is sent.
		long upCost = upTime - TimeRecord.getInstance().getUploadStartTime();
		upload.put("timecost", upCost + "");
		workspace.recordService.write(RecordExtAction.RECORD_UPLOAD_END, upload);

		// Codes 4001, 4002 and 4003 all trigger the nine-shoot upload before their own handling in
		// the switch.
		if (record == 4002 || record == 4001 || record == 4003) {
			if (workspace.taskManager != null) {
				workspace.taskManager.uploadNineShoot();
			}
		}

		switch (record) {
			case 4001:
				// The retry alert is shown only when a task manager exists and isPassRetryTime
				// returns true; otherwise the max-fail alert is shown. Each alert has a login
				// variant chosen by mode.
				if (workspace.taskManager != null && workspace.taskManager.isPassRetryTime()) {
					if (workspace.mode == FaceCircleMode.LOGIN) {
						workspace.handleAlert(AlertType.ALERT_REMOTE_COMMAND_LOGIN_RETRY);
					} else {
						workspace.handleAlert(AlertType.ALERT_REMOTE_COMMAND_RETRY);
					}
				} else {
					if (workspace.mode == FaceCircleMode.LOGIN) {
						workspace.handleAlert(AlertType.ALERT_FACE_LOGIN_MAX_FAIL);
					} else {
						workspace.handleAlert(AlertType.ALERT_FACE_MAX_FAIL);
					}
				}
				break;
			case 4002:
				if (workspace.mode == FaceCircleMode.LOGIN) {
					workspace.handleAlert(AlertType.ALERT_REMOTE_COMMAND_LOGIN_FAIL);
				} else {
					workspace.handleAlert(AlertType.ALERT_REMOTE_COMMAND_FAIL);
				}
				break;
			case 4003:
				// Copies the reply into a fresh response whose errorCode is forced to 500. It then
				// stops detection and, when a callBack is attached, sends that response and
				// finishes the activity.
				BioFragmentResponse uniqueResult = new BioFragmentResponse();
				uniqueResult.isSucess = result.isSucess;
				uniqueResult.suggest = result.suggest;
				uniqueResult.token = result.token;
				uniqueResult.errorCode = 500;
				uniqueResult.ext = result.ext;
				uniqueResult.resultMessage = result.resultMessage;
				workspace.stopDetection();
				if(workspace.callBack != null) {
					workspace.callBack.sendResponse(uniqueResult);
					workspace.callBack.finishActivity(true);
				}

				break;
			case 1020:
				if (workspace.mode == FaceCircleMode.LOGIN) {
					workspace.handleAlert(AlertType.ALERT_REMOTE_NETWORK_LOGIN_TIMEOUT_ERROR);
				} else {
					workspace.handleAlert(AlertType.ALERT_REMOTE_NETWORK_TIMEOUT_ERROR);
				}
				break;
			// 1010 and 1011 share one network-error alert. 1026 is only logged, and any other
			// code, including an ordinary success suggest, does nothing further.
			case 1010:
			case 1011:
				if (workspace.mode == FaceCircleMode.LOGIN) {
					workspace.handleAlert(AlertType.ALERT_REMOTE_NETWORK_LOGIN_ERROR);
				} else {
					workspace.handleAlert(AlertType.ALERT_REMOTE_NETWORK_ERROR);
				}
				break;
			case 1026:
				BioLog.e("BIS_GATE_UNEXIST");
				break;
			default:
				break;
		}


	}

}
