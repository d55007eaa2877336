/*
 * Abstract base for AR renders that owns the camera manager, the engine and render presenters, the
 * scan view and the page callback. It also holds volatile lifecycle flags (tabEntry, isAlive,
 * isCameraReady, isCameraSwitching) that helper callbacks in this package read and write directly.
 * create() must run before the presenter and camera paths, because it builds the presenters and
 * CameraManager and links them. Switching to the AR camera sets isCameraSwitching, disables tab
 * switching and arms a timeout checker; CameraConnectedCallback later clears the flag, cancels the
 * checker and re-enables tabs. Record and screenshot results come back to the handle* methods,
 * which post UI work to the main-thread handler only when newVersion is set.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.bqcscanservice.plugin.PluginType;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.BasePresenter;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;
import com.alipay.mobile.scan.arplatform.app.ui.ArScanView;
import com.alipay.mobile.scan.arplatform.app.util.TaskStamp;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;
import com.alipay.mobile.scan.arplatform.config.PageListener;
import com.alipay.mobile.scan.arplatform.service.ScanBridge;

/**
 * AR 平台各产品 Render 的抽象基类，承担相机、录屏、截屏等通用功能.
 */
public abstract class GeneralArRender implements PageListener {

    /**
     * Shared log tag; the camera callbacks in this package also log under it.
     */
    public static final String TAG = "GeneralArRender";
    /**
     * 相机连接的回调 Listener
     */
    protected CameraCallback cameraCallback;
    /**
     * config 初始化参数对象.
     */
    protected InitParams mInitParams;
    /**
     * 总领页面表现以及一些事件回调方法的接口对象
     */
    protected PageCallback pageCallback;
    /**
     * 上下文对象
     */
    protected Context context;
    /**
     * Logic/Engine Presenter
     */
    protected BasePresenter enginePresenter;
    /**
     * View Presenter
     */
    protected BasePresenter renderPresenter;

    /**
     * ArPlatForm 界面的容器
     */
    protected ArScanView arScanView;
    /**
     * 摄像头管理实例
     */
    protected CameraManager cameraManager;
    /**
     * 后退按钮状态
     */
    protected BackPressState backPressState = BackPressState.Norm;

    /**
     * 后退按钮状态: Norm, the AR animation shown, or the share panel shown over it
     */
    public enum BackPressState {
        Norm, ArAnimShown, ShareShown
    }

    /**
     * 是否通过 tab 进入
     */
    protected volatile boolean tabEntry = false;
    /**
     * ArPlatform 业务是否还在存活期
     */
    protected volatile boolean isAlive = false;
    /**
     * app 进入前后台状态
     */
    protected volatile boolean appInForeground = false;
    /**
     * 相机是否准备好了
     */
    protected volatile boolean isCameraReady = false;
    /**
     * 相机是否正在切换中
     */
    protected volatile boolean isCameraSwitching = true;

    /**
     * Handler
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 相机打开超时检查，在 scheduleCameraOpenChecker 之后 10 秒触发.
     */
    private Runnable cameraOpenChecker = new ReportCameraErrorRunnable(this);
    /**
     * 城市切换的 stamp 机制
     */
    protected volatile TaskStamp taskStamp;

    /**
     * 构造函数
     */
    public GeneralArRender() {
        // Created once in the constructor, so onResume hands the same listener instance to the
        // page each time.
        cameraCallback = new GeneralCameraListener(this);
    }

    /**
     * setup 该 render 的基本环境
     */
    protected void create() {
        // Until create() runs, these fields are null; the getters below then fall back to 0 or
        // null.
        enginePresenter = new A3DEnginePresenter();
        renderPresenter = new A3DRenderPresenter();
        cameraManager = new CameraManager();
        ((A3DRenderPresenter) renderPresenter).setCameraManager(cameraManager);
    }

    /**
     * 设置 activity 的回退按钮状态机
     * @param backPressState
     */
    public void setBackPressState(BackPressState backPressState) {
        this.backPressState = backPressState;
    }

    /**
     * 设置回调
     * @param pageCallback
     */
    @Override
    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void onResume() {
        if (pageCallback != null) {
            // 设置回调
            pageCallback.setCameraCallback(cameraCallback);
        }
    }

    public void onCreate(InitParams params) {
    }

    @Override
    public void onParentAttachWindow() {

    }

    /**
     * 启动录屏的逻辑.
     *
     * @param useAudio
     * @param newVersion
     * @param onRecordListener
     */
    public void startRecord(final boolean useAudio, final boolean newVersion,
                            final Ant3DView.OnRecordListener onRecordListener) {

        // The bundle id falls back to an empty string when there is no presenter, so the click
        // bury point is logged even though no recording starts.
        String bundleAppId = renderPresenter != null ? ((A3DRenderPresenter) renderPresenter)
            .getBundleAppId() : "";
        BuryPoint.clickVideoRecord(bundleAppId);
        if (renderPresenter != null) {
            // With audio, recording waits for the RECORD_AUDIO permission request made through the
            // ScanBridge service, and RecordResultCallback receives the outcome. If the service is
            // not found, nothing is started here.
            if (useAudio) {
                ScanBridge scanBridge = (ScanBridge) AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(ScanBridge.class.getName());
                if (scanBridge != null) {
                    scanBridge.useBridge(PluginType.PermissionPlugin, new RecordResultCallback(this, newVersion, onRecordListener), new String[]{Manifest.permission.RECORD_AUDIO});
                }
            } else {
                doStartRecord(false, newVersion, onRecordListener);
            }
        }
    }

    /**
     * Common entry for both startRecord paths, and it only proceeds while the render is alive. The
     * no-audio path passes fixInLowLatency as false; the value goes straight to the presenter.
     */
    final void doStartRecord(boolean fixInLowLatency, boolean newVersion, Ant3DView.OnRecordListener onRecordListener) {
        if (isAlive()) {
            // Posts the record layout to the main thread ahead of the recording request, and only
            // for the newVersion UI.
            if (newVersion && handler != null) {
                handler.post(new ShowRecordLayoutRunnable(this));
            }
            ((A3DRenderPresenter) renderPresenter).startRecord(new RecordListener(this, newVersion, onRecordListener), fixInLowLatency);
        }
    }

    /**
     * 处理录屏失败后之后要执行的动作.
     *
     * @param rsp
     * @param newVersion
     */
    final void handleRecordError(VideoRecordRsp rsp, boolean newVersion) {
        // There is no isAlive check here, so the error is logged and reported even after the
        // render stops; only the toast depends on newVersion and the handler.
        Logger.d(TAG, "Screencap error");
        // A null response is reported with a null error code.
        AbnormalBuryPoint.screencapError(rsp != null ? String.valueOf(rsp.mErrCode) : null);
        if (handler != null && newVersion) {
            handler.post(new SaveFailToastRunnable(this));
        }
    }

    /**
     * 处理录屏成功后之后要执行的动作.
     *
     * @param rsp
     * @param newVersion
     */
    final void handleRecordSuccess(VideoRecordRsp rsp, boolean newVersion) {
        // A result that arrives after the render is no longer alive is dropped without logging or
        // bury points.
        if (isAlive()) {
            Logger.d(TAG, "Screencap finished, path is " + (rsp != null ? rsp.mPath : null));
            BuryPoint.videoRecordSuccess(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            if (handler != null && newVersion) {
                handler.post(new SaveSuccessRunnable(this, rsp));
            }
        }
    }

    /**
     * 开始截屏.
     *
     * @param newVersion
     * @param onScreenshotListener
     */
    public void startScreenShot(final boolean newVersion,
                                final Ant3DView.OnScreenshotListener onScreenshotListener) {
        // Without a presenter the request is dropped, and the screenshot listener is never
        // invoked.
        if (renderPresenter != null) {
            ((A3DRenderPresenter) renderPresenter).screenshot(
                new ScreenshotListener(this, newVersion, onScreenshotListener));
        }
    }

    /**
     * 处理截屏错误对应的动作.
     *
     * @param errCode
     * @param newVersion
     */
    final void handleScreenShotError(final int errCode, boolean newVersion) {
        // Like handleRecordError, this is not gated on isAlive, so logging and the bury point
        // always happen; only the failure toast needs newVersion.
        Logger.d(TAG, "Screenshot error, errCode is " + errCode);
        // 记行为
        AbnormalBuryPoint.screenshotError(String.valueOf(errCode));
        if (handler != null && newVersion) {
            handler.post(new SaveFailToastTask(this));
        }
    }

    /**
     * 处理截屏成功后之后要执行的动作.
     *
     * @param path 截图的存储路径
     * @param newVersion
     */
    final void handleScreenShotSuccess(String path, boolean newVersion) {
        if (isAlive()) {
            Logger.d(TAG, "Screenshot finished, path is " + path);
            BuryPoint.screenCaptureSuccess(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            if (handler != null && newVersion) {
                handler.post(new SaveScreenshotTask(this, path));
            }
        }
    }

    /**
     * 启用扫描功能
     */
    public void enableScan() {
        Logger.d(TAG, "enableScan");
        if (cameraManager != null) {
            cameraManager.setScanEnabled(true);
        }
    }

    /**
     * 关闭扫描功能
     */
    public void disableScan() {
        Logger.d(TAG, "disableScan");
        if (cameraManager != null) {
            cameraManager.setScanEnabled(false);
        }
    }

    /**
     * Set PlatformScanView scanning region.
     */
    final void setScanRegion(Camera.Parameters parameters) {
        // Needs the detect rect, the parameters and the camera manager. If any of them is missing,
        // the camera manager's scan region is left untouched.
        if (arScanView == null || arScanView.getDetectRect() == null || parameters == null
            || cameraManager == null) {
            Logger.d(TAG, "setScanRegion: arScanView is null or parameters is null");
            return;
        }
        // The screen-size pair and the detect rect [left, top, right, bottom], both in view
        // coordinates, are mapped into preview-picture coordinates, taking the camera orientation
        // into account, before being passed to CameraManager.
        int[] screenPoints = UiUtils.getScreenSize(context);
        int[] scanRegion = arScanView.getDetectRect();
        Camera.Size previewSize = parameters.getPreviewSize();

        // convert region coords in UI coords to pic coords.
        Rect region = new Rect(scanRegion[0], scanRegion[1], scanRegion[2], scanRegion[3]);
        Rect picRegion = UiUtils.mapRectFromViewToPic(region, previewSize.width, previewSize.height,
            screenPoints[0], screenPoints[1], getCameraOrientation());
        cameraManager.setScanRegion(picRegion);
    }

    /**
     * 是否拦截相机打开
     * @param isOpen
     * @return whether intercepted to open Camera
     */
    public boolean interceptCameraOpen(boolean isOpen) {
        // The default never intercepts, so the open proceeds; subclasses can override this.
        return false;
    }

    /**
     * 是否拦截相机权限
     * @param has
     * @return whether intercepted the Camera permission
     */
    public boolean interceptCameraPermission(boolean has){
        return false;
    }

    /**
     * 上报相机打开失败
     */
    public void reportCameraOpenError() {
        // Acts only while alive. It cancels the checker so the timeout path cannot report a second
        // time, then posts the error dialog to the main thread.
        if (isAlive()) {
            unScheduleCameraOpenChecker();
            Logger.d(TAG, "reportCameraOpenError");
            handler.post(new CameraErrorDialogRunnable(this));
        }
    }

    /**
     * Schedule camera checker.
     */
    protected void scheduleCameraOpenChecker() {
        if (handler != null) {
            // Removing the checker first keeps a single pending copy, so repeated calls restart
            // the 10-second window instead of stacking several checkers.
            handler.removeCallbacks(cameraOpenChecker);
            handler.postDelayed(cameraOpenChecker, 10000L);
            Logger.d(TAG, "scheduleCameraOpenChecker");
        }
    }

    /**
     * Unschedule camera checker.
     */
    protected void unScheduleCameraOpenChecker() {
        if (handler != null) {
            handler.removeCallbacks(cameraOpenChecker);
            Logger.d(TAG, "unScheduleCameraOpenChecker");
        }
    }

    /**
     * 切换摄像头.
     */
    public void switchCamera() {
        if (isAlive()) {
            // This is the facing before the switch. With Android's constants, 1 is the front
            // camera, so the torch button (and the MengBao button when its config is on) is shown
            // only when leaving the front camera.
            int curFacing = cameraManager.getCameraFacing();
            // 1. 禁用其他各个tab的交互
            pageCallback.setTabSwitchEnable(false);
            // 2. 关闭闪光灯状态并禁用切换按钮
            arScanView.setTorchState(false);
            arScanView.setCameraSwitchEnabled(false);
            // 3. 设置摄像头按钮的状态
            arScanView.setCameraButtonState(curFacing);
            // 4. 关闭闪光灯
            cameraManager.setTorch(false);
            // 5. 当前 facing 为 1 时才显示闪光灯按钮
            boolean dayMode = curFacing == 1;
            arScanView.showTorchBtn(dayMode);
            if (ArConfigManager.getInstance().getArPetEntryConfig()) {
                arScanView.showMengBaoBtn(dayMode);
            }

            // The blur is posted before the switch starts. SwitchCameraConnectedCallback posts
            // HideBlurRunnable 500 ms after the new camera connects.
            handler.post(new ShowBlurRunnable(this));
            // 6. 执行切换
            cameraManager.switchCamera(new PreviewCameraCallback(this));
        }
    }

    /**
     * 切换到 ArCamera
     */
    public void switchToArCamera() {
        // Both switch methods do nothing until the camera is ready, so a switch cannot begin while
        // the first open is still pending.
        if (!isCameraReady) {
            Logger.d(TAG, "switchToArCamera: camera is not ready");
            return;
        }
        Logger.d(TAG, "switchToArCamera: postcode is " + getCityCode());
        isCameraSwitching = true;
        this.pageCallback.onCameraPreviewShow();
        this.pageCallback.setTabSwitchEnable(false);

        // On the AR path the page closes the camera itself and the open checker is armed. If no
        // connected callback cancels the checker within 10 seconds, it runs.
        pageCallback.closeCamera(null);
        scheduleCameraOpenChecker();
    }

    /**
     * 切换到 scan-camera 相机, 注意与 switchToArCamera 对应.
     */
    public void switchToScanCamera() {
        if (!isCameraReady) {
            Logger.d(TAG, "switchToScanCamera: camera is not ready!");
            return;
        }
        Logger.d(TAG, "switchToScanCamera, postcode is " + getCityCode());
        isCameraSwitching = true;
        pageCallback.setTabSwitchEnable(false);
        if (cameraManager != null) {
            // On the scan path the camera is closed through CameraManager and the switch continues
            // in CameraCloseCallback. Unlike switchToArCamera, no timeout checker is armed here.
            cameraManager.closeCamera(new CameraCloseCallback(this));
        }
    }

    public String getCityCode() {
        return taskStamp != null ? taskStamp.getCity() : null;
    }

    public void changeCityCode() {
        if (taskStamp != null) {
            // Does nothing when no TaskStamp has been assigned, just as getCityCode then returns
            // null.
            taskStamp.addPostcode();
        }
    }

    /**
     * 获取当前正在使用的相机的 facing
     * @return
     */
    public int getCameraFacing() {
        // Returns 0 when there is no camera manager; by Android's constants that value denotes the
        // back camera.
        return cameraManager != null ? cameraManager.getCameraFacing() : 0;
    }

    /**
     * 获取相机的 Parameters 数据
     * @return
     */
    public Camera.Parameters getCameraParameters() {
        return cameraManager != null ? cameraManager.getCameraParameters() : null;
    }

    /**
     * 获取当前相机的预览大小（就是相机数据的宽高）
     * @return
     */
    public Camera.Size getCameraPreviewSize() {
        // Returns null when either the manager or its parameters are missing.
        return cameraManager != null && cameraManager.getCameraParameters()!=null ? cameraManager.getCameraParameters().getPreviewSize():null;
    }

    /**
     * 获取相机帧画面的旋转角度
     * @return
     */
    public int getCameraOrientation() {
        return cameraManager != null ? cameraManager.getCameraOrientation() : 0;
    }

    /**
     * app 是否处于前台
     * @return
     */
    public boolean isAppInForeground() {
        return appInForeground;
    }

    /**
     * 是否处于存活阶段
     * @return
     */
    public boolean isAlive() {
        // Nothing in this class sets the flag to true. Until other code does, every alive-gated
        // path (recording, screenshots, switching, the error dialog) does nothing.
        return isAlive;
    }

    /**
     * 相机是否已经被打开了
     * @return
     */
    public boolean isCameraReady() {
        return isCameraReady;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 显示底部的导航 Bar
     */
    public void showBottomView() {
        if (pageCallback != null) {
            pageCallback.showBottomView();
        }
    }

    /**
     * 隐藏页面底部的导航 Bar
     */
    public void hideBottomView() {
        if (pageCallback != null) {
            pageCallback.hideBottomView();
        }
    }

    /**
     * 将 title Bar 调整到窗口的最上方
     */
    public void bringTitleBarToFront() {
        if (arScanView != null) {
            arScanView.bringTitleBarToFront();
        }
    }

    /**
     * Handle common errors, empty by default.
     *
     * @param content
     */
    public void handleCommonError(CharSequence content) {

    }

    /**
     * Handle errors when uploading a recognized bitmap, empty by default.
     */
    public void handleUploadBitmapRecognizedError(String bmpPath) {

    }


    /**
     * 预览显示时的回调，默认空实现.
     */
    @Override
    public void onPreviewShow() {
    }

}
