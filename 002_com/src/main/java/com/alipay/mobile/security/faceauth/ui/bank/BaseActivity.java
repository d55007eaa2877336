/*
 * Base activity for the face capture screens: it ties an optional camera controller to the
 * activity lifecycle and offers helpers for centred confirmation dialogs and toasts. Subclasses
 * register a CameraOperator, which is paused before super.onPause, resumed after super.onResume
 * and closed in onDestroy. Each dialog helper records its integer type in mDialogTypeIndex before
 * showing, so code run from a button can call getDialogTypeIndex to learn which dialog it belongs
 * to. The DIALOG_ constants supply those type values.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.app.Activity;
import android.content.DialogInterface.OnClickListener;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.widget.Toast;

import com.alipay.mobile.security.faceauth.widget.ConfirmDialog;

public class BaseActivity extends Activity {

    /**
     * 声音的状态
     */
    protected static final String KEY_SOUND_STATE = "key_sound_state";
    /**
     * 某个阶段过长时间无提示 T.B
     */
    protected static final int WHAT_NO_DETECTED_FACE = 20001;
    /**
     * 继续对话框
     */
    protected static final int DIALOG_RESUME_INDEX = 10001;
    /**
     * 超时对话框
     */
    protected static final int DIALOG_TIMEOUT_INDEX = 10002;
    /**
     * 重新采集对话框
     */
    protected static final int DIALOG_RESAMPLE_INDEX = 10003;
    /**
     * 采集中断 Index
     */
    protected static final int DIALOG_INTERRUPT_INDEX = 10004;
    /**
     * 设备不支持 Index
     */
    protected static final int DIALOG_DEVICES_UNSUPPORT_INDEX = 10005;
    /**
     * 系统错误
     */
    protected static final int DIALOG_SYSTEM_ORROR_INDEX = 10006;
    /**
     * 网络超时
     */
    protected static final int DIALOG_NETWORK_TIMEOUT_INDEX = 10007;
    /**
     * 上传失败
     */
    protected static final int DIALOG_UPLOAD_FAIL_INDEX = 10008;
    /**
     * 质量不合格
     */
    protected static final int DIALOG_QUALITY_NO_STANDARD_INDEX = 10009;
    /**
     * 算法初始化失败
     */
    protected static final int DIALOG_ALGORITHM_INIT_FAIL_INDEX = 10010;
    /**
     * 相机初始化失败
     */
    protected static final int DIALOG_CAMERA_INIT_FAIL_INDEX = 10011;
    /**
     * 相机无权限
     */
    protected static final int DIALOG_CAMERA_NO_PERMISSION_INDEX = 10012;
    /**
     * 相机配置错误
     */
    protected static final int DIALOG_CAMERA_CONFIGURATION_NOFRONT_INDEX = 10013;
    /**
     * 相机配置：CPU性能过低
     */
    protected static final int DIALOG_CAMERA_CONFIGURATION_CPU_LOW_INDEX = 10014;

    /**
     * Dialog完成，窗口关闭
     */
    protected static final int DIALOG_WINDOW_CLOSE_INDEX = 10020;
    /**
     * 认证完成，窗口关闭
     */
    protected static final int DIALOG_WINDOW_COMPLETE = 10021;
    /**
     * 重试次数超过限制，完成
     */
    protected static final int DIALOG_RETRY_OVERTOP_INDEX = 10022;

    /**
     * 认证中断
     */
    protected static final int DIALOG_INTERRUPT_BY_TOUCH_INDEX = 10023;

    /**
     * 认证失败,重置UI
     */
    protected static final int DIALOG_VALIDATE_FAIL_INDEX = 10024;

    /**
     * Null until setCameraOperator is called. Every lifecycle hook checks for null, so subclasses
     * without a camera work unchanged.
     */
    private CameraOperator cameraOperator;

    /**
     * Dialog type values must stay distinct from the others, since the index is the only record of
     * which dialog is showing.
     */
    protected static final int DIALOG_UNSURPPORT_OS_INDEX = 10025;

    protected static final int DIALOG_NOT_SUPPORT_TINT_TITLE_BAR = 10026;

    /**
     * 对话框类型
     */
    protected int mDialogTypeIndex;

    /**
     * Implemented by subclasses that own a camera. The base class calls these hooks from onPause,
     * onResume and onDestroy.
     */
    protected interface CameraOperator {
        /**
         * 暂停相机
         */
        void pause();

        /**
         * 重新打开相机
         */
        void resume();

        /**
         * 关闭相机
         */
        void close();
    }

    /**
     * 设置相机操作
     *
     * @param cameraOperator 相机操作接口
     */
    protected void setCameraOperator(CameraOperator cameraOperator) {
        // Replacing an operator does not close the previous one.
        this.cameraOperator = cameraOperator;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    @Override
    protected void onPause() {
        // The camera is paused before the framework pause, and resumed only after super.onResume,
        // so camera work is confined to the foreground period.
        if (cameraOperator != null) {
            cameraOperator.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraOperator != null) {
            cameraOperator.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (cameraOperator != null) {
            cameraOperator.close();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * 带两个按钮，有标题，有Icon
     * <p/>
     * 非系统对话框
     *
     * @param dialogTypeIndex         对话框the Index
     * @param title                   题目
     * @param message                 信息
     * @param okButtonText            第一个按钮文字
     * @param okButtonListener        第一个按钮处理监听器
     * @param cancelButtonText        第二按钮文字
     * @param cancelButtonListener    第二按钮处理监听器
     * @param cancelOnTouchOutSide cancel该对话框当触碰屏幕外
     */
    public void iconAlert(int dialogTypeIndex, String title,
                          String message, String okButtonText,
                          OnClickListener okButtonListener, String cancelButtonText,
                          OnClickListener cancelButtonListener, boolean cancelOnTouchOutSide) {
        // Skipped once the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            if (message != null) {
                builder.setMessage(message);
            }
            // A null button text omits that button, and its listener is then ignored; a null
            // message is likewise left out.
            if (okButtonText != null) {
                builder.setPositiveButton(okButtonText, okButtonListener);
            }

            if (cancelButtonText != null) {
                builder.setNegativeButton(cancelButtonText, cancelButtonListener);
            }

            builder.setTitle(title);
            builder.showIcons(true);
            // Set before show, so it is already correct when a button listener runs. Each new
            // dialog overwrites it, so only the latest dialog is tracked.
            mDialogTypeIndex = dialogTypeIndex;

            ConfirmDialog confirmDialog = builder.show();
            confirmDialog.setCanceledOnTouchOutside(cancelOnTouchOutSide);
            // setCancelable(false) stops the back key from dismissing the dialog, leaving the
            // buttons as the way out.
            confirmDialog.setCancelable(false);

            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);

        }
    }

    /**
     * 带两个按钮，无标题，有Icon
     * <p/>
     * 非系统对话框
     *
     * @param dialogTypeIndex      对话框the type
     * @param message              信息
     * @param okButtonText         第一个按钮文字
     * @param okButtonListener     第一个按钮处理监听器
     * @param cancelButtonText     第二按钮文字
     * @param cancelButtonListener 第二按钮处理监听器
     * @param cancelAble 触碰屏幕外时是否取消该对话框
     */
    protected void iconAlert(int dialogTypeIndex, String message,
                             String okButtonText,
                             OnClickListener okButtonListener, String cancelButtonText,
                             OnClickListener cancelButtonListener, boolean cancelAble) {
        // Same flow as the titled variant, but no title is ever set on the builder.
        if (!isFinishing()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            if (message != null) {
                builder.setMessage(message);
            }
            if (okButtonText != null) {
                builder.setPositiveButton(okButtonText, okButtonListener);
            }

            if (cancelButtonText != null) {
                builder.setNegativeButton(cancelButtonText, cancelButtonListener);
            }

            builder.showIcons(true);

            mDialogTypeIndex = dialogTypeIndex;

            ConfirmDialog confirmDialog = builder.show();
            confirmDialog.setCanceledOnTouchOutside(cancelAble);
            confirmDialog.setCancelable(false);

            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 带两个按钮，无标题，无Icon
     * <p/>
     * 非系统对话框
     *
     * @param dialogTypeIndex         对话框the index
     * @param message                 信息
     * @param okButtonText            第一个按钮文字
     * @param okButtonListener        第一个按钮处理监听器
     * @param cancelButtonText        第二按钮文字
     * @param cancelButtonListener    第二按钮处理监听器
     * @param cancelOnTouchOutSide 在触碰屏幕外取消当前对话框
     */
    public void alert(int dialogTypeIndex, String message,
                      String message2, String okButtonText,
                      OnClickListener okButtonListener, String cancelButtonText,
                      OnClickListener cancelButtonListener, boolean cancelOnTouchOutSide) {
        // Unlike the iconAlert helpers, this shows without checking isFinishing, so it should only
        // be called while the activity is active.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        if (message != null) {
            builder.setMessage(message);
        }
        // A second message line is added only when non-null; icons are hidden for this variant.
        if (message2 != null) {
            builder.setMessage2(message2);
        }
        if (okButtonText != null) {
            builder.setPositiveButton(okButtonText, okButtonListener);
        }

        if (cancelButtonText != null) {
            builder.setNegativeButton(cancelButtonText, cancelButtonListener);
        }
        builder.showIcons(false);
        mDialogTypeIndex = dialogTypeIndex;
        ConfirmDialog confirmDialog = builder.show();
        confirmDialog.setCanceledOnTouchOutside(cancelOnTouchOutSide);
        confirmDialog.setCancelable(false);
        Window window = confirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);

    }

    /**
     * Uses the application context so the toast is not tied to this activity's window; it is
     * centred with zero offsets.
     */
    protected void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 将Toast显示在指定地方
     *
     * @param message the show string
     * @param mode    the position of Toast. Such as
     *                {@link Gravity#TOP}, {@link Gravity#CENTER}...
     */
    protected void showToast(String message, int mode) {
        Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_SHORT);
        // mode is used directly as the toast gravity, with zero x and y offsets.
        toast.setGravity(mode, 0, 0);
        toast.show();
    }

    /**
     * Type of the most recent dialog shown through these helpers; 0 before any dialog has been
     * shown.
     */
    public int getDialogTypeIndex() {
        return mDialogTypeIndex;
    }
}
