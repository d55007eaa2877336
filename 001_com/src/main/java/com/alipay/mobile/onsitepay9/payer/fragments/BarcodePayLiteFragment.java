/*
 * Shows a payment barcode and QR code for a selected pay channel, fetching each code from a
 * pay-code service and reacting to results from a loop query that polls with that code. After the
 * generated subclass injects the views, initViews wires listeners, and onResume calls
 * applyChannel, which reads cached switches and channel lists from ConfigUtilBiz, picks payChannel
 * and calls resetAndRefresh to request a code. The service answers through onGetDynamicID, which
 * draws the code via refreshDynamicCode and starts or restarts loopService polling. Loop-query
 * callbacks then open the success page, confirm a pre-auth payment or force regeneration. Many
 * methods post numbered messages to messageHandler, and doUIPause removes them and stops polling
 * when the page leaves the foreground.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.aspect.advice.UploadLocationAdvice;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.barcode.ChannelSelectorActivity_;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay9.payer.BarcodeTextView;
import com.alipay.mobile.onsitepay9.payer.FullView;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.BrightnessManager;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.MultiBarcodePageOpenManager;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.alipay.mobile.onsitepaystatic.OspShortcutChannel;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.security.otp.OtpManager;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@EFragment(resName = "barcode_pay_lite_fragment")
public class BarcodePayLiteFragment extends BaseTabFacePayFragment {
    public BarcodePayLiteFragment() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private static final String LOG_TAG = "BarcodePayLiteFragment";

    AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Set only by applyChannel and passed to asyncGenerateOpt, so each generated code belongs to
     * this channel; it stays null when no enabled channel is found.
     */
    OspPayChannelMode payChannel;
    /**
     * Created in initViews; onPause calls it without a null check, so onPause depends on initViews
     * having run first.
     */
    BrightnessManager windowHelper;

    int defaultInterval = 120;
    int currentInterval = defaultInterval;
    ArrayList<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
    /**
     * Created lazily by showFullView and reused; refreshDynamicCode pushes each new code into it,
     * and onStop and onAutoPaySuccess dismiss it.
     */
    FullView fullView;
    APPopMenu popMenu;

    /**
     * Written by updateBadgeState and cleared by dismissBadgeView; buildPopMenu reads it to decide
     * whether the shortcut item gets a red-dot badge.
     */
    boolean shouldShowBadgeView = false;

    boolean pendingRefresh = false;

    @ViewById(resName = "titleBar")
    OspTitleBar titleBar;

    /**
     * Set true by onDisconnect once the offline tip is shown, and reset to false by onNetworkOK,
     * onResume and onCreate.
     */
    boolean networkDisconnected = false;
    /**
     * if linkphase has been started, do not call end phase
     */
    private boolean linkPhaseStarted = false;
    /**
     * Decoded once by getCenterLogo and then reused for every QR code drawn.
     */
    private Bitmap centerLogo;
    /**
     * Makes the channel-tips click event fire at most once; onCreate resets it, while
     * shortcutTipLogged is never reset in the code shown here.
     */
    private boolean channelTipLogged = false;
    private boolean shortcutTipLogged = false;
    /**
     * When true, onDisconnect leaves the displayed codes untouched.
     */
    boolean userSwitchedChannel = false;
    /**
     * Set by onActivityResult after it has applied the user's channel; onResume clears it and only
     * calls resetAndRefresh, so that channel is not resolved a second time.
     */
    boolean needRefreshChannel = false;
    /**
     * Returned by registerNewPageReceiver in onCreate and handed back to unregisterNewPageReceiver
     * in onDestroy.
     */
    private BroadcastReceiver screenStateReceiver;

    /**
     * Attached to channelSwitchContainer only while the channel row is shown; showChannelInfo
     * detaches it when the row is hidden.
     */
    private View.OnClickListener channelSwitchClickListener = new PayChannelClickListener(this);
    /**
     * countdown, reset to 24 * 60 on every refresh
     */
    int remainingTime = 24 * 60;

    // Handler driving the barcode refresh messages
    @SuppressLint("HandlerLeak")
    final Handler messageHandler = new BarcodeTimerHandler(BarcodePayLiteFragment.this);

    /**
     * Both code views are redrawn by refreshDynamicCode, cleared by onDisconnect and made
     * unclickable while the risk tips cover them.
     */
    @ViewById(resName = "barcode_sizeimageview")
    SizeEventImageView barcodeImageView;

    @ViewById(resName = "qrcode_sizeimageview")
    SizeEventImageView qrCodeImageView;

    @ViewById(resName = "state_text_container")
    LinearLayout stateTextContainer;

    @ViewById(resName = "state_text")
    APTextView stateText;

    @ViewById(resName = "disconnected_tip_container")
    RelativeLayout disconnectedTipContainer;

    @ViewById(resName = "network_error_view")
    APFlowTipView networkErrorView;


    @ViewById(resName = "text_hint_top")
    TextView textHintTop;

    @ViewById(resName = "text_hint_layout")
    LinearLayout textHintLayout;

    @ViewById(resName = "text_hint_detail")
    TextView textHintDetail;

    @ViewById(resName = "member_icon")
    ImageView memberIcon;

    @ViewById(resName = "member_text")
    TextView memberText;

    @ViewById(resName = "title_bar_ad_view")
    APAdvertisementView titleBarAdView;

    @ViewById(resName = "risk_tips_layout")
    ViewGroup riskTipsLayout;

    @ViewById(resName = "qr_bar_container")
    ViewGroup qrBarContainer;

    @ViewById(resName = "barcode_text")
    TextView barcodeText;

    @ViewById(resName = "selected_channel")
    TextView selectedChannel;

    @ViewById(resName = "display_channel_tips")
    TextView displayChannelTips;

    @ViewById(resName = "channel_icon")
    ImageView channelIcon;

    @ViewById(resName = "channel_switch_container")
    ViewGroup channelSwitchContainer;

    @ViewById(resName = "shortcut_channel_container")
    ViewGroup shortcutChannelContainer;

    @ViewById(resName = "shortcut_channel_icon")
    ImageView shortcutChannelIcon;
    @ViewById(resName = "shortcut_channel_btn")
    TextView shortcutChannelBtn;

    /**
     * The caller supplies the positive-button action; the second button text is passed as an empty
     * string.
     */
    void showUsageTipsDialog(AUNoticeDialog.OnClickPositiveListener listener) {
        AUNoticeDialog dialog = new AUNoticeDialog(activity, null,
                getString(OnsitePayStrings.usage_tips),
                getString(OnsitePayStrings.i_see), "");
        dialog.setPositiveListener(listener);
        dialog.show();
    }

    /**
     * Goes through applyChannel without force, so a selection made while the fragment is inactive
     * has no effect.
     */
    void selectChannel(OspPayChannelMode channel) {
        applyChannel(false, channel);
    }

    /**
     * Builds the FullView once; if it is already on screen the call does nothing, so repeated taps
     * do not stack or restart it.
     */
    void showFullView(String code, float scale, SizeEventImageView imageView, String label) {
        if (fullView == null) {
            fullView = new FullView(activity);
        }
        if (!fullView.isShowing()) {
            fullView.show(imageView, scale, code, label);
        }
    }

    /**
     * Does nothing when payCodeService is null. upgrade is true only from onSwitchOnlineCode. When
     * the service answers PENDDING, the title-bar progress bar runs until onGetDynamicID succeeds
     * or onDisconnect stops it; the code itself arrives through onGetDynamicID.
     */
    void generateBarcode(boolean upgrade) {
        if (payCodeService == null) {
            return;
        }
        OnsitepayPayCodeService.ASYNC_RESULT asyncResult = payCodeService.asyncGenerateOpt(OtpManager.OTP_BARCODE,
                payChannel, this, upgrade, otpHelper);
        if (asyncResult == OnsitepayPayCodeService.ASYNC_RESULT.PENDDING) {
            titleBar.startProgressBar();
        }
    }

    /**
     * @param refreshChannel true to apply the channel even if the fragment is not active
     * @param channel        the channel selected by the user, or null to pick one
     */
    private void applyChannel(boolean refreshChannel, OspPayChannelMode channel) {
        // Inactive fragments are skipped unless the caller forces it. onResume and
        // onActivityResult force it; initChannelSelector does not.
        if (!isFragmentActive() && !refreshChannel) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "initChannelSelector: force=" + refreshChannel);
        // The first two exits hide the channel row but still call resetAndRefresh, with payChannel
        // keeping whatever value it had before; only the later no-channel exit skips code
        // generation.
        OspSwitches ospSwitchesObject = ConfigUtilBiz.readOspSwitches();
        if (ospSwitchesObject == null || !ospSwitchesObject.displayPayChannel) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG,
                    "no cache, or switch off, not show the channel info switch=" + ospSwitchesObject);
            showChannelInfo(false, null);
            resetAndRefresh();
            return;
        }
        List<OspPayChannelMode> listInfo = ConfigUtilBiz.readChannelsInfo();
        if (listInfo == null || listInfo.size() <= 0) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG,
                    "have cache, but channel length is 0, not show channel info either.");
            showChannelInfo(false, null);
            resetAndRefresh();
            return;
        }
        OspPayChannelMode latestChannelFromServer = ConfigUtilBiz.readLastUsedChannel();
        boolean isChannelAutoSelection = ConfigUtilBiz.readPayChannelAutoSelectionSwitch();
        LoggerFactory.getTraceLogger().debug(LOG_TAG,
                "initChannelSelector with channel info, autoPayChannelSwitch=" + isChannelAutoSelection);
        // Precedence is the user's choice, then the last used channel when auto-selection is on,
        // then the first enabled list entry. Example: no user choice, auto-selection off, list [A
        // disabled, B enabled, C enabled] gives B, which is also saved as last used.
        if (channel != null) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "switch to user selected channel");
            ConfigUtilBiz.writeLastUsedChannel(channel.assignedChannel);
            payChannel = channel;
        } else if (isChannelAutoSelection && latestChannelFromServer != null) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "set selected channel from user habit");
            payChannel = latestChannelFromServer;
        } else {
            LoggerFactory.getTraceLogger().debug(LOG_TAG,
                    "autoPayChannelSwitch is off or no last used channel, set selected channel from rpc result");
            payChannel = null;
            for (OspPayChannelMode each : listInfo) {
                // Boolean.TRUE.equals treats a null enable flag as disabled and skips null entries
                // without throwing.
                if (each != null && Boolean.TRUE.equals(each.enable)) {
                    payChannel = each;
                    break;
                }
            }
            if (payChannel != null) {
                ConfigUtilBiz.writeLastUsedChannel(payChannel.assignedChannel);
            }
        }

        // No channel could be resolved, so message 102 is posted instead of calling
        // resetAndRefresh, and no new code is requested on this path.
        if (payChannel == null) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "mPayChannel is null, not show channel info.");
            showChannelInfo(false, null);
            messageHandler.sendEmptyMessage(102);
            return;
        }
        showChannelInfo(true, payChannel);
        resetAndRefresh();
        // The channel list is handed to ListConsumerRunnable on a background thread, after the UI
        // has already been updated.
        BackgroundExecutor.execute(new ListConsumerRunnable(this, listInfo));
    }

    /**
     * A zero-size UNSPECIFIED spec lets the view report its natural width; onAdSuccess uses it
     * when layout has not run yet and getWidth() returns 0.
     */
    private static int measureWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, w);
        return view.getMeasuredWidth();
    }

    /**
     * channel only decides whether the row is shown; the name and icon come from the payChannel
     * field. applyChannel, the only caller shown passing true, passes payChannel itself.
     */
    private void showChannelInfo(boolean show, OspPayChannelMode channel) {
        if (show && channel != null) {
            channelSwitchContainer.setVisibility(View.VISIBLE);
            selectedChannel.setVisibility(View.VISIBLE);
            channelIcon.setVisibility(View.VISIBLE);
            displayChannelTips.setVisibility(View.VISIBLE);

            selectedChannel.setText(HelpUtils.getFixedChannelName(getActivity(), payChannel, ""));
            PayChannelUtils.loadChannelIcon(payChannel.instId, channelIcon);

            channelSwitchContainer.setOnClickListener(channelSwitchClickListener);

            Map<String, String> tipsMap = PayChannelUtils.buildChannelTexts(getActivity(),
                    ConfigUtilBiz.readOspSwitches());
            displayChannelTips.setText(tipsMap.get("displayChannelTips"));
            if (!channelTipLogged) {
                channelTipLogged = true;
                BehaviorTracker.logClickEvent(this, "a16.b63.c193.d3199", "");
            }

            // The shortcut button appears only when both shortcut configs exist and its channel
            // differs from the current one. TextUtils.equals counts two null assignedChannel
            // values as equal, which hides the button.
            final OspPayChannelMode shortcutChannel = ConfigUtilBiz.readShortcutChannelMode();
            OspShortcutChannel shortcutBtn = ConfigUtilBiz.readShortcutChannel();
            if (shortcutChannel != null && shortcutBtn != null
                    && !TextUtils.equals(payChannel.assignedChannel, shortcutChannel.assignedChannel)) {
                shortcutChannelContainer.setVisibility(View.VISIBLE);
                shortcutChannelBtn.setText(shortcutBtn.shortcutChannelDesc);
                PayChannelUtils.loadChannelIcon(shortcutChannel.instId, shortcutChannelIcon);
                shortcutChannelContainer.setOnClickListener(new ShortcutChannelClickListener(this, shortcutChannel));
                if (!shortcutTipLogged) {
                    shortcutTipLogged = true;
                    BehaviorTracker.logExposure(this, "a16.b63.c193.d4680_N", null);
                }
            } else {
                shortcutChannelContainer.setVisibility(View.GONE);
            }
        } else {
            // The switch row and tips become INVISIBLE, so they keep their layout space, while the
            // shortcut row becomes GONE and collapses.
            channelSwitchContainer.setVisibility(View.INVISIBLE);
            channelSwitchContainer.setOnClickListener(null);
            shortcutChannelContainer.setVisibility(View.GONE);
            displayChannelTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both switches must agree: the server config must be "true" (any case) and the local switch
     * must be on. A missing server value yields false, because equalsIgnoreCase(null) is false.
     */
    private static boolean shouldShowTips() {
        boolean mmtpSwitch = "true".equalsIgnoreCase(ConfigUtilBiz
                .getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH"));
        return mmtpSwitch && ConfigUtilBiz.getShowTipsSwitch();
    }

    /**
     * Resets the countdown to 1440, requests a new code and then posts message 101. applyChannel,
     * onResume and the channel callbacks all use this sequence.
     */
    final void resetAndRefresh() {
        remainingTime = 24 * 60;
        generateBarcode(false);
        messageHandler.sendEmptyMessage(101);
    }

    /**
     * Looks up the express-card service through the application context and passes
     * BindCardCallback2 along with a new, empty Bundle.
     */
    void createExpressCard() {
        ((ExpressCardService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ExpressCardService.class.getName()))
                .newExpressCardV2("20000056", new BindCardCallback2(this, (byte) 0), new Bundle());
    }

    private Boolean shortcutSwitchOff = null;

    /**
     * The cached value is what this method returns, and despite the field name, true means the
     * shortcut is enabled. The config is read only once per fragment: "YES" or "YES_AND_CLEANUP"
     * in any case returns false, and anything else, including null, returns true.
     */
    final boolean isShortcutEnabled() {
        if (shortcutSwitchOff != null) {
            return shortcutSwitchOff.booleanValue();
        }
        String switchValue = ConfigUtilBiz
                .getConfigFromConfigServer("OSP_BARCODE_SHORTCUT_SWITCH_OFF");
        shortcutSwitchOff = !("YES_AND_CLEANUP".equalsIgnoreCase(switchValue)
                || "YES".equalsIgnoreCase(switchValue));
        return shortcutSwitchOff;
    }

    /**
     * An icon resource of 0 hides both member views. A text resource of 0 keeps the previous text
     * but still shows the views with the new icon and color.
     */
    final void updateMemberGrade() {
        MemberGradeEnum mge = PayChannelUtils.resolveMemberGrade();
        if (mge.iconResource != 0) {
            memberIcon.setImageResource(mge.iconResource);
            memberText.setTextColor(mge.cText);
            if (mge.text != 0) {
                memberText.setText(mge.text);
            }
            memberIcon.setVisibility(View.VISIBLE);
            memberText.setVisibility(View.VISIBLE);
        } else {
            memberIcon.setVisibility(View.GONE);
            memberText.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped when the view or activity is gone. While the tips are shown, the code views stop
     * taking clicks and ConsumeTouchListener takes the container's touches; then the four tip
     * buttons are looked up by id and wired.
     */
    final void showRiskTips() {
        if (getView() == null || getActivity() == null) {
            return;
        }
        riskTipsLayout.setVisibility(View.VISIBLE);
        qrBarContainer.setClickable(false);
        barcodeImageView.setClickable(false);
        qrCodeImageView.setClickable(false);
        qrBarContainer.setOnTouchListener(new ConsumeTouchListener(this));
        Button actionButton = (Button) getView().findViewById(Id.risk_confirm_btn);
        TextView dismissButton = (TextView) getView().findViewById(Id.dont_show_again);
        TextView helpButton = (TextView) getView().findViewById(Id.view_detail_btn);
        TextView anotherAction = (TextView) getView().findViewById(Id.request_money_btn);
        actionButton.setOnClickListener(new ActionClickListener(this));
        dismissButton.setOnClickListener(new DismissTipsClickListener(this, actionButton));
        helpButton.setOnClickListener(new HelpClickListener(this));
        anotherAction.setOnClickListener(new OpenAppClickListener(this));
    }

    /**
     * Reverses showRiskTips by removing the touch interceptor and making both code images
     * clickable again.
     */
    final void hideRiskTips() {
        riskTipsLayout.setVisibility(View.GONE);
        qrBarContainer.setOnTouchListener(null);
        barcodeImageView.setClickable(true);
        qrCodeImageView.setClickable(true);
    }

    /**
     * Decodes lazily on the first QR draw, which needs activity to be set.
     */
    final Bitmap getCenterLogo() {
        if (centerLogo == null) {
            centerLogo = BitmapFactory.decodeResource(activity.getResources(), Drawable2.zhi);
        }
        return centerLogo;
    }

    /**
     * Checks run in order: a disabled shortcut always gives false; "ALWAYS" and "NEVER" match
     * case-sensitively; otherwise the badge shows until the local flag is "YES". Example: config
     * null, flag unset, shortcut enabled gives true.
     */
    void updateBadgeState() {
        String badgeConfig = ConfigUtilBiz.getConfigFromConfigServer("OSP_BADGE_VIEW_CONFIG");
        if (!isShortcutEnabled()) {
            shouldShowBadgeView = false;
            return;
        }
        if (TextUtils.equals("ALWAYS", badgeConfig)) {
            shouldShowBadgeView = true;
        } else if (TextUtils.equals("NEVER", badgeConfig)) {
            shouldShowBadgeView = false;
        } else if ("YES".equalsIgnoreCase(PayChannelUtils.readString(activity, "OSP_HAS_SHOW_BADGE_VIEW"))) {
            shouldShowBadgeView = false;
        } else {
            shouldShowBadgeView = true;
        }
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "shouldShowBadgeView =" + shouldShowBadgeView);
    }

    /**
     * The positive button runs DisableSwitchDialogListener; Cancel only closes the dialog.
     */
    void showCloseConfirmDialog() {
        AUNoticeDialog dialog = new AUNoticeDialog(activity, null,
                getString(OnsitePayStrings.close_hint),
                getString(OnsitePayStrings.Ensure),
                getString(OnsitePayStrings.Cancel));
        dialog.setPositiveListener(new DisableSwitchDialogListener(this));
        dialog.show();
    }

    /**
     * Saves the "YES" flag so updateBadgeState will return false from now on (unless config says
     * "ALWAYS"), hides the title-bar dot and rebuilds the menu so the shortcut item loses its
     * badge.
     */
    void dismissBadgeView() {
        shouldShowBadgeView = false;
        PayChannelUtils.writeString(activity, "OSP_HAS_SHOW_BADGE_VIEW", "YES");
        titleBar.setRedVisiable(false);
        buildPopMenu(activity, isShortcutEnabled());
    }

    @AfterViews
    protected final void initViews() {
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "afterViews: ");
        if (getView() != null) {
            // Switches the whole fragment view to software rendering.
            getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        applyTheme(getView());
        initTabViews(activity, getView(), 0);
        updateMemberGrade();
        barcodeImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        qrCodeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        barcodeImageView.setOnRefreshEventListener(new BarcodeGenCallback(this));
        qrCodeImageView.setOnRefreshEventListener(new QrCodeRenderCallback(this));
        qrCodeImageView.setOnClickListener(new QrCodeClickListener(this));
        TipsClickListener tipsClickListener = new TipsClickListener(this);
        barcodeImageView.setOnClickListener(tipsClickListener);
        barcodeText.setOnClickListener(tipsClickListener);
        titleBar.getBackBtn().setOnClickListener(new CloseClickListener(this));
        // The badge state is worked out on a background thread, because it reads config and saved
        // preferences.
        BackgroundExecutor.execute(new BadgeInitRunnable(this));
        titleBar.getMoreBtn().setOnClickListener(new MoreMenuClickListener(this));

        // From Lollipop on, the title bar is padded by the status-bar height so it sits below the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleBar.setPadding(0, PayChannelUtils.getStatusBarHeight(activity), 0, 0);
        }

        networkErrorView.resetFlowTipType(16);
        networkErrorView.setTips(getString(R.string.flow_network_error));
        networkErrorView.setAction(getString(R.string.tryAgin), new RefreshClickListener(this));

        LogCatUtil.debug(LOG_TAG, "start to batchGetSpaceInfoByCode");

        // The advertisement fetch runs in the background; its results come back through
        // onAdSuccess on the UI thread.
        BackgroundExecutor.execute(new AdvertisementLoadRunnable(this));
        windowHelper = new BrightnessManager(activity.getWindow());

        // The risk tips are decided once here; onResume can later hide them but never shows them
        // again.
        if (shouldShowTips()) {
            showRiskTips();
        } else {
            hideRiskTips();
        }
    }

    /**
     * Rebuilds the list from scratch with four fixed entries. A fifth shortcut entry is appended
     * only when addRedPoint is true, and it carries the badge params only when shouldShowBadgeView
     * is also true.
     */
    protected final void buildPopMenu(Context context, boolean addRedPoint) {
        menuItems.clear();
        menuItems.add(new PopMenuItem(getString(OnsitePayStrings.payment_setting), null));
        menuItems.add(new PopMenuItem(getString(OnsitePayStrings.user_guide), null));
        menuItems.add(new PopMenuItem(getString(OnsitePayStrings.turn_off_onsitepay), null));
        menuItems.add(new PopMenuItem(getString(OnsitePayStrings.refresh_barcode), null));

        if (addRedPoint) {
            PopMenuItem item = new PopMenuItem(getString(OnsitePayStrings.create_barcode_shortcut), null);
            HashMap<String, String> externParam = new HashMap<String, String>();
            if (shouldShowBadgeView) {
                externParam.put("badgeType", "msg_redpoint");//小红点
                externParam.put("badgeText", "1");
                item.setExternParam(externParam);
            }
            menuItems.add(item);
        }

        // 创建弹出菜单
        popMenu = new APPopMenu(context, menuItems);
        popMenu.setOnItemClickListener(new PopMenuItemClickListener(this));
    }

    /**
     * Returns at once if the fragment is inactive. lazy shows an inline "refreshing" text,
     * otherwise a progress dialog. A non-blank output dismisses the dialog and redraws both codes;
     * fullView is refreshed either way.
     */
    protected final void refreshDynamicCode(String output, boolean resetTimer, boolean lazy) {
        if (!isFragmentActive()) {
            return;
        }
        if (lazy) {
            stateText.setText(OnsitePayStrings.refreshing);
            stateTextContainer.setVisibility(View.VISIBLE);
        } else {
            activityHelper.getDialogHelper().showProgressDialog("");
        }

        LoggerFactory.getTraceLogger().debug(LOG_TAG, "mDynamicId =" + output);
        if (StringUtils.isNotBlank(output)) {
            BackgroundExecutor.execute(new DynamicIdLogRunnable(this, output));
            activityHelper.getDialogHelper().dismissProgressDialog();
            // The state text is visible here after the lazy branch above. With resetTimer it reads
            // "refresh succeed" until hiddenLoadImg hides it one second later; without resetTimer
            // it is hidden immediately.
            if (stateTextContainer.getVisibility() == View.VISIBLE) {
                hiddenLoadImg();
                if (resetTimer) {
                    stateText.setText(OnsitePayStrings.refresh_succeed);
                } else {
                    stateTextContainer.setVisibility(View.GONE);
                }
            }
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "update image");
            ((BarcodeTextView) barcodeText).setBarcode(output);
            // generate barcode
            ZXingHelper.genCodeToImageView(output, BarcodeFormat.CODE_128, 0, barcodeImageView, false, null,
                    Color.BLACK, "DONT_DRAW_TEXT", PayChannelUtils.isMeizuPro6Plus());

            ZXingHelper.genCodeToImageView(output, BarcodeFormat.QR_CODE, 0, qrCodeImageView, false, getCenterLogo(),
                    Color.BLACK, null, PayChannelUtils.isMeizuPro6Plus());

            // The launch phase is closed only once per fragment instance. Its name depends on the
            // OTP type: "OTP" closes the offline phase, anything else the online one. The
            // waiting-pay phase then starts and is ended by the payment callbacks.
            if (!linkPhaseStarted) {
                MainLinkRecorder
                        .getInstance()
                        .endLinkRecordPhase(
                                "LINK_PAY_CODE",
                                "OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE"
                                        : "PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE");
                MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
                linkPhaseStarted = true;
            }
            PerformanceTimer.getInstance().elapsedTime("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
            PerformanceTimer.getInstance().endTiming("ACTION_LAUNCH_OSP");
        }
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "refresh image");
        // refresh full screen barcode.
        if (fullView != null) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "refresh full screen image");
            fullView.reFresh(output);
        }
    }

    @UiThread
    protected void addBadgeViewToTitleBar() {
        titleBar.setRedVisiable(true);
    }

    @Override
    protected final String getFacePayAction() {
        return "com.alipay.longlink.TRANSFER_20000056";
    }

    /**
     * Request code 32769 is the one onActivityResult matches to read the chosen channel.
     */
    @Override
    protected final void onPayCodeRefresh() {
        Intent intent = new Intent();
        intent.setClass(activity, ChannelSelectorActivity_.class);
        startActivityForResult(intent, 32769);
    }

    @Override
    protected final void onFacePayStop() {
        messageHandler.sendEmptyMessage(102);
    }

    /**
     * Called from onPause, onStop and a failed code fetch. It removes every pending handler
     * message this fragment posts and stops polling, so no refresh or query runs while the page is
     * hidden.
     */
    public void doUIPause() {
        LoggerFactory.getTraceLogger().debug(LOG_TAG, " doUIPause");
        messageHandler.removeMessages(101);
        messageHandler.removeMessages(102);
        messageHandler.removeMessages(400);
        messageHandler.removeMessages(504);
        messageHandler.removeMessages(503);
        messageHandler.removeMessages(500);
        messageHandler.removeMessages(300);
        if (loopService != null) {
            loopService.stopLoopQuery();
        }
    }

    @UiThread(delay = 1000)
    public void hiddenLoadImg() {
        if (!isFragmentActive()) {
            return;
        }
        stateTextContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Resolves the channel without force and without a user choice, so applyChannel falls back to
     * the last used or the first enabled channel.
     */
    @UiThread
    public void initChannelSelector() {
        if (!isFragmentActive()) {
            return;
        }
        applyChannel(false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32769) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "onActivityResult !");
            if (data != null) {
                String newOspChannel;
                // Any exception while reading the extra becomes null, which is still written as
                // the last used channel.
                try {
                    newOspChannel = data.getStringExtra("channel_assignedChannel");
                } catch (Exception e) {
                    newOspChannel = null;
                }
                ConfigUtilBiz.writeLastUsedChannel(newOspChannel);
                OspPayChannelMode newOspChannelMode = ConfigUtilBiz.readLastUsedChannel();
                if (newOspChannelMode != null) {
                    BehaviorTracker.logClickWithAppId("UC_FFC_150306-03", "20000992", "PayChannelChannged", newOspChannelMode.channelName, newOspChannelMode.signId, newOspChannelMode.index + "", newOspChannelMode.enable + "");
                } else {
                    BehaviorTracker.logClickWithAppId("UC_FFC_150306-03", "20000992", "PayChannelChannged", "-", "-", "-", "-");
                }
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "new channel sign id " + newOspChannel);
                if (newOspChannelMode != null) {
                    // The result arrives before onResume, so the choice is applied with force and
                    // onResume only refreshes it.
                    applyChannel(true, newOspChannelMode);
                    needRefreshChannel = true;
                } else {
                    initChannelSelector();
                }
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "mChannelSignId + " + newOspChannel);
            }
        }
    }

    /**
     * For each space, only its first object is used. "barcodepay_title_desc" fills the hint line
     * and "barcodepay_list_desc" adds a menu entry; both report a "SHOW" feedback, the title one
     * even when its content is empty.
     */
    @UiThread
    protected void onAdSuccess(List<SpaceInfo> spaceInfoList, AdvertisementService advertisementService) {
        if (spaceInfoList == null || spaceInfoList.isEmpty()) {
            LoggerFactory.getTraceLogger().warn(LOG_TAG, "advertisementService.batchGetSpaceInfoByCode empty data");
            return;
        }

        for (SpaceInfo each : spaceInfoList) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "SpaceInfo=" + each);
            SpaceObjectInfo spaceObjectInfo = PayChannelUtils.getFirstSpaceObject(each);
            if (spaceObjectInfo == null) {
                continue;
            }
            String spaceCode = each.spaceCode;
            if (StringUtils.equals("barcodepay_title_desc", spaceCode)) {
                String content = spaceObjectInfo.content;
                String actionUrl = spaceObjectInfo.actionUrl;
                if (!StringUtils.isEmpty(content)) {

                    int w2 = textHintDetail.getWidth();
                    if (w2 == 0) {
                        w2 = measureWidth(textHintDetail);
                    }
                    int w1 = textHintLayout.getWidth();
                    if (w1 == 0) {
                        w1 = measureWidth(textHintLayout);
                    }
                    textHintTop.setText(content);
                    Rect r = new Rect();
                    textHintTop.getPaint().getTextBounds(content, 0, content.length(), r);
                    LinearLayout.LayoutParams lpt = (LinearLayout.LayoutParams) textHintTop.getLayoutParams();
                    // Example: detail width 100 and layout width 300. A text 250 wide gives 350 >
                    // 300, so weight 1 makes the text take only the leftover space. A text 150
                    // wide gives 250, so weight 0 keeps its natural width.
                    if (w2 + r.width() > w1) {
                        LoggerFactory.getTraceLogger().debug(LOG_TAG, "initAdvertisementText need set weight");
                        lpt.weight = 1;
                    } else {
                        lpt.weight = 0;
                    }
                    textHintTop.setLayoutParams(lpt);

                    textHintLayout.setVisibility(View.VISIBLE);

                    // The hint row is clickable only when a URL exists, and the detail arrow is
                    // shown only then; otherwise the listener is cleared.
                    if (!TextUtils.isEmpty(actionUrl)) {
                        textHintDetail.setVisibility(View.VISIBLE);
                        textHintLayout.setOnClickListener(new UrlClickListener(this, actionUrl));
                    } else {
                        textHintDetail.setVisibility(View.GONE);
                        textHintLayout.setOnClickListener(null);
                    }
                }
                advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId, "SHOW");
            } else if (StringUtils.equals("barcodepay_list_desc", spaceCode)) {
                refreshMenu(spaceObjectInfo.content, spaceObjectInfo.actionUrl);
                advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId, "SHOW");
            }
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onAttach: ");
        PerformanceTimer.getInstance().elapsedTime("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
        PerformanceTimer.getInstance()
                .startTiming("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
    }

    @Override
    public void onAutoPaySuccess(JSONObject json) {
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "onAutoPaySuccess: fragment already destroyed.");
            return;
        }
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onAutoPaySuccess  onAutoPaySuccess " + json);
        String dynamicId = json.optString("dynamicId");
        if (fullView != null && fullView.isShowing()) {
            DebugLog.logDebug("is  full barcode showing ");
            // The callback may run off the main thread, so the FullView is dismissed through
            // runOnUiThread.
            activity.runOnUiThread(new DismissDialogRunnable(this));
            DebugLog.logDebug("dismiss done");
        } else {
            DebugLog.logDebug("is not full barcode showing " + fullView);
        }
        BehaviorTracker.logClickWithAppId("UC-DMF-05",
                bizSubType, "orderpay", dynamicId,
                "C2B-BAR", "ZD",
                Long.toString((System.currentTimeMillis() - payCodeService.getGetDynamicIdTime())));
        messageHandler.sendEmptyMessage(102);
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra(PaySuccessInfo.KEY_BIZ_TYPE, payMode);
        intent.putExtra(PaySuccessInfo.KEY_SOURCE_APP_ID, sourceAppId);
        intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.KEY_LOOP_QUERY);
        intent.putExtra(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, json.toString());
        intent.putExtra(PaySuccessInfo.KEY_NEED_PAY_RESULT_ACK, true);
        DebugLog.logDebug("get here go to pay success activity");
        AlipayApplication.getInstance().getMicroApplicationContext()
                .startActivity(getFragmentApplication(), intent);
        messageHandler.postDelayed(new RemoveFragmentRunnable(this), 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onCreate: ");
        TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
        UploadLocationAdvice.uploadLocation(BarcodePayLiteFragment_.class.getName());
        // bizSubType is fixed here and later sent in the auto-pay success log.
        bizSubType = "20000992";
        linkPhaseStarted = false;
        channelTipLogged = false;
        networkDisconnected = false;
        MultiBarcodePageOpenManager.getInstance().sendNewPageBroadcast(getActivity());
        screenStateReceiver = MultiBarcodePageOpenManager.getInstance().
                registerNewPageReceiver(getActivity(), new FragmentCallbackAdapter(this));
        BackgroundExecutor.execute(new RealnameAlertCheckRunnable(this));
        LocalBroadcastManager.getInstance(activity).registerReceiver(leaveHintReceiver,
                new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
    }

    /**
     * The loop query asks to open a page: the url sits in the response's "extInfo" JSON. A
     * response without one is ignored.
     */
    @Override
    public void onOpenUrl(JSONObject response) {
        BarcodePayFragment.openLoopQueryUrl(LOG_TAG, response);
    }

    /**
     * The loop query asks for a code fetched online: the code is made again with a forced refresh.
     */
    @Override
    public void onSwitchOnlineCode() {
        generateBarcode(true);
    }

    @Override
    public void onDelSeedAndIndexSuccess() {
        messageHandler.sendEmptyMessageDelayed(102, 300L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(leaveHintReceiver);
        MultiBarcodePageOpenManager.getInstance().
                unregisterNewPageReceiver(getActivity(), screenStateReceiver);
        LoggerFactory.getTraceLogger().debug(LOG_TAG, " onDestroy");
        messageHandler.removeMessages(504);
        messageHandler.removeMessages(500);
    }

    @UiThread
    protected void onDisconnect() {
        if (!isFragmentActive()) {
            return;
        }
        DebugLog.logDebug("on net work disconnected");
        if (!userSwitchedChannel) {
            if (!isResumed()) {
                DebugLog.logDebug("not visible post a message and process next time");
                messageHandler.sendEmptyMessageDelayed(300, 200);
                return;
            }
            networkDisconnected = true;
            qrCodeImageView.setImageDrawable(null);
            barcodeImageView.setImageDrawable(null);
            disconnectedTipContainer.setVisibility(View.VISIBLE);
            memberIcon.setVisibility(View.GONE);
            memberText.setVisibility(View.GONE);
            titleBar.stopProgressBar();
            DebugLog.logDebug("set scroll  view visible");
        }
    }

    @Override
    public void onGetDynamicID(boolean success, String dynamicID, boolean isFacePay) {
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onGetDynamicID success=" + success
                + ", type="
                + payCodeService.getDynamicOtpType());
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "onGetDynamicID() fragment is not enable");
            return;
        }
        if (success) {
            activity.runOnUiThread(new StopProgressBarRunnable(this));
            bizType = dynamicID;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refreshDynamicCode(dynamicID, true, false);
            } else {
                getActivity().runOnUiThread(
                        new DeferredMessageRunnable(this, dynamicID));

            }
            if (loopService.isLoopQuerying()) {
                loopService.restartLoopQuery(dynamicID, this);
            } else {
                loopService.startLoopQueryTask(dynamicID, this);
            }
            onNetworkOK();
        } else {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "获取动态ID 失败");
            doUIPause();
            showErrorMessage(getString(OnsitePayStrings.sys_busy_click_to_retry));
            bizType = "";
        }
    }

    @Override
    public void onNetWorkDisconnect() {
        onDisconnect();
    }

    @UiThread
    protected void onNetworkOK() {
        disconnectedTipContainer.setVisibility(View.GONE);
        updateMemberGrade();
        networkDisconnected = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onPause: ");
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b63", this, "common", null);
        DebugLog.logDebug("on pause");
        BaseTabFacePayFragment.getLocalBroadcastManager().unregisterReceiver(transferReceiver);
        doUIPause();
        messageHandler.removeMessages(504);
        messageHandler.removeMessages(500);
        windowHelper.restoreBrightness();
        windowHelper.releaseWakeLock();
    }

    @Override
    public void onPreAuthAutoPaySuccess(JSONObject pay9Response) {
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "onPreAuthAutoPaySuccess: fragment already destroyed.");
            return;
        }
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onPreAuthAutoPaySuccess: response=" + pay9Response);
        payMode = "pre_auth";
        onAutoPaySuccess(pay9Response);
    }

    @Override
    public void onPreAuthConfirmPay(JSONObject cashierInfo, String dynamicId) {
        if (!isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "onPreAuthConfirmPay: fragment already destroyed.");
            return;
        }
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onPreAuthConfirmPay: response=" + cashierInfo);
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        payMode = "pre_auth";
        doCashierConfirmAndPay(cashierInfo, dynamicId);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onResume");
        registerSeedReceiver(transferReceiver);
        if (needRefreshChannel) {
            needRefreshChannel = false;
            resetAndRefresh();
        } else {
            applyChannel(true, null);
        }
        titleBarAdView.updateSpaceCode("barcodepay_title_desc2");
        titleBarAdView.setOnShowNotify(new AdShowListener(this));
        messageHandler.removeMessages(504);
        messageHandler.removeMessages(500);
        messageHandler.sendEmptyMessageDelayed(504, 500L);
        messageHandler
                .sendEmptyMessageDelayed(500, 500L);
        networkDisconnected = false;
        // Tips can only be hidden on resume; if the switch turns on later, they appear only
        // through initViews.
        if (!shouldShowTips()) {
            hideRiskTips();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggerFactory.getTraceLogger().debug(LOG_TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerFactory.getTraceLogger().debug(LOG_TAG, " onStop");
        doUIPause();
        if (fullView != null && fullView.isShowing()) {
            fullView.dismiss();
        }
    }

    @UiThread
    protected void refreshMenu(String content, String action) {
        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(action)) {
            PopMenuItem item = new PopMenuItem(content, null);
            HashMap<String, String> externParam = new HashMap<String, String>();
            externParam.put(content, action);
            item.setExternParam(externParam);
            menuItems.add(0, item);
        }
    }

    @UiThread
    protected void showErrorMessage(String errorMessage) {
        if (!isFragmentActive()) {
            return;
        }
        stateTextContainer.setVisibility(View.VISIBLE);
        stateText.setText(errorMessage);
    }

    /**
     * Both receivers are created when the fragment is constructed. leaveHintReceiver is registered
     * for the whole onCreate–onDestroy span, while transferReceiver is registered only between
     * onResume and onPause.
     */
    private BroadcastReceiver leaveHintReceiver = new BackgroundReceiver(this);
    BroadcastReceiver transferReceiver = new SeedInitReceiver(this);

}
