/*
 * ArScanView is the overlay for the AR scanning screen: it inflates its base layout and is added
 * full-size to the FrameLayout in InitParams, and the host then drives it through show and hide
 * calls. Most of these calls do nothing until setContext has stored a non-null context, and
 * several also need addArScanView to have set parentView first. Tips, banner, blur, watermark,
 * share and key-point views are inflated from ViewStubs on first use and cached in fields. The
 * showFlowerTip and showRecommendTip flags are shared by the tip methods, showScanningView and
 * hideScanningView, and together they decide whether the plain scanTip is visible. Animated
 * progress works by posting a runnable on scanAnimationView, guarded by isAnimatingProgress.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera.Size;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.arenvelope.widget.UserPanelView;
import com.alipay.distinguishprod.common.service.gw.model.route.RecObjModelPB;
import com.alipay.mobile.antui.iconfont.util.UIPropUtil;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.strategy.ArConfigManager;
import com.alipay.mobile.scan.arplatform.app.util.ARMode;
import com.alipay.mobile.scan.arplatform.app.util.UIStyle;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;
import com.alipay.mobile.scan.arplatform.config.PageListener.InitParams;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * AR扫描界面的view
 */
public class ArScanView extends RelativeLayout {

    private static final String TAG = "ArScanView";

    /**
     * Fractions of screen height used as top margins. For example, with screenH 1920 the scan tip
     * sits at (int)(1920 * 0.77) = 1478 px.
     */
    public static final float SCAN_TIP_TOP_MARGIN   = 0.77f;
    /**
     * With screenH 1920 the flower tip margin is (int)(1920 * 0.76) = 1459 px. The recommend tip
     * below uses the same fraction.
     */
    public static final float FLOWER_TIP_TOP_MARGIN = 0.76f;
    public static final float RECOMMEND_TIP_TOP_MARGIN = 0.76f;

    /** 分享接口listener */
    private ShareView.OnShareListener shareListener;

    /** 拍照和录像按钮的listener */
    private ShotAndRecordListener  shotAndRecordListener;

    /**
     * Set only by addArScanView. removeArScanView and the guards in the show and hide methods
     * depend on it, so addArScanView must come first.
     */
    private FrameLayout            parentView;

    ScanAnimationView              scanAnimationView;

    TextView                       scanTip;

    private ScanTitleBar           scanTitleBar;

    LinearLayout                   flowerTip;

    /**
     * A single instance is built with this view. setProgress can cancel it by identity because the
     * same object is always the one posted.
     */
    private Runnable               animateProgressRunnable = new ScanAnimationRunnable(this);
    /**
     * True from the moment setProgressWithAnimation posts the runnable until setProgress clears
     * it. While it is true, new animation requests are ignored.
     */
    boolean                        isAnimatingProgress;
    float                          toProgress;
    private ScanCharacterView      scanCharacterView;
    private ImageView              blurView;
    private ImageView              waterMark;
    /**
     * Screen height in pixels, taken from index 1 of UiUtils.getScreenSize. It is read once in
     * init and reused for every tip margin.
     */
    private int                    screenH;

    /** 拍照和录像按钮 */
    private ShotAndRecordView      shotAndRecordView;

    /**
     * Stays null until showRecommendTip first inflates its ViewStub. Null checks on it therefore
     * mean the tip has never been shown.
     */
    RelativeLayout                 recommendTip;

    /** 是否正在显示花的tip */
    boolean                        showFlowerTip;

    /** 是否正在显示商品的tip */
    boolean                        showRecommendTip;

    /** 分享view */
    private ShareView              shareView;

    /** 顶部公告栏 */
    private UserPanelView          bannerView;

    /** 容器activity */
    Context context;

    /** 判断是否显示了花的状态 */
    FlowerTipListener              flowerTipListener;

    public ArScanView(Context context) {
        super(context);
        init(context);
    }

    public ArScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view so the findViewById calls below can resolve the child
        // views.
        LayoutInflater.from(context).inflate(R.layout.ar_scan_view, this, true);
        screenH = UiUtils.getScreenSize(getContext())[1];
        scanAnimationView = (ScanAnimationView) findViewById(R.id.scan_animation_view);
        scanTip = (TextView) findViewById(R.id.scan_tip);
        scanTitleBar = (ScanTitleBar) findViewById(R.id.scan_title_bar);
        // The cast requires scanTip's layout params to be RelativeLayout params, meaning it must
        // sit directly in a RelativeLayout in ar_scan_view.
        RelativeLayout.LayoutParams params = (LayoutParams) scanTip.getLayoutParams();
        params.topMargin = (int) (screenH * SCAN_TIP_TOP_MARGIN);
        scanTip.setLayoutParams(params);
    }

    /**
     * 添加扫描界面的view
     */
    public void addArScanView(InitParams initParams) {
        Logger.d(TAG, "addArScanView");
        // The container must be a FrameLayout, otherwise this cast throws.
        parentView = (FrameLayout) initParams.parentContainer;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parentView.addView(ArScanView.this, params);
    }

    public void setShareListener(ShareView.OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setShotAndRecordListener(ShotAndRecordListener shotAndRecordListener) {
        this.shotAndRecordListener = shotAndRecordListener;
    }

    public void setScanTitleBarListener(ScanTitleBar.ScanTitleBarListener scanTitleBarListener) {
        if (scanTitleBar != null) {
            scanTitleBar.setScanTitleBarListener(scanTitleBarListener);
        }
    }

    /**
     * Returns null when there is no scanAnimationView. Otherwise it returns the array that view
     * reports.
     */
    public int[] getDetectRect() {
        int[] rect = null;
        if (scanAnimationView != null) {
            rect = scanAnimationView.getDetectRect();
        }
        return rect;
    }

    /**
     * 开始扫描动画
     */
    public void startScanAnimation(InitParams initParams) {
        // Passes reset false so phase 1 is skipped, then sets phase 2. The targeted and loading
        // variants reset to phase 1 and then overwrite it with 3 or 4.
        showScanningView(initParams, false);
        if (scanAnimationView != null) {
            scanAnimationView.setPhase(2);
        }
    }

    public void startTargetedAnimation(InitParams initParams) {
        showScanningView(initParams);
        if (scanAnimationView != null) {
            scanAnimationView.setPhase(3);
        }
    }

    public void startLoadingAnimation(InitParams initParams) {
        showScanningView(initParams);
        if (scanAnimationView != null) {
            scanAnimationView.setPhase(4);
        }
    }

    /**
     * 设置动画的进度
     */
    public void setProgress(float progress) {
        if (scanAnimationView != null) {
            // Cancels any pending animation step so the direct value is not overwritten. Clearing
            // the flag lets a later setProgressWithAnimation start again.
            scanAnimationView.removeCallbacks(animateProgressRunnable);
            isAnimatingProgress = false;
            scanAnimationView.setProgress(progress);
        }
    }

    public void setProgressWithAnimation(float progress, float toProgress) {
        if (scanAnimationView != null) {
            // If an animation is already running, both the start value and the new target are
            // dropped.
            if (!isAnimatingProgress) {
                isAnimatingProgress = true;
                this.toProgress = toProgress;
                scanAnimationView.setProgress(progress);
                scanAnimationView.post(animateProgressRunnable);
            }
        }
    }

    /**
     * 更新title bar, 用来切换录像还是拍照模式
     */
    public void updateTitleBar(int shotMode) {
        if (scanTitleBar != null) {
            // The more button shows only when ARMode classes shotMode as preview mode.
            boolean isPreviewMode = ARMode.isPreviewMode(shotMode);
            scanTitleBar.showMoreBtn(isPreviewMode);
        }
    }

    public void startRecordingAnimation() {
        if (shotAndRecordView != null) {
            shotAndRecordView.startRecordingAnimation();
        }
    }

    public void setCameraSwitchEnabled(boolean enabled) {
        scanTitleBar.setCameraSwitchEnabled(enabled);
    }

    /**
     * Centres the 44dp banner between a 48dp top offset and the top edge of the box, using index 1
     * of the bounding rect. For example, at density 3 with rect[1] = 600: 144 + (600 - 144 - 132)
     * / 2 = 306 px. Without a rect of at least four entries it falls back to 58dp. It does nothing
     * before setContext or before the banner is inflated.
     */
    public void adjustTopBannerPosition() {
        if (context != null) {
            int[] detectRect = null;
            if (scanAnimationView != null) {
                detectRect = scanAnimationView.getBoundingRect();
            }
            int adjustMarginTop = UIPropUtil.convertDipToPx(context, 58);
            if (detectRect != null && detectRect.length > 3) {//防止数组越界
                adjustMarginTop = detectRect[1];
                int top_margin = UIPropUtil.convertDipToPx(context, 48);
                int banner_height = UIPropUtil.convertDipToPx(context, 44);
                adjustMarginTop = top_margin + (adjustMarginTop - top_margin - banner_height) / 2;
            }
            if (bannerView != null) {
                RelativeLayout.LayoutParams params = (LayoutParams) bannerView.getLayoutParams();
                params.topMargin = adjustMarginTop;//计算title栏的高度并进行设置
                bannerView.setLayoutParams(params);
            }
        }
    }

    /**
     * 显示或隐藏相机切换按钮
     */
    public void showCameraSwitchBtn(boolean show) {
        if (scanTitleBar != null) {
            scanTitleBar.showCameraSwitchBtn(show);
        }
    }

    /**
     * 显示闪光灯按钮
     */
    public void showTorchBtn(boolean show) {
        if (scanTitleBar != null) {
            scanTitleBar.showTorchBtn(show);
            // Each call to show or hide the torch button also resets its state to off.
            scanTitleBar.setTorchState(false);
        }
    }

    public void showMengBaoBtn(boolean show) {
        if (scanTitleBar != null) {
            scanTitleBar.showMengBaoBtn(show);
        }
    }

    public void setTorchState(boolean on) {
        if (scanTitleBar != null) {
            scanTitleBar.setTorchState(on);
        }
    }

    public void setCameraButtonState(int state) {
        scanTitleBar.setCameraButtonState(state);
    }

    public void setAnimationCallback(
                                     ScanAnimationView.AnimationCallback animationCallback) {
        if (scanAnimationView != null) {
            scanAnimationView.setAnimationCallback(animationCallback);
        }
    }

    public void bringTitleBarToFront() {
        if (scanTitleBar != null) {
            scanTitleBar.bringToFront();
        }
    }

    /**
     * 把ArScanView从父view中删除掉
     */
    public void removeArScanView() {
        Logger.d(TAG, "removeArScanView");
        // Needs parentView from addArScanView.
        parentView.removeView(ArScanView.this);
    }

    public void resetShotAndRecordLayout() {
        if (shotAndRecordView != null) {
            shotAndRecordView.reset();
        }
    }

    /**
     * 显示录像和拍照的view
     */
    public void showShotAndRecordLayout(InitParams initParams, String actionMode,
            boolean hasScannedResult) {
        // The view is built only once, so hasScannedResult matters only on the first call after
        // creation or after hideShotAndRecordLayout. The listener is re-applied on every call, and
        // a null actionMode keeps whatever mode was set before.
        if (context != null && initParams != null && initParams.parentContainer != null) {
            if (shotAndRecordView == null) {
                shotAndRecordView = new ShotAndRecordView(context, hasScannedResult);
                RelativeLayout.LayoutParams params = new LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Pinned to the bottom edge, full width, at its own height.
                params.addRule(ALIGN_PARENT_BOTTOM);
                this.addView(shotAndRecordView, params);
            }
            shotAndRecordView.setShotAndRecordListener(shotAndRecordListener);
            if (actionMode != null) {
                shotAndRecordView.setRecordMode(actionMode);
            }
            shotAndRecordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 把上下文传进来，context为空时各方法不做处理
     */
    public void setContext(Context context) {
        // removeContext sets this back to null, which turns every context-guarded method into a
        // no-op.
        this.context = context;
    }

    /**
     * 显示扫描界面的view
     */
    public void showScanningView(InitParams initParams) {
        showScanningView(initParams, true);
    }

    public void showScanningView(InitParams initParams, boolean reset) {
        Logger.d(TAG, "showScanningView");
        // Besides context and params, this requires addArScanView to have run. Inside the guard,
        // scanAnimationView and scanTitleBar are used directly.
        if (initParams != null && context != null && initParams.parentContainer != null
            && parentView != null) {
            scanAnimationView.setStyle(UIStyle.NORMAL);
            scanAnimationView.setVisibility(View.VISIBLE);
            if (reset) {
                scanAnimationView.setPhase(1);
            }
            // The plain scan tip is hidden whenever either the flower or the recommend tip is
            // flagged as showing.
            scanTip.setVisibility(showFlowerTip || showRecommendTip ? GONE : VISIBLE);
            if (flowerTip != null) {
                flowerTip.setVisibility(showFlowerTip ? VISIBLE : GONE);
            }
            if (recommendTip != null) {
                recommendTip.setVisibility(showRecommendTip ? VISIBLE : GONE);
            }
            this.scanTitleBar.setBackgroundColor(getResources()
                    .getColor(R.color.scan_titlebar_bg_color));
            this.scanTitleBar.getBackPressView().setImageResource(
                com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white_selector);

            // The camera switch appears only when the config allows it and the device has a front
            // camera.
            boolean showCamSwitch = ArConfigManager.getInstance().showCamSwitchBtn();
            this.scanTitleBar.showCameraSwitchBtn(showCamSwitch
                                                  && CameraManager.hasFrontFacingCamera());
            
            boolean isPetOpen = ArConfigManager.getInstance().getArPetEntryConfig();
            this.scanTitleBar.showMengBaoBtn(isPetOpen);
        }
    }

    /**
     * 隐藏扫描界面的view
     */
    public void hideScanningView(InitParams initParams) {
        // Hides every scanning element and clears both tip flags, so the next showScanningView
        // shows the plain scanTip again.
        if (context != null && initParams != null && initParams.parentContainer != null
            && parentView != null) {
            if (scanTip != null) {
                scanTip.setVisibility(GONE);
            }
            if (flowerTip != null) {
                flowerTip.setVisibility(GONE);
            }
            if (recommendTip != null) {
                recommendTip.setVisibility(GONE);
            }
            if (scanAnimationView != null) {
                scanAnimationView.setVisibility(GONE);
            }
            if (scanTitleBar != null) {
                scanTitleBar.setBackgroundColor(getResources().getColor(
                    android.R.color.transparent));
                scanTitleBar.getBackPressView().setImageResource(
                    R.drawable.title_bar_close_btn_white);
            }
            showFlowerTip = false;
            showRecommendTip = false;
        }
    }

    /**
     * 显示识别到花后的tip
     */
    public void showFlowerTip(boolean show, RecObjModelPB recObjModel, String trackId) {
        if (context != null) {
            // A request to show with a null model falls through to the hide branch.
            if (show && recObjModel != null) {
                if (flowerTip == null) {
                    // Inflating a ViewStub replaces it in the hierarchy, so a second findViewById
                    // would not find the stub. The inflated view is therefore kept in the field.
                    flowerTip = (LinearLayout) ((ViewStub) findViewById(R.id.flower_tip_view_stub))
                            .inflate();
                }
                LayoutParams param = (LayoutParams) flowerTip.getLayoutParams();
                // The margin and the entry animation are applied on every show, not only the first
                // time.
                param.topMargin = (int) (screenH * FLOWER_TIP_TOP_MARGIN);
                flowerTip.setLayoutParams(param);
                flowerTip.setVisibility(View.VISIBLE);
                flowerTip.startAnimation(AnimationUtils
                        .loadAnimation(context, R.anim.flower_tip_anim));
                TextView tip = (TextView) flowerTip.findViewById(R.id.flower_tip);
                tip.setText(recObjModel.appTitle);
                // A new listener is attached on each show, carrying the current model and trackId.
                flowerTip.setOnClickListener(new FlowerTipClickListener(this, recObjModel, trackId));
                if (scanTip != null) {
                    scanTip.setVisibility(GONE);
                }
                if (recommendTip != null) {
                    recommendTip.setVisibility(GONE);
                }
                showFlowerTip = true;
                // Records the recognition with the model's recType and the trackId.
                BuryPoint.recognizeFlower(recObjModel.recType, trackId);
            } else {
                //底下这个判断是因为只隐藏已经显示的view
                if (flowerTip != null) {
                    flowerTip.setVisibility(GONE);
                    // The scan tip comes back only when no recommend tip is flagged as showing.
                    if (!showRecommendTip && scanTip != null) {
                        scanTip.setVisibility(VISIBLE);
                    }
                    showFlowerTip = false;
                }
            }
            // The listener hears the resulting flag after every call made with a context, even a
            // hide when the tip was never shown.
            if (flowerTipListener != null) {
                flowerTipListener.onFlowerTipShown(showFlowerTip);
            }
        }
    }

    /**
     * 显示商品推荐的tip
     */
    public void showRecommendTip(boolean show, String title, String desc,
                                 OnClickListener onClickListener) {
        if (context != null) {
            if (show) {
                if (recommendTip == null) {
                    recommendTip = (RelativeLayout) ((ViewStub) findViewById(R.id.recommend_tip_view_stub)).inflate();
                }
                // When the tip is already visible its content is not refreshed: title, desc and
                // listener from this call are ignored.
                if (recommendTip.getVisibility() == View.VISIBLE) {
                    //商品的tip已经在显示时只隐藏scanTip
                    if (scanTip != null) {
                        scanTip.setVisibility(GONE);
                    }
                    showRecommendTip = true;
                } else {
                    LayoutParams param = (LayoutParams) recommendTip.getLayoutParams();
                    param.topMargin = (int) (screenH * RECOMMEND_TIP_TOP_MARGIN);
                    recommendTip.setLayoutParams(param);
                    LinearLayout recommendBanner = (LinearLayout) recommendTip.findViewById(R.id.recommend_banner);
                    TextView noResultView = (TextView) recommendTip.findViewById(R.id.scan_no_result);
                    TextView recommendText = (TextView) recommendTip.findViewById(R.id.recommend_title);
                    ImageView recommendIcon = (ImageView) recommendTip.findViewById(R.id.recommend_icon);
                    // The no-result text shows first and the banner stays hidden. After 1500 ms,
                    // RecommendTipRunnable receives these views together with the title, desc,
                    // icon and listener.
                    noResultView.setVisibility(View.VISIBLE);
                    recommendBanner.setVisibility(View.GONE);
                    noResultView.postDelayed(new RecommendTipRunnable(this, noResultView, recommendText, title, desc, recommendIcon, recommendBanner, onClickListener), 1500);
                    if (scanTip != null) {
                        scanTip.setVisibility(GONE);
                    }
                    showRecommendTip = true;
                }
            } else {
                //底下这个判断是因为只隐藏已经显示的view
                if (recommendTip != null) {
                    // Unlike the flower tip's hide branch, this does not bring scanTip back; that
                    // waits for showScanningView.
                    recommendTip.setVisibility(GONE);
                    showRecommendTip = false;
                }
            }
        }
    }

    /**
     * 隐藏拍照和录像界面的view
     */
    public void hideShotAndRecordLayout(InitParams initParams) {
        if (context != null && initParams != null && initParams.parentContainer != null
            && shotAndRecordView != null) {
            // Resets the view, detaches it and nulls it, so the next showShotAndRecordLayout
            // builds a fresh one with its own hasScannedResult.
            shotAndRecordView.reset();
            this.removeView(shotAndRecordView);
            shotAndRecordView = null;
        }
    }

    public void resetCharacterPoints() {
        if (scanCharacterView != null) {
            // Null key points clear the drawn points while the view stays inflated.
            scanCharacterView.setKeyPoints(null);
        }
    }

    public void setCharacterPoints(int[] keyPoints, Size previewSize, int cameraDisplayOrientation,
                                   int orientation) {
        // The character view is inflated on first use and no context is needed.
        if (scanCharacterView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.scan_character_view_stub);
            scanCharacterView = (ScanCharacterView) viewStub.inflate();
        }
        if (scanCharacterView != null) {
            // Drawing is switched on and preview size and orientation are set before the points,
            // then invalidate forces a redraw with all of them.
            scanCharacterView.setDrawKeyPoints(true);
            scanCharacterView.setPreviewSize(previewSize);
            scanCharacterView.setCameraOrientation(cameraDisplayOrientation, orientation);
            scanCharacterView.setKeyPoints(keyPoints);
            scanCharacterView.setVisibility(View.VISIBLE);
            scanCharacterView.invalidate();
        }
    }

    public void setDrawKeyPoints(boolean drawKeyPoints) {
        // This inflates the view even when the call only switches drawing off.
        if (scanCharacterView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.scan_character_view_stub);
            scanCharacterView = (ScanCharacterView) viewStub.inflate();
        }
        if (scanCharacterView != null) {
            scanCharacterView.setDrawKeyPoints(drawKeyPoints);
            scanCharacterView.invalidate();
        }
    }

    public void showBlur(Bitmap bitmap) {
        // A null bitmap is ignored and the blur view keeps its previous state.
        if (bitmap != null) {
            if (blurView == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.blur_view_stub);
                blurView = (ImageView) viewStub.inflate();
            }
            blurView.setVisibility(View.VISIBLE);
            blurView.setImageBitmap(bitmap);
        }
    }

    public void hideBlur() {
        if (blurView != null) {
            blurView.setVisibility(View.GONE);
        }
    }

    public void removeContext() {
        context = null;
    }

    public void hideCharacterView() {
        if (scanCharacterView != null) {
            scanCharacterView.setVisibility(View.GONE);
        }
    }

    public void showWaterMark(boolean show) {
        // Needs both a context and addArScanView to have run.
        if (context != null && parentView != null) {
            if (show) {
                if (waterMark == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.water_mark_view_stub);
                    waterMark = (ImageView) viewStub.inflate();
                }
                waterMark.setVisibility(View.VISIBLE);
            } else {
                if (waterMark != null) {
                    waterMark.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示顶部公告栏
     */
    public void showArTitleView(InitParams initParams, String avatarUrl, String noticeText, View.OnClickListener onClickListener, boolean isPersonAction, boolean hideArrow) {
        if (context != null && initParams != null && initParams.parentContainer != null) {
            // A null or empty notice hides the banner and drops its click listener. If the banner
            // was never inflated, nothing happens.
            if (TextUtils.isEmpty(noticeText)) {//如果没有公告，公告栏不显示
                if (bannerView != null) {
                    bannerView.setVisibility(GONE);
                    bannerView.setOnClickListener(null);
                }
            } else {
                if (bannerView == null) {
                    ViewStub viewStub = (ViewStub) findViewById(R.id.top_banner_view_stub);
                    bannerView = (UserPanelView)viewStub.inflate();
                }
                bannerView.setOnClickListener(onClickListener);
                // hideArrow is passed unchanged to setArrowVisibility.
                bannerView.setArrowVisibility(hideArrow);
                // Person notices get no fallback avatar; merchant notices fall back to the default
                // avatar drawable.
                if (isPersonAction) {
                    bannerView.setPersonAvatarAndNotice(avatarUrl, noticeText, null, 1);
                } else {
                    bannerView.setMerchantAvatarAndNotice(avatarUrl, noticeText, ResourceUtils.getDrawable(R.drawable.avatar_default), 1);
                }
                bannerView.setBackgroundResource(R.drawable.top_banner_bg);
                // The notice view's params must be LinearLayout params. It gets a 3dp left margin
                // and no right margin.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getNoticeView().getLayoutParams();
                params.leftMargin = UIPropUtil.convertDipToPx(context, 3);
                params.rightMargin = 0;
                bannerView.getNoticeView().setLayoutParams(params);
                bannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏那个公告栏
     */
    public void hideArTitleView(InitParams initParams) {
        // Hides the banner but keeps its click listener, unlike the empty-notice path above.
        if (context != null && initParams != null && initParams.parentContainer != null && bannerView != null) {
            bannerView.setVisibility(GONE);
        }
    }

    public void setFlowerTipListener(FlowerTipListener flowerTipListener) {
        this.flowerTipListener = flowerTipListener;
    }

    public void showShareView(boolean isAlipayDetailPage, String shareContent) {
        // This call is not gated by context. It passes whatever shareListener is set now, so
        // setShareListener must come first.
        if (shareView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.share_view_stub);
            shareView = (ShareView) viewStub.inflate();
        }
        shareView.initShareView(isAlipayDetailPage, shareContent, shareListener);
    }

    public void hideShareView(boolean show) {
        // The flag is passed as is to ShareView.hideShareView.
        if (shareView != null) {
            shareView.hideShareView(show);
        }
    }

    /**
     * 花的tip显示状态变化的回调
     */
    public interface FlowerTipListener {

        /**
         * Receives the value of showFlowerTip at the end of each showFlowerTip call made while a
         * context is set.
         */
        public void onFlowerTipShown(boolean show);
    }

    /**
     * 定义拍照和录像的接口
     */
    public interface ShotAndRecordListener {
        /**
         * Handed to ShotAndRecordView each time showShotAndRecordLayout runs.
         */
        public void onTakeScreenShot();

        public void onRecordStart();

        public void onRecordCancel();

        public void onRecordEnd();
    }
}
