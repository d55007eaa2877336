/*
 * Runs the 3D AR scanning tab: it enters and leaves the tab, follows the page lifecycle, and
 * drives the camera, the engine presenter and the render presenter through one AR session.
 * Recognition results go to a route RPC. A result can be a locally recognised object name, a
 * compressed image uploaded first, or an AR code / factor id from a scheme. On a successful route
 * it plays the targeted animation, asks before a costly download, fetches and plays the resource,
 * then attaches face or marker tracking and feeds tracking frames to the render presenter. The
 * session's shared state is the mode bit flags, curState and the scene / arcode / resource ids;
 * onTabIn must run first because its init call creates the context, taskStamp, strategy manager
 * and scan view. onTabOut and onDestroy tear that state down, while UI work from callbacks is
 * posted to the handler as small task objects.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;
import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo.FalconObjType;
import com.alipay.android.phone.falcon.arplatform.FalconTrackObjInfo;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget.FalconTrackMode;
import com.alipay.android.phone.falcon.util.compress.ARBitmapCompress;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.distinguishprod.common.service.gw.model.route.RecObjModelPB;
import com.alipay.distinguishprod.common.service.gw.model.route.RecResPkgModelPB;
import com.alipay.distinguishprod.common.service.gw.model.route.RouteResModelPB;
import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.camera.ScanTaskExecutor;
import com.alipay.mobile.scan.arplatform.app.face.FaceMode;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.RenderPresenter;
import com.alipay.mobile.scan.arplatform.app.rpc.ResourceRouteRpc;
import com.alipay.mobile.scan.arplatform.app.share.ShareManager;
import com.alipay.mobile.scan.arplatform.app.strategy.ArAnimConfig;
import com.alipay.mobile.scan.arplatform.app.strategy.ArCompatConfig;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;
import com.alipay.mobile.scan.arplatform.app.strategy.ArStrategyManager;
import com.alipay.mobile.scan.arplatform.app.strategy.EventStrategy.StrategyType;
import com.alipay.mobile.scan.arplatform.app.strategy.ModelFileManager;
import com.alipay.mobile.scan.arplatform.app.strategy.StrategyManager.OnStrategyPrepareListener;
import com.alipay.mobile.scan.arplatform.app.ui.ArScanView;
import com.alipay.mobile.scan.arplatform.app.ui.ArScanView.FlowerTipListener;
import com.alipay.mobile.scan.arplatform.app.ui.ArScanView.ShotAndRecordListener;
import com.alipay.mobile.scan.arplatform.app.ui.ScanTitleBar.ScanTitleBarListener;
import com.alipay.mobile.scan.arplatform.app.ui.ShareView.OnShareListener;
import com.alipay.mobile.scan.arplatform.app.util.ARMode;
import com.alipay.mobile.scan.arplatform.app.util.ARState;
import com.alipay.mobile.scan.arplatform.app.util.ARTaskExecutor;
import com.alipay.mobile.scan.arplatform.app.util.TaskStamp;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;
import com.alipay.mobile.scan.arplatform.config.ArEventConfig;
import com.alipay.mobile.scan.arplatform.config.ArIntroduceConfig;
import com.alipay.mobile.scan.arplatform.config.DeviceConfigManager;
import com.alipay.mobile.scan.arplatform.config.PageListener;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.alipay.mobile.scan.arplatform.util.ARResDownloadReq;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Registers itself in init as the strategy, flower-tip, shot/record, title-bar and share listener
 * of the managers and view it creates, so their callbacks land here. Most entry points return
 * early once isAlive() is false.
 */
public class A3DArRender extends GeneralArRender implements OnStrategyPrepareListener, FlowerTipListener, ShotAndRecordListener,
        ScanTitleBarListener, OnShareListener {
    private static final String RESULT_CODE_NEW_USER_GUIDE = "1199";
    private static final String RESULT_CODE_DELETE_MODEL = "1011";
    /**
     * Timeout for the animation resource download started in startDownloadAndPlayAnimation, in
     * milliseconds: 120000 ms is two minutes. The tracking-model download in attachTrackingModel
     * sets no timeout.
     */
    private static final int RESOURCE_DOWNLOAD_TIMEOUT = 120000;
    public static final String TAG = "A3DArRender";

    /**
     * Read through getARCodeBitmap; restartScan and resetOnTabOut set it back to null for each new
     * scan.
     */
    Bitmap arcodeBitmap;
    // present AR running mode for preview, recognition & render
    int mode = 0;
    private ArStrategyManager arStrategyManager;
    /**
     * UI phase of the session. Only setCurState changes it, and only while tabEntry is true;
     * onTabIn turns NONE back into START_RECOGNIZE.
     */
    private ARState curState = ARState.START_RECOGNIZE;
    /**
     * The scene, arcode, preview-resource and factor ids come from scheme params or a detected AR
     * code; they stay zero or null in plain scanning and resetOnTabOut clears them all.
     */
    private long sceneId = 0;
    private long arcodeId = 0;
    private String preResId = null;
    private String factorId = null;
    /**
     * When both devResId and devResMd5 are non-empty, processArResult replaces the routed resource
     * id and md5 with them.
     */
    private String devResId = null;
    private String devResMd5  = null;
    RouteResResultPB routeResult;
    FalconRecObjInfo falconRecObjInfo;
    /**
     * Either "true" or null; passed with every route request, and set back to null when the server
     * answers with the new-user-guide result code.
     */
    private String newUserFlag;
    private BroadcastReceiver mengBaoBroadcastReceiver;
    private String datFile = null;
    private MediaPlayer mediaPlayer;
    /**
     * Copied from the latest recognition result; showFlowerRectAndTip uses it to decide whether
     * the flower tip depends on the on-device NN engine result.
     */
    private boolean localNNEnable;
    /**
     * Set by onPause while a scan was enabled; onResume restarts recognition only when this and
     * scanEnabled are both true.
     */
    private boolean restartScanOnBack = false;
    private volatile boolean scanEnabled = false;
    /**
     * True means the tracked target counts as lost. processTrackingData switches the render track
     * mode only when this flag flips, so each loss or regain causes one switch. It starts true so
     * the first tracked frame switches to image mode.
     */
    private boolean targetLostCalled = true;
    /**
     * Non-null only while face tracking runs; processTrackingData then sends frames to face
     * handling instead of marker handling.
     */
    FaceMode faceMode;
    private boolean created = false;
    boolean isFlowerShown;
    boolean isFlowerShownBefore; // flower icon only shows the first time ar code located
    //number of recognize failed and resume
    int scanNoResultCount;

    SpaceObjectInfo recommendAdsInfo;

    public A3DArRender() {
        super();
        BuryPoint.exposeARTab();
        Logger.d(TAG, "new A3DArRender");
    }

    @Override
    public void onStrategyPrepare(StrategyType type, Object... params) {
        // Params are positional: [0] city code, [1] event strategy list, [2] targets. Missing
        // entries stay null; for example, two params give a city code and a list, with targets
        // null. The reload itself runs later as a ReloadTargetsTask on the handler.
        if (isAlive()) {
            String cityCode = null;
            if (params != null && params.length > 0) {
                cityCode = (String) params[0];
            }
            List eventStrategyList = null;
            if (params != null && params.length >= 2) {
                eventStrategyList = (List) params[1];
            }
            List targets = null;
            if (params != null && params.length >= 3) {
                targets = (List) params[2];
            }
            Logger.d(TAG, "onStrategyPrepare: type=" + type + ", postcode=" + cityCode);
            handler.post(new ReloadTargetsTask(this, cityCode, eventStrategyList, targets));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appInForeground = true;
        if (tabEntry) {
            Logger.d(TAG, "onResume, restartScanOnBack: " + restartScanOnBack + ", scanEnabled: " + scanEnabled);
            if (pageCallback != null) {
                pageCallback.enableCameraOpenWatcher(false);
                pageCallback.onCameraPreviewShow();
            }
            // Only a scan that was running when paused, and is still enabled, restarts here;
            // PerfTimer is reset so timings count from this resume.
            if (restartScanOnBack && scanEnabled) {
                enableScan();
                startRecognize();
                PerfTimer.reset();
            }
            ((RenderPresenter) renderPresenter).onResume();
        }
    }

    @Override
    public void onPause() {
        appInForeground = false;
        if (tabEntry) {
            Logger.d(TAG, "onPause");
            // Checked before disableScan and stopRecognize below, so the flag records whether a
            // scan was running at pause time.
            if (scanEnabled) {
                setRestartScanOnBack(true);
            }
            ((A3DRenderPresenter) renderPresenter).onPause();
            disableScan();
            stopRecognize();
            if (cameraManager != null) {
                cameraManager.setTorch(false);
                cameraManager.closeCamera(null);
                // Cleared with the camera closed, so onSwitchCamera ignores requests until the
                // camera is ready again.
                isCameraReady = false;
            }
            if (arScanView != null) {
                arScanView.resetShotAndRecordLayout();
                arScanView.setTorchState(false);
            }
            unScheduleCameraOpenChecker();
        }
    }

    @Override
    public void onTabOut() {
        if (tabEntry) {
            Logger.d(TAG, "onTabOut()");
            BuryPoint.logArScanEnd(this);
            // The render-end event is logged only if an animation was on screen, matching the
            // render start logged in onAnimationShow.
            if (curState == ARState.RENDERING) {
                logArRenderEnd(this);
            }
            // setCurState(NONE) removes and nulls arScanView. It has to run before tabEntry is
            // cleared, because setCurState ignores every call once tabEntry is false.
            setCurState(ARState.NONE);
            tabEntry = false;
            isAlive = false;
            if (taskStamp != null) {
                taskStamp.addPostcode();
            }
            disableScan();
            ((A3DRenderPresenter) renderPresenter).destroyRender();
            // Leaves business on both presenters but keeps their render link; onDestroy is what
            // removes it.
            enginePresenter.leaveBusiness();
            renderPresenter.leaveBusiness();
            if (arStrategyManager != null) {
                arStrategyManager.destroy();
                arStrategyManager = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ArConfigManager.getInstance().clear();
            ARResourceCenter.getInstance().destroy();
            switchToScanCamera();
            unScheduleCameraOpenChecker();
            // Zeroes mode and every id, so the next onTabIn sees only the flags from its own
            // scheme params, since determineModeWithInitParams ORs bits into mode.
            resetOnTabOut();
            restoreScanUI();
            ScanTaskExecutor.close();
            ARTaskExecutor.close();
            // The receiver and the EventBus registration are dropped on tab out, so onTabIn and
            // onShare can register them again cleanly.
            unRegisterMengBaoBroadcastReceiver();
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Override
    public void onParentDetachWindow() {
        if (tabEntry) {
            Logger.d(TAG, "onParentDetachWindow()");
            // Drops the context kept here, in the engine presenter and in the scan view, without
            // any other teardown.
            context = null;
            enginePresenter.removeContext();
            arScanView.removeContext();
        }
    }

    @Override
    public void onDestroy() {
        if (tabEntry) {
            Logger.d(TAG, "onDestroy()");
            // Full teardown when destroyed while the tab is active: camera release, presenters
            // unlinked and destroyed, singletons cleared, view removed, media player released,
            // executors closed.
            isAlive = false;
            BuryPoint.logArScanEnd(this);
            if (curState == ARState.RENDERING) {
                logArRenderEnd(this);
            }
            if (cameraManager != null) {
                cameraManager.release();
            }
            enginePresenter.removeGeneralArRender();
            renderPresenter.removeGeneralArRender();
            enginePresenter.destroyBusiness();
            renderPresenter.destroyBusiness();
            unRegisterMengBaoBroadcastReceiver();
            ARResourceCenter.getInstance().destroy();
            ArConfigManager.getInstance().clear();
            EventBusManager.getInstance().unregister(this);
            if (arScanView != null) {
                arScanView.removeArScanView();
                arScanView = null;
            }
            if (arStrategyManager != null) {
                arStrategyManager.destroy();
                arStrategyManager = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            resetOnDestroy();
            unScheduleCameraOpenChecker();
            ARTaskExecutor.close();
            ScanTaskExecutor.close();
        }
        // Camera cleanup runs even when the tab was never entered or was already left.
        if (cameraManager != null) {
            cameraManager.cleanup();
        }
    }

    @Override
    public void onBackClicked() {
        // In preview mode back always quits. Otherwise an open share view is only closed, and the
        // state goes back to ArAnimShown.
        if (ARMode.isPreviewMode(mode)) {
            if (pageCallback != null) {
                pageCallback.quitApp();
            }
            return;
        }
        if (BackPressState.ShareShown == backPressState) {
            setBackPressState(BackPressState.ArAnimShown);
            arScanView.hideShareView(false);
        } else {
            if (pageCallback != null) {
                pageCallback.quitApp();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Same decision as onBackClicked. Returns false when back only closed the share view, and
        // true when quitting was requested or preview mode quit.
        if (ARMode.isPreviewMode(mode)) {
            if (pageCallback != null) {
                pageCallback.quitApp();
            }
            return true;
        }
        if (BackPressState.ShareShown == backPressState) {
            setBackPressState(BackPressState.ArAnimShown);
            arScanView.hideShareView(false);
            return false;
        } else {
            if (pageCallback != null) {
                pageCallback.quitApp();
            }
            return true;
        }
    }

    @Override
    public void onTabIn(String lastTab, PageListener.InitParams initParams) {
        Logger.d(TAG, "onTabIn start");
        // start tab_in linkrecord phase
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_OPEN");
        if (pageCallback != null) {
            pageCallback.enableCameraOpenWatcher(false);
        }
        // create() runs once per instance, however many times the tab is entered.
        if (!created) {
            create();
            created = true;
        }
        isAlive = true;
        tabEntry = true;
        appInForeground = true;
        // Must run before the steps below: it sets context, taskStamp, presenter links,
        // arStrategyManager and arScanView. It throws IllegalArgumentException when initParams or
        // its parent container is null.
        init(initParams);
        ScanTaskExecutor.open();
        ARTaskExecutor.open();
        ArConfigManager.getInstance().preloadConfig();
        setScanEnabled(true);
        enableScan();
        renderPresenter.entryBusiness();
        ((A3DRenderPresenter) renderPresenter).makeRender();
        switchToArCamera();
        // arScanView is new from init; it is attached unless a render is still marked as running.
        if (arScanView != null && !curState.equals(ARState.RENDERING)) {
            arScanView.addArScanView(initParams);
        }
        determineModeWithInitParams(initParams);
        // Once any scheme id has been taken, the page callback is asked to clear the scene id.
        if (sceneId > 0 || arcodeId > 0 || !TextUtils.isEmpty(factorId) || !TextUtils.isEmpty(preResId)) {
            pageCallback.clearSceneId();
        }
        // Replaying camera data from a file needs both the auto-test flag and a debuggable build.
        if (ARMode.isAutoTestMode(mode) && LoggingUtil.isDebuggable(context)) {
            cameraManager.prepareCameraData(datFile);
        }
        if (ARMode.isPreviewMode(mode)) {
            // re-init with preview mode if configured
            ARResourceCenter.getInstance().reInitWithPreviewMode();
        }
        // 1. ARCode and Preview: pass local information, don't fetch strategy from server
        // 2. Plain: fetch strategy
        boolean fetchStrategy = true;
        // Example: an entry with a factorId sets the render flag, so fetchStrategy is false and
        // the Falcon engine starts without fetching strategies from the server.
        if (ARMode.isPreviewMode(mode) || ARMode.isRenderMode(mode)) {
            fetchStrategy = false;
        }

        ((A3DEnginePresenter) enginePresenter).initFalconEngine(getCityCode(), this, fetchStrategy);
        // Render mode skips scanning: it routes the factor or arcode straight to the server, stops
        // recognition and disables scanning, so onResume will not restart it.
        if (ARMode.isRenderMode(mode)) {  //ARCode analysis, to render model
            if (!TextUtils.isEmpty(factorId) || arcodeId > 0) {
                routeRecognitionDataToServer(factorId, null, null, null, getCityCode(), null);
            }
            ((A3DEnginePresenter) enginePresenter).stopRecognize();
            setScanEnabled(false);
        } else if (!ARMode.isPreviewMode(mode)) { // not preview mode
            ModelFileManager.getInstance().checkModelUpdate(arStrategyManager, getCityCode());
            // show introduce dialog
            ArIntroduceConfig arIntroduceConfig = ArConfigManager.getInstance().getArIntroduceConfig();
            // When the intro dialog is due it is posted after 1500 ms, and recognition and key
            // points are not started here; otherwise both start at once.
            if (AlipayUtils.shouldShowIntroDialog(context, arIntroduceConfig)) {
                handler.postDelayed(new IntroDialogRunnable(this, arIntroduceConfig), 1500);
            } else {
                ((A3DEnginePresenter) enginePresenter).startRecognize();
                ((A3DEnginePresenter) enginePresenter).startGetKeyPoints();
            }
        } else { // preview mode
            ((A3DEnginePresenter) enginePresenter).startRecognize();
            ((A3DEnginePresenter) enginePresenter).startGetKeyPoints();
        }
        hideScanUI();
        // Any state other than NONE is kept, for example RENDERING; NONE is mapped back to
        // START_RECOGNIZE.
        setCurState(curState.equals(ARState.NONE) ? ARState.START_RECOGNIZE : curState);
        arScanView.adjustTopBannerPosition();
        DeviceConfigManager.getInstance().updateConfig(true);
        BuryPoint.clickARTab();
        PerfTimer.reset();
        queryRecommendAdsInfo();
        registerMengBaoBroadcastReceiver();
        // end tab_in
        Logger.d(TAG, "onTabIn end: postcode=" + taskStamp.getCity() + ",curState:" + curState + ", mode=" + mode);
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_OPEN");
        BuryPoint.logArScanStart(this);
    }

    private void init(final PageListener.InitParams initParams) {
        // Precondition for the whole tab: without a parent container there is no context to build
        // the presenters and view from.
        if (initParams == null || initParams.parentContainer == null) {
            throw new IllegalArgumentException("initParams or parentContainer == null");
        }
        mInitParams = initParams;
        context = mInitParams.parentContainer.getContext();
        enginePresenter.setGeneralArRender(this);
        renderPresenter.setGeneralArRender(this);
        taskStamp = new TaskStamp();
        taskStamp.produceCity(getClass());
        enginePresenter.setContext(context);
        renderPresenter.setContext(context);
        enginePresenter.prepareBusiness(mInitParams);
        renderPresenter.prepareBusiness(mInitParams);
        // The strategy manager is keyed by the city from the new TaskStamp and reports back
        // through onStrategyPrepare.
        arStrategyManager = new ArStrategyManager(taskStamp.getCity());
        arStrategyManager.setListener(this);
        arScanView = new ArScanView(context);
        arScanView.setContext(context);
        arScanView.setShotAndRecordListener(this);
        arScanView.setScanTitleBarListener(this);
        arScanView.setShareListener(this);
        arScanView.setFlowerTipListener(this);
    }

    private void restoreScanUI() {
        if (pageCallback != null) {
            pageCallback.enableCameraOpenWatcher(true);
        }
        if (pageCallback != null) {
            pageCallback.showTitleBar();
        }
    }

    private void hideScanUI() {
        if (pageCallback != null) {
            pageCallback.hideTitleBar();
        }
    }

    private void queryRecommendAdsInfo() {
        // Recommended ads are fetched 2000 ms later by a FetchRecommendAdsTask; with no handler
        // nothing is fetched.
        if (handler != null) {
            handler.postDelayed(new FetchRecommendAdsTask(this), 2000);
        }
    }

    /**
     * Registers the meng bao broadcast receiver for "pet_download" broadcasts.
     */
    private void registerMengBaoBroadcastReceiver() {
        // The null check keeps registration to one receiver. Register and unregister both use the
        // application context's LocalBroadcastManager, so they reach the same instance.
        if (mengBaoBroadcastReceiver == null) {
            mengBaoBroadcastReceiver = new QuitAppReceiver(this);
            IntentFilter filter = new IntentFilter("pet_download");
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
                    .registerReceiver(mengBaoBroadcastReceiver, filter);
        }
    }

    private void unRegisterMengBaoBroadcastReceiver() {
        if (mengBaoBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
                    .unregisterReceiver(mengBaoBroadcastReceiver);
            // Nulling the field lets the next registerMengBaoBroadcastReceiver create and register
            // a new receiver.
            mengBaoBroadcastReceiver = null;
        }
    }

    /**
     * Process recognition data
     *
     * @param objResult
     */
    public void processRecognitionData(FalconRecObjInfo objResult) {
        // Takes one of three paths. A local object name routes directly; an upload frame with
        // pixel data and positive size is compressed and uploaded; anything else reports a common
        // error. Frames are ignored in render mode, where the route already came from the AR code.
        if (!isAlive() || objResult == null) {
            return;
        }
        if (ARMode.isRenderMode(mode)) {
            Logger.d(TAG, "processRecognitionData: current mode is RENDER");
            return;
        }
        localNNEnable = objResult.isLocalNNEnable;
        String city = getCityCode();
        String objectName = objResult.objectName;
        String modelPath = objResult.objectModelPath;
        Logger.d(TAG, "processRecognitionData: isLocalRecognized(" + (!TextUtils.isEmpty(objectName)) + ")");
        // A new user gets the flag only before the flower tip has ever been shown and outside
        // preview mode; the server's new-user-guide code clears it later.
        if (context != null && AlipayUtils.isNewUser(context) && !isFlowerShownBefore && !ARMode.isPreviewMode(mode)) {
            Logger.d(TAG, "Add new user flag");
            newUserFlag = "true";
        }
        if (!TextUtils.isEmpty(objectName)) {
            //locally recognized
            PerfTimer.recordLocalRecTime();
            // Local recognition sends the object name and its model path; objectId and location
            // are null.
            routeRecognitionDataToServer(objectName, null, null, modelPath, city, objResult);
        } else if (objResult.isUpLoad && objResult.imgData != null && objResult.imgWidth > 0 && objResult.imgHeight > 0) {
            //upload image to server
            PerfTimer.recordStaticImgTime();
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_STATIC_IMAGE_RETURN");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_UPLOAD_IMAGE");
            try {
                // Builds an ARGB_8888 bitmap of imgWidth x imgHeight from the int pixel array.
                // UploadCompressCallback receives the compressed result together with the city and
                // the original result.
                Bitmap bmp = Bitmap.createBitmap(objResult.imgData, objResult.imgWidth, objResult.imgHeight, Bitmap.Config.ARGB_8888);
                Logger.d(TAG, "Before Compressing Bitmap: the length is "+objResult.imgData.length);// 先压缩在上传
                ARBitmapCompress.compressImage(bmp, new UploadCompressCallback(this, city, objResult, bmp));
            } catch (OutOfMemoryError ex) {
                Logger.e(TAG, "Out of memory error when allocating bitmap", ex);
                handleCommonError(null);
            }
        } else {
            // hint upload failed
            handleCommonError(null);
        }
    }

    /**
     * Route recognition data to server
     *
     * @param objectName
     * @param objectId
     * @param location
     * @param objectModelPath
     * @param city
     * @param objResult
     */
    final void routeRecognitionDataToServer(final String objectName, final String objectId,
                                              final LBSLocation location, final String objectModelPath, final String city, final FalconRecObjInfo objResult) {
        // The previous route result is cleared before a new request, so code reading routeResult
        // does not see the previous route's data.
        routeResult = null;
        boolean isLocalRecognize = false;
        // A non-empty object name marks local recognition; otherwise the request follows an image
        // upload or an AR code, which ends a different link phase.
        if (!TextUtils.isEmpty(objectName)) {
            isLocalRecognize = true;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_LOCAL_RECOGNIZE");
        } else {
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_UPLOAD_IMAGE");
        }
        // start rpc phase
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_RPC");
        final ResourceRouteRpc resourceRouteRpc = new ResourceRouteRpc();
        resourceRouteRpc.setTaskStamp(city);
        resourceRouteRpc.setOnRpcCallback(new RouteRpcCallback(this, resourceRouteRpc, objResult, isLocalRecognize, objectModelPath));
        String jsonServerInfo = null;
        if (objResult != null) {
            jsonServerInfo = objResult.jsonServerInfo;
        }
        boolean isLocalNNEnable = false;
        if (objResult != null) {
            isLocalNNEnable = objResult.isLocalNNEnable;
        }
        // sceneId, the "1" preview marker and the preview stream id are sent only in preview mode;
        // in every other mode they are null. arcodeId and newUserFlag are always sent.
        Long sceneId = ARMode.isPreviewMode(mode)?this.sceneId:null;
        String isPreview = ARMode.isPreviewMode(mode)?"1":null;
        String preStreamId = ARMode.isPreviewMode(mode)?this.preResId:null;
        String edgeInfo = AlipayUtils.getEdgeInfo();
        resourceRouteRpc.composeRequest(jsonServerInfo, objectName, objectId, location, isLocalNNEnable, sceneId,
                isPreview, arcodeId, newUserFlag, null, edgeInfo, preStreamId);
        resourceRouteRpc.runRequest(-1);
    }

    final boolean isRouteSuccess(RouteResResultPB routeResResultPB) {
        // True only for a non-null result whose routeResArray exists and holds at least one entry.
        return routeResResultPB != null && routeResResultPB.routeResArray != null && routeResResultPB.routeResArray.size() > 0;
    }

    /**
     * Process route result responded from server
     *
     * @param routeResResultPB
     */
    final void handleRouteResSuccess(RouteResResultPB routeResResultPB) {
        if (!isAlive()) {
            return;
        }
        // The new-user-guide code clears the in-memory flag, stores "false" for the user and marks
        // the guide for bury points; any other code marks it off.
        if (RESULT_CODE_NEW_USER_GUIDE.equals(routeResResultPB.resultCode)) {
            newUserFlag = null;
            AlipayUtils.setNewUserFlag(context, "false");
            BuryPoint.setIsNewUserGuide(true);
        } else {
            BuryPoint.setIsNewUserGuide(false);
        }
        resetScanNoResultCount();
        ((A3DEnginePresenter) enginePresenter).stopGetKeyPoints();
        ((A3DRenderPresenter) renderPresenter).setBundleAppId(routeResResultPB.appid);
        ((A3DRenderPresenter) renderPresenter).setOpenAppId(routeResResultPB.openAppId);
        if (arcodeId > 0) {
            BuryPoint.recognizeARCode(routeResResultPB.appid);
        }
        if (arScanView != null) {
            beep();
            arScanView.showFlowerTip(false, null, null);
            arScanView.showRecommendTip(false, null, null, null);
            arScanView.setDrawKeyPoints(false);
            arScanView.startTargetedAnimation(mInitParams);
            arScanView.setAnimationCallback(new ArAnimationListener(this, routeResResultPB));
        }
    }


    /**
     * To render animation the user has clicked
     *
     * @param description
     */
    public void renderAnimation(String description) {
        // Clears the arcode, scene and preview-resource ids so that the posted
        // RouteRecognitionTask handles the description like a fresh recognition.
        arcodeId = 0;
        sceneId = 0;
        preResId = null;
        if (handler != null) { // simulate AR target located
            handler.post(new RouteRecognitionTask(A3DArRender.this, description));
        }
    }

    // 0. if there's data consumption, ask user for confirmation
    final void processArResult(RouteResModelPB routeResModelPB) {
        // Developer override: with both devResId and devResMd5 set, every routed model is replaced
        // by that resource before the version check.
        if (!TextUtils.isEmpty(devResId) && !TextUtils.isEmpty(devResMd5)) {
            routeResModelPB.resValue = devResId;
            routeResModelPB.resMd5 = devResMd5;
        }
        // A compatible resource version goes to the data-consumption check; any other version
        // shows the update dialog instead.
        if (ArCompatConfig.isVersionCompatible(routeResModelPB.resVersion)) {
            showConfirmDownloadDialog(routeResModelPB);
        } else {
            handleResVersionNotCompatible();
        }
    }

    private void showConfirmDownloadDialog(RouteResModelPB routeResModelPB) {
        if (routeResModelPB == null || context == null) {
            return;
        }
        // When no data-consumption alert is needed, the download starts at once. Otherwise a
        // dialog shows the resource size, with continue mapped to DownloadConfirmListener and
        // cancel to CancelScanListener. The context must be a BaseFragmentActivity.
        if (!UiUtils.alertForDataConsumption(context, routeResModelPB)) {
            Logger.d(TAG, "Start download and play 3D Animation: name=" + routeResModelPB.resName + ", id=" + routeResModelPB.resValue);
            startDownloadAndPlayAnimation(routeResModelPB.resValue, routeResModelPB.resMd5);
        } else {
            // An empty appid is logged when no route result is stored.
            String appid = (routeResult != null ? routeResult.appid : "");
            BuryPoint.showConfirmDownloadDialog(appid);
            ((BaseFragmentActivity) context).alert(null, String.format(ResourceUtils.getText(R.string.download_resource_notice).toString(),
                    routeResModelPB.resSize), ResourceUtils.getText(R.string.continue_download).toString(), new DownloadConfirmListener(this,
                    routeResModelPB), ResourceUtils.getText(R.string.cancel).toString(), new CancelScanListener(this));
        }
    }

    @Override
    public void handleCommonError(CharSequence hint) {
        if (handler != null) {
            // Posted to the handler so the error UI runs there; the hint may be null.
            handler.post(new CommonErrorTask(A3DArRender.this, hint));
        }
    }

    public void handleResVersionNotCompatible() {
        // Offers an update, which restarts and opens the app through RestartAndOpenAppListener;
        // cancel restarts scanning instead.
        if (isAlive() && context != null) {
            ((BaseFragmentActivity) context).alert(null, ResourceUtils.getText(R.string.version_update_hint).toString(), ResourceUtils
                    .getText(R.string.update).toString(), new RestartAndOpenAppListener(this), ResourceUtils.getText(R.string.cancel)
                    .toString(), new RestartScanListener(this));
        }
    }

    public void handle3DAnimationNotSupported() {
        if (isAlive()) {
            // Logged with the current bundle app id, shown as a short toast when a context exists,
            // then scanning restarts.
            BuryPoint.notSupportArAnimation(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            if (context != null) {
                AUToast.makeToast(context, com.alipay.mobile.antui.R.drawable.toast_false, ResourceUtils.getText(R.string.animation_not_supported), Toast.LENGTH_SHORT).show();
            }
            restartScan();
        }
    }

    @Override
    public void handleUploadBitmapRecognizedError(String city) {
        // Acts only when the current taskStamp's belongsTheZone check accepts the city passed in,
        // and a context still exists.
        if (taskStamp != null && taskStamp.belongsTheZone(city) && context != null) {
            Logger.d(TAG, "restart scan for uploading image failed.");
            restartScan();
            AbnormalBuryPoint.uploadImgError();
        }
    }

    public void restartScan() {
        Logger.d(TAG, "restartScan(), curState:" + curState);
        if (!isAlive()) {
            return;
        }
        // stat for previous scan time cost
        if (curState == ARState.RENDERING) {
            logArRenderEnd(this);
            BuryPoint.logArScanStart(this);
        }
        if (ARMode.isRenderMode(mode)) {
            Logger.d(TAG, "restartScan: current mode is RENDER");
            return;
        }
        arcodeBitmap = null;
        // Resets the AR-code bitmap, tracking-loss flag and face mode, so the next animation
        // starts without tracking state from the last one.
        targetLostCalled = true;
        faceMode = null;
        BuryPoint.setIsNewUserGuide(false);
        if (handler != null) {
            // Recognition is resumed at once, then started again 1000 ms later by a separate
            // StartRecognizeTask.
            handler.post(new ResumeRecognizeTask(A3DArRender.this));
            handler.postDelayed(new StartRecognizeTask(A3DArRender.this), 1000);
        }
    }

    final void attachTrackingModel() {
        if (!isAlive()) {
            return;
        }
        // Face tracking is tried first when the animation config asks for it, using up to
        // faceTrackMax faces. When startTracking succeeds, recognition and scanning restart and
        // the method returns.
        if (((A3DRenderPresenter) renderPresenter).getArAnimConfig().faceTrack) {
            Logger.d(TAG, "attachTrackingModel start face track");
            faceMode = FaceMode.FACE_NORMAL;
            FalconTrackTarget trackingTarget = new FalconTrackTarget();
            trackingTarget.faceNum = ((A3DRenderPresenter) renderPresenter).getArAnimConfig().faceTrackMax;
            trackingTarget.trackMode = FalconTrackMode.FalconFaceNormal;
            boolean ret = ((A3DEnginePresenter) enginePresenter).startTracking(trackingTarget);
            ((A3DEnginePresenter) enginePresenter).setNeedReloadTargets(true);
            if (ret) {
                startRecognize();
                setScanEnabled(true);
                return;
            }
            // face tracking unsupported: fall back to marker tracking
            faceMode = null;
            Logger.d(TAG, "attachTrackingModel faceTrack not support!");
        }
        boolean isTrackOn = FalconArRecognitionInstance.getInstance().isSupportTrack();
        String trackMode = ((A3DRenderPresenter) renderPresenter).getArAnimConfig().trackMode;
        // Example: tracking supported and trackMode "3" give isTracking true; trackMode "1", or an
        // engine without tracking, gives false.
        boolean isTracking = (isTrackOn && ("2".equalsIgnoreCase(trackMode) || "3".equalsIgnoreCase(trackMode)));
        if (!isTrackOn) {
            Logger.d(TAG, "Falcon AR has downgraded, not support tracking");
        }
        // Marker tracking needs isTracking and a model path from local recognition. Without them,
        // the first recognition package of the first route entry is downloaded and unzipped into
        // its extract path, and TrackingResourceCallback continues with isTracking.
        if (!isTracking || falconRecObjInfo == null || TextUtils.isEmpty(falconRecObjInfo.objectModelPath)) {
            if (routeResult != null && routeResult.routeResArray != null && routeResult.routeResArray.size() > 0) {
                RouteResModelPB routeResModelPB = (RouteResModelPB) routeResult.routeResArray.get(0);
                RecResPkgModelPB recResPkgModelPB = null;
                if (routeResModelPB != null && routeResModelPB.recResPkg != null && routeResModelPB.recResPkg.size() > 0) {
                    recResPkgModelPB = routeResModelPB.recResPkg.get(0);
                }
                if (recResPkgModelPB != null) {
                    Logger.d(TAG, "attachTrackingModel: recResPkgModel=" + recResPkgModelPB);
                    ARResourceCenter resourceCenter = ARResourceCenter.getInstance();
                    ARResDownloadReq arResDownloadReq = new ARResDownloadReq.Builder()
                            .cloudId(recResPkgModelPB.resourceDjangoId).md5(recResPkgModelPB.resourceMd5)
                            .unzipOnDownload(true).generateMd5(true)
                            .extractDir(resourceCenter.buildRecModelExtractPath(recResPkgModelPB.resourceDjangoId))
                            .callback(new TrackingResourceCallback(this, isTracking)).build();
                    resourceCenter.startDownload(arResDownloadReq);
                }
            }
            return;
        }
        Logger.d(TAG, "attachTrackingModel: path=" + falconRecObjInfo.objectModelPath);
        FalconTrackTarget trackingTarget = new FalconTrackTarget();
        trackingTarget.trackMode = FalconTrackMode.FalconARMarker;
        // Tracks the single model file that local recognition reported, then restarts recognition
        // and marks the targets for reload.
        trackingTarget.modelPaths = Arrays.asList(new String[]{falconRecObjInfo.objectModelPath});
        ((A3DEnginePresenter) enginePresenter).startTracking(trackingTarget);
        ((A3DEnginePresenter) enginePresenter).startRecognize();
        ((A3DEnginePresenter) enginePresenter).setNeedReloadTargets(true);
        setScanEnabled(true);
    }

    private void logArRenderEnd(Object o) {
        if (isAlive()) {
            // The tag is "4" for AR-code sessions; otherwise it is getARMode() followed by 1, for
            // example "11" in preview mode and "01" in plain scanning.
            if (arcodeId > 0) {
                BuryPoint.logArRenderEnd(o, "4", ((A3DRenderPresenter) renderPresenter).getBundleAppId());
            } else {
                BuryPoint.logArRenderEnd(o, getARMode() + "" + 1, ((A3DRenderPresenter) renderPresenter).getBundleAppId());
            }
        }
    }

    public void onAnimationShow(boolean supportThisAnimation) {
        if (!isAlive()) {
            return;
        }
        // The overall time and link record are committed before the view check, so they are
        // recorded even when the scan view is gone.
        PerfTimer.recordOverallTimeCost(((A3DRenderPresenter) renderPresenter).getBundleAppId());
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_RENDER");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_ARPLATFORM");
        if (arScanView == null) {
            return;
        }
        ArAnimConfig animConfig = ((A3DRenderPresenter) renderPresenter).getArAnimConfig();
        boolean hasFrontFacingCamera = CameraManager.hasFrontFacingCamera();
        arScanView.setProgress(1);
        arScanView.showWaterMark(ARMode.isPreviewMode(mode));
        // The camera switch button appears only when the config allows it and the device has a
        // front camera.
        arScanView.showCameraSwitchBtn(animConfig.showCamSwitch && hasFrontFacingCamera);
        arScanView.showMengBaoBtn(false);
        BuryPoint.logArScanEnd(this);
        BuryPoint.logArRenderStart(this);
        setBackPressState(BackPressState.ArAnimShown);
        // Shot and record controls appear only for a supported animation, outside preview mode, on
        // devices whose scan config supports recording.
        if (supportThisAnimation && !ARMode.isPreviewMode(mode) && DeviceConfigManager.getInstance().getArScanConfig().isRecordingSupported()) {
            String recordMode = animConfig.uiRecordMode;
            arScanView.showShotAndRecordLayout(mInitParams, recordMode, true);
            BuryPoint.showScreenCaptureButton();
            BuryPoint.showVideoRecordButton();
        }
    }

    public FaceMode getFaceMode() {
        return faceMode;
    }

    public Handler getHandler() {
        return handler;
    }

    public void onMoreClicked() {
        if (renderPresenter != null) {
            ((A3DRenderPresenter) renderPresenter).changeMonitorViewState();
        }
    }

    public void setRestartScanOnBack(boolean restartScanOnBack) {
        this.restartScanOnBack = restartScanOnBack;
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    /**
     * Handle the recognized arcode
     *
     * @param barcodeFormat
     * @param code
     */
    public void handleARCodeDetected(String barcodeFormat, String code) {
        if (context != null && tabEntry) {
            Logger.d(TAG, "handleARCodeDetected: type=" + barcodeFormat + ", code=" + code);
            stopRecognize();
            setScanEnabled(false);
            // Sets the AR-code mode bit before the id is checked, so routing below runs in that
            // mode.
            mode |= 2;
            Map<String, String> arCodeMap = AlipayUtils.parseARCode(code);
            // A missing or malformed arcodeId throws from parseLong. The exception is logged and
            // arcodeId keeps its previous value, normally 0 in a fresh session, which leads to the
            // unrecognized-code error.
            try {
                arcodeId = Long.parseLong(arCodeMap.get("arcodeId"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "failed to parse arcodeId", e);
            }
            if (arcodeId > 0) { // arcoe format correct
                // upload to server
                routeRecognitionDataToServer(null, null, null, null, getCityCode(), null);
            } else if (handler != null) {
                handler.post(new UnrecognizedErrorTask(this, code));
            }
        }
    }

    public void onRecordEnd() {
        if (isAlive()) {
            BuryPoint.stopVideoRecord(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            ((A3DRenderPresenter) renderPresenter).stopRecord();
        }
    }

    public void onShareComplete() {
        setBackPressState(BackPressState.ArAnimShown);
    }

    public void onRecordStart() {
        if (isAlive()) {
            // Audio is recorded only when the animation config enables audioRecording.
            startRecord(((A3DRenderPresenter) renderPresenter).getArAnimConfig().audioRecording, true, null);
        }
    }

    public void onRecordCancel() {
        if (isAlive()) {
            BuryPoint.cancelVideoRecord(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            ((A3DRenderPresenter) renderPresenter).cancelRecord();
            AUToast.makeToast(context, com.alipay.mobile.antui.R.drawable.toast_false, ResourceUtils.getText(R.string.screencap_time_too_short), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFlowerTipShown(boolean shown) {
        isFlowerShown = shown;
    }

    @Override
    public void onTakeScreenShot() {
        if (isAlive()) {
            BuryPoint.clickScreenCapture(((A3DRenderPresenter) renderPresenter).getBundleAppId());
            startScreenShot(true, null);
        }
    }

    @Override
    public void onTorchClicked() {
        // Toggles based on the camera's current torch state and mirrors it in the view button;
        // devices without torch support ignore the click.
        if (cameraManager != null && cameraManager.isTorchSupported()) {
            boolean torchOn = cameraManager.isTorchOn();
            cameraManager.setTorch(!torchOn);
            arScanView.setTorchState(!torchOn);
        }
    }

    @Override
    public void onShare(boolean imgUrlVisible, final String imgUrl) {
        if (isAlive()) {
            // Registers on the EventBus before sharing; onTabOut and onDestroy unregister it.
            // ShareShown makes the next back press close the share view.
            EventBusManager.getInstance().register(A3DArRender.this);
            setBackPressState(BackPressState.ShareShown);
            new ShareManager().doShare(context, imgUrlVisible, imgUrl, ((A3DRenderPresenter) renderPresenter).getBundleAppId());
            BuryPoint.clickShare(((A3DRenderPresenter) renderPresenter).getBundleAppId());
        }
    }

    @Override
    public void onSwitchCamera() {
        // isCameraSwitching is set before switchCamera, so repeated taps during a switch do
        // nothing; a closed camera or no front camera also blocks the switch.
        if (isCameraReady && !isCameraSwitching && CameraManager.hasFrontFacingCamera()) {
            isCameraSwitching = true;
            switchCamera();
        }
    }

    public void drawKeyPoints(FalconRecObjInfo objResult) {
        // Key points are drawn only before rendering, by posting a CharacterPointsRunnable to the
        // handler.
        if ((curState != ARState.RENDERING) && arScanView != null && isAlive()) {
            handler.post(new CharacterPointsRunnable(this, objResult));
        }
    }

    public void showCameraSwitchBtn(boolean show) {
        if (handler != null) {
            handler.post(new CameraSwitchTask(this, show));
        }
    }

    public void showRecordingUI(boolean show, String UIText) {
        if (handler != null) {
            handler.post(new RecordLayoutTask(this, show, UIText));
        }
    }

    public void startRecognize() {
        if (enginePresenter != null) {
            ((A3DEnginePresenter) enginePresenter).startRecognize();
        }
    }

    public void stopRecognize() {
        if (enginePresenter != null) {
            ((A3DEnginePresenter) enginePresenter).stopRecognize();
        }
    }

    public void setCurState(ARState state) {
        Logger.d(TAG, "setCurState, state:" + state + ", arScanView is null " + (arScanView == null));
        // Each state sets its own UI. START_RECOGNIZE and RECOGNIZING show the scan or scanning
        // view, banner and bottom view. LOADING and RENDERING hide the banner and bottom view.
        // NONE removes and nulls the scan view. Calls made while the tab is not entered change
        // nothing, not even curState.
        if (tabEntry) {
            if (state == ARState.START_RECOGNIZE) {
                if (arScanView != null) {
                    arScanView.startScanAnimation(mInitParams);
                    arScanView.hideShotAndRecordLayout(mInitParams);
                    arScanView.hideShareView(false);
                }
                resetArTitleView();
                showBottomView();
            } else if (state == ARState.RECOGNIZING) {
                if (arScanView != null) {
                    arScanView.showScanningView(mInitParams);
                    arScanView.hideShotAndRecordLayout(mInitParams);
                    arScanView.hideShareView(false);
                }
                resetArTitleView();
                showBottomView();
            } else if (state == ARState.LOADING) {
                if (arScanView != null) {
                    arScanView.startLoadingAnimation(mInitParams);
                    arScanView.hideCharacterView();
                }
                hideArTitleView();
                hideBottomView();
            } else if (state == ARState.RENDERING) {
                if (arScanView != null) {
                    arScanView.hideScanningView(mInitParams);
                    arScanView.hideCharacterView();
                }
                hideArTitleView();
                hideBottomView();
            } else if (state == ARState.NONE) {
                if (arScanView != null) {
                    arScanView.removeArScanView();
                    arScanView = null;
                }
                hideArTitleView();
                showBottomView();
            }
            curState = state;
        }
    }

    private void resetArTitleView() {
        ArEventConfig arEventConfig = ArConfigManager.getInstance().getArEventConfig();
        // The banner shows only when the event config has a title, and can be clicked only when it
        // also has a url.
        if (arEventConfig == null || TextUtils.isEmpty(arEventConfig.title)) {
            hideArTitleView();
        } else {
            boolean isClickable = !TextUtils.isEmpty(arEventConfig.url);
            if (arScanView != null) {
                arScanView.showArTitleView(mInitParams, arEventConfig.logoId, arEventConfig.title,
                        new BannerClickListener(A3DArRender.this, arEventConfig), false, isClickable);
            }
            BuryPoint.exposeARBanner();
        }
    }

    private void hideArTitleView() {
        if (arScanView != null) {
            arScanView.hideArTitleView(mInitParams);
        }
    }

    private void determineModeWithInitParams(PageListener.InitParams initParams) {
        // Reads the "schemeParams" bundle and ORs flags into mode. For example, an entry with
        // sceneId "12" and factorId "f" sets 1 and 2, giving mode 3.
        if (initParams != null && initParams.params != null) {
            Bundle schemeParams = initParams.params.getBundle("schemeParams");
            if (schemeParams != null) {
                String factorId = schemeParams.getString("factorId");
                String sceneId = schemeParams.getString("sceneId");
                String preResId = schemeParams.getString("preRes");
                String devResId = schemeParams.getString("devResId");
                String devResMd5 = schemeParams.getString("devResMd5");
                String arCodeId = schemeParams.getString("arcodeId");
                String autoTest = schemeParams.getString("autoTest");
                String datFile = schemeParams.getString("datFile");

                long newArcodeId = AlipayUtils.parseArCodeNew(arCodeId);
                // Only a positive id from parseArCodeNew sets the AR-code bit.
                if (newArcodeId > 0) {
                    this.arcodeId = newArcodeId;
                    this.mode |= 2;
                }

                if (!TextUtils.isEmpty(sceneId)) {
                    try {
                        // A scene id must parse to a positive long. "0" is ignored, and a
                        // non-numeric value is only logged; the preview resource id is taken only
                        // together with a valid scene id.
                        long newSceneId = Long.parseLong(sceneId);
                        if (newSceneId > 0) {
                            this.sceneId = newSceneId;
                            this.preResId = preResId;
                            this.mode |= 1;
                        }
                    } catch (Exception ex) {
                        Logger.d(TAG, "failed to parse sceneId: " + sceneId);
                    }
                }

                if (!TextUtils.isEmpty(factorId)) { // arcode mode
                    this.factorId = factorId;
                    this.mode |= 2;
                }

                // devResId and devResMd5 hepful for developers to play models of their own
                if (!TextUtils.isEmpty(devResId) && !TextUtils.isEmpty(devResMd5)) {
                    this.devResId = devResId;
                    this.devResMd5 = devResMd5;
                }

                // Auto-test needs exactly "YES" and a non-empty datFile; onTabIn uses them only in
                // debuggable builds.
                if ("YES".equals(autoTest) && !TextUtils.isEmpty(datFile)) {
                    this.mode |= 4;
                    this.datFile = datFile;
                }
            }
        }
        Logger.d(TAG, "determineModeWithInitParams: mode is " + mode);
    }

    public void processTrackingData(FalconTrackObjInfo trackResult) {
        if (!isAlive() || trackResult == null) {
            return;
        }
        String path = trackResult.objectName;
        ArAnimConfig animConfig = ((A3DRenderPresenter) renderPresenter).getArAnimConfig();
        // While face tracking runs, every frame, lost or not, goes to the render presenter's face
        // handling. Marker handling applies only to track modes "2" and "3".
        if (faceMode != null) {
            ((A3DRenderPresenter) renderPresenter).onFaceTrackInfo(faceMode, trackResult.isSuccess
                    , trackResult.faceInfo, trackResult.gestureInfo, trackResult.markerWidth);
        } else if ("2".equals(animConfig.trackMode) || "3".equalsIgnoreCase(animConfig.trackMode)) {
            if (trackResult.isSuccess) {
                Logger.d(TAG, "Tracking object: " + path);
                // A regained target switches to track mode 5 (image mode, per the log) only once
                // the render presenter reports its first frame. Until then the flag stays set and
                // later frames retry the switch.
                if (targetLostCalled && ((A3DRenderPresenter) renderPresenter).isFirstFrameCalled()) {
                    Logger.d(TAG, "Target tracked, switch to image mode");
                    ((A3DRenderPresenter) renderPresenter).setTrackMode(5);
                    targetLostCalled = false;
                }
                // The pose matrix is applied only when the frame names a tracked object; the
                // marker size is updated on every successful frame.
                if (!TextUtils.isEmpty(path)) {
                    ((A3DRenderPresenter) renderPresenter).transform(trackResult.posMatrix);
                }
                ((A3DRenderPresenter) renderPresenter).setMarkerSize(trackResult.markerWidth);
            } else {
                // Reacts only to the first lost frame after tracking: mode "2" switches to sensor
                // tracking from the config, and mode "3" to track mode 4 (touch mode, per the
                // log).
                if (!targetLostCalled) {
                    targetLostCalled = true;
                    if ("2".equals(animConfig.trackMode)) {
                        Logger.d(TAG, "Target lost, switch to sensor mode");
                        ((A3DRenderPresenter) renderPresenter).setSensorTrackMode(animConfig);
                    } else if ("3".equals(animConfig.trackMode)) {
                        Logger.d(TAG, "Target lost, switch to touch mode");
                        ((A3DRenderPresenter) renderPresenter).setTrackMode(4);
                    }
                }
            }
        }
    }

    public Bitmap getARCodeBitmap() {
        return this.arcodeBitmap;
    }

    // 1 for preview mode, 2 for render mode, 0 otherwise
    public int getARMode() {
        // Preview is checked first, so a mode with both the preview and render flags reports 1.
        return ARMode.isPreviewMode(mode) ? 1 : (ARMode.isRenderMode(mode) ? 2 : 0);
    }

    private void beep() {
        if (context != null) {
            try {
                AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int volume = mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                // Plays only when the notification stream volume is non-zero. The MediaPlayer is
                // created once and reused; onTabOut and onDestroy release it. Any failure is
                // logged and otherwise ignored.
                if (volume != 0) {
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.beep);
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                }
            } catch (Throwable e) {
                Logger.e(TAG, "beep exception", e);
            }
        }
    }

    final void startDownloadAndPlayAnimation(String resId, String md5) {
        setCurState(ARState.LOADING);
        // For a resource already downloaded, progress animates from 0 to 0.99 at once; the
        // download request below is still issued.
        if (ARResourceCenter.getInstance().isRouteResDownloaded(resId)) {
            Logger.d(TAG, "startDownloadAndPlayAnimation django cache found: " + resId);
            if (arScanView != null) {
                arScanView.setProgressWithAnimation(0, 0.99f);
            }
        }
        if (arScanView != null) {
            arScanView.updateTitleBar(mode);
        }
        long startTime = System.currentTimeMillis();
        // ResourceDownloadCallback gets the start time, id and md5 to handle the result. The
        // package is not unzipped on download, unlike the tracking model.
        ARResDownloadReq req = new ARResDownloadReq.Builder().timeout(RESOURCE_DOWNLOAD_TIMEOUT)
                .cloudId(resId).md5(md5).callback(new ResourceDownloadCallback(this, startTime, resId, md5)).unzipOnDownload(false)
                .build();
        ARResourceCenter.getInstance().startDownload(req);
    }

    final void uploadBmpBytesToDjango(final byte[] rgbaData, final String compressedPath, final FalconRecObjInfo objResult) {
        // upload to server for recognition
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
        // With no image service, a RecognizeErrorTask for the compressed file is posted instead of
        // uploading.
        if (imageService != null) {
            imageService.uploadImage(rgbaData, new ImageUploadCallback(this, compressedPath, objResult), "ar");
        } else if (handler != null) {
            handler.post(new RecognizeErrorTask(A3DArRender.this, compressedPath));
        }
    }

    final void loadARCodeBitmap(String path) {
        MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        APImageLoadRequest request = new APImageLoadRequest();
        // Requests the image at 180 x 180; ArcodeImageDisplayer receives the loaded bitmap.
        request.path = path;
        request.width = 180;
        request.height = 180;
        request.displayer = new ArcodeImageDisplayer(this);
        imageService.loadImage(request, "ARScan");
    }

    final void handleAnimationDownloadFailure(final String resValue, final String resMd5, String errorMsg) {
        // Retry restarts the download with the same id and md5, and dismiss restarts scanning; the
        // failure is logged even when no context is left for the dialog.
        if (context != null) {
            ((BaseFragmentActivity) context).alert(null, ResourceUtils.getText(R.string.resource_download_fail).toString(),
                    ResourceUtils.getText(R.string.retry).toString(), new DownloadConfirmListener2(this, resValue, resMd5),
                    ResourceUtils.getText(R.string.cancel).toString(), new DismissRestartScanListener(this));
        }
        AbnormalBuryPoint.animDownloadError(resValue, errorMsg, null);
    }

    final void resetScanNoResultCount() {
        scanNoResultCount = 0;
    }

    /**
     * reset all the parameter before onDestroy
     */
    private void resetOnDestroy() {
        // Same reset as a tab out, plus dropping the context.
        resetOnTabOut();
        context = null;
    }

    /**
     * reset all the parameter before Tab out
     */
    private void resetOnTabOut(){
        // Returns every session field to its starting value, including mode 0 and targetLostCalled
        // true, and clears the new-user-guide bury flag.
        isCameraReady = false;
        arcodeId = 0;
        sceneId = 0;
        preResId = null;
        factorId = null;
        devResId = null;
        devResMd5 = null;
        scanNoResultCount = 0;
        mode = 0;
        faceMode = null;
        arcodeBitmap = null;
        isFlowerShownBefore = false;
        targetLostCalled = true;
        recommendAdsInfo = null;
        falconRecObjInfo = null;
        BuryPoint.setIsNewUserGuide(false);
    }

    final boolean showFlowerRectAndTip(RecObjModelPB recObjModel) {
        boolean flowerTipShown;
        // With local NN on, the tip appears only if the NN engine's latest result succeeded and is
        // of type ARNNEngine, logged as "0". With it off, the tip always appears, logged as "1".
        // The result says whether the tip is showing; arScanView must not be null.
        if (localNNEnable) {
            FalconRecObjInfo nnObjResult = FalconArRecognitionInstance.getInstance().getNNEngineResult();
            if (nnObjResult != null && nnObjResult.isSuccess && nnObjResult.falconObjType == FalconObjType.ARNNEngine) {
                BuryPoint.nativeCNNRecognize(recObjModel.recType, "0");
                arScanView.showFlowerTip(true, recObjModel, "0");
                arScanView.setDrawKeyPoints(false);
                flowerTipShown = true;
            } else {
                arScanView.showFlowerTip(false, null, null);
                flowerTipShown = false;
            }
        } else {
            BuryPoint.nativeCNNRecognize(recObjModel.recType, "1");
            arScanView.showFlowerTip(true, recObjModel, "1");
            arScanView.setDrawKeyPoints(false);
            flowerTipShown = true;
        }
        return flowerTipShown;
    }

}
