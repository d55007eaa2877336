/*
 * Shows the gesture-pattern verification screen. onCreate fetches the account, gesture and auth
 * services and blocks touches until the window gains focus. Once the views are bound, it loads the
 * stored user and either attaches a GestureVerifyListener to the lock view or leaves through
 * sendSecurityLogoutBroadcast. Static helpers give package classes access to the outcomes: success
 * resets the error count and finishes with true, a wrong pattern shows the remaining attempts, and
 * reaching the limit logs out, clears the stored gesture data and asks for re-login. The error
 * count is kept as a string in UserInfo and saved through accountService.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

/**
 * 
 * 手势校验界面，该界面用于手势验证
 * 手势验证成功 gestureService.verifyCallBack(true)
 * 
 */
public class GestureVerifyActivity extends BaseGestureActivity {
	/**
	 * These three views are null until GestureVerifyActivity_.onViewChanged looks them up after
	 * the layout is set.
	 */
	protected APTextView topTextView;
	protected LockView lockView;
	protected APTextView bottomTextView;

	private final String logTag = "GestureVerifyActivity";

	/**
	 * Starts true, but onCreate sets it false. It turns true again on the first window focus, and
	 * until then dispatchTouchEvent drops all touches.
	 */
	private boolean touchEnabled = true;

	/**
	 * 设置的错误次数阀值
	 */
	private final int maxErrorNum = 5;

	/**
	 * 界面抖动的动画
	 */
	Animation shakeAnimation = null;

	/**
	 * A single instance, so showCheckError can cancel a pending post before posting it again.
	 */
	Runnable resetErrorRunnable = new ClearCheckErrorTask(this);

	/**
	 * Stores the count as a decimal string in UserInfo and writes the whole record back through
	 * accountService.addUserInfo.
	 */
	private void saveErrorNum(UserInfo userInfo, int num) {
		userInfo.setGestureErrorNum(String.valueOf(num));
		accountService.addUserInfo(userInfo);
	}

	/**
	 * 获取当前录入的密码错误数
	 */
	private static int getErrorNum(UserInfo user) {
		// A missing, empty or non-numeric stored value counts as 0. For example, "3" gives 3 and
		// "x" gives 0.
		int num = 0;
		String errorNum = user.getGestureErrorNum();
		if (!TextUtils.isEmpty(errorNum)) {
			try {
				num = Integer.parseInt(errorNum);
			} catch (NumberFormatException e) {

			}
		}
		return num;
	}

	/**
	 * Package-visible access to the private parser for other classes.
	 */
	static int readErrorNum(UserInfo user) {
		return getErrorNum(user);
	}

	/**
	 * 清空手势锁，解锁应用后进入登录流程
	 */
	static void unlockAndShowLogin(GestureVerifyActivity activity) {
		// lockView is null before the views are bound, so clearing is skipped in that case.
		if (activity.lockView != null) {
			activity.lockView.clear();
		}
		activity.gestureService.notifyunLockApp();
		// In GestureVerifyActivity_ this call is queued on a background thread instead of running
		// here.
		activity.showLoginApp(activity.userInfo.getLogonId(), false, false);
	}

	/**
	 * 标记手势错误，一秒后执行 resetErrorRunnable
	 */
	static void showCheckError(GestureVerifyActivity activity, View view) {
		try {
			activity.lockView.setIsCheckError(true);
			// Removing the pending post first makes repeated wrong patterns restart the one-second
			// timer instead of queuing several resets.
			view.removeCallbacks(activity.resetErrorRunnable);
			view.postDelayed(activity.resetErrorRunnable, 1000L);
		} catch (Exception e) {
			// A failure here, such as lockView still being null, is only logged.
			LoggerFactory.getTraceLogger().error("GestureVerifyActivity", e.getMessage());
		}
	}

	static void onGestureVerified(GestureVerifyActivity activity, UserInfo userInfo) {
		// The error count is reset before the need-verify flag is cleared and success is reported.
		activity.saveErrorNum(userInfo, 0);
		LoggerFactory.getTraceLogger().info("GestureVerifyActivity", "the only way to set NeedVerifyGesture false");
		GestureDataCenter.getInstance().setNeedVerifyGesture(false);
		activity.finishWithResult(true);
	}

	/**
	 * Package-visible route to the private saveErrorNum.
	 */
	static void updateErrorNum(GestureVerifyActivity activity, UserInfo userInfo, int num) {
		activity.saveErrorNum(userInfo, num);
	}

	/**
	 * 清除用户的免登标记和手势密码，并提示重新登录
	 */
	static void onErrorLimitReached(GestureVerifyActivity activity, UserInfo userInfo, boolean dataFake) {
		String message;
		// The data-fake case stores 1000 and the normal case stores 5. Both are at least 5, so
		// showErrorTip shows 0 attempts left for either.
		if (dataFake) {
			message = activity.getResources().getString(R.string.gesture_data_fake_tip);
			activity.saveErrorNum(userInfo, 1000);
		} else {
			message = activity.getResources().getString(R.string.gesture_patterResetMessage);
			activity.saveErrorNum(userInfo, 5);
		}
		// In GestureVerifyActivity_ the logout is queued on a background thread, so the steps
		// below do not wait for it.
		activity.logoutUser(activity.userInfo.getLogonId());
		if (activity.userInfo != null) {
			LoggerFactory.getTraceLogger().debug("GestureVerifyActivity",
					"\u5fd8\u8bb0\u624b\u52bf\u5bc6\u7801\uff0c\u8df3\u8f6c\u767b\u5f55\u524d\uff0c\u6e05\u9664\u7528\u6237\u7684\u514d\u767b\u6807\u8bb0\u548c\u624b\u52bf\u5bc6\u7801");
			// Turns off auto-login and resets the gesture fields, then saves them through
			// updateUserGesture.
			activity.userInfo.setAutoLogin(false);
			activity.resetGestureInfo(activity.userInfo, "", "false", "0", "");
			activity.accountService.updateUserGesture(activity.userInfo);
		}
		LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "mUserInfo:" + activity.userInfo);
		activity.clearLoginState();
		activity.alert(activity.getResources().getString(R.string.gesture_dialog_hint), message,
				activity.getResources().getString(R.string.security_gesture_relogin), new ResetDialogClickListener(activity), null, null);
	}

	/**
	 * 显示剩余可尝试次数并抖动提示文字
	 */
	static void showErrorTip(GestureVerifyActivity activity, UserInfo userInfo) {
		String format = activity.getResources().getString(R.string.gesture_passwordIsWrong_limit);
		// Attempts left are 5 minus the stored count, with a floor of 0. A count of 3 shows 2, and
		// a count of 1000 shows 0.
		int remaining = 5 - getErrorNum(userInfo);
		if (remaining <= 0) {
			remaining = 0;
		}
		activity.topTextView.setText(String.format(format, remaining));
		activity.topTextView.setTextColor(activity.getResources().getColor(R.color.text_error_red));
		try {
			// A new animation is built on each call. It shakes the text sideways by up to 10 px,
			// three cycles in 400 ms.
			activity.shakeAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
			activity.shakeAnimation.setInterpolator(new CycleInterpolator(3.0F));
			activity.shakeAnimation.setDuration(400L);
			activity.topTextView.startAnimation(activity.shakeAnimation);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("GestureVerifyActivity", e.getMessage());
		}
	}

	private void finishWithResult(boolean succeed) {
		// The gesture service learns the outcome before the activity and its micro app are
		// finished.
		gestureService.verifyCallBack(succeed);
		finish();
		mMicroApplicationContext.finishApp(this.mApp.getAppId(), this.mApp.getAppId(), null);
	}

	private void sendSecurityLogoutBroadcast(){
		// Starts app "20000008" with a bundle that marks the source as gesture and asks for a
		// logout. It then marks verification as needed again and finishes like finishWithResult,
		// but does not call verifyCallBack.
		Bundle bundle = new Bundle();
		bundle.putString("LoginSource", "gesture");
		bundle.putString("isNeedSendLogout", "Y");
		startAppByReflection(this.mApp.getAppId(), "20000008", bundle);
		LoggerFactory.getTraceLogger().info(logTag, "startLoginApp set NeedVerifyGesture true");
		GestureDataCenter.getInstance().setNeedVerifyGesture(true);
		finish();
		mMicroApplicationContext.finishApp(this.mApp.getAppId(), this.mApp.getAppId(), null);
	}

	@Override
	protected void onValidateLoginPwdFail(ResultBean resultBean, boolean errorRecorded) {
		// After the parent handling, shows the result message with a single OK button. The
		// button's listener receives the bean and errorRecorded.
		super.onValidateLoginPwdFail(resultBean, errorRecorded);
		String warningMessage = resultBean.getMessage();
		String ok = getResources().getString(R.string.gesture_Ensure);
		alert(null, warningMessage, ok, new ResultBeanDialogListener(this, resultBean, errorRecorded), null, null);
	}

	@Override
	protected void onValidateSixPwdFail(MobileSecurityResult result, boolean errorRecorded) {
		super.onValidateSixPwdFail(result, errorRecorded);
		alert(null, result.getMessage(), getResources().getString(R.string.gesture_Ensure), new SecurityResultDialogListener(this, result,
				errorRecorded), null, null);
	}

	@Override
	protected void onValidateSuccess(boolean errorRecorded, boolean logonIdChanged) {
		// The parent handling runs first, then the screen closes reporting success.
		super.onValidateSuccess(errorRecorded, logonIdChanged);
		finishWithResult(true);
	}

	/**
	 * 读取本地用户信息并初始化手势锁界面，没有手势密码时转到登录
	 */
	protected final void clearWebCookies() {
		// Without the account service, or without a stored gesture password, the user is sent down
		// the logout path instead of seeing the lock view.
		if (this.accountService == null) {
			sendSecurityLogoutBroadcast();
			return;
		}
		this.userInfo = this.accountService.getUserInfoBySql(null, null);
		if (this.userInfo == null || TextUtils.isEmpty(this.userInfo.getGesturePwd())) {
			sendSecurityLogoutBroadcast();
			return;
		}
		this.logonId = this.userInfo.getLogonId();

		// Users flagged isNoQueryPwdUser get no bottom link, and all other users get
		// WirelessLoginClickListener on it.
		if (userInfo.isNoQueryPwdUser()) {
			bottomTextView.setVisibility(View.GONE);
		} else {
			bottomTextView.setOnClickListener(new WirelessLoginClickListener(this));
		}
		try {
			Display d = getWindowManager().getDefaultDisplay();
			
			LoggerFactory.getTraceLogger().debug(logTag,
					"display width: " + d.getWidth() + " height: " + d.getHeight() + "density: " + getResources().getDisplayMetrics().density);
			float dpWidth = ExtViewUtil.convertPixelsToDp(d.getWidth(), this);
			// Only screens at least 300dp wide cap the lock view at 300dp. A 360dp-wide screen
			// gets a 300dp lock view, while a 280dp screen keeps the layout width.
			if (dpWidth >= 300) {
				// 宽度达到300dp时才需要修改
				RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) lockView.getLayoutParams();
				linearParams.width = (int) ExtViewUtil.convertDpToPixel(300f, this);
				LoggerFactory.getTraceLogger().debug(logTag, "lockview width: " + linearParams.width);
			}
		} catch (Exception e) {
			// A failure while measuring is only logged, so the listener setup below still runs.
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}

		UserInfo userInfo = this.userInfo;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getGesturePwd())) {
			// Clears any drawn pattern, then attaches the verify listener with the loaded user.
			lockView.clear();
			lockView.setOnLockInputListener(new GestureVerifyListener(this, userInfo));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false drops the touch without dispatching it to any view.
		return touchEnabled ? super.dispatchTouchEvent(ev) : false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Backing out reports failure to the gesture service and also finishes the micro app.
		finishWithResult(false);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Touch stays disabled until onWindowFocusChanged reports focus.
		touchEnabled = false;
		// The services are fetched here, and GestureVerifyActivity_ sets the layout only after
		// this returns, so clearWebCookies can use them.
		this.accountService = (AccountService) mApp.getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
		this.gestureService = (GestureServiceImpl) mApp.getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
		this.authService = (AuthService) mApp.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
	}

	@Override
	public boolean onTouchEvent(MotionEvent arg0) {
		super.onTouchEvent(arg0);
		// Always reports the event as consumed.
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean arg0) {
		super.onWindowFocusChanged(arg0);
		// Only gaining focus enables touch; losing focus leaves it enabled.
		if (arg0) {
			touchEnabled = true;
		}
	}
}
