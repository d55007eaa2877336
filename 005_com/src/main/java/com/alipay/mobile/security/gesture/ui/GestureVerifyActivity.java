/*
 * A screen that asks the user to draw their stored gesture to unlock the app. AndroidAnnotations
 * injects the three views and then calls clearCookies. That method loads the user, falls back to
 * sendLogoutBroadcast when there is no account service, user or stored gesture, and otherwise
 * wires the lock view's input listener and the forget-gesture link. The static helpers take the
 * activity and keep a failure count, stored as a string in UserInfo. They show the tries left,
 * reset the count on success, or clear the gesture and force a re-login. finishVerify reports the
 * outcome to gestureService. Touch input is ignored from onCreate until the window first gains
 * focus.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.alipay.mobile.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(resName="alipay_pattern_verify")
public class GestureVerifyActivity extends BaseGestureActivity
{
  private final String logTag = "GestureVerifyActivity";
  @ViewById(resName="topTextView")
  protected APTextView topTextView;
  @ViewById(resName="lockView")
  protected LockView lockView;
  @ViewById(resName="bottomTextView")
  protected APTextView bottomTextView;
  /**
   * False from onCreate until the first focus gain; while it is false, dispatchTouchEvent drops
   * every touch.
   */
  private boolean touchEnabled = true;
  /**
   * The literal 5 used in showErrorTip and clearGestureAndRelogin matches this limit.
   */
  private final int maxErrorNum = 5;
  Animation shakeAnimation = null;
  /**
   * A single shared instance, so showCheckError can cancel a pending clear before scheduling a new
   * one.
   */
  Runnable clearErrorRunnable = new ClearCheckErrorRunnable(this);

  static int readErrorNum(UserInfo paramUserInfo)
  {
    return getErrorNum(paramUserInfo);
  }

  /**
   * Stores the count as a decimal string and persists it with addUserInfo.
   */
  private void saveErrorNum(UserInfo paramUserInfo, int paramInt)
  {
    paramUserInfo.setGestureErrorNum(new StringBuilder().append(paramInt).toString());
    this.accountService.addUserInfo(paramUserInfo);
  }

  /**
   * Clears any drawn pattern and notifies the gesture service before starting account validation
   * for the stored logon id.
   */
  static void forgetGesture(GestureVerifyActivity paramActivity)
  {
    if (paramActivity.lockView != null) {
      paramActivity.lockView.clear();
    }
    paramActivity.gestureService.notifyunLockApp();
    paramActivity.validateAccount(paramActivity.userInfo.getLogonId(), false, false);
  }

  /**
   * Cancelling before posting means repeated errors restart the one-second window. For example,
   * errors at 0 ms and 600 ms clear the error state once, at 1600 ms.
   */
  static void showCheckError(GestureVerifyActivity paramActivity, View paramView)
  {
    try
    {
      paramActivity.lockView.setIsCheckError(true);
      paramView.removeCallbacks(paramActivity.clearErrorRunnable);
      paramView.postDelayed(paramActivity.clearErrorRunnable, 1000L);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("GestureVerifyActivity", localException.getMessage());
    }
  }

  /**
   * Saves a count of 0 first, so the next verification starts with the full number of tries.
   */
  static void onVerifySuccess(GestureVerifyActivity paramActivity, UserInfo paramUserInfo)
  {
    paramActivity.saveErrorNum(paramUserInfo, 0);
    LoggerFactory.getTraceLogger().info("GestureVerifyActivity", "the only way to set NeedVerifyGesture false");
    GestureDataCenter.getInstance().setNeedVerifyGesture(false);
    paramActivity.finishVerify(true);
  }

  static void updateErrorNum(GestureVerifyActivity paramActivity, UserInfo paramUserInfo, int paramInt)
  {
    paramActivity.saveErrorNum(paramUserInfo, paramInt);
  }

  /**
   * A true flag selects the re-login message and saves a count of 1000; false selects the
   * error-limit message and saves 5. Both paths then prepare re-login, drop auto-login and the
   * gesture data, persist the user, and show a dialog handled by ReloginDialogListener.
   */
  static void clearGestureAndRelogin(GestureVerifyActivity paramActivity, UserInfo paramUserInfo, boolean paramBoolean)
  {
    String message;
    if (paramBoolean)
    {
      String str = paramActivity.getResources().getString(R.string.gesture_relogin_message);
      paramActivity.saveErrorNum(paramUserInfo, 1000);
      message = str;
    }
    else
    {
      String str = paramActivity.getResources().getString(R.string.gesture_error_limit_message);
      paramActivity.saveErrorNum(paramUserInfo, 5);
      message = str;
    }
    paramActivity.prepareRelogin(paramActivity.userInfo.getLogonId());
    if (paramActivity.userInfo != null)
    {
      LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", "\u5fd8\u8bb0\u624b\u52bf\u5bc6\u7801\uff0c\u8df3\u8f6c\u767b\u5f55\u524d\uff0c\u6e05\u9664\u7528\u6237\u7684\u514d\u767b\u6807\u8bb0\u548c\u624b\u52bf\u5bc6\u7801");
      paramActivity.userInfo.setAutoLogin(false);
      paramActivity.setGestureInfo(paramActivity.userInfo, "", "false", "0", "");
      paramActivity.accountService.updateUserGesture(paramActivity.userInfo);
    }
    LoggerFactory.getTraceLogger().debug("GestureVerifyActivity", new StringBuilder("mUserInfo:").append(paramActivity.userInfo).toString());
    paramActivity.afterGestureCleared();
    paramActivity.alert(paramActivity.getResources().getString(R.string.gesture_relogin_title), message, paramActivity.getResources().getString(R.string.gesture_relogin_button), new ReloginDialogListener(paramActivity), null, null);
  }

  /**
   * An empty or non-numeric stored value counts as 0, so "abc" gives 0 and "3" gives 3.
   */
  private static int getErrorNum(UserInfo paramUserInfo)
  {
    int i = 0;
    String str = paramUserInfo.getGestureErrorNum();
    if (!TextUtils.isEmpty(str))
      try
      {
        i = Integer.parseInt(str);
      }
      catch (NumberFormatException localNumberFormatException)
      {
      }
    return i;
  }

  static void showErrorTip(GestureVerifyActivity paramActivity, UserInfo paramUserInfo)
  {
    String format = paramActivity.getResources().getString(R.string.gesture_error_remaining);
    // Clamped at zero, so a count of 3 shows 2 tries left and a count of 1000 shows 0.
    int remaining = 5 - getErrorNum(paramUserInfo);
    if (remaining <= 0) {
      remaining = 0;
    }
    String text = String.format(format, Integer.valueOf(remaining));
    paramActivity.topTextView.setText(text);
    paramActivity.topTextView.setTextColor(paramActivity.getResources().getColor(R.color.gesture_error_text));
    try
    {
      // Moves the text 10 px right and back, three full cycles within 400 ms, as a shake.
      paramActivity.shakeAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
      paramActivity.shakeAnimation.setInterpolator(new CycleInterpolator(3.0F));
      paramActivity.shakeAnimation.setDuration(400L);
      paramActivity.topTextView.startAnimation(paramActivity.shakeAnimation);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("GestureVerifyActivity", localException.getMessage());
    }
  }

  /**
   * Reports the result to the gesture service before closing the activity and finishing the micro
   * app.
   */
  private void finishVerify(boolean paramBoolean)
  {
    this.gestureService.verifyCallBack(paramBoolean);
    finish();
    this.mMicroApplicationContext.finishApp(this.mApp.getAppId(), this.mApp.getAppId(), null);
  }

  /**
   * Used when no gesture can be checked. It sets need-verify back to true and closes without
   * calling verifyCallBack.
   */
  private void sendLogoutBroadcast()
  {
    sendBroadcastAction(this.mApp.getAppId(), "20000008");
    LoggerFactory.getTraceLogger().info(this.logTag, "startLoginApp set NeedVerifyGesture true");
    GestureDataCenter.getInstance().setNeedVerifyGesture(true);
    finish();
    this.mMicroApplicationContext.finishApp(this.mApp.getAppId(), this.mApp.getAppId(), null);
  }

  @Override
  @UiThread
  protected void onValidateLoginPwdFail(ResultBean paramResultBean, boolean paramBoolean)
  {
    super.onValidateLoginPwdFail(paramResultBean, paramBoolean);
    alert(null, paramResultBean.getMessage(), getResources().getString(R.string.confirm), new ForgetGestureDialogListener(this, paramResultBean, paramBoolean), null, null);
  }

  @Override
  @UiThread
  protected void onValidateSixPwdFail(MobileSecurityResult paramMobileSecurityResult, boolean paramBoolean)
  {
    super.onValidateSixPwdFail(paramMobileSecurityResult, paramBoolean);
    alert(null, paramMobileSecurityResult.getMessage(), getResources().getString(R.string.confirm), new SecurityResultCallback(this, paramMobileSecurityResult, paramBoolean), null, null);
  }

  @Override
  @UiThread
  protected void onValidateSuccess(boolean paramBoolean1, boolean paramBoolean2)
  {
    super.onValidateSuccess(paramBoolean1, paramBoolean2);
    finishVerify(true);
  }

  /**
   * Runs after view injection, so lockView and the text views are set. Service fields are filled
   * earlier, in onCreate.
   */
  @AfterViews
  protected final void clearCookies()
  {
      if (this.accountService == null){
        sendLogoutBroadcast();
      } else{
          this.userInfo = this.accountService.getUserInfoBySql(null,null);
          if ((this.userInfo == null) || (TextUtils.isEmpty(this.userInfo.getGesturePwd())))
          {
            sendLogoutBroadcast();
          }else{
              this.loginId = this.userInfo.getLogonId();
              LoggerFactory.getTraceLogger().info(this.logTag, "GestureVerifyActivity setNeedVerifyGesture true");
              // Stays true while this screen is up; within this file, only onVerifySuccess sets it
              // back to false.
              GestureDataCenter.getInstance().setNeedVerifyGesture(true);
              this.bottomTextView.setOnClickListener(new ForgetGestureClickListener(this));
              UserInfo localUserInfo = this.userInfo;
              try
              {
                WindowManager localWindowManager = getWindowManager();
                Display localDisplay = localWindowManager.getDefaultDisplay();
                LoggerFactory.getTraceLogger().debug(this.logTag, new StringBuilder("display width: ").append(localDisplay.getWidth()).append(" height: ").append(localDisplay.getHeight()).append("density: ").append(getResources().getDisplayMetrics().density).toString());
                // Caps the lock view at 300 dp on wide screens. For example, a 1080 px display at
                // density 3 is 360 dp, so the view becomes 900 px wide; narrower screens keep the
                // layout width.
                float f1 = ExtViewUtil.convertPixelsToDp(localDisplay.getWidth(), this);
                if (f1 >= 300.0F){
                  RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.lockView.getLayoutParams();
                  localLayoutParams.width = ((int)ExtViewUtil.convertDpToPixel(300.0F, this));
                  LoggerFactory.getTraceLogger().debug(this.logTag, new StringBuilder("lockview width: ").append(localLayoutParams.width).toString());
                }
              }
              catch (Exception localException)
              {
                  LoggerFactory.getTraceLogger().error("StackTrace", localException);
              }
              if ((localUserInfo == null) || (TextUtils.isEmpty(localUserInfo.getGesturePwd()))){
            	  
              }else{
                  // Clears any leftover pattern before attaching the listener that checks input
                  // against this user.
                  this.lockView.clear();
                  this.lockView.setOnLockInputListener(new GestureInputListener(this,localUserInfo));
              }
          }
      }
  }
  
  @Override
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    if (this.touchEnabled){
      return super.dispatchTouchEvent(paramMotionEvent);
    }
    return false;
  }

  @Override
  public void onBackPressed()
  {
    // The base call finishes the activity; finishVerify(false) then reports failure and finishes
    // the micro app.
    super.onBackPressed();
    finishVerify(false);
  }

  @Override
  protected void onCreate(Bundle paramBundle){
    super.onCreate(paramBundle);    
    // Blocks touches until the window has focus, so input arriving before the screen is shown is
    // ignored.
    this.touchEnabled = false;
    this.accountService = (AccountService)this.mApp.getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
    this.gestureService = (GestureServiceImpl)this.mApp.getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());
    this.authService = ((AuthService)this.mApp.getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName()));
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent){
    // Always consumes the event, so touches not handled by a child view go no further.
    super.onTouchEvent(paramMotionEvent);
    return true;
  }

  @Override
  public void onWindowFocusChanged(boolean paramBoolean){
    super.onWindowFocusChanged(paramBoolean);    
    // Only focus gain changes the flag; losing focus later does not disable touches again.
    if (paramBoolean){
      this.touchEnabled = true;
    }
  }
}
