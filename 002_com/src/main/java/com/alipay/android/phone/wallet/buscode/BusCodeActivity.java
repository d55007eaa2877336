/*
 * Controls a screen that shows a QR code for a selected card, along with card status tips, three
 * bottom tabs, a promotion banner, a guide overlay and a card-switching dialog. onCreate looks up
 * and styles the views, then hands the saved state or launch extras to a BusCodePresenter and
 * registers that presenter's broadcast receiver. The public setters here (showCardInfo,
 * showRecommendCard, showCardExtraTip, showChangeCardError and others) swap what the card area
 * shows. Delayed and cancellable work goes through one Handler on the main looper, and the
 * presenter's loadTimeoutTask is dropped from it while the page is stopped and run again on
 * restart. Panels slide or fade with 200 ms linear animations whose listener classes receive this
 * activity, and their show and hide checks read view visibility together with the animation
 * fields. Clicks on views wired to this activity are dispatched by id in onClick, and page
 * lifecycle and taps are reported to SpmTracker under page id a56.b5664.
 */
package com.alipay.android.phone.wallet.buscode;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wallet.buscode.helper.ButtonItem;
import com.alipay.android.phone.wallet.buscode.helper.ItemHolder;
import com.alipay.android.phone.wallet.buscode.resources.ColorResources;
import com.alipay.android.phone.wallet.buscode.resources.IdResources;
import com.alipay.android.phone.wallet.buscode.resources.LayoutResources;
import com.alipay.android.phone.wallet.buscode.spm.SpmUtil2;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the private views, most fields are package-private, so other classes in this package,
 * such as the presenter and the listener classes built here, can read and change them directly.
 */
public class BusCodeActivity extends BaseActivity implements OnClickListener {
    // =================================
    // Fields
    // =================================

    BusCodePresenter presenter;

    /**
     * onClick reads cardList.items as ButtonItem objects to build the drop-down menu; while the
     * list is empty, tapping the menu icon does nothing.
     */
    ItemHolder cardList = new ItemHolder();

    // =================================
    // Views
    // =================================

    AUIconView menuIcon;
    /**
     * Target of setTopBgImage, which loads a remote image into it through loadCardImage.
     */
    private AUImageView topBgImage;

    /**
     * Recommend-card area filled by showRecommendCard and showCardInfo, both of which hide the QR
     * code while it is shown; hideRecommendCard removes it with GONE.
     */
    LinearLayout recommendCardLayout;
    AUIconView recommendCardIcon;
    AUTextView recommendCardContent;
    AUTextView recommendCardSmallContent;
    AUButton recommendCardButton;

    /**
     * Extra-tip row under the card. Its visibility moves among VISIBLE, INVISIBLE and GONE in the
     * show methods, and setCardExtraTipText brings it back when useCurrentCardText had taken its
     * place.
     */
    LinearLayout cardExtraTipLayout;
    private AUIconView cardExtraTipIcon;
    private AUTextView cardExtraTipText;

    /**
     * The three bottom tabs share one item layout: setPassengerTabItem fills their icon and label,
     * and setTabRedPoint and clearTabRedPoint drive each tab's badge.
     */
    View liveBusView;
    View equityCenterView;
    View rideRecordView;

    AUTextView cardTitleText;
    AUImageView headerPromotionImage;
    AUImageView qrCodeImage;
    AURoundImageView cardImage;
    AUCircleImageView cardIcon;
    LinearLayout cardHeader;

    /**
     * Guide overlay; onClick fades it out from its current alpha when its close icon or bottom
     * button is tapped.
     */
    FrameLayout guideDialog;
    AUImageView guideImage;
    AUTextView guideTitleText;
    AUTextView guideContentText;

    LinearLayout topPromotionLayout;
    AUTextView topPromotionText;

    /**
     * Expanded promotion panel. Tapping the collapsed topPromotionLayout slides it down, and
     * unfoldTopPromotion slides it back up.
     */
    LinearLayout promotionUnfoldLayout;
    AUImageView promotionUnfoldImage;

    /**
     * Outer full-screen overlay and the sheet inside it. Animations move only the inner sheet,
     * while the visibility checks in the show and hide methods and in onBackPressed read the outer
     * one.
     */
    LinearLayout changeCardDialog;
    LinearLayout changeCardDialogInner;

    LinearLayout changeCardDialogTitleLayout;
    AUTextView changeCardDialogTitleText;

    /**
     * Error content of the change-card dialog, which showChangeCardError shows in place of
     * changeCardDialogList.
     */
    LinearLayout changeCardDialogErrorLayout;
    private AUTextView changeCardTopTipText;

    AUListView changeCardDialogList;
    LinearLayout changeCardErrorLayout;
    private AUTextView changeCardErrorText;
    AUButton changeCardErrorButton;

    /**
     * Tapping changeCardButton opens the change-card dialog; useCurrentCardText takes the
     * extra-tip row's place while a recommended card is shown.
     */
    private FrameLayout changeCardButton;
    private AUTextView useCurrentCardText;

    // =================================
    // Handler
    // =================================

    /**
     * ui handler
     */
    private Handler handler;

    // =================================
    // Animations
    // =================================

    Animation changeCardAnimation;
    /**
     * These are read together with view visibility in the show and hide checks. This class never
     * assigns a non-null value to any of the three: it reads changeCardAnimation and
     * unfoldAnimation, and only cancels and clears guideFadeAnimation.
     */
    Animation unfoldAnimation;
    Animation guideFadeAnimation;

    // =================================
    // Lifecycle
    // =================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById. The presenter is created and started,
        // and its receiver registered, only after every view field here has been looked up and
        // styled.
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_passenger_code);

        // FLAG_SECURE keeps the window content, including the QR code, out of screenshots and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(
                    getResources().getColor(ColorResources.color_passenger_code_blue_bg));
        }

        // Main-looper handler behind postToHandler, postToHandlerDelayed, removeFromHandler and
        // hideChangeCardDialogDelayed, so work posted there runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());

        // -- header --

        AUIconView backIcon = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_back);
        backIcon.setIconfontColor(Color.WHITE);
        backIcon.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        backIcon.setIconfontUnicode(getResources().getString(R.string.iconfont_back));

        menuIcon = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_menu);
        menuIcon.setIconfontColor(Color.WHITE);
        menuIcon.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        menuIcon.setIconfontUnicode(getResources().getString(R.string.iconfont_more));
        // The menu icon, like every view wired with setOnClickListener(this) below, is handled by
        // id in onClick.
        menuIcon.setOnClickListener(this);

        // -- body --

        topBgImage = (AUImageView) findViewById(IdResources.iv_activity_passenger_code_top_bg);

        recommendCardLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_recommend_card);

        recommendCardIcon = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_recommend_card_icon);
        recommendCardIcon.setIconfontColor(getResources().getColor(ColorResources.color_passenger_code_blue_button));
        recommendCardIcon.setIconfontUnicode(getResources().getString(R.string.iconfont_system_tipsxian));
        recommendCardIcon.setIconfontSize(DensityUtil.dip2px(this, 55.f));

        recommendCardContent = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_recommend_card_content);
        recommendCardSmallContent = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_recommend_card__small_content);

        recommendCardButton = (AUButton) findViewById(IdResources.btn_activity_passenger_code_recommend_card);

        cardExtraTipLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_card_extra_tip);

        cardExtraTipIcon = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_card_extra_tip_icon);
        cardExtraTipIcon.setIconfontSize(DensityUtil.dip2px(this, 13.f));
        cardExtraTipText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_card_extra_tip_content);

        qrCodeImage = (AUImageView) findViewById(IdResources.iv_activity_passenger_code_qr_code);

        liveBusView = findViewById(IdResources.fl_activity_passenger_code_live_bus);
        rideRecordView = findViewById(IdResources.fl_activity_passenger_code_ride_record);
        equityCenterView = findViewById(IdResources.fl_activity_passenger_code_equity_center);

        // Each tab gets an icon-font glyph and a fixed label. trackTabClick and clearTabRedPoint
        // later tell the tabs apart by these same view ids.
        setPassengerTabItem(liveBusView, R.string.iconfont_hangye_bus, "实时公交");
        setPassengerTabItem(rideRecordView, R.string.iconfont_hangye_note, "乘车记录");
        setPassengerTabItem(equityCenterView, R.string.iconfont_hangye_gift, "乘车权益");

        cardTitleText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_card_title);
        headerPromotionImage = (AUImageView) findViewById(IdResources.iv_activity_passenger_code_card_header_promotion_image);

        AUIconView cardTitleArrow = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_card_title_arrow_right);
        cardTitleArrow.setIconfontColor(Color.WHITE);
        cardTitleArrow.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        cardTitleArrow.setIconfontUnicode(getResources().getString(R.string.iconfont_right_arrow));

        cardHeader = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_card_header);
        cardImage = (AURoundImageView) findViewById(IdResources.iv_activity_passenger_code_card_image);
        cardIcon = (AUCircleImageView) findViewById(IdResources.civ_activity_passenger_code_card_icon);

        LinearLayout passengerHeader = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_return);
        // Tapping this header finishes the activity (last branch of onClick).
        passengerHeader.setOnClickListener(this);

        // -- guide dialog --
        guideDialog = (FrameLayout) findViewById(IdResources.fl_activity_passenger_code_guide_dialog);

        // init
        guideImage = (AUImageView) findViewById(IdResources.iv_activity_passenger_code_guide_image);
        guideTitleText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_guide_title);
        guideContentText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_guide_content);

        // listen
        AUTextView guideButton = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_guide_bottom_btn);
        // The bottom button and the close icon share the fade-out branch in onClick.
        guideButton.setOnClickListener(this);
        AUIconView guideCloseIcon = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_guide_close_icon);
        guideCloseIcon.setIconfontColor(Color.WHITE);
        guideCloseIcon.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        guideCloseIcon.setIconfontUnicode(getResources().getString(R.string.iconfont_cancel));
        guideCloseIcon.setOnClickListener(this);

        // -- promotion --

        topPromotionLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_top_promotion);
        topPromotionLayout.setOnClickListener(this);

        topPromotionText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_top_promotion);

        // 两个箭头叠加, 透明度不同
        AUIconView arrow1 = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_top_promotion_arrow_down_1);
        arrow1.setIconfontUnicode(getResources().getString(R.string.iconfont_pulldown));
        arrow1.setIconfontSize(DensityUtil.dip2px(this, 15f));
        arrow1.setIconfontColor(Color.WHITE);

        AUIconView arrow2 = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_top_promotion_arrow_down_2);
        arrow2.setIconfontUnicode(getResources().getString(R.string.iconfont_pulldown));
        arrow2.setIconfontSize(DensityUtil.dip2px(this, 15f));
        arrow2.setIconfontColor(Color.WHITE);
        arrow2.setAlpha(0.7f);

        promotionUnfoldImage = (AUImageView) findViewById(IdResources.iv_activity_passenger_code_top_promotion_unfold_image);

        promotionUnfoldLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_top_promotion_unfold);
        promotionUnfoldLayout.setOnClickListener(this);

        AUIconView promotionUnfoldArrowUp = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_top_promotion_unfold_arrow_up);
        promotionUnfoldArrowUp.setIconfontUnicode(getResources().getString(R.string.iconfont_pulldown));
        // Rotating by 180 degrees makes the same pulldown glyph point up.
        promotionUnfoldArrowUp.setRotation(180);
        promotionUnfoldArrowUp.setIconfontSize(DensityUtil.dip2px(this, 15f));
        promotionUnfoldArrowUp.setIconfontColor(getResources().getColor(
                ColorResources.color_passenger_code_blue_promotion_arrow));

        // -- change card dialog --

        AUIconView changeCardBtnClose = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_change_card_dialog_close_btn);
        changeCardBtnClose.setIconfontUnicode(getResources().getString(R.string.iconfont_cancel));
        changeCardBtnClose.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        changeCardBtnClose.setIconfontColor(getResources().getColor(ColorResources.color_passenger_code_gray_change_card_dialog_text));
        changeCardBtnClose.setOnClickListener(this);

        AUIconView changeCardTitleLocation = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_change_card_dialog_title_location);
        changeCardTitleLocation.setIconfontUnicode(getResources().getString(R.string.iconfont_map));
        changeCardTitleLocation.setIconfontSize(DensityUtil.dip2px(this, 18.f));
        changeCardTitleLocation.setIconfontColor(getResources().getColor(
                ColorResources.color_passenger_code_blue_dialog_btn_text));

        changeCardDialogTitleLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_change_card_dialog_title);
        changeCardDialogTitleText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_change_card_dialog_title_content);
        // Initial dialog title, kept until showChangeCardError or other code sets a new one.
        changeCardDialogTitleText.setText("正在定位中");
        changeCardDialogErrorLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_change_card_dialog_error_content);
        changeCardTopTipText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_change_card_dialog_top_tip_text);

        changeCardDialogList = (AUListView) findViewById(IdResources.lv_activity_passenger_code_change_card_dialog_content);

        changeCardErrorLayout = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_change_card_dialog_error_ant);
        changeCardErrorText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_change_card_dialog_error_ant_text);
        changeCardErrorButton = (AUButton) findViewById(IdResources.btn_activity_passenger_code_change_card_dialog_error_ant);

        changeCardDialog = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_change_card_dialog);
        // Clicks that reach the outer overlay close the dialog through
        // toggleChangeCardDialog(true) in onClick.
        changeCardDialog.setOnClickListener(this);
        changeCardDialogInner = (LinearLayout) findViewById(IdResources.ll_activity_passenger_code_change_card_dialog_inner);

        AUIconView changeCardArrow = (AUIconView) findViewById(IdResources.iv_activity_passenger_code_change_card_arrow_right);
        changeCardArrow.setIconfontColor(Color.WHITE);
        changeCardArrow.setIconfontSize(DensityUtil.dip2px(this, 15.f));
        changeCardArrow.setIconfontUnicode(getResources().getString(R.string.iconfont_right_arrow));

        changeCardButton = (FrameLayout) findViewById(IdResources.fl_activity_passenger_code_change_card_btn);
        changeCardButton.setOnClickListener(this);
        useCurrentCardText = (AUTextView) findViewById(IdResources.tv_activity_passenger_code_card_use_current_card);

        // -- presenter --

        this.presenter = new BusCodePresenter(this);
        // Saved state takes precedence over launch extras. When neither is present, the presenter
        // is started with null, so start must accept a null bundle.
        if (savedInstanceState != null) {
            this.presenter.start(savedInstanceState);
        } else if (getIntent() != null) {
            this.presenter.start(getIntent().getExtras());
        } else {
            this.presenter.start(null);
        }

        // -- broadcast --
        IntentFilter filter = new IntentFilter();
        // Local broadcasts with these action names go to the presenter's receiver, and only
        // between this registration and the unregister in onDestroy.
        filter.addAction("NEBULANOTIFY_closeNativeBusCodePage");
        filter.addAction("OFFLINEPAY_needRefreshOfflinecode");
        filter.addAction("NEBULANOTIFY_refreshNativeCardDetail");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.presenter.broadcastReceiver, filter);
        // receiverRegistered is kept in step with the registration here and in onDestroy.
        this.presenter.receiverRegistered = true;

        // -- spm page --
        String spmId = "a56.b5664";
        // Page events use spm id a56.b5664, the same id used in onResume and onPause and as the
        // prefix of every click id in this class.
        SpmTracker.onPageCreate(this.presenter.activity, spmId);
        LoggerFactory.getTraceLogger().info("SpmUtil", "Spm page create, spmId: " + spmId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate. presenter is non-null here because
        // onCreate assigns it before registering.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.presenter.broadcastReceiver);
        this.presenter.receiverRegistered = false;
        SpmTracker.onPageDestroy(this.presenter.activity);
        LoggerFactory.getTraceLogger().info("SpmUtil", "Spm page destroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is relaunched into this instance, the presenter restarts with the new
        // extras; a null intent leaves the current state as it is.
        if (intent != null) {
            this.presenter.start(intent.getExtras());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String spmId = "a56.b5664";
        String tag = "buscodePage";
        // Example: cardType "A" and cardNo "123" give "{A,123}". A null field is concatenated as
        // the text "null", as in "{null,null}".
        String text = "{" + this.presenter.cardType + "," + this.presenter.cardNo + "}";
        Map<String, String> params = new HashMap<String, String>(3);
        params.put("localtimestamp", String.valueOf(System.currentTimeMillis()));
        params.put("tag", tag);
        if (!TextUtils.isEmpty(text)) {
            params.put("text", text);
        }
        // The page-leave event carries the TRAFFIC tag plus the local timestamp, the tag and the
        // card text.
        SpmTracker.onPagePause(this.presenter.activity, spmId, "TRAFFIC", params);
        LoggerFactory.getTraceLogger().info("SpmUtil",
                "Spm page pause, spmId: " + spmId + ", tag: " + tag + ", text: " + text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String spmId = "a56.b5664";
        SpmTracker.onPageResume(this.presenter.activity, spmId);
        LoggerFactory.getTraceLogger().info("SpmUtil", "Spm page resume, spmId: " + spmId);
    }

    /**
     * Set to false in onStart and to true in onStop, so it tracks whether the page is stopped
     * rather than only paused.
     */
    boolean isPaused = false;

    @Override
    protected void onStart() {
        super.onStart();
        isPaused = false;
        // run the refresh that was postponed while the page was stopped
        if (this.presenter.refreshPending) {
            // The task runs directly on the UI thread instead of being posted, and the pending
            // flag is cleared only after it returns.
            this.presenter.loadTimeoutTask.run();
            this.presenter.refreshPending = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPaused = true;
        // While stopped, the automatic refresh does not run: it is dropped from the handler and
        // marked pending, and onStart runs it.
        removeFromHandler(this.presenter.loadTimeoutTask);
        this.presenter.refreshPending = true;
    }

    // =================================
    // Internal Methods
    // =================================

    private void setPassengerTabItem(View item, int iconfontUnicode, String text) {
        // Lookups are scoped to item, which lets the three tabs reuse the same child ids from one
        // item layout.
        AUIconView itemView = (AUIconView) item.findViewById(IdResources.iv_tab_activity_passenger_code_top);
        itemView.setIconfontColor(Color.WHITE);
        itemView.setIconfontSize(DensityUtil.dip2px(this, 20.f));
        itemView.setIconfontUnicode(getResources().getString(iconfontUnicode));

        AUTextView textView = (AUTextView) item.findViewById(IdResources.iv_tab_activity_passenger_code_bottom);
        textView.setText(text);
    }

    /**
     * Shows a badge image from url on the tab and keeps linkQuery as the view's tag;
     * clearTabRedPoint later reads that tag and passes it to RedPointClearTask.
     */
    static void setTabRedPoint(View item, String url, String linkQuery) {
        AUImageView redPoint = (AUImageView) item.findViewById(IdResources.iv_tab_activity_passenger_code_redpoint);
        // The badge is made visible whether or not the load succeeds, because loadCardImage
        // catches every Throwable.
        loadCardImage(redPoint, url);
        redPoint.setVisibility(View.VISIBLE);
        redPoint.setTag(linkQuery);
    }

    // spm click tracking for the bottom tabs
    static void trackTabClick(BusCodeActivity activity, View view) {
        // Maps each tab id to its click id and name, with the card given as "{cardType,cardNo}".
        // Any other view id reports nothing.
        int id = view.getId();
        if (id == IdResources.fl_activity_passenger_code_equity_center) {
            BusCodePresenter presenter = activity.presenter;
            SpmUtil2.spmClick(presenter.activity, "a56.b5664.c12423.d22756", "rightBtn",
                    "{" + presenter.cardType + "," + presenter.cardNo + "}");
        } else if (id == IdResources.fl_activity_passenger_code_ride_record) {
            BusCodePresenter presenter = activity.presenter;
            SpmUtil2.spmClick(presenter.activity, "a56.b5664.c12423.d22757", "busRecord",
                    "{" + presenter.cardType + "," + presenter.cardNo + "}");
        } else if (id == IdResources.fl_activity_passenger_code_live_bus) {
            BusCodePresenter presenter = activity.presenter;
            SpmUtil2.spmClick(presenter.activity, "a56.b5664.c12423.d22758", "rtBus",
                    "{" + presenter.cardType + "," + presenter.cardNo + "}");
        }
    }

    // hides a shown tab red point and reports it on the rpc executor
    static void clearTabRedPoint(BusCodeActivity activity, View view) {
        View redPoint = view.findViewById(IdResources.iv_tab_activity_passenger_code_redpoint);
        // isShown is true only when the badge and all of its ancestors are visible. So a hidden
        // badge sends no request, and repeated taps send at most one request each time the badge
        // is shown.
        if (redPoint.isShown()) {
            // INVISIBLE, unlike GONE, keeps the badge's space, so the tab layout does not shift.
            redPoint.setVisibility(View.INVISIBLE);
            BusCodePresenter presenter = activity.presenter;
            // The linkQuery stored by setTabRedPoint. The task runs on the executor acquired for
            // ScheduleType.RPC, not on the UI thread.
            String tag = (String) redPoint.getTag();
            ((TaskScheduleService) presenter.appContext.findServiceByInterface(
                    TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.RPC)
                    .execute(new RedPointClearTask(presenter, tag));
        }
    }

    /**
     * Loads url into imageView through the multimedia image service, with CutScaleType.NONE, no
     * loading placeholder and the business name "passenger-card". The service is looked up again
     * on each call. Any Throwable is logged and dropped, so the view keeps what it showed before.
     */
    static void loadCardImage(ImageView imageView, String url) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            MultimediaImageService imageService = microApplicationContext.findServiceByInterface(MultimediaImageService.class
                    .getName());
            imageService.loadImage(url, imageView, new DisplayImageOptions.Builder().imageScaleType(
                    CutScaleType.NONE).showImageOnLoading(null).build(), null, "passenger-card");
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("BusCodeActivity", ex);
        }
    }

    /**
     * Same lookup and error handling as loadCardImage, but it asks for the given width and height
     * and uses CutScaleType.KEEP_RATIO.
     */
    static void loadCardImageSized(ImageView imageView, String url, int width, int height) {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            MultimediaImageService imageService = microApplicationContext.findServiceByInterface(MultimediaImageService.class
                    .getName());
            imageService.loadImage(url, imageView,
                    new DisplayImageOptions.Builder()
                            .width(width)
                            .height(height)
                            .imageScaleType(CutScaleType.KEEP_RATIO)
                            .showImageOnLoading(null)
                            .build(), null, "passenger-card");
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("BusCodeActivity", ex);
        }
    }

    // =================================
    // External Methods
    // =================================

    // -- helpers --

    public final void postToHandler(Runnable runnable) {
        // Posts to the main looper. To cancel the work with removeFromHandler, callers must keep
        // and pass the same Runnable instance, since removeCallbacks matches by identity.
        handler.post(runnable);
    }

    public final void postToHandlerDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public final void removeFromHandler(Runnable runnable) {
        // Removes only pending posts of this exact instance; a callback that is already running is
        // not affected.
        handler.removeCallbacks(runnable);
    }

    // -- view setter --

    public final void setTopBgImage(String image) {
        loadCardImage(topBgImage, image);
    }

    private void setCardExtraTipText(CharSequence text) {
        // A visible useCurrentCardText means showRecommendCard replaced the tip row. Any new tip
        // text swaps the row back and re-enables it before the text is set.
        if (useCurrentCardText.getVisibility() == View.VISIBLE) {
            // 重新出现
            useCurrentCardText.setVisibility(View.GONE);
            cardExtraTipLayout.setVisibility(View.VISIBLE);
            cardExtraTipLayout.setEnabled(true);
        }
        cardExtraTipText.setText(text);
    }

    // -- view --

    public final void showConfirmDialogSimple(String title, String content, String target, boolean needFinish) {
        // Passes null for the right-hand text and target, so only the left-hand side carries a
        // target.
        showConfirmDialog(title, content, target, null, null, needFinish);
    }

    public final void showConfirmDialog(String title, String contentLeft, String targetLeft, String contentRight,
                                  String targetRight,
                                  final boolean needFinish) {
        AUNoticeDialog auDialog = new AUNoticeDialog(this,
                "",
                title,
                contentLeft, contentRight);
        // Left-hand text and target go to the positive listener and right-hand ones to the
        // negative listener, and both listeners also receive needFinish.
        auDialog.setPositiveListener(new BusCodePositiveDialogListener(this, targetLeft, needFinish));
        auDialog.setNegativeListener(new BusCodeNegativeDialogListener(this, targetRight, needFinish));
        auDialog.show();
    }

    public final void showToast(String text) {
        AUToast.showToastWithSuper(this, 0, text, 0);
    }

    /**
     * Replaces the QR code with a recommend card: the main text and button are shown and the small
     * text is hidden. The extra-tip row is removed (GONE) and useCurrentCardText, with its own
     * listener, appears in its place. recommendCardShown stays true until hideRecommendCard or
     * showCardInfo clears it.
     */
    public final void showRecommendCard(String text, String buttonText,
                                        OnClickListener buttonListener, String useCurrentCardText,
                                        OnClickListener useCurrentCardListener) {
        this.qrCodeImage.setVisibility(View.GONE);

        this.recommendCardIcon.setVisibility(View.VISIBLE);

        this.recommendCardContent.setText(text);
        this.recommendCardContent.setVisibility(View.VISIBLE);
        this.recommendCardSmallContent.setVisibility(View.GONE);

        this.recommendCardButton.setText(buttonText);
        this.recommendCardButton.setOnClickListener(buttonListener);
        this.recommendCardButton.setVisibility(View.VISIBLE);
        this.recommendCardLayout.setVisibility(View.VISIBLE);

        // The tip icon is hidden here; showCardExtraTip and showCardInfo set it again when they
        // show a tip.
        this.cardExtraTipIcon.setVisibility(View.GONE);
        this.useCurrentCardText.setText(useCurrentCardText);
        this.useCurrentCardText.setVisibility(View.VISIBLE);
        this.useCurrentCardText.setOnClickListener(useCurrentCardListener);

        this.cardExtraTipLayout.setVisibility(View.GONE);
        this.recommendCardShown = true;
    }

    /**
     * True only after showRecommendCard; showCardInfo and hideRecommendCard reset it.
     */
    boolean recommendCardShown = false;

    /**
     * Shows card status in place of the QR code. An empty button text makes the button INVISIBLE,
     * which keeps its space. Otherwise a non-empty jump url takes precedence over the listener,
     * and when both are absent the button keeps the listener it had before.
     */
    public final void showCardInfo(String recommendCardText, String recommendCardButtonText,
                                   final String recommendCardButtonJumpUrl,
                                   OnClickListener recommendCardButtonListener,
                                   String cardExtraTipIconText, int cardExtraTipColor, String cardExtraTipText,
                                   OnClickListener cardExtraTipListener) {
        this.qrCodeImage.setVisibility(View.GONE);
        // The row starts hidden and is made visible below only when there is tip text.
        this.cardExtraTipLayout.setVisibility(View.INVISIBLE);

        this.recommendCardIcon.setVisibility(View.VISIBLE);

        this.recommendCardContent.setText(recommendCardText);
        this.recommendCardContent.setVisibility(View.VISIBLE);
        this.recommendCardSmallContent.setVisibility(View.GONE);

        if (TextUtils.isEmpty(recommendCardButtonText)) {
            this.recommendCardButton.setVisibility(View.INVISIBLE);
        } else {
            this.recommendCardButton.setText(recommendCardButtonText);
            if (!TextUtils.isEmpty(recommendCardButtonJumpUrl)) {
                this.recommendCardButton.setOnClickListener(new UrlClickListener(this,
                        recommendCardButtonJumpUrl));
            } else if (recommendCardButtonListener != null) {
                this.recommendCardButton.setOnClickListener(recommendCardButtonListener);
            }
            this.recommendCardButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(cardExtraTipText)) {
            // Called first so the row is swapped back from useCurrentCardText before its icon,
            // listener and visibility are set. The icon is shown only when the icon text is
            // non-empty.
            setCardExtraTipText(cardExtraTipText);
            if (!TextUtils.isEmpty(cardExtraTipIconText)) {
                this.cardExtraTipIcon.setIconfontUnicode(cardExtraTipIconText);
                this.cardExtraTipIcon.setIconfontColor(cardExtraTipColor);
                this.cardExtraTipIcon.setVisibility(View.VISIBLE);
            } else {
                this.cardExtraTipIcon.setVisibility(View.GONE);
            }
            this.cardExtraTipLayout.setOnClickListener(cardExtraTipListener);
            this.cardExtraTipLayout.setEnabled(true);
            this.cardExtraTipLayout.setVisibility(View.VISIBLE);
        } else {
            this.cardExtraTipLayout.setVisibility(View.INVISIBLE);
        }

        this.recommendCardLayout.setVisibility(View.VISIBLE);

        this.recommendCardShown = false;
    }

    /**
     * Colors the first occurrence of highlight in text. Example: for text "Tap to refresh" and
     * highlight "refresh", startPos is 7 and the span covers 7 to 14. An empty or missing
     * highlight gives startPos -1 and plain text. text must be non-null whenever highlight is
     * non-empty, because indexOf is called on it.
     */
    public final void showCardExtraTip(String iconText, int iconColor, String text, String highlight) {
        int startPos = TextUtils.isEmpty(highlight) ? -1 : text.indexOf(highlight);
        if (startPos < 0) {
            setCardExtraTipText(text);
        } else {
            SpannableString temp = new SpannableString(text);
            // SPAN_INCLUSIVE_EXCLUSIVE excludes the end index, and any characters inserted at the
            // span's start would take the color too.
            temp.setSpan(
                    new ForegroundColorSpan(
                            getResources().getColor(
                                    ColorResources.color_passenger_code_blue_card_refresh_text)),
                    startPos, startPos + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setCardExtraTipText(temp);
        }

        // Unlike showCardInfo, this method shows the icon even when iconText is empty.
        this.cardExtraTipIcon.setIconfontUnicode(iconText);
        this.cardExtraTipIcon.setIconfontColor(iconColor);
        this.cardExtraTipIcon.setVisibility(View.VISIBLE);
        this.cardExtraTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the row's click listener and re-enables the row, which undoes a
     * setCardButtonsEnabled(false) for this row only.
     */
    public final void setCardExtraTipListener(OnClickListener listener) {
        this.cardExtraTipLayout.setOnClickListener(listener);
        this.cardExtraTipLayout.setEnabled(true);
    }

    /**
     * Turns the QR code image and the tip row on or off together; neither view's visibility
     * changes.
     */
    public final void setCardButtonsEnabled(boolean enabled) {
        this.qrCodeImage.setEnabled(enabled);
        this.cardExtraTipLayout.setEnabled(enabled);
    }

    public final void hideRecommendCard() {
        this.recommendCardLayout.setVisibility(View.GONE);
        this.recommendCardShown = false;
    }

    /**
     * Both layouts become INVISIBLE, which keeps their space. unfoldTopPromotion treats that state
     * as already folded unless unfoldAnimation is set.
     */
    public final void hideTopPromotion() {
        this.topPromotionLayout.setVisibility(View.INVISIBLE);
        this.promotionUnfoldLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches the change-card dialog from its list to an error view. The title and its click
     * listener are always replaced. The top tip appears only when it is non-empty, and the action
     * button only when both its text and its listener are given.
     */
    public final void showChangeCardError(String title, OnClickListener titleListener, String topTip,
                                          String errorText, String buttonText,
                                          OnClickListener buttonListener) {
        this.changeCardDialogTitleText.setText(title);
        this.changeCardDialogTitleLayout.setOnClickListener(titleListener);
        if (!TextUtils.isEmpty(topTip)) {
            this.changeCardTopTipText.setText(topTip);
            this.changeCardTopTipText.setVisibility(View.VISIBLE);
        } else {
            this.changeCardTopTipText.setVisibility(View.GONE);
        }
        this.changeCardErrorText.setText(errorText);
        this.changeCardErrorLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(buttonText) && buttonListener != null) {
            this.changeCardErrorButton.setText(buttonText);
            this.changeCardErrorButton.setOnClickListener(buttonListener);
            this.changeCardErrorButton.setVisibility(View.VISIBLE);
        } else {
            this.changeCardErrorButton.setVisibility(View.GONE);
        }

        // The list is INVISIBLE rather than GONE, so it keeps its layout space while the error
        // content is shown.
        this.changeCardDialogList.setVisibility(View.INVISIBLE);
        this.changeCardDialogErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passing false hides the overlay and sheet at once. Passing true slides the sheet down over
     * 200 ms and leaves the end of the animation to BusCodeSlideOutListener.
     */
    public final void toggleChangeCardDialog(boolean show) {
        // Returns early when the overlay is already INVISIBLE and changeCardAnimation is null.
        if (changeCardDialog.getVisibility() == View.INVISIBLE && changeCardAnimation == null) {
            return;
        }
        if (!show) {
            changeCardDialog.setVisibility(View.INVISIBLE);
            changeCardDialogInner.setVisibility(View.INVISIBLE);
        } else {
            // A toYDelta of 1.0 relative to self moves the sheet down by its own height; for
            // example, a 600 px sheet ends 600 px lower.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());

            animation.setAnimationListener(new BusCodeSlideOutListener(this, animation));

            // In this branch only the inner sheet is animated, and this method leaves the outer
            // overlay's visibility unchanged.
            changeCardDialogInner.startAnimation(animation);
        }
    }

    /**
     * Folds the promotion panel by sliding it up by its own height (toYDelta -1.0) over 200 ms,
     * linear, and reports a click with id d22754. It does nothing when the panel is INVISIBLE and
     * unfoldAnimation is null.
     */
    private void unfoldTopPromotion() {
        if (promotionUnfoldLayout.getVisibility() != View.INVISIBLE || unfoldAnimation != null) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new BusCodeTranslateHideListener(this, animation));
            promotionUnfoldLayout.startAnimation(animation);
            SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12422.d22754", "pushBtn",
                    "{" + this.presenter.cardType + "," + this.presenter.cardNo + "}");
        }
    }

    /**
     * Slides the sheet up from one own-height below (fromYDelta 1.0) into place. Returns early
     * only when the overlay is already VISIBLE and changeCardAnimation is null.
     */
    public final void showChangeCardDialog() {
        if (changeCardDialog.getVisibility() == View.VISIBLE && changeCardAnimation == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new BusCodeSlideInListener(this, animation));

        // The overlay is made visible before the animation starts, so the sheet is drawn while it
        // slides.
        changeCardDialog.setVisibility(View.VISIBLE);
        changeCardDialogInner.startAnimation(animation);
        // This click is tagged with the located city name rather than the card; for example, a
        // city "Beijing" gives "{Beijing}", and a null name gives "{null}".
        SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12424.d22759", "cityList",
                "{" + this.presenter.locatedCityName + "}");
    }

    /**
     * Posts BusCodeDelayedRefreshRunnable on the main handler 500 ms later instead of acting at
     * once.
     */
    public final void hideChangeCardDialogDelayed() {
        long delayMs = 500;
        if (delayMs > 0) {
            handler.postDelayed(new BusCodeDelayedRefreshRunnable(this), delayMs);
        } else {
            toggleChangeCardDialog(false);
        }
    }

    /**
     * Holds at most one dialog: any existing one is dismissed first. The new dialog is stored only
     * after show returns, so if creating or showing it throws, the field stays null and the error
     * is only logged. Touches outside the dialog do not dismiss it.
     */
    @Override
    public void showProgressDialog(String message) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            AUProgressDialog pd = new AUProgressDialog(this);
            pd.setMessage(message);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            progressDialog = pd;
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("BusCodeActivity", ex);
        }
    }

    private AUProgressDialog progressDialog;

    /**
     * Does nothing when no dialog is held, so a second call after a dismiss has no effect; errors
     * from dismiss are logged.
     */
    public final void dismissProgressDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().error("BusCodeActivity", ex);
        }
    }

    // -- event handler --

    @Override
    public void onBackPressed() {
        // Back closes layers in order. First the change-card dialog slides out through
        // toggleChangeCardDialog(true), then the unfolded promotion folds up. Only when neither is
        // VISIBLE does the activity handle back normally.
        boolean changeCardDialogVisible = changeCardDialog.getVisibility() == View.VISIBLE;
        if (changeCardDialogVisible) {
            toggleChangeCardDialog(true);
        } else if (promotionUnfoldLayout.getVisibility() == View.VISIBLE) {
            unfoldTopPromotion();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Wraps url in a BusCodeMenuClickListener bound to this activity.
     */
    final OnClickListener createCardClickListener(String url) {
        return new BusCodeMenuClickListener(this, url);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.iv_activity_passenger_code_menu) { // -- menu --
            // An empty item list shows no menu.
            if (!cardList.items.isEmpty()) {
                // menuItems and menuUrls are filled in step, so menu entry i matches element i of
                // the menuUrls list handed to BusCodeFloatMenuItemListener.
                List<MessagePopItem> menuItems = new ArrayList<MessagePopItem>(cardList.items.size());
                List<Object> menuUrls = new ArrayList<Object>(cardList.items.size());
                for (ButtonItem itemInfo : (List<ButtonItem>) cardList.items) {
                    MessagePopItem menuItem = new MessagePopItem();
                    menuItem.title = itemInfo.title;
                    // Dismissable items get the msg_redpoint badge through externParam.
                    if (itemInfo.dismissable) {
                        HashMap<String, String> externParam = new HashMap<String, String>(1);
                        externParam.put("badgeType", "msg_redpoint");
                        menuItem.externParam = externParam;
                    }
                    // Each menuUrls entry is the subtitle when it is non-empty and the item's
                    // clickListener otherwise, so the list mixes String and OnClickListener
                    // values.
                    if (!TextUtils.isEmpty(itemInfo.subtitle)) {
                        menuUrls.add(itemInfo.subtitle);
                    } else {
                        menuUrls.add(itemInfo.clickListener);
                    }
                    menuItems.add(menuItem);
                }
                AUFloatMenu menu = new AUFloatMenu(this);
                menu.setOnClickListener(new BusCodeFloatMenuItemListener(this, menu, menuUrls));
                menu.showDrop(v, menuItems);
            }
        } else if (id == IdResources.iv_activity_passenger_code_guide_close_icon
                || id == IdResources.tv_activity_passenger_code_guide_bottom_btn) { // -- guide --
            // The guide counts as visible when it is not INVISIBLE or while guideFadeAnimation is
            // set. A running fade is cancelled, and the new fade starts from the view's current
            // alpha and reaches 0 in 200 ms.
            boolean isVisible = guideDialog.getVisibility() != View.INVISIBLE || guideFadeAnimation != null;
            if (isVisible) {
                if (guideFadeAnimation != null) {
                    guideFadeAnimation.cancel();
                    guideFadeAnimation = null;
                }
                Animation animation = new AlphaAnimation(guideDialog.getAlpha(), 0.0f);
                animation.setDuration(200);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new BusCodeHideAnimationListener(this, animation));
                guideDialog.startAnimation(animation);
            }
        } else if (id == IdResources.ll_activity_passenger_code_top_promotion) { // -- promotion --
            // Unfolds when the panel is not VISIBLE or unfoldAnimation is set. It slides the panel
            // from one own-height above (fromYDelta -1.0) into place over 200 ms and reports a
            // click with id d22753.
            if (promotionUnfoldLayout.getVisibility() != View.VISIBLE || unfoldAnimation != null) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(200);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new BusCodeTranslateShowListener(this, animation));
                promotionUnfoldLayout.startAnimation(animation);
                SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12422.d22753", "pullBtn",
                        "{" + this.presenter.cardType + "," + this.presenter.cardNo + "}");
            }
        } else if (id == IdResources.ll_activity_passenger_code_top_promotion_unfold) {
            unfoldTopPromotion();
        } else if (id == IdResources.fl_activity_passenger_code_change_card_btn) { // -- change card --
            showChangeCardDialog();
        } else if (id == IdResources.iv_activity_passenger_code_change_card_dialog_close_btn) {
            // Both the close button and taps on the outer overlay slide the dialog out through
            // toggleChangeCardDialog(true).
            toggleChangeCardDialog(true);
        } else if (id == IdResources.ll_activity_passenger_code_change_card_dialog) {
            toggleChangeCardDialog(true);
        } else if (id == IdResources.ll_activity_passenger_code_return) { // -- 关闭页面 --
            // The return header closes the page directly; unlike onBackPressed, it ignores any
            // open dialog or panel.
            finish();
        }
    }
}
