/*
 * Draws the scan screen's overlay above the camera preview and turns scan-engine callbacks into UI
 * changes and routed results. The constructor copies the fragment's settings, and init() then
 * builds every child view in code and wires their listeners. getScanRect maps the on-screen scan
 * box into camera-frame coordinates, and it caches the frame and preview sizes and the focus
 * region in mFinalRect for getScanRegion and for result handling. Per-frame callbacks drive the
 * torch entry (onGetAvgGray) and auto zoom (onGetMaProportionAndSource) through runnables posted
 * to the UI thread. Camera results (onResultMa) and album picks (the TMImageChoose listener)
 * either open the multi-code guide or reach scanRouter, and they hide or disable the common UI on
 * the way.
 */
package com.alipay.mobile.scansdk.ui2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scansdk.behavior.ScanBehaviorRecorder;
import com.alipay.mobile.scansdk.config.WindowScanConfig;
import com.alipay.mobile.scansdk.device.DeviceCompat;
import com.alipay.mobile.scansdk.monitor.DensityUtil;
import com.alipay.mobile.scansdk.monitor.ElderlyScaler;
import com.alipay.mobile.scansdk.monitor.ImmersionUtils;
import com.alipay.mobile.scansdk.monitor.SeedTracker;
import com.alipay.mobile.scansdk.ui.ma.TMImageChoose;
import com.alipay.mobile.scansdk.ui2.ScanBizType;
import com.alipay.mobile.scansdk.widget.LoadingTipView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 顶部UI,用于扫码
 */
public class NScanTopView extends NBaseScanTopView implements View.OnClickListener, NScaleFinderView.FinderClickListener, NScaleFinderView.ZoomListener {
    private static final String TAG = "NScanTopView";

    private NScanRayView scanRayView;

    private BgPreviewContainer bgPreviewContainer;
    private RelativeLayout backView;
    private LinearLayout albumView;

    private NTorchView mNTorchView;

    private NCenterScanReminderView centerScanReminderView;

    private LoadingTipView loadingTipView;

    private TMImageChoose tmImageChoose;

    private boolean networkHintShow = false;

    private boolean isShownBlackCodeTip;

    private ValueAnimator tipAndEntryIconAnimator;

    /**
     * Starts true. It is overwritten with DeviceCompat.isAllowedDevice() the first time
     * onGetMaProportionAndSource creates compatibleConfig, and from then on it gates auto zoom for
     * the life of the view.
     */
    private boolean supportAutoZoom = true;

    /**
     * Number of qualifying frames needed before auto zoom acts. A negative value is raised to 0 on
     * first use, so with the default of -1 the very first frame whose proportion exceeds 1.0
     * already zooms.
     */
    private int frameThreshold = -1;

    /**
     * Counts frames whose reported proportion exceeded 1.0. It is only ever incremented, so once
     * it reaches frameThreshold every later qualifying frame passes the threshold check.
     */
    private int frameNum = 0;

    /**
     * Becomes true after the first proportion that reaches the zoom step, so
     * ScanBehaviorRecorder.recordProportion runs at most once per view instance.
     */
    private boolean isFirstEnlagerZoom = false;

    /**
     * Optional zoom override pair. Index 0 is used when the proportion is 2 or more, index 1 below
     * that. Any length other than exactly 2 leaves the built-in values of 20 and 10.
     */
    private int[] zoomEnLagerParam;

    /**
     * Passed to the NBluePointView constructor in inflate(); nothing in this class changes it
     * afterwards.
     */
    private boolean isLoadingDegraded = true;

    /**
     * 开窗口扫码模式
     */
    private boolean degradedWindowScan = false;

    /**
     * When true, onResultMa skips turning the code's rectangle into a blue-point position and only
     * routes the first code.
     */
    private boolean isNotShowCodePos = false;

    /**
     * Full-screen guide shown when one frame holds two or more codes. onBackPressed checks its
     * visibility, so while it is shown a back press closes the guide instead of leaving the
     * screen.
     */
    private NMultiCodesGuideView mNMultiCodesGuideView;

    /**
     * 两指缩放控件
     */
    private NScaleFinderView mNScaleFinderView;

    /**
     * Marker placed at the decoded code's position. Its state callback with type 2 hides the
     * finder, and onResultMa does nothing at all while this field is null.
     */
    private NBluePointView mNBluePointView;

    /**
     * 闪光灯
     */
    private TorchRunnable torchRunnable = new TorchRunnable();



    /**
     * Set by onResultMa and cleared by onPreviewShow and onRestartOpenScan. While it is true,
     * onStartScan does not restart the ray animation.
     */
    private boolean isScanSuccess = false;

    /**
     * Set only by onPreviewShow and never cleared here. updateMiddleContent restarts the ray
     * animation only after the preview has appeared once.
     */
    private boolean isPreviewShown = false;

    /**
     * When true, inflate() pushes the back button down by the status bar height and adds half that
     * height to the window-scan ray container.
     */
    private boolean useImmersion;

    private String sourceId;

    /**
     * Delegates with null attrs and a null fragment, so window scan, multi-code, immersion and
     * elderly options all keep their field defaults.
     */
    public NScanTopView(Context context) {
        this(context, null);
    }

    /**
     * Delegates with a null fragment; see the three-argument constructor for what that leaves at
     * defaults.
     */
    public NScanTopView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    /**
     * context must be an Activity. The fragment's settings are copied before init() because
     * inflate() reads them. The gray thresholds are set only when a fragment is given.
     */
    public NScanTopView(Context context, AttributeSet attrs, NewScanFragment baseScanFragment) {
        super(context, attrs);
        // A non-Activity context, such as an application context, makes this cast throw
        // ClassCastException, so the view can only be built with an Activity.
        mActivity = (Activity) context;
        mBaseScanFragment = baseScanFragment;
        if (baseScanFragment != null) {
            degradedWindowScan = baseScanFragment.isWindowScanUsed;
            isNotShowCodePos = baseScanFragment.isNotShowCodePos;
            showMultiCodeUI = baseScanFragment.showMultiCodeUI;
            albumShowMultiCodeUI = baseScanFragment.albumShowMultiCodeUI;
            useImmersion = baseScanFragment.isSupportImmersion;
            isOlderPeople = baseScanFragment.isOlderPeople;
            // When true, camera and album results route every decoded code at once and skip the
            // single-code and guide paths.
            fetchMultiMaResults = baseScanFragment.fetchMultiMaResults;

            // 判断环境亮度的阈值
            bigGrayValue = 90;
            smallGrayValue = 50;
            Logger.d(TAG, "bigGrayValue=", bigGrayValue);
        }
        // Built before init() because inflate() calls scaleInt and scaleFloat on it without a null
        // check when it sizes the album icon, the album label and the loading tip.
        dimensTransformation = new ElderlyScaler(isOlderPeople);
        init();
    }

    private void retryScanByOverLay() {
    }

    @Override
    public boolean isScanMaskLayerVisibility() {
        // Returns false in this class, so the mask-layer early returns in onStartScan,
        // onPreviewShow, onGetAvgGray and scheduleMultiCodesGuide are not taken unless a subclass
        // overrides this.
        return false;
    }

    public void showOrHidePayView(boolean show) {

    }

    @Override
    public void showOpenCameraUnusualNotice(boolean isChecked)
    {

    }

    private boolean isOthersTabSupportNetworkMaskLayer(int index) {
        return false;
    }

    private void showOthersTabNetworkMaskLayer() {

    }

    private void hideOthersTabNetworkMaskLayer() {

    }


    @Override
    public void onArguments(Bundle bundle) {
        if (bundle != null) {
            // firstTipText stays null if this key is absent; onPreviewShow, hideTorch and
            // showOrHideCommonUi later show whatever it holds.
            String text = bundle.getString("viewText", null);
            if (!TextUtils.isEmpty(text)) {
                firstTipText = text;
            }

            text = bundle.getString("openTorchText", null);
            if (!TextUtils.isEmpty(text)) {
                mNTorchView.setCustomOpenTorchText(text);
            }

            text = bundle.getString("closeTorchText", null);
            if (!TextUtils.isEmpty(text)) {
                mNTorchView.setCustomCloseTorchText(text);
            }

            // Always assigned when a bundle is given, so a missing key resets it to false and
            // overwrites any earlier value.
            notSupportAlbum = bundle.getBoolean("notSupportAlbum", false);

            text = bundle.getString("maTargetColor", null);
            if (!TextUtils.isEmpty(text)) {
                mNBluePointView.setMaPositionMarkViewColor(text);
            }

            // When the key is absent, -1 is passed on to the guide view unchanged.
            int markRescourseId = bundle.getInt("multiMaMarker", -1);
            mNMultiCodesGuideView.setBreatheViewImage(markRescourseId);

            // Unlike the other texts, only null is skipped here, so an empty string does replace
            // the guide's tip.
            text = bundle.getString("multiMaTipText");
            if (text != null) {
                mNMultiCodesGuideView.setTip(text);
            }

            text = bundle.getString("delayTipText", null);
            if (!TextUtils.isEmpty(text)) {
                centerScanReminderView.setSecondTipText(text);

                // The delay is read only when a delay text exists. A time of 0 or less keeps the
                // reminder view's existing delay.
                long delayTime = bundle.getLong("delayTipTime", 0);
                if (delayTime > 0) {
                    centerScanReminderView.setSecondTipDelayTime(delayTime);
                }
            }
        }

        notifyEnginesOnCreate();
    }

    /**
     * Listeners are attached after inflate() because the finder, torch, album and back views exist
     * only once it has run. Reordering these calls would dereference null fields.
     */
    private void init() {

        inflate();

        mNScaleFinderView.setOnZoomOperatedListener(NScanTopView.this);
        mNScaleFinderView.setOnFinderClickListener(NScanTopView.this);
        mNTorchView.setOnTorchClickListener(NScanTopView.this);

        scanRayView.setFinderView(mNScaleFinderView);

        albumView.setOnClickListener(this);
        backView.setOnClickListener(this);

    }

    /**
     * RelativeLayout draws its children in the order they are added. The preview container
     * therefore sits at the bottom and the reminder, added last, is drawn on top. Later methods
     * rely on every field set here being non-null.
     */
    private void inflate() {

        bgPreviewContainer = new BgPreviewContainer(getContext());
        RelativeLayout.LayoutParams fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(bgPreviewContainer, fl);
        // Starts hidden. onRestartOpenScan hides it again whenever it has become visible.
        bgPreviewContainer.setVisibility(View.GONE);

        mNBluePointView = new NBluePointView(getContext(), isLoadingDegraded);
        fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mNBluePointView.setListener(new NBluePointView.StateCallback() {
            @Override
            public void stateCallback(int type) {
                // Type 2 is the only state handled. The hide is posted so it runs later from the
                // view's message queue, not inside the callback.
                if (type == 2) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mNScaleFinderView != null) {
                                mNScaleFinderView.hideFinder();
                            }
                        }
                    });
                }
            }
        });
        addView(mNBluePointView, fl);

        mNScaleFinderView = new NScaleFinderView(getContext(), degradedWindowScan);
        fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mNScaleFinderView,fl);



        // An invisible strip anchored to the bottom. getScanRect uses its on-screen top as the
        // lower edge of the scan area, so its height (scroll_bottom_view_height_3) directly limits
        // the scan rect.
        bottomView = new LinearLayout(getContext());
        bottomView.setVisibility(View.GONE);

        fl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(UiResourceIds.dimen.scroll_bottom_view_height_3)); // 地垫
        fl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(bottomView, fl);

        mNMultiCodesGuideView = new NMultiCodesGuideView(getContext(), dimensTransformation, new NMultiCodesGuideView.GuideListener() {
            @Override
            public void onOpCloseGuideView(String path) {
                Logger.d(TAG, "MultiCodesGuide backView click");
                if (TextUtils.isEmpty(path)) {
                    SeedTracker.logMultiCodeGuideClose();
                }
                backMultiCodesGuide(false);
                mBaseScanFragment.reStartAutoScan();
            }

            @Override
            public void onOpChooseBreatheView(BreatheView breatheView, String path) {
                if (breatheView == null) {
                    return;
                }
                backMultiCodesGuide(true);
                // The chosen code's text and screen position come from the breathe view itself,
                // not from the last frame result.
                final MaScanResult maScanResult = breatheView.getScanResult();
                Logger.d(TAG, "MultiCodesGuide BreatheView is clicked, code=", maScanResult.text, ",imagePath=", path);
                int posX = breatheView.getPosX();
                int posY = breatheView.getPosY();
                if (mNMultiCodesGuideView != null) {
                    mNMultiCodesGuideView.closeGuideForView(breatheView);
                }
                if (mNBluePointView != null) {
                    mNBluePointView.showBluePointOpt(posX, posY, true);
                }

                if (TextUtils.isEmpty(path)) {
                    routeMaResult(maScanResult);
                    SeedTracker.logTorchOff();
                } else {
                    routeMaResultFromAlbum(maScanResult, path);
                }
            }
        });
        mNMultiCodesGuideView.setBgPreviewContainer(bgPreviewContainer);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mNMultiCodesGuideView.setVisibility(View.GONE);
        addView(mNMultiCodesGuideView, lp);


        //backView返回按钮标题    状态栏高度处理
        int marginTop = 0;
        int backViewExtPadding = 0;

        if (useImmersion) {
            marginTop += ImmersionUtils.getStatusBarHeight(getContext());
            backViewExtPadding = ImmersionUtils.getStatusBarHeight(getContext());
        }
        backView = new RelativeLayout(getContext());
        backView.setId(UiResourceIds.id.title_bar_back);
        backView.setContentDescription(getResources().getString(UiResourceIds.string.scan_exit));
        ImageView bg = new ImageView(getContext());
        bg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bg.setImageResource(UiResourceIds.drawable.cancel_new);


        // Requires a non-null windowScanConfig with showNavigationBar set. While the config is
        // null, this branch is skipped even in window-scan mode and the normal corner button is
        // built.
        if (degradedWindowScan && windowScanConfig != null && windowScanConfig.showNavigationBar) {
            //对于降级窗口扫码使用
            lp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_height), getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_width));
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            backView.addView(bg, lp);

            // A full-width bar of the downgrade height pinned to the top. marginTop is not applied
            // on this branch.
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_height_downgrade));
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            backView.setPadding(DensityUtil.dip2px(getContext(), 20.0f), 0, 0, 0);
            // An ARGB color: black with alpha 0xb3 (179 of 255, about 70% opaque).
            backView.setBackgroundColor(0xb3000000);

        }
        else {
            //正常默认使用
            lp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_height), getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_width));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            backView.addView(bg, lp); //RelativeLayout内部位于其父容器中央显示。
            lp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_container_height), getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_container_width)); // 返回
            // 按钮增加点击范围
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The top margin includes marginTop, so in immersive mode the button lies below the
            // status bar.
            lp.setMargins(getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_margin_left), marginTop + getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_margin_top), 0, 0);
        }
        addView(backView, lp);

        //扫码的线，用于在镜头处提醒用户调整
        scanRayView = new NScanRayView(getContext(), degradedWindowScan);
        scanRayView.setId(UiResourceIds.id.scan_ray_view);

        // In window-scan mode the ray sits in a fixed-size box centered in this view instead of
        // filling the space between the back button and the bottom.
        if (degradedWindowScan) {
            RelativeLayout scanRayViewParent = new RelativeLayout(getContext());
            // Base size is 230dp per side, and each expand rate adds that fraction of the base.
            // For example, left and right rates of 0.1 give (int)(230+23) = 253, then 253+23 =
            // 276dp of width.
            int widthDimens = 230;
            int heightDimens = 230;
            if (windowScanConfig != null) {
                int baseWidthDimens = widthDimens;
                int baseHeightDimens = heightDimens;
                widthDimens = (int) (widthDimens + baseWidthDimens * windowScanConfig.rayLeftExpandRate);
                widthDimens = (int) (widthDimens + baseWidthDimens * windowScanConfig.rayRightExpandRate);
                heightDimens = (int) (heightDimens + baseHeightDimens * windowScanConfig.rayTopExpandRate);
                heightDimens = (int) (heightDimens + baseHeightDimens * windowScanConfig.rayBottomExpandRate);
            }
            Logger.d(TAG, "NScanRayView widthDimens=", widthDimens, ",heightDimens=", heightDimens);
            RelativeLayout.LayoutParams childLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), widthDimens), DensityUtil.dip2px(getContext(), heightDimens));
            scanRayViewParent.addView(scanRayView, childLayoutParams);

            // The container height is 120dp more than the ray's width in dp, plus half the
            // status-bar pixels when immersive. For a 230dp ray that is dip2px(350) plus that
            // extra.
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 120 + widthDimens) + backViewExtPadding / 2);

            if (windowScanConfig != null && windowScanConfig.showNavigationBar) {
                //顶部返回栏显示时需设置padding-top
                scanRayViewParent.setPadding(0, getResources().getDimensionPixelSize(UiResourceIds.dimen.back_view_height_downgrade), 0, 0);
            }

            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(scanRayViewParent, lp);
        }
        else {
            // In normal mode the ray spans from below the back view down to the parent bottom,
            // inset by the ray margin dimensions.
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, backView.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.setMargins(0, (int) getResources().getDimension(UiResourceIds.dimen.scan_ray_margin_top), 0,
                    (int) getResources().getDimension(UiResourceIds.dimen.scan_ray_margin_bottom));
            addView(scanRayView, lp);
        }

        //从相册扫码
        albumView = new LinearLayout(getContext());
        albumView.setOrientation(LinearLayout.VERTICAL);
        albumView.setId(UiResourceIds.id.title_bar_album);
        albumView.setVisibility(View.GONE);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        // ARGB black with alpha 0x5C (92 of 255, about 36% opaque) behind the album icon.
        gd.setColor(Color.parseColor("#5C000000"));
        float cornerRadius = getResources().getDimension(UiResourceIds.dimen.album_corner_radius);
        if (isOlderPeople) {
            cornerRadius = getResources().getDimension(UiResourceIds.dimen.album_corner_big_radius);
        }
        gd.setCornerRadius(cornerRadius);
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        albumView.setBackground(gd);
        // Elderly mode uses a 12.7dp top padding instead of 7.2dp, with 6dp at the bottom either
        // way.
        albumView.setPadding(0, dimensTransformation != null && dimensTransformation.isOlderPeople() ? DensityUtil.dip2px(getContext(), 12.7f) :
                DensityUtil.dip2px(getContext(), 7.2f), 0, DensityUtil.dip2px(getContext(), 6.0f));
        int width = (int) getResources().getDimension(UiResourceIds.dimen.album_view_width);
        if (dimensTransformation != null && dimensTransformation.isOlderPeople()) {
            width = (int) getResources().getDimension(UiResourceIds.dimen.album_view_older_people_width);
        }
        lp = new RelativeLayout.LayoutParams(width, width);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Pinned to the bottom-right corner. The bottom margin switches to the larger dimension in
        // elderly mode.
        lp.setMargins(0, 0, (int) getResources().getDimension(
                UiResourceIds.dimen.scan_image_margin_left), dimensTransformation != null && dimensTransformation.isOlderPeople() ? (int) getResources()
                .getDimension(UiResourceIds.dimen.scroll_bottom_view_height_2_1) : (int) getResources()
                .getDimension(UiResourceIds.dimen.scroll_bottom_view_height_2));
        addView(albumView, lp);
        albumView.setGravity(Gravity.CENTER_HORIZONTAL);

        //album 图标
        Drawable albumDrawable = getResources().getDrawable(UiResourceIds.drawable.album_new);
        ImageView albumTextView = new ImageView(getContext());
        // A 19.3dp square icon, scaled by the elderly scaler in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensTransformation.scaleInt(DensityUtil.dip2px(getContext(),
                19.3f)), dimensTransformation.scaleInt(DensityUtil.dip2px(getContext(), 19.3f)));
        albumTextView.setImageDrawable(albumDrawable);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        albumView.addView(albumTextView, layoutParams);

        //sub title
        TextView subTitleView = new TextView(getContext());
        subTitleView.setText(getResources().getString(UiResourceIds.string.activity_entry_album));
        subTitleView.setTextColor(Color.WHITE);
        subTitleView.setGravity(Gravity.CENTER);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimensTransformation.scaleFloat(11.7f));
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dimensTransformation.scaleInt(DensityUtil.dip2px(getContext(), 0.67f)), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        albumView.addView(subTitleView, layoutParams);



        // Centered and hidden. Album processing starts it in onProcessing and stops it in
        // onAlbumResult or when the guide is shown.
        loadingTipView = new LoadingTipView(getContext());
        loadingTipView.setGravity(Gravity.CENTER);
        loadingTipView.setPadding(0, 0, 0, (int) getResources().getDimension(UiResourceIds.dimen.scan_ray_padding));
        loadingTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimensTransformation.scaleInt(16));
        loadingTipView.setTextColor(0xffffffff);
        loadingTipView.setVisibility(View.GONE);
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingTipView, lp);



        // Created hidden. It appears only when onGetAvgGray sees a frame darker than the low
        // threshold.
        mNTorchView = new NTorchView(getContext(), null, dimensTransformation, torchConfig);
        mNTorchView.hide();

        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, dimensTransformation != null && dimensTransformation.isOlderPeople() ?
                (int) getResources().getDimension(UiResourceIds.dimen.torch_margin_bottom_2) :
                (int) getResources().getDimension(UiResourceIds.dimen.torch_margin_bottom));

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(mNTorchView, lp);

        // Starts hidden. onPreviewShow shows firstTipText in it once the preview is up.
        centerScanReminderView = new NCenterScanReminderView(getContext(), null, dimensTransformation);
        centerScanReminderView.setVisibility(GONE);
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dimensTransformation !=
                null && dimensTransformation.isOlderPeople() ?
                getResources().getDimensionPixelSize(UiResourceIds.dimen.center_reminder_height_2) :
                getResources().getDimensionPixelSize(UiResourceIds.dimen.center_reminder_height));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.setMargins(0, 0, 0, dimensTransformation !=
                null && dimensTransformation.isOlderPeople() ?
                (int) getResources().getDimension(UiResourceIds.dimen.scan_guide_text_margin_2) :
                (int) getResources().getDimension(UiResourceIds.dimen.scan_guide_text_margin));
        addView(centerScanReminderView, lp);

        // 如果降级窗口参数不存在，则默认设置背景
        if (degradedWindowScan &&  windowScanConfig != null && !windowScanConfig.isShowCameraMaskView) {
            Logger.d(TAG, "windowScanConfig isShowCameraMaskView is false");
        }
        else {
            setBackground(getResources().getDrawable(UiResourceIds.drawable.camera_rectangle));
        }

    }


    /**
     * @param cameraPreviewW 摄像头数据宽
     * @param cameraPreviewH 摄像头数据高
     */
    private Rect getWindowScanRect(int cameraPreviewW, int cameraPreviewH, int previewW,
                                  int previewH, int statusBarSize) {

        // Takes the smaller x of the ray view's screen and window locations, picking window
        // coordinates when the window itself is offset on screen.
        int[] ints = new int[2];
        scanRayView.getLocationOnScreen(ints);

        int[] int2 = new int[2];
        scanRayView.getLocationInWindow(int2);

        if (ints[0] > int2[0]) {
            ints = int2;
        }

        // The status bar height is taken off y only when immersion is not supported.
        int rect = statusBarSize;
        if (ImmersionUtils.isImmersionSupported()) {
            rect = 0;
        }

        Rect rect2 = new Rect(ints[0], ints[1] - rect, ints[0] + scanRayView.getWidth(), ints[1] - rect + scanRayView.getHeight());


        // Scale factors with the axes swapped: d1 is camera height per view width and d2 is camera
        // width per view height. For a 1920x1080 frame under a 1080x1920 view, both are 1.0.
        double d1 = (double) cameraPreviewH / (double) previewW;
        double d2 = (double) cameraPreviewW / (double) previewH;


        // Each side grows by a base 10% of the ray view's size, plus any per-side adjustment from
        // windowScanConfig.
        float expandLeftRate = 0.1f, expandRightRate = 0.1f, expandTopRate = 0.1f, expandBottomRete = 0.1f;

        if (windowScanConfig != null) {
            expandTopRate += windowScanConfig.scanTopAdjustRate;
            expandBottomRete += windowScanConfig.scanBottomAdjustRate;
            expandLeftRate += windowScanConfig.scanLeftAdjustRate;
            expandRightRate += windowScanConfig.scanRightAdjustRate;
        }

        Logger.d(TAG, "getWindowScanRect adjustRate Left:", expandLeftRate,
                ", Right:", expandRightRate, ", Top:", expandTopRate, ", Bottom:", expandBottomRete);


        int expandLeft = (int) (scanRayView.getWidth() * expandLeftRate);          //左边扩展
        int expandRight = (int) (scanRayView.getWidth() * expandRightRate);          //右边扩展
        int expandTop = (int) (scanRayView.getHeight() * expandTopRate);          //上边扩展
        int expandBottom = (int) (scanRayView.getHeight() * expandBottomRete);          //下边扩展
        Logger.d(TAG, "getWindowScanRect expandLeft:", expandLeft, ", expandRight:", expandRight,
                ", expandTop:", expandTop, ", expandBottom:", expandBottom);

        // View top and bottom map to frame x and view left and right map to frame y, so the box is
        // transposed into frame coordinates.
        Rect rect3 = new Rect((int) ((rect2.top - expandTop) * d2),
                (int) ((rect2.left - expandLeft) * d1),
                (int) ((rect2.bottom + expandBottom) * d2),
                (int) ((rect2.right + expandRight) * d1));

        // This Rect keeps left and top but holds width and height in its right and bottom slots.
        // Each is clamped to 0 or to the frame size.
        mFinalRect = new Rect(rect3.left < 0 ? 0 : rect3.left, rect3.top < 0 ? 0 : rect3.top,
                rect3.width() > cameraPreviewW ? cameraPreviewW : rect3.width(),
                rect3.height() > cameraPreviewH ? cameraPreviewH : rect3.height());


        // Rounds each value down to a multiple of 4, for example 303 becomes 300. Right and bottom
        // still hold width and height here.
        Rect r4find = new Rect(mFinalRect.left / 4 * 4, mFinalRect.top / 4 * 4, mFinalRect.right / 4 * 4, mFinalRect.bottom / 4 * 4);

        Logger.d(TAG, "getWindowScanRect scanRect(left:", r4find.left,
                ", top:", r4find.top, ", right:", r4find.right, ", bottom:", r4find.bottom);
        // Turns the width and height back into edges: right = left + width, bottom = top + height.
        mFinalRect = new Rect(r4find.left, r4find.top, r4find.left + r4find.right, r4find.top + r4find.bottom);

        // Recenters the box in the frame. For example, with a frame width of 1920, left 600 and
        // right 1200, offsetX = (1920-1800)/2 = 60, which gives 660..1260, centered on 960.
        int offsetX = (cameraPreviewW - mFinalRect.left - mFinalRect.right) / 2;
        int offsetY = (cameraPreviewH - mFinalRect.top - mFinalRect.bottom) / 2;
        mFinalRect.left = mFinalRect.left + offsetX;
        mFinalRect.right = mFinalRect.right + offsetX;
        mFinalRect.top = mFinalRect.top + offsetY;
        mFinalRect.bottom = mFinalRect.bottom + offsetY;

        mFinalRect.left = mFinalRect.left < 0 ? 0 : mFinalRect.left;
        mFinalRect.top = mFinalRect.top < 0 ? 0 : mFinalRect.top;
        mFinalRect.right = mFinalRect.right > cameraPreviewW ? cameraPreviewW : mFinalRect.right;
        mFinalRect.bottom = mFinalRect.bottom > cameraPreviewH ? cameraPreviewH : mFinalRect.bottom;
        Logger.d(TAG, "getWindowScanRect ScanRegion(left:", mFinalRect.left,
                ", top:", mFinalRect.top, ", right:",
                mFinalRect.right, ", bottom:", mFinalRect.bottom);

        // Returns r4find, whose right and bottom slots still hold width and height. The recentered
        // edge rect stays in mFinalRect for getScanRegion.
        return r4find;
    }


    @Override
    public Rect getScanRect(int cameraPreviewW, int cameraPreviewH, int previewW, int previewH,
                            int statusBarSize, float widthAdjustRate, float heightAdjustRate) {
        // Orientation defaults to 90 when callers give none.
        return getScanRect(cameraPreviewW, cameraPreviewH, previewW, previewH, statusBarSize, 90, widthAdjustRate, heightAdjustRate);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 获取扫码区域(相对摄像头数据)
     *
     * @param cameraPreviewW 摄像头数据宽
     * @param cameraPreviewH 摄像头数据高
     */
    @Override
    public Rect getScanRect(int cameraPreviewW, int cameraPreviewH, int previewW, int previewH,
                            int statusBarSize, int orientation, float widthAdjustRate,
                            float heightAdjustRate) {

        // An unusable frame size returns null before any field is updated, so the sizes cached by
        // an earlier call stay in place.
        if (cameraPreviewW <= 0 || cameraPreviewH <= 0) {
            Logger.d(TAG, "getScanRect(): cameraPreviewSize is invalid");
            return null;
        }

        // Cached so that onResultMa and scheduleMultiCodesGuide can map code positions from frame
        // coordinates back to view coordinates.
        cameraRotation = orientation;
        cameraPreviewWidth = cameraPreviewW;
        cameraPreviewHeight = cameraPreviewH;
        this.previewWidth = previewW;
        this.previewHeight = previewH;


        // Window-scan mode takes the ray-view path, and the width and height adjust rates are
        // ignored there.
        if (degradedWindowScan) {
            return getWindowScanRect(cameraPreviewW,cameraPreviewH, previewW,previewH, statusBarSize);
        }

        // The bottom view's top marks the lower edge of the scan area, using the same
        // screen-versus-window choice as below.
        int[] ints = new int[2];
        bottomView.getLocationOnScreen(ints);

        int[] int2 = new int[2];
        bottomView.getLocationInWindow(int2);

        if (ints[0] > int2[0]) {
            ints = int2;
        }

        int[] position = new int[2];
        getLocationOnScreen(position);


        int[] int3 = new int[2];
        getLocationInWindow(int3);
        if (position[0] > int3[0]) {
            position = int3;
        }

        int rect = statusBarSize;
        if (ImmersionUtils.isImmersionSupported()) {
            rect = 0;
        }

        // The bottom value is the distance from this view's top to the bottom view's top, not an
        // absolute coordinate. For a view at y=0 and a bottom view at y=1500, height() is 1500.
        Rect rect2 = new Rect(position[0], position[1] - rect, position[0] + getWidth(), ints[1] -
                position[1]);
        Logger.d(TAG, "ScanRectCalculate Scan UI Rect(left:", rect2.left,
                ", top:", rect2.top, ", right:", rect2.right, ", bottom:", rect2.bottom,
                ",adjustWidthRate:", widthAdjustRate, ",adjustHeightRate:", heightAdjustRate);

        double d1 = (double) cameraPreviewH / (double) previewW;
        double d2 = (double) cameraPreviewW / (double) previewH;



        // 预览坐标逆时针偏转90度
        int rect2Width = rect2.width();
        int rect2Height = rect2.height();

        // 如果参数不合法 则全部调整成1.0f
        if(widthAdjustRate < 0.5 || widthAdjustRate >= 1.0f)
        {
            widthAdjustRate = 1.0f;
        }

        if(heightAdjustRate < 0.5 || heightAdjustRate > 1.0f)
        {
            heightAdjustRate = 1.0f;
        }

        // Half of the trimmed size goes on each side. For a width of 1000 at rate 0.8, deltaX is
        // 100 and the new width is 800.
        int deltaX = (int) ( rect2Width * (1.0f - widthAdjustRate) / 2 ) ;        //左边扩展
        int deltaY = (int) ( rect2Height * (1.0f - heightAdjustRate) / 2 ) ;                //上边扩展

        int rect2WidthNew = (int) ( rect2Width * widthAdjustRate);
        int rect2HeightNew = (int) ( rect2Height * heightAdjustRate);

        // Transposed into frame coordinates. As in window mode, right and bottom hold the scaled
        // height and width rather than edges.
        Rect rect3 = new Rect((int) ((rect2.top + deltaY) * d2), (int) ((rect2.left + deltaX)
                * d1), (int) (rect2HeightNew * d2), (int) (rect2WidthNew * d1));
        Logger.d(TAG, "ScanRectCalculate Scan adjust Rect(left:", rect3.left,
                ", top:", rect3.top, ", right:", rect3.right, ", bottom:", rect3.bottom);

        // 不能超过最大边界
        rect3 = new Rect(rect3.left < 0 ? 0 : rect3.left, rect3.top < 0 ? 0 : rect3.top,
                rect3.right > cameraPreviewW ? cameraPreviewW : rect3.right,
                rect3.bottom > cameraPreviewH ? cameraPreviewH : rect3.bottom);


        Rect r4find = new Rect(rect3.left / 4 * 4, rect3.top / 4 * 4, rect3.right / 4 * 4,
                rect3.bottom / 4 * 4);



        Logger.d(TAG, "ScanRectCalculate Scan adjust2 Rect(left:", r4find.left,
                ", top:", r4find.top, ", right:", r4find.right, ", bottom:", r4find.bottom);
        // The focus region is computed separately from the returned scan rect: a centered square
        // in view coordinates, taken from the untrimmed rect2.
        Rect defaultFocusRect = caculateDefaultFocusAreaForUI(rect2);

        if (defaultFocusRect != null) {
            // The same transpose and scaling as the scan rect. The result is then clamped,
            // recentered and stored as mFinalRect.
            Rect rect4 = new Rect((int) (defaultFocusRect.top * d2), (int) (defaultFocusRect.left * d1), (int) (defaultFocusRect.bottom * d2), (int) (defaultFocusRect.right * d1));

            Rect rect5 = new Rect(rect4.left < 0 ? 0 : rect4.left, rect4.top < 0 ? 0 : rect4.top,
                            rect4.right > cameraPreviewW ? cameraPreviewW : rect4.right,
                            rect4.bottom > cameraPreviewH ? cameraPreviewH : rect4.bottom);

            mFinalRect = rect5;
            // Recentering makes the frame margins equal on both axes, the same as in
            // getWindowScanRect.
            int offsetX = (cameraPreviewW - mFinalRect.left - mFinalRect.right) / 2;
            int offsetY = (cameraPreviewH - mFinalRect.top - mFinalRect.bottom) / 2;
            mFinalRect.left = mFinalRect.left + offsetX;
            mFinalRect.right = mFinalRect.right + offsetX;
            mFinalRect.top = mFinalRect.top + offsetY;
            mFinalRect.bottom = mFinalRect.bottom + offsetY;

            mFinalRect.left = mFinalRect.left < 0 ? 0 : mFinalRect.left;
            mFinalRect.top = mFinalRect.top < 0 ? 0 : mFinalRect.top;
            mFinalRect.right = mFinalRect.right > cameraPreviewW ? cameraPreviewW : mFinalRect.right;
            mFinalRect.bottom = mFinalRect.bottom > cameraPreviewH ? cameraPreviewH : mFinalRect.bottom;
            Logger.d(TAG, "ScanRectCalculate Final ScanRegion(left:", mFinalRect.left,
                    ", top:", mFinalRect.top, ", right:",
                    mFinalRect.right, ", bottom:", mFinalRect.bottom);
        }

        // Returns the trimmed, 4-aligned rect with size values in its right and bottom slots. The
        // focus region is only kept in mFinalRect.
        return r4find;
    }

    /**
     * Builds a square whose side is 70% of the shorter side, centered in width x height, relative
     * to the rect's own origin: its left and top are not added. For 1080x1500 the side is 756,
     * left is 162 and top is 372, giving (162, 372, 918, 1128).
     */
    private Rect caculateDefaultFocusAreaForUI(Rect rect) {
        if (rect == null) {
            return null;
        }
        // 预览坐标逆时针偏转90度
        int width = rect.width();
        int height = rect.height();

        // Width and height are swapped when width is larger, so the square is always centered as
        // if the rect were portrait.
        if(width >height)  //说明是倒叙的，大于默认是按照竖屏处理
        {
            int temp = width;
            width = height;
            height = temp;
        }

        int areaWidth = (int) (width * 0.7);
        int left = (width - areaWidth) / 2 > 0 ? (width - areaWidth) / 2 : 0;
        int top = (height - areaWidth) / 2 > 0 ? (height - areaWidth) / 2 : 0;


        int right = left + areaWidth;
        int bottom = top + areaWidth;
        Logger.d(TAG, "caculateDefaultFocusAreaForUI  Rect(left:", left, ", top:", top,
                ", right:", right, ", bottom:", bottom, ",areaWidth=", areaWidth);
        // 居中的正方形区域
        return new Rect(left, top, right, bottom);
    }

    @Override
    public Rect getScanRect(int cameraPreviewW, int cameraPreviewH, int previewW, int previewH,
                            int statusBarSize, float adjustRate) {
        // One rate is used for both width and height.
        return getScanRect(cameraPreviewW, cameraPreviewH, previewW, previewH, statusBarSize, adjustRate, adjustRate);
    }

    /**
     * Focus region in camera-frame coordinates. It is written by both getScanRect paths and read
     * by getScanRegion, and stays null until a scan rect has been computed with a valid frame
     * size.
     */
    private Rect mFinalRect;



    @Override
    public Rect getScanRegion() {

        if (mFinalRect == null)
            return null;

        // A region with left or top at 0 is rejected too, so a recentered rect that touches the
        // frame edge yields null.
        if (!(mFinalRect.left > 0 && mFinalRect.top > 0 && mFinalRect.right > mFinalRect.left && mFinalRect.bottom > mFinalRect.top)) {
            return null;
        }

        // 不支持限制扫码区域
        if (notSupportFocusRegion) {
            Logger.d(TAG, "getScanRegion null,notSupportFocusRegion is true");
            return null;
        }
        return mFinalRect;
    }

    private void notifyEnginesOnCreate() {
    }

    private void notifyEnginesOnResume() {
    }

    private void notifyEnginesOnPause() {
    }

    private void notifyEnginesOnTabEngineOut(String newTabCode, String oldTabCode) {
    }

    private void notifyEnginesOnPreviewShow() {
    }

    private void notifyEnginesOnDetachWindow() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling and dropping the animator when the view leaves its window keeps it from
        // running further updates.
        if(tipAndEntryIconAnimator!=null){
            tipAndEntryIconAnimator.cancel();
            tipAndEntryIconAnimator = null;
        }
    }

    private void notifyEnginesOnAttachWindow() {

    }

    private void recordScanAllSpmExposure() {
        SeedTracker.logScanActionEnd();
        SeedTracker.logGalleryOpen();
        if (isShownPayEntry) {
            SeedTracker.logFlashToggle();
        }
    }

    @Override
    public void setBottomViewEnabled(boolean enable) {
        Logger.d(TAG, "setBottomViewEnabled ",  enable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    private void updateMiddleContent(boolean isFirstIn, String newBizType) {
        Logger.d(TAG, "updateMiddleContent, needNotifyOut=", isFirstIn, ", bizType=", newBizType);

        // The biz type is only logged inside showOrHideCommonUi, so the common UI is shown the
        // same way for every type.
        showOrHideCommonUi(newBizType);

        // Only the code biz type shows the finder and restarts the ray, and it restarts the ray
        // only after the preview has appeared. Every other type hides the finder and stops the
        // ray.
        if (TextUtils.equals(newBizType, ScanBizType.getCodeBizType())) {
            mNScaleFinderView.showFinder();
            backView.setVisibility(View.VISIBLE);
            if (isPreviewShown && scanRayView != null) {
                scanRayView.startScaleAnimation();
            }
            onTorchState(false);
        } else {
            mNScaleFinderView.hideFinder();
            scanRayView.stopScaleAnimation(false);
        }


        Logger.d(TAG, "updateMiddleContent needNotifyOut=", isFirstIn);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyEnginesOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyEnginesOnPause();
    }

    @Override
    public void onDestroy() {
        // Dropping the fragment makes later callbacks that null-check mBaseScanFragment (zoom,
        // torch checks) do nothing.
        mBaseScanFragment = null;
    }

    @Override
    public void onInitCamera() {
        // Shows the torch button as closed for the newly opened camera.
        onTorchState(false);
    }

    @Override
    protected void onRestartOpenScan() {
        // Cleared on both thread paths so the next onStartScan can animate again.
        isScanSuccess = false;
        // On the main thread the UI is reset at once; otherwise the same steps are posted through
        // the view's handler. getHandler() is null while the view is detached, and then the
        // off-thread reset is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mNBluePointView != null) {
                mNBluePointView.hide();
            }
            mNScaleFinderView.showFinder();
            if (bgPreviewContainer != null && bgPreviewContainer.getVisibility() == View.VISIBLE) {
                bgPreviewContainer.setVisibility(View.GONE);
            }

            // Passing the code biz type restores the tip, album, back button and closed torch.
            showOrHideCommonUi(ScanBizType.getCodeBizType());

        } else {
            if (getHandler() != null) {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mNScaleFinderView != null) {
                            mNScaleFinderView.showFinder();
                        }

                        if (mNBluePointView != null) {
                            mNBluePointView.hide();
                        }
                        if (bgPreviewContainer != null && bgPreviewContainer.getVisibility() == View.VISIBLE) {
                            bgPreviewContainer.setVisibility(View.GONE);
                        }

                        showOrHideCommonUi(ScanBizType.getCodeBizType());
                    }
                });
            }
        }
    }

    @Override
    public void onStartScan() {
        if (isScanMaskLayerVisibility()) {
            return;
        }
        // A successful scan blocks the restart, so the ray stays still under a result until
        // onPreviewShow or onRestartOpenScan clears the flag.
        if (scanRayView != null && !isScanSuccess) {
            Logger.d(TAG, "onStartScan called");
            scanRayView.startScaleAnimation();
        }
    }

    /**
     * Time of the last preview show, in elapsed realtime. The album click measures its entry cost
     * from this value.
     */
    private long beginTimeStamp;

    @Override
    public void onPreviewShow() {
        // Recorded before the mask check so the timestamp and the flag are set even when the rest
        // is skipped.
        beginTimeStamp = SystemClock.elapsedRealtime();
        isPreviewShown = true;
        if (isScanMaskLayerVisibility()) {
            //需要遮罩,停止刷新
            return;
        }
        setAllViewsEnable(true);

        if (scanRayView != null) {
            scanRayView.startScaleAnimation();
        }



        if (centerScanReminderView != null) {
            boolean isVisible = centerScanReminderView.getVisibility() == View.VISIBLE;

            // The first tip is shown only when the reminder is not already visible, so a tip that
            // is already on screen is left as it is.
            if (!isVisible ) {
                centerScanReminderView.showTip(firstTipText, true);
            }

        }


        if (albumView != null && albumView.getVisibility() != View.VISIBLE && !notSupportAlbum) {
            albumView.setVisibility(View.VISIBLE);
        }


        // Starts each preview with the torch entry hidden and an active torch turned off (through
        // resetTorch), then allows animations again.
        hideTorch();
        isScanSuccess = false;
    }

    @Override
    public void onStopScan() {
        if (scanRayView != null) {
            // While the activity is finishing, the ray animation is stopped with justRemove set to
            // true.
            boolean justRemove = mActivity != null && mActivity.isFinishing();
            scanRayView.stopScaleAnimation(justRemove);
        }
    }

    @Override
    public void onTorchState(boolean open) {
        if (mNTorchView != null) {
            mNTorchView.updateState(open);
        }
    }

    @Override
    public void onCameraOpenFailed() {
        if (scanRayView != null) {
            boolean justRemove = mActivity != null && mActivity.isFinishing();
            scanRayView.stopScaleAnimation(justRemove);
        }
        hideTorch();
        if (centerScanReminderView != null) {
            centerScanReminderView.hide();
        }
        // The tab-switch toggle has an empty body here, so this call changes nothing.
        setTabSwitchEventEnable(false);
    }

    public void onGetMaProportion(float qrArea) {
    }


    @Override
    public void onGetMaProportionAndSource(final float qrArea, final int source) {
        // Frames that arrive after the activity starts finishing are ignored.
        if (mActivity==null || mActivity.isFinishing()) {
            Logger.d(TAG,"onGetMaProportion(activity=null), qrArea = ",qrArea);
            return;
        }
        Logger.d(TAG,"onGetMaProportionAndSource proportion=", qrArea, "^source=", source);
        // Device compatibility is checked once, lazily, and cached in supportAutoZoom.
        if(compatibleConfig==null){
            compatibleConfig = new DeviceCompat();
            supportAutoZoom = compatibleConfig.isAllowedDevice();
        }
        if (!supportAutoZoom) {
            Logger.d(TAG,"onGetMaProportion(!supportAutoZoom), qrArea = ", qrArea);
            return;
        }

        //传入的值小于1(<=)则不变
        if (qrArea <= 1.0f) {
            Logger.d(TAG,"onGetMaProportion(qrArea = ", qrArea);
            return;
        }

        if (frameThreshold < 0) {
            frameThreshold = 0;
        }

        frameNum++;

        if (frameNum < frameThreshold) {
            Logger.d(TAG,"frameNum: ", frameNum, " less than frameThreshold: ", frameThreshold);
            return;
        }

        if (!isFirstEnlagerZoom) {
            ScanBehaviorRecorder.recordProportion(qrArea,source);
            isFirstEnlagerZoom = true;
        }

        // 10 and 20 are the levels used when no two-entry override is set.
        int curZoom = 10;
        if (qrArea >= 2f) {
            curZoom = 20;
        }

        try {
            if (zoomEnLagerParam != null && zoomEnLagerParam.length == 2) {
                curZoom = zoomEnLagerParam[1];
                if (qrArea >= 2f) {
                    curZoom = zoomEnLagerParam[0];
                }
                Logger.d(TAG, "curZoom=", curZoom, ", v=", qrArea);
            }
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }

        final int zoom = curZoom;

        // The zoom is applied on the UI thread. The fragment is checked when the runnable runs,
        // since onDestroy may have cleared it by then.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG,"onGetMaProportion(startContinuousZoom)");
                if (mBaseScanFragment != null) {
                    mBaseScanFragment.setZoom(zoom);
                }
            }
        });

    }

    @Override
    public void onGetAvgGray(int gray) {

        if (isScanMaskLayerVisibility()) {
            return;
        }
        // The base thresholds apply only in window-scan mode. Otherwise 50 and 90 are used: gray
        // 40 shows the torch entry, gray 95 hides it, and gray 70 changes nothing.
        int low = low_threshold;
        int high = high_threshold;

        if (!degradedWindowScan) {
            high = bigGrayValue;
            low = smallGrayValue;
        }

        if (gray < low) {
            if (mNTorchView!=null) {
                // Posts only while the torch view is not already visible, so repeated dark frames
                // do not queue more shows.
                if (mNTorchView.getVisibility()!=View.VISIBLE) {
                    torchRunnable.setTorchSwitch(true);
                    mActivity.runOnUiThread(torchRunnable);
                }
            }
        } else if (gray > high) {
            // A torch that is on keeps its button; the entry is hidden for bright frames only
            // while the torch is off.
            if (mBaseScanFragment!=null && !mBaseScanFragment.isTorchOn()) {
                if (mNTorchView!=null) {
                    if (mNTorchView.getVisibility()!=View.INVISIBLE) {
                        torchRunnable.setTorchSwitch(false);
                        mActivity.runOnUiThread(torchRunnable);
                    }
                }
            }
        }
    }

    public void onGetRecognizeStage(int stage) {
    }

    public void onGetWhetherFrameBlur(float blurScore, float blurThreshold, boolean isBlur) {
    }

    public void onGetWhetherFrameBlurSVM(boolean blurStatus, long bufferExpoTime, long preprocTime) {
    }

    public void onGetMaPosition(int x, int y, int cameraPreviewWidth) {
    }

    public void onLostMaPosition() {

    }

    @Override
    public void onTorchStateSwitch() {
        if (topViewCallback != null) {
            // turnTorch returns the resulting state, and that state is shown on the button.
            boolean isTorchOpen = topViewCallback.turnTorch();
            onTorchState(isTorchOpen);
        }
    }

    @Override
    public void onClick(int currentUpX, int currentUpY) {
    }

    @Override
    public void onZoomReverted() {
        if (mBaseScanFragment != null) {
            mBaseScanFragment.revertZoom();
        }
    }

    @Override
    public void setZoom(float zoom) {

        if (mBaseScanFragment != null) {
            // The float is truncated toward zero, so 2.7 becomes zoom level 2.
            mBaseScanFragment.setZoom((int) zoom);
        }
    }

    /**
     * Lets both gray branches share one object. The switch value in place when it runs on the UI
     * thread picks showTorch or hideTorch.
     */
    private class TorchRunnable implements Runnable {
        public boolean torchSwitch;

        public void setTorchSwitch(boolean torchSwitch) {
            this.torchSwitch = torchSwitch;
        }

        @Override
        public void run() {
            if (torchSwitch) {
                showTorch();
            } else {
                hideTorch();
            }
        }
    }

    @Override
    public void showTorch() {
        if (mNTorchView != null) {
            mNTorchView.show();
        }
        if (centerScanReminderView != null) {
            // The reminder is reset to its default tip and then hidden while the torch button
            // takes its place.
            centerScanReminderView.showDefaultTip();
            centerScanReminderView.hide();
        }
    }

    @Override
    public void hideTorch() {
        // Turns off an active torch first, then hides the button.
        resetTorch();
        boolean hasEntered = false;
        if (mNTorchView != null) {
            hasEntered = mNTorchView.getVisibility() == View.VISIBLE;
            mNTorchView.hide();
        }
        // The first tip comes back only if the torch button was visible before hiding, so the
        // reminder reappears where the button was.
        if (centerScanReminderView != null && hasEntered) {
            centerScanReminderView.showTip(firstTipText,true);
        }
    }

    @Override
    public void hideTitleBar() {
        super.hideTitleBar();
        // Also hides the back button, which this view adds itself.
        backView.setVisibility(View.GONE);
    }

    private void hideAllCommonUi() {
        if (centerScanReminderView != null) {
            centerScanReminderView.hide();
        }
        if (albumView != null) {
            albumView.setVisibility(View.GONE);
        }
        // The pay-view toggle has an empty body here.
        showOrHidePayView(false);
    }

    private void showOrHideCommonUi(String newBizType) {
        Logger.d(TAG, "showOrHideCommonUi ",  newBizType);

        if (centerScanReminderView != null) {
            centerScanReminderView.showTip(firstTipText, true);
        }

        if (albumView != null && !notSupportAlbum) {
            albumView.setVisibility(View.VISIBLE);
        }
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }

        // An active torch is turned off and the torch button is hidden as part of restoring the
        // common UI.
        resetTorch();
        if (mNTorchView != null) {
            mNTorchView.hide();
        }



    }


    private void backMultiCodesGuide(boolean isCodeSelected) {
        if (mNMultiCodesGuideView != null) {
            // True means a code was picked: the guide is hidden, shown-state is reported and the
            // reminder stays hidden. False clears the guide, restarts the ray and shows the album
            // entry again.
            if (isCodeSelected) {
                mNMultiCodesGuideView.hideGuide();
                mNMultiCodesGuideView.reportGuideShown();
            } else {
                mNMultiCodesGuideView.clearGuide();
                mNMultiCodesGuideView.reportGuideHidden();
            }
        }

        if (!isCodeSelected) {
            if (scanRayView != null) {
                scanRayView.startScaleAnimation();
            }
            if (albumView != null && !notSupportAlbum) {
                albumView.setVisibility(View.VISIBLE);
            }
        } else {
            if (centerScanReminderView != null) {
                centerScanReminderView.hide();
            }
        }
        // The title bar and back button come back on both paths, undoing the hideTitleBar done by
        // reset().
        showTitleBar();
    }

    public void showScanResultOverLayLayer(String title, String source, String subTitle,
                                           String barCodeData) {
    }


    private boolean scheduleMultiCodesGuide(BQCScanResult maScanResult, String fromPath) {
        // Returns true only when the guide was actually shown. For a non-empty fromPath it always
        // returns false, even with several codes, so the caller falls back to the first code.
        if (!showMultiCodeUI) {
            Logger.d(TAG, "MultiCodesGuide new config is not yes");
            return false;
        }

        boolean bQrcodeFromCamera = TextUtils.isEmpty(fromPath);
        if (!bQrcodeFromCamera && !albumShowMultiCodeUI) {
            Logger.d(TAG, "MultiCodesGuide config is not yes");
            return false;
        }

        boolean consumed = false;
        // A non-null result that is not a MultiMaScanResult makes this cast throw
        // ClassCastException; a null result casts to null and returns false.
        MultiMaScanResult multiMaScanResult = (MultiMaScanResult) maScanResult;
        if (multiMaScanResult == null || multiMaScanResult.maScanResults == null) {
            return consumed;
        }
        int codeNum = multiMaScanResult.maScanResults.length;
        // One code takes the normal single-result path.
        if (codeNum < 2) {
            return consumed;
        }

        if (isScanMaskLayerVisibility()) {
            Logger.d(TAG, "MultiCodesGuide scan maskLayer is shown,do nothing");
            return false;
        }

        if (maScanResult == null) {
            return false;
        }
        if (mNMultiCodesGuideView == null) {
            return false;
        }

        if (bQrcodeFromCamera) {
            if (mBaseScanFragment != null && mBaseScanFragment.getPreviewTextureView() != null) {
                // The current preview frame's bitmap is handed to the guide before the guide is
                // shown.
                mNMultiCodesGuideView.fitBitmapToBgPreview(mBaseScanFragment.getPreviewTextureView().getBitmap());
            }

            // Frame and preview sizes are passed height before width, along with the rotation
            // cached by getScanRect.
            boolean showed = mNMultiCodesGuideView.showGuide(multiMaScanResult.maScanResults, cameraPreviewHeight, cameraPreviewWidth, cameraRotation, previewHeight, previewWidth, null, null);
            if (showed) {
                // While the guide is up, the common UI, torch, ray animation and title bar are all
                // put away.
                reset();
                consumed = true;
            }
        }
        return consumed;
    }

    private void reset() {
        hideAllCommonUi();
        if (mNTorchView != null) {
            mNTorchView.hide();
        }
        if (scanRayView != null) {
            scanRayView.stopScaleAnimation(false);
        }
        hideTitleBar();


    }


    @Override
    public void onResultMa(BQCScanResult maScanResult) {
        // Album and reminder are disabled and success is marked before routing, so onStartScan
        // will not restart the ray under the result.
        setAllViewsEnable(false);
        isScanSuccess = true;
        if (mNBluePointView != null) {

            if (fetchMultiMaResults) {
                if (scanRouter!=null) {
                    // All codes are routed together with the camera flag, and the normal UI is
                    // then put away.
                    scanRouter.routeResults(((MultiMaScanResult) maScanResult).maScanResults, false);
                }
                reset();
            } else {
                //多码提示
                boolean consumed = scheduleMultiCodesGuide(maScanResult, null);
                // When the guide takes the result, nothing is routed now; a later pick in the
                // guide routes the chosen code.
                if (consumed) {
                    Logger.d(TAG, "MultiCodesGuide is consumed");
                    return;
                }

                int x = 0, y = 0;
                // Only the first code is used for the position and for routing.
                MaScanResult mScanResult = ((MultiMaScanResult) maScanResult).maScanResults[0];
                if (!isNotShowCodePos && mScanResult.rect != null) {
                    Rect rect = mScanResult.rect;
                    x = rect.centerX();
                    y = rect.centerY();
                    int viewToTop = 0;
                    int viewToLeft = 0;
                    // The center must lie strictly inside the cached frame size, and the rect's
                    // top-left must be non-negative. Otherwise no blue point is drawn.
                    if (rect.top >= 0 && rect.left >= 0 && x > 0 && y > 0 && x < cameraPreviewWidth && y < cameraPreviewHeight) {
                        // The short and long pairs are the same values, so both preview offsets
                        // work out to 0.
                        int _cameraShort = cameraPreviewHeight;
                        int _cameraLong = cameraPreviewWidth;
                        int _cameraShort2 = cameraPreviewHeight;
                        int _cameraLong2 = cameraPreviewWidth;
                        int _toPreviewRight = (_cameraShort2 - _cameraShort) / 2;
                        int _toPreviewBottom = (_cameraLong2 - _cameraLong) / 2;

                        if (_cameraLong2 != 0 && _cameraShort2 != 0) {
                            // Maps a frame point rotated 90 degrees into view pixels. With a
                            // 1920x1080 frame, a 1080x1920 view and a center of (960, 540):
                            // viewToLeft = 1080 - 1080*540/1080 = 540 and viewToTop =
                            // 1920*960/1920 = 960.
                            viewToLeft = previewWidth - previewWidth * (y + _toPreviewRight) / _cameraShort2;
                            viewToTop = previewHeight * (x + _toPreviewRight) / _cameraLong2;
                            Logger.w(TAG, "NBluePointView cameraLong=", _cameraLong2, "_cameraShort", _cameraShort2, ",",
                                    "View width=", mNBluePointView.getMeasuredWidth(), "height_", mNBluePointView.getMeasuredHeight(), ",",
                                    "PreviewView Width=", previewWidth, "height_", previewHeight, ",",
                                    "View toLeft=" + viewToLeft, "_toTop", viewToTop, ",",
                                    "Camera x=", x, "_y=", y);

                            final int tViewToLeft = viewToLeft;
                            final int tViewToTop = viewToTop;
                            // The view changes are posted so they run from the view's message
                            // queue after this callback returns.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    hideAllCommonUi();
                                    if (mNTorchView != null) {
                                        mNTorchView.hide();
                                    }
                                    if (mNBluePointView != null) {
                                        mNBluePointView.showBluePoint(tViewToLeft, tViewToTop);
                                    }
                                }
                            });
                        } else {
                            Logger.d(TAG, "NBluePointView cameraLong", _cameraLong2, "_", "cameraLong", _cameraLong2);
                        }
                    } else {
                        // An out-of-range position is logged and recorded, and the result is still
                        // routed below.
                        Logger.d(TAG, "NBluePointView pos error, x=", x, "_", "y=", y, ",left=", rect.left, ",top=", rect.top);
                        ScanBehaviorRecorder.recordPoint(x, y, mScanResult.text);
                    }

                    // Recorded for valid and invalid positions alike. The view coordinates stay 0
                    // when the position was rejected.
                    ScanBehaviorRecorder.recordCameraPoint(rect.left, rect.top, mScanResult.text, cameraPreviewWidth, cameraPreviewHeight,
                            viewToLeft, viewToTop, previewWidth, previewHeight);
                }

                // The first code is routed whether or not a blue point was placed.
                if (maScanResult instanceof MultiMaScanResult) {
                    routeMaResult(((MultiMaScanResult) maScanResult).maScanResults[0]);
                }
            }
        }
    }

    private void routeMaResult(BQCScanResult result) {
        if (scanRouter!=null) {
            // The false flag marks a camera result.
            scanRouter.routeResult((MaScanResult) result, false);
        }
    }

    private void routeMaResultFromAlbum(BQCScanResult result, String path) {
        if (scanRouter!=null) {
            // The true flag marks an album result; the path is not passed to the router.
            scanRouter.routeResult((MaScanResult) result, true);
        }
    }


    @Override
    public void resetTorch() {
        // Acts only when the fragment reports the torch on, so calling it with the torch off does
        // nothing. turnTorch then flips the torch and the returned state updates the button.
        boolean turnOn = mBaseScanFragment!=null && mBaseScanFragment.isTorchOn();
        if (turnOn && topViewCallback != null) {
            boolean isTorchOpen = topViewCallback.turnTorch();
            onTorchState(isTorchOpen);
        }
    }

    @Override
    public void showTitleBar() {
        super.showTitleBar();
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == UiResourceIds.id.title_bar_back) {
            // onBackPressed is called twice. The outer call returns false and stops here when it
            // closes a visible guide. The inner call repeats the checks, and only a true result
            // finishes the activity and calls scanRouter.onExit().
            if (onBackPressed()) {
                if (tmImageChoose != null) {
                    tmImageChoose.setCancelled(true);
                }
                    if (onBackPressed()) {
                        if (topViewCallback != null) {
                            topViewCallback.onTitleBarBackPressed();
                        }
                        mActivity.finish();
                        scanRouter.onExit();
                        String bizCode = getCurTabBizType();
                        // Only the "QUESTION" tab attaches the activity to SeedTracker on exit.
                        if ("QUESTION".equals(bizCode)) {
                            SeedTracker.attachActivity(mActivity);
                        }

                    }
            }
        } else if (v.getId() == UiResourceIds.id.title_bar_album) {
            SeedTracker.onScanBegin();

            if (topViewCallback != null) {
                topViewCallback.onSelectPicture();
            }

            // The picker is created once and reused; the activity is set again before every pick.
            if (tmImageChoose == null) {
                tmImageChoose = new TMImageChoose(topViewCallback);
                tmImageChoose.setBitmapProcessListener(onSelectedBitmapProcessListener);
            }

            tmImageChoose.setActivity(mActivity);
            tmImageChoose.pickImage();

            // Album and reminder stay disabled until a result is routed or the UI is restored. The
            // entry cost is the time since the last preview show.
            setAllViewsEnable(false);
            long timeCost = SystemClock.elapsedRealtime() - beginTimeStamp;
            Logger.d(TAG, "recordQuickEntryClickCostTime album ", timeCost);
            ScanBehaviorRecorder.recordEntryCost("album", timeCost);
        } else if (v.getId() == UiResourceIds.id.title_bar_payCode) {
            startPayCodeApp();
        }
    }

    private void startPayCodeApp() {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false after closing a visible guide, which tells callers the press was consumed.
        // Otherwise it stops the ray and reports true.
        if (mNMultiCodesGuideView != null && mNMultiCodesGuideView.getVisibility() == View.VISIBLE) {
            backMultiCodesGuide(false);
            return false;
        }
        if (scanRayView != null) {
            scanRayView.stopScaleAnimation(true);
        }
        return true;
    }

    /**
     * Tip set from the bundle's viewText; it stays null when none was given.
     */
    private String firstTipText;
    /**
     * Set when album processing starts.
     */
    private long mAlbumStartTime;
    private String externalThroughStr;
    private boolean notSupportAlbum;

    /**
     * Read by inflate() and getWindowScanRect. Each use null-checks it, and null selects the
     * default window sizes, expand rates and layout.
     */
    private WindowScanConfig windowScanConfig;

    private boolean showMultiCodeUI;
    private boolean albumShowMultiCodeUI;


    /**
     * onProcessing shows the loading tip and records the start time. processFinish moves result
     * handling onto the UI thread, and only while the activity is not finishing.
     */
    private TMImageChoose.OnSelectedBitmapProcessListener onSelectedBitmapProcessListener = new TMImageChoose.OnSelectedBitmapProcessListener() {

        @Override
        public void onProcessing() {
            loadingTipView.startLoading(getResources().getString(UiResourceIds.string.activity_result_loading));
            startBitmapRecognizing();
            mAlbumStartTime = System.currentTimeMillis();
        }

        @Override
        public void processFinish(final MultiMaScanResult result, final String imagePath) {
            if (mActivity!=null && !mActivity.isFinishing()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result still reaches onAlbumResult, which stops loading and
                        // routes null as an album result.
                        if (result == null) {
                            try {
                                onAlbumResult(null, imagePath);
                            } catch (Exception e) {
                                Logger.e(TAG, new Object[]{"onAlbumResult1 error: "}, e);
                            }

                        } else {
                            // All codes are routed at once with the album flag, the same as the
                            // camera path.
                            if (fetchMultiMaResults) {
                                if (scanRouter!=null) {
                                    scanRouter.routeResults(result.maScanResults, true);
                                }
                                reset();
                            } else {
                                // With a non-empty imagePath this returns false, so the first code
                                // is routed through onAlbumResult.
                                boolean multiCodeShowed = scheduleMultiCodesGuide(result, imagePath);
                                if (multiCodeShowed) {
                                    loadingTipView.stopLoading();
                                } else {
                                    try {
                                        // A null or empty code array is routed as no result.
                                        MaScanResult first = result.maScanResults != null && result.maScanResults.length > 0 ? result.maScanResults[0] : null;
                                        onAlbumResult(first, imagePath);
                                    } catch (Exception e) {
                                        Logger.e(TAG, new Object[]{"onAlbumResult2 error: "}, e);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    };

    private void onAlbumResult(MaScanResult result, String imagePath) {
        // Loading stops first so the tip never stays on screen after a result, including a null
        // one.
        loadingTipView.stopLoading();


        // scanSuccess is reported only for a real code. A null result is still routed below.
        if (result != null && topViewCallback != null) {
            topViewCallback.scanSuccess();
        }

        if (scanRouter != null) {
            Logger.d(TAG, "process album routeBarQrCode");
            setAllViewsEnable(false);
            hideAllCommonUi();
            if (mNTorchView != null) {
                mNTorchView.hide();
            }
            // The album flag is set, and a null result is passed to the router as is.
            scanRouter.routeResult(result, true);

        }
    }

    @Override
    protected void setAllViewsEnable(boolean enable) {
        // Only the album entry and the reminder are toggled; the back and torch views keep their
        // state.
        if (albumView != null) {
            albumView.setEnabled(enable);
        }
        if (centerScanReminderView != null) {
            centerScanReminderView.setEnabled(enable);
        }

    }

    private void setTabSwitchEventEnable(boolean enable) {
    }

    private boolean isOlderPeople;
    private ElderlyScaler dimensTransformation;
    private String torchConfig;
    /**
     * Brightness thresholds outside window-scan mode: below 50 the torch entry appears, above 90
     * it is hidden.
     */
    private int bigGrayValue = 90;
    private int smallGrayValue = 50;
    private DeviceCompat compatibleConfig;
    private int cameraPreviewWidth;
    private int cameraPreviewHeight;
    private int previewWidth;
    private int previewHeight;
    /**
     * Stays -1 until getScanRect stores the orientation passed to it.
     */
    private int cameraRotation = -1;
    private boolean fetchMultiMaResults;
    private boolean supportScanEverything;
    private boolean notSupportFocusRegion = false;

    @Override
    public void onSystemAlbumResult(String path) {
        // Forwarded only when an album click has already created the picker; otherwise the path is
        // dropped.
        if (tmImageChoose != null) {
            tmImageChoose.onSystemAlbumResult(path);
        }
    }

    private static List<String> NOT_SHOW_PAY_DEFAULT = new ArrayList<>();
    public boolean requireShowPay = true;
    private boolean isShownPayEntry;
    private Stack<String> mCurBizTypeStack = new Stack<>();

    static {
        NOT_SHOW_PAY_DEFAULT.add("visitorMainEntry");
    }
}
