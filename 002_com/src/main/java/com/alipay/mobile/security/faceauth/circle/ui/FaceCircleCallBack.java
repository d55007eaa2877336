/*
 * Declares the calls a face circle screen makes to its host. The host hands it the user verify
 * info, the circle mode, the app description and the remote config. It reports results through
 * three sendResponse overloads: an int code, a BioFragmentResponse, or a response string with an
 * int and a second string. It also finishes the activity with a user-cancel flag, reads and
 * records camera permission, and shows a two-button dialog.
 */
package com.alipay.mobile.security.faceauth.circle.ui;

import android.content.DialogInterface;

import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;
import com.alipay.mobile.security.faceauth.UserVerifyInfo;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;

/**
 * 脸圈回调接口
 */
public interface FaceCircleCallBack {

    void gotoSettings();

    UserVerifyInfo getUserVerifyInfo();

    FaceCircleMode getFaceCircleMode();

    BioAppDescription getAppDescription();

    FaceRemoteConfig getRemoteConfig();

    void finishActivity(boolean userCanceled);

    void sendResponse(int code);

    void sendResponse(BioFragmentResponse fragmentResponse);

    void sendResponse(String response, int byWhich, String japanResult);

    boolean hasCameraPermission();

    void setCameraPermission(boolean hasPermission);

    void alert(String titleMsg, String message, String positiveTitleMsg, String negativeTitle,
               DialogInterface.OnClickListener positiveClickListener, String negativeTitleMsg,
               DialogInterface.OnClickListener negativeClickListener, boolean cancelable,
               boolean showCloseIcon);

}
