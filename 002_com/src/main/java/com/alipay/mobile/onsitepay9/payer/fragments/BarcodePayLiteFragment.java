/*
 * Fragment screen that turns a dynamic pay id into a CODE_128 barcode and a QR code, keeps that
 * code fresh, and leaves for a result page when a payment comes back. resetAndRefresh asks
 * payCodeService for an id; onGetDynamicID stores it, renders it through refreshImage, and starts
 * or restarts loopService polling with it; the auto-pay callbacks then open either a unified
 * result app or a pay-success activity. loadChannelSelector picks the pay channel from
 * ConfigUtilBiz caches and ends by fetching a new code or posting message 102. onCreate registers
 * receivers and background loads, afterViews wires listeners and creates windowHelper, onResume
 * loads channels and queues messages 500 and 504 on mainHandler, and onPause and onStop cancel
 * them and stop polling through doUIPause. Error and risk overlays are inflated from view stubs on
 * first use and block taps on the code area while they are shown.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.fragment.FragmentApplication;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.BarcodePayerFragmentApp;
import com.alipay.mobile.onsitepay.payer.barcode.SizeEventImageView;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.widgets.BarcodeTextView;
import com.alipay.mobile.onsitepay9.payer.widgets.FullView;
import com.alipay.mobile.onsitepay9.payer.widgets.OspTitleBar;
import com.alipay.mobile.onsitepay9.utils.BrightnessManager;
import com.alipay.mobile.onsitepay9.utils.CtuHelper;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.MultiBarcodePageOpenManager;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.CopyCheckHelper;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.alipay.mobile.onsitepaystatic.OspShortcutChannel;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads inherited state such as payCodeService, loopService, linkHelper, activity, payMode and
 * pendingFlag without ever assigning them here. The TrackPageConfig methods below supply no extra
 * params and no spm id; page start and end are logged with explicit spm ids in onCreate, onResume
 * and onPause instead.
 */
public class BarcodePayLiteFragment extends BaseTabFacePayFragment implements TrackPageConfig {
    private static final String LITE_TAG = "BarcodePayLiteFragment";
	ViewGroup barcodeContainer;
	SizeEventImageView barcodeImage;
    SizeEventImageView qrCodeImage;
	TextView barcodeText;
	TextView feedbackText;
    ImageView channelIcon;
    TextView channelNameText;
    ViewGroup channelLayout;
    ViewGroup shortcutLayout;
    ImageView shortcutIcon;
    TextView shortcutText;

	OspTitleBar titleBar;
    TextView adText;
    LinearLayout adLayout;
    TextView adActionText;
    LinearLayout gradeLayout;
    ImageView gradeIcon;
    TextView gradeText;

	boolean shouldShowBadge = false;
	APAdvertisementView adView;
    TextView promoText;

    /**
     * Starts at 1416 (60 * 24 - 24), and resetAndRefresh restores that same value each time it
     * requests a new code.
     */
    int countdown = 60 * 24 - 24;

	AtomicBoolean requestInFlight = new AtomicBoolean(false);
	APPopMenu popMenu;
	BrightnessManager windowHelper;
	int defaultInterval = 120;
	int interval = defaultInterval;
	/**
	 * Set only by loadChannelSelector. It is passed to asyncGenerateOpt in fetchDynamicId and to
	 * buildExtInfo before polling, and refreshImage reads its channelIndex. A null value means no
	 * channel row is shown.
	 */
	OspPayChannelMode payChannel;
	boolean isCodeRefreshed = false;

    /**
     * Runs after the views are bound. windowHelper is created here and onPause uses it without a
     * null check, so this must run before the first onPause.
     */
    protected final void afterViews() {
        LoggerFactory.getTraceLogger().debug(LITE_TAG, "afterViews: ");
        if (getView() != null) {
            // Switches the whole fragment view to software rendering; the null check skips this
            // when the fragment has no view yet.
            getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        setupTabs(activity, getView());
        setMemberGradeStyle();

        barcodeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        qrCodeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Each image gets its own refresh callback, but only the QR image refreshes the code on
        // tap; the barcode image and the barcode text share one tips listener.
        barcodeImage.setOnRefreshEventListener(new BarcodeImageCallback(this));
        qrCodeImage.setOnRefreshEventListener(new QrCodeImageCallback(this));

        qrCodeImage.setOnClickListener(new RefreshCodeClickListener(this));
        TipsClickListener tipsClickListener = new TipsClickListener(this);
        barcodeImage.setOnClickListener(tipsClickListener);
        barcodeText.setOnClickListener(tipsClickListener);

        titleBar.getBackBtn().setOnClickListener(new DestroyClickListener(this));
        // The badge state and the ad spaces load on the background executor, so afterViews returns
        // before either result is known.
        BackgroundExecutor.execute(new BadgeRefreshTask(this));
        titleBar.getMoreBtn().setOnClickListener(new MoreMenuClickListener(this));
        // From API 21 the title bar gets top padding equal to the status bar height, which leaves
        // room for the status bar above it.
        if (Build.VERSION.SDK_INT >= 21) {
            titleBar.setPadding(0, OspHelper.getStatusBarHeight(activity), 0, 0);
        }

        LogCatUtil.debug(LITE_TAG, "start to batchGetSpaceInfoByCode");
        BackgroundExecutor.execute(new AdLoadRunnable(this));

        windowHelper = new BrightnessManager(activity.getWindow());

        // Risk tips appear only when both the server switch and the local switch from
        // shouldShowTips are on; otherwise an already inflated tips layout is hidden.
        if (shouldShowTips()) {
            showRiskTips();
        } else {
            hideRiskTips();
        }
    }

	private Bitmap logoBitmap;
    private ViewGroup riskTipsLayout;
    private ViewGroup alertInfoLayout;

	/**
	 * Clears the shared popMenuItems list and rebuilds four fixed entries, plus the shortcut entry
	 * when more is true. Because of the clear, any ad items that refreshMenu put at the front
	 * earlier are dropped. A new APPopMenu is created on every call; clearBadge calls this with
	 * isShortcutSwitchOn().
	 */
	protected final void buildPopMenu(Context context, boolean more) {
		popMenuItems.clear();
		popMenuItems.add(new PopMenuItem(getString(StringIds.payment_setting), null));
		popMenuItems.add(new PopMenuItem(getString(StringIds.user_guide), null));
		popMenuItems.add(new PopMenuItem(getString(StringIds.turn_off_onsitepay), null));
		popMenuItems.add(new PopMenuItem(getString(StringIds.refresh_barcode), null));
        if (more) {
            PopMenuItem genPopMenuItem = new PopMenuItem(getString(StringIds.create_barcode_shortcut), null);
            Map<String, String> externParam = new HashMap<String, String>();
            // The red-dot badge params are attached only while shouldShowBadge is set; otherwise
            // the shortcut item carries no extern params.
            if (shouldShowBadge) {
                externParam.put("badgeType", "msg_redpoint");
                externParam.put("badgeText", "1");
                genPopMenuItem.setExternParam(externParam);
            }
            popMenuItems.add(genPopMenuItem);
        }

		popMenu = new APPopMenu(context, popMenuItems);
		popMenu.setOnItemClickListener(new PopMenuItemClickListener(this));
	}

	/**
	 * Requests a new code asynchronously, passing the current payChannel and the fragment itself
	 * as listener. forceRefresh is forwarded unchanged. When payCodeService is null, nothing
	 * happens and no progress bar starts.
	 */
	final void fetchDynamicId(boolean forceRefresh) {
		if (payCodeService != null) {
			// The title bar spinner starts only when the service answers PENDDING; any other
			// answer leaves the bar untouched.
			if (payCodeService.asyncGenerateOpt(OtpManager.OTP_BARCODE, payChannel,
					linkHelper.buildExtInfo(pendingFlag, null), this, forceRefresh,
					otpCallback) == OnsitepayPayCodeService.ASYNC_RESULT.PENDDING) {
				titleBar.startProgressBar();
			}
		}
	}

	@Override
	protected final String getActionName() {
		return "com.alipay.longlink.TRANSFER_20000056";
	}

	FullView fullBarcodeView;

	/**
	 * Tracking hooks: no extra params and no spm id come from here, while isTrackPage opts this
	 * page into tracking.
	 */
	public Map getExtParam() {
		return null;
	}

	public String getPageSpmId() {
		return null;
	}

	public boolean isTrackPage() {
		return true;
	}

	/**
	 * Handles a completed payment reported while polling. It closes the pay-code link record, logs
	 * the elapsed time, and leaves the page by one of two routes chosen by whether the response
	 * carries sdkBizData. It is also reached from onPreAuthAutoPaySuccess after payMode is set to
	 * pre_auth.
	 */
	@Override
	public void onAutoPaySuccess(org.json.JSONObject response) {
		if (!isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onAutoPaySuccess: fragment already destroyed.");
			return;
		}
		// Closes the waiting phase, then opens and immediately closes the auto-pay phase, so that
		// phase records as near zero before the whole link is committed.
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
		MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onAutoPaySuccess  onAutoPaySuccess " + response);
		// optString yields an empty string rather than null when dynamicId is absent, so the
		// behaviour log below still gets a value.
		String dynamicId = response.optString("dynamicId");

		// The progress-stop task is posted to the UI thread only while the full-screen barcode is
		// visible; otherwise only a debug line is written.
		if (fullBarcodeView != null && fullBarcodeView.isShowing()) {
			DebugLog.logDebug("is  full barcode showing ");
			activity.runOnUiThread(new ProgressStopTask(this));
			DebugLog.logDebug("dismiss done");
		} else {
			DebugLog.logDebug("is not full barcode showing " + fullBarcodeView);
		}

		// The last value is milliseconds since the code was obtained. For example, fetched at
		// 1,000,000 and paid at 1,003,500 gives the string 3500.
		BehaviorLogUtils.logClickWithTimestamp("UC-DMF-05", appId, "orderpay", dynamicId, "C2B-BAR", "ZD",
				Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));

		String sdkBizData = response.optString("sdkBizData");
		// A non-empty sdkBizData sends the whole result payload to the unified result app with its
		// success and failure notification names. An empty value falls through to the local
		// pay-success activities.
		if (!TextUtils.isEmpty(sdkBizData)) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "go to unified result page activity");
			Bundle bundle = new Bundle();
			bundle.putString("pageData", sdkBizData);
			bundle.putString("succNotifyName", "RESULT_PAGE_LOAD_SUCC");
			bundle.putString("failNotifyName", "RESULT_PAGE_LOAD_FAIL");
			((BarcodePayerFragmentApp) getFragmentApplication()).setBeginJumpOut(true);
			AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000992", "20001001", bundle);
		} else {
			Intent intent = new Intent();
			// payMode goes in as the biz type, so a pre-auth payment arriving through
			// onPreAuthAutoPaySuccess is tagged pre_auth here.
			intent.putExtra(PaySuccessPageInfo.bizTypeKey, payMode);
			intent.putExtra(PaySuccessPageInfo.sourceAppIdKey, sourceAppId);

			intent.putExtra(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.loopQueryKey);
			intent.putExtra(PaySuccessPageInfo.returnCallerResultKey, response.toString());
			intent.putExtra(PaySuccessPageInfo.needPayResultAckKey, true);

			// The page info is built from the extras before the target class is chosen, because
			// its isLorrezoTrade flag drives the routing just below.
			PaySuccessPageInfo pageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(intent.getExtras());
			// route to different activity
			if (pageInfo.isLorrezoTrade && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
				// Any config value other than "false", a missing one included, keeps Lorrezo trades
				// on the Lorrezo page.
				intent.setClass(activity, LorrezoPaySuccessActivity.class);
			} else {
				intent.setClass(activity, PaySuccessActivity.class);
			}
			intent.putExtra(PaySuccessPageInfo.pageInfoKey, pageInfo);

			DebugLog.logDebug("get here go to pay success activity");

			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();

			((BarcodePayerFragmentApp) getFragmentApplication()).setBeginJumpOut(true);
			// The app finishes 800 ms after the result activity is started, not at once.
			microApplicationContext.startActivity(getFragmentApplication(), intent);
			((BarcodePayerFragmentApp) getFragmentApplication()).finishAppDelayed(800L);
		}
	}

	/**
	 * All setup after super is skipped when CopyCheckHelper.checkAndCharge returns true. The
	 * receivers registered here are unregistered in onDestroy, and isFrameworkReady is reset so
	 * refreshImage runs its first-render steps once per creation.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (!CopyCheckHelper.checkAndCharge(mFragmentApplication)) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onCreate()");
			TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
			BackgroundExecutor.execute(new CreateInitTask(this));
			appId = "20000992";
			isFrameworkReady = false;
			isChannelTipShown = false;
			isDisconnected = false;
			MultiBarcodePageOpenManager.getInstance();
			// Announces this page to MultiBarcodePageOpenManager, then registers a receiver with a
			// PageOpenListener; the returned receiver is kept so onDestroy can unregister it.
			MultiBarcodePageOpenManager.notifyPageOpen(getActivity());
			connectivityReceiver = MultiBarcodePageOpenManager.getInstance().registerReceiver(getActivity(), new PageOpenListener(this));
			BackgroundExecutor.execute(new CreateLoadTask(this));
			// Listens on the local broadcast manager for the user-leave hint; the matching
			// unregister is in onDestroy.
			LocalBroadcastManager.getInstance(activity)
					.registerReceiver(userLeaveReceiver, new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
			// Passes true into the tab-launcher hook; onDestroy makes the same call with false.
			backToTabLauncher(true);
			OspHelper.onFragmentCreated();
		}
	}

	/**
	 * Reacts to lost connectivity only while the fragment is active. Both code images are cleared
	 * so a stale code is not left on screen, the network error overlay (type 1) is shown, and the
	 * spinner stops. onNetworkOK and onResume clear isDisconnected again.
	 */
	protected void onDisconnect() {
		if (isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onDisconnect");
			isDisconnected = true;
			qrCodeImage.setImageDrawable(null);
			barcodeImage.setImageDrawable(null);
			showErrorState(1);
			titleBar.stopProgressBar();
		}
	}

	@Override
	public void onDelSeedAndIndexSuccess() {
		mainHandler.sendEmptyMessageDelayed(102, 300L);
	}

	/**
	 * Hiding the alert also makes the code area clickable again, but only if the alert stub was
	 * ever inflated.
	 */
	protected void onNetworkOK() {
		isDisconnected = false;
		hideAlertInfo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(userLeaveReceiver);
		MultiBarcodePageOpenManager.getInstance();
		MultiBarcodePageOpenManager.unregisterReceiver(getActivity(), connectivityReceiver);

		LoggerFactory.getTraceLogger().debug(LITE_TAG, " onDestroy");
		mainHandler.removeMessages(504);
		mainHandler.removeMessages(500);
		backToTabLauncher(false);
	}

	/**
	 * Handles the asynchronous code result. On success it reports the update, posts
	 * DynamicIdResultTask with resultMap, stores payInfo, renders on the main thread, and starts
	 * or restarts polling with the new id. On failure it stops all timers and polling, hands
	 * resultCode to SwitchCloseTask and clears payInfo to an empty string.
	 */
	@Override
	public void onGetDynamicID(boolean success, String dynamicId, Map resultMap) {
		String resultStatus = null;

        LoggerFactory.getTraceLogger().debug(LITE_TAG,
                "onGetDynamicID success=" + success + ", type=" + payCodeService.getDynamicOtpType());
		if (!isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onGetDynamicID() fragment is not enable");
			return;
		} else if (success) {
			// isInitiativeRefresh is used once: it is reset here so the next update counts as
			// passive unless something sets it again.
			if (isInitiativeRefresh) {
				CtuHelper.sendCodeUpdate(dynamicId, "initiative", "barCode");
				isInitiativeRefresh = false;
			} else {
				CtuHelper.sendCodeUpdate(dynamicId, "passive", "barCode");
			}
			activity.runOnUiThread(new DynamicIdResultTask(this, resultMap));


			payInfo = dynamicId;
			// refreshImage touches views, so it runs directly only on the main looper; from any
			// other thread it is posted through runOnUiThread.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				refreshImage(dynamicId);
			} else {
				getActivity().runOnUiThread(new PayMessageTask(this, dynamicId));
			}
			// The polling ext info is rebuilt with the current payChannel before polling starts,
			// whereas fetchDynamicId passed null as the channel to buildExtInfo.
			loopService.setQueryRpcExtInfo(linkHelper.buildExtInfo(pendingFlag, payChannel));
			// An existing polling loop is restarted with the new id instead of starting a second
			// one.
			if (loopService.isLoopQuerying()) {
				loopService.restartLoopQuery(dynamicId, this);
			} else {
				loopService.startLoopQueryTask(dynamicId, this);
			}

			// A successful fetch counts as proof of connectivity and hides any network alert.
			onNetworkOK();
		} else {
			isInitiativeRefresh = false;
			// Without resultMap, resultStatus stays null and SwitchCloseTask receives null.
			if (resultMap != null) {
				resultStatus = (String) resultMap.get("resultCode");
			}
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "获取动态ID 失败, resultCode=" + resultStatus);

			// Failure stops every timer message and the loop query before the close task runs.
			doUIPause();
			activity.runOnUiThread(new SwitchCloseTask(this, resultStatus));
			payInfo = "";
		}
	}

	/**
	 * Ignored once the fragment is inactive. The promo line appears only when a cached description
	 * exists and promoText is bound. The channel selector reloads only when channel info was
	 * actually obtained.
	 */
	public void onGetPayChannelDone(boolean gotChannelsInfo) {
		if (!isFragmentActive()) {
			return;
		}

        // promo text
        String shortcutChannelPromoDesc = ConfigUtilBiz.readShortcutChannelPromoDesc();
        if (!TextUtils.isEmpty(shortcutChannelPromoDesc) && promoText != null) {
            promoText.setText(shortcutChannelPromoDesc);
            promoText.setVisibility(View.VISIBLE);
            OnsitepayActions.logPromoTextShow(this);
        }

		// channel info
		if (gotChannelsInfo) {
			initChannelSelector();
		}
	}

	@Override
	public void onNetWorkDisconnect() {
		onDisconnect();
	}

	public void onOpenUrl(org.json.JSONObject params) {
		FragmentAdapter.openUrl(params);
	}

	@Override
	public void onPause() {
		super.onPause();
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onPause !!");
		TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b63", this, "common", null);
		DebugLog.logDebug("on pause");
		BaseTabFacePayFragment.getBroadcastManager().unregisterReceiver(seedInitReceiver);
		doUIPause();
		mainHandler.removeMessages(504);
		mainHandler.removeMessages(500);

        windowHelper.restoreBrightness();
        windowHelper.releaseWakeLock();
	}

	@Override
	public void onPreAuthAutoPaySuccess(org.json.JSONObject response) {
		if (!isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onPreAuthAutoPaySuccess: fragment already destroyed.");
			return;
		}
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onPreAuthAutoPaySuccess: response=" + response);
		payMode = "pre_auth";
		onAutoPaySuccess(response);
	}

	@Override
	public void onPreAuthConfirmPay(org.json.JSONObject response, String errorCode) {
		if (!isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "onPreAuthConfirmPay: fragment already destroyed.");
			return;
		}
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onPreAuthConfirmPay: response=" + response);
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
		this.payMode = "pre_auth";
		linkHelper.prepareConfirmPay(response, errorCode, this.sourceAppId, this.payMode);
		linkHelper.confirmPay();
	}

	@Override
	public void onResume() {
		super.onResume();

		FragmentApplication fragmentApplication = this.getFragmentApplication();
		if (fragmentApplication instanceof BarcodePayerFragmentApp) {
			((BarcodePayerFragmentApp) fragmentApplication).setBeginJumpOut(false);
		}

		TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onResume");
		// needRefresh is a one-shot flag: it is cleared here and resetAndRefresh runs instead of
		// the channel reload.
		if (needRefresh) {
			needRefresh = false;
			resetAndRefresh();
		} else {
			loadChannelSelector(true, null);
		}

        // Points the ad view at its space code and attaches the show listener on every resume.
        adView.updateSpaceCode("barcodepay_title_desc2");
        adView.setOnShowNotify(new AdvertisementShowListener(this));

        // Removing before sending keeps only one pending 500 and one pending 504 even if onResume
        // runs twice without an onPause between.
        mainHandler.removeMessages(504);
        mainHandler.removeMessages(500);
        mainHandler.sendEmptyMessageDelayed(504, 500L);
        mainHandler.sendEmptyMessageDelayed(500, 500L);
        isDisconnected = false;
        // Resume can only hide the risk tips; showing them happens only in afterViews.
        if (!shouldShowTips()) {
            hideRiskTips();
        }

        // seedInitReceiver is registered for seed_init_complete here and unregistered in onPause,
        // so it only receives while the page is resumed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("seed_init_complete");
        BaseTabFacePayFragment.getBroadcastManager().registerReceiver(seedInitReceiver, intentFilter);
    }

	@Override
	public void onStart() {
		super.onStart();
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onStart: !!");
	}

	@Override
	public void onStop() {
		super.onStop();
		LoggerFactory.getTraceLogger().debug(LITE_TAG, " onStop");
		doUIPause();
		if (fullBarcodeView != null && fullBarcodeView.isShowing()) {
			fullBarcodeView.dismiss();
		}

		if (payCodeService != null) {
			payCodeService.setUseOnlineCode(false);
		}
	}

	/**
	 * Online-code mode is enabled only when pendingFlag is false, but message 102 is posted after
	 * 300 ms in either case.
	 */
	public void onSwitchOnlineCode() {
		if (!pendingFlag) {
			payCodeService.setUseOnlineCode(true);
		}
		mainHandler.sendEmptyMessageDelayed(102, 300L);
	}

	/**
	 * Shared menu model: buildPopMenu clears and refills it, and refreshMenu inserts ad entries at
	 * index 0.
	 */
	ArrayList popMenuItems = new ArrayList();

	/**
	 * Adds an ad-driven menu entry only when both text and URL are non-empty. The extern map is
	 * keyed by the item's own text, for example text Help maps to {Help: actionUrl}. Inserting at
	 * index 0 puts ad entries before the fixed ones until the next buildPopMenu clears them.
	 */
	protected void refreshMenu(final String text, final String actionUrl) {
		if (StringUtils.isEmpty(text) || StringUtils.isEmpty(actionUrl)) {
			return;
		}
		PopMenuItem popItem = new PopMenuItem(text, null);
		Map<String, String> popItemExtParam = new HashMap<String, String>();
		popItemExtParam.put(text, actionUrl);
		popItem.setExternParam(popItemExtParam);
		popMenuItems.add(0, popItem);
	}

	/**
	 * Renders a new code only while active. A blank id skips the report, the image generation and
	 * the first-render steps, but the channel snapshot, the AsyncRenderTask and the full-screen
	 * refresh below still run with that id.
	 */
	protected final void refreshImage(String dynamicId) {
		if (isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "mDynamicId =" + dynamicId);

			if (StringUtils.isNotBlank(dynamicId)) {
                // The id is reported on the background executor before rendering, and any progress
                // dialog is dismissed first.
                BackgroundExecutor.execute(new DynamicIdReportTask(this, dynamicId));

				activityHelper.dismissProgressDialog();

				LoggerFactory.getTraceLogger().debug(LITE_TAG, "update image");
				((BarcodeTextView) barcodeText).setBarcode(dynamicId);

				// The barcode is drawn without its text line because barcodeText shows the digits;
				// the QR code gets the cached logo bitmap in its centre.
				ZXingHelper.genCodeToImageView(dynamicId, BarcodeFormat.CODE_128, 0, barcodeImage, false, null, Color.BLACK,
						"DONT_DRAW_TEXT", OspHelper.isMeizuPro6Plus());
				ZXingHelper.genCodeToImageView(dynamicId, BarcodeFormat.QR_CODE, 0, qrCodeImage, false, getLogoBitmap(), Color.BLACK, null,
						OspHelper.isMeizuPro6Plus());

				// The first non-blank render after onCreate closes the launch phase, calls
				// onReady, opens the waiting-for-pay phase and resumes pipelines; isFrameworkReady
				// stops this from repeating.
				if (!isFrameworkReady) {
					// An OTP type of exactly OTP records the offline launch phase; any other
					// value, null included, records the online one.
					MainLinkRecorder.getInstance().endLinkRecordPhase(
							"LINK_PAY_CODE",
							"OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE"
									: "PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE");
					// An exception from onReady is only logged, so the ready flag, the pipelines
					// and the waiting phase are still set.
					try {
						onReady(null);
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().error(LITE_TAG, "call framework onReady");
					}
					MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
					isFrameworkReady = true;
					OspHelper.resumePipelines();
				}

				// Each non-blank render reads the elapsed STEP_OSP_INIT time that onAttach started
				// and reports the launch action.
				PerformanceTimer.getInstance();
				PerformanceTimer.elapsedSince("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
				PerformanceTimer.getInstance();
				PerformanceTimer.report("ACTION_LAUNCH_OSP");
			}
            // The channel and shortcut view states are captured here on the UI thread and passed
            // by value to AsyncRenderTask.
            boolean channelVisiable = channelLayout.getVisibility() == View.VISIBLE;
            String desc = channelNameText.getText().toString();
            String assignedChannel = payChannel == null ? null : payChannel.channelIndex;
            Drawable iconDrawable = channelIcon.getDrawable();
            boolean shortcutVisibility = shortcutLayout.getVisibility() == View.VISIBLE;
            String mShortcutChannelDesc = shortcutText.getText().toString();

            Drawable mShortcutChannelIcon = shortcutIcon.getDrawable();
            new AsyncRenderTask(this, channelVisiable, desc, iconDrawable, assignedChannel, shortcutVisibility, mShortcutChannelDesc, mShortcutChannelIcon).execute();

			LoggerFactory.getTraceLogger().debug(LITE_TAG, "refresh image");
			// The full-screen view is refreshed with the same id, a blank one included, whenever
			// it exists, not just while it is showing.
			if (fullBarcodeView != null) {
				LoggerFactory.getTraceLogger().debug(LITE_TAG, "refresh full screen image");
				fullBarcodeView.reFresh(dynamicId);
			}
		}
	}

	/**
	 * When clickable is false, the code views and channel rows stop taking clicks and a
	 * TouchBlocker on barcodeContainer swallows touches; passing true removes that touch listener.
	 * showErrorState disables, hideRiskTips and hideAlertInfo re-enable.
	 */
	private void setViewsClickable(boolean clickable) {
		if (clickable) {
            barcodeText.setClickable(true);
            barcodeContainer.setOnTouchListener(null);
            barcodeImage.setClickable(true);
            qrCodeImage.setClickable(true);
            channelLayout.setClickable(true);
            shortcutLayout.setClickable(true);
        } else {
            barcodeText.setClickable(false);
            barcodeContainer.setClickable(false);
            barcodeImage.setClickable(false);
            qrCodeImage.setClickable(false);
            barcodeContainer.setOnTouchListener(new TouchBlocker(this));// block touch events in barcode part

            channelLayout.setClickable(false);
            shortcutLayout.setClickable(false);
        }
    }

	/**
	 * Does nothing when the fragment has no view or activity. Type 0 also logs its own page start.
	 * The overlay is inflated from its ViewStub once and cached, because a stub can be inflated
	 * only one time. A type outside 0 to 2 shows the overlay with whatever icon and texts it
	 * already had, and ModeClickListener receives the type for the action button.
	 */
	final void showErrorState(int anomalyType) {
		if (getView() == null || getActivity() == null) {
			return;
		}

		// 0 是密码错误 1是网络错误 2是服务器错误
		if (anomalyType == 0) {
			TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b2693", this);
		}

        setViewsClickable(false);

        if (alertInfoLayout == null) {
            alertInfoLayout = (ViewGroup) ((ViewStub) getView().findViewById(IdResources.alert_info_stub)).inflate();
        }

        alertInfoLayout.setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) alertInfoLayout.findViewById(IdResources.icon);
        TextView tips = (TextView) alertInfoLayout.findViewById(IdResources.tips);
        Button action = (Button) alertInfoLayout.findViewById(IdResources.action);

        if (anomalyType == 0) {
            icon.setImageResource(R.drawable.net_error_warning_simple);
            tips.setText(StringIds.verify_pwd_tips);
            action.setText(StringIds.Ensure2);

        } else if (1 == anomalyType) {
            icon.setImageResource(R.drawable.net_error_signal);
            tips.setText(StringIds.network_can_not_connect);
            action.setText(StringIds.try_again);
        } else if (2 == anomalyType) {
            icon.setImageResource(R.drawable.net_error_signal);
            tips.setText(StringIds.networbusy);
            action.setText(StringIds.try_again);
        }
        action.setOnClickListener(new ModeClickListener(this, anomalyType));
	}

	/**
	 * A gray code takes precedence: the feedback link is shown, a feedback click listener is
	 * attached and an exposure is logged on every call, whatever isShow says. Otherwise isShow
	 * shows the channel tips title, and false makes the text INVISIBLE, which keeps its layout
	 * space.
	 */
	final void refreshFeedbackTips(boolean isShow) {
		if (isGrayCode && !isDetached()) {
			String text = getString(StringIds.problem_feedback);
			feedbackText.setVisibility(View.VISIBLE);
			feedbackText.setText(text);
			feedbackText.setOnClickListener(new FeedbackClickListener(this));

			BehaviorLogUtils.logExposure(this, "a16.b63.c3807.d12924", null);
		} else if (isShow) {
			feedbackText.setVisibility(View.VISIBLE);
			feedbackText.setText(OspHelper.getTitleText(activity, "displayChannelTips"));
		} else {
			feedbackText.setVisibility(View.INVISIBLE);
		}
	}

	boolean isAdShown = false;
	/**
	 * Set by onDisconnect and cleared by onNetworkOK, onResume and onCreate.
	 */
	boolean isDisconnected = false;


    /**
     * Fills the top banner; an empty adText leaves it untouched. When the measured text plus the
     * action label would not fit, the text gets weight 1 so it takes only the space left. For
     * example, a 120 px action plus 300 px of text against a 400 px layout gives 420 > 400, so
     * weight is 1.
     */
    final void showAdText(final String adText, String actionText, View.OnClickListener clickListener) {
        if (TextUtils.isEmpty(adText)) {
            return;
        }

        this.adText.setText(adText);
        if (!TextUtils.isEmpty(actionText)) {
            this.adActionText.setText(actionText);
            this.adActionText.setVisibility(View.VISIBLE);
        } else {
            this.adActionText.setVisibility(View.GONE);
        }
        adLayout.setOnClickListener(clickListener);

        // Before layout getWidth returns 0, so the view is measured unconstrained instead to get
        // its natural width.
        int adActionTextWidth = adActionText.getWidth();
        if (adActionTextWidth == 0) {
            adActionTextWidth = measureWidth(adActionText);
        }
        int adLayoutWidth = adLayout.getWidth();
        if (adLayoutWidth == 0) {
            adLayoutWidth = measureWidth(adLayout);
        }

        Rect textBounds = new Rect();
        this.adText.getPaint().getTextBounds(adText, 0, adText.length(), textBounds);
        LinearLayout.LayoutParams adTextParams = (LinearLayout.LayoutParams) this.adText.getLayoutParams();
        if (adActionTextWidth + textBounds.width() > adLayoutWidth) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "initAdvertisementText need set weight");
            adTextParams.weight = 1.0f;
        } else {
            adTextParams.weight = 0.0f;
        }
        this.adText.setLayoutParams(adTextParams);
        adLayout.setVisibility(View.VISIBLE);
    }

	@Override
	protected final void refreshContent() {
		mainHandler.sendEmptyMessage(102);
	}

	/**
	 * Cancels every timer message used by the page (101, 102, 300, 400, 500, 503 and 504) and
	 * stops polling when loopService exists. It runs from onPause, onStop and a failed code fetch.
	 */
	public void doUIPause() {
		LoggerFactory.getTraceLogger().debug(LITE_TAG, " doUIPause");
		mainHandler.removeMessages(101);
		mainHandler.removeMessages(102);
		mainHandler.removeMessages(400);
		mainHandler.removeMessages(504);
		mainHandler.removeMessages(503);
		mainHandler.removeMessages(500);
		mainHandler.removeMessages(300);

		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	@Override
	public void onAttach(Context activity0) {
		super.onAttach(activity0);
		LoggerFactory.getTraceLogger().debug(LITE_TAG, "onAttach()");
		PerformanceTimer.getInstance();
		PerformanceTimer.elapsedSince("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
		PerformanceTimer.getInstance();
	    PerformanceTimer.markStart("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
	}

	/**
	 * Applies ad spaces fetched in afterViews. A null or empty list only logs a warning, and an
	 * inactive fragment ignores the result. For each space only its first object is used. List
	 * entries go into the menu, and title entries go to the banner unless a gray-code tip already
	 * holds it. SHOW feedback is sent for both known codes even when the banner is suppressed;
	 * other codes get no feedback.
	 */
	protected void onAdSuccess(List spaceInfoResult, AdvertisementService service) {
		if (spaceInfoResult == null || spaceInfoResult.isEmpty()) {
			LoggerFactory.getTraceLogger().warn(LITE_TAG, "advertisementService.batchGetSpaceInfoByCode empty data");
			return;
		}

		if (!isFragmentActive()) {
			return;
		}

		for (SpaceInfo spaceInfo : (List<SpaceInfo>) spaceInfoResult) {
			LoggerFactory.getTraceLogger().debug(LITE_TAG, "SpaceInfo=" + spaceInfo);
			SpaceObjectInfo spaceObject = OspHelper.getFirstSpaceObject(spaceInfo);
			if (spaceObject != null) {
				String spaceCode = spaceInfo.spaceCode;
				boolean isShow = false;
				if (StringUtils.equals("barcodepay_list_desc", spaceCode)) {
					refreshMenu(spaceObject.content, spaceObject.actionUrl); // add to bottom menu
					isShow = true;
				} else if (StringUtils.equals("barcodepay_title_desc", spaceCode)) {
                    if (!isGrayCodeTipShown) {
                        showAdText(spaceObject.content, getString(StringIds.hint_top_detail), new SpaceObjectClickListener(this, spaceObject));
                    }
					isShow = true;
				}
				if (isShow) {
					service.userFeedback(spaceCode, spaceObject.objectId, "SHOW");
				}
			}
		}
	}

    /**
     * Both switches must be on. A missing server value is not true, so the result is false without
     * reading the local switch.
     */
    private static boolean shouldShowTips() {
        boolean switchOn = "true".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH")); // controlled by config
        if (!switchOn) {
            return false;
        } else {
            return ConfigUtilBiz.getShowTipsSwitch();
        }
    }

    /**
     * 更换会员等级
     */
    final void setMemberGradeStyle() {
        // An icon resource of 0 means no grade: the grade row is hidden and the code area gets 20
        // dp of top padding instead. Otherwise the background must be a GradientDrawable for the
        // cast that tints it.
        MemberGradeEnum grade = OspHelper.getMemberGrade();
        if (grade.iconResource != 0) {
            gradeIcon.setImageResource(grade.iconResource);
            gradeText.setText(grade.text);
            ((GradientDrawable) gradeLayout.getBackground()).setColor(grade.cText);
            gradeLayout.setVisibility(View.VISIBLE);
        } else {
            gradeLayout.setVisibility(View.GONE);
            barcodeContainer.setPadding(0, OspHelper.dpToPx(activity, 20), 0, 0);
        }
    }

    /**
     * Inflates the risk tips once from their stub, then blocks clicks on the code area with a
     * TouchConsumer until hideRiskTips runs. The do-not-show-again handler is given the confirm
     * button so it can work with it.
     */
    final void showRiskTips() {
        if (getView() == null || getActivity() == null) {
            return;
        }

        if (riskTipsLayout == null) {
            riskTipsLayout = (ViewGroup) ((ViewStub) getView().findViewById(IdResources.risk_tips_stub)).inflate();
        }
        riskTipsLayout.setVisibility(View.VISIBLE);

        barcodeContainer.setClickable(false); // 配合屏蔽click事件
        barcodeImage.setClickable(false); // 配合屏蔽click事件
        qrCodeImage.setClickable(false); // 配合屏蔽click事件
        barcodeContainer.setOnTouchListener(new TouchConsumer(this)); // 配合屏蔽点击事件，消耗点击事件

        Button ensure = (Button) riskTipsLayout.findViewById(IdResources.risk_confirm_btn);
        TextView cancel = (TextView) riskTipsLayout.findViewById(IdResources.dont_show_again);
        TextView details = (TextView) riskTipsLayout.findViewById(IdResources.view_detail_btn);
        TextView action = (TextView) riskTipsLayout.findViewById(IdResources.request_money_btn);

        ensure.setOnClickListener(new ReloadClickListener(this));
        cancel.setOnClickListener(new ConfigTipsClickListener(this, ensure));

        details.setOnClickListener(new QuestionHelpClickListener(this));
        action.setOnClickListener(new StartAppClickListener(this));
    }

    /**
     * Acts only if the tips were ever inflated; setViewsClickable(true) also removes the
     * TouchConsumer set in showRiskTips.
     */
    final void hideRiskTips() {
        if (riskTipsLayout != null) {
            riskTipsLayout.setVisibility(View.GONE);
            setViewsClickable(true);
        }
    }

    /**
     * Same pattern as hideRiskTips, applied to the alert overlay from showErrorState.
     */
    final void hideAlertInfo() {
        if (alertInfoLayout != null) {
            alertInfoLayout.setVisibility(View.GONE);
            setViewsClickable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32769) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "onActivityResult !");
            if (data == null) {
                return;
            }
            String extra = "channel_assignedChannel";
            String sign_id = null;
            try {
                sign_id = data.getStringExtra(extra);
            } catch (Exception e) {
                sign_id = null;
            }
            ConfigUtilBiz.writeLastUsedChannel(sign_id);

            OspPayChannelMode usedPayChannelMode = ConfigUtilBiz.readLastUsedChannel();
            if (usedPayChannelMode != null) {
                BehaviorLogUtils.logClickWithTimestamp("UC_FFC_150306-03", "20000992", "PayChannelChannged",
                        usedPayChannelMode.channelName, usedPayChannelMode.signId, usedPayChannelMode.index + "", usedPayChannelMode.enable + "");
            } else {
                BehaviorLogUtils.logClickWithTimestamp("UC_FFC_150306-03", "20000992", "PayChannelChannged", "-", "-", "-", "-");
            }

            LoggerFactory.getTraceLogger().debug(LITE_TAG, "new channel sign id " + sign_id);
            initChannelSelector();
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "mChannelSignId + " + sign_id);
        }
    }

    protected void addBadgeViewToTitleBar() {
        titleBar.setRedVisiable(true);
    }

    /**
     * Resets the countdown, requests a code without forcing it, and posts message 101 at once;
     * every channel path that finds a channel ends here.
     */
    final void resetAndRefresh() {
        countdown = 60 * 24 - 24;
        fetchDynamicId(false);
        mainHandler.sendEmptyMessage(101);
    }

    /**
     * Shows or hides the tab launcher's bar, depending on the flag, only when all checks pass: the
     * config kill switch is off, the app is a BarcodePayerFragmentApp not jumping out, the
     * arguments name TabLauncherFragment as source, and the manager has fragments. The first
     * fragment whose simple class name starts with TabLauncherFragment gets a posted
     * FragmentVisibilityTask. Any Throwable is logged and swallowed.
     */
    private void backToTabLauncher(boolean isHideTabBar) {
        try {
            if (isLifecycleSupplementDisabled()) {
                return;
            }
            FragmentApplication fragmentApplication = getFragmentApplication();
            if (!(fragmentApplication instanceof BarcodePayerFragmentApp)) {
                return;
            }
            if (((BarcodePayerFragmentApp) fragmentApplication).getBeginJumpOut()) {
                return;
            }

            Bundle arguments = BarcodePayLiteFragment.this.getArguments();
            boolean isFromTabLauncher = arguments != null && "TabLauncherFragment".equals(arguments.getString("source"));
            if (!isFromTabLauncher) {
                return;
            }
            List<Fragment> fragments = getFragmentManager().getFragments();
            if (fragments == null || fragments.size() <= 0) {
                return;
            }
            for (int i = 0; i < fragments.size(); ++i) {
                Fragment fragment = fragments.get(i);
                if (fragment.getClass().getSimpleName().startsWith("TabLauncherFragment")) {
                    uiHandler.post(new FragmentVisibilityTask(this, isHideTabBar, fragment));
                    return;
                }
            }
        } catch (Throwable t) {
            LogCatLog.e(LITE_TAG, t);
        }
    }

    /**
     * Only a config value of true, in any case, disables the supplement. A missing service, a
     * missing value or any Throwable gives false.
     */
    private static final boolean isLifecycleSupplementDisabled() {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                String value = configService.getConfig("barcode_disable_lifycycle_callback_supplement");
                return "true".equalsIgnoreCase(value);
            }
        } catch (Throwable t) {
            // ignored
        }

        return false;
    }

    /**
     * The config is read once and cached in shortcutSwitchCache for the fragment's life. YES or
     * YES_AND_CLEANUP, in any case, turns the shortcut off; anything else, a missing value
     * included, leaves it on. For example, yes gives false.
     */
    final boolean isShortcutSwitchOn() {
        if (shortcutSwitchCache != null) {
            return shortcutSwitchCache;
        } else {
            String s = ConfigUtilBiz.getConfigFromConfigServer("OSP_BARCODE_SHORTCUT_SWITCH_OFF");
            shortcutSwitchCache = !("YES_AND_CLEANUP".equalsIgnoreCase(s) || "YES".equalsIgnoreCase(s));
        }
        return shortcutSwitchCache;
    }

    /**
     * Reloads only while the fragment is active, using the same path as onResume without the
     * first-load bypass.
     */
    public void initChannelSelector() {
        if (isFragmentActive()) {
            loadChannelSelector(false, null);
        }
    }

    /**
     * Chooses payChannel and ends with a code request. It proceeds while active, or on first load
     * even if not yet active. With the display switch off or no cached channels, the channel row
     * is hidden and resetAndRefresh runs while payChannel keeps its previous value.
     */
    private void loadChannelSelector(boolean isFirstLoad, OspPayChannelMode mode) {
        if (!isFragmentActive() && !isFirstLoad) {
            return;
        }

        LoggerFactory.getTraceLogger().debug(LITE_TAG, "initChannelSelector: force=" + isFirstLoad);
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        if (switches == null || !switches.displayPayChannel) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "no cache, or switch off, not show the channel info switch=" + switches);
            refreshChannelView(false, null);
            resetAndRefresh();
            return;
        }

        List<OspPayChannelMode> channelModeList = ConfigUtilBiz.readChannelsInfo();
        if (channelModeList == null || channelModeList.size() <= 0) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "have cache, but channel length is 0, not show channel info either.");
            refreshChannelView(false, null);
            resetAndRefresh();
            return;
        }

        OspPayChannelMode usedPayChannel = ConfigUtilBiz.readLastUsedChannel();
        boolean autoChannel = ConfigUtilBiz.readPayChannelAutoSelectionSwitch();
        LoggerFactory.getTraceLogger().debug(LITE_TAG, "initChannelSelector with channel info, autoPayChannelSwitch=" + autoChannel);

        if (mode != null) {
            // case 1: user-selected pay channel
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "switch to user selected channel");
            BackgroundExecutor.execute(new ChannelSaveTask(this, mode));

            payChannel = mode;
        } else if (autoChannel && usedPayChannel != null) {
            // case 2: the last used channel
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "set selected channel from user habit");
            payChannel = usedPayChannel;
        } else {
            // case 3: use the first enabled channel from rpc result
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "autoPayChannelSwitch is off or no last used channel, set selected channel from rpc result");
            payChannel = null;
            // Picks the first channel in list order whose enable is exactly TRUE; a null enable
            // counts as disabled. For example, [A disabled, B null, C enabled] selects C.
            for (OspPayChannelMode channelMode : channelModeList) {
                if (channelMode != null && Boolean.TRUE.equals(channelMode.enable)) {
                    payChannel = channelMode;
                    break;
                }
            }

            if (payChannel != null) {
                // 3.1 set last used channel
                BackgroundExecutor.execute(new LastChannelSaveTask(this));
            }
        }

        // With no usable channel, message 102 is posted instead of resetAndRefresh, so the
        // countdown is not reset by this path.
        if (payChannel == null) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "mPayChannel is null, not show channel info.");
            refreshChannelView(false, null);
            mainHandler.sendEmptyMessage(102);
            return;
        }

        refreshChannelView(true, payChannel);
        resetAndRefresh();
    }

    /**
     * The visible branch needs a non-null mode, but it reads payChannel for the name and icon;
     * callers pass payChannel. The shortcut row shows only when both shortcut caches exist and the
     * shortcut's assignedChannel differs from the current one. TextUtils.equals treats two nulls
     * as equal, which hides the row. Each exposure is logged once per fragment through its flag.
     */
    private void refreshChannelView(boolean isVisible, OspPayChannelMode mode) {
        if (isVisible && mode != null) {
            channelLayout.setVisibility(View.VISIBLE);
            channelNameText.setVisibility(View.VISIBLE);
            channelIcon.setVisibility(View.VISIBLE);
            feedbackText.setVisibility(View.VISIBLE);

            channelNameText.setText(OspHelpUtils.getFixedChannelName(getActivity(), payChannel));
            OspHelper.loadChannelIcon(payChannel.instId, channelIcon);

            channelLayout.setOnClickListener(channelClickListener);

            isChannelShown = true;
            // Caches the same title text that refreshFeedbackTips(true) shows in feedbackText.
            channelTips = OspHelper.getTitleText(activity, "displayChannelTips");


            refreshFeedbackTips(true);

            if (!isChannelTipShown) {
                isChannelTipShown = true;
                BehaviorLogUtils.logClickAsync(this, "a16.b63.c193.d3199", "");
            }

            OspPayChannelMode shortPayChannel = ConfigUtilBiz.readShortcutChannelMode();
            OspShortcutChannel shortcutChannel = ConfigUtilBiz.readShortcutChannel();
            if (shortPayChannel != null && shortcutChannel != null && !TextUtils.equals(payChannel.assignedChannel, shortPayChannel.assignedChannel)) {
                shortcutLayout.setVisibility(View.VISIBLE);
                OspHelper.loadChannelIcon(shortPayChannel.instId, shortcutIcon);
                shortcutText.setText(shortcutChannel.shortcutChannelDesc);
                shortcutLayout.setOnClickListener(new ShortcutChannelClickListener(this, shortPayChannel));
                if (!isShortcutTipShown) {
                    isShortcutTipShown = true;
                    BehaviorLogUtils.logExposureAsync(this, "a16.b63.c193.d4680_232");

                }
            } else {
                shortcutLayout.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the channel row's space, while the shortcut row is removed from
            // layout with GONE.
            channelLayout.setVisibility(View.INVISIBLE);
            channelLayout.setOnClickListener(null);
            shortcutLayout.setVisibility(View.GONE);

            isChannelShown = false;
            refreshFeedbackTips(false);
        }
    }

    /**
     * Turns the onsite-pay switch on for the barcode page; if the service lookup returns null,
     * nothing happens.
     */
    void turnOnOnsitepaySwitch() {
        OnsitepayConfigService configService = (OnsitepayConfigService) ServiceUtil2.getExtService(OnsitepayConfigService.class);
        if (configService != null) {
            configService.setOnsitepaySwitch(true, "barcodePage", new OnsitepaySwitchCallback(this));
        }
    }

    /**
     * Dialog with no title, the usage tips as message, an i_see positive label and an empty
     * negative label; cancel goes to UsageTipsCancelListener.
     */
    void showUsageTipsDialog(AUNoticeDialog.OnClickPositiveListener listener) {
        AUNoticeDialog dialog = new AUNoticeDialog(activity, null, getString(StringIds.usage_tips),
                getString(StringIds.i_see), "");
        dialog.setPositiveListener(listener);
        dialog.setOnCancelListener(new UsageTipsCancelListener(this));
        dialog.show();
    }

    /**
     * Gray-code handling needs a non-null map, a non-empty extInfo that parses as JSON, and
     * grayCode equal to true in any case. isGrayCode is set before refreshFeedbackTips, so the
     * gray branch wins despite the false argument. Missing tips or action strings fall back to
     * resources, and isGrayCodeTipShown then keeps title ads out of the banner in onAdSuccess.
     */
    void refreshGrayCodeTips(Map resultMap) {
        if (resultMap == null) {
            return;
        }
        String extInfo = (String) resultMap.get("extInfo");
        if (TextUtils.isEmpty(extInfo)) {
            return;
        }
        JSONObject extInfoObject;
        try {
            extInfoObject = JSON.parseObject(extInfo);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "refreshGrayCodeTips: failed to parse extInfo, " + e);
            return;
        }
        if ("true".equalsIgnoreCase((String) resultMap.get("grayCode"))) {
            isGrayCode = true;
            refreshFeedbackTips(false);
            String refreshTips = extInfoObject.getString("refreshTips");
            String refreshAction = extInfoObject.getString("refreshAction");
            if (TextUtils.isEmpty(refreshTips)) {
                refreshTips = activity.getString(StringIds.gray_code_tips);
            }
            if (TextUtils.isEmpty(refreshAction)) {
                refreshAction = activity.getString(StringIds.gray_code_action);
            }
            isGrayCodeTipShown = true;
            showAdText(refreshTips, refreshAction, new GrayCodeClickListener(this));
            OnsitepayActions.logGrayCodeTipsShow(this);
        }
    }

    /**
     * Runs ChannelRpcRunnable with the chosen mode under a default RpcRunConfig; results go to
     * ChannelRpcSubscriber.
     */
    void updateChannelByRpc(OspPayChannelMode mode) {
        RpcRunConfig config = new RpcRunConfig();
        new RpcRunner(config, new ChannelRpcRunnable(this, mode), new ChannelRpcSubscriber(this)).start();
    }

    /**
     * Shown only when the pop switch is on and the description splits into at least four parts.
     * Part 0 is the title, 1 the message, 3 the positive label and 2 the negative one, so A|B|C|D
     * gives title A, message B, buttons D and C. The pipe is escaped because split takes a regex.
     */
    void showChannelPriorityDialog(OspPayChannelMode mode) {
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        if (switches != null && switches.popChannelPrioritySwitch) {
            String channelPriorityDesc = switches.channelPriorityDesc;
            if (!TextUtils.isEmpty(channelPriorityDesc)) {
                // the description holds the dialog texts separated by '|'
                String[] descParts = channelPriorityDesc.split("\\|");
                if (descParts.length >= 4) {
                    TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b2692", this);
                    AUNoticeDialog dialog = new AUNoticeDialog(activity, descParts[0], descParts[1], descParts[3], descParts[2]);
                    dialog.setPositiveListener(new ChannelPriorityConfirmListener(this, mode));
                    dialog.setNegativeListener(new ChannelPriorityCancelListener(this));
                    dialog.show();
                    OnsitepayActions.logChannelPriorityDialogShow(this);
                }
            }
        }
    }

    /**
     * Asks ExpressCardService for a new card for app 20000056, with an empty bundle and an
     * ExpressCardCallback bound to this fragment.
     */
    void createExpressCard() {
        ((ExpressCardService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ExpressCardService.class.getName()))
                .newExpressCardV2("20000056", new ExpressCardCallback(this, (byte) 0), new Bundle());
    }

    /**
     * With the shortcut switch off, no badge. Otherwise ALWAYS and NEVER (exact case) force the
     * badge on or off. In any other case the badge shows until the OSP_HAS_SHOW_BADGE_VIEW
     * preference reads YES in any case, which clearBadge writes.
     */
    void refreshBadgeState() {
        String badgeConfig = ConfigUtilBiz.getConfigFromConfigServer("OSP_BADGE_VIEW_CONFIG");
        if (!isShortcutSwitchOn()) {
            shouldShowBadge = false;
        } else {
            if (TextUtils.equals("ALWAYS", badgeConfig)) {
                shouldShowBadge = true;
            } else if (TextUtils.equals("NEVER", badgeConfig)) {
                shouldShowBadge = false;
            } else if ("YES".equalsIgnoreCase(OspHelper.readPreference(activity, "OSP_HAS_SHOW_BADGE_VIEW"))) {
                shouldShowBadge = false;
            } else {
                shouldShowBadge = true;
            }
            LoggerFactory.getTraceLogger().debug(LITE_TAG, "shouldShowBadgeView =" + shouldShowBadge);
        }
    }

    void loadLinkInfo() {
        linkHelper.loadLinkInfo(new LinkInfoCallback(this));
    }

    /**
     * Persists that the badge was seen, hides the title-bar dot, and rebuilds the menu so the
     * shortcut item no longer carries badge params.
     */
    void clearBadge() {
        shouldShowBadge = false;
        OspHelper.writePreference(activity, "OSP_HAS_SHOW_BADGE_VIEW", "YES");
        titleBar.setRedVisiable(false);
        buildPopMenu(activity, isShortcutSwitchOn());
    }

    /**
     * An UNSPECIFIED spec of size 0 lets the view report its natural width, which showAdText uses
     * before layout gives real widths.
     */
    private static int measureWidth(View view) {
        int InvalidSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(InvalidSpec, InvalidSpec);
        return view.getMeasuredWidth();
    }

    private boolean isFrameworkReady = false;
    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * fragment; backToTabLauncher posts through it.
     */
    private Handler uiHandler = new Handler();
    private boolean isChannelTipShown = false;
    private boolean isShortcutTipShown = false;
    private BroadcastReceiver userLeaveReceiver = new BackgroundReceiver(this);
    private BroadcastReceiver connectivityReceiver;
    /**
     * Stays null until the first isShortcutSwitchOn call fills it.
     */
    private Boolean shortcutSwitchCache = null;

    /**
     * Decoded lazily on the first QR render and reused for every later one.
     */
    final Bitmap getLogoBitmap() {
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.zhi);
        }
        return logoBitmap;
    }
    boolean needRefresh = false;

    boolean isGrayCode;
    boolean isGrayCodeTipShown = false;
    boolean isChannelShown;
    String channelTips;
    boolean isInitiativeRefresh;
    private View.OnClickListener channelClickListener = new ChannelClickListener(this);
    /**
     * Registered in onResume for seed_init_complete and unregistered in onPause, both through the
     * base class's broadcast manager.
     */
    BroadcastReceiver seedInitReceiver = new SeedInitReceiver(this);
    /**
     * Timer handler for this page: messages 101, 102, 500 and 504 are posted here, and doUIPause
     * also clears 300, 400 and 503.
     */
    final Handler mainHandler = new LiteTimerHandler(this);
}
