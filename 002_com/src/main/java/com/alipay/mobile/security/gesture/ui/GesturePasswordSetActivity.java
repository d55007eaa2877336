/*
 * Runs the gesture unlock settings screen, where the user can turn the gesture password on or off,
 * change it, show or hide its track, and reach the forget-password entry. onCreate fetches the
 * auth, account and gesture services and reads two entry flags from the intent. Each resume
 * reloads the stored user and shows or hides the rows depending on whether a gesture password is
 * stored. The pending action in bizType decides what happens next. Opening goes straight to
 * gesture setup, closing or changing first requires verifyGesture, and track toggles are written
 * directly to the account store. Behaviour logs record clicks and mode changes tagged with the
 * entry source.
 */
package com.alipay.mobile.security.gesture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

public class GesturePasswordSetActivity extends BaseGestureActivity {
	private final String logTag = "GesturePasswordSetActivity";
	/**
	 * True when the intent extra isFromInside is set; it hides the forget-password row, is logged
	 * as IN rather than OUT, and makes back navigation simply finish.
	 */
	private boolean isFromInside = false;
	/**
	 * True when opened with isFromSceneSetting; it changes the title and the orbit row style and
	 * margin, tags click logs with level2, and like isFromInside skips the unlock handling on
	 * back.
	 */
	private boolean isFromSceneSetting = false;
	/**
	 * Sends a click event at logger level 2 under AccountSecurity; a null appID leaves it unset,
	 * and param2 and param3 come from the entry flags, e.g. from inside and not from scene setting
	 * gives IN and a null param3.
	 */
	final void logGestureBehavor(String usercaseID, String appID,
			String seedID, String param1) {
		Behavor commonUI = new Behavor();
		commonUI.setBehaviourPro("AccountSecurity");
		commonUI.setLoggerLevel(2);
		commonUI.setUserCaseID(usercaseID);
		if (appID != null) {
			commonUI.setAppID(appID);
		}
		commonUI.setSeedID(seedID);
		commonUI.setParam1(param1);
		commonUI.setParam2(isFromInside ? "IN" : "OUT");
		commonUI.setParam3(isFromSceneSetting ? "level2" : null);
		LoggerFactory.getBehavorLogger().click(commonUI);
	}
	
	void logUnlockModeChange(String param2, String param3) {
		Behavor commonUI = new Behavor();
		commonUI.setBehaviourPro("AccountSecurity");
		commonUI.setLoggerLevel(2);
		commonUI.setUserCaseID("UC-GESTURE-170607-14");
		commonUI.setSeedID("changeUnlockMode");
		// The empty default applies only when there are no extras; if extras exist without a from
		// key, Bundle.getString returns null and param1 is null.
		String from = "";
		if (getIntent().getExtras() != null) {
			from = getIntent().getExtras().getString("from");
		}
		commonUI.setParam1(from);
		commonUI.setParam2(param2);
		commonUI.setParam3(param3);
		LoggerFactory.getBehavorLogger().event("event", commonUI);
	}
	
	/**
	 * Mirrors logUnlockModeChange with the scene-mode case and seed; closing the password logs
	 * both events together.
	 */
	void logSceneModeChange(String param2, String param3) {
		Behavor commonUI = new Behavor();
		commonUI.setBehaviourPro("AccountSecurity");
		commonUI.setLoggerLevel(2);
		commonUI.setUserCaseID("UC-GESTURE-170607-15");
		commonUI.setSeedID("changeSceneMode");
		String from = "";
		if (getIntent().getExtras() != null) {
			from = getIntent().getExtras().getString("from");
		}
		commonUI.setParam1(from);
		commonUI.setParam2(param2);
		commonUI.setParam3(param3);
		LoggerFactory.getBehavorLogger().event("event", commonUI);
	}

	/**
	 * Runs the action of the current bizType for the given switch state.
	 */
	private void handleBizTypeAction(boolean isChecked) {
		// OPENPASSWORD goes straight to setup, while CLOSEPASSWORD and MODIFYPASSWORD must pass
		// verifyGesture first, and its outcome is reported to gestureCallBack.
		switch (bizType) {
			case OPENPASSWORD:
				startGestureSetting(false);
				break;
			case CLOSEPASSWORD:
			case MODIFYPASSWORD:
				if (this.authService != null) {
					if (this.authService.isLogin() && this.authService.getUserInfo() != null) {
						if (this.userInfo != null) {
							// The boolean requests modify mode only for MODIFYPASSWORD; nothing
							// happens if userInfo has not yet been loaded by
							// sendSecurityLogoutBroadcast.
							this.gestureService.verifyGesture(BizType.MODIFYPASSWORD == bizType, gestureCallBack);
						}
					} else {
						// not logged in: ask the user to log in first
						alert(null, getResources().getString(R.string.gesture_goLogin_tip),
								getResources().getString(R.string.gesture_Cancle),
								new GestureSetDialogOkListener(this, isChecked),
								getResources().getString(R.string.gesture_goLogin),
								new GestureSetDialogCancelListener(this, isChecked));
					}
				}
				break;
			case SHOWORBIT:
			case HIDEORBIT:
				if (this.userInfo != null && this.accountService != null) {
					// The stored flag is the inverse of the switch, so checked (track shown) saves
					// hide as false, and the whole user record is written back.
					this.userInfo.setGestureOrbitHide(!isChecked);
					this.accountService.addUserInfo(this.userInfo);
				} else {
					// Without user info or an account service the choice cannot be saved, so the
					// switch is put back to its previous position.
					LoggerFactory.getTraceLogger().error(logTag, "gestureOrbit set error");
					// revert the switch
					orbitToggleTable.getToggleButton().setChecked(!isChecked);
				}
				break;
			default:
				break;
		}
	}

	protected APTableView modifyPasswordView;

	protected APTableView forgetPasswordView;
	
	protected APRadioTableView orbitToggleTable;

	protected APTitleBar titleBar;

	/** 设置页上由监听器选定、待处理的业务 */
	enum BizType {
		NONE,
		OPENPASSWORD,
		CLOSEPASSWORD,
		SHOWORBIT,
		HIDEORBIT,
		MODIFYPASSWORD,
		FORGETPASSWORD
	}

	/**
	 * NONE makes both handleBizTypeAction and onVerifyGestureResult do nothing until another
	 * action is assigned.
	 */
	GesturePasswordSetActivity.BizType bizType = BizType.NONE;
	/**
	 * A single callback instance is reused for every verifyGesture call.
	 */
	GestureCallBack gestureCallBack = new GesturePasswordSetCallBack(this);

	/**
	 * Wires the rows after the layout is bound; it dereferences all four view fields, so calling
	 * it before they are set throws NullPointerException. The orbit row starts disabled.
	 */
	protected final void clearWebCookies() {
		if (isFromInside) {
			forgetPasswordView.setVisibility(View.GONE);
		}
		GestureDataCenter.getInstance().setIsFromInside(isFromInside);
		orbitToggleTable.setEnabled(false);
		orbitToggleTable
				.setOnSwitchListener(new GestureSwitchListener(this));
		modifyPasswordView
				.setOnClickListener(new ModifyPasswordClickListener(this));
		forgetPasswordView
				.setOnClickListener(new ForgetPasswordClickListener(this));
		if (isFromSceneSetting) {
			titleBar.setTitleText(getText(R.string.gesture_password_setting));
			orbitToggleTable.setType(17);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) orbitToggleTable
					.getLayoutParams();
			// In scene-setting mode the row gets a 15dp top margin converted to pixels for this
			// screen; the cast assumes the row's parent is a LinearLayout.
			params.setMargins(
					0,
					(int) ExtViewUtil.convertDpToPixel(15,
							GesturePasswordSetActivity.this), 0, 0);
			orbitToggleTable.setLayoutParams(params);
		}
	}

	@Override
	public void onBackPressed() {
		// The parent back handling runs first, but the logging and gesture-service steps still run
		// before finish.
		super.onBackPressed();
		logGestureBehavor("MM-1031-6", "20000169", "SSMMFH", null);
		LoggerFactory.getTraceLogger().debug(logTag, "onBackPressed()");
		// Only when neither entry flag is set: if no gesture password is stored, the lock is
		// released and the app finished; otherwise, including when userInfo is null,
		// validateGesture is called.
		if (!isFromInside && !isFromSceneSetting) {
			if (userInfo != null && TextUtils.isEmpty(userInfo.getGesturePwd())) {
				LoggerFactory.getTraceLogger().debug(logTag, "after close gesture and finish gesture app");
				gestureService.notifyunLockApp();
				mMicroApplicationContext.finishApp(mApp.getAppId(), "20000006", null);
			} else {
				gestureService.validateGesture();
			}
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.authService = ((AuthService) this.mMicroApplicationContext
				.getExtServiceByInterface(AuthService.class.getName()));
		this.accountService = ((AccountService) this.mMicroApplicationContext
				.getExtServiceByInterface(AccountService.class.getName()));
		this.gestureService = ((GestureServiceImpl) this.mMicroApplicationContext
				.getExtServiceByInterface(GestureService.class.getName()));
		String isFromInsideKey = "isFromInside";
		String isFromSceneSettingKey = "isFromSceneSetting";

		Intent intent = getIntent();
		// Both flags stay false when the intent lacks them or reading the extras throws, since the
		// exception is swallowed.
		if (null != intent) {
			try {
				isFromInside = intent.getBooleanExtra(isFromInsideKey, false);
				isFromSceneSetting = intent.getBooleanExtra(
						isFromSceneSettingKey, false);
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the rows follow the stored gesture state even after changes
		// made while another screen was in front.
		sendSecurityLogoutBroadcast();
	}

	/**
	 * Opens gesture setup with back allowed, no skip button and no broadcast. isModify true adds
	 * GestureModify, false adds GestureSetNeedAlert=false, and the same isModify is handed to the
	 * result callback.
	 */
	final void startGestureSetting(boolean isModify) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("canBack", true);
		bundle.putBoolean("GestureShowSkipBtn", false);
		bundle.putBoolean("GestureSendBroadcast", false);
		if (isModify) {
			bundle.putBoolean("GestureModify", true);
		} else {
			bundle.putBoolean("GestureSetNeedAlert", false);
		}
		if (this.gestureService != null) {
			this.gestureService.settingGesture(bundle,
					new GestureSetResultCallBack(this,isModify));
		} else {
			LoggerFactory.getTraceLogger().error("GesturePasswordSetActivity",
					"gestureService is null");
			// Without the service the screen at least refreshes its rows from the stored user.
			sendSecurityLogoutBroadcast();
		}
	}

	@Override
	protected void setToggleButtonStatus(boolean result) {
		super.setToggleButtonStatus(result);
		// Only the orbit actions move the orbit switch here; other actions get only the parent
		// behaviour.
		if (bizType.equals(BizType.SHOWORBIT)
				|| bizType.equals(BizType.HIDEORBIT)) {
			orbitToggleTable.getToggleButton().setChecked(result);
		}
		
	}

	protected void startLogin(boolean result) {
		try {
			this.gestureService.notifyunLockApp();
			LoggerFactory
					.getTraceLogger()
					.info("GesturePasswordSetActivity",
							"startLogin set NeedAuthGesture false, NeedVerifyGesture true");
			// Sets the shared GestureDataCenter flags before login is shown, so anything reading
			// them during login sees auth off and verify on.
			GestureDataCenter.getInstance().setNeedAuthGesture(false);
			GestureDataCenter.getInstance().setNeedVerifyGesture(true);
			this.authService.notifyUnlockLoginApp(false, false);
			Bundle bundle = new Bundle();
			bundle.putString("LoginSource", "gesture");
			bundle.putString("isNeedSendLogout", "Y");
			// If the login screen is shown, another app is started and this one finished;
			// otherwise the switch is set to the opposite of result. Any exception is only logged.
			if (this.authService != null && this.authService.showActivityLogin(bundle,
					(com.alipay.mobile.framework.service.ext.security.bean.UserInfo) null)) {
				mMicroApplicationContext.startApp(mApp.getAppId(), "20000184",
						null);
				mMicroApplicationContext.finishApp(mApp.getAppId(),
						mApp.getAppId(), null);
			} else {
				setToggleButtonStatus(!result);
			}
		} catch (Exception ex) {
			LoggerFactory.getTraceLogger().error("StackTrace", ex);
		}
	}

	protected void onVerifyGestureResult(boolean result) {
		LoggerFactory.getTraceLogger().debug(logTag, "onVerifyGestureResult: " + bizType.toString() + " result: " + result);
		// Only MODIFYPASSWORD and CLOSEPASSWORD react; a false result leaves everything unchanged.
		switch (bizType) {
			case MODIFYPASSWORD:
				if (result) {
					startGestureSetting(true);
				}

				break;
			case CLOSEPASSWORD:
				if (result) {
					modifyPasswordView.setVisibility(View.GONE);
					orbitToggleTable.setVisibility(View.GONE);
					forgetPasswordView.setVisibility(View.GONE);
					if (this.userInfo != null) {
						// Clearing the password also marks gesture as skipped, shows the track,
						// empties the appear mode, saves the record and removes the per-user
						// gesture data from the config service.
						this.userInfo.setGesturePwd("");
						this.userInfo.setGestureSkip(true);
						this.userInfo.setGestureSkipStr("true");
						this.userInfo.setGestureOrbitHide(false);
						this.userInfo.setGestureAppearMode("");
						this.accountService.addUserInfo(this.userInfo);
						GestureConfigImpl config = (GestureConfigImpl) this.mMicroApplicationContext.getExtServiceByInterface(GestureConfig.class.getName());
						if (config != null) {
							config.removeUserGestureData(this.userInfo.getUserId());
						}
					}
					logUnlockModeChange("gesture", "none");
					logSceneModeChange("convenient", "none");
				}
				break;
		}

	}

	protected void sendSecurityLogoutBroadcast() {
		if (this.accountService != null) {
			// Reloads the current user on each call; the result replaces the userInfo that every
			// other method here relies on.
			this.userInfo = this.accountService.getUserInfoBySql(null, null);
			LoggerFactory.getTraceLogger().debug(logTag, "mUseInfo: " + ((userInfo == null) ? "null" : "not null"));
			if (this.userInfo != null) {
				logonId = userInfo.getLogonId();
				// An empty stored password means gesture unlock is off, so auth is disabled and
				// all three rows are hidden. Otherwise the switch mirrors the stored track flag
				// (hide false means checked), and forget is shown only when not entered from
				// inside.
				if (TextUtils.isEmpty(userInfo.getGesturePwd())) {
					GestureDataCenter.getInstance()
							.setNeedAuthGesture(false);
					orbitToggleTable.setVisibility(View.GONE);
					modifyPasswordView.setVisibility(View.GONE);
					forgetPasswordView.setVisibility(View.GONE);
				} else {
					orbitToggleTable.getToggleButton().setChecked(
							!userInfo.getGestureOrbitHide());
					orbitToggleTable.setVisibility(View.VISIBLE);
					modifyPasswordView.setVisibility(View.VISIBLE);
					if (isFromInside) {
						forgetPasswordView.setVisibility(View.GONE);
					} else{
						forgetPasswordView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
