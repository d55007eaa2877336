/*
 * Runs face detection in login mode, turning each detection error code into a dialog and each
 * dialog button press into an outcome. onCreate sets mIsLoginMode before the base activity
 * initialises. showAlertDialog stops detection, counts failures in mOverTopCount against the
 * configured retry limit, and picks a dialog type, text and buttons for the code. pressAlertButton
 * switches on those same dialog type values and either restarts detection, retries the upload,
 * opens settings, or sends a response code and finishes. A dialog type added in one method needs a
 * matching case in the other.
 */
package com.alipay.mobile.security.faceauth.ui.uniform;

import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.ui.bank.FaceDetectExtActivity;

/**
 * Face detection activity running in login mode.
 */
public class FaceLoginActivity extends FaceDetectExtActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the base activity's setup already sees login mode.
		mIsLoginMode = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void showAlertDialog(int i) {
		BioLog.d("showAlertDialog:"+i);
        // Detection is stopped on every call, even when a dialog is already showing and nothing
        // else happens.
        mFaceDetectWorkspace.stopDetect();
		// alertDialogIsOn prevents stacked dialogs; a second error that arrives while one is on
		// screen is dropped.
		if (!alertDialogIsOn) {
			alertDialogIsOn = true;
			String title = "";
			String message = "";
			String detailMessage = "";
			String btnText = null;
			String btnCancelText = null;
			int dialogType = 0;
			// dialogs with a title are shown through iconAlert
			boolean withIcon = false;
			// 上传采集错误是不增加错误次数
			if (i != 10007) {
				// Every other code counts toward the retry limit, including 1021, which shows no
				// dialog.
				mOverTopCount++;
			}

            int retry = mDetectionActionConfig.getDetect().getRetry();
			// Once the count reaches the configured retry value, any code becomes 1024. For
			// example, with retry 3, the third counted failure shows the over-limit dialog. A
			// 10007 is replaced too if the count already sits at the limit, because this check
			// runs even when the count was not raised.
			if (mOverTopCount >= retry) {
				i = 1024;
			}
			// Each case sets the dialog type that pressAlertButton later switches on, plus the
			// text and button labels; labels left null are passed to the dialog as they are.
			switch (i) {
			case 1003: // timeout
				// withIcon sends this code to iconAlert with a title, instead of to alert with
				// detail text.
				withIcon = true;
				dialogType = 10002;
				title = this.getResources().getString(R.string.face_detect_dialog_timeout_error_title_bak);
				message = this.getResources().getString(R.string.face_detect_dialog_timeout_error_default);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_retry_default);
				btnText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 10004: // detection interrupted
				dialogType = 10004;
				message = this.getResources().getString(R.string.loginment_dialog_error_interrupt);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_retry_default);
				break;
			case 1009: // algorithm init failed
				dialogType = 10010;
				message = this.getResources().getString(R.string.face_detect_dialog_algorithm_init_error_default);
				btnText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1016: // no front camera
				dialogType = 10013;
				message = this.getResources().getString(R.string.face_detect_camera_configuration_nofront_title);
				detailMessage = this.getResources().getString(R.string.face_detect_camera_configuration_nofront_text);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1017: // cpu too low
				dialogType = 10013;
				message = this.getResources().getString(R.string.face_detect_camera_configuration_cpu_low_title);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1024: // retry limit reached
				dialogType = 10022;
				message = this.getResources().getString(R.string.loginment_dialog_error_over_top);
				btnCancelText = this.getResources().getString(R.string.face_detect_dialog_btn_sure_default);
				break;
			case 1014: // camera cannot be connected
				dialogType = 10011;
				message = this.getResources().getString(R.string.face_detect_camera_unconnect_title_default);
				detailMessage = String.format(this.getResources().getString(R.string.face_detect_camera_unconnect_text_default), "");
				btnCancelText = this.getResources().getString(R.string.face_detect_camera_unconnect_cancle_text);
				btnText = this.getResources().getString(R.string.face_detect_camera_unconnect_ok_text_default);
				break;
			case 1015: // no camera permission
				dialogType = 10012;
				message = this.getResources().getString(R.string.face_detect_camera_no_permission_title);
				detailMessage = this.getResources().getString(R.string.face_detect_camera_no_permission_text);
				btnCancelText = this.getResources().getString(R.string.face_detect_dialog_btn_sure_default);
				btnText = this.getResources().getString(R.string.face_detect_camera_open_permission_text);
				break;
			case 10007: // upload failed
				dialogType = 10007;
				message = this.getResources().getString(R.string.face_detect_dialog_network_error_default);
				btnCancelText = this.getResources().getString(R.string.face_detect_dialog_btn_cancle_default);
				btnText = this.getResources().getString(R.string.face_detect_dialog_btn_reupload);
				break;
			case 1005: // quality not enough
				withIcon = true;
				dialogType = 10009;
				title = this.getResources().getString(R.string.face_detect_dialog_quality_not_enough_error_title);
				message = this.getResources().getString(R.string.face_detect_dialog_timeout_error_default);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_retry_default);
				btnText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1022: // validation failed
				dialogType = 10024;
				message = this.getResources().getString(R.string.loginment_dialog_error_validate_fail_msg1);
				detailMessage = this.getResources().getString(R.string.loginment_dialog_error_validate_fail_msg2);
				btnCancelText = this.getResources().getString(R.string.loginment_dialog_btn_retry_default);
				btnText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1023: // unsupported os
				dialogType = 10025;
				message = this.getResources().getString(R.string.loginment_dialog_error_unsurpport_os);
				detailMessage = this.getResources().getString(R.string.loginment_dialog_error_unsurpport_os_msg2);
				btnText = this.getResources().getString(R.string.loginment_dialog_btn_go_password_default);
				break;
			case 1025: // tinted title bar not supported
				dialogType = 10026;
				message = this.getResources().getString(R.string.loginment_not_support_tinted_title_bar_tip);
				btnCancelText = this.getResources().getString(R.string.loginment_not_support_tinted_tile_bar_cancel);
				btnText = this.getResources().getString(R.string.loginment_not_support_tinted_tile_bar_ok);
				break;
			case 10020: // close window
				dialogType = 10020;
				message = this.getResources().getString(R.string.face_detect_windows_close);
				btnCancelText = this.getResources().getString(R.string.face_detect_dialog_btn_cancle_default);
				btnText = this.getResources().getString(R.string.face_detect_dialog_btn_sure_default);
				break;
			// Returns without a dialog, after alertDialogIsOn has already been set to true and the
			// failure counted.
			case 1021:
				return;
			// Unknown codes leave message empty, so the check below shows nothing.
			default:
				break;
			}
			// With an empty message no dialog is shown, yet alertDialogIsOn stays true from above.
			if (!StringUtil.isNullorEmpty(message)) {
				if (withIcon) {
					iconAlert(dialogType, title,message, btnText, this,btnCancelText,this,false);
				} else {
					alert(dialogType,message,detailMessage, btnText, this, btnCancelText, this, false);
				}
			}
		}
	}

	@Override
	public void pressAlertButton(int alertType, boolean positiveButton) {
		// Cases match the dialog types set in showAlertDialog; a type with no case here does
		// nothing.
		switch (alertType)
		{
			case 10002:
				if (positiveButton) {//密码登陆
					// Response 300 is sent when the user picks the password button or the failure
					// is final, as in 10010, 10013, 10022 and 10025.
					sendResponse(300);
					finish();
				} else {
					startDetect();//重试
				}
				break;

			case 10004:
				// 重试
				startDetect();
			break;

			case 10007:
				if (positiveButton) {
					// For a reupload, the pattern's startProcess is called and the detect frame is
					// uploaded again; cancelling sends 203 instead.
					mSimpleFaceDetectPattern.startProcess();
					mFaceDetectWorkspace.uploadDetectFrame();
				} else {
					sendResponse(203);
					finish();
				}
				break;

			case 10011:
				// Settings open only on the positive button, but either button sends 100 and
				// closes.
				if (positiveButton) {
					gotoSetting();
				}
				sendResponse(100);
				finish();
			break;

			case 10012:
				// Same handling as 10011.
				if (positiveButton) {
					gotoSetting();
				}
				sendResponse(100);
				finish();
			break;

			case 10013:
				sendResponse(300);
				finish();
			break;

			case 10010:
				sendResponse(300);
				finish();
			break;

			case 10022:
				sendResponse(300);
				finish();
			break;
			case 10009:
				if (positiveButton) {
					sendResponse(300);
					finish();
				} else {
					startDetect();
				}
			break;
			case 10024:
				if (positiveButton) {
					sendResponse(300);
					finish();
				} else {
					startDetect();
				}
			break;
			case 10025:
				sendResponse(300);
				finish();
			break;
			case 10020:
				if (positiveButton) {
					// Confirming the close sends 202; declining restarts detection.
					sendResponse(202);
					finish();
				} else {
					startDetect();
				}
				break;
			case 10026:
				if (positiveButton) {
					gotoSetting();
				}
				// This case calls the no-argument sendResponse instead of passing a code.
				sendResponse();
				finish();
				break;
		}
	}
}
