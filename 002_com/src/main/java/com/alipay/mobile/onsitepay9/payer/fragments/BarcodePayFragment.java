/*
 * Shows a payment code as a CODE_128 barcode and a QR image for on-site payment, lets the user
 * choose or switch the pay channel, and shows overlays for network alerts, password checks and
 * risk tips. The pay code service calls onGetDynamicID with each new code. updateBarcode renders
 * it, and the loop query is started or restarted to poll for the payment result. onAutoPaySuccess
 * and onPreAuthConfirmPay carry that result on to a result page or to the cashier. Lifecycle
 * methods pair their work: onResume registers ospReceiver and schedules handler messages, while
 * onPause and onStop cancel those messages through onUiPause and stop polling. State shared across
 * these methods includes payChannel, barCode, the countdown and the one-shot tracking flags.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.StringIds;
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
import com.alipay.mobile.onsitepay9.utils.CtuHelper;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.MemberGradeEnum;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;
import com.alipay.mobile.onsitepaystatic.OspShortcutChannel;
import com.alipay.mobile.onsitepaystatic.OspSwitches;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listeners, runnables and the handler are separate classes that are handed this fragment, so they
 * read and change its package-private fields and call its package-private methods.
 */
public class BarcodePayFragment extends BasicFacePayFragment {
	
	
	/**
	 * Starts the countdown at COUNTDOWN_COUNT_ONMINUTE and reads the screen-keep time once per
	 * instance. Integer.parseInt throws on a null or non-numeric config, so "90" gives 90 but
	 * "abc" or a missing key gives 120.
	 */
	public BarcodePayFragment() {
		countdownCount = COUNTDOWN_COUNT_ONMINUTE;
		channelClickListener = new ChannelSelectClickListener(this);
		shortcutSwitchOff = null;
		userLeaveHintReceiver = new BackgroundInvalidateReceiver(this);
		// The config is read at construction, so a changed server value only affects fragments
		// created afterwards.
		String screenKeepTimeConfig = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SCREEN_KEEP_TIME");
	    try {
	        screenKeepSeconds = Integer.parseInt(screenKeepTimeConfig);
	    } catch (Exception e) {
	        screenKeepSeconds = SCREEN_KEEP_DEFAULT_SECONDS;
	    }
	}

	/**
	 * Does nothing when the service lookup returns null. Otherwise the switch is turned on with
	 * source "barcodePage", and the outcome is delivered to OnsitepaySwitchCallback.
	 */
	void turnOnOnsitepaySwitch() {
		OnsitepayConfigService configService = (OnsitepayConfigService) ServiceUtil2
				.getService(OnsitepayConfigService.class);
		if (configService != null) {
			configService.setOnsitepaySwitch(true, "barcodePage", new OnsitepaySwitchCallback(this));
		}
	}
	
	/**
	 * An UNSPECIFIED spec lets the view report its natural content width whatever its parent
	 * allows. This serves as the fallback when getWidth is still 0 because no layout pass has run
	 * yet.
	 */
	private static int measureWidth(View view) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
	
	/**
	 * Returns early once the fragment has no view or activity, because the stub lookup below needs
	 * getView(). Alert types 0, 1 and 2 each set their own icon, tip and button text. Any other
	 * value keeps whatever texts the view already holds.
	 */
	private void showAlertInfo(int alertType) {
		if (getView() == null || getActivity() == null) {
			return;
		}
		
		if (alertType == TYPE_ALERT_VERIFY_PWD) {
			// Page-start tracking is logged only for the password-verification alert.
			TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b2693", this); 
		}
		
		// The pay code is made untappable while the overlay is up; hideAlertInfo makes it tappable
		// again.
		setControlsClickable(false);
        
        // A ViewStub can be inflated only once, so the inflated group is cached and reused for
        // every later alert.
        if (alertInfoView == null) {
            ViewStub alertInfoStub = (ViewStub) getView().findViewById(IdResources.alert_info_stub);
            alertInfoView = (ViewGroup) alertInfoStub.inflate();
        }
        alertInfoView.setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) alertInfoView.findViewById(IdResources.icon);
        TextView tips = (TextView) alertInfoView.findViewById(IdResources.tips);
        Button actoin = (Button) alertInfoView.findViewById(IdResources.action);
        if (alertType == TYPE_ALERT_VERIFY_PWD) {
        	icon.setImageResource(R.drawable.net_error_warning_simple);
            tips.setText(StringIds.verify_pwd_tips);
            actoin.setText(StringIds.Ensure2);
		} else if (TYPE_ALERT_NETWORK_DISCONNECT == alertType) {
            icon.setImageResource(R.drawable.net_error_signal);
            tips.setText(StringIds.network_can_not_connect);
            actoin.setText(StringIds.try_again);
        } else if (TYPE_ALERT_NETWORK_ERROR == alertType) {
            icon.setImageResource(R.drawable.net_error_signal);
            tips.setText(StringIds.networbusy);
            actoin.setText(StringIds.try_again);
        }
        // The listener receives alertType, so one button performs a different action for each
        // alert kind.
        actoin.setOnClickListener(new TrackedClickListener(this, alertType));
	}

	/**
	 * Uses empty strings for the title and negative text, so only the message and the positive
	 * button carry text. The caller's listener handles the positive tap, and
	 * UsageTipsCancelListener handles cancel.
	 */
	void showUsageTipsDialog(OnClickPositiveListener listener) {
		AUNoticeDialog usageDialog = new AUNoticeDialog(activity, "", getString(StringIds.usage_tips),
				getString(StringIds.i_see), "");
		usageDialog.setPositiveListener(listener);
		usageDialog.setOnCancelListener(new UsageTipsCancelListener(this));
		usageDialog.show();
	}

	/**
	 * Reads "extInfo" (a JSON string) and "grayCode" from the pay code result map. It returns
	 * silently on a null map, an empty extInfo, or extInfo that fastjson cannot parse. extInfo is
	 * parsed before the flag is checked, so an unparsable extInfo blocks gray mode even when
	 * grayCode is "true".
	 */
	void refreshGrayCodeTips(Map map) {
		if (map == null) {
			return;
		}
		String extInfo = (String) map.get("extInfo");
		if (TextUtils.isEmpty(extInfo)) {
			return;
		}
		JSONObject extInfoJson;
		try {
			extInfoJson = JSON.parseObject(extInfo);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug(TAG, "refreshGrayCodeTips: failed to parse extInfo, " + e);
			return;
		}
		// The test ignores case, so "TRUE" or "True" also enter gray mode; a missing flag does
		// not.
		if ("true".equalsIgnoreCase((String) map.get("grayCode"))) {
			grayCodeMode = true;
			// grayCodeMode is already true here, so updateChannelTips takes its feedback branch
			// whatever the argument.
			updateChannelTips(false);
			String refreshTips = extInfoJson.getString("refreshTips");
			String refreshAction = extInfoJson.getString("refreshAction");
			// Missing "refreshTips" or "refreshAction" keys fall back to string resources, so the
			// banner always gets both texts.
			if (TextUtils.isEmpty(refreshTips)) {
				refreshTips = activity.getString(StringIds.gray_code_tips);
			}
			if (TextUtils.isEmpty(refreshAction)) {
				refreshAction = activity.getString(StringIds.gray_code_action);
			}
			// Set before the banner is shown so that showAdvertisements later leaves this banner
			// in place instead of writing the ad title over it.
			grayCodeTipsShown = true;
			showAdvertisementText(refreshTips, refreshAction, new GrayCodeClickListener(this));
			OnsitepayActions.onGrayCodeTipsShown(this);
		}
	}
	
	/**
	 * Shows nothing unless popChannelPrioritySwitch is on and channelPriorityDesc is non-empty.
	 * The description is split on "|" into title, message, negative text and positive text.
	 */
	private void showChannelPriorityDialog(OspPayChannelMode channel) {
	    OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
	    if (ospSwitches == null || !ospSwitches.popChannelPrioritySwitch) {
	        return;
	    }
	    String priorityDetail = ospSwitches.channelPriorityDesc;
	    if (TextUtils.isEmpty(priorityDetail)) {
	        return;
	    }
        // The regex escapes the pipe, which would otherwise mean alternation. String.split drops
        // trailing empty parts, so "T|M||" yields two parts and the method returns.
        String[] priorityTexts = priorityDetail.split("\\|");
        // title, message, negative text and positive text are all required
        if (priorityTexts.length < 4) {
            return;
        }
        TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b2692", this);

        // "T|M|Cancel|Switch" gives title "T", message "M", positive "Switch" and negative
        // "Cancel". Parts 3 and 2 are passed in that order because the string lists negative
        // before positive.
        AUNoticeDialog punishDialog = new AUNoticeDialog(activity, priorityTexts[0], priorityTexts[1],
                priorityTexts[3], priorityTexts[2]);
        // The positive listener receives the channel passed in, so confirming acts on that
        // channel. The negative listener does not receive it.
        punishDialog.setPositiveListener(new ChannelSwitchPositiveListener(this, channel));
        punishDialog.setNegativeListener(new CancelClickListener2(this));

        punishDialog.show();
        OnsitepayActions.onChannelPriorityDialogShown(this);
	}
	
	/**
	 * Does nothing when adTitle is empty, so an earlier banner stays as it was. An empty adDesc
	 * hides the description with GONE.
	 */
	final void showAdvertisementText(String adTitle, String adDesc, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(adTitle)) {
            adTitleView.setText(adTitle);
            if (!TextUtils.isEmpty(adDesc)) {
                adDescView.setText(adDesc);
                adDescView.setVisibility(View.VISIBLE);
            } else {
                adDescView.setVisibility(View.GONE);
            }
            adContainer.setOnClickListener(listener);

            // Widths are 0 before the first layout pass, so measureWidth is used as a fallback in
            // that case.
            int descWidth = adDescView.getWidth();
            if (descWidth == 0) {
                descWidth = measureWidth(adDescView);
            }
            int totalWidth = adContainer.getWidth();
            if (totalWidth == 0) {
                totalWidth = measureWidth(adContainer);
            }
            Rect r = new Rect();
            Paint mPaint = adTitleView.getPaint();
            // Measures the title's text pixels with the view's own Paint, which excludes padding,
            // so the comparison below is about the text itself.
            mPaint.getTextBounds(adTitle, 0, adTitle.length(), r);
            int titleWidth = r.width();
            LayoutParams llp = (LayoutParams) adTitleView.getLayoutParams();
            // When the title and description together are wider than the container, weight 1 lets
            // the title shrink into the leftover space. For example, a 200 px title, a 120 px
            // description and a 300 px container give 320 > 300, so the weight becomes 1.
            // Otherwise weight 0 keeps the title at its content width.
            if (descWidth + titleWidth > totalWidth) {
                LoggerFactory.getTraceLogger()
                        .debug(TAG, "initAdvertisementText need set weight");
                llp.weight = 1;
            } else {
                llp.weight = 0;
            }
            adTitleView.setLayoutParams(llp);

            adContainer.setVisibility(View.VISIBLE);
        }
    }
	
	/**
	 * Chooses payChannel and shows or hides the selector. active=true forces the work even while
	 * isActive() is false. Every path ends by restarting the countdown or by posting
	 * MSG_REFRESH_PAYCODE_DELAY, so a fresh code is always requested.
	 */
	private void initChannelSelector(boolean active, OspPayChannelMode channelMode) {
	    if (!isActive() && !active) {
	        return;
	    }
	    LoggerFactory.getTraceLogger().debug(TAG, "initChannelSelector: force=" + active);
	    OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
	    boolean isDisplayPayChannel = ospSwitches != null && ospSwitches.displayPayChannel;
	    // With the display switch off or no switches cached, the selector is hidden, but
	    // resetCountdown still requests a code.
	    if (!isDisplayPayChannel) {
	        LoggerFactory.getTraceLogger()
	                .debug(TAG, "no cache, or switch off, not show the channel info switch=" + ospSwitches);
	        updateChannelSelector(false, null);
	        resetCountdown();
	        return;
	    }

	    List<OspPayChannelMode> channles = ConfigUtilBiz.readChannelsInfo();
	    // A null or empty cached channel list is treated the same as the display switch being off.
	    if (channles == null || channles.size() <= 0) {
	        LoggerFactory.getTraceLogger()
	                .debug(TAG, "have cache, but channel length is 0, not show channel info either.");
	        updateChannelSelector(false, null);
	        resetCountdown();
	        return;
	    }

	    boolean autoPayChannelSwitch;
	    OspPayChannelMode lastUsedChannel = ConfigUtilBiz.readLastUsedChannel();
	    autoPayChannelSwitch = ConfigUtilBiz.readPayChannelAutoSelectionSwitch();
	    LoggerFactory.getTraceLogger()
	            .debug(TAG,
                        "initChannelSelector with channel info, autoPayChannelSwitch="
                                + autoPayChannelSwitch);
	    // An explicit channelMode, from a user choice or a shortcut, takes priority over both
	    // auto-selection and the cached list.
	    if (channelMode != null) {
	        LoggerFactory.getTraceLogger()
	                .debug(TAG, "switch to user selected channel");
	        // Persisted through BackgroundExecutor, so this method does not wait for the write to
	        // finish.
	        BackgroundExecutor.execute(new WriteChannelRunnable(this, channelMode));
	        payChannel = channelMode;
	    } else {
	        // With auto-selection off or no remembered channel, the first enabled channel in the
	        // cached list is chosen. Boolean.TRUE.equals treats a null enable as disabled, so
	        // [null-enable, true-enable] selects the second entry.
	        if (!autoPayChannelSwitch || lastUsedChannel == null) {
	            LoggerFactory.getTraceLogger()
	                    .debug(TAG,
	                            "autoPayChannelSwitch is off or no last used channel, set selected channel from rpc result");
	            payChannel = null;
	            for (OspPayChannelMode channel : channles) {
	                if (channel != null && Boolean.TRUE.equals(channel.enable)) {
	                    payChannel = channel;
	                    break;
	                }
	            }
	            if (payChannel != null) {
	                // The chosen channel is written back as the last used one off the calling
	                // thread. Nothing is written when no channel was enabled.
	                BackgroundExecutor.execute(new LastChannelWriter(this));
	            }
	        } else {
	            LoggerFactory.getTraceLogger().debug(TAG, "set selected channel from user habit");
	            // The remembered channel is used directly; it is not checked against the cached
	            // list.
	            payChannel = lastUsedChannel;
	        }
	    }

	    // This path is reached when, for example, every cached channel has enable false. The
	    // selector is hidden and a delayed refresh is posted instead of resetCountdown.
	    if (payChannel == null) {
	        LoggerFactory.getTraceLogger().debug(TAG, "mPayChannel is null, not show channel info.");
	        updateChannelSelector(false, null);
	        uiHandler.sendEmptyMessage(MSG_REFRESH_PAYCODE_DELAY);
	        return;
	    }
	    updateChannelSelector(true, payChannel);
	    resetCountdown();
	}
	
	/**
	 * Gray-code mode overrides the argument and turns the tips text into a feedback link, logging
	 * an exposure on each call. Otherwise true shows the configured channel tips and false uses
	 * INVISIBLE, so the row keeps its layout space.
	 */
	final void updateChannelTips(boolean visibility) {
		if (grayCodeMode) {
			channelTipsText.setVisibility(View.VISIBLE);
			channelTipsText.setText(getString(StringIds.problem_feedback));
			channelTipsText.setOnClickListener(new FeedbackClickListener2(this));
			String str = "a16.b63.c3807.d12924";
			BehaviorLogUtils.logExposure(this, str, null, new String[0]);
		} else if (visibility) {
			channelTipsText.setVisibility(View.VISIBLE);
			channelTipsText.setText(OspHelper.getTitleText(activity, "displayChannelTips"));
		} else {
			channelTipsText.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * channelMode only decides which branch runs. The shown name and icon and the shortcut
	 * comparison read the payChannel field, so callers set payChannel before passing true.
	 */
	private void updateChannelSelector(boolean showChannelDiscount, OspPayChannelMode channelMode) {
        if (showChannelDiscount && channelMode != null) {
            channelSelector.setVisibility(View.VISIBLE);
            channelNameText.setVisibility(View.VISIBLE);
            channelIcon.setVisibility(View.VISIBLE);
            channelTipsText.setVisibility(View.VISIBLE);

            String channelName = OspHelpUtils.getFixedChannelName(getActivity(), payChannel);
            channelNameText.setText(channelName);
            OspHelper.loadChannelIcon(payChannel.instId, channelIcon);

            channelSelector.setOnClickListener(channelClickListener);

            channelInfoShown = true;
            channelTips = OspHelper.getTitleText(activity, "displayChannelTips");
            updateChannelTips(true);
            // The selector click is tracked once per fragment; onCreate resets channelTrackLogged.
            if (!channelTrackLogged) {
                channelTrackLogged = true;
                BehaviorLogUtils.logClickAsync(this, "a16.b63.c193.d3199", "");
            }

            OspPayChannelMode shortcutMode = ConfigUtilBiz.readShortcutChannelMode();
            OspShortcutChannel shortcutChannel = ConfigUtilBiz.readShortcutChannel();
            // The shortcut row appears only when a shortcut mode and a shortcut channel are both
            // cached and the shortcut points to a different assignedChannel. For example, current
            // "A" with shortcut "B" shows the row, while "A" with "A" hides it.
            if (shortcutMode != null && shortcutChannel != null
                    && !TextUtils.equals(payChannel.assignedChannel, shortcutMode.assignedChannel)) {
                shortcutContainer.setVisibility(View.VISIBLE);

                OspHelper.loadChannelIcon(shortcutMode.instId, shortcutIcon);
                shortcutText.setText(shortcutChannel.shortcutChannelDesc);
                shortcutContainer.setOnClickListener(new ShortcutChannelClickListener2(this, shortcutMode));
                
                // The shortcut exposure is logged once per instance; shortcutTrackLogged is not
                // reset in onCreate.
                if (!shortcutTrackLogged) {
                    shortcutTrackLogged = true;
                    BehaviorLogUtils.logExposureAsync(this, "a16.b63.c193.d4680_232");
                }
            } else {
                shortcutContainer.setVisibility(View.GONE);
            }
            return;
        }

        // The hidden selector keeps its space because it uses INVISIBLE, and its click listener is
        // removed. Because of this, a later performClick has no listener to run.
        channelSelector.setVisibility(View.INVISIBLE);
        channelSelector.setOnClickListener(null);
        shortcutContainer.setVisibility(View.GONE);

        channelInfoShown = false;
        updateChannelTips(false);
    }

	/**
	 * Runs the channel RPC with a default RpcRunConfig. ChannelRpcRunnable performs the call for
	 * the given channel, and ChannelRpcSubscriber receives the outcome.
	 */
	void runChannelRpc(OspPayChannelMode channel) {
		RpcRunConfig config = new RpcRunConfig();
		new RpcRunner(config, new ChannelRpcRunnable(this, channel), new ChannelRpcSubscriber(this)).start();
	}
	
	/**
	 * Asks the pay code service for an OTP barcode for the current payChannel, using the pay
	 * parameters built from enabled. force is passed straight through. Nothing happens when
	 * payCodeService is null.
	 */
	final void requestDynamicId(boolean force) {
        if (payCodeService != null) {
            OnsitepayPayCodeService.ASYNC_RESULT asyncResult = payCodeService.asyncGenerateOpt(
                    OtpManager.OTP_BARCODE, payChannel, payFlowController.buildPayParams(enabled, null), this, force,
                    otpVerifier);
            // PENDDING means the code will arrive later through onGetDynamicID, so the title bar
            // shows progress only in that case.
            if (asyncResult == OnsitepayPayCodeService.ASYNC_RESULT.PENDDING) {
                titleBar.startProgressBar();
            }
        }
    }
	
	/**
	 * Disabling also installs a ConsumeTouchListener on barcodeContainer, which handles touches on
	 * the code area while an overlay is shown. Enabling removes that listener and makes the other
	 * controls clickable again.
	 */
	private void setControlsClickable(boolean clickable) {
        if (clickable) {
            barcodeView.setClickable(true);
            barcodeContainer.setOnTouchListener(null);
            barcodeImage.setClickable(true);
            qrCodeImage.setClickable(true);
            channelSelector.setClickable(true);
            shortcutContainer.setClickable(true);
        } else {
            barcodeView.setClickable(false);
            barcodeContainer.setClickable(false);
            barcodeImage.setClickable(false);
            qrCodeImage.setClickable(false);
            barcodeContainer.setOnTouchListener(new ConsumeTouchListener(this));
            channelSelector.setClickable(false);
            shortcutContainer.setClickable(false);
        }
    }
	
	/**
	 * Puts the countdown back to its 1440 start value, requests a new code without forcing, and
	 * sends MSG_TIME_COUNT so the handler's countdown runs again.
	 */
	final void resetCountdown() {
        countdownCount = COUNTDOWN_COUNT_ONMINUTE;
        LoggerFactory.getTraceLogger()
                .debug(TAG, "MSG_TIME_COUNT_RESET currentCount=" + countdownCount);
        requestDynamicId(false);
        uiHandler.sendEmptyMessage(MSG_TIME_COUNT);
    }
	
	/**
	 * Reads OSP_BARCODE_SHORTCUT_SWITCH_OFF only once per instance; a null field means it has not
	 * been read yet. "YES" and "YES_AND_CLEANUP" (ignoring case) disable the shortcut. Any other
	 * value, including a missing key, leaves it enabled.
	 */
	final boolean isShortcutEnabled() {
        if (shortcutSwitchOff == null) {
            boolean shortcutOn;
            String config = ConfigUtilBiz.getConfigFromConfigServer("OSP_BARCODE_SHORTCUT_SWITCH_OFF");
            if ("YES_AND_CLEANUP".equalsIgnoreCase(config)) {
                shortcutOn = false;
            } else {
                shortcutOn = !"YES".equalsIgnoreCase(config);
            }
            // the cached value tells whether the shortcut is enabled
            shortcutSwitchOff = shortcutOn;
        }
        return shortcutSwitchOff;
    }
	
	/**
	 * A grade whose iconResource is 0 has no badge. The container is hidden and the barcode area
	 * gets 20 dp of top padding instead. The background cast requires the container's background
	 * to be a GradientDrawable.
	 */
	final void updateMemberGrade() {
        MemberGradeEnum memberGradeEnum = OspHelper.getMemberGrade();
        if (memberGradeEnum.iconResource != 0) {
            memberGradeIcon.setImageResource(memberGradeEnum.iconResource);
            memberGradeText.setText(memberGradeEnum.text);
            ((GradientDrawable) memberGradeContainer.getBackground()).setColor(memberGradeEnum.cText);
            memberGradeContainer.setVisibility(View.VISIBLE);
        } else {
            memberGradeContainer.setVisibility(View.GONE);
            barcodeContainer.setPadding(0, OspHelper.dpToPx(activity, 20), 0, 0);
        }
    }
	
	/**
	 * Cancels all six handler message kinds so that no countdown, refresh or request fires later,
	 * and stops the result polling. onPause, onStop and a failed code request all call it, which
	 * also drops a pending MSG_FEEDBACK_CHECK_TIME_DELAY.
	 */
	private void onUiPause() {
		LoggerFactory.getTraceLogger().debug(TAG, " doUIPause");
		uiHandler.removeMessages(MSG_TIME_COUNT);
		uiHandler.removeMessages(MSG_REFRESH_PAYCODE_DELAY);
		uiHandler.removeMessages(MSG_FEEDBACK_CHECK_TIME_DELAY);
		uiHandler.removeMessages(MSG_REQUEST_DYNAMIC_ID);
		uiHandler.removeMessages(MSG_REQUEST_SCENE_ID);
		uiHandler.removeMessages(MSG_REFRESH_SCENE_ID);
		if (loopService != null) {
            loopService.stopLoopQuery();
        }
	}
	
	/**
	 * Decoded once on first use and then reused as the centre logo for every QR render.
	 */
	final Bitmap getLogoBitmap() {
        if (logoBitmap == null) {
            logoBitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.zhi);
        }
        return logoBitmap;
    }
	
    /**
     * Uses the same show pattern as showAlertInfo: it returns early without a view, inflates the
     * stub once, and disables the code controls while the tips are visible. Listeners are attached
     * again on every call.
     */
    final void showRiskTips() {
        if (getView() == null || getActivity() == null) {
            return;
        }
        
        if (riskTipsView == null) {
            ViewStub riskTipsStub = (ViewStub) getView().findViewById(IdResources.risk_tips_stub);
            riskTipsView = (ViewGroup) riskTipsStub.inflate();
        }
        riskTipsView.setVisibility(View.VISIBLE);
        // disable interaction with the pay code while the risk tips are shown
        setControlsClickable(false);
        
        Button confirmBtn = (Button) riskTipsView.findViewById(IdResources.risk_confirm_btn);
        TextView dontShowAgain = (TextView) riskTipsView.findViewById(IdResources.dont_show_again);
        TextView helpBtn = (TextView) riskTipsView.findViewById(IdResources.view_detail_btn);
        TextView feedbackBtn = (TextView) riskTipsView.findViewById(IdResources.request_money_btn);
        confirmBtn.setOnClickListener(new ActionClickListener(this));

        // The dismiss listener is given confirmBtn so it can act on the confirm button as well.
        dontShowAgain.setOnClickListener(new TipsDismissClickListener(this, confirmBtn));

        helpBtn.setOnClickListener(new HelpClickListener(this));

        feedbackBtn.setOnClickListener(new OpenAppClickListener(this));
    }

    /**
     * The ExtServiceByInterface result is used without a check, so ExpressCardService must be
     * registered. The outcome arrives in ExpressCardCallback.
     */
    void openExpressCard() {
        ((ExpressCardService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ExpressCardService.class.getName()))
                .newExpressCardV2("20000056", new ExpressCardCallback(this), new Bundle());
    }

    /**
     * Does nothing if the tips were never inflated; otherwise it hides them and makes the code
     * controls clickable again.
     */
    final void hideRiskTips() {
        if (riskTipsView != null) {
            riskTipsView.setVisibility(View.GONE);
            setControlsClickable(true);
        }
    }

    /**
     * With the shortcut disabled, the badge is always off. Otherwise "ALWAYS" and "NEVER" (exact
     * case) decide the result. Any other config shows the badge until the local setting
     * OSP_HAS_SHOW_BADGE_VIEW reads "YES" ignoring case, which dismissBadgeView writes.
     */
    void updateBadgeViewState() {
        String badgeConfig = ConfigUtilBiz.getConfigFromConfigServer("OSP_BADGE_VIEW_CONFIG");
        if (!isShortcutEnabled()) {
            showBadgeView = false;
        } else {
            if (TextUtils.equals("ALWAYS", badgeConfig)) {
                showBadgeView = true;
            } else if (TextUtils.equals("NEVER", badgeConfig)) {
                showBadgeView = false;
            } else if ("YES".equalsIgnoreCase(OspHelper.readSetting(activity, "OSP_HAS_SHOW_BADGE_VIEW"))) {
                showBadgeView = false;
            } else {
                showBadgeView = true;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "shouldShowBadgeView =" + showBadgeView);
        }
    }
	
	final void hideAlertInfo() {
		if (alertInfoView != null) {
			alertInfoView.setVisibility(View.GONE);
			setControlsClickable(true);
		}
	}

    void startPayFlow() {
        payFlowController.startFlow(new FlowCallback(this));
    }

    /**
     * Persists the dismissal, so later instances under the default config skip the badge. The menu
     * is then rebuilt so the shortcut item loses its red-point parameters.
     */
    void dismissBadgeView() {
        showBadgeView = false;
        OspHelper.writeSetting(activity, "OSP_HAS_SHOW_BADGE_VIEW", "YES");
        titleBar.setRedVisiable(false);
        buildPopMenu(activity, isShortcutEnabled());
    }

	@Override
    protected final String getPayAction() {
        // The base class uses this action string for the pay flow.
        return "com.alipay.longlink.TRANSFER_20000056";
    }

    /**
     * Clears the list and rebuilds it, so any earlier items, including ad items from
     * addPopMenuItem, are dropped. The four fixed items always come first in this order. The
     * shortcut item is optional and carries red-point badge parameters while showBadgeView is
     * true. A new APPopMenu is created on each call.
     */
    protected final void buildPopMenu(Context context, boolean showResetShortcut) {
        popMenuItems.clear();
        popMenuItems.add(new PopMenuItem(getString(StringIds.payment_setting), null));
        popMenuItems.add(new PopMenuItem(getString(StringIds.user_guide), null));
        popMenuItems.add(new PopMenuItem(getString(StringIds.turn_off_onsitepay), null));
        popMenuItems.add(new PopMenuItem(getString(StringIds.refresh_barcode), null));
        if (showResetShortcut) {
            PopMenuItem menu = new PopMenuItem(getString(StringIds.create_barcode_shortcut), null);
            HashMap<String,String> hashMap = new HashMap<String, String>();
            if (showBadgeView) {
                hashMap.put("badgeType","msg_redpoint");
                hashMap.put("badgeText","1");
                menu.setExternParam(hashMap);
            }
            popMenuItems.add(menu);
        }
        moreMenu = new APPopMenu(context, popMenuItems);
        moreMenu.setOnItemClickListener(new PopMenuClickListener(this));
    }
	
	/**
	 * Ignored once the fragment is inactive. A non-blank code is shown as text, rendered as
	 * CODE_128 without drawn text and as a QR code with the logo, and then reported through
	 * PaymentCodeTask. The full-screen view is refreshed even for a blank code.
	 */
	protected final void updateBarcode(String barCode) {
		
		if (!isActive()) {
            return;
        }
		
		LoggerFactory.getTraceLogger().debug(TAG, "mDynamicId =" + barCode);
		if (StringUtils.isNotBlank(barCode)) {
			BackgroundExecutor.execute(new DynamicIdLogger(this, barCode));
			activity.dismissProgressDialog();
			
			((BarcodeTextView) barcodeView).setBarcode(barCode);
			LoggerFactory.getTraceLogger().debug(TAG, "update image");
            // 需要生成条码
            ZXingHelper.genCodeToImageView(barCode, BarcodeFormat.CODE_128, 0, barcodeImage, false, null, Color.BLACK, "DONT_DRAW_TEXT",OspHelper.isMeizuPro6Plus());

            // 需要生成二维码
            ZXingHelper.genCodeToImageView(barCode, BarcodeFormat.QR_CODE, 0, qrCodeImage, false, getLogoBitmap(), Color.BLACK, null,OspHelper.isMeizuPro6Plus());
            
            // Launch timing is recorded only after the first successful render; onCreate resets
            // launchRecorded. An OTP type of "OTP" picks the offline phase, and any other type
            // picks the online one.
            if (!launchRecorded) {
                try {
                    Intent intent = activity.getIntent();
                    if ( intent != null && "shortcut".equals(intent.getStringExtra("source")) ) {
                        String phase = "OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_DESKTOP_OFFLINE" : "PHASE_PAY_CODE_DESKTOP_ONLINE";
                        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE_DESKTOP", phase);
                        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE_DESKTOP");
                    }
                } catch (Exception e) { }
                
                String phase = "OTP".equals(payCodeService.getDynamicOtpType()) ? "PHASE_PAY_CODE_LAUNCH_OFFLINE" : "PHASE_PAY_CODE_LAUNCH_ONLINE";
                MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", phase);
             // call framework onReady
                try {
                    // A failing framework onReady is logged and not rethrown, so launchRecorded is
                    // still set below.
                    activity.onReady(null);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, "call framework onReady");
                }

                // This waiting phase ends in onAutoPaySuccess or onPreAuthConfirmPay.
                MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
                launchRecorded = true;
            }
		    
		    PerformanceTimer.getInstance().elapsedSince("ACTION_LAUNCH_OSP", "STEP_OSP_INIT");
		    PerformanceTimer.getInstance().report("ACTION_LAUNCH_OSP");
		    // The task receives the current selector and shortcut state as values at construction.
		    // The channel index is null when no channel is chosen.
		    new PaymentCodeTask(this,
	                channelSelector.getVisibility() == View.VISIBLE,
	                channelNameText.getText().toString(),
	                channelIcon.getDrawable(),
	                payChannel == null ? null : payChannel.channelIndex,
	                shortcutContainer.getVisibility() == View.VISIBLE,
	                shortcutText.getText().toString(),
	                shortcutIcon.getDrawable()).execute();
	    }
		
		LoggerFactory.getTraceLogger().debug(TAG, "refresh image");
        if (fullBarcodeView != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "refresh full screen image");
            fullBarcodeView.reFresh(barCode);
        }
	}

	/**
	 * Both desc and url are required. The extra map uses desc as the key and url as the value.
	 * Each item goes to index 0, so ad items sit above the fixed ones; repeated calls add
	 * duplicates.
	 */
	protected void addPopMenuItem(String desc, String url) {
        if (StringUtils.isEmpty(desc) || StringUtils.isEmpty(url)) {
            return;
        }
        PopMenuItem menu = new PopMenuItem(desc, null);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(desc, url);
        menu.setExternParam(hashMap);
        popMenuItems.add(0, menu);
    }

    /**
     * Handles each returned space by its first object, skipping spaces that have none. The title
     * space fills the banner unless gray-code tips already occupy it, and the list space adds a
     * menu item. Both report "SHOW" feedback even when the banner is left alone, and other space
     * codes are ignored.
     */
    protected void showAdvertisements(List<SpaceInfo> spaceInfoList, AdvertisementService advertisementService) {
        if (spaceInfoList == null || spaceInfoList.isEmpty()) {
            LoggerFactory.getTraceLogger().warn(TAG,
                    "advertisementService.batchGetSpaceInfoByCode empty data");
           return;
       }
       if (isActive()) {
           for (SpaceInfo spaceInfo : spaceInfoList) {
               LoggerFactory.getTraceLogger().debug(TAG, "SpaceInfo=" + spaceInfo);
               SpaceObjectInfo spaceObjectInfo = OspHelper.getFirstSpaceObject(spaceInfo);
               if (spaceObjectInfo == null) {
                   continue;
               }
               String spaceCode = spaceInfo.spaceCode;
               if (StringUtils.equals(ADSPACE_BARCODEPAY_TITLE_DESC, spaceCode)) {
                   if (!grayCodeTipsShown) {
                       String title = spaceObjectInfo.content;
                       String desc = getString(StringIds.hint_top_detail);
                       showAdvertisementText(title, desc, new SpaceInfoClickListener(this, spaceObjectInfo));
                   }
                   advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId, "SHOW");
               } else if (StringUtils.equals(ADSPACE_BARCODEPAY_LIST_DESC, spaceCode)) {
                   addPopMenuItem(spaceObjectInfo.content, spaceObjectInfo.actionUrl);
                   advertisementService.userFeedback(spaceCode, spaceObjectInfo.objectId, "SHOW");
               }
           }
       }
    }

    /**
     * The promo text is shown only when a description is cached. The selector is refreshed only
     * when requested and only while the fragment is active.
     */
    public void showShortcutPromo(boolean refreshChannelSelector) {
        if (isActive()) {
            String shortcutChannelPromoDesc = ConfigUtilBiz.readShortcutChannelPromoDesc();
            if (!TextUtils.isEmpty(shortcutChannelPromoDesc)) {
                shortcutPromoText.setText(shortcutChannelPromoDesc);
                shortcutPromoText.setVisibility(View.VISIBLE);
                OnsitepayActions.onShortcutPromoShown(this);
            }
            if (refreshChannelSelector) {
                refreshChannelSelector();
            }
        }
    }

    /**
     * Wires listeners, starts background initialisation and the ad load, and creates
     * screenKeepHelper. onPause and onDestroy use screenKeepHelper, so this must run before them.
     * The risk tips overlay is shown only when both switches below are on.
     */
    protected final void initViews() {
        barcodeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        qrCodeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        updateMemberGrade();

        // The size-event listeners are set on both images, so each image receives its own refresh
        // callback.
        barcodeImage.setOnRefreshEventListener(new BarcodeGenCallback(this));

        qrCodeImage.setOnRefreshEventListener(new QrCodeRefreshCallback(this));

        qrCodeImage.setOnClickListener(new QrCodeClickListener(this));

        ShowTipsClickListener tipsClickListener = new ShowTipsClickListener(this);
        barcodeImage.setOnClickListener(tipsClickListener);
        barcodeView.setOnClickListener(tipsClickListener);

        titleBar.getBackBtn().setOnClickListener(new CloseClickListener(this));
        
        BackgroundExecutor.execute(new BarcodeInitRunnable(this));
        titleBar.getMoreBtn().setOnClickListener(new MoreClickListener(this));
        
        // Pads the title bar by the status bar height only when the status bar config reports
        // support for this activity's class.
        if (DefaultStatusBarConfig.getInstance().isSupport(getActivity().getClass().getName())) {
            titleBar.setPadding(0, OspHelper.getStatusBarHeight(activity), 0, 0);
        }

        AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
        List<String> spaceCodes = new ArrayList<String>();
        spaceCodes.add(ADSPACE_BARCODEPAY_TITLE_DESC);
        spaceCodes.add(ADSPACE_BARCODEPAY_LIST_DESC);
        LogCatUtil.debug(TAG, "start to batchGetSpaceInfoByCode");
        // Ads for both space codes are loaded off the calling thread, and the results are passed
        // to showAdvertisements.
        BackgroundExecutor.execute(new AdSpaceLoadTask(this, advertisementService, spaceCodes));
        
        screenKeepHelper = new com.alipay.mobile.onsitepay9.utils.BrightnessManager(activity.getWindow());

        String tipsSwitch = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH");
        // Needs the server config to be "true" ignoring case and the local tips switch to be on.
        // onResume repeats this test so it can hide the tips once either is off.
        boolean showFirstView = "true".equalsIgnoreCase(tipsSwitch) && ConfigUtilBiz.getShowTipsSwitch();
	    if (showFirstView) {
	        showRiskTips();
	    } else {
	        if (riskTipsView != null) {
	            riskTipsView.setVisibility(View.GONE);
	        }
	    }
    }

    protected void showRedDot() {
        titleBar.setRedVisiable(true);
    }

    /**
     * Passes active=false, so nothing happens unless the fragment is active; the check inside
     * initChannelSelector repeats the one here.
     */
    public void refreshChannelSelector() {
        if (isActive()) {
            initChannelSelector(false, null);
        }
    }

    @Override
    protected final void refreshPayCode() {
        // Posts a message instead of refreshing directly, so the refresh runs in the handler.
        // onUiPause can cancel it before it runs.
        uiHandler.sendEmptyMessage(MSG_REFRESH_PAYCODE_DELAY);
    }

    /**
     * Marks the fragment disconnected and blanks both images so no old code stays on screen. It
     * then shows the disconnect alert and stops the progress bar.
     */
    protected void handleDisconnect() {
        if (!isActive()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "onDisconnect");
        disconnected = true;
        qrCodeImage.setImageDrawable(null);
        barcodeImage.setImageDrawable(null);
        BarcodePayFragment.this.showAlertInfo(TYPE_ALERT_NETWORK_DISCONNECT);
        titleBar.stopProgressBar();
    }

    /**
     * hideAlertInfo hides any alert kind, not only the disconnect alert.
     */
    protected void clearDisconnectState() {
        disconnected = false;
        hideAlertInfo();
    }

    @Override
    protected final void onFacePaySwitchClosed() {
        showAlertInfo(TYPE_ALERT_VERIFY_PWD);
        OnsitepayActions.onVerifyPwdAlertShown(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANNEL) {
            LoggerFactory.getTraceLogger().debug(TAG, "onActivityResult !");
            if (data != null) {
                String newSignId = null;
                String CHANNEL_ASSIGNED_CHANNEL = "channel_assignedChannel";
                try {
                    newSignId = data.getStringExtra(CHANNEL_ASSIGNED_CHANNEL);
                } catch (Exception e) {
                }
                ConfigUtilBiz.writeLastUsedChannel(newSignId);
                OspPayChannelMode lastUsedChannel = ConfigUtilBiz.readLastUsedChannel();
                if (lastUsedChannel != null) {
                    // The remembered channel's fields are logged; when it cannot be read back, "-"
                    // is logged for each field.
                    BehaviorLogUtils.logClickWithTimestamp("UC_FFC_150306-03", "20000056",
                            "PayChannelChannged", lastUsedChannel.channelName,
                            lastUsedChannel.signId, lastUsedChannel.index + "",
                            lastUsedChannel.enable + "");
                } else {
                    BehaviorLogUtils.logClickWithTimestamp("UC_FFC_150306-03", "20000056",
                            "PayChannelChannged", "-", "-", "-", "-");
                }
                LoggerFactory.getTraceLogger()
                        .debug(TAG, "new channel sign id " + newSignId);
                refreshChannelSelector();
                LoggerFactory.getTraceLogger().debug(TAG, "mChannelSignId + " + newSignId);
            }
        }
    }

    @Override
    public void onAutoPaySuccess(org.json.JSONObject response) {
        if (!isActive()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: fragment already destroyed.");
            return;
        }
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_AUTO_PAY");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");

        LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: response=" + response);
        String mDynamicId = response.optString("dynamicId");
        // 免输密支付成功后，关闭全屏二维码界面, 跳转成功页面

        if (fullBarcodeView != null && fullBarcodeView.isShowing()) {
            // The dismissal is posted to the UI thread because this callback may come from another
            // thread.
            DebugLog.logDebug("is  full barcode showing ");
            activity.runOnUiThread(new DismissDialogRunnable(this));
            DebugLog.logDebug("dismiss done");
        } else {
            DebugLog.logDebug("is not full barcode showing " + fullBarcodeView);
        }

        // The last value is the elapsed milliseconds since the code was fetched. A fetch at 1000
        // and a success at 4500 logs "3500".
        BehaviorLogUtils.logClickWithTimestamp("UC-DMF-05", payInfo,
                "orderpay", mDynamicId, "C2B-BAR", "ZD",
                Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));

        String sdkBizData = response.optString("sdkBizData");
        if (!TextUtils.isEmpty(sdkBizData)) {
            LoggerFactory.getTraceLogger().debug(TAG, "go to unified result page activity");
            Bundle bnd = new Bundle();
            bnd.putString("pageData", sdkBizData);
            bnd.putString("succNotifyName", "RESULT_PAGE_LOAD_SUCC");
            bnd.putString("failNotifyName", "RESULT_PAGE_LOAD_FAIL");
            AlipayApplication.getInstance().getMicroApplicationContext()
                    .startApp("20000056", "20001001", bnd);
            return;
        }

        Intent intent = new Intent();
        // payMode is "pre_auth" when the call came through onPreAuthAutoPaySuccess. It is stored
        // in the intent as the page's biz type.
        intent.putExtra(PaySuccessPageInfo.bizTypeKey, payMode);
        intent.putExtra(PaySuccessPageInfo.sourceAppIdKey, sourceAppId);
        intent.putExtra(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.loopQueryKey);
        intent.putExtra(PaySuccessPageInfo.returnCallerResultKey, response.toString());
        intent.putExtra(PaySuccessPageInfo.needPayResultAckKey, true);
        // The page info is built from the intent's own extras, so every extra above has to be set
        // first.
        PaySuccessPageInfo successPageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(intent
                .getExtras());
        // The Lorrezo page is used for Lorrezo trades unless the server config is "false", ignoring
        // case; a missing config keeps the Lorrezo page.
        if (successPageInfo.isLorrezoTrade && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
            intent.setClass(activity, LorrezoPaySuccessActivity.class);
        } else {
            intent.setClass(activity, PaySuccessActivity.class);
        }
        intent.putExtra(PaySuccessPageInfo.pageInfoKey, successPageInfo);

        DebugLog.logDebug("get here go to pay success activity");
        AlipayApplication.getInstance().getMicroApplicationContext()
                .startActivity(activity.getActivityApplication(), intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);

        payInfo = "20000056";
        launchRecorded = false;
        channelTrackLogged = false;
        disconnected = false;
        LocalBroadcastManager.getInstance(activity).registerReceiver(userLeaveHintReceiver, new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));
        
        OspHelper.clearTextCache();
    }
    
    @Override
    public void onDelSeedAndIndexSuccess() {
    	uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_PAYCODE_DELAY, 300);
    }
    
    @Override
	public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(TAG, " onDestroy");
        screenKeepHelper.restoreBrightness();
        screenKeepHelper.releaseWakeLock();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(userLeaveHintReceiver);
        super.onDestroy();
	}
	
	@Override
    public void onGetDynamicID(final boolean operationResult, final String barCode, Map map) {
        LoggerFactory.getTraceLogger().debug(TAG, "onGetDynamicID success=" + operationResult);
        
        if (!this.isActive()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onGetDynamicID() fragment is not enable");
        } else {
            if (operationResult) {
                
                // initiativeDynamicId applies to a single result and is cleared once that result
                // has been reported.
                if (initiativeDynamicId) {
                    CtuHelper.sendCodeUpdate(barCode, "initiative", "barCode");
                    initiativeDynamicId = false;
                } else {
                    CtuHelper.sendCodeUpdate(barCode, "passive", "barCode");
                }
                
                activity.runOnUiThread(new MapResultRunnable(this, map));
                
                
                this.barCode = barCode;
                // updateBarcode touches views, so it is called directly only on the main looper
                // and posted to the UI thread otherwise.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    this.updateBarcode(barCode);
                } else {
                    this.getActivity().runOnUiThread(new StringCallRunnable(this, barCode));
                }
                // The query parameters are updated before the loop starts, so polling uses the
                // current channel. A running loop is restarted with the new code instead of
                // starting a second one.
                loopService.setQueryRpcExtInfo(payFlowController.buildPayParams(enabled, payChannel));
                if (loopService.isLoopQuerying()) {
                    loopService.restartLoopQuery(barCode, this);
                } else {
                    loopService.startLoopQueryTask(barCode, this);
                }
                
                // The result may arrive off the main thread; the alert's views change on it.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        clearDisconnectState();
                    }
                });
            } else {
                initiativeDynamicId = false;
            	String str = null;
                if (map != null) {
                    // resultCode is read only when a map came back; otherwise null is logged and
                    // passed on.
                    str = (String) map.get("resultCode");
                }
                LoggerFactory.getTraceLogger().debug(TAG, "获取动态ID 失败, resultCode=" + str);
                // Stops the countdown and polling, so nothing keeps refreshing a code that failed.
                onUiPause();
                activity.runOnUiThread(new SwitchCloseRunnable(this, str));
                this.barCode = "";
            }
        }
    }
	
	@Override
    public void onNetWorkDisconnect() {
        // Called off the main thread; message 300 runs handleDisconnect on it.
        uiHandler.sendEmptyMessage(MSG_FEEDBACK_CHECK_TIME_DELAY);
    }
    
    /**
     * Delegates the response to FragmentAdapter.openUrl without checking it.
     */
    public void onOpenUrl(org.json.JSONObject response) {
        LoggerFactory.getTraceLogger().debug(TAG, "onOpenUrl response=" + response);
        FragmentAdapter.openUrl(response);
    }

	@Override
    public void onPause() {
        DebugLog.logDebug("on pause");
        BasicFacePayFragment.getLocalBroadcastManager().unregisterReceiver(ospReceiver);
        onUiPause();
        screenKeepHelper.restoreBrightness();
        screenKeepHelper.releaseWakeLock();
        super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b63", this, "common", null);
    }

    @Override
    public void onPreAuthAutoPaySuccess(org.json.JSONObject response) {
        if (!isActive()) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "onPreAuthAutoPaySuccess: fragment already destroyed.");
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG,
                "onPreAuthAutoPaySuccess: response=" + response);
        payMode = "pre_auth";
        onAutoPaySuccess(response);
    }

    @Override
    public void onPreAuthConfirmPay(org.json.JSONObject response, String payOrderRequest) {
        if (!isActive()) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "onPreAuthConfirmPay: fragment already destroyed.");
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG,
                "onPreAuthConfirmPay: response=" + response);
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
        
        payMode = "pre_auth";
        payFlowController.doCashierConfirmAndPay(response,
                payOrderRequest, sourceAppId, payMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        TrackIntegrator.getInstance().logPageStartWithSpmId("a16.b63", this);
        
        registerSeedInitReceiver(ospReceiver);
        uiHandler.sendEmptyMessageDelayed(MSG_REQUEST_DYNAMIC_ID, 500L);
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_SCENE_ID, 500L);
        
        LoggerFactory.getTraceLogger().debug(TAG, "onResume");

        boolean handled = false;
        Intent intent = activity.getIntent();
        if (intent != null) {
            // The channel whose channelIndex equals the extra is selected; for example, "2" picks
            // the model with channelIndex "2". When nothing matches, payChannel keeps its old
            // value and the selector is hidden.
            if (ACTION_SWITCH_PAY_CHANNEL.equals(intent.getStringExtra("action"))) {
                String payChannelIndex = intent.getStringExtra("payChannelIndex");
                OspPayChannelMode selectedModel = null;
                List<OspPayChannelMode> channels = ConfigUtilBiz.readChannelsInfo();
                if (channels != null) {
                    for (OspPayChannelMode model : channels) {
                        if (TextUtils.equals(payChannelIndex, model.channelIndex)) {
                            selectedModel = model;
                            break;
                        }
                    }
                }
                if (selectedModel != null) {
                    payChannel = selectedModel;
                }
                updateChannelSelector(true, selectedModel);
                resetCountdown();
                intent.removeExtra("action");
                // Simulates a tap on the selector, which runs channelClickListener when one is
                // set.
                channelSelector.performClick();
                handled = true;
            } else if (ACTION_SHORTCUT_SWITCH_CHANNEL.equals(intent.getStringExtra("action"))) {
                OspPayChannelMode shortcutMode = ConfigUtilBiz.readShortcutChannelMode();
                if (shortcutMode != null) {
                    // Passing shortcutMode as an explicit channel persists it and shows it. The
                    // priority dialog then appears if its switch and texts are configured.
                    initChannelSelector(false, shortcutMode);
                    showChannelPriorityDialog(shortcutMode);
                }
                intent.removeExtra("action");
                handled = true;
            }
        }
        if (!handled) {
            if (needRefresh) {
                needRefresh = false;
                resetCountdown();
            } else {
                initChannelSelector(true, null);
            }
        }
        // A new resume starts connected; handleDisconnect sets this flag again when the network
        // drops.
        disconnected = false;

        String tipsSwitch = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SHOW_TIPS_SWITCH");
        boolean tipsOn = "true".equalsIgnoreCase(tipsSwitch) && ConfigUtilBiz.getShowTipsSwitch();
        if (!tipsOn) {
            hideRiskTips();
        }

    }

	@Override
	public void onStart() {
	    super.onStart();
	    LoggerFactory.getTraceLogger().debug(TAG, " onStart");
	}

	@Override
	public void onStop() {
		onUiPause();
		if (fullBarcodeView != null && fullBarcodeView.isShowing()) {
            fullBarcodeView.dismiss();
        }
		if (payCodeService != null) {
            payCodeService.setUseOnlineCode(false);
        }
		super.onStop();
		LoggerFactory.getTraceLogger().debug(TAG, " onStop");
	}
	
	/**
	 * Switches to the online code only while enabled is false. In both cases the code is refreshed
	 * 300 ms later.
	 */
	public void onSwitchOnlineCode() {
        if (enabled == false) {
            payCodeService.setUseOnlineCode(true);
        }
        uiHandler.sendEmptyMessageDelayed(MSG_REFRESH_PAYCODE_DELAY, 300);
    }
	
	/**
	 * The chosen pay channel, or null when none is selected. Code requests, the selector display
	 * and the loop query parameters all read it.
	 */
	OspPayChannelMode payChannel;

    /**
     * When true, the next onResume only restarts the countdown instead of choosing the channel
     * again, and clears the flag.
     */
    boolean needRefresh = false; 

    /**
     * Makes the launch-time recording in updateBarcode run only once per onCreate.
     */
    private boolean launchRecorded = false;

    private boolean channelTrackLogged = false;

    private boolean shortcutTrackLogged = false;

    boolean channelSwitchPending = false;

    ArrayList<PopMenuItem> popMenuItems = new ArrayList<PopMenuItem>();

    /**
     * Controls the red-point badge on the shortcut menu item; set by updateBadgeViewState and
     * cleared by dismissBadgeView.
     */
    boolean showBadgeView = false;

    boolean pendingRetry = false;

    /**
     * Set by handleDisconnect and cleared by clearDisconnectState and onResume.
     */
    boolean disconnected = false;

    AtomicBoolean asyncGuard = new AtomicBoolean(false);

    /**
     * Once true, showAdvertisements no longer writes the ad title into the banner.
     */
    boolean grayCodeTipsShown = false;

    boolean channelInfoShown;
    
    /**
     * The configured channel tips text, stored when the selector is shown.
     */
    String channelTips;

    /**
     * Screen-keep time parsed in the constructor, with a default of 120 when the config cannot be
     * parsed.
     */
    int screenKeepSeconds;
    
    /**
     * The full-screen code view; null until created. updateBarcode refreshes it, and onStop and
     * auto-pay success dismiss it.
     */
    FullView fullBarcodeView;
    
    APPopMenu moreMenu;
    
    OspTitleBar titleBar;
    
    /**
     * When true, updateChannelTips shows the feedback link whatever argument it receives.
     */
    boolean grayCodeMode;
    
	/**
	 * Decides whether the next successful code is reported as "initiative" or "passive".
	 */
	boolean initiativeDynamicId;
	
	/**
	 * Countdown value, set to 1440 by the constructor and by resetCountdown.
	 */
	int countdownCount;
    
    /**
     * Receives the MSG_* codes below. onUiPause removes all of them.
     */
    final Handler uiHandler = new BarcodePayHandler(this);
    
	/**
	 * Created in initViews and used by onPause and onDestroy.
	 */
	com.alipay.mobile.onsitepay9.utils.BrightnessManager screenKeepHelper;
	
	private View.OnClickListener channelClickListener;
	
	/**
	 * Despite its name, true means the shortcut is enabled. null means the config has not been
	 * read yet.
	 */
	private Boolean shortcutSwitchOff;
    
	private BroadcastReceiver userLeaveHintReceiver;
	
	private Bitmap logoBitmap;
	
	/**
	 * null until showRiskTips inflates the stub for the first time.
	 */
	private ViewGroup riskTipsView;
	
    /**
     * null until showAlertInfo inflates the stub for the first time.
     */
    private ViewGroup alertInfoView;
    
    @ViewById
    SizeEventImageView barcodeImage;
    
    @ViewById
    SizeEventImageView qrCodeImage;
    
    @ViewById
    TextView adTitleView;
    
    @ViewById
    LinearLayout adContainer;
    
    @ViewById
    TextView adDescView;
    
    @ViewById
    LinearLayout memberGradeContainer;

    @ViewById
    ImageView memberGradeIcon;

    @ViewById
    TextView memberGradeText;

    @ViewById
    ViewGroup barcodeContainer;
    
    @ViewById
    TextView barcodeView;
    
    @ViewById
    TextView channelNameText;
    
    @ViewById
    TextView channelTipsText;
    
    @ViewById
    ImageView channelIcon;
    
    @ViewById
    ViewGroup channelSelector;
    
    @ViewById
    ViewGroup shortcutContainer;
    
    @ViewById
    ImageView shortcutIcon;
    
    @ViewById
    TextView shortcutText;
    
    @ViewById
    TextView shortcutPromoText;
	
	/**
	 * Registered in onResume through registerSeedInitReceiver and unregistered in onPause.
	 */
	BroadcastReceiver ospReceiver = new SeedInitReceiver3(this);

    private static final String TAG = "BarcodePayFragment";
    
    /**
     * Handler message codes; each value is distinct so that removeMessages cancels only its own
     * kind.
     */
    private static final int MSG_TIME_COUNT = 101;

    private static final int MSG_REQUEST_DYNAMIC_ID = 504;

    private static final int MSG_REQUEST_SCENE_ID = 503;
    
    private static final int MSG_REFRESH_PAYCODE_DELAY = 102;
    
    private static final int MSG_REFRESH_SCENE_ID = 500;

    private static final int MSG_FEEDBACK_CHECK_TIME_DELAY = 300;

    /**
     * Values of the intent "action" extra that onResume reacts to and then removes.
     */
    public static final String ACTION_SWITCH_PAY_CHANNEL = "ACTION_SWITCH_PAY_CHANNEL";
    
    public static final String ACTION_SHORTCUT_SWITCH_CHANNEL = "ACTION_SHORTCUT_SWITCH_CHANNEL";

    /**
     * Ad space codes that initViews requests and showAdvertisements matches.
     */
    private static final String ADSPACE_BARCODEPAY_TITLE_DESC = "barcodepay_title_desc";

    private static final String ADSPACE_BARCODEPAY_LIST_DESC = "barcodepay_list_desc";

    /**
     * Request code that onActivityResult checks before reading the channel result.
     */
    private static final int REQUEST_CHANNEL = 32769;

    /**
     * Alert kinds that showAlertInfo maps to an icon, a tip and button texts.
     */
    private static final int TYPE_ALERT_NETWORK_DISCONNECT = 1;
    
    private static final int TYPE_ALERT_NETWORK_ERROR = 2;
    
    private static final int TYPE_ALERT_VERIFY_PWD = 0;
	
    /**
     * Starting value for countdownCount.
     */
    private static final int COUNTDOWN_COUNT_ONMINUTE = 1440;
    
    /**
     * Fallback screen-keep time used when ONSITEPAY_SCREEN_KEEP_TIME cannot be parsed.
     */
    private static final int SCREEN_KEEP_DEFAULT_SECONDS = 120;
	
}
