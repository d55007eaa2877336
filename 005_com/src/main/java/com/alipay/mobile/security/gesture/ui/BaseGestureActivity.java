/*
 * An abstract activity base that gives gesture screens their shared account flows: logging a user
 * out (a remote logout call, cookie clearing and a local logout broadcast), clearing gesture and
 * auto-login state before sending the user to the login app, and checking the user's identity
 * through a login-password or six-digit-password dialog. The dialog helpers show non-cancelable
 * dialogs, and input goes into handleLoginPwdInput or handleSimplePwdInput. Those run validation
 * on background threads and report through the onValidate hooks and setToggleButtonStatus, which
 * subclasses override. Only cacheManager is assigned here, in onCreate, so authService,
 * gestureService, accountService, userInfo and loginId must be set before the flows that use them
 * run. loginAppInProgress stops a second login launch and suppresses the exit alert while one is
 * running.
 */
package com.alipay.mobile.security.gesture.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alipay.mobile.R;
import com.alipay.mobile.common.dialog.NormalPwdInputDialog;
import com.alipay.mobile.common.dialog.SixNoPwdInputDialog;
import com.alipay.mobile.common.helper.HideUtils;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.RSAService;
import com.alipay.mobile.framework.service.ext.security.bean.DeviceInfoBean;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobilegw.biz.shared.processer.logout.UserLogoutReq;
import com.alipay.mobilegw.biz.shared.processer.logout.UserLogoutService;
import com.alipay.mobilesecurity.biz.gw.service.account.WirelessPasswordManagerFacade;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.common.service.model.req.ValidatePasswordRequest;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@EActivity
public abstract class BaseGestureActivity extends BaseActivity {

	private final String tag = "BaseGestureActivity";
	protected AuthService authService;
	protected GestureServiceImpl gestureService;

	protected NormalPwdInputDialog normalPwdDialog;
	protected SixNoPwdInputDialog sixPwdDialog;

	/**
	 * Set and cleared inside showLoginApp on a background thread, and read by showExitAlert to
	 * decide whether to show the alert.
	 */
	protected boolean	loginAppInProgress	= false;

	/**
	 * Sent as the account by validateLoginPwd and validateSimplePassword; it stays the empty
	 * string unless something assigns it.
	 */
	protected String	loginId				= "";

	/**
	 * Stays null until onCreate runs; recordAutoLogin checks it for null before use.
	 */
	protected CacheManagerService cacheManager;

	/**
	 * goLogin2 uses accountService whenever userInfo is non-null, so both must be set together.
	 */
	public UserInfo	userInfo;
	public AccountService accountService;

	// 只关闭对话框，不退出整个界面。
	private static void dismissDialogSafely(Dialog dialog) {
		// 判断当前的界面状态
		if (dialog != null && dialog.isShowing()) {
			// Catching Throwable keeps a dismiss failure, such as the dialog's window no longer
			// being attached, from reaching the caller.
			try {
				dialog.dismiss();

			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			}
		}

	}

	/**
	 * Uses a fixed app id and passes a null event type, unlike logLoginTrace, which passes
	 * "event".
	 */
	protected static void logBehavior(String usecaseID, String seedID, String param1, String param2, String param3) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID(usecaseID);
		behavor.setAppID("20000006");
		behavor.setSeedID(seedID);
		behavor.setParam1(param1);
		behavor.setParam2(param2);
		behavor.setParam3(param3);
		LoggerFactory.getBehavorLogger().event(null, behavor);
	}

	public static void logLoginTrace(String infor) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-ZHAQ-56");
		behavor.setSeedID("loginTrace");
		behavor.setParam1(infor);
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	/**
	 * createInstance must run before sync can be used; sync flushes the in-memory cookie removal
	 * to persistent storage.
	 */
	private static void clearCookies() {

		CookieSyncManager instance = CookieSyncManager.createInstance(AlipayApplication.getInstance()
				.getApplicationContext());

		CookieManager cookieManager = CookieManager.getInstance();

		cookieManager.removeAllCookie();

		instance.sync();

	}

	/**
	 * The action goes through LocalBroadcastManager, so only receivers registered with it inside
	 * this process get it; a failure is only logged.
	 */
	private static void sendLogoutBroadcast() {

		LoggerFactory.getTraceLogger().debug("BaseGestureActivity", "发送安全退出消息");

		try {
			Intent intent = new Intent("com.alipay.security.logout");
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
					.sendBroadcast(intent);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}

	}

	@Background
	protected void logoutTaobaoSso() {
		try {
			TaobaoSsoLoginUtils.logout();
		} catch (Exception ex) {
			LoggerFactory.getTraceLogger().error("StackTrace", ex);
		}
	}

	/**
	 * Only RpcException is caught; any other exception still runs the finally block and then
	 * propagates. Cookies are cleared and the logout broadcast is sent whatever the remote call
	 * does.
	 */
	@Background
	protected void logoutUser(String loginId) {
		try {
			// taobao sso退出
			logoutTaobaoSso();

			RpcService rpcService = (RpcService) this.mApp.getMicroApplicationContext().findServiceByInterface(
					RpcService.class.getName());
			UserLogoutService logoutService = rpcService.getRpcProxy(UserLogoutService.class);
			UserLogoutReq req = new UserLogoutReq();
			req.setLogonId(loginId);

			// The device lookup has its own try, so a failure here only leaves the wallet fields
			// unset and the logout request is still sent.
			try {
				DeviceInfoBean deviceInfoBean = ((DeviceService) this.mApp.getMicroApplicationContext()
						.getExtServiceByInterface(DeviceService.class.getName())).queryDeviceInfo();
				if (deviceInfoBean != null) {
					LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功");
					String walletTid = deviceInfoBean.getWalletTid();
					// The wallet tid is copied only when non-null, while the client key and client
					// id are set whenever the bean exists.
					if (walletTid != null) {
						req.setWalletTid(walletTid);
					}
					LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功 walletTid=" + walletTid);
					req.setWalletClientKey(DeviceInfo.getInstance().getmClientKey());
					LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功");
					req.setClientId(DeviceInfo.getInstance().getClientId());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This query is outside the inner try, so an exception here skips the logout call and
			// goes straight to finally.
			MspDeviceInfoBean mspDeviceInfoBean = ((DeviceService) this.mApp.getMicroApplicationContext()
					.getExtServiceByInterface(DeviceService.class.getName())).queryCertification();
			// The four certification fields are copied only when a tid is present.
			if (mspDeviceInfoBean != null && mspDeviceInfoBean.getTid() != null) {
				req.setMspTid(mspDeviceInfoBean.getTid());
				req.setMspClientKey(mspDeviceInfoBean.getMspkey());
				req.setMspImei(mspDeviceInfoBean.getImei());
				req.setMspImsi(mspDeviceInfoBean.getImsi());
				LoggerFactory.getTraceLogger().debug(tag, "从移动快捷获取tid=" + (String) null);
			}

			// The result of the logout call is not examined.
			logoutService.logout(req);
		} catch (RpcException e) {
			LoggerFactory.getTraceLogger().error(tag, e.getMessage());
		} finally {
			clearCookies();
			sendLogoutBroadcast();
		}
	}

	/*
	 * 设置【手势信息】
	 */
	protected final void setGestureInfo(UserInfo info, String data, String status, String errorNum, String gestureAppearMode) {
		// All five gesture fields are overwritten, and gesture skip is always set to false.
		info.setGesturePwd(data);
		info.setGestureSkip(false);
		info.setGestureSkipStr(status);
		info.setGestureErrorNum(errorNum);
		info.setGestureAppearMode(gestureAppearMode);

		// Empty data also deletes the stored gesture data, keyed by the user id of the userInfo
		// field rather than of info, when the GestureConfig service is found.
		if (TextUtils.isEmpty(data)) {
			GestureConfigImpl impl = (GestureConfigImpl) this.mMicroApplicationContext
					.getExtServiceByInterface(GestureConfig.class.getName());
			if (impl != null) {
				impl.removeUserGestureData(userInfo.getUserId());
			}
		}
	}

	/**
	 * The target method is found by class name and by its (String, String, Bundle) signature, then
	 * invoked with a null Bundle. Every reflection failure listed is only printed, so the method
	 * returns normally when the app cannot be started.
	 */
	protected final void reflectStartApp(String sourceId, String targetId) {

		try {
			LoggerFactory.getTraceLogger().info(tag, "reflect startApp sourceId: " + sourceId + " targetId: " + targetId);
			Class<?> microApplicationContextImpl;
			microApplicationContextImpl = Class.forName("com.alipay.mobile.core.impl.MicroApplicationContextImpl");
			Method startAppMethod = microApplicationContextImpl.getDeclaredMethod("doStartApp", new Class[] { String.class, String.class, Bundle.class });
			startAppMethod.invoke(this.mApp.getMicroApplicationContext(), sourceId, targetId, null);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

	}

	/**
	 * loginAppInProgress is reset after showActivityLogin returns. If an AppLoadException is
	 * thrown, the flag is reset too, so later calls can try again and showExitAlert can show.
	 */
	@Background
	protected void showLoginApp(String loginId, boolean autoLogin, boolean needAutoLogin) {
		// The logon id is passed only when autoLogin is false and loginId is non-null. For
		// example, goLogin2's call showLoginApp("x", false, false) sends logonId "x",
		// source_gesture false and gestureswitchaccount false, while autoLogin true always sends
		// "".
		Bundle params = new Bundle();
		params.putBoolean("allowBack", false);
		params.putBoolean("source_gesture", needAutoLogin);
		params.putBoolean("gestureswitchaccount", autoLogin);
		if (loginId != null && !autoLogin) {
			params.putString("logonId", loginId);
		} else {
			params.putString("logonId", "");
		}

		try {

			// A call made while an earlier call has set the flag and not yet reset it returns at
			// once without showing anything.
			if (loginAppInProgress) {
				return;
			}
			loginAppInProgress = true;
			LoggerFactory.getTraceLogger().info(tag, "showLoginApp set NeedAuthGesture false, NeedVerifyGesture true");
			// The gesture flags and the stored login user are reset before the login activity is
			// requested.
			GestureDataCenter.getInstance().setNeedAuthGesture(false);
			GestureDataCenter.getInstance().setNeedVerifyGesture(true);
			this.authService.clearLoginUserInfo();
			this.authService.notifyUnlockLoginApp(false, false);
			this.authService.showActivityLogin(params, null);

			// Only a normal return here, or the AppLoadException handler, resets the flag.
			loginAppInProgress = false;

			// The three apps are finished in turn; any failure is logged and skipped so that
			// finish() below still runs.
			try {
				this.mApp.getMicroApplicationContext().finishApp(this.mApp.getAppId(),
						"20000006", null);
				this.mApp.getMicroApplicationContext().finishApp(this.mApp.getAppId(),
						"20000169", null);
				this.mApp.getMicroApplicationContext().finishApp(this.mApp.getAppId(),
						"20000181", null);

				LoggerFactory.getTraceLogger().debug(tag, "finish all gesture apps");
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().error(tag, "finish all gesture apps error: " + t.getMessage());
			}

			try {
				finish();
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(tag, "finish activity error: " + e.getMessage());
			}

		} catch (AppLoadException e) {
			loginAppInProgress = false;
			LoggerFactory.getTraceLogger().info(tag, "添加账户跳转登录异常");
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}

	/**
	 * validate login password through the account service
	 */
	@Background
	protected void validateLoginPwd(String loginPwd, boolean toggleBtnValue) {
		// With no account service, this returns silently and no callback fires.
		if (this.accountService == null) {
			return;
		}
		// The callback is given this activity and the toggle value so it can route the outcome
		// back to the onValidate hooks.
		accountService.loginPwdValidate(loginId, loginPwd, new LoginPwdValidateCallback(this, toggleBtnValue));
	}

	/**
	 * Stores the string "false", not a boolean, under the shared key.
	 */
	public final void clearCurrentUserLoginState() {
		SecurityShareStore.putString(this.mApp.getMicroApplicationContext().getApplicationContext(),
				"currentUserLoginState", "false");
	}

	public final void recordAutoLogin(String recordstr) {
		// kk counts hours from 1 to 24, so midnight is written as 24.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss:SSS", Locale.getDefault());
		// The stored value is the caller's text plus a third ###-separated part holding the
		// timestamp; goLogin2's text already contains one ###.
		String autologinstr = recordstr + "###" + simpleDateFormat.format(new Date());

		if ((this.cacheManager != null) && (this.cacheManager.getMemCacheService() != null))
			this.cacheManager.getMemCacheService().put("securityapp", "security", "setAutoLogin", autologinstr);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache service is looked up only after super.onCreate, so it is null in any code that
		// runs before this point.
		this.cacheManager = ((CacheManagerService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(CacheManagerService.class.getName()));
	}

	/*
	 * =========================================================================
	 * UI
	 * =========================================================================
	 */
	protected final void goLogin2(String loginId) {
		// logoutUser is @Background, so the steps below run without waiting for the logout call.
		logoutUser(loginId);
		this.gestureService.notifyunLockApp();
		LoggerFactory.getTraceLogger().debug(tag, "goLogin(logonId)");
		// The auto-login flag and gesture are cleared only for a known user; passing empty gesture
		// data also deletes the stored gesture, and the result is then saved.
		if (this.userInfo != null) {
			LoggerFactory.getTraceLogger().debug(tag, "忘记手势密码，跳转登录前，清除用户的免登标记和手势密码");

			this.userInfo.setAutoLogin(false);
			recordAutoLogin("false###goLogin-忘记密码OR手势错误超限制");
			logLoginTrace("setAutoLogin=false###goLogin-忘记密码OR手势错误超限制");

			setGestureInfo(this.userInfo, "", "false", "0", "");
			this.accountService.updateUserGesture(this.userInfo);
		}
		LoggerFactory.getTraceLogger().debug(tag, "mUserInfo:" + this.userInfo);
		clearCurrentUserLoginState();
		// autoLogin and needAutoLogin are both false, so the login screen is prefilled with this
		// loginId.
		showLoginApp(loginId, false, false);
		LoggerFactory.getTraceLogger().debug(tag, "loginId:" + loginId);
	}

	/**
	 * The default only closes the normal password dialog; subclasses override it to react to the
	 * failure.
	 */
	protected void onValidateLoginPwdFail(ResultBean msr, boolean toggleBtnValue) {
		LoggerFactory.getTraceLogger().debug(tag, "onValidateLoginPwdFail state: " + toggleBtnValue);
		dismissDialogSafely(this.normalPwdDialog);
	}

	/**
	 * Runs on a background thread, so the result hooks it calls also run off the UI thread.
	 */
	@Background
	protected void validateSimplePassword(String Input, boolean toggledBtnValue) {
		try {
			this.showProgressDialog(null, true, null);
			String loginId = BaseGestureActivity.this.loginId;
			RpcService rpcService = (RpcService) this.mMicroApplicationContext.findServiceByInterface(RpcService.class
					.getName());
			WirelessPasswordManagerFacade wirelessPasswordManagerFacade = rpcService
					.getRpcProxy(WirelessPasswordManagerFacade.class);

			ValidatePasswordRequest validatePasswordRequest = new ValidatePasswordRequest();

			validatePasswordRequest.setLoginId(loginId);

			RSAService rsaService = (RSAService) this.mMicroApplicationContext.getExtServiceByInterface(RSAService.class
					.getName());
			// The password is encrypted with the RSA service before it is placed in the request,
			// which is sent with type "simple".
			String encryptedPassword = rsaService.RSAEncrypt(Input, false);
			validatePasswordRequest.setPassword(encryptedPassword);
			validatePasswordRequest.setPasswordType("simple");

			MobileSecurityResult mobileSecurityResult = wirelessPasswordManagerFacade
					.validateSimplePassword(validatePasswordRequest);
			this.dismissProgressDialog();
			if (BaseGestureActivity.this == null)
				return;
			// If the activity is finishing, no hook runs and the toggle is not reverted.
			if (BaseGestureActivity.this.isFinishing())
				return;
			// A success result closes the six-digit dialog through onValidateSuccess(…, true), a
			// failed result goes to onValidateSixPwdFail, and a null result only reverts the
			// toggle.
			if (mobileSecurityResult != null)
				if (mobileSecurityResult.isSuccess()) {
					onValidateSuccess(toggledBtnValue, true);
				} else {
					onValidateSixPwdFail(mobileSecurityResult, toggledBtnValue);
				}
			else {
				setToggleButtonStatus(!toggledBtnValue);
			}
		} catch (RpcException rpcException) {
			this.dismissProgressDialog();
			setToggleButtonStatus(!toggledBtnValue);
			// The exception is rethrown after cleanup, so whatever handles background errors still
			// receives it.
			throw rpcException;
		}

	}

	/**
	 *显示六原密码对话框
	 */
	protected final void showSixPwdDialog(boolean toggleBtnValue, String account) {
		String uiAccount = null;
		// The account is masked only when the flow did not start inside the app; otherwise null is
		// passed and no account text is shown.
		if (!GestureDataCenter.getInstance().getIsFromInside()) {
			uiAccount = HideUtils.hide(account, "hideaccount");
		}
		this.sixPwdDialog = new SixNoPwdInputDialog(this, new SixPwdDialogCallback(this, toggleBtnValue), getResources()
				.getString(R.string.gesture_verify_desc2), uiAccount);
		this.sixPwdDialog.setOnShowListener(new SixPwdShowListener(this));
		this.sixPwdDialog.setOnDismissListener(new SixPwdDismissListener(this));

		// The dialog cannot be cancelled by back or by an outside touch, so only the callback
		// paths close it.
		this.sixPwdDialog.setCancelable(false);
		this.sixPwdDialog.setCanceledOnTouchOutside(false);
		this.sixPwdDialog.show();
	}

	protected final void showExitAlert() {
		// The alert is skipped while a login launch is in progress. It has a single confirm
		// button, because the last argument is null.
		if (!BaseGestureActivity.this.loginAppInProgress)
			alert(null, getResources().getString(R.string.secgesture_toLoginPopDialog),
					getResources().getString(R.string.secgesture_verifyOrPwdError3),
					new ExitAlertConfirmListener(BaseGestureActivity.this),
					getResources().getString(R.string.alipay_msp_confirm), null);
	}

	/**
	 * The base version only logs. Callers pass the negation of the toggled value to undo the
	 * toggle after empty input or a failed check.
	 */
	protected void setToggleButtonStatus(boolean toggledBtnValue) {
		LoggerFactory.getTraceLogger().debug(tag, "setToggleButtonStatus state: " + toggledBtnValue);
	}

	protected final void showNormalPwdDialog(boolean toggledBtnValue, String maskedLoginId) {
		String uiMaskedLoginId = null;
		if (!GestureDataCenter.getInstance().getIsFromInside()) {
			uiMaskedLoginId = HideUtils.hide(maskedLoginId, "hideaccount");
		}

		this.normalPwdDialog = new NormalPwdInputDialog(this, new NormalPwdDialogCallback(this, toggledBtnValue),
				getResources().getString(R.string.gesture_verify_desc1), uiMaskedLoginId);
		this.normalPwdDialog.setOnDismissListener(new NormalPwdDismissListener(this));
		this.normalPwdDialog.setCancelable(false);
		this.normalPwdDialog.setCanceledOnTouchOutside(false);
		this.normalPwdDialog.show();

		// The hint is set after show(), and only when the dialog returns an edit text.
		if (this.normalPwdDialog.getEditText() != null) {
			this.normalPwdDialog.getEditText().setHint(getResources().getString(R.string.gesture_input_tip));
		}
	}

	protected void onValidateSuccess(boolean toggledBtnValue, boolean bCloseDialog) {
		LoggerFactory.getTraceLogger().debug(tag, "onValidateSuccess state: " + toggledBtnValue);
		// true selects the six-digit dialog, and validateSimplePassword always passes true; false
		// selects the normal password dialog.
		if (bCloseDialog) {
			dismissDialogSafely(this.sixPwdDialog);
		} else {
			dismissDialogSafely(this.normalPwdDialog);
		}
	}

	/**
	 * The default only closes the six-digit dialog; subclasses override it to use the failure
	 * result.
	 */
	protected void onValidateSixPwdFail(MobileSecurityResult mobileSecurityResult, boolean toggledBtnValue) {
		LoggerFactory.getTraceLogger().debug(tag, "onValidateSixPwdFail state" + toggledBtnValue);
		dismissDialogSafely(this.sixPwdDialog);
	}

	/**
	 * A progress dialog is shown before the background validation starts. Empty input reverts the
	 * toggle and shows a hint toast instead.
	 */
	protected final void handleLoginPwdInput(boolean toggleBtnValue, String Input) {
		if (!TextUtils.isEmpty(Input)) {
			showProgressDialog(getResources().getString(R.string.loadingTo), false, null);
			validateLoginPwd(Input, toggleBtnValue);
		} else {
			setToggleButtonStatus(!toggleBtnValue);
			toast(getResources().getString(R.string.security_inputtip), 0);
		}
	}

	protected final void handleSimplePwdInput(boolean toggledBtnValue, String Input) {
		if (!TextUtils.isEmpty(Input)) {
			// No progress dialog is shown here because validateSimplePassword shows its own.
			validateSimplePassword(Input, toggledBtnValue);
		} else {
			setToggleButtonStatus(!toggledBtnValue);
			toast(getResources().getString(R.string.security_inputtip), 0);
		}
	}
}
