/*
 * Builds and drives the code-scanning screen's overlay on top of the camera preview: the title bar
 * with back and album buttons, the finder frame with its animated ray, a centre tip area, a torch
 * button, a bottom tab bar and a row of tab guide icons. handleBundle fills tabList: index 0 is
 * the main scan page, and an optional index 1 is a second tab. Later calls such as
 * onAttachedToWindow, switchTab and the lifecycle hooks read that list, and each tab's
 * pageListener receives its create, in/out, pause, resume and destroy events. Decoded results from
 * the live camera, from the multi-code picker overlay or from an album photo all end at the
 * router. Engine callbacks drive three more things: the camera crop rectangle, auto zoom from the
 * reported code proportion, and the torch button from the average frame gray.
 */
package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.config.LowBlockingConfigService;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.arplatform.config.PageListener.InitParams;
import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.BaseScanTopView;
import com.alipay.mobile.scan.ui.ScaleFinderView;
import com.alipay.mobile.scan.ui.ScanRayView;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.ui.ZoomController;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.ImageLoaderHelper;
import com.alipay.mobile.scan.util.ImageLoaderHolder;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanClickLogTaskV3;
import com.alipay.mobile.scan.util.ScanExposureLogTask;
import com.alipay.mobile.scan.util.ScanTabSwitchLogTask;
import com.alipay.mobile.scan.util.TorchOpenReporter;
import com.alipay.mobile.scan.widget.AngleBar;
import com.alipay.mobile.scan.widget.BfItemView;
import com.alipay.mobile.scan.widget.CenterMetroWidgetView;
import com.alipay.mobile.scan.widget.CodePosBottomView;
import com.alipay.mobile.scan.widget.CodePosView;
import com.alipay.mobile.scan.widget.ExceptionType;
import com.alipay.mobile.scan.widget.LoadingTipView;
import com.alipay.mobile.scan.widget.MaClickListener;
import com.alipay.mobile.scan.widget.RefreshListener;
import com.alipay.mobile.scan.widget.TabSelectListener;
import com.alipay.mobile.scan.widget.TailFunctionBar;
import com.alipay.mobile.scan.widget.TorchView;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.config2.StringRes;
import com.alipay.phone.scancode.compat.DeviceConfig;
import com.alipay.phone.scancode.engine.HeartbeatHandler;
import com.alipay.phone.scancode.engine.StatusListener;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.GrayTorchParameters;
import com.alipay.phone.scancode.model.GrayTorchResult;
import com.alipay.phone.scancode.model.ModelResult;
import com.alipay.phone.scancode.pageconfig.ScanBarConfig;
import com.alipay.phone.scancode.pageconfig.ScanConfigParser;
import com.alipay.phone.scancode.pageconfig.ScanItemConfig;
import com.alipay.phone.scancode.pageconfig.ScanPageConfig;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click handler, zoom operator for the finder, refresh and multi-code click
 * target for the code-position overlays, and status listener for the heartbeat handler.
 */
public class MaScanTopView extends BaseScanTopView implements View.OnClickListener, ZoomController, RefreshListener, MaClickListener, StatusListener {
    long lastTime;
    private ImageView backButton;
    private TextView albumButton;
    private View titleCenter;
    private ScaleFinderView scaleFinderView;
    private ScanRayView scanRayView;
    private CenterMetroWidgetView centerMetroView;
    private TailFunctionBar bottomBar;
    /**
     * Created in onAttachedToWindow and registered on every tab item of the bottom bar.
     */
    public TabSelectListener tabClickListener;
    private ViewGroup a3dContainer;
    private FrameLayout scanRayContainer;
    LoadingTipView loadingTip = null;

    private TorchView torchView;

    /**
     * Read from the bundle key "bqcservice_first_setup" in handleBundle; the constructor passes
     * the default false to the ray view before the bundle arrives.
     */
    private boolean firstSetup;
    /**
     * Raw list of ScanPageConfig. handleBundle always puts the scan page at index 0 and adds a
     * second entry only when the tab config parses, so it holds one or two items. Most per-tab
     * loops run only when size is above 1.
     */
    private List tabList;
    /**
     * Tab name matched case-insensitively against tabConfig.tabName; empty or "MA" also lets
     * showLoading show the camera loading tip.
     */
    private String selectedTab;
    /**
     * Runs on the main looper; sendPing is used when the MA tab becomes active or scanning
     * resumes, and session.increment is called on each result and on release.
     */
    private HeartbeatHandler scanHandler;
    /**
     * Auto-zoom state: 0 allows auto zoom, 2 means auto zoom has fired, 3 marks a scan start and 4
     * a manual zoom. onGetMaProportion only acts while the value is at most 1, so states 2, 3 and
     * 4 keep it idle until notifyTabIn resets it to 0 for the MA tab.
     */
    private int zoomState;
    private boolean zoomSupported = true;
    /**
     * Created lazily on the first proportion callback, so the zoom-support check runs once per
     * view.
     */
    private DeviceConfig zoomChecker;
    /**
     * Created on the first multi-code result and reused; whether it is showing is judged by
     * getParent() being non-null.
     */
    private CodePosView codePosView;
    private CodePosBottomView codePosBottomView;
    long timestamp;

    BaseScanFragment scanFragment;
    /**
     * Created on the first album click; the back button sets its cancelled flag before the
     * activity finishes.
     */
    private AlbumScanController albumPicker;
    Activity activity;
    private String currentTab; // current tab scene id
    private AngleBar angleBar;// AR发现 引导按钮
    private LowBlockingConfigService configService;
    /**
     * Counts frames whose reported ratio fell inside the zoom window; auto zoom fires from the
     * fifth such frame on.
     */
    private int grayFrameCount = 0;
    /**
     * One shared task: its show flag is set just before each runOnUiThread post, so the flag of
     * the latest post is the one the task sees.
     */
    private ScanViewToggleTask torchOffTask = new ScanViewToggleTask(this);

    /**
     * Handed to the AlbumScanController when it is first created in onClick.
     */
    private DecodeCallback albumCallback = new MainAlbumDecodeCallback(this);

    /**
     * With no fragment, every branch guarded by scanFragment != null is skipped, including engine
     * registration and tab-bar building.
     */
    public MaScanTopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, null);
    }

    /**
     * The context is cast to Activity, so any other Context type fails here with a
     * ClassCastException.
     */
    public MaScanTopView(Context context, AttributeSet attrs, BaseScanFragment fragment) {
        super(context, attrs);
        activity = (Activity) context;
        scanFragment = fragment;

        // Bound to the main looper so heartbeat pings are handled on the UI thread.
        scanHandler = new HeartbeatHandler(Looper.getMainLooper());

        ServiceLocator locator = ServiceLocator.getInstance();
        configService = (LowBlockingConfigService) locator.getExternalService(LowBlockingConfigService.class.getName());

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_ma_scan_top, this, true);
        backButton = (ImageView) findViewById(IdRes.titleBar_back);
        backButton.setOnClickListener(this);

        albumButton = (TextView) findViewById(IdRes.titleBar_album);
        albumButton.setOnClickListener(this);

        titleCenter = findViewById(IdRes.titleBar_center);

        torchView = (TorchView) findViewById(IdRes.torch_view);
        torchView.setOnTorchClickListener(this);

        centerMetroView = (CenterMetroWidgetView) findViewById(IdRes.center_metro_view);
        // The centre tip view gets its scan configs and source id only when a fragment was
        // supplied.
        if (scanFragment != null) {
            centerMetroView.setScanConfig(scanFragment.getmScanConfigs());
            centerMetroView.setSourceId(scanFragment.getSourceId());
        }

        scaleFinderView = (ScaleFinderView) findViewById(IdRes.scale_finder_view);
        scaleFinderView.setOnZoomOperatedListener(this);

        scanRayView = (ScanRayView) findViewById(IdRes.scan_ray_view);
        scanRayView.setFinderView(scaleFinderView);
        // firstSetup is still false at this point; handleBundle sets it again once the bundle
        // value is known.
        scanRayView.setFirstSetup(firstSetup);

        bottomBar = (TailFunctionBar) findViewById(IdRes.bottom_view);

        angleBar = (AngleBar) findViewById(IdRes.angle_bar_view);

        loadingTip = (LoadingTipView) findViewById(IdRes.loading_tip_view);
        a3dContainer = (ViewGroup) findViewById(IdRes.a3d_container);
        scanRayContainer = (FrameLayout)findViewById(IdRes.scan_ray_container);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (dm != null){
            float density = dm.density;
            // The longer screen side is used, so the result does not depend on orientation.
            int widthPixels = (dm.widthPixels > dm.heightPixels ? dm.widthPixels : dm.heightPixels);
            if (widthPixels > 0) {
                // 210 dp as a fraction of the longer side decides whether the ray area is
                // enlarged. For example, density 3 on a 2400 px side gives 630/2400 = 0.2625,
                // below 0.32, so the container becomes 230x250 dp (690x750 px). Density 2 on a
                // 1280 px side gives 0.328, so the layout sizes stay as inflated.
                float scale = 210.0f * density / widthPixels;
                if (scale < 0.32) {
                    ViewGroup.LayoutParams scanRayContainerLayoutParams = scanRayContainer.getLayoutParams();
                    scanRayContainerLayoutParams.width = (int) (230 * density);
                    scanRayContainerLayoutParams.height = (int) (250 * density);
                    scanRayContainer.setLayoutParams(scanRayContainerLayoutParams);

                    // The ray view is made 230 dp square inside the 250 dp tall container.
                    ViewGroup.LayoutParams scanRayViewLayoutParams = scanRayView.getLayoutParams();
                    scanRayViewLayoutParams.width = (int) (230 * density);
                    scanRayViewLayoutParams.height = (int) (230 * density);
                    scanRayView.setLayoutParams(scanRayViewLayoutParams);
                }
            }
        }
    }

    /**
     * Makes tabList[index] the active tab: it refreshes the header, marks the tab item selected,
     * updates the guide icons, and registers that tab's engine and scan type on the fragment. When
     * startScan is true, the other tabs get onTabOut first. When fromIntent is true, eventKeys are
     * written to preferences.
     */
    final void switchTab(int index, boolean startScan, boolean fromIntent) {
        Logger.d("MaScanTopView", "switchTab:" + index);
        if (scanFragment != null) {
            scanFragment.setScanBeginTime();
        }
        // With index 0 and no bar, only the header is refreshed. The inner block also requires the
        // bar to already hold more than index children, so before the tabs are built, currentTab
        // and the engine are left unchanged.
        if (bottomBar != null || index == 0) {
            ScanPageConfig pageConfig = (ScanPageConfig) tabList.get(index);
            updateTabHeader(pageConfig);

            if (bottomBar != null && bottomBar.getChildCount() > index) {
                int tabCount = bottomBar.getChildCount();
                for (int i = 0; i < tabCount; ++i) {
                    BfItemView bfItem = (BfItemView) bottomBar.getChildAt(i);
                    if (i != index) {
                        bfItem.setSelected(false);
                    }
                    else{
                        if (i < bottomBar.getChildCount()) {
                            // selectedIndex on the bar follows the selected item so getCurTabIndex
                            // reports the new tab.
                            bottomBar.selectedIndex = i;
                        }
                        bfItem.setSelected(true);
                    }

                    if (angleBar!=null) {
                        ScanPageConfig config = (ScanPageConfig) tabList.get(i);
                        ScanItemConfig itemConfig = config.tabConfig;
                        boolean isVisible = false;
                        // A guide icon is shown only for a tab other than the selected one that
                        // has both an angle icon URL and an eventKey. That eventKey must also
                        // differ from the one stored under "eventKey" in the "ar_scan_configs_sp"
                        // preferences. The selected tab's icon is therefore always hidden.
                        if (i != index){
                            if (itemConfig == null || TextUtils.isEmpty(itemConfig.angleIconUrl) || TextUtils.isEmpty(itemConfig.eventKey) ||
                                    TextUtils.equals(activity.getSharedPreferences("ar_scan_configs_sp", Context.MODE_PRIVATE).getString("eventKey", null), itemConfig.eventKey)) {
                                isVisible = false;
                            } else {
                                isVisible = true;
                            }
                        }
                        if (isVisible){
                            if (i < angleBar.getChildCount()) {
                                angleBar.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (i < angleBar.getChildCount()) {
                                // INVISIBLE rather than GONE keeps each icon's weighted slot, so
                                // icon i stays above tab item i.
                                angleBar.getChildAt(i).setVisibility(View.INVISIBLE);
                            }
                        }

                        if (fromIntent) {
                            // Every tab with an eventKey writes to the same preference key in loop
                            // order, so the stored value ends up as the last such tab's eventKey.
                            if (itemConfig != null && !TextUtils.isEmpty(itemConfig.eventKey)) {
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("ar_scan_configs_sp", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("eventKey", itemConfig.eventKey);
                                editor.apply();
                            }
                        }
                    }
                }

                // currentTab is updated only here, and only when the bar holds the tab item;
                // isSupported uses it to find the back-press handler.
                currentTab = pageConfig.sceneId;

                String curTabName = pageConfig.tabConfig.tabName;
                BackgroundExecutor.execute(new ScanTabSwitchLogTask(curTabName));

                // Entering the MA tab restarts the heartbeat.
                if (TextUtils.equals(currentTab, ScanType.SCAN_MA.getCode()) && scanHandler != null) {
                    scanHandler.sendPing();
                }
                if (scanFragment != null) {
                    if (activity != null) {
                        if (startScan) {
                            // Other tabs are told to leave before the new tab's engine is
                            // registered.
                            notifyTabOut(currentTab);
                        }

                        // The engine for the new scene is registered before the scan type is set,
                        // and notifyTabIn runs last so the page listener sees the new type in
                        // place.
                        scanFragment.registerEngine(ScanType.fromCode(currentTab));
                        scanFragment.setScanType(ScanType.fromCode(currentTab), false);

                        notifyTabIn(currentTab, curTabName);
                    }
                }
            }
        }
    }

    static void onTabSelected(MaScanTopView view, int index) {
        // Tab clicks pass startScan and fromIntent as true, so the other tabs receive onTabOut and
        // eventKeys are persisted.
        view.switchTab(index, true, true);
    }

    // Handles the decode result of a picture chosen from the album
    static void onAlbumScanResult(MaScanTopView view, MaScanResult result) {
        // The loading tip shown while the photo decoded is hidden on both the success and failure
        // paths.
        view.loadingTip.hide();
        // A null result means the photo yielded no code: a non-cancelable notice dialog is shown,
        // its confirm button runs ScanCancelListener, and the failure is reported.
        if (result == null) {
            String message = view.activity.getString(StringRes.pic_scan_failed);
            String positive = view.activity.getString(StringRes.ensure);
            APNoticePopDialog dialog = new APNoticePopDialog(view.activity, null, message, positive, null);
            dialog.setCancelable(false);
            dialog.setPositiveListener(new ScanCancelListener(view, dialog));
            dialog.show();
            MonitorReporter.reportScanPicFailure();
        } else {
            if (view.topViewCallback != null) {
                // Live scanning is paused before the photo result is routed, so a camera result
                // cannot race with it.
                view.topViewCallback.pauseScan();
            }
            if (view.router != null) {
                Logger.d("MaScanTopView", "process album routeBarQrCode");
                PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
                // AR codes go through checkResult; every other type goes to handleResultWithFlag
                // with the flag true.
                if (MaScanType.ARCODE.equals(result.type)) {
                    view.router.checkResult(result);
                } else {
                    view.router.handleResultWithFlag(result, true);
                }
            } else {
                Logger.d("MaScanTopView", "process album ROUTE startApp");
                // Without a router, the decoded text is handed to app "10000007" with the action
                // type "route".
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "route");
                bundle.putString("qrcode", result.text);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", bundle);
            }
        }
        // This re-enables the buttons and tabs that onClick disabled when it opened the photo
        // picker.
        view.setAllViewsEnable(true);
    }

    /**
     * Applies a page's bar config to the shared header views. A null bar config hides the finder
     * and ray and leaves the album label empty.
     */
    private void updateTabHeader(ScanPageConfig pageConfig) {
        ScanBarConfig config = pageConfig.barConfig;

        // The album button keeps its place but shows an empty label when the page hides the album
        // entry.
        albumButton.setText((config != null && config.showAlbum) ? getResources().getText(
                StringRes.album) : "");

        if (config != null && config.scanEnabled) {
            scaleFinderView.setVisibility(View.VISIBLE);
            scaleFinderView.setShowScanRect(true);
            scaleFinderView.setShowScanRect(true);
            // The ray animates only once the loading tip is GONE; while loading, the ray is kept
            // invisible but keeps its space.
            if (loadingTip.getVisibility() == View.GONE) {
                scanRayView.startScanAnim();
                scanRayView.setVisibility(View.VISIBLE);
            } else {
                scanRayView.stopScanAnim();
                scanRayView.setVisibility(View.INVISIBLE);
            }
        } else {
            scaleFinderView.setVisibility(View.GONE);
            scaleFinderView.setShowScanRect(false);
            scanRayView.stopScanAnim();
            scanRayView.setVisibility(View.GONE);
        }

        if (centerMetroView != null) {
            centerMetroView.resetState();
            // The tip view's state acts as a priority: after resetState, the page tip (state 1) is
            // applied only when the state is at most 1, so a higher state set by onStatusChanged
            // is not overwritten.
            if (centerMetroView.state <= 1) {
                centerMetroView.state = 1;
                centerMetroView.applyState(1);
                if (config != null) {
                    centerMetroView.setText(config.tipText);
                    centerMetroView.setTextColor(config.tipColor);
                }
            }
        }
        if (torchView != null) {
            torchView.hideTorch();
            // -1 stops onTorchClick from recording a gray value until onGetAvgGray stores a new
            // one.
            torchView.torchStatus = -1;// reset gray value
        }

        Logger.d(
                "MaScanTopView",
                "The myQrCode text is " + (config != null ? config.myQrCodeText : null) + ", the scheme is "
                        + (config != null ? config.myQrCodeScheme : null));
    }

    /**
     * Called after the engine switch in switchTab. The MA tab re-arms auto zoom by setting
     * zoomState to 0 and hides the 3D container; any other tab gets the container as its host.
     */
    private void notifyTabIn(String sceneConfig, String tabName) {
        if (TextUtils.equals(sceneConfig, ScanType.SCAN_MA.getCode())) {
            zoomState = 0;
            a3dContainer.setVisibility(View.GONE);
        } else {
            a3dContainer.setVisibility(View.VISIBLE);
        }

        ScanPageConfig pageConfig;
        InitParams params = null;

        // Only the tab whose sceneId matches receives onTabIn. Its params come from the fragment,
        // with the parent container set to a3dContainer and no finder view, and the fragment's
        // scene id is cleared. Without a fragment the listener gets null params.
        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); ++i) {
            pageConfig = (ScanPageConfig) tabList.get(i);
            if (TextUtils.equals(pageConfig.sceneId, sceneConfig) && pageConfig.pageListener != null) {
                if (scanFragment != null) {
                    params = scanFragment.getNecessaryElements();
                    params.parentContainer = a3dContainer;
                    params.finderView = null;
                    scanFragment.clearSceneId();
                }
                pageConfig.pageListener.onTabIn(tabName, params);
            }
        }
    }

    /**
     * The argument is cast to MaScanResult, so callers pass single-code results. Nothing happens
     * when no router is set.
     */
    private void routeScanResult(BQCScanResult scanResult) {
        if (router != null) {
            PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
            if (((MaScanResult) scanResult).type == MaScanType.ARCODE) {
                router.checkResult((MaScanResult) scanResult);
                // After an AR code is handed to checkResult, the fragment's success state is reset
                // so the camera can go on scanning.
                if (scanFragment != null) {
                    scanFragment.resetScanSuccessState();
                }
            } else {
                router.handleResult((MaScanResult) scanResult);
            }
        }
    }

    /**
     * Sends onTabOut to every tab whose sceneId differs from the given one; switchTab passes the
     * new tab's id, so every tab except the new one leaves.
     */
    private void notifyTabOut(String sceneConfig) {
        ScanPageConfig pageConfig;

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); ++i) {
            pageConfig = (ScanPageConfig) tabList.get(i);
            if (!TextUtils.equals(pageConfig.sceneId, sceneConfig)) {
                if (pageConfig.pageListener != null) {
                    pageConfig.pageListener.onTabOut();
                }
            }
        }
    }

    /**
     * Toggles the title buttons, the bottom bar and the tip view's own controls together; the
     * album flow disables them and onAlbumScanResult and stopPreview2 re-enable them.
     */
    final void setAllViewsEnable(boolean enable) {
        if (albumButton != null) albumButton.setEnabled(enable);
        if (backButton != null) backButton.setEnabled(enable);
        if (bottomBar != null) bottomBar.setEnabled(enable);
        if (centerMetroView != null) {
            centerMetroView.setAllViewsEnable(enable);
        }
    }

    /**
     * Leaves multi-code selection mode. It detaches both overlays after clearing their result list
     * and listeners, and restores the finder and tip views. It then reapplies the torch state
     * through onCameraOpened and onFlashOn, restarts the heartbeat, and restarts the camera
     * preview that handleScanResult stopped.
     */
    private void resetScanView() {
        if (codePosView != null && codePosView.getParent() != null) {
            codePosView.scanning = false;
            codePosView.maScanResults = null;
            codePosView.maClickListener = null;
            removeView(codePosView);
        }
        if (codePosBottomView != null && codePosBottomView.getParent() != null) {
            codePosBottomView.clickListener = null;
            removeView(codePosBottomView);
        }

        scaleFinderView.setVisibility(View.VISIBLE);
        centerMetroView.setVisibility(View.VISIBLE);

        onCameraOpened();
        onFlashOn();
        scanHandler.sendPing();
        if (scanFragment != null) {
            scanFragment.setScanEnable(true);
            scanFragment.resetScanSuccessState();
            scanFragment.setPreviewCallback();
            if (scanFragment.getCamera() != null) {
                scanFragment.getCamera().startPreview();
            }
        }
    }

    /**
     * Maps the on-screen ray area to a rectangle in camera preview pixels; the result is null when
     * the camera, its parameters or its preview size are unavailable.
     */
    @Override
    public final Rect getCropRect(Camera camera, int w, int h, int statusHeight) {
        if (camera == null) {
            Logger.d("MaScanTopView", "getScanRect(): camera is null");
            return null;
        }

        int[] location = new int[2];
        scanRayView.getLocationOnScreen(location);

        // The ray view's bounds are taken in screen coordinates and shifted up by the status bar
        // height.
        Rect rect = new Rect(location[0], location[1] - statusHeight, location[0] + scanRayView.getWidth(), location[1] - statusHeight + scanRayView.getHeight());
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            Logger.e("MaScanTopView", "getPreviewSize() failed:" + e.getMessage());
            return null;
        }

        if (size == null) {
            Logger.d("MaScanTopView", "getScanRect(): size is null");
            return null;
        }

        // The preview is landscape while the screen is portrait, so the preview height scales the
        // screen width and the preview width scales the screen height.
        double scaleX = (double) size.height / (double) w;
        double scaleY = (double) size.width / (double) h;

        // The area is widened by 10% of the ray size on each side.
        int offsetX = (int) (scanRayView.getWidth() * 0.1);
        int offsetY = (int) (scanRayView.getHeight() * 0.1);

        Logger.d("MaScanTopView", "expandX:" + offsetX + ", expandY:" + offsetY);

        // Axes are swapped: screen top/bottom become preview left/right and screen left/right
        // become preview top/bottom. For example, with a 1920x1080 preview, w=1080 and h=1920,
        // both scales are 1. A 600 px ray view at screen (240,660) with a 60 px status bar gives
        // screen rect (240,600,840,1200), so croprect is (540,180,1260,900).
        Rect croprect = new Rect((int) ((rect.top - offsetY) * scaleY),//left
                (int) ((rect.left - offsetX) * scaleX),//top
                (int) ((rect.bottom + offsetY) * scaleY),//right
                (int) ((rect.right + offsetX) * scaleX));//bottom

        //防止越界
        int left = croprect.left < 0 ? 0 : croprect.left;
        int top = croprect.top < 0 ? 0 : croprect.top;
        // Right and bottom are replaced by the rect's width and height, each capped at the preview
        // width and height. Tracing the example above, width 720 and height 720 give the rect
        // (540,180,720,720).
        int right = croprect.width() > size.width ? size.width : croprect.width();
        int bottom = croprect.height() > size.height ? size.height : croprect.height();
        croprect = new Rect(left, top, right, bottom);

        //设置为4的倍数
        int finalLeft = (croprect.left / 4)*4;
        int finalTop = (croprect.top / 4)*4;
        int finalRight = (croprect.right / 4)*4;
        int finalBottom = (croprect.bottom / 4)*4;

        // Integer division rounds each edge down to a multiple of 4; for example, 541 becomes 540
        // and 723 becomes 720.
        croprect = new Rect(finalLeft,finalTop,finalRight,finalBottom);

        //确保裁剪出来的图片是个正方形
        int length = Math.max(croprect.right,croprect.bottom);
        // xItem is half the difference between right and bottom, rounded down to a multiple of 4.
        // With right 720 and bottom 600, the difference 120 gives 120/8*4 = 60, so top moves up by
        // 60 and bottom becomes 720. Equal values give 0, and the else branch only sets right to
        // itself.
        int xItem = Math.abs((croprect.right-croprect.bottom))/8*4;
        if(croprect.right > croprect.bottom){
            //上下拼
            croprect.top-=xItem;
            croprect.bottom = length;
        }else {
            //左右拼
            croprect.left-=xItem;
            croprect.right = length;
        }

        Logger.d("MaScanTopView", "getScanRect(" + "left:" + croprect.left + ", top:" + croprect.top + ", right:" + croprect.right + ", bottom:" + croprect.bottom);
        return croprect;
    }

    @Override
    public final void setupView() {
        Logger.d("MaScanTopView", "onInitCamera");
        setTorchState(false);
        scanRayView.stopScanAnim();
        showLoading(true);
    }

    // message 2 shows the scan tips, message 4 shows the exception entry
    @Override
    public final void onStatusChanged(int message) {
        // Status messages are ignored when there is no fragment or no scan configs.
        if (scanFragment == null) {
            return;
        }

        BaseScanConfig scanConfigs = scanFragment.getmScanConfigs();
        if (scanConfigs == null) {
            return;
        }

        if (message == 2) {
            // Tips are shown only while the first tab is active or there is no tab bar.
            if ((bottomBar == null || bottomBar.getmCurSelectIndex() == 0)) {
                if (centerMetroView != null) {
                    String tips = (String) getResources().getText(StringRes.show_scan_tips);
                    // The tip state is raised to 2 only from a lower or equal state, so an
                    // exception entry already showing (state 4) stays.
                    if (centerMetroView.state <= 2) {
                        centerMetroView.state = 2;
                        centerMetroView.applyState(2);
                        centerMetroView.setText(tips);
                        centerMetroView.setTextColor(Color.WHITE);
                    }
                }
            }
        } else if (message == 4) {
            Logger.d("MaScanTopView", "onMessageHandle(reportScheme is )" + scanConfigs.getReportScheme());
            // The exception entry needs a non-empty report scheme and, as with tips, the first
            // tab.
            if (!TextUtils.isEmpty(scanConfigs.getReportScheme()) && (bottomBar == null || bottomBar.getmCurSelectIndex() == 0)) {
                if (centerMetroView != null) {
                    Logger.d("ScanConfig", "init(), goAntAnswer");
                    String goAntAnswer = null;
                    if (configService != null) {
                        goAntAnswer = configService.getConfig("android-phone-wallet-scan", "goAntAnswer");
                    }
                    Logger.d("ScanConfig", "init(), goAntAnswer : " + goAntAnswer);

                    String text;
                    ExceptionType type;
                    // The remote switch "goAntAnswer" equal to "YES" in any case selects the help
                    // entry; a missing service or any other value selects the report entry.
                    if ("YES".equalsIgnoreCase(goAntAnswer)) {
                        type = ExceptionType.Help;
                        text = (String) getResources().getText(StringRes.scan_exception_help);
                    } else {
                        type = ExceptionType.Report;
                        text = (String) getResources().getText(StringRes.scan_exception);
                    }
                    centerMetroView.setExceptionType(type);

                    if (centerMetroView.state <= 4) {
                        centerMetroView.state = 4;
                        centerMetroView.applyState(centerMetroView.state);
                        // The exposure is logged only when the state actually moves to 4.
                        BackgroundExecutor.execute(new ScanExposureLogTask());
                        centerMetroView.setText(text);
                    }
                }
            }
        }
    }

    public final void onScanStart() {
        // A non-zero zoom state becomes 3, which keeps auto zoom idle; the fragment's zoom is
        // reverted either way.
        if (zoomState != 0) {
            zoomState = 3;
        }
        if (scanFragment != null) {
            scanFragment.revertZoom();
        }
    }

    @Override
    public final void startPreview2() {
    }

    /**
     * Only the torch button's icon state is changed; the flash itself is driven elsewhere.
     */
    public final void setTorchState(boolean torchOn) {
        Logger.d("MaScanTopView", "The torch state is " + torchOn);
        if (torchView != null) {
            torchView.setTorchOn(torchOn);
        }
    }

    @Override
    public final void handleScanResult(BQCScanResult scanResult) {
        if (bottomBar != null) {
            bottomBar.setEnabled(false);
        }
        if (scanHandler != null) {
            scanHandler.session.increment();
        }
        if (centerMetroView != null) {
            centerMetroView.resetState();
        }
        if (scanRayView != null) {
            scanRayView.stopScanAnim();
        }

        if (!(scanResult instanceof MultiMaScanResult)) {
            return;
        }

        MultiMaScanResult multiMaScanResult = (MultiMaScanResult) scanResult;
        // True routes only the first code directly. That happens when multi-code is unsupported,
        // there is at most one code, the first code has no rect, there is no fragment, or the
        // frame gap is negative or above CodePosView.multiFrameGap.
        boolean routeMultiCodes = !CodePosView.isMultiMaSupported() || multiMaScanResult.maScanResults.length <= 1 || multiMaScanResult.maScanResults[0].rect == null || scanFragment == null ||
                scanFragment.getFrameGap() < 0 || scanFragment.getFrameGap() > CodePosView.multiFrameGap;
        if (routeMultiCodes) {
            routeScanResult(multiMaScanResult.maScanResults[0]);
        } else {
            // Otherwise selection mode starts: the finder, ray, tip and torch are hidden so only
            // the code markers are visible.
            scaleFinderView.setVisibility(View.INVISIBLE);
            scanRayView.stopScanAnim();
            centerMetroView.setVisibility(View.INVISIBLE);
            torchView.setVisibility(View.INVISIBLE);
            scanHandler.session.increment();
            if (codePosView == null) {
                codePosView = new CodePosView(getContext());
            }

            codePosView.setOnMaClickListener(this);
            codePosView.setQrPosList(multiMaScanResult);

            if (codePosBottomView == null) {
                codePosBottomView = new CodePosBottomView(getContext());
            }

            codePosBottomView.setmOnCodeBottomClickListener(this);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The overlays are added after the inflated children, so they draw on top and the
            // position view covers the whole area.
            addView(codePosView, params);
            addView(codePosBottomView, codePosBottomView.getTheLayoutParmas());

            codePosView.scanning = true;
            // The position markers start blinking while the user picks one code.
            codePosView.scheduleBlink();

            if (scanFragment != null && scanFragment.getCamera() != null) {
                // The preview is stopped so the frame stays frozen under the markers;
                // resetScanView restarts it.
                scanFragment.getCamera().stopPreview();
            }
        }
    }

    /**
     * Called when the user taps one code in the multi-code overlay. Touch is disabled first so a
     * second tap cannot route another code; a null result is ignored.
     */
    public final void onMaClick(MaScanResult maScanResult) {
        if (maScanResult != null) {
            if (codePosView != null) {
                codePosView.setTouchEnable(false);
            }
            routeScanResult(maScanResult);
        }
    }

    @Override
    public final void showTip(String tab) {
        // Nothing happens with an empty name or with fewer than two tabs.
        if (TextUtils.isEmpty(tab) || tabList == null || tabList.size() <= 1) {
            return;
        }

        // The name is stored even when no tab matches, which changes what showLoading does.
        selectedTab = tab;
        for (int i = 0; i < tabList.size(); ++i) {
            if (tab.equalsIgnoreCase(((ScanPageConfig) tabList.get(i)).tabConfig.tabName)) {
                // The first tab whose name matches case-insensitively is switched to, with
                // startScan true and fromIntent false.
                switchTab(i, true, false);
                return;
            }
        }
    }

    public final void showLoading(boolean loading) {
        if (loading) {
            // The camera loading tip shows only for the MA tab or when no tab name is set; for any
            // other tab a loading request hides it.
            if (TextUtils.isEmpty(selectedTab) || selectedTab.equalsIgnoreCase("MA")) {
                loadingTip.show(getResources().getText(StringRes.camera_loading));
            } else {
                loadingTip.hide();
            }
        } else {
            loadingTip.hide();
        }
    }

    @Override
    public final void stopPreview2() {
        if (codePosView != null && codePosView.getParent() != null) {
            codePosView.scanning = false;
            removeView(codePosView);
        }
        if (codePosBottomView != null && codePosBottomView.getParent() != null) {
            removeView(codePosBottomView);
        }

        showLoading(false);

        if (scanHandler != null) {
            scanHandler.listener = this;
            scanHandler.sendPing();
        }

        setAllViewsEnable(true);

        // On a tab other than the first, the header is reapplied and every page listener gets
        // onPreviewShow; on the first tab, or without tabs or a bar, the finder, ray and tip are
        // restored directly.
        if (!(tabList == null || tabList.isEmpty() || bottomBar == null || bottomBar.getmCurSelectIndex() == 0)) {
            ScanPageConfig pageConfig = (ScanPageConfig) tabList.get(bottomBar.getmCurSelectIndex());
            updateTabHeader(pageConfig);

            for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); i++) {
                ScanPageConfig tabConfig = (ScanPageConfig) tabList.get(i);
                if (tabConfig.pageListener != null) {
                    tabConfig.pageListener.onPreviewShow();
                }
            }
        } else {
            scaleFinderView.setVisibility(View.VISIBLE);
            scaleFinderView.setShowScanRect(true);
            scanRayView.startScanAnim();
            centerMetroView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void release() {
        if (scanHandler != null) {
            scanHandler.listener = null;
            scanHandler.session.increment();
        }
    }

    @Override
    public final void startScanning() {
        showLoading(false);
    }

    @Override
    public final void stopScanning() {
        ScanPageConfig tabConfig;

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); i++) {
            tabConfig = (ScanPageConfig) tabList.get(i);
            if (tabConfig.pageListener != null) {
                tabConfig.pageListener.onDestroy();
            }
        }
    }

    @Override
    public final boolean isSupported() {
        if (tabList != null) {
            int tabIndex = getCurTabIndex();
            String tabSceneId = ((ScanPageConfig)tabList.get(tabIndex)).sceneId;
            if (!TextUtils.equals(tabSceneId, ScanType.SCAN_MA.getCode())) {
                ScanPageConfig tabConfig;
                for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); i++) {
                    tabConfig = (ScanPageConfig) tabList.get(i);
                    if (TextUtils.equals(tabConfig.sceneId, currentTab)) {
                        if (tabConfig.pageListener != null) {
                            return tabConfig.pageListener.onBackPressed();
                        }
                    }
                }
            } else if (codePosView != null && codePosView.getParent() != null) {
                resetScanView();
                return false;
            }
        }
        return true;
    }

    @Override
    public float getCropWidth() {
        return scanRayView.getWidth() * 1.1f;
    }

    @Override
    public int getCurTabIndex() {
        return bottomBar == null ? 0 : bottomBar.getmCurSelectIndex();
    }

    @Override
    public final void onScanStart2() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onScanStop() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScanPageConfig tabConfig;

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); i++) {
            tabConfig = (ScanPageConfig) tabList.get(i);
            if (tabConfig.pageListener != null) {
                tabConfig.pageListener.onResume();
            }
        }

        if(centerMetroView!=null){
            centerMetroView.resetState();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScanPageConfig tabConfig;

        // Nothing is forwarded when tabList is null.
        if (tabList != null) {
            int tabIndex = getCurTabIndex();
            String tabSceneId = ((ScanPageConfig)tabList.get(tabIndex)).sceneId;
            // On the MA tab with the multi-code overlay showing, the fragment's success state is
            // reset on pause.
            if (TextUtils.equals(tabSceneId, ScanType.SCAN_MA.getCode()) && codePosView != null && codePosView.getParent() != null) {
                if (scanFragment != null) {
                    scanFragment.resetScanSuccessState();
                }
            }

            for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); i++) {
                tabConfig = (ScanPageConfig) tabList.get(i);
                if (tabConfig.pageListener != null) {
                    tabConfig.pageListener.onPause();
                }
            }
        }
    }

    @Override
    public final void onCameraOpened() {
        super.onCameraOpened();
        if (scanFragment != null && scanFragment.isTorchOn() && topViewCallback != null) {
            setTorchState(topViewCallback.isFlashOn());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScanPageConfig tabConfig;

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); ++i) {
            tabConfig = (ScanPageConfig) tabList.get(i);
            if (tabConfig.pageListener != null) {
                tabConfig.pageListener.onParentAttachWindow();
            }
        }

        // Tab items and guide icons are built only with two or more tabs and a fragment; the first
        // item is created selected with tag "0", the others unselected with tag "1", and each
        // index gets the same click listener.
        if (tabList != null && tabList.size() > 1 && scanFragment != null) {
            tabClickListener = new AlbumScanCallback(this);

            int i = 0;
            for (; i < tabList.size(); ++i) {
                tabConfig = (ScanPageConfig) tabList.get(i);
                if (i == 0) {
                    BfItemView bfItem = new BfItemView(getContext(), tabConfig.tabConfig, "0");
                    bfItem.setSelected(true);
                    bottomBar.addView(bfItem);
                    bottomBar.setTabListenerAt(tabClickListener, 0);
                } else {
                    BfItemView bfItem = new BfItemView(getContext(), tabConfig.tabConfig, "1");
                    bfItem.setSelected(false);
                    bottomBar.addView(bfItem);
                    bottomBar.setTabListenerAt(tabClickListener, i);
                }
            }

            bottomBar.setVisibility(View.VISIBLE);
            // The bar starts disabled; setBottomViewEnabled, setAllViewsEnableOrDisabled or
            // setAllViewsEnable turn it on.
            bottomBar.setEnabled(false);

            if (tabList != null && tabList.size() > 0){
                if (angleBar != null) {
                    angleBar.setVisibility(View.VISIBLE);
                    List tabs = tabList;
                    int size = tabs != null ? tabs.size() : 0;
                    if (size > 0) {
                        angleBar.setWeightSum(size);
                    }
                    // one guide icon per tab, equally weighted
                    for (int index = 0; index < size; index++) {
                        ScanPageConfig item = (ScanPageConfig) tabs.get(index);
                        ImageView icon = new ImageView(angleBar.getContext());
                        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                                (int) angleBar.getResources().getDimension(DimenRes.angle_height));
                        params.weight = 1.0f;
                        angleBar.addView(icon, params);
                        // A tab without an icon URL still gets an empty ImageView, so guide icon i
                        // stays at child index i as switchTab expects.
                        if (item != null && item.tabConfig != null && !TextUtils.isEmpty(item.tabConfig.angleIconUrl)) {
                            ImageLoaderHelper imageLoader = ImageLoaderHolder.getInstance();
                            imageLoader.displayImage(icon, item.tabConfig.angleIconUrl, null);
                        }
                    }
                }
            }
        }

        // With no preferred tab, tab 0 opens without tab-out events. Otherwise the first name
        // match opens with fromIntent true, so eventKeys are stored. A name that matches nothing
        // leaves the selection unchanged.
        if (TextUtils.isEmpty(selectedTab)) {
            switchTab(0, false, false);
        } else {
            for (int i = 0; tabList != null && i < tabList.size(); ++i) {
                if (selectedTab.equalsIgnoreCase(((ScanPageConfig) tabList.get(i)).tabConfig.tabName)) {
                    switchTab(i, false, true);
                    break;
                }
            }
        }
    }

    public void onClick(View view) {
        // Back finishes the activity only when isSupported allows it.
        if (view.getId() == IdRes.titleBar_back) {
            if (isSupported()) {
                if (albumPicker != null) {
                    albumPicker.cancelled = true;
                }
                activity.finish();
            }
        } else if (view.getId() == IdRes.titleBar_album) {
            // Album click: it logs the click, sets the callback's mode to -2, then asks the photo
            // service for a single photo with the camera and preview turned off.
            BackgroundExecutor.execute(new ScanClickLogTaskV3());

            if (topViewCallback != null) {
                topViewCallback.setMode(-2);
            }
            if (albumPicker == null) {
                albumPicker = new AlbumScanController(topViewCallback);
                albumPicker.callback = albumCallback;
            }
            // The activity is re-assigned on every click, including when the controller is reused.
            albumPicker.activity = activity;
            Logger.d("TMImageChoose", "The activity is " + albumPicker.activity);

            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            PhotoService photoService = (PhotoService) microApplicationContext.getExtServiceByInterface(PhotoService.class.getName());
            Bundle bundle = new Bundle();
            bundle.putString("businessId", "10000007");
            bundle.putInt("maxSelect", 1);
            bundle.putBoolean("enableCamera", false);
            bundle.putBoolean("enablePreview", false);
            bundle.putInt("minPhotoSize", 0);
            if (photoService != null) {
                photoService.selectPhoto(microApplicationContext.findTopRunningApp(), bundle, this.albumPicker.photoListener);
            }
            // The controls stay disabled until onAlbumScanResult re-enables them.
            setAllViewsEnable(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ScanPageConfig tabConfig;

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); ++i) {
            tabConfig = (ScanPageConfig) tabList.get(i);
            if (tabConfig.pageListener != null) {
                tabConfig.pageListener.onParentDetachWindow();
            }
        }
    }

    @Override
    public final void handleBundle(Bundle bundle) {
        if (bundle != null) {
            String s = bundle.getString("SCAN_CONFIG_DATA");
            String s1 = bundle.getString("CONFIG_DATA");
            List list = new ArrayList();
            ScanPageConfig h1 = ScanConfigParser.parseTabConfig(activity, s1);
            ScanPageConfig scanPageConfig = ScanConfigParser.parseScanConfig(activity, s);
            list.add(scanPageConfig);
            if (h1 != null) {
                list.add(h1);
            }

            tabList = list;
            selectedTab = bundle.getString("selectedTab");
            firstSetup = bundle.getBoolean("bqcservice_first_setup", false);
            scanRayView.setFirstSetup(firstSetup);
            notifyTabsCreate();
        }
    }

    private void notifyTabsCreate() {
        // One InitParams object, taken from the fragment with a3dContainer as its parent and no
        // finder view, is shared by every page listener's onCreate; it is null without a fragment.
        ScanPageConfig tabConfig;
        InitParams params = null;

        if (scanFragment != null) {
            params = scanFragment.getNecessaryElements();
            params.parentContainer = a3dContainer;
            params.finderView = null;
        }

        for (int i = 0; tabList != null && tabList.size() > 1 && i < tabList.size(); ++i) {
            tabConfig = (ScanPageConfig) tabList.get(i);
            if (tabConfig.pageListener != null) {
                tabConfig.pageListener.onCreate(params);
            }
        }
    }

    /**
     * Only the first tab reacts. The gray value is stored for onTorchClick. Below minCropSize the
     * torch button is shown, and above maxCropSize it is hidden. Values between the two leave it
     * as it is, so the button does not flicker near one threshold.
     */
    public void onGetAvgGray(int newGray) {
        if (getCurTabIndex() == 0) {
            torchView.torchStatus = newGray;
            if (newGray < minCropSize) {
                // The toggle task is posted only when the button is not already in the target
                // state, which avoids repeated UI posts.
                if (torchView != null && torchView.getVisibility() != View.VISIBLE) {
                    torchOffTask.show = true;
                    activity.runOnUiThread(torchOffTask);
                }
                return;
            }
            if (newGray > maxCropSize) {
                if (torchView != null && torchView.getVisibility() != View.INVISIBLE) {
                    torchOffTask.show = false;
                    activity.runOnUiThread(torchOffTask);
                }
            }
        }
    }

    public void onGetMaProportion(float ratio) {
        if (activity != null && !activity.isFinishing()) {
            if (zoomChecker == null) {
                zoomChecker = new DeviceConfig();
                DeviceConfig checker = zoomChecker;
                boolean supported;
                // A cached supportZoom answer wins. A "MANUFACTURER/MODEL" string found in the
                // blacklist caches false. With no config service the result is true but is not
                // cached. Otherwise zoom is disabled when the "disable_zoom_device" config
                // contains ":MANUFACTURER/MODEL:".
                if (checker.supportZoom != null) {
                    supported = checker.supportZoom.booleanValue();
                } else {
                    String device = Build.MANUFACTURER + "/" + Build.MODEL;
                    if (checker.blacklist.contains(device)) {
                        checker.supportZoom = false;
                        supported = checker.supportZoom.booleanValue();
                    } else if (checker.configService == null) {
                        supported = true;
                    } else {
                        String disabledConfig = checker.configService.getConfig("disable_zoom_device");
                        checker.supportZoom = TextUtils.isEmpty(disabledConfig) || !disabledConfig.contains(":" + device + ":");
                        supported = checker.supportZoom.booleanValue();
                    }
                }
                zoomSupported = supported;
            }

            if (zoomSupported && zoomState <= 1) {
                // Ratios at or below 0.05 and at or above 0.4 keep state 0 without counting.
                // In-range ratios are counted, and from the fifth one the zoom step is (int)(75 -
                // 75*ratio). For example, a ratio of 0.2 gives 60 and 0.1 gives 67. State 2 then
                // stops further auto zoom.
                if (ratio <= 0.05 || ratio >= 0.4) {
                    zoomState = 0;
                } else {
                    grayFrameCount++;

                    if (grayFrameCount < 5) {
                        zoomState = 0;
                    } else {
                        zoomState = 2;
                        int zoomStep = (int) (75 - 75 * ratio);
                        activity.runOnUiThread(new ZoomRunnable(this, zoomStep));
                    }
                }

            }
        }
    }

    @Override
    public final void onCameraClosed() {
        if (bottomBar == null || (bottomBar != null && bottomBar.getmCurSelectIndex() == 0)) {
            if (torchView != null) {
                torchView.showIfSupported();
                if (scanRayView != null) {
                    scanRayView.stopScanAnim();
                }
            }
        }
    }

    @Override
    public final void onFlashOn() {
        if ((bottomBar == null || bottomBar.getmCurSelectIndex() == 0) && (scanFragment == null || !scanFragment.isTorchOn())) {
            if (torchView != null) {
                torchView.hideTorch();
            }
            scanRayView.startScanAnim();
        }
    }

    @Override
    public final void onFlashOff() {
        super.onFlashOff();
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        if (albumButton != null) {
            albumButton.setVisibility(View.VISIBLE);
        }
        if (titleCenter != null) {
            titleCenter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCameraError() {
        super.onCameraError();
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (albumButton != null) {
            albumButton.setVisibility(View.GONE);
        }
        if (titleCenter != null) {
            titleCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAllViewsEnableOrDisabled(boolean status) {
        bottomBar.setEnabled(status);
    }

    @Override
    public void setBottomViewEnabled(boolean status) {
        bottomBar.setEnabled(status);
    }

    /**
     * A manual zoom marks a non-zero state as 4, which blocks further auto zoom; the float is
     * truncated to an int zoom level.
     */
    public void setZoom(float f1) {
        if (zoomState != 0) {
            zoomState = 4;
        }
        if (scanFragment != null) {
            scanFragment.setZoom((int) f1);
        }
    }

    public final void onTorchClick() {
        // The icon follows the callback's flash state. When the view runs inside
        // MainCaptureActivity, the flash is on and a gray value of 0 or more is stored, that value
        // is saved in the tracker and dispatched under GrayOpenTorchValue. The stored result is
        // then read back and reported with its signature on a background thread.
        if (topViewCallback != null) {
            boolean torchOn = topViewCallback.isFlashOn();
            if (torchView != null) {
                TorchView torch = torchView;
                // record the gray value at which the torch was turned on
                if (torch.getContext() != null && torch.getContext() instanceof MainCaptureActivity && torchOn && torch.torchStatus >= 0) {
                    if (torch.torchTracker == null && torch.torchStatus >= 0) {
                        torch.torchTracker = new GrayTorchParameters(torch.torchStatus);
                    } else {
                        torch.torchTracker.value = torch.torchStatus;
                    }
                    ((MainCaptureActivity) torch.getContext()).dispatchToController(GrayTorchKey.GrayOpenTorchValue, torch.torchTracker);
                    ModelResult record = ((MainCaptureActivity) torch.getContext()).queryController(GrayTorchKey.GrayOpenTorchValue);
                    if (record != null && record instanceof GrayTorchResult) {
                        int grayValue = ((GrayTorchResult) record).value;
                        long time = record.signature;
                        BackgroundExecutor.execute(new TorchOpenReporter(grayValue, time));
                    }
                }
            }
            setTorchState(torchOn);
        }
    }

    public final void onRefresh() {
        // The refresh action in the multi-code overlay leaves selection mode and returns to live
        // scanning.
        resetScanView();
    }
}
