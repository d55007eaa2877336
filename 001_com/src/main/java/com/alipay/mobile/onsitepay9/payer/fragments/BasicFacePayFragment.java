/*
 * Base fragment for pay-code and face-pay screens. In onCreate it fetches the loop, pay-code and
 * OTP services and wires them together, then finishes the host activity if a service is missing or
 * the user is not logged in. While the fragment is resumed, a local-broadcast receiver listens for
 * the subclass's pay-code action; it drops repeated trade numbers and hands pushed orders to the
 * loop service. A confirm callback builds a quoted key=value context string and boots the phone
 * cashier, whose success result is parsed back into a map to choose a success page, a toast or a
 * plain finish. Subclasses supply the action name and the seed, dynamic ID and auto-pay callbacks.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService.LoopCallBack;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.security.otp.OtpManager;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import android.content.Context;
import org.json.JSONException;

@EFragment
public abstract class BasicFacePayFragment extends Fragment implements
		OnsitepayLoopService.LoopCallBack, OnsitepayPayCodeService.OspOtpCallBack {

	public static String									TAG	= "BasicFacePayFragment";

	/**
	 * Set in onAttach by casting the host, so a host that is not a BaseFragmentActivity fails with
	 * ClassCastException there; most failure and success paths below end by finishing it.
	 */
	protected BaseFragmentActivity							activity;

	/**
	 * 业务模式
	 */
	protected String									payMode		= "normal";
	/**
	 * 业务场景
	 */
	protected String									sceneType;
	/**
	 * otpManager, payCodeService and loopService are filled from AppServices in onCreate and may
	 * be null; only the loop and pay-code services are checked there.
	 */
	protected OtpManager 								otpManager;
	protected OnsitepayPayCodeService					payCodeService;

	protected OnsitepayLoopService						loopService;

	protected String									payerId;
	
	/**
	 * 核身并生成Otp
	 */
	protected SdkOtpManagerImpl							otpCodeHelper;

	/********相关参数记录*******/
	protected String									sourceAppId;



	/**
	 * 注册长连接监听receiver
	 */
	private BroadcastReceiver							longLinkReceiver;

	public BasicFacePayFragment() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 当前支付码的长连接结果接收标识
	 */
	protected abstract String getPayCodeAction();

	/**
	 * 注册种子初始化完成的广播接收器
	 */
	protected static void registerSeedReceiver(BroadcastReceiver receiver) {
		// Listens only for "seed_init_complete" on the shared local manager; the receiver stays
		// registered until it is unregistered through that same manager.
		IntentFilter filter = new IntentFilter();
		filter.addAction("seed_init_complete");
		getLocalBroadcastManager().registerReceiver(receiver, filter);
	}

	/**
	 * Uses the application context rather than the activity, so registrations made from any screen
	 * go to the same process-wide LocalBroadcastManager instance.
	 */
	static LocalBroadcastManager getLocalBroadcastManager() {
		return LocalBroadcastManager.getInstance(AlipayApplication
				.getInstance().getMicroApplicationContext()
				.getApplicationContext());
	}

	@UiThread
	protected void onCashierPayFailed(String msg, boolean refresh,
									  String refreshType) {
		LoggerFactory.getTraceLogger().debug(TAG, msg);
		// The host is finished before the failure broadcast is sent; the broadcast goes out only
		// when a source app ID was captured in onAttach.
		activity.finish();
		if (!TextUtils.isEmpty(sourceAppId)) {
			PayChannelUtils.sendPayResultBroadcast(activity, false, sourceAppId);
		}
	}

	@UiThread
	protected void onShortcutFailed(String errMsg) {
		LoggerFactory.getTraceLogger().debug(TAG, "调用移动快捷失败");
		// The user sees only a generic "busy" toast and the screen closes; errMsg is not shown.
		Toast.makeText(
				activity,
				getString(OnsitePayStrings.sys_busy_try_later),
				Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@UiThread
	protected void onCashierPaySuccess(String result) {
		LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess start result=" + result);
		// Closes the pay phase that onC2BConfirm opened and commits the whole "LINK_PAY_CODE"
		// record.
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE",
				"PHASE_PAY_CODE_PAY");
		MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAY_CODE");
		LoggerFactory.getTraceLogger().debug(TAG, "onCashierPaySuccess result=" + result);
		if (result != null) {
			// Expects '&'-separated pairs in the form key="value", the same format that
			// doCashierConfirmAndPay sends.
			String[] keyValues = result.split("&");
			Map<String, String> map = new HashMap<String, String>();
			for (String keyValue : keyValues) {
				int index = keyValue.indexOf("=");
				try {
					// The value is cut from two characters after '=' up to the last character,
					// which strips the quotes. For trade_no="123", index is 8, so the value is
					// substring(10, 13) = "123". A pair with no '=' gives index -1 and throws; the
					// catch logs it and skips only that pair.
					map.put(keyValue.substring(0, index),
							URLDecoder.decode(keyValue.substring(index + 2, keyValue.length() - 1),
									"UTF-8"));
				} catch (Exception e) {
					LoggerFactory
							.getTraceLogger()
							.warn(TAG,
									"parse cashier pay result exception: ", e);
				}
			}

			for (String key : map.keySet()) {
				LoggerFactory
						.getTraceLogger()
						.debug(TAG, String.format("%s %s", key, map.get(key)));
			}
			// 弹出成功页，通过need confirm判定
			String needConfirm = map.get("needConfirm");
			// A missing needConfirm or any value other than exactly "true" finishes the screen
			// with no success page and no toast.
			if (!TextUtils.equals(needConfirm, "true")) {
				LoggerFactory
						.getTraceLogger()
						.debug(TAG,
								" need confirm is not true do not call the pay success activity.");
				activity.finish();
				return;
			}
			// 获取returnCaller，没有的话需要client做一个通用支付成功页
			if (map.containsKey(PaySuccessInfo.KEY_RETURN_CALLER_RESULT)
					&& !TextUtils.isEmpty(map.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT))) {
				LoggerFactory.getTraceLogger().debug(TAG,
						"onCashierPaySuccess start PaySuccessActivity");
				Bundle bundle = new Bundle();
				bundle.putString(PaySuccessInfo.KEY_BIZ_TYPE, payMode);
				bundle.putString("sourceAppId", sourceAppId);
				bundle.putString(PaySuccessInfo.KEY_SOURCE,
						PaySuccessInfo.SOURCE_CASHIER);
				bundle.putString(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, map
						.get(PaySuccessInfo.KEY_RETURN_CALLER_RESULT));
				bundle.putString(PaySuccessInfo.KEY_TRADE_NO,
						map.get("trade_no"));

				// The activity is started through the micro-application context with the host's
				// application, not with activity.startActivity, and the host is finished right
				// after.
				Intent intent = new Intent(activity,
						PaySuccessActivity.class);
				intent.putExtras(bundle);
				AlipayApplication
						.getInstance()
						.getMicroApplicationContext()
						.startActivity(activity.getActivityApplication(),
								intent);

				LoggerFactory.getTraceLogger().debug(TAG,
						"onCashierPaySuccess start PaySuccessActivity done");
				activity.finish();
				LoggerFactory.getTraceLogger().debug(TAG,
						"phonecashier onPaySuccess 333");
			} else {
				LoggerFactory
						.getTraceLogger()
						.debug(TAG,
								"onCashierPaySuccess no key "
										+ PaySuccessInfo.KEY_RETURN_CALLER_RESULT);
				Toast.makeText(
						activity,
						getString(OnsitePayStrings.trading_success),
						Toast.LENGTH_SHORT).show();
				activity.finish();
			}
		} else {
			// A null result is still treated as success: a toast is shown and the screen closes.
			Toast.makeText(activity,
					getString(OnsitePayStrings.trading_success),
					Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

	@Override
	public void onAttach(Activity arg0) {
		super.onAttach(arg0);
		LoggerFactory.getTraceLogger().debug(TAG, "onAttach");
		activity = (BaseFragmentActivity) arg0;
		// Any exception while reading the intent extra leaves sourceAppId null, so later failures
		// skip the result broadcast.
		try {
			sourceAppId = this.activity.getIntent() != null ? this.activity
					.getIntent().getStringExtra("sourceAppId") : null;
		} catch (Exception e) {
			sourceAppId = null;
		}
		DebugLog.logDebug("get from app id" + sourceAppId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoggerFactory.getTraceLogger().debug(TAG, "onCreate");
		loopService = AppServices.getOnsitepayLoopService();
		payCodeService = AppServices.getOnsitepayPayCodeService();
		otpManager = AppServices.getOtpManager();
		// Without the loop or pay-code service, the screen closes and the wiring below is skipped,
		// which leaves otpCodeHelper null.
		if (loopService == null || payCodeService == null ) {
			LoggerFactory.getTraceLogger().warn(TAG, "service==null");
			if (activity != null) {
				Toast.makeText(activity, "service startup failed!",
						Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			return;
		}

		// Connects the services to each other: the loop service queries through PayerQueryRpc, and
		// the pay-code service gets the dynamic RPC and auth helpers.
		loopService.setPayCodeService(payCodeService);
		loopService.setQueryRpcExcuter(new PayerQueryRpc(payCodeService));
		payCodeService
				.setDynamicRpcExcuter(new DynamicRpcExecutorImpl());
		payCodeService
				.setAuthHelper(new AuthHelperImpl());
		otpCodeHelper = new SdkOtpManagerImpl(otpManager);
		AuthService authService = AppServices.getAuthService();
		// The login check runs after the wiring, so services are already configured even when a
		// logged-out user makes the screen close.
		if (authService == null || authService.getUserInfo() == null ||
				TextUtils.isEmpty(authService.getUserInfo().getUserId())
				|| !authService.isLogin()) {
			LoggerFactory.getTraceLogger().warn(TAG, "user not login!");
			if (activity != null) {
				Toast.makeText(activity, "Please login first!",
						Toast.LENGTH_SHORT).show();
				activity.finish();
			}
			return;
		}

	}

	/**
	 * 判断fragment是否仍处于可用状态，不可用时不再执行后续控制逻辑
	 */
	protected final boolean isFragmentAlive() {
		// The fragment must be resumed as well as attached, so callbacks that arrive while it is
		// paused are ignored by the callers below.
		if (getActivity() == null || getActivity().isFinishing()
				|| !isAdded() || !isResumed()) {
			LoggerFactory.getTraceLogger().debug(TAG, "fragment is not enable");
			return false;
		}
		return true;
	}

	/**
	 * 发送二维码聚合失败后的回调，根据错误码进行跳转处理
	 *
	 * @param errorCode
	 * @param extendInfo
	 */
	@SuppressLint("NewApi")
	public void onC2BFail(String errorCode, String extendInfo) {
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onC2BFail: fragment already destroyed.");
			return;
		}

		// "refresh" shows a single-button dialog confirmed through ConfirmExitListener2, and
		// "showChannelList" shows a confirm/cancel dialog. Any other error code shows nothing.
		if (StringUtils.equals(errorCode, "refresh")) {
			AUNoticeDialog dialog = new AUNoticeDialog(activity, "", extendInfo, getString(OnsitePayStrings.Ensure), "", false);
			ConfirmExitListener2 positiveListener = new ConfirmExitListener2(this);
			dialog.setPositiveListener(positiveListener);
			dialog.show();
		} else if (StringUtils.equals(errorCode, "showChannelList")) {
			AUNoticeDialog dialog = new AUNoticeDialog(activity, "", extendInfo, getString(OnsitePayStrings.Ensure), getString(OnsitePayStrings.Cancel), true);
			ConfirmRefreshListener2 positiveListener = new ConfirmRefreshListener2(this);
			CancelExitListener2 negativeListenr = new CancelExitListener2(this);
			dialog.setPositiveListener(positiveListener);
			dialog.setNegativeListener(negativeListenr);
			dialog.show();
		}
	}

	/**
	 * 发送二维码聚合成功后的回调，启动收银台确认支付
	 *
	 * @param intentJson
	 * @param callerId
	 */
	public void onC2BConfirm(JSONObject intentJson, String callerId) {
		if (!isFragmentAlive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onC2BConfirm: fragment already destroyed.");
			return;
		}
		// Moves the main-link record from the waiting phase to the pay phase; onCashierPaySuccess
		// later ends and commits it.
		MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAY_CODE",
				"PHASE_PAY_CODE_WAITING_PAY");
		MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_PAY_CODE",
				"PHASE_PAY_CODE_PAY");
		doCashierConfirmAndPay(intentJson, callerId);
	}

	/**
	 * 收银台confirm后App请求免密的回调
	 *
	 * @param data
	 */
	public abstract void onAutoPaySuccess(JSONObject data);

	public void onPreAuthAutoPaySuccess(JSONObject data) {
	}

	public void onPreAuthConfirmPay(JSONObject data, String callerId) {

	};

	public abstract void onNetWorkDisconnect();

	/**
	 * 获取到动态Id执行相关操作
	 * 
	 * @param isSuccess
	 *            是否执行成功
	 * @param ext
	 *            保留扩展字段，可携带参数信息
	 * @param isRetry
	 *            是否是重试
	 */
	public abstract void onGetDynamicID(boolean isSuccess, String ext, boolean isRetry);

	/**
	 * 执行收银台confirm&&pay逻辑
	 *
	 * @param callOnBaseRet
	 * @param callerId
	 */
	@UiThread
	public void doCashierConfirmAndPay(JSONObject callOnBaseRet, String callerId) {
		LoggerFactory.getTraceLogger().debug(TAG, "doCashierConfirmAndPay " + callOnBaseRet.toString());

		// optString returns "" for missing keys, so absent fields go out as empty quoted values
		// instead of being left out.
		String action = callOnBaseRet.optString("action");
		final String bizNo = callOnBaseRet.optString("tradeNo");
		final String subInfo = callOnBaseRet.optString("bizSubType");
		String bizScene = "trade";
		// The biz type defaults to "trade", and only a "fundAuthFreezeOrderPush" action takes it
		// from cashierBizType.
		if(TextUtils.equals("fundAuthFreezeOrderPush", action)){
			bizScene = callOnBaseRet.optString("cashierBizType");
		}
		// With tradeNo "T1" and bizSubType "S", the result is
		// biz_type="trade"&biz_sub_type="S"&trade_no="T1"&needConfirm="true"&biz_from="ali_barcode_pay"&display_pay_result="false".
		String bizContext = "";
		bizContext += "biz_type=\"" + bizScene + "\"";
		bizContext += "&";
		bizContext += "biz_sub_type=\"" + subInfo + "\"";
		bizContext += "&";
		bizContext += "trade_no=\"" + bizNo + "\"";
		bizContext += "&";
		bizContext += "needConfirm=\"true\"";
		bizContext += "&";
		bizContext += "biz_from=\"ali_barcode_pay\"";
		bizContext += "&";
		bizContext += "display_pay_result" + "=\"false\"";
		// 预授权动账代扣参数处理
		if ("chooseVoucher".equalsIgnoreCase(action)) {
			String payEBizOrderNo = callOnBaseRet
					.optString("outBizId");
			bizContext = String
					.format(
							"bizcontext=\"{\"action\":\"chooseVoucher\",\"agreementPayOrderId\":\"%s\",\"biz_from\":\"ali_barcode_pay\"}\"&",
							payEBizOrderNo)
					+ bizContext;
		}

		LoggerFactory.getTraceLogger().debug(TAG, "call phonecasher with " + bizContext);
		PhoneCashierServcie service = (PhoneCashierServcie) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(PhoneCashierServcie.class.getName());
		// The callback gets this fragment, the caller ID and the trade number, so the cashier
		// result can be routed back to the handlers above.
		service.boot(bizContext, new FacePayCashierCallback(this, callerId, bizNo));
	}

	/**
	 * 种子就绪回调
	 */
	protected abstract void onSeedReady();

	/**
	 * 删除种子及索引成功回调
	 */
	public abstract void onDelSeedAndIndexSuccess();

	protected abstract void onSeedInitFailed();

	@Override
	public void onResume() {
		super.onResume();
		LoggerFactory.getTraceLogger().debug(TAG, "onResume");
		// Built with the services as they stand at the first resume; later resumes reuse this
		// instance.
		if (longLinkReceiver == null) {
			longLinkReceiver = new BasicFacePayFragment.PayCodeBroadcastReceiver(loopService, payCodeService, getPayCodeAction());
		}
		// Registered on every resume and unregistered in onPause, so the push receiver is active
		// only while the fragment is in the foreground.
		IntentFilter filter = new IntentFilter();
		filter.addAction(getPayCodeAction());
		getLocalBroadcastManager().registerReceiver(
				longLinkReceiver, filter);
		LoggerFactory.getTraceLogger().debug(TAG, "regist facepay long link with " + getPayCodeAction());
	}

	@Override
	public void onPause() {
		super.onPause();
		LoggerFactory.getTraceLogger().debug(TAG, "onPause");
		unRegisterFacepaymentService();
		if (loopService != null) {
			// Loop polling is stopped in onPause, onStop and onDestroy alike, so it does not run
			// after the fragment leaves the foreground.
			loopService.stopLoopQuery();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LoggerFactory.getTraceLogger().debug(TAG, "onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		LoggerFactory.getTraceLogger().debug(TAG, "onStop");
		if (loopService != null) {
			loopService.stopLoopQuery();
		}
	}

	/** 执行种子删除操作，异步线程中执行 */
	public void deleteSeed() {
		// Seed deletion runs on BackgroundExecutor's thread, not the UI thread; SeedDeleteTask2 is
		// given this fragment.
		BackgroundExecutor.execute(new SeedDeleteTask2(this));
	}

	public void unRegisterFacepaymentService() {
		getLocalBroadcastManager().unregisterReceiver(
				longLinkReceiver);
		LoggerFactory.getTraceLogger().debug(TAG, "UNREGIST facepay long link with " + getPayCodeAction());
	}

    /**
     * 长连接消息接收器
     */
    public static class PayCodeBroadcastReceiver extends BroadcastReceiver {

        /**
         * Holds the last trade number that was processed so that repeated pushes for the same
         * order are dropped.
         */
        String                  lastTradeNo; // 记录最新订单号
        OnsitepayLoopService    loopService;
        OnsitepayPayCodeService payCodeService;
        String                  action;

        public PayCodeBroadcastReceiver(OnsitepayLoopService loopService, OnsitepayPayCodeService payCodeService, String action) {
            this.loopService = loopService;
            this.action = action;
            this.payCodeService = payCodeService;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, this.toString() + " 接收到了长连接服务 action=" + intent.getAction());
            // Broadcasts for any other action are ignored.
            if (intent.getAction().equals(action)) {
                String payload = "";
                // A missing payload becomes "", which new JSONObject rejects with JSONException;
                // the catch below logs it.
                try {
                    payload = intent.getStringExtra("payload");
                } catch (Exception ex) {
                    payload = "";
                }
                if (payload == null) {
                    payload = "";
                }
                LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "payload"
                        + payload);
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    // 收到长连接消息后停止轮询查询
                    loopService.stopLoopQuery();
                    // "fastpay" messages bypass de-duplication and leave lastTradeNo unchanged.
                    // For any other action, a second push with the same tradeNo is dropped.
                    // Because a missing tradeNo becomes "", two such messages in a row also count
                    // as duplicates.
                    if (!TextUtils.equals(jsonObject.optString("action"), "fastpay")) {
                        String tradeNo = jsonObject.optString("tradeNo");
                        if (TextUtils.equals(tradeNo, lastTradeNo)) {
                            LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG,
                                    "multiply long link received, skip! " + payload);
                            return;
                        } else {
                            lastTradeNo = tradeNo;
                        }
                    }

                    /**
                     * 适配新长连接消息格式 payMoney => amount, payDesc => memo
                     */
                    if (!jsonObject.isNull("payMoney")) {
                        jsonObject.put("amount", jsonObject.getString("payMoney"));
                        if (!jsonObject.isNull("payDesc")) {
                            jsonObject.put("memo", jsonObject.getString("payDesc"));
                        }
                    }

                    // The adapted message goes to the loop service as a "pushorder" result,
                    // together with the pay-code service's current dynamic ID.
                    loopService.onSuccess(jsonObject, "pushorder", payCodeService.getDynamicId());
                } catch (JSONException e) {
                    LoggerFactory.getTraceLogger().debug(BasicFacePayFragment.TAG, "longlink Receiver error:payload=" + payload);
                    LoggerFactory.getTraceLogger().warn(BasicFacePayFragment.TAG, e);
                }
            }

        }
    }
}
