/*
 * Builds and drives the overlay shown above the camera preview when scanning codes: a title bar
 * with album and "more" buttons, a torch toggle, a finder frame with a moving ray, an optional
 * bottom tab bar and a row of tab icons. restoreState reads the tab list from the saved bundle and
 * creates the loading tip. onAttachedToWindow then builds the tab bar and picks the first tab
 * through switchTab, which redraws the overlay and tells each tab's page listener. Camera and
 * album results are handed to the router, or to an app launch when there is no router. Gray levels
 * from the engine decide when the torch runnables run, and a monitor handler reports timeouts back
 * through onTimeout.
 */
package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mascanengine.IOnGetAvgGray;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.arplatform.config.PageListener;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.BaseScanTopView;
import com.alipay.mobile.scan.ui.ScaleFinderView;
import com.alipay.mobile.scan.ui.ScanRayView;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.AlbumLogger;
import com.alipay.mobile.scan.util.ImageLoaderHolder;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.widget.AngleBar;
import com.alipay.mobile.scan.widget.BfItemView;
import com.alipay.mobile.scan.widget.CenterMetroWidgetView;
import com.alipay.mobile.scan.widget.LoadingTipView;
import com.alipay.mobile.scan.widget.OnTorchClickListener;
import com.alipay.mobile.scan.widget.ScanTitleBar;
import com.alipay.mobile.scan.widget.TailFunctionBar;
import com.alipay.mobile.scan.widget.TitleWidgetFactory;
import com.alipay.mobile.scan.widget.TorchView;
import com.alipay.mobile.scan.widget.WidgetType;
import com.alipay.phone.scancode.R;
import com.alipay.phone.scancode.d.ActionItem;
import com.alipay.phone.scancode.d.BottomBarConfig;
import com.alipay.phone.scancode.d.ScanConfigParser;
import com.alipay.phone.scancode.d.ScanSettings;
import com.alipay.phone.scancode.d.TabConfig;
import com.alipay.phone.scancode.e.ScanMonitorHandler;
import com.alipay.phone.scancode.e.TimeoutListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * restoreState must run before any path that calls updateLoadingTip or updateTabChrome, since only
 * it creates loadingTipView. Every tab-listener loop below skips its work unless there are at
 * least two tabs.
 */
public class MaScanTopView extends BaseScanTopView implements IOnGetAvgGray, OnTorchClickListener, TimeoutListener {
    PhotoPicker tabHolder;
    MaScanCallback callback2;
    Activity activity;
    private CenterMetroWidgetView metroWidgetView;
    TorchView torchView;
    private ImageView bizFinderView;
    private ScanTitleBar titleBar;
    ScanRayView scanRayView;
    TailFunctionBar tailFunctionBar;

    private TitleWidgetFactory itemViewFactory;
    private Runnable torchOnRunnable;
    private Runnable torchOffRunnable;
    /**
     * Counts only the non-zero gray values passed to onGetAvgGray, so that only every fifth one is
     * judged.
     */
    private int  grayFrameCounter;
    /**
     * Both thresholds start null and are read from config on the first gray value. After that they
     * stay set, with values outside 0..255 replaced by 70 (low) and 140 (high).
     */
    private Integer autoTorchLowThreshold;
    private Integer autoTorchHighThreshold;
    //主要是为了获取扫描框大小，设置偏移
    private ScaleFinderView finderView;
    BaseScanFragment scanFragment;
    private AngleBar angleBar;

    /**
     * Created on the main looper in the constructor. stopScan registers this view as its listener
     * before posting a timeout, and releaseResources clears the listener and cancels the monitor.
     */
    private ScanMonitorHandler scanHandler;
    LoadingTipView loadingTipView;

    /*************++++++++++++切换tab相关变量 +++++++++++**************/
    List<ScanSettings> tabs;

    private View.OnClickListener albumClickListener;
    private View.OnClickListener moreClickListener;

    /**
     * Tab code requested by the saved bundle or by onMessage. It is matched without regard to case
     * against tab.code, and the value "MA" or an empty value keeps the loading tip visible at
     * init.
     */
    private String selectedTab;
    APPopMenu popMenu;
    /**
     * LinkedHashMap keeps the configured menu order, so popMenuItems, which is copied from its key
     * set, lists entries in the same order as settings.menuItems.
     */
    LinkedHashMap<PopMenuItem, MaItemAction> popMenuActions = new LinkedHashMap<>();
    ArrayList<PopMenuItem> popMenuItems = new ArrayList<>();

    /**
     * Holds the scanType of the selected tab, not its tab code. notifyTabIn, notifyTabOut and
     * isAutoFocusEnabled compare listeners against it.
     */
    private String currentTabId;

    /**
     * Needs a non-null tabs list with an entry at index. With no bottom bar, only index 0 is
     * handled, and only the chrome is updated. With a bar, the work runs only when the bar already
     * has more children than index. It marks just that child selected, stores its index, fires
     * onTabSwitched once, and then records and logs the tab. Last, it tells the fragment the new
     * scan type and notifies the tab listeners.
     */
    private void switchTab(int index, boolean destroyOld) {
        ScanLogger.debug2("MaScanTopView", "switchTab:" + index);

        if (scanFragment != null){
            // Restarts the fragment's scan timing on every switch, even when the rest of the
            // method does nothing.
            scanFragment.setScanBeginTime();
        }
        if (tailFunctionBar != null || index ==0) {
            ScanSettings settings = tabs.get(index);
            updateTabChrome(settings);

            if (tailFunctionBar != null) {
                int count = tailFunctionBar.getChildCount();
                if(count > index){
                    for (int i = 0; i < count; i++) {
                        BfItemView view = (BfItemView) tailFunctionBar.getChildAt(i);
                        if (i != index) {
                            view.setSelected(false);
                        } else {
                            if (i < tailFunctionBar.getChildCount()) {
                                tailFunctionBar.mCurSelectIndex = i;
                            }

                            view.setSelected(true);

                            if (callback != null) {
                                callback.onTabSwitched();
                            }
                        }

                        // Each angle icon is shown only when its matching tab item has text. It is
                        // set to INVISIBLE, not GONE, so the remaining icons keep their weighted
                        // positions.
                        if (angleBar != null) {
                            boolean hasText = !TextUtils.isEmpty(view.text);
                            if (hasText) {
                                if (i < angleBar.getChildCount()) {
                                    angleBar.getChildAt(i).setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (i < angleBar.getChildCount()) {
                                    angleBar.getChildAt(i).setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }

                    this.currentTabId = settings.scanType;

                    String tabId = settings.tab.code;

                    ScanLogLauncher.logOpenPage(tabId);

                    // The scan-timeout monitor is posted again only when the new tab is the
                    // code-scanning type.
                    if (TextUtils.equals(currentTabId, ScanType.SCAN_MA.getCode())) {
                        if (scanHandler != null) {
                            scanHandler.postTimeout();
                        }
                    }
                    //切换tab后，需要通知当前次走的回调函数，初始化一下
                    if(scanFragment !=null && activity !=null){
                        // currentTabId already holds the new tab here. So notifyTabOut sends
                        // onTabOut to every tab whose scanType differs from the tab being entered.
                        // The initial selection passes false, so no tab gets onTabOut then.
                        if(destroyOld){
                            notifyTabOut(currentTabId);
                        }
                        scanFragment.setScanType(ScanType.fromCode(currentTabId),false);
                        notifyTabIn(currentTabId,tabId);
                    }
                }
            }
        }
    }

    /**
     * Static entry point that switches with destroyOld set to true, so the tabs being left receive
     * onTabOut before the new tab's onTabIn.
     */
    static void selectTabFromBar(MaScanTopView view, int index) {
        view.switchTab(index, true);
    }

    /**
     * Always resets the loading tip text to the camera-loading string and hides the tip, and it
     * re-enables all views at the end whether or not the album decode produced a result.
     */
    static void onAlbumScanResult(MaScanTopView view, MaScanResult result) {
        view.loadingTipView.setLoadingTipText(view.activity.getString(R.string.camera_loading));
        view.updateLoadingTip(false);
        if (result == null) {
            // A null result means the picked picture could not be decoded. The dialog cannot be
            // cancelled, so the user must press the confirm button, which is handled by
            // AlbumFailDialogListener.
            APNoticePopDialog dialog = new APNoticePopDialog(view.activity, null,
                    view.activity.getString(R.string.pic_scan_failed),
                    view.activity.getString(R.string.ensure), null);
            dialog.setCancelable(false);
            dialog.setPositiveListener(new AlbumFailDialogListener(view, dialog));
            dialog.show();
            AlbumLogger.logAlbumScanFailed();
        } else {
            if (view.callback != null) {
                view.callback.onScanSuccess();
            }
            if (view.router != null) {
                ScanLogger.debug2("MaScanTopView", "process album routeBarQrCode");
                ScanPerformanceTracker.getInstance();
                ScanPerformanceTracker.startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
                view.router.route(result);
            } else {
                ScanLogger.debug2("MaScanTopView", "process album ROUTE startApp");
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "route");
                bundle.putString("qrcode", result.text);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", bundle);
            }
        }
        view.setAllViewsEnable(true);
    }

    /**
     * Does nothing when settings is null or has no menu items, so any earlier menu stays as it
     * was. Otherwise it rebuilds both collections, creates the popup once and refreshes it on
     * later calls. It also sets a new item-click listener on every rebuild.
     */
    static void buildPopMenu(MaScanTopView view, ScanSettings settings) {
        if (settings != null) {
            List<ActionItem> menuItems = settings.menuItems;
            if (menuItems != null && menuItems.size() != 0) {
                view.popMenuActions.clear();
                view.popMenuItems.clear();
                for (ActionItem actionItem : menuItems) {
                    // A new PopMenuItem is made for each configured action and used as the map
                    // key, so every action keeps its own entry with its PopMenuItemAction.
                    PopMenuItem item = new PopMenuItem(actionItem.name, null);
                    view.popMenuActions.put(item, new PopMenuItemAction(view, actionItem));
                }
                view.popMenuItems.addAll(view.popMenuActions.keySet());
                if (view.popMenu == null) {
                    view.popMenu = new APPopMenu(view.activity, view.popMenuItems);
                } else {
                    view.popMenu.refreshPopMenu(view.popMenuItems);
                }
                view.popMenu.setOnItemClickListener(new PopMenuItemClickListener(view));
            }
        }
    }

    /**
     * Applies a tab's bar config to the overlay. Album and more buttons show only when the config
     * exists and sets their flags. The finder and ray run only when bar.visible is set, and the
     * ray moves only while the loading tip is GONE. The center tip is rewritten, and the torch
     * button is hidden.
     */
    private void updateTabChrome(ScanSettings settings) {

        //1. 更新顶部menu的显示
        BottomBarConfig bar = settings.bar;
        titleBar.setWidgetVisibility("album", bar != null && bar.albumVisible ? View.VISIBLE : View.GONE);
        titleBar.setWidgetVisibility("more", bar != null && bar.moreVisible ? View.VISIBLE : View.GONE);

        //3.更新文案、顶部灰条、二维码的显示
        if (bar.visible) {
            finderView.setVisibility(View.VISIBLE);
            finderView.setCanDraw(true);
            finderView.setShowScanRect(true);
            if (loadingTipView.getVisibility() == View.GONE) {
                scanRayView.start();
                scanRayView.setVisibility(View.VISIBLE);
            } else {
                scanRayView.stop();
                scanRayView.setVisibility(View.INVISIBLE);
            }
        } else {
            finderView.setVisibility(View.GONE);
            finderView.setCanDraw(false);

            scanRayView.stop();

            scanRayView.setVisibility(View.INVISIBLE);
        }

        if (metroWidgetView != null) {
            metroWidgetView.showNormal();

            // Tab tips replace the center message only at level 1 or below. A higher level, such
            // as the level 2 exception tip set by onTimeout, keeps its text.
            if (metroWidgetView.level <= 1) {
                metroWidgetView.level = 1;
                metroWidgetView.showLevel(1);
                metroWidgetView.normalTipView.setText(bar.tips);
                metroWidgetView.normalTipView.setTextColor(bar.tipsColor);
            }
        }

        //更新补光显示
        if (torchView != null) {
            torchView.setVisibility(View.GONE);
        }
        ScanLogger.debug2("MaScanTopView", "The myQrCode text is " + bar.qrCodeText + ", the scheme is " + bar.qrCodeScheme);
    }

    /**
     * Runs only with two or more tabs. It calls onTabIn on every tab whose scanType equals
     * currentTabId. Without a fragment, params stays null and the listener gets null.
     */
    private void notifyTabIn(String currentTabId, String currentTab) {
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (TextUtils.equals(scanSettings.scanType, currentTabId)) {
                PageListener.InitParams params = null;
                if (scanSettings.listener != null) {

                    if (scanFragment != null) {
                        // The fragment's elements are reused with this view as the parent
                        // container and the biz finder image as the finder, so a tab page can draw
                        // into this overlay.
                        params = scanFragment.getNecessaryElements();
                        params.parentContainer = this;
                        params.finderView = bizFinderView;
                    }
                    scanSettings.listener.onTabIn(currentTab, params);
                }
            }
        }
    }

    private void notifyTabOut(String lastId) {
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (!TextUtils.equals(scanSettings.scanType, lastId)) {
                if (scanSettings.listener != null) {
                    scanSettings.listener.onTabOut();
                }
            }
        }
    }

    /**
     * At init, the tip shows only when no tab was requested or "MA" was requested (any case),
     * since other tabs do not start by scanning codes. Any non-init call hides it.
     */
    private void updateLoadingTip(boolean isInit) {
        if (isInit) {
            if (TextUtils.isEmpty(selectedTab) || selectedTab.equalsIgnoreCase("MA")) {
                loadingTipView.setVisibility(View.VISIBLE);
            } else {
                loadingTipView.setVisibility(View.GONE);
            }
        } else {
            loadingTipView.setVisibility(View.GONE);
        }
    }

    static void disableAllViews(MaScanTopView view) {
        view.setAllViewsEnable(false);
    }

    public MaScanTopView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    /**
     * The context is cast to Activity, so this view can only be built with an Activity context, or
     * the cast throws. The "album" and "more" keys given to addWidget are the same keys
     * updateTabChrome uses to show or hide those buttons.
     */
    public MaScanTopView(Context context, AttributeSet attrs, BaseScanFragment scanFragment) {
        super(context, attrs);
        callback2 = new ScanCallback2(this);
        this.activity = (Activity) context;
        this.scanFragment = scanFragment;
        this.itemViewFactory = new TitleWidgetFactory(context);
        this.scanHandler = new ScanMonitorHandler(Looper.getMainLooper());

        /**
         * 添加RootView
         */
        LayoutInflater.from(getContext()).inflate(R.layout.view_ma_scan_top, this, true);

        titleBar = (ScanTitleBar) findViewById(R.id.titleBar);

        ScanTitleBar t = this.titleBar;

        // The title bar's own content is inflated into it here, and its back-press view and widget
        // container are wired by hand, before any widget is added.
        LayoutInflater.from(t.getContext()).inflate(R.layout.scan_title_bar, t, true);

        t.backPressView = (ImageView) t.findViewById(R.id.back_press);
        t.widgetContainer = (LinearLayout) t.findViewById(R.id.container);
        titleBar.setBackButtonListener(new FinishClickListener(this));

        TextView album = (TextView) itemViewFactory.createWidgetView(WidgetType.TYPE_IMAGE);
        album.setText(getResources().getText(R.string.album));

        if (albumClickListener == null) {
            albumClickListener = new AlbumClickListener(this);
        }

        album.setOnClickListener(albumClickListener);
        titleBar.addWidget(album, "album");

        TextView more = (TextView) itemViewFactory.createWidgetView(WidgetType.TYPE_IMAGE);
        more.setText(getResources().getText(R.string.more));

        if (moreClickListener == null) {
            moreClickListener = new PopMenuClickListener(this, more);
        }

        more.setOnClickListener(moreClickListener);
        titleBar.addWidget(more, "more");

        torchView = ((TorchView) findViewById(R.id.torch_view));
        torchView.setOnTorchClickListener(this);

        metroWidgetView = ((CenterMetroWidgetView) findViewById(R.id.center_metro_view));

        if (scanFragment != null) {
            metroWidgetView.setScanConfig(scanFragment.getmScanConfigs());
        }
        bizFinderView = (ImageView) findViewById(R.id.biz_finder);
        finderView = ((ScaleFinderView) findViewById(R.id.scale_finder_view));
        // The finder starts in code-scanning mode, and the ray view gets the finder so the ray can
        // follow the finder's frame.
        finderView.setScanType(ScanType.SCAN_MA);

        scanRayView = ((ScanRayView) findViewById(R.id.scan_ray_view));
        scanRayView.setFinderView(finderView);

        tailFunctionBar = ((TailFunctionBar) findViewById(R.id.bottom_view));

        angleBar=((AngleBar) findViewById(R.id.angle_bar_view));
    }


    /**
     * Null checks let this run before the tab bar or metro view are found. stopScan and
     * onAlbumScanResult call it with true, and disableAllViews calls it with false.
     */
    final void setAllViewsEnable(boolean enable){
        if (this.titleBar != null ){

            titleBar.setAllViewsEnable(enable);
        }
        if (this.tailFunctionBar != null){
            tailFunctionBar.setEnabled(enable);
        }

        if(metroWidgetView !=null){
            metroWidgetView.setAllViewsEnable(enable);
        }

    }
    /**
     * A single params object is built once and the same instance goes to every tab listener's
     * onCreate. With one tab or fewer, nothing is called.
     */
    private void notifyTabsCreate() {
        PageListener.InitParams params = null;
        if (scanFragment != null) {
            params = scanFragment.getNecessaryElements();
            params.parentContainer = this;
            params.finderView = bizFinderView;
        }
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onCreate(params);
            }
        }
    }

    @Override
    public final Rect getCropRect(Camera camera, int width, int height) {
        if (camera != null) {
            int[] location = new int[2];
            scanRayView.getLocationOnScreen(location);

            Rect scanRectInScreen = new Rect(location[0], location[1], location[0] + scanRayView.getWidth(), location[1] + scanRayView.getHeight());

            Camera.Size previewSize = null;
            try {
                previewSize = camera.getParameters().getPreviewSize();
            } catch (Exception exception) {
                ScanLogger.errorWithException("MaScanTopView", "getPreviewSize() failed:" + exception.getMessage(), exception);
                return null;
            }
            if (previewSize != null) {
                double scaleY = previewSize.height / (double) width;

                double scaleX = previewSize.width / (double) height;

                int expandW = (int) (scanRayView.getWidth()*0.05);
                int expandH = (int) (scanRayView.getHeight()*0.05);

                ScanLogger.debug2("MaScanTopView", "expandX:" + expandW + ", expandY:" + expandH);

                // Example: preview 1920x1080, width 1080, height 1920, so both scales are 1. A ray
                // view at (140,500) sized 800x800 gives a margin of 40 on each side. That yields
                // left 460, top 100, right 1340, bottom 940.
                Rect previewScanRect = new Rect((int) ((scanRectInScreen.top - expandH) *scaleX),
                    (int) ((scanRectInScreen.left-expandW) * scaleY), (int) (scaleX * (scanRectInScreen.bottom+expandH)),
                    (int) ((scanRectInScreen.right+expandW) * scaleY));
                // Clamps left and top to 0. It then sets right to the rectangle's width capped at
                // the preview width, and bottom to its height capped at the preview height. With
                // the example, this gives (460,100,880,840).
                previewScanRect = new Rect(previewScanRect.left < 0 ? 0 : previewScanRect.left, previewScanRect.top < 0 ? 0 : previewScanRect.top, previewScanRect.width() > previewSize.width ? previewSize.width : previewScanRect.width(), previewScanRect.height() > previewSize.height ? previewSize.height : previewScanRect.height());
                previewScanRect = new Rect(previewScanRect.left / 4 * 4, previewScanRect.top / 4 * 4, previewScanRect.right / 4 * 4, previewScanRect.bottom / 4 * 4);

                int max = Math.max(previewScanRect.right, previewScanRect.bottom);

                // diff is half the gap between right and bottom, rounded down to a multiple of 4.
                // The example gives |880-840|/8*4 = 20, so the smaller side's start moves back by
                // 20 and right and bottom both become 880, giving (460,80,880,880).
                int diff = Math.abs(previewScanRect.right - previewScanRect.bottom) / 8 *4;

                if (previewScanRect.right > previewScanRect.bottom) {
                    previewScanRect = new Rect(previewScanRect.left, previewScanRect.top - diff, max, max);
                } else {
                    previewScanRect = new Rect(previewScanRect.left - diff, previewScanRect.top, max, max);
                }
                ScanLogger.debug2("MaScanTopView", "getScanRect(left:" + previewScanRect.left + ", top:" + previewScanRect.top + ", right:" + previewScanRect.right + ", bottom:" + previewScanRect.bottom);
                return previewScanRect;
            }
            ScanLogger.debug2("MaScanTopView", "getScanRect(): size is null");
            return null;
        }
        ScanLogger.debug2("MaScanTopView", "getScanRect(): camera is null");
        return null;
    }

    /**
     * 扫描超时的通知
     */
    @Override
    public final void onTimeout() {
        // The exception tip appears only when the config has a report scheme and either there is
        // no tab bar or the first tab is selected. It raises the center view to level 2 unless a
        // higher level is already shown.
        if (scanFragment != null) {
            BaseScanConfig config = scanFragment.getmScanConfigs();
            if (config != null) {
                ScanLogger.debug2("MaScanTopView", "onMessageHandle(reportScheme is )" + config.getReportScheme());

                if (!TextUtils.isEmpty(config.getReportScheme())) {
                    if (tailFunctionBar != null && tailFunctionBar.getmCurSelectIndex() != 0) {
                        return;
                    }
                    if (metroWidgetView != null){
                        String scan_exception = (String) getResources().getText(R.string.scan_exception);
                        if (metroWidgetView.level <= 2) {
                            metroWidgetView.level = 2;
                            metroWidgetView.showLevel(2);
                            metroWidgetView.exceptionTipView.setText(scan_exception);
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复上一次页面
     *
     * @param paramBundle
     */
    @Override
    public final void restoreState(Bundle paramBundle) {

        // A null bundle leaves tabs and selectedTab unset, so all the tab-listener loops do
        // nothing. The loading tip is still created below.
        if (paramBundle != null) {
            Activity activity = this.activity;
            String scanConfig = paramBundle.getString("SCAN_CONFIG_DATA");

            String arConfig = paramBundle.getString("CONFIG_DATA");
            //Make sure scan Setting is the first one in the list
            List<ScanSettings> tempTabs = new ArrayList<ScanSettings>();
            // The AR config is parsed before the scan config, but it is added to the list second,
            // so the code-scanning settings stay at index 0.
            ScanSettings temp = ScanConfigParser.parseArConfig(activity, arConfig);

            ScanSettings scanSettings = ScanConfigParser.parseScanSettings(activity, scanConfig);
            tempTabs.add(scanSettings);

            if (temp != null) {
                tempTabs.add(temp);
            }
            this.tabs = tempTabs;

            this.selectedTab = paramBundle.getString("selectedTab");
            // onCreate goes to the tab listeners here, before the view is attached.
            // onAttachedToWindow later sends onParentAttachWindow and the first onTabIn.
            notifyTabsCreate();
        }

        loadingTipView = new LoadingTipView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The four ALIGN rules size the loading tip to the exact bounds of the scan ray view, so
        // it covers only the scan frame.
        lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.scan_ray_view);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.scan_ray_view);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.scan_ray_view);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.scan_ray_view);

        addView(loadingTipView, lp);

        updateLoadingTip(true);
    }

    /**
     * Ma 扫描回到转发到router中做处理
     * @param result
     */
    @Override
    public final void onScanResult(BQCScanResult result) {
        // The tab bar is disabled before the type check, so even a result that is not a
        // MaScanResult leaves the bar disabled. stopScan re-enables it through setAllViewsEnable.
        if (tailFunctionBar != null) {
            tailFunctionBar.setEnabled(false);
        }
        if (!(result instanceof MaScanResult)) {
            return;
        }

        if (scanHandler != null) {
            // A decoded result cancels the pending timeout so onTimeout's exception tip is not
            // shown after success.
            scanHandler.monitorState.cancel();
        }

        if (metroWidgetView != null) {
            metroWidgetView.showNormal();
        }

        // With no router, the result is dropped after the timeout is cancelled.
        if (router != null) {

            ScanPerformanceTracker.getInstance();
            ScanPerformanceTracker.startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
            router.route((MaScanResult) result);
        }
    }

    @Override
    protected final void onMessage(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        if ((tabs != null) && (tabs.size() > 1)) {
            this.selectedTab = paramString;
            for (int i = 0; i < tabs.size(); i++) {
                if (paramString.equalsIgnoreCase(tabs.get(i).tab.code)) {
                    switchTab(i, true);
                    break;
                }
            }
        }
    }

    /**
     * The icon, label and content description always change together, so the label offers the
     * opposite action: close when on, open when off.
     */
    public final void setTorchState(boolean on) {

        ScanLogger.debug2("MaScanTopView", "The torch state is " + on);
        if (torchView != null) {
            ImageView torchIcon = torchView.torchIcon;
            Resources resources = torchView.getResources();
            int iconRes;
            if (on) {
                iconRes = R.drawable.torch_on;
            } else {
                iconRes = R.drawable.torch_off;
            }
            torchIcon.setImageDrawable(resources.getDrawable(iconRes));
            Resources textResources = torchView.getResources();
            int textRes;
            if (on) {
                textRes = R.string.close_torch;
            } else {
                textRes = R.string.open_torch;
            }
            CharSequence text = textResources.getText(textRes);
            torchView.torchText.setText(text);
            torchView.setContentDescription(text);
        }

    }

    @Override
    public final void prepareView() {
        // Called as the camera is being set up: the torch shows off, the ray stops, and the
        // loading tip follows the init rule of updateLoadingTip.
        ScanLogger.debug2("MaScanTopView", "onInitCamera");
        setTorchState(false);
        scanRayView.stop();
        updateLoadingTip(true);
    }

    @Override
    public final void startScan() {

    }

    @Override
    public final void stopScan() {
        updateLoadingTip(false);
        if (scanHandler != null) {
            scanHandler.listener = this;
            scanHandler.postTimeout();
        }

        setAllViewsEnable(true);
        if (tabs == null || tabs.isEmpty() || tailFunctionBar == null) {

            finderView.setVisibility(View.VISIBLE);
            finderView.setCanDraw(true);
            finderView.setShowScanRect(true);

            scanRayView.start();
            scanRayView.setVisibility(View.VISIBLE);
            metroWidgetView.setVisibility(View.VISIBLE);
        } else {
            // getmCurSelectIndex indexes into tabs here, so the bar's stored index must stay
            // within the tab list.
            updateTabChrome(tabs.get(tailFunctionBar.getmCurSelectIndex()));

            for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
                ScanSettings scanSettings = tabs.get(i);
                if (scanSettings.listener != null) {
                    scanSettings.listener.onPreviewShow();
                }
            }
        }

    }

    @Override
    public final void releaseResources() {
        if (this.scanHandler != null) {
            // The listener is cleared before cancelling, so a timeout already on its way no longer
            // has this view set as its listener.
            this.scanHandler.listener = null;
            scanHandler.monitorState.cancel();
        }
    }

    @Override
    public final void initCamera() {
        updateLoadingTip(false);
    }

    @Override
    public final void updateLayout() {
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onDestroy();
            }
        }
    }

    @Override
    public float getCropWidth() {
        // The crop width is 10 percent wider than the ray view, so an 800 pixel ray view gives
        // 880.
        return 1.1f * scanRayView.getWidth();
    }

    @Override
    public int getCurTabIndex() {
        // Reports tab 0 when there is no bottom bar, which matches the switchTab rule that only
        // index 0 can be chosen without a bar.
        return tailFunctionBar == null ? 0 : tailFunctionBar.getmCurSelectIndex();
    }

    @Override
    public final boolean isAutoFocusEnabled() {
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (TextUtils.equals(scanSettings.scanType, currentTabId)) {

                if (scanSettings.listener != null) {
                    return scanSettings.listener.onBackPressed();
                }
            }
        }
        return true;
    }

    @Override
    public final void onShow() {
        if (tailFunctionBar != null) {
            tailFunctionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onHide() {
        if (tailFunctionBar != null) {
            tailFunctionBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onResume();
            }
        }
        if (metroWidgetView != null) {
            metroWidgetView.showNormal();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onPause();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; (this.tabs != null) && (this.tabs.size() > 1) && i < this.tabs.size(); i++) {
            ScanSettings scanSettings = this.tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onParentAttachWindow();
            }
        }

        if ((this.tabs != null) && (this.tabs.size() > 1)) {
            if (scanFragment != null) {
                MaTorchStateListener onTabSelectListener = new MaTorchStateListener(this);
                for (int i = 0; i < this.tabs.size(); i++) {
                    ScanSettings scanSettings = this.tabs.get(i);
                    if (i == 0) {
                        // The first item gets the tag "0" and every other item gets "1". The child
                        // order follows tabs, so child i matches tabs.get(i) in switchTab.
                        BfItemView itemView = new BfItemView(getContext(), scanSettings.tab, "0");

                        itemView.setSelected(true);

                        tailFunctionBar.addView(itemView);
                        tailFunctionBar.setTabListener(onTabSelectListener, 0);
                    } else {
                        BfItemView itemView2 = new BfItemView(getContext(), scanSettings.tab, "1");
                        itemView2.setSelected(false);

                        this.tailFunctionBar.addView(itemView2);
                        this.tailFunctionBar.setTabListener(onTabSelectListener, i);
                    }
                }
                this.tailFunctionBar.setVisibility(View.VISIBLE);
                this.tailFunctionBar.setEnabled(false);


                //添加底部视图
                if ((this.tabs != null) && (this.tabs.size() > 0) && angleBar != null) {
                    angleBar.setVisibility(View.VISIBLE);
                    List<ScanSettings> tabList = this.tabs;
                    int size;
                    if (tabList != null) {
                        size = tabList.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        // The weight sum equals the number of tabs and each icon has weight 1, so
                        // with two tabs each icon takes half the width under its tab.
                        angleBar.setWeightSum(size);
                    }
                    for (int i = 0; i < size; i++) {
                        ScanSettings scanSettings = tabList.get(i);
                        ImageView angleView = new ImageView(angleBar.getContext());
                        angleView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        LinearLayout.LayoutParams angleParams = new LinearLayout.LayoutParams(0,
                                (int) angleBar.getResources().getDimension(R.dimen.angle_height));
                        angleParams.weight = 1.0f;
                        angleBar.addView(angleView, angleParams);
                        // An icon image is loaded only when the tab has a non-empty icon URL.
                        // Otherwise the ImageView stays empty but still holds its slot.
                        if (scanSettings != null && scanSettings.tab != null && !TextUtils.isEmpty(scanSettings.tab.iconUrl)) {
                            TabConfig tab = scanSettings.tab;
                            ImageLoaderHolder.getInstance().loadImage(angleView, tab.iconUrl, null);
                        }
                    }
                }
            }
        }

        // A requested tab code that matches no tab selects nothing, so switchTab is not called at
        // all in that case. Passing false means no tab gets onTabOut on this first selection.
        if (!TextUtils.isEmpty(selectedTab)) {
            for (int i = 0; (this.tabs != null) && (i < this.tabs.size()); i++) {
                if (selectedTab.equalsIgnoreCase(this.tabs.get(i).tab.code)) {
                    switchTab(i, false);
                    break;
                }
            }
        } else {
            switchTab(0, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the attach loop: with two or more tabs, each listener gets onParentDetachWindow.
        for (int i = 0; (tabs != null) && (tabs.size() > 1) && i < tabs.size(); i++) {
            ScanSettings scanSettings = tabs.get(i);
            if (scanSettings.listener != null) {
                scanSettings.listener.onParentDetachWindow();
            }
        }
    }

    /**
     * Ma返回的灰度值
     *
     * @param avgGray
     */
    @Override
    public void onGetAvgGray(int avgGray) {

        // The config service is looked up only while a threshold is still null. A missing or
        // non-numeric value makes parseInt throw, and the catch then stores the default for that
        // threshold.
        if (this.autoTorchLowThreshold == null || this.autoTorchHighThreshold == null) {
            ConfigService configService = (ConfigService) ServiceLocator.getInstance().getService(ConfigService.class.getName());

            try {
                this.autoTorchLowThreshold = Integer.parseInt(configService.getConfig("AUTO_TORCH_LOW_THRESHOLD"));
            } catch (Throwable t) {
                ScanLogger.errorWithException("MaScanTopView", "get gray low_threshold failed", t);
                this.autoTorchLowThreshold = 70;
            }

            try {
                this.autoTorchHighThreshold = Integer.parseInt(configService.getConfig("AUTO_TORCH_HIGH_THRESHOLD"));
            } catch (Throwable t) {
                ScanLogger.errorWithException("MaScanTopView", "get gray high_threshold failed", t);
                this.autoTorchHighThreshold = 140;
            }
        }
        //设置默认值
        if (this.autoTorchLowThreshold == null || this.autoTorchLowThreshold < 0 || this.autoTorchLowThreshold > 255) {
            this.autoTorchLowThreshold = 70;
        }

        if (this.autoTorchHighThreshold == null || this.autoTorchHighThreshold < 0 || this.autoTorchHighThreshold > 255) {
            this.autoTorchHighThreshold = 140;
        }

        // only every fifth non-zero gray value is evaluated
        if (avgGray != 0) {
            this.grayFrameCounter += 1;
            if (this.grayFrameCounter % 5 == 0) {
                if (avgGray < this.autoTorchLowThreshold) {
                    if (torchOnRunnable == null) {
                        // Each runnable is created on first need and reused afterwards. It is run
                        // through activity.runOnUiThread so its view work runs on the UI thread.
                        torchOnRunnable = new TorchCheckTask(this);
                    }
                    activity.runOnUiThread(torchOnRunnable);
                    ScanLogLauncher.logScanOk();
                } else if (avgGray > this.autoTorchHighThreshold) {
                    if (torchOffRunnable == null) {
                        torchOffRunnable = new TorchHideTask(this);
                    }
                    activity.runOnUiThread(torchOffRunnable);
                    ScanLogLauncher.logScanFail();
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Only when the fragment reports the torch as on and a callback exists is switchTorch
        // called, and the state it returns then sets the torch icon and text.
        if (scanFragment != null) {
            boolean torchOn = scanFragment.isTorchOn();
            if (torchOn && callback != null) {

                setTorchState(callback.switchTorch());
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTorchClick() {
        // The state returned by switchTorch is logged and shown, so the button reflects what the
        // callback reports rather than a local toggle.
        if (callback != null) {
            boolean torchOn = callback.switchTorch();
            ScanLogLauncher.logScanFlag(torchOn);
            setTorchState(torchOn);
        }
    }

    @Override
    public void setAllViewsEnableOrDisabled(final boolean enabled) {
        // Unlike setAllViewsEnable, this does not check tailFunctionBar for null, so it needs the
        // bar found in the layout.
        tailFunctionBar.setEnabled(enabled);
    }

    /**
     * 设置被扫的view 是可以操作的，还是不可点击 * @param enabled
     */
    @Override
    public void setBottomViewEnabled(final boolean enabled) {
        // Enables or disables only the bottom tab bar. The title bar and center view keep their
        // state.
        tailFunctionBar.setEnabled(enabled);
    }

}
