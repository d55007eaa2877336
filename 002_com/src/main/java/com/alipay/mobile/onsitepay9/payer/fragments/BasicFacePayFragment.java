/*
 * Abstract base fragment for payment-code screens. On create it wires the loop-query and pay-code
 * services together. While resumed it listens for pushed order messages and hands them to the loop
 * service. Confirmed orders go to the cashier through FragmentAdapter. onAttach must come first,
 * since it sets activity and payFlowController, which onCreate, onDestroy and the C2B callbacks
 * use. Subclasses supply the broadcast action, the pay code refresh, and the handling of a closed
 * switch, dynamic ids and auto-pay results.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.LoopCallBack;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;
import com.alipay.mobile.onsitepaystatic.CopyCheckHelper;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷脸付付款码共通基类
 */
public abstract class BasicFacePayFragment extends Fragment implements FragmentHost, LoopCallBack, OspOtpCallBack {
	public static String logTag = "BasicFacePayFragment";

	protected OnsitepayLoopService loopService;
	protected OnsitepayPayCodeService payCodeService;
	protected OtpManager otpManager;
	protected SdkOtpManagerImpl otpVerifier;

	/**
	 * Set in onAttach by casting the host, so the host must be a BaseFragmentActivity or attaching
	 * throws ClassCastException.
	 */
	protected BaseFragmentActivity activity;

	protected boolean enabled;
	protected String barCode;
	protected String payInfo;
	protected String sourceAppId;
	protected FragmentAdapter payFlowController;
	/**
	 * Passed unchanged to doCashierConfirmAndPay on each confirm. It is "normal" unless a subclass
	 * assigns it.
	 */
	protected String payMode = "normal";

	public void deleteSeed() {
		// execute it in background with BackgroundExecutor
		BackgroundExecutor.execute(new DeleteSeedTask(this));
	}

	/**
	 * Posts ExitRunnable on the main looper after the given delay, so any thread may call it.
	 */
	public void exit(long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(new ExitRunnable(this), delay);
	}

	protected abstract void refreshPayCode();

	protected abstract void onFacePaySwitchClosed();

	protected abstract String getPayAction();

	/**
	 * True only when the fragment is added and resumed and its activity exists and is not
	 * finishing. Every other case logs and returns false, so late callbacks can check it and
	 * return early.
	 */
	protected final boolean isActive() {
		if (getActivity() != null && !getActivity().isFinishing() && isAdded() && isResumed()) {
			return true;
		}
		LoggerFactory.getTraceLogger().debug(logTag, "fragment is not enable");
		return false;
	}

	/**
	 * Created lazily on the first onResume and reused afterwards. Registered in onResume and
	 * unregistered in onPause.
	 */
	private BroadcastReceiver receiver;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LoggerFactory.getTraceLogger().debug(logTag, "onAttach");
		this.activity = (BaseFragmentActivity) activity;
		// Must exist before onCreate, onDestroy and the C2B callbacks run, because each of them
		// dereferences it.
		payFlowController = new FragmentAdapter(this.activity, this);

		// If the intent is missing or reading the extra throws, sourceAppId becomes null. It is
		// forwarded as is to the cashier call.
		try {
			sourceAppId = this.activity.getIntent() != null ? this.activity.getIntent().getStringExtra("sourceAppId")
					: null;
		} catch (Exception e) {
			sourceAppId = null;
		}

		DebugLog.logDebug("get from app id" + sourceAppId);
	}

	/**
	 * Ignored once inactive. Otherwise it closes the waiting phase and opens the pay phase of the
	 * pay-code link record, then hands the order to the cashier.
	 */
	public void onC2BConfirm(JSONObject originData, String extendInfo) {
		if (!isActive()) {
			LoggerFactory.getTraceLogger().debug(logTag, "onC2BConfirm: fragment already destroyed.");
			return;
		}
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE", "PHASE_PAY_CODE_PAY");
		payFlowController.doCashierConfirmAndPay(originData, extendInfo, sourceAppId, payMode);
	}

	/**
	 * "refresh" shows a one-button dialog, and "showChannelList" shows a cancelable dialog with
	 * confirm and cancel. Any other action, or an inactive fragment, shows nothing.
	 */
	public void onC2BFail(String action, String msg) {
		if (!isActive()) {
			LoggerFactory.getTraceLogger().debug(logTag, "onC2BFail: fragment already destroyed.");
			return;
		}
		if (StringUtils.equals(action, "refresh")) {
			AUNoticeDialog alert = new AUNoticeDialog(activity, "", msg, getString(StringIds.Ensure), "", false);
			alert.setPositiveListener(new BasicPositiveListener(this));
			alert.show();
		} else if (StringUtils.equals(action, "showChannelList")) {
			AUNoticeDialog alert = new AUNoticeDialog(activity, "", msg, getString(StringIds.Ensure),
					getString(StringIds.Cancel), true);
			alert.setPositiveListener(new BasicPositiveDialogListener(this));
			alert.setNegativeListener(new BasicNegativeListener(this));
			alert.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When checkAndCharge returns true, onCreate stops here. The services stay null and
		// registerResultReceiver is not called.
		if (CopyCheckHelper.checkAndCharge(activity == null ? null : activity.getActivityApplication())) {
			return;
		}
		LoggerFactory.getTraceLogger().debug(logTag, "onCreate");
		loopService = ServiceUtil2.getOnsitepayLoopService();
		payCodeService = ServiceUtil2.getOnsitepayPayCodeService();
		otpManager = ServiceUtil2.getOtpManager();
		// If either service is missing, the activity is finished and wiring is skipped. For that
		// reason the lifecycle methods null-check loopService.
		if (loopService == null || payCodeService == null) {
			LoggerFactory.getTraceLogger().warn(logTag, "service==null");
			if (activity != null) {
				Toast.makeText(activity, "service startup failed!", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			return;
		}
		// The loop service gets the pay-code service and a query executor built on it. The
		// pay-code service then gets its RPC executor and auth helper.
		loopService.setPayCodeService(payCodeService);
		loopService.setQueryRpcExcuter(new QueryRpcExecutor(payCodeService));
		payCodeService.setDynamicRpcExcuter(new DynamicRpcExecutor());
		payCodeService.setAuthHelper(new AuthHelperImpl());
		otpVerifier = new SdkOtpManagerImpl(otpManager);
		final AuthService login = ServiceUtil2.getAuthService();
		// A missing login only finishes the activity and does not return, so the result receiver
		// below is still registered.
		if (login == null || login.getUserInfo() == null || TextUtils.isEmpty(login.getUserInfo().getUserId())
				|| !login.isLogin()) {
			LoggerFactory.getTraceLogger().warn(logTag, "user not login!");
			if (activity != null) {
				Toast.makeText(activity, "Please login first!", Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		}

		// Paired with unregisterResultReceiver in onDestroy.
		payFlowController.registerResultReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LoggerFactory.getTraceLogger().debug(logTag, "onDestroy");
		// onPause, onStop and onDestroy each stop the loop query.
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
		payFlowController.unregisterResultReceiver();
	}

	public abstract void onNetWorkDisconnect();

	@Override
	public void onPause() {
		super.onPause();
		LoggerFactory.getTraceLogger().debug(logTag, "onPause");
		// 反注册长连接广播
		unRegisterFacepaymentService();
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	/**
	 * Static, so it holds the two services and the action itself instead of the fragment. It
	 * parses pushed payloads and forwards orders to the loop service.
	 */
	public static class PayCodeBroadcastReceiver extends BroadcastReceiver {
		/**
		 * The trade number of the last forwarded push. Because the fragment keeps one receiver,
		 * duplicates are caught across pause and resume.
		 */
		String lastTradeNo;
		String action;
		OnsitepayLoopService loopService;
		OnsitepayPayCodeService payCodeService;

		public PayCodeBroadcastReceiver(OnsitepayLoopService loopService, OnsitepayPayCodeService payCodeService,
				String action) {
			this.loopService = loopService;
			this.action = action;
			this.payCodeService = payCodeService;
		}

		@Override
		public void onReceive(Context context, final Intent intent) {
			handleLongLinkMessage(this, intent);
		}

		/**
		 * Steps: ignore other actions, read and parse the payload, stop the loop query, then
		 * either open a URL or forward the order after the duplicate check and field mapping.
		 */
		final static void handleLongLinkMessage(PayCodeBroadcastReceiver receiver, Intent intent) {
			LoggerFactory.getTraceLogger().debug(logTag,
					receiver.toString() + " 接收到了长连接服务 action=" + intent.getAction());
			if (intent.getAction().equals(receiver.action)) {
				String payload = "";
				try {
					payload = intent.getStringExtra("payload");
				} catch (Exception e) {
					// payload stays empty
				}
				LoggerFactory.getTraceLogger().debug(logTag, "payload" + payload);
				try {
					JSONObject message = new JSONObject(payload);
					// Polling stops as soon as any push parses, before the duplicate check, so
					// even a skipped duplicate stops the query.
					receiver.loopService.stopLoopQuery();
					String action = message.optString("action");
					if (TextUtils.equals(action, "OPEN_URL")) {
						FragmentAdapter.openUrl(message);
					} else {
						// fastpay messages skip the duplicate check and leave lastTradeNo as it
						// is. For others, a second push with tradeNo "T1" right after "T1" is
						// dropped, while a following "T2" passes and becomes the new lastTradeNo.
						if (!TextUtils.equals(action, "fastpay")) {
							String tradeNo = message.optString("tradeNo");
							if (TextUtils.equals(tradeNo, receiver.lastTradeNo)) {
								LoggerFactory.getTraceLogger().debug(logTag,
										"multiply long link received, skip! " + payload);
								return;
							}
							receiver.lastTradeNo = tradeNo;
						}
						// payMoney is copied into amount, and payDesc into memo only when payMoney
						// is present. For example, {"payMoney":"1.00","payDesc":"tea"} gains
						// amount "1.00" and memo "tea".
						if (!message.isNull("payMoney")) {
							message.put("amount", message.getString("payMoney"));
							if (!message.isNull("payDesc")) {
								message.put("memo", message.getString("payDesc"));
							}
						}
						// Forwarded with the source "pushorder" and the pay-code service's current
						// dynamic id.
						receiver.loopService.onSuccess(message, "pushorder", receiver.payCodeService.getDynamicId());
					}
				} catch (JSONException e) {
					LoggerFactory.getTraceLogger().debug(logTag, "longlink Receiver error:payload=" + payload);
					LoggerFactory.getTraceLogger().warn(logTag, e);
				}
			}
		}
	}

	/**
	 * Empty by default; subclasses may override it.
	 */
	public void onPreAuthConfirmPay(JSONObject originData, String extendInfo) {

	}

	public abstract void onAutoPaySuccess(JSONObject originData);

	/**
	 * Empty by default; subclasses may override it.
	 */
	public void onPreAuthAutoPaySuccess(JSONObject originData) {

	}

	public abstract void onDelSeedAndIndexSuccess();

	public abstract void onGetDynamicID(boolean isblock, String dynamicId, Map map);

	@Override
	public void onResume() {
		super.onResume();
		LoggerFactory.getTraceLogger().debug(logTag, "onResume");
		// 注册长连接广播
		if (receiver == null) {
			// The services are captured as they are at the first resume, so services that were
			// null then stay null inside this receiver.
			receiver = new PayCodeBroadcastReceiver(loopService, payCodeService, getPayAction());
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(getPayAction());
		// Registered on every resume with the subclass's action, and balanced by
		// unRegisterFacepaymentService in onPause.
		getLocalBroadcastManager().registerReceiver(receiver, filter);
		LoggerFactory.getTraceLogger().debug(logTag, "regist facepay long link with " + getPayAction());
	}

	@Override
	public void onStart() {
		super.onStart();
		LoggerFactory.getTraceLogger().debug(logTag, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		LoggerFactory.getTraceLogger().debug(logTag, "onStop");
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	@Override
	public void startActivityFromFragment(Intent intent) {
		// Starts the activity through the micro application context, on behalf of this activity's
		// application.
		AlipayApplication.getInstance().getMicroApplicationContext().startActivity(activity.getActivityApplication(),
				intent);
	}

	public void unRegisterFacepaymentService() {
		LocalBroadcastManager localBroadCastManager = getLocalBroadcastManager();
		localBroadCastManager.unregisterReceiver(receiver);
		LoggerFactory.getTraceLogger().debug(logTag, "UNREGIST facepay long link with " + getPayAction());
	}

	/**
	 * Uses the same local broadcast manager as the push receiver. The caller owns the receiver and
	 * must unregister it.
	 */
	protected static void registerSeedInitReceiver(BroadcastReceiver receiver) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("seed_init_complete");
		LocalBroadcastManager localBroadCastManager = getLocalBroadcastManager();
		localBroadCastManager.registerReceiver(receiver, intentFilter);
	}

	static LocalBroadcastManager getLocalBroadcastManager() {
		// Built from the application context, so every caller gets the same instance whatever the
		// fragment's state.
		return LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext()
				.getApplicationContext());
	}
}
