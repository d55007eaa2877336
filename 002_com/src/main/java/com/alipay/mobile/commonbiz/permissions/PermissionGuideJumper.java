/*
 * Shows a camera permission guide dialog for request code 26. When a "cameraguide" configuration
 * can produce a target intent, the dialog's confirm button launches that guide. A lazily created
 * singleton holds the looked-up PermissionGuideService and a canJump flag that each call
 * recomputes before it builds the dialog. The public overloads all funnel into the eight-argument
 * method. That method fills the title, subtitle and logo from the arguments or from resource
 * defaults, wires confirm and cancel handlers that report to the caller's PermissionGuideListener,
 * and records each step through logBehavor.
 */
package com.alipay.mobile.commonbiz.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.PermissionGuideService;

import java.util.HashMap;
import java.util.Map;

public class PermissionGuideJumper {
    public static final String TAG = "PermissionGuideJumper";
    /**
     * Created on the first getInstance call; all dialogs share it, so the instance fields below
     * are shared across calls.
     */
    private static PermissionGuideJumper instance;
    public static final Map jumperMap = new HashMap();
    /**
     * Looked up from the micro application context on the first camera request and reused by every
     * later one.
     */
    PermissionGuideService permissionGuideService;

    /**
     * The only request code the dialog method acts on; any other code returns without showing a
     * dialog or calling the listener.
     */
    public static final int PERMISSSION_CAMERA = 26;


    /**
     * Recomputed at the start of each camera request; the click and cancel handlers read this
     * field when they fire, so their logs show the value set by the latest call.
     */
    boolean canJump = false;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static PermissionGuideJumper getInstance() {
        if (instance == null) {
            synchronized (PermissionGuideJumper.class) {
                if (instance == null) {
                    instance = new PermissionGuideJumper();
                }
            }
        }

        return instance;
    }

    /**
     * 不带icon,不带子标题
     *
     * @param context     上下文
     * @param requestCode 请求吗
     * @param message     提示信息
     * @param listener    操作回调
     */
    public void showPermissionGuideDialog(Context context, int requestCode, String message, PermissionGuideListener listener) {
        // Subtitle goes in as null, so the camera default subtitle is used.
        showPermissionGuideDialog(context, requestCode, message, null, null, listener);
    }

    /**
     * The whole camera path sits in a try block, so any Throwable is logged and swallowed; in that
     * case no dialog appears and the listener is never called.
     */
    public void showPermissionGuideDialog(Context context, int requestCode, String message, String subMessage, Drawable logoIcon, String message1, PermissionGuideListener listener, Map map) {


        //摄像头
        if (PERMISSSION_CAMERA == requestCode) {
            try {
                // A null context ends the call before any service lookup or behaviour log.
                if (context == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "showDialog context = null");
                    return;
                }

                if (permissionGuideService == null) {
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    permissionGuideService = (PermissionGuideService) microApplicationContext.findServiceByInterface(PermissionGuideService.class.getName());
                }
                // The guide counts as jumpable only when its config exists and the service can
                // turn it into a target intent; only then is the config's own message taken.
                final PermissionGuideService.GuideCfgInfo guideInfo = permissionGuideService.findGuideCfgInfo("cameraguide");
                String guideMsg = null;
                // Reset here so that a true value left by an earlier call cannot choose this
                // dialog's button.
                canJump = false;


                if (guideInfo != null && permissionGuideService.generateTargetIntent(guideInfo) != null) {
                    canJump = true;
                    guideMsg = guideInfo.msg;
                }


                final AUImageDialog dialog = AUImageDialog.getInstance(context);

                // A null or empty title falls back to the camera title resource.
                if (TextUtils.isEmpty(message)) {
                    dialog.setTitle(context.getString(R.string.permission_camera_title));
                } else {
                    dialog.setTitle(message);
                }


                if (TextUtils.isEmpty(subMessage)) {
                    dialog.setSubTitle(context.getString(R.string.permission_camera_subtitle));
                } else {
                    dialog.setSubTitle(subMessage);
                }

                //是否存在专门引导文案
                if (!TextUtils.isEmpty(guideMsg)) {
                    // Applied after the caller's subtitle, so a non-empty configured guide message
                    // wins over both the argument and the default.
                    dialog.setSubTitle(guideMsg);
                }


                // A caller drawable is used as given; otherwise the default camera image is set
                // and its view sized to 162 by 130 dp, converted to pixels for the screen density.
                if (logoIcon != null) {
                    dialog.setLogoBackground(logoIcon);
                } else {
                    dialog.getLogoImageView().setBackgroundResource(R.drawable.permission_camera_icon);
                    dialog.getLogoImageView().getLayoutParams().height = DensityUtil.dip2px(context, 130f);
                    dialog.getLogoImageView().getLayoutParams().width = DensityUtil.dip2px(context, 162f);
                }

                dialog.setCloseButtonVisibility(View.VISIBLE);
                // Jumpable guides get a settings button that launches the guide; otherwise the
                // button only acknowledges and closes.
                if (canJump && permissionGuideService != null) {
                    dialog.setConfirmBtnText(context.getString(R.string.loc_permission_setting));
                    dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener hears CONFIRM before launchGuide runs, so this callback
                            // cannot tell it whether the launch worked; the launch outcome reaches
                            // only the behaviour log.
                            LoggerFactory.getTraceLogger().info(TAG, requestCode + " OnConfirm mCanJump = " + canJump);
                            logBehavor(requestCode + "", "confirm", canJump + "");
                            if (null != listener) {
                                listener.onClickButton(PermissionGuideListener.CONFIRM_BUTTON_CLICK);
                            } else {

                                LoggerFactory.getTraceLogger().info(TAG, requestCode + " OnConfirm listener is null");
                            }

                            permissionGuideService.launchGuide("cameraguide", guideInfo,
                                    new PermissionGuideService.LaunchCallback() {
                                        @Override
                                        public void onLaunchFail(String method, Throwable t) {
                                            LoggerFactory.getTraceLogger().info(TAG, requestCode + " onLaunchFail mCanJump = " + canJump);
                                            logBehavor(requestCode + "", "onLaunchFail", canJump + "");
                                        }

                                        @Override
                                        public void onLaunchFinish(String method) {
                                            LoggerFactory.getTraceLogger().info(TAG, requestCode + " onLaunchFinish mCanJump = " + canJump);
                                            logBehavor(requestCode + "", "onLaunchFinish", canJump + "");
                                        }
                                    });
                            // Dismissed right after the launch is requested, whatever its
                            // callbacks later report.
                            dialog.dismiss();
                        }
                    });
                } else {
                    dialog.setConfirmBtnText(context.getString(R.string.loc_permission_ok));
                    dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoggerFactory.getTraceLogger().info(TAG, requestCode + " OnOK mCanJump = " + canJump);
                            logBehavor(requestCode + "", "ok", canJump + "");
                            if (null != listener) {
                                listener.onClickButton(PermissionGuideListener.CONFIRM_BUTTON_CLICK);
                            } else {
                                LoggerFactory.getTraceLogger().info(TAG, requestCode + " onOK listener is null");
                            }
                            dialog.dismiss();

                        }
                    });
                }


                // Cancelling reports CANCEL_BUTTON_CLICK; with a null listener the callback is
                // skipped and only the log and behaviour event remain.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog1) {
                        LoggerFactory.getTraceLogger().info(TAG, requestCode + " cancel " + canJump);

                        logBehavor(requestCode + "", "cancel", canJump + "");
                        if (null != listener) {
                            listener.onClickButton(PermissionGuideListener.CANCEL_BUTTON_CLICK);
                        }

                    }
                });
                // Touches outside or on the dialog do not cancel it, so a stray tap cannot send a
                // CANCEL to the listener.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCanceledOnTouch(false);

                // The show is logged only after it returns; a throw from showWithoutAnim skips
                // this log and goes to the catch.
                dialog.showWithoutAnim();
                logBehavor(requestCode + "", "showWithoutAnim", canJump + "");

            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }

    }


    /**
     * 带icon, 带子标题
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param message     提示信息
     * @param subMessage  提示信息
     * @param logoIcon    提示图片
     * @param listener    操作回调
     */
    public void showPermissionGuideDialog(Context context, int requestCode, String message, String subMessage, Drawable logoIcon, String message1, PermissionGuideListener listener) {

        // Passes a null map and keeps the caller's logo, subtitle and listener.
        showPermissionGuideDialog(context, requestCode, message, subMessage, logoIcon, message1, listener, null);
    }

    /**
     * 不带icon, 带子标题
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param message     提示信息
     * @param subMessage  提示信息
     * @param listener    操作回调
     */
    public void showPermissionGuideDialog(Context context, int requestCode, String message, String subMessage, String message1, PermissionGuideListener listener) {

        // Passes a null logo, so the default camera image at 162 by 130 dp is used.
        showPermissionGuideDialog(context, requestCode, message, subMessage, null, message1, listener, null);

    }

    /**
     * Each call builds a fresh event: userCase is the request code as text, param1 names the step
     * (confirm, ok, cancel, showWithoutAnim or a launch result), and param2 is canJump as "true"
     * or "false".
     */
    static void logBehavor(String userCase, String param1, String param2) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("PermissionGuideJumper");
        behavor.setBehaviourPro("ResourcePreDownloader");
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }


}
