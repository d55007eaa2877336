/*
 * Builds the text of alert dialogs for the face flow. For each alert type it picks one section of
 * the remote face tips and, field by field, uses the remote text when it is non-empty or else a
 * local string resource. Resources come from the bio application context captured in the
 * constructor, and the camera-permission alert also formats the host app's label into its message.
 * Each call returns a fresh AlertMessage, and fields an alert type does not set stay at their null
 * or false defaults.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleMode;

public class AlertMessageHelper {

    BioServiceManager serviceManager;

    FaceRemoteConfig remoteConfig;

    Resources resources;

    public AlertMessageHelper(final BioServiceManager serviceManager, FaceRemoteConfig remoteConfig) {
        this.serviceManager = serviceManager;
        this.remoteConfig = remoteConfig;
        // Fetched once here, so the service manager must already supply an application context;
        // every fallback string below is read from these resources.
        resources = serviceManager.getBioApplicationContext().getResources();
    }

    /**
     * Returns "" for a null context; otherwise it asks PackageManager for the label of the
     * context's own package.
     */
    private static String getAppLabel(Context context) {
        if(context == null){
            return "";
        }
        String appName = "";
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException e) {
        }
        appName = (String) packageManager.getApplicationLabel(applicationInfo);
        return appName;
    }

    /**
     * Returns first unless StringUtil treats it as null or empty: ("Retry", "OK") gives "Retry",
     * while ("", "OK") and (null, "OK") give "OK". The fallback may itself be "", as in several
     * msg2 calls.
     */
    private static String pickNonEmpty(String first, String second){
        if(!StringUtil.isNullorEmpty(first)){
            return first;
        }
        return second;
    }

    /**
     * Every branch follows the same pattern: one remote tips section supplies each field, with a
     * resource string or "" as fallback.
     */
    public AlertMessage getAlertMessage(AlertType alertType, FaceCircleMode faceCircleMode){
        AlertMessage alert = new AlertMessage();
        switch (alertType){
            // Both error types share the system-error section and set only msg1, msg2 and
            // positive, so negative stays null.
            case ALERT_SYSTEM_ERROR:
            case ALERT_INIT_CAMERA_ERROR:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getSystemErrorAlert().getTitle(), resources.getString(R.string.face_detect_dialog_algorithm_init_error)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getSystemErrorAlert().getMessage(), ""));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getSystemErrorAlert().getRightButtonText(),resources.getString(R.string.face_detect_dialog_btn_ok)));
                break;
            // The back alert fills all four fields, each with a resource fallback.
            case ALERT_BACK:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getExitAlert().getTitle(), resources.getString(R.string.face_detect_dialog_close_title)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getExitAlert().getMessage(), resources.getString(R.string.face_detect_dialog_close_msg)));
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getExitAlert().getLeftButtonText(), resources.getString(R.string.face_detect_dialog_btn_cancle)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getExitAlert().getRightButtonText(),resources.getString(R.string.face_detect_dialog_btn_sure)));
                break;
            // The interrupt alert falls back to "" for msg2 and to the exit and retry resources
            // for its two buttons.
            case ALERT_INTERRUPT_RESUME:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getInterruptAlert().getTitle(), resources.getString(R.string.face_detect_dialog_interrupt_error)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getInterruptAlert().getMessage(), ""));
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getInterruptAlert().getLeftButtonText(),resources.getString(R.string.face_detect_dialog_btn_exit)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getInterruptAlert().getRightButtonText(),resources.getString(R.string.loginment_dialog_btn_retry)));
                break;
            // The timeout alert falls back to face_detect_dialog_pose_msg for msg2, the same
            // fallback the face-fail group uses.
            case ALERT_TIMEOUT:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getTimeoutAlert().getTitle(), resources.getString(R.string.face_detect_dialog_timeout_error)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getTimeoutAlert().getMessage(), resources.getString(R.string.face_detect_dialog_pose_msg)));
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getTimeoutAlert().getLeftButtonText(),resources.getString(R.string.face_detect_dialog_btn_exit)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getTimeoutAlert().getRightButtonText(),resources.getString(R.string.loginment_dialog_btn_retry)));
                break;
            // Four limit-type cases share the limit section and get only a positive button.
            case ALERT_REMOTE_COMMAND_LOGIN_FAIL:
            case ALERT_REMOTE_COMMAND_FAIL:
            case ALERT_FACE_LOGIN_MAX_FAIL:
            case ALERT_FACE_MAX_FAIL:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getLimitAlert().getTitle(), resources.getString(R.string.face_detect_dialog_face_operation_error_text)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getLimitAlert().getMessage(), ""));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getLimitAlert().getRightButtonText(),resources.getString(R.string.face_detect_dialog_btn_ok)));
                break;
            // Four retry-type cases share the fail section and get both exit and retry buttons.
            case ALERT_REMOTE_COMMAND_LOGIN_RETRY:
            case ALERT_REMOTE_COMMAND_RETRY:
            case ALERT_FACE_FAIL:
            case ALERT_FACE_LOGIN_FAIL:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getFailAlert().getTitle(),resources.getString(R.string.face_detect_nav_msg_verify_text)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getFailAlert().getMessage(),resources.getString(R.string.face_detect_dialog_pose_msg)));
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getFailAlert().getLeftButtonText(),resources.getString(R.string.face_detect_dialog_btn_exit)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getFailAlert().getRightButtonText(),resources.getString(R.string.loginment_dialog_btn_retry)));
                break;
            // Login and non-login network failures, with or without timeout, all map to the same
            // network-error section.
            case ALERT_REMOTE_NETWORK_LOGIN_ERROR:
            case ALERT_REMOTE_NETWORK_LOGIN_TIMEOUT_ERROR:
            case ALERT_REMOTE_NETWORK_ERROR:
            case ALERT_REMOTE_NETWORK_TIMEOUT_ERROR:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getNetworkErrorAlert().getTitle(),resources.getString(R.string.face_detect_dialog_network_error)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getNetworkErrorAlert().getMessage(),""));
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getNetworkErrorAlert().getLeftButtonText(),resources.getString(R.string.face_detect_dialog_btn_exit)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getNetworkErrorAlert().getRightButtonText(),resources.getString(R.string.loginment_dialog_btn_retry)));
                break;
            // Both messages for a low system version fall back to resources rather than "".
            case ALERT_ANDROID_VERSION_LOW:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getSystemVersionErrorAlert().getTitle(),resources.getString(R.string.loginment_dialog_error_version_msg)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getSystemVersionErrorAlert().getMessage(),resources.getString(R.string.loginment_dialog_error_version_msg2)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getSystemVersionErrorAlert().getRightButtonText(), resources.getString(R.string.face_detect_dialog_btn_ok)));
                break;
            // This produces the same content as ALERT_NO_FRONT_CAMERA, since both read the
            // unsupported section with the same fallbacks.
            case ALERT_UNSUPPORTED_CPU:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getTitle(), resources.getString(R.string.face_detect_dialog_unsurpport_msg)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getMessage(), ""));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getRightButtonText(), resources.getString(R.string.face_detect_dialog_btn_ok)));
                break;
            case ALERT_NO_PERMISSION_OF_CAMERA:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getCameraNoPermissionAlert().getTitle(), resources.getString(R.string.face_detect_camera_unconnect_title)));
                // The label is "" when the bio application context is null.
                String appLabel = getAppLabel(serviceManager.getBioApplicationContext());
                String message2 = remoteConfig.getFaceTips().getCameraNoPermissionAlert().getMessage();
                String message3 = "";
                // With no remote message, the local resource is used as the format pattern and the
                // label is its argument.
                if(StringUtil.isNullorEmpty(message2)){
                    message3 = String.format(resources.getString(R.string.face_detect_camera_unconnect_text), appLabel);
                } else {
                    try {
                        // The remote message is used as a format pattern with the label as its
                        // only argument; for example "Allow %s to use the camera" with label "App"
                        // gives "Allow App to use the camera", and a pattern with no specifier
                        // ignores the label.
                        message3 = String.format(message2, appLabel);
                    }catch (Exception e){
                        // A pattern that cannot take a string, such as "%d", throws. The error is
                        // logged and the local resource pattern is used instead.
                        BioLog.e(e);
                        message3 = String.format(resources.getString(R.string.face_detect_camera_unconnect_text), appLabel);
                    }
                }
                // Each branch above has already applied appLabel exactly once.
                alert.setMsg2(message3);
                alert.setNegative(pickNonEmpty(remoteConfig.getFaceTips().getCameraNoPermissionAlert().getLeftButtonText(), resources.getString(R.string.face_detect_dialog_btn_exit)));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getCameraNoPermissionAlert().getRightButtonText(), resources.getString(R.string.face_detect_camera_unconnect_ok_text)));
                break;
            case ALERT_NO_FRONT_CAMERA:
                alert.setMsg1(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getTitle(), resources.getString(R.string.face_detect_dialog_unsurpport_msg)));
                alert.setMsg2(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getMessage(), ""));
                alert.setPositive(pickNonEmpty(remoteConfig.getFaceTips().getUnsurpportAlert().getRightButtonText(), resources.getString(R.string.face_detect_dialog_btn_ok)));
                break;
            // Any other alert type returns an AlertMessage with every field still at its default.
            default:
                break;
        }
        return alert;
    }
}
