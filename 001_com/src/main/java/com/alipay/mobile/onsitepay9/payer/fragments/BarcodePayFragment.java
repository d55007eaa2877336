/*
 * Shows a one-time payment code as both a CODE_128 barcode and a QR code, picks the pay channel
 * that code is made for, and moves to a success page when a background poll reports a payment.
 * initChannelSelector chooses the channel from cached config and calls resetCountdown, which asks
 * payCodeService for a code. The code comes back through onGetDynamicID, which draws both images
 * through refreshBarcodeImage and starts or restarts loopService's poll for that code. Poll
 * results then arrive in onAutoPaySuccess, onPreAuthAutoPaySuccess, onPreAuthConfirmPay, onOpenUrl
 * and onSwitchOnlineCode. These paths share payChannel, payerId, the uiHandler message queue and
 * several one-shot flags. initViews must run before onPause and onDestroy use brightnessHelper,
 * and onPause, onStop and a failed code fetch each call onUiPause to drop pending messages and
 * stop the poll.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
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
import com.alipay.mobile.onsitepay.payer.barcode.ChannelSelectorActivity_;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay9.payer.BarcodeTextView;
import com.alipay.mobile.onsitepay9.payer.FullView;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.BrightnessManager;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.alipay.mobile.onsitepaystatic.OspShortcutChannel;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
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

@EFragment(resName = "barcode_pay_fragment")
public class BarcodePayFragment extends BasicFacePayFragment {
	private static final String TAG = "BarcodePayFragment";

	boolean				  reservedFlag		  = false;
	/**
	 * Decides whether the add-shortcut menu item gets a red point; checkBadgeView sets it,
	 * dismissBadgeView clears it, and buildPopMenu reads it only at build time.
	 */
	boolean				  showBadgeView		  = false;
	/**
	 * Set when showNetworkError blanks the codes, and cleared again by hideNetworkError, onCreate
	 * and onResume.
	 */
	boolean				  networkDisconnected = false;

	/**
	 * Rebuilt from scratch by buildPopMenu, so items that insertTopMenuItem put at the front are
	 * cleared by the next rebuild.
	 */
	ArrayList<PopMenuItem> popMenuItems = new ArrayList<PopMenuItem>();

	/**
	 * Replaced with a new instance on every buildPopMenu call.
	 */
	APPopMenu			   popMenu;

	@ViewById(resName = "titleBar")
	OspTitleBar			   titleBar;
	/**
	 * DESC: 计时器,默认120秒
	 */
	int					   screenKeepSeconds;

	/**
	 * Starts at 24 * 60 = 1440, and resetCountdown sets it back to that value.
	 */
	int 				   countdownCount = 24 * 60;

	// 亮度管理器
	BrightnessManager	   brightnessHelper;
	/**
	 * Makes refreshBarcodeImage close the launch phase of the link record only once per fragment
	 * instance; onCreate clears it.
	 */
	private boolean linkRecordStarted = false;
	@ViewById(resName = "barcode_sizeimageview")
	SizeEventImageView	   barcodeImageView;
	@ViewById(resName = "qrcode_sizeimageview")
	SizeEventImageView	   qrCodeImageView;
	@ViewById(resName = "state_text_container")
	LinearLayout		   stateTextContainer;
	@ViewById(resName = "state_text")
	APTextView			   stateText;
	@ViewById(resName = "disconnected_tip_container")
	RelativeLayout		   disconnectedTipContainer;								//网络断开时显示的重试图标
	@ViewById(resName = "network_error_view")
	APFlowTipView		   networkErrorView;										//网络断开时的页面提示.

	@ViewById(resName = "text_hint_top")
	TextView			   textHintTop;
	@ViewById(resName = "text_hint_layout")
	LinearLayout		   textHintLayout;
	@ViewById(resName = "text_hint_detail")
	TextView			   textHintDetail;

	@ViewById(resName = "member_icon")
	ImageView			   memberIcon;
	@ViewById(resName = "member_text")
	TextView			   memberText;

	@ViewById(resName = "risk_tips_layout")
	ViewGroup			   riskTipsLayout;
	@ViewById(resName = "qr_bar_container")
	ViewGroup			   qrBarContainer;

	@ViewById(resName = "barcode_text")
	TextView			   barcodeText;

	@ViewById(resName = "selected_channel")
	TextView			   selectedChannelText;

	@ViewById(resName = "display_channel_tips")
	TextView			   displayChannelTips;

	@ViewById(resName = "channel_icon")
	ImageView			   channelIcon;

	@ViewById(resName = "channel_switch_container")
	ViewGroup			   channelSwitchContainer;

	@ViewById(resName = "shortcut_channel_container")
	ViewGroup			   shortcutChannelContainer;

	@ViewById(resName = "shortcut_channel_icon")
	ImageView			   shortcutChannelIcon;

	@ViewById(resName = "shortcut_channel_btn")
	TextView			   shortcutChannelBtn;

	/** The shortcut channel promo text and the member row, bound by AnnotatedBarcodePayFragment. */
	TextView			   shortcutChannelPromo;
	LinearLayout		   memberContainer;

	/**
	 * When true, showNetworkError does nothing; no method here sets it.
	 */
	boolean				  networkErrorHandled = false;

	/**
	 * Set by onActivityResult after it has applied a new channel, and consumed by the next
	 * onResume, which then only resets the countdown instead of choosing the channel again.
	 */
	boolean				  resumeRefreshPending = false;
	AtomicBoolean		   loopRunning = new AtomicBoolean(false);

	/**
	 * Messages are posted and removed here only by number; onUiPause removes every pending one
	 * that this class posts.
	 */
	@SuppressLint("HandlerLeak")
	final Handler		   uiHandler		   = new PayFragmentHandler(this);

	/**
	 * DESC: 支付工具
	 */
	OspPayChannelMode	   payChannel;
	/**
	 * Decoded once by getLogoBitmap and drawn in the middle of the QR code.
	 */
	private Bitmap		    logoBitmap;

	/**
	 * Keeps each exposure log to one per instance; onCreate resets the channel flag but not the
	 * shortcut flag.
	 */
	private boolean 		channelExposureLogged = false;
	private boolean 		shortcutExposureLogged = false;

	/**
	 * Created lazily by showFullScreenCode and reused afterwards; refreshBarcodeImage redraws it,
	 * and onStop and onAutoPaySuccess dismiss it.
	 */
	FullView			   fullScreenView;

	/**
	 * One shared listener, attached by updateChannelView only while the channel row is shown and
	 * detached when it is hidden.
	 */
	private OnClickListener channelSwitchClickListener = new ChannelSelectClickListener(this);

	/**
	 * The screen-keep time comes from server config. Integer.parseInt throws on a null or
	 * non-numeric value, and that throw selects 120: "90" gives 90, while a missing key or "abc"
	 * gives 120.
	 */
	public BarcodePayFragment() {
		String keepTimeConfig = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SCREEN_KEEP_TIME");
		try {
			screenKeepSeconds = Integer.parseInt(keepTimeConfig);
		} catch (Exception e) {
			screenKeepSeconds = 120;
		}
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	/**
	 * A zero-size UNSPECIFIED spec lets the view report its natural width; the same spec is passed
	 * for height. It is used when getWidth is still 0 because layout has not run yet.
	 */
	private static int measureViewWidth(View view) {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, widthMeasureSpec);
        return view.getMeasuredWidth();
    }

	/**
	 * The title and the negative button text are empty, so the dialog shows only the tips and a
	 * single confirm action that runs the given listener.
	 */
	void showUsageTipsDialog(AUNoticeDialog.OnClickPositiveListener listener) {
		AUNoticeDialog dialog = new AUNoticeDialog(activity, "", getString(OnsitePayStrings.usage_tips),
				getString(OnsitePayStrings.i_see), "");
		dialog.setPositiveListener(listener);
		dialog.show();
	}

	/**
	 * Passes false for the reload flag, so the choice is dropped when the fragment is no longer
	 * alive; otherwise it becomes the stored last-used channel.
	 */
	void selectChannel(OspPayChannelMode selectedChannel) {
		initChannelSelector(false, selectedChannel);
	}

	/**
	 * Only one full-screen view exists, and a call while it is showing changes nothing; a later
	 * refreshBarcodeImage updates the code it shows.
	 */
	void showFullScreenCode(String code, String format, float scale, SizeEventImageView sourceView) {
		if (fullScreenView == null) {
			fullScreenView = new FullView(activity);
		}
		if (!fullScreenView.isShowing()) {
			fullScreenView.show(sourceView, scale, code, format);
		}
	}

	void requestBarcode(boolean forcedRefresh) {
		generateBarcode(forcedRefresh);
	}

	/**
	 * With forcedRefresh the service is asked for a new code rather than a cached one. Does
	 * nothing when payCodeService is null.
	 */
	void generateBarcode(boolean forcedRefresh) {
		// The progress bar starts only when the service answers PENDDING; it is stopped by the
		// success path of onGetDynamicID or by showNetworkError.
		if (payCodeService != null && payCodeService.asyncGenerateOpt(OtpManager.OTP_BARCODE, payChannel, this, forcedRefresh,otpCodeHelper) == OnsitepayPayCodeService.ASYNC_RESULT.PENDDING) {
			titleBar.startProgressBar();
		}
	}

	/**
	 * 初始化渠道选择器
	 */
	private void initChannelSelector(boolean needReloadFromServer, OspPayChannelMode selectedChannel) {
		// With needReloadFromServer true this runs even when the fragment is not alive; onResume
		// and onActivityResult are the callers that pass true.
		if (!isFragmentAlive() && !needReloadFromServer) {
			return;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "initChannelSelector: force=" + needReloadFromServer);
		// The early exits below hide the channel row but still call resetCountdown, so a code is
		// still requested, using whatever payChannel already holds (null before any choice).
		OspSwitches switches = ConfigUtilBiz.readOspSwitches();
		if (switches == null || !switches.displayPayChannel) {
			LoggerFactory.getTraceLogger().debug(TAG,
					"no cache, or switch off, not show the channel info switch=" + switches);
			updateChannelView(false, null);
			resetCountdown();
			return;
		}

		List<OspPayChannelMode> selectorDataList = ConfigUtilBiz.readChannelsInfo();
		if (selectorDataList == null || selectorDataList.size() <= 0) {
			LoggerFactory.getTraceLogger().debug(TAG,
					"have cache, but channel length is 0, not show channel info either.");
			updateChannelView(false, null);
			resetCountdown();
			return;
		}

		// Both the last-used channel and the auto-selection switch are read from local config
		// before the branch, even though only the final branch uses them.
		OspPayChannelMode autoChannel = ConfigUtilBiz.readLastUsedChannel();
		boolean autoPayChannelSwitch = ConfigUtilBiz.readPayChannelAutoSelectionSwitch();
		LoggerFactory.getTraceLogger().debug(TAG, "initChannelSelector with channel info, autoPayChannelSwitch=" + autoPayChannelSwitch);
		// Priority order: an explicit pick, then the first enabled cached entry when
		// auto-selection is off or nothing was used before, then the last-used channel.
		if (selectedChannel != null) {
			LoggerFactory.getTraceLogger().debug(TAG, "switch to user selected channel");
			ConfigUtilBiz.writeLastUsedChannel(selectedChannel.assignedChannel);
			payChannel = selectedChannel;
		} else if (!autoPayChannelSwitch || autoChannel == null) {
			LoggerFactory.getTraceLogger().debug(TAG, "autoPayChannelSwitch is off or no last used channel, set selected channel from rpc result");
			payChannel = null;
			// Boolean.TRUE.equals skips entries whose enable is null or false. Example: with [A
			// enable=false, B enable=null, C enable=true], C is chosen and stored as last-used.
			for (OspPayChannelMode channel : selectorDataList) {
				if (channel != null && Boolean.TRUE.equals(channel.enable)) {
					payChannel = channel;
					break;
				}
			}
			if (payChannel != null) {
				ConfigUtilBiz.writeLastUsedChannel(payChannel.assignedChannel);
			}
		} else {
			LoggerFactory.getTraceLogger().debug(TAG, "set selected channel from user habit");
			payChannel = autoChannel;
		}

		// Unlike the other exits, this one skips resetCountdown, so no code is requested here;
		// only message 102 is posted.
		if (payChannel == null) {
			LoggerFactory.getTraceLogger().debug(TAG, "mPayChannel is null, not show channel info.");
			updateChannelView(false, null);
			uiHandler.sendEmptyMessage(102);
			return;
		}

		updateChannelView(true, payChannel);
		resetCountdown();
		final List<OspPayChannelMode> pList = selectorDataList;
		// The cached channel list is handed to a ListRunnable on a background thread after the row
		// is drawn and the code requested.
		BackgroundExecutor.execute(new ListRunnable(this, pList));

	}

	/**
	 * When hidden, the switch row and the tips use INVISIBLE and keep their space, but the
	 * shortcut row uses GONE. The name and icon are read from the payChannel field; the only
	 * caller that shows the row passes that same field.
	 */
	private void updateChannelView(boolean showChannelView, OspPayChannelMode channelToShow) {
		if (!showChannelView || channelToShow == null) {
			channelSwitchContainer.setVisibility(View.INVISIBLE);
			channelSwitchContainer.setOnClickListener(null);
			shortcutChannelContainer.setVisibility(View.GONE);
			displayChannelTips.setVisibility(View.INVISIBLE);
			return;
		}
		channelSwitchContainer.setVisibility(View.VISIBLE);
		selectedChannelText.setVisibility(View.VISIBLE);
		channelIcon.setVisibility(View.VISIBLE);
		displayChannelTips.setVisibility(View.VISIBLE);

		selectedChannelText.setText(HelpUtils.getFixedChannelName(getActivity(), payChannel, ""));
		PayChannelUtils.loadChannelIcon(payChannel.instId, channelIcon);
		channelSwitchContainer.setOnClickListener(channelSwitchClickListener);

		// The tips text comes from the "displayChannelTips" key of a map built from the current
		// switches.
		Map<String, String> channelSpmInfoMap = PayChannelUtils.buildChannelTexts(getActivity(),
				ConfigUtilBiz.readOspSwitches());
		displayChannelTips.setText(channelSpmInfoMap.get("displayChannelTips"));
		if (!channelExposureLogged) {
			channelExposureLogged = true;
			BehaviorTracker.logExposure(this,
					"a16.b63.c193.d3199",
					"");
		}

		OspPayChannelMode shortcutMode = ConfigUtilBiz.readShortcutChannelMode();
		OspShortcutChannel shortcutInfo = ConfigUtilBiz.readShortcutChannel();
		// The shortcut row needs both shortcut config entries, and it is hidden when it would
		// offer the channel already in use; TextUtils.equals treats two nulls as equal.
		if (shortcutMode == null || shortcutInfo == null || TextUtils.equals(payChannel.assignedChannel, shortcutMode.assignedChannel)) {
			shortcutChannelContainer.setVisibility(View.GONE);
			return;
		}

		shortcutChannelContainer.setVisibility(View.VISIBLE);
		shortcutChannelBtn.setText(shortcutInfo.shortcutChannelDesc);
		PayChannelUtils.loadChannelIcon(shortcutMode.instId, shortcutChannelIcon);
		// A new listener is bound on each call, so it always carries the shortcut mode read just
		// above.
		shortcutChannelContainer.setOnClickListener(new ShortcutChannelClickListener2(this, shortcutMode));
		if (!shortcutExposureLogged) {
			shortcutExposureLogged = true;
			BehaviorTracker.logExposure(this,
					"a16.b63.c193.d4680_N",
					null);
		}

	}

	/**
	 * 重置计时器并刷新付款码
	 */
	final void resetCountdown() {
		// The count, a non-forced code request and message 101 are always issued together;
		// initChannelSelector calls this on every path except the one where no channel is found.
		countdownCount = 24 * 60;
		LoggerFactory.getTraceLogger().debug(TAG, "MSG_TIME_COUNT_RESET currentCount=" + countdownCount);
		generateBarcode(false);
		uiHandler.sendEmptyMessage(101);
	}

	/**
	 * Holds the first config read for the life of the fragment, so later config changes are not
	 * seen until a new instance exists.
	 */
	private Boolean shortcutSwitchCache = null;
	final boolean isShortcutAllowed() {
		if (shortcutSwitchCache != null) {
			return shortcutSwitchCache;
		}
		String shortcutDegrade = ConfigUtilBiz.getConfigFromConfigServer("OSP_BARCODE_SHORTCUT_SWITCH_OFF");
		// Case-insensitive: "yes" or "YES_AND_CLEANUP" disallows the shortcut, while null or any
		// other value allows it, because equalsIgnoreCase(null) is false.
		shortcutSwitchCache = !("YES_AND_CLEANUP".equalsIgnoreCase(shortcutDegrade) || "YES".equalsIgnoreCase(shortcutDegrade));
		return shortcutSwitchCache;
	}
	
	final void updateMemberGrade() {
		MemberGradeEnum mge = PayChannelUtils.resolveMemberGrade();
		// An icon resource of 0 hides both the icon and the text; a text resource of 0 keeps
		// whatever text the view already has.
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
	 * Called from onPause, onStop and a failed code fetch. Removing message 300 also drops a
	 * pending retry queued by showNetworkError.
	 */
	void onUiPause() {
		LoggerFactory.getTraceLogger().debug(TAG, " doUIPause");
		uiHandler.removeMessages(101);
		uiHandler.removeMessages(102);
		uiHandler.removeMessages(504);
		uiHandler.removeMessages(503);
		uiHandler.removeMessages(500);
		uiHandler.removeMessages(300);
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	/**
	 * Needs a live activity for its resources; after the first decode the same bitmap is returned.
	 */
	final Bitmap getLogoBitmap() {
		if (logoBitmap == null) {
			logoBitmap = BitmapFactory.decodeResource(activity.getResources(), Drawable2.zhi);
		}
		return logoBitmap;
	}

	final void showRiskTips() {
		// Returns early when the view or activity is gone, because the lookups below use
		// getView().
		if (getView() == null || getActivity() == null) {
			return;
		}
		riskTipsLayout.setVisibility(View.VISIBLE);
		qrBarContainer.setClickable(false);
		barcodeImageView.setClickable(false);
		qrCodeImageView.setClickable(false);
		// Besides disabling clicks, a touch listener is put on the code container; hideRiskTips
		// removes it and turns the two image clicks back on.
		qrBarContainer.setOnTouchListener(new ConsumeTouchListener2(this));
		final Button confirmBtn = (Button) getView().findViewById(Id.risk_confirm_btn);
		TextView dontShowTextView = (TextView) getView().findViewById(Id.dont_show_again);
		TextView detailView = (TextView) getView().findViewById(Id.view_detail_btn);
		TextView requestMoneyView = (TextView) getView().findViewById(Id.request_money_btn);

		confirmBtn.setOnClickListener(new ReloadClickListener(this));

		dontShowTextView.setOnClickListener(new TipsCloseClickListener(this, confirmBtn));

		detailView.setOnClickListener(new HelpClickListener2(this));

		requestMoneyView.setOnClickListener(new OpenAppClickListener2(this));
	}

	/**
	 * Fetches the card service by interface name and casts it, using the same app id that onCreate
	 * puts in sceneType.
	 */
	void openExpressCard() {
		((ExpressCardService) AlipayApplication.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(ExpressCardService.class.getName()))
				.newExpressCardV2("20000056", new BindCardCallback(this, (byte) 0), new Bundle());
	}

	final void hideRiskTips() {
		riskTipsLayout.setVisibility(View.GONE);
		qrBarContainer.setOnTouchListener(null);
		barcodeImageView.setClickable(true);
		qrCodeImageView.setClickable(true);
	}

	// 根据配置和是否已展示过，决定快捷方式菜单项是否显示红点
	void checkBadgeView() {
		String badgeConfig = ConfigUtilBiz.getConfigFromConfigServer("OSP_BADGE_VIEW_CONFIG");
		// A disallowed shortcut turns the badge off whatever the config says.
		if (!isShortcutAllowed()) {
			showBadgeView = false;
			return;
		}
		// "ALWAYS" and "NEVER" are matched exactly and case-sensitively; any other value, null
		// included, falls through to the stored flag, so with no config and the flag unset the
		// badge shows.
		if (TextUtils.equals("ALWAYS", badgeConfig)) {
			showBadgeView = true;
		} else if (TextUtils.equals("NEVER", badgeConfig)) {
			showBadgeView = false;
		} else if ("YES".equalsIgnoreCase(PayChannelUtils.readString(activity, "OSP_HAS_SHOW_BADGE_VIEW"))) {
			showBadgeView = false;
		} else {
			showBadgeView = true;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "shouldShowBadgeView =" + showBadgeView);
	}

	void showCloseConfirmDialog() {
		AUNoticeDialog dialog = new AUNoticeDialog(activity, null, getString(OnsitePayStrings.close_hint),
				getString(OnsitePayStrings.Ensure), getString(OnsitePayStrings.Cancel));
		dialog.setPositiveListener(new TurnOffPositiveListener(this));
		dialog.show();
	}

	void dismissBadgeView() {
		showBadgeView = false;
		// Storing "YES" makes later checkBadgeView calls return false unless config is "ALWAYS";
		// the menu is rebuilt so the red point leaves the shortcut item too.
		PayChannelUtils.writeString(activity, "OSP_HAS_SHOW_BADGE_VIEW", "YES");
		titleBar.setRedVisiable(false);
		buildPopMenu(activity, isShortcutAllowed());
	}

	/**
	 * Registered in onResume through registerSeedReceiver and unregistered in onPause;
	 * userLeaveReceiver is instead paired with onCreate and onDestroy.
	 */
	BroadcastReceiver networkReceiver			= new SeedInitReceiver4(this);
	private BroadcastReceiver	userLeaveReceiver		= new BackgroundReceiver2(this);

	/**
	 * A fixed action string that ends in the same app id used as sceneType.
	 */
	@Override
	protected final String getPayCodeAction() {
		return "com.alipay.longlink.TRANSFER_20000056";
	}

	@SuppressWarnings("unchecked")
	protected final void buildPopMenu(Context context, boolean showAddShortcut) {
		popMenuItems.clear();
		popMenuItems.add(new PopMenuItem(getString(OnsitePayStrings.payment_setting), null));
		popMenuItems.add(new PopMenuItem(getString(OnsitePayStrings.user_guide), null));
		popMenuItems.add(new PopMenuItem(getString(OnsitePayStrings.turn_off_onsitepay), null));
		popMenuItems.add(new PopMenuItem(getString(OnsitePayStrings.refresh_barcode), null));

		if (showAddShortcut) {
			PopMenuItem item = new PopMenuItem(getString(OnsitePayStrings.create_barcode_shortcut), null);
			HashMap<String, String> badgeMap = new HashMap<String, String>();
			if (showBadgeView) {
				badgeMap.put("badgeType", "msg_redpoint");
				badgeMap.put("badgeText", "1");
				item.setExternParam(badgeMap);
			}

			popMenuItems.add(item);// 添加到桌面
		}
		popMenu = new APPopMenu(context, popMenuItems);
		// Each rebuild creates a new menu and a new item listener.
		popMenu.setOnItemClickListener(new PopMenuItemClickListener2(this));
	}

	/**
	 * Safe to call from a worker thread, because the generated subclass moves the body onto the
	 * main thread.
	 */
	@UiThread
	protected void showStateText(String content) {
		if (!isFragmentAlive()) {
			return;
		}
		stateTextContainer.setVisibility(View.VISIBLE);
		stateText.setText(content);
	}

	/**
	 * Items with an empty title or empty link are skipped. The title doubles as the key of the
	 * extra map, and index 0 puts the item above the fixed entries.
	 */
	@UiThread
	protected void insertTopMenuItem(String key, String value) {
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
			return;
		}
		PopMenuItem item = new PopMenuItem(key, null);
		HashMap<String, String> externParam = new HashMap<String, String>();
		externParam.put(key, value);
		item.setExternParam(externParam);
		popMenuItems.add(0, item);
	}

	/**
	 * Draws one code into the text view, the barcode and the QR code. A blank code skips all
	 * drawing but still reaches the full-screen refresh at the end.
	 */
	protected final void refreshBarcodeImage(String dynamicCode, boolean autoHideStateText, boolean showStateText) {
		if (!isFragmentAlive()) {
			return;
		}
		if (showStateText) {
			stateText.setText(OnsitePayStrings.refreshing);
			stateTextContainer.setVisibility(View.VISIBLE);
		}
		LoggerFactory.getTraceLogger().debug(TAG, "mDynamicId =" + dynamicCode);
		if (StringUtils.isNotBlank(dynamicCode)) {
			// The timing work for the code is done on a background thread so drawing is not held
			// up.
			BackgroundExecutor.execute(new DynamicIdTimingRunnable(this, dynamicCode));
			activity.dismissProgressDialog();
			// hideStateText runs after a 1000 ms delay. With autoHideStateText the text shows
			// "refresh succeed" for that second and then turns invisible; without it, the text is
			// removed at once.
			if (stateTextContainer.getVisibility() == View.VISIBLE) {
				hideStateText();
				if (autoHideStateText) {
					stateText.setText(OnsitePayStrings.refresh_succeed);
				} else {
					stateTextContainer.setVisibility(View.GONE);
				}
			}
			// 刷新码图
			((BarcodeTextView) barcodeText).setBarcode(dynamicCode);
			LoggerFactory.getTraceLogger().debug(TAG, "update image");
			// The same code is drawn twice: as CODE_128 with no human-readable text, and as
			// QR_CODE with the logo bitmap in the middle.
			ZXingHelper.genCodeToImageView(dynamicCode, BarcodeFormat.CODE_128, 0, barcodeImageView, false, null,
					Color.BLACK, "DONT_DRAW_TEXT", PayChannelUtils.isMeizuPro6Plus());
			ZXingHelper.genCodeToImageView(dynamicCode, BarcodeFormat.QR_CODE, 0, qrCodeImageView, false, getLogoBitmap(),
					Color.BLACK, null, PayChannelUtils.isMeizuPro6Plus());

			// Runs only on the first successful draw. The OTP type picks the offline phase and any
			// other type the online one; afterwards the waiting-for-payment phase is opened.
			if (!linkRecordStarted) {
				// Failures while recording a launch from the home-screen shortcut are swallowed so
				// they cannot stop the code from showing.
				try {
					Intent intent = activity.getIntent();
					if (intent != null && "shortcut".equals(intent.getStringExtra("source"))) {
						String phase = "OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_DESKTOP_OFFLINE" : "PHASE_PAY_CODE_DESKTOP_ONLINE";
						MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE_DESKTOP", phase);
						MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE_DESKTOP");
					}
				} catch (Exception e) {
					// ignore
				}

				String phase = "OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_LAUNCH_OFFLINE" : "PHASE_PAY_CODE_LAUNCH_ONLINE";
				MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", phase);
				MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
				linkRecordStarted = true;
			}
			// Every non-blank draw records the init step and ends the launch timing.
			PerformanceTimer.getInstance().elapsedTime("ACTION_LAUNCH_OSP",
					"STEP_OSP_INIT");
			PerformanceTimer.getInstance().endTiming("ACTION_LAUNCH_OSP");
		}
		LoggerFactory.getTraceLogger().debug(TAG, "refresh image");
		if (fullScreenView != null) {
			LoggerFactory.getTraceLogger().debug(TAG, "refresh full screen image");
			fullScreenView.reFresh(dynamicCode);
		}
	}

	/**
	 * Handles two space codes: the title banner text and an extra menu entry. Entries with no
	 * first space object are skipped.
	 */
	@UiThread
	protected void handleAdvertisements(List<SpaceInfo> spaceInfoList, AdvertisementService advertisementService) {
		if (spaceInfoList != null && !spaceInfoList.isEmpty()) {
			for (SpaceInfo spaceInfo : spaceInfoList) {
				LoggerFactory.getTraceLogger().debug(TAG, "SpaceInfo=" + spaceInfo);
				SpaceObjectInfo spaceObjectInfo = PayChannelUtils.getFirstSpaceObject(spaceInfo);
				if (spaceObjectInfo == null) {
					continue;
				}
				String spaceCode = spaceInfo.spaceCode;
				if (StringUtils.equals("barcodepay_title_desc", spaceCode)) {
					final String content = spaceObjectInfo.content;
					String actionUrl = spaceObjectInfo.actionUrl;
					if (!StringUtils.isEmpty(content)) {
						// Example of the width test: text 300 px wide, detail 80 px, layout 350 px
						// gives 380 > 350, so weight 1 lets the text shrink and keeps the detail
						// visible; a 200 px text gives weight 0.
						int detailCloseMesuredWidth = textHintDetail.getWidth();
						if (detailCloseMesuredWidth == 0) {
							detailCloseMesuredWidth = measureViewWidth(textHintDetail);
						}
						int hintLayoutWidth = textHintLayout.getWidth();
						if (hintLayoutWidth == 0) {
							hintLayoutWidth = measureViewWidth(textHintLayout);
						}
						textHintTop.setText(content);
						Rect rect = new Rect();
						textHintTop.getPaint().getTextBounds(content, 0, content.length(), rect);
						LayoutParams lp = (LayoutParams) textHintTop.getLayoutParams();
						if (rect.width() + detailCloseMesuredWidth > hintLayoutWidth) {
							LoggerFactory.getTraceLogger().debug(TAG,
									"initAdvertisementText need set weight");
							lp.weight = 1f;
						} else {
							lp.weight = 0f;
						}
						textHintTop.setLayoutParams(lp);
						textHintLayout.setVisibility(View.VISIBLE);
						// The detail marker and the click handler appear only when a link exists;
						// otherwise the handler is cleared so an earlier link does not stay
						// attached.
						if (!TextUtils.isEmpty(actionUrl)) {
							textHintDetail.setVisibility(View.VISIBLE);
							textHintLayout
							        .setOnClickListener(new UrlClickListener2(this, actionUrl));
						} else {
							textHintDetail.setVisibility(View.GONE);
							textHintLayout.setOnClickListener(null);
						}
					}
					// Feedback is sent for this space code even when its content is empty and
					// nothing was shown.
					advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId,
							"SHOW");
				} else if (StringUtils.equals("barcodepay_list_desc", spaceCode)) {
					// insertTopMenuItem ignores entries whose content or link is empty.
					insertTopMenuItem(spaceObjectInfo.content, spaceObjectInfo.actionUrl);
					advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId,
							"SHOW");
				}
			}
		} else {
			LoggerFactory.getTraceLogger().warn(TAG,
					"advertisementService.batchGetSpaceInfoByCode empty data");
		}

	}

	/**
	 * Runs once the views are bound and before onResume, which is why brightnessHelper, used by
	 * onPause and onDestroy, is created here.
	 */
	@AfterViews
	protected final void initViews() {
		barcodeImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		qrCodeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		updateMemberGrade();
		// Each image view gets its own generator to redraw the code when its size event fires.
		barcodeImageView.setOnRefreshEventListener(new Code128Generator(this));
		qrCodeImageView.setOnRefreshEventListener(new QrCodeGenerator(this));
		qrCodeImageView.setOnClickListener(new QrRefreshClickListener(this));
		ConfirmTipsClickListener confirmTipsClick = new ConfirmTipsClickListener(this);
		barcodeImageView.setOnClickListener(confirmTipsClick);
		barcodeText.setOnClickListener(confirmTipsClick);
		titleBar.getBackBtn().setOnClickListener(new FinishClickListener(this));
		// Badge state and advertisement data are fetched on background threads; the ad result
		// comes back through the UiThread handleAdvertisements.
		BackgroundExecutor.execute(new BadgeRefreshTask(this));
		titleBar.getMoreBtn().setOnClickListener(new MoreClickListener(this));

		// The title bar is padded by the status bar height only when the status bar config
		// supports this activity class.
		if (DefaultStatusBarConfig.getInstance().isSupport(getActivity().getClass().getName()))
		{
			titleBar.setPadding(0, PayChannelUtils.getStatusBarHeight(activity), 0, 0);
		}

		networkErrorView.resetFlowTipType(16);
		networkErrorView.setTips(getString(R.string.flow_network_error));
		networkErrorView.setAction(getString(R.string.tryAgin), new RefreshClickListener2(this));
		AdvertisementService advertisementService = AppServices.getAdvertisementService();
		List<String> spaceCodeList = new ArrayList<String>();
		spaceCodeList.add("barcodepay_title_desc");
		spaceCodeList.add("barcodepay_list_desc");
		LogCatUtil.debug(TAG, "start to batchGetSpaceInfoByCode");
		BackgroundExecutor.execute(new BatchSpaceInfoTask(this, advertisementService, spaceCodeList));
		brightnessHelper = new BrightnessManager(activity.getWindow());
		// Risk tips need both the server switch, compared case-insensitively with "true", and the
		// local switch; onResume rechecks them and can only hide the tips.
		boolean showTips = "true".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH")) && ConfigUtilBiz.getShowTipsSwitch();
		if (showTips) {
			showRiskTips();
		} else {
			riskTipsLayout.setVisibility(View.GONE);
		}
	}

	@UiThread
	protected void showRedPoint() {
		titleBar.setRedVisiable(true);
	}

	/**
	 * desc: 重新加载选择渠道
	 * 这个方法会重新读取最近的选择的渠道
	 */
	@UiThread
	public void reloadChannelSelector() {
		// Uses the non-forced path, so the stored last-used channel decides when auto-selection is
		// on.
		if (!isFragmentAlive()) {
			return;
		}
		initChannelSelector(false, null);
	}

	/**
	 * Shows the shortcut channel promo text read from config, if there is one, and reloads the
	 * channel selector when asked.
	 */
	public void showShortcutPromo(boolean reloadChannelSelector) {
		// A missing or empty promo text leaves the promo view as it was.
		if (!isFragmentAlive()) {
			return;
		}
		String promoDesc = ConfigUtilBiz.readShortcutChannelPromoDesc();
		if (!TextUtils.isEmpty(promoDesc)) {
			shortcutChannelPromo.setText(promoDesc);
			shortcutChannelPromo.setVisibility(View.VISIBLE);
			OnsitepayActions.onShortcutPromoShown(this);
		}
		if (reloadChannelSelector) {
			reloadChannelSelector();
		}
	}

	/**
	 * The delay means a text set just before this call stays visible for one second; INVISIBLE
	 * keeps the layout from shifting.
	 */
	@UiThread(delay = 1000)
	public void hideStateText() {
		if (!isFragmentAlive()) {
			return;
		}
		stateTextContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * The request code 32769 is the one onActivityResult checks before applying the channel the
	 * selector returns.
	 */
	@Override
	protected final void onSeedInitFailed() {
		Intent intent = new Intent();
		intent.setClass(activity, ChannelSelectorActivity_.class);
		AlipayApplication.getInstance().getMicroApplicationContext().startActivityForResult(activity.getActivityApplication(), intent, 32769);
	}

	@Override
	protected final void onSeedReady() {
		uiHandler.sendEmptyMessage(102);
	}

	/**
	 * Runs on the main thread whatever thread onNetWorkDisconnect is called on.
	 */
	@UiThread
	protected void showNetworkError() {
		if (!isFragmentAlive()) {
			return;
		}
		DebugLog.logDebug("on net work disconnected");

		if (!networkErrorHandled) {
			// While the fragment is not resumed, message 300 is posted with a 200 ms delay and no
			// view is changed; onUiPause drops that message if a pause follows.
			if (!isResumed()) {
				DebugLog.logDebug("not visible post a message and process next time");
				uiHandler.sendEmptyMessageDelayed(300, 200);
			} else {
				// Both images are cleared so no stale code can be scanned while offline, and the
				// progress bar started by generateBarcode is stopped.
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
	}

	@UiThread
	protected void hideNetworkError() {
		// The member row returns only if updateMemberGrade finds an icon; the codes themselves are
		// redrawn by the onGetDynamicID success path, which calls this method.
		disconnectedTipContainer.setVisibility(View.GONE);
		updateMemberGrade();
		networkDisconnected = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the channel selector's request code, and only with result data, is handled; other
		// results just reach the superclass.
		if (requestCode == 32769) {
			LoggerFactory.getTraceLogger().debug(TAG, "onActivityResult !");
			if (data != null) {
				String channelSignId = null;
				try {
					channelSignId = data.getStringExtra("channel_assignedChannel");
				} catch (Exception e) {
					// ignore
				}
				// The stored channel is written even when the extra is null, and it is read back
				// at once to see whether it resolves to a known channel.
				ConfigUtilBiz.writeLastUsedChannel(channelSignId);
				OspPayChannelMode newMode = ConfigUtilBiz.readLastUsedChannel();
				if (newMode != null) {
					// A channel that does not resolve is still logged, with "-" for each field.
					BehaviorTracker.logClickWithAppId("UC_FFC_150306-03", "20000056", "PayChannelChannged",
							newMode.channelName, newMode.signId, "" + newMode.index, "" + newMode.enable);
				} else {
					BehaviorTracker.logClickWithAppId("UC_FFC_150306-03", "20000056", "PayChannelChannged", "-",
							"-", "-", "-");
				}
				LoggerFactory.getTraceLogger().debug(TAG, "new channel sign id " + channelSignId);
				// A resolved channel is applied with the forced flag so it takes effect while the
				// fragment is paused; otherwise the non-forced reload runs and is skipped if the
				// fragment is not alive.
				if (newMode != null) {
					// The result arrives before onResume, so the choice is applied with force and
					// onResume only resets the countdown.
					initChannelSelector(true, newMode);
					resumeRefreshPending = true;
				} else {
					reloadChannelSelector();
				}
				LoggerFactory.getTraceLogger().debug(TAG, "mChannelSignId + " + channelSignId);
			}
		}
	}

	/**
	 * Closes the waiting phase, records the auto-pay phase as started and ended back to back, and
	 * commits the link before anything else.
	 */
	@Override
	public void onAutoPaySuccess(final JSONObject responseJson) {
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: fragment already destroyed.");
			return;
		}
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
		MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
		LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: response=" + responseJson);

		String dynamicId = responseJson.optString("dynamicId");
		// The full-screen code is dismissed on the UI thread because this callback may arrive on
		// another thread.
		if (fullScreenView != null && fullScreenView.isShowing()) {
			DebugLog.logDebug("is  full barcode showing ");
			activity.runOnUiThread(new DismissRunnable2(this));
			DebugLog.logDebug("dismiss done");
		} else {
			DebugLog.logDebug("is not full barcode showing " + fullScreenView);
		}

		// The last field is the time elapsed since the service fetched the code, in milliseconds.
		BehaviorTracker.logClickWithAppId("UC-DMF-05", sceneType, "orderpay", dynamicId, "C2B-BAR", "ZD",
				Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
		uiHandler.sendEmptyMessage(102);
		// payMode is "pre_auth" when onPreAuthAutoPaySuccess called in; otherwise it keeps the
		// value already set. The activity finishes right after the success page starts.
		Intent intent = new Intent(activity, PaySuccessActivity.class);
		intent.putExtra(PaySuccessInfo.KEY_BIZ_TYPE,payMode);
		intent.putExtra(PaySuccessInfo.KEY_SOURCE_APP_ID, sourceAppId);
		intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.KEY_LOOP_QUERY);
		intent.putExtra(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, responseJson.toString());
		intent.putExtra(PaySuccessInfo.KEY_NEED_PAY_RESULT_ACK, true);
		DebugLog.logDebug("get here go to pay success activity");
		AlipayApplication.getInstance().getMicroApplicationContext().startActivity(activity.getActivityApplication(), intent);
		activity.finish();
	}

	/**
	 * Resets the per-instance flags and registers the user-leave receiver that onDestroy
	 * unregisters; shortcutExposureLogged is not reset here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
		sceneType = "20000056";
		linkRecordStarted = false;
		channelExposureLogged = false;
		networkDisconnected = false;
		LocalBroadcastManager.getInstance(activity).registerReceiver(userLeaveReceiver, new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
	}

	@Override
	/**
	 * The loop query asks to open a page: the url sits in the response's "extInfo" JSON. A
	 * response without one is ignored.
	 */
	public void onOpenUrl(JSONObject response) {
		openLoopQueryUrl(TAG, response);
	}

	/**
	 * Opens the page a loop query response names (BarcodePayLiteFragment's onOpenUrl too), logging
	 * under tag.
	 */
	static void openLoopQueryUrl(String tag, JSONObject response) {
		LoggerFactory.getTraceLogger().debug(tag, "onOpenUrl response=" + response);
		try {
			// optString returns "" for a missing extInfo, and parsing "" throws; the catch logs it
			// and opens nothing. Example: extInfo {"url":"x"} opens x, while {} gives an empty url
			// and is skipped.
			String url = new JSONObject(response.optString("extInfo")).optString("url");
			if (!TextUtils.isEmpty(url)) {
				AppServices.openUrlOrScheme(url);
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(tag, "onOpenUrl failed " + e);
		}
	}

	/**
	 * The loop query asks for a code fetched online: the code is made again with a forced refresh.
	 */
	public void onSwitchOnlineCode() {
		// Forcing the refresh makes the service fetch a new code rather than reuse a cached one.
		generateBarcode(true);
	}

	public void onDelSeedAndIndexSuccess() {
		// Posts message 102 after 300 ms.
		uiHandler.sendEmptyMessageDelayed(102, 300);
	}

	/**
	 * Brightness and the wake lock are restored here as well as in onPause, and the receiver is
	 * removed before super.onDestroy.
	 */
	@Override
	public void onDestroy() {
		LoggerFactory.getTraceLogger().debug(TAG, " onDestroy");
		brightnessHelper.restoreBrightness();
		brightnessHelper.releaseWakeLock();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(userLeaveReceiver);
		super.onDestroy();
	}

	/**
	 * May be called off the main thread. Success and failure both end by leaving the screen in a
	 * state the user can act on.
	 */
	@Override
	public void onGetDynamicID(boolean isSUCCESS, String dynamicId, boolean isFromCache) {
		LoggerFactory.getTraceLogger().debug(TAG, "onGetDynamicID success=" + isSUCCESS);
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onGetDynamicID() fragment is not enable");
			return;
		}
		if (isSUCCESS) {
			activity.runOnUiThread(new StopProgressRunnable(this));
			payerId = dynamicId;
            // Draws directly on the main thread; otherwise it posts a DelayedRunnable so the views
            // are touched only on the UI thread.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                refreshBarcodeImage(dynamicId, true, false);
            } else {
                getActivity().runOnUiThread(new DelayedRunnable(this, dynamicId));
            }

			// The poll always follows the newest code: a running poll is restarted with it,
			// otherwise a new one is started.
			if (loopService.isLoopQuerying()) {
				loopService.restartLoopQuery(dynamicId, this);
			} else {
				loopService.startLoopQueryTask(dynamicId, this);
			}
			hideNetworkError();
		} else {
			LoggerFactory.getTraceLogger().debug(TAG, "获取动态ID 失败");
			// A failure stops the poll and pending messages, shows a tap-to-retry text and clears
			// payerId so no old code stays current.
			onUiPause();

			showStateText(getString(OnsitePayStrings.sys_busy_click_to_retry));
			payerId = "";
		}
	}

	/**
	 * Passes straight to showNetworkError, which does its work on the main thread.
	 */
	@Override
	public void onNetWorkDisconnect() {
		showNetworkError();
	}

	/**
	 * Undoes onResume in reverse: unregisters the network receiver, stops messages and the poll,
	 * restores brightness and releases the wake lock, then logs the page end after super.
	 */
	@Override
	public void onPause() {
		DebugLog.logDebug("on pause");
		BasicFacePayFragment.getLocalBroadcastManager().unregisterReceiver(networkReceiver);
		onUiPause();
		brightnessHelper.restoreBrightness();
		brightnessHelper.releaseWakeLock();
		super.onPause();
		TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b63", this, "common", null);
	}

	/**
	 * Sets payMode to "pre_auth" before delegating, so the success page receives that biz type;
	 * the delegate checks that the fragment is alive a second time.
	 */
	@Override
	public void onPreAuthAutoPaySuccess(final JSONObject responseJson) {
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onPreAuthAutoPaySuccess: fragment already destroyed.");
			return;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "onPreAuthAutoPaySuccess: response=" + responseJson);
		payMode = "pre_auth";
		onAutoPaySuccess(responseJson);
	}

	/**
	 * Moves the link record from waiting to the pay phase and hands the response and apply id to
	 * doCashierConfirmAndPay.
	 */
	@Override
	public void onPreAuthConfirmPay(final JSONObject responseJson, final String applyId) {
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onPreAuthConfirmPay: fragment already destroyed.");
			return;
		}
		LoggerFactory.getTraceLogger().debug(TAG, "onPreAuthConfirmPay: response=" + responseJson);
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
		payMode = "pre_auth";
		doCashierConfirmAndPay(responseJson, applyId);
	}

	/**
	 * Registers the receiver that onPause removes and posts messages 504 and 500 with a 500 ms
	 * delay; onUiPause removes both if a pause comes first.
	 */
	@Override
	public void onResume() {
		super.onResume();
		TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
		registerSeedReceiver(networkReceiver);
		uiHandler.sendEmptyMessageDelayed(504, 500);
		uiHandler.sendEmptyMessageDelayed(500, 500);
		LoggerFactory.getTraceLogger().debug(TAG, "onResume");
		// After onActivityResult has applied a channel, only the countdown is reset; otherwise the
		// channel is chosen again with the forced flag.
		if (resumeRefreshPending) {
			resumeRefreshPending = false;
			resetCountdown();
		} else {
			initChannelSelector(true, null);
		}
		networkDisconnected = false;
		// The tips are only ever hidden here; showRiskTips is reached only from initViews.
		boolean showTips = "true".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH")) && ConfigUtilBiz.getShowTipsSwitch();
		if (!showTips) {
			hideRiskTips();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LoggerFactory.getTraceLogger().debug(TAG, " onStart");
	}

	/**
	 * Stops messages and the poll again and dismisses any full-screen code so it is not left
	 * showing while the fragment is stopped.
	 */
	@Override
	public void onStop() {
		onUiPause();
		if (fullScreenView != null && fullScreenView.isShowing()) {
			fullScreenView.dismiss();
		}
		super.onStop();
		LoggerFactory.getTraceLogger().debug(TAG, " onStop");
	}
}
