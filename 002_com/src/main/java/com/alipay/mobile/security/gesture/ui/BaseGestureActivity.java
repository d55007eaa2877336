/*
 * Abstract base for gesture-lock screens: onCreate looks up the cache, account, auth and gesture
 * services and caches the current user's info and logon id for subclasses. Two password prompts,
 * one for the login password and one for the six-digit password, report back through overridable
 * hooks (onValidateSuccess, onValidateLoginPwdFail, onValidateSixPwdFail, onValidateCancel,
 * setToggleButtonStatus) that subclasses override to update their UI. The forgot-gesture path runs
 * through goLogin2: logoutUser signs out on the server, local gesture data and login state are
 * reset, and showLoginApp launches login, then finishes four micro apps and this activity. The
 * loginAppShowing flag is shared by showReloginAlert and showLoginApp, so only one login launch is
 * in flight.
 */
package com.alipay.mobile.security.gesture.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.alipay.mobile.common.dialog.NormalPwdInputDialog;
import com.alipay.mobile.common.dialog.SixNoPwdInputDialog;
import com.alipay.mobile.common.helper.HideUtils;
import com.alipay.mobile.common.info.AppInfo;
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
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.RSAService;
import com.alipay.mobile.framework.service.ext.security.bean.DeviceInfoBean;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.alipay.mobile.security.util.TaobaoAuthUtil;
import com.alipay.mobileapp.biz.rpc.unifylogin.UserUnifyLoginFacade;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWReq;
import com.alipay.mobilesecurity.biz.gw.service.account.WirelessPasswordManagerFacade;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.common.service.model.req.ValidatePasswordRequest;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class BaseGestureActivity extends BaseActivity {

    private final String                            tag             = "BaseGestureActivity";

    /**
     * Protected so subclasses can read it; while true, showLoginApp returns early and
     * showReloginAlert shows nothing.
     */
    protected boolean                               loginAppShowing = false;

    /**
     * Null until showLoginPwdDialog first runs; closed by onValidateLoginPwdFail or by
     * onValidateSuccess with isSixNoPwd false.
     */
    protected NormalPwdInputDialog                  loginPwdDialog;

    /**
     * Null until showSixPwdDialog first runs; closed by onValidateSixPwdFail or by
     * onValidateSuccess with isSixNoPwd true.
     */
    protected SixNoPwdInputDialog                   sixPwdDialog;

    protected CacheManagerService                   cacheManager;

    /**
     * Snapshot taken once in onCreate; stays null when the auth service is missing or reports no
     * user, and goLogin2 then skips its local reset.
     */
    public UserInfo                           userInfo;

    protected GestureServiceImpl             gestureService;

    /**
     * Stays "" when there is no user info; both validation paths send it as the account to check.
     */
    protected String                          logonId         = "";

    protected AuthService authService;

    public AccountService accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlipayApplication.getInstance().getMicroApplicationContext();
        cacheManager = (CacheManagerService) mMicroApplicationContext.findServiceByInterface(CacheManagerService.class
            .getName());
        accountService = (AccountService) mMicroApplicationContext.findServiceByInterface(AccountService.class
            .getName());
        authService = (AuthService) mMicroApplicationContext.findServiceByInterface(AuthService.class
            .getName());
        gestureService = (GestureServiceImpl) mMicroApplicationContext.findServiceByInterface(GestureService.class
            .getName());

        if (authService != null) {
            userInfo = authService.getUserInfo();
        }
        if (userInfo != null) {
            logonId = userInfo.getLogonId();
        }
    }

    protected static void logBehavor(String userCaseId, String seedId, String param1,
                                     String param2, String param3) {
        logBehavor(userCaseId, seedId, param1, param2, param3, null);
    }

    /**
     * Builds one behaviour event with a fixed product tag, logger level 2 and a fixed app ID;
     * extParams, when not null, are merged into the event's own extra map before it goes to the
     * behaviour logger.
     */
    protected static void logBehavor(String userCaseId, String seedId, String param1,
                                     String param2, String param3, Map extParams) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(userCaseId);
        behavor.setAppID("20000006");
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        if (extParams != null) {
            behavor.getExtParams().putAll(extParams);
        }
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * Sends an in-process broadcast with the logout action, so only receivers registered through
     * LocalBroadcastManager get it; failures are logged, not thrown, so the finally block of
     * logoutUser always completes.
     */
    private static void sendSecurityLogoutBroadcast() {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity", "发送安全退出消息");

        String logoutAction = "com.alipay.security.logout";

        try {
            Intent mIntent = new Intent(logoutAction);
            Context mContext = AlipayApplication.getInstance().getApplicationContext();
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
            lbm.sendBroadcast(mIntent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * Errors from the single sign-on logout are only logged, so logoutUser goes on to the server
     * logout.
     */
    protected void logoutSso() {
        try {
            TaobaoSsoLoginUtils.logout();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    protected void onValidateLoginPwdFail(ResultBean resultObject, boolean isOpenToggleButton) {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity",
            "onValidateLoginPwdFail " + "state: " + isOpenToggleButton);
        BaseGestureActivity.dismissDialog(loginPwdDialog);
    }

    /**
     * Skips null or hidden dialogs; any Throwable from dismiss is logged, so a dialog whose window
     * is already gone cannot crash the caller.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable ex) {
                LoggerFactory.getTraceLogger().error("StackTrace", ex);
            }
        }

    }

    /**
     * The password and error count are written to the given user, but the clearing branch tests
     * this.userInfo; goLogin2 passes the same object, so it tests the value just set. Example:
     * goLogin2 with isLoginAccount true passes "", and if fingerprint info is also empty, skip
     * becomes false, skip string "false", appear mode "", and the stored gesture data for the user
     * id is removed. With isLoginAccount false and a non-empty gesture password, only the error
     * count changes, to "0".
     */
    protected final void resetGestureInfo(UserInfo userInfo, String gesturePwd,
                                          String gestureSkipStr, String gestureErrorNum,
                                          String gestrueAppearMode) {
        userInfo.setGesturePwd(gesturePwd);
        userInfo.setGestureErrorNum(gestureErrorNum);
        if (TextUtils.isEmpty(this.userInfo.getGesturePwd())
            && TextUtils.isEmpty(this.userInfo.getFingerprintAuthInfo())) {
            userInfo.setGestureSkip(false);
            userInfo.setGestureSkipStr(gestureSkipStr);
            userInfo.setGestureAppearMode(gestrueAppearMode);
            GestureConfigImpl gestureConfig = (GestureConfigImpl) mMicroApplicationContext.getExtServiceByInterface(GestureConfig.class
                .getName());
            if (gestureConfig != null) {
                gestureConfig.removeUserGestureData(this.userInfo.getUserId());
            }
        }
    }

    /**
     * Finds doStartApp(String, String, Bundle) on the context implementation class by its name and
     * invokes it on the app's context; setAccessible is not called, so a non-public method ends in
     * a logged IllegalAccessException. Every reflective failure is logged and swallowed, so the
     * caller gets no signal that the app did not start.
     */
    protected final void startAppByReflection(String sourceId, String targetId, Bundle bundle) {
        LoggerFactory.getTraceLogger().info(
            tag,
            "reflect startApp sourceId: " + sourceId + " targetId: "
                + targetId);

        try {
            Class<?> contextClazz = Class.forName("com.alipay.mobile.core.impl.MicroApplicationContextImpl");
            Class<?>[] paramTypes = new Class<?>[3];
            paramTypes[0] = String.class;
            paramTypes[1] = String.class;
            paramTypes[2] = Bundle.class;

            Method doStartApp = contextClazz.getDeclaredMethod("doStartApp", paramTypes);
            doStartApp.invoke(mApp.getMicroApplicationContext(), sourceId, targetId, bundle);
        } catch (NoSuchMethodException e) {
            LoggerFactory.getTraceLogger().error(tag, e);
        } catch (ClassNotFoundException e) {
            LoggerFactory.getTraceLogger().error(tag, e);
        } catch (IllegalArgumentException e) {
            LoggerFactory.getTraceLogger().error(tag, e);
        } catch (IllegalAccessException e) {
            LoggerFactory.getTraceLogger().error(tag, e);
        } catch (InvocationTargetException e) {
            LoggerFactory.getTraceLogger().error(tag, e);
        }
    }

    /**
     * Non-empty input shows a progress dialog and starts asynchronous validation through
     * validateLoginPwd. Empty input reverts the toggle, shows a toast and calls onValidateCancel;
     * for example, an open tap (true) with no text calls setToggleButtonStatus(false).
     */
    protected final void startLoginPwdValidation(boolean isOpenBtnClick, String loginPwd) {
        if (!TextUtils.isEmpty(loginPwd)) {
            String tips = getResources().getString(R.string.gesture_validateLoginPwd);
            showProgressDialog(tips, false, null);
            validateLoginPwd(loginPwd, isOpenBtnClick);
        } else {
            setToggleButtonStatus(!isOpenBtnClick);
            toast(getResources().getString(R.string.gesture_fillin_correctly), Toast.LENGTH_SHORT);
            onValidateCancel();
        }
    }

    /**
     * The account is shown masked only when the gesture data center says the flow is not from
     * inside; otherwise null is passed as the account text. The callback keeps isOpenBtnClick so
     * the result can be applied to the right toggle action. Back presses and outside taps cannot
     * close the dialog.
     */
    protected final void showLoginPwdDialog(boolean isOpenBtnClick, String loginId) {
        String shownLoginId = null;
        if (!GestureDataCenter.getInstance().getIsFromInside()) {
            shownLoginId = HideUtils.hide(loginId, "hideaccount");
        }

        loginPwdDialog = new NormalPwdInputDialog(this, new BaseGestureCloseCallback(this,
            isOpenBtnClick), getResources().getString(R.string.gesture_inputLoginPwd), shownLoginId);
        loginPwdDialog.setOnDismissListener(new LoginPwdDismissListener(this));
        loginPwdDialog.setCancelable(false);
        loginPwdDialog.setCanceledOnTouchOutside(false);
        loginPwdDialog.show();
        // The edit text is checked for null before its hint is set.
        if (loginPwdDialog.getEditText() != null) {
            loginPwdDialog.getEditText().setHint(getResources().getString(R.string.gesture_loginpassword));
        }
    }

    /**
     * Same masking rule as the login-password dialog; the show and dismiss listeners receive this
     * activity so they can call back into it.
     */
    protected final void showSixPwdDialog(boolean isOpenBtnClick, String loginId) {
        String shownLoginId = null;
        if (!GestureDataCenter.getInstance().getIsFromInside()) {
            shownLoginId = HideUtils.hide(loginId, "hideaccount");
        }
        sixPwdDialog = new SixNoPwdInputDialog(this, new SixPwdCallback(this, isOpenBtnClick),
            getResources().getString(R.string.gesture_inputpaypwd), shownLoginId);
        sixPwdDialog.setOnShowListener(new SixPwdShowListener(this));
        sixPwdDialog.setOnDismissListener(new SixPwdDismissListener(this));
        sixPwdDialog.setCancelable(false);
        sixPwdDialog.setCanceledOnTouchOutside(false);
        sixPwdDialog.show();
    }

    /**
     * Asynchronous: LoginPwdValidateCallback gets the result later; does nothing when the account
     * service was not found.
     */
    protected void validateLoginPwd(String loginPwd, boolean isOpenBtnClick) {
        if (accountService != null) {
            accountService.loginPwdValidate(logonId, loginPwd, new LoginPwdValidateCallback(this, isOpenBtnClick));
        }
    }

    /**
     * Runs a synchronous RPC on the calling thread with the RSA-encrypted password and type
     * "simple". A success result calls onValidateSuccess(isOpenBtnClick, true), which closes the
     * six-digit dialog; a failed result goes to onValidateSixPwdFail; a null result only reverts
     * the toggle. Results are ignored once the activity is finishing.
     */
    protected void validateLoginPwdRpc(String loginPwd, boolean isOpenBtnClick) {
        try {
            showProgressDialog(null, true, null);

            //调用远程验证
            String userID = logonId;
            RpcService rpcService = (RpcService) this.mMicroApplicationContext
                    .findServiceByInterface(RpcService.class.getName());
            WirelessPasswordManagerFacade vf = rpcService.getRpcProxy(WirelessPasswordManagerFacade.class);
            ValidatePasswordRequest validatePasswordRequest = new ValidatePasswordRequest();
            validatePasswordRequest.setLoginId(userID);
            RSAService rsaService = (RSAService) mMicroApplicationContext.getExtServiceByInterface(RSAService.class.getName());
            validatePasswordRequest.setPassword(rsaService.RSAEncrypt(loginPwd, false));
            validatePasswordRequest.setPasswordType("simple");
            MobileSecurityResult result = vf.validateSimplePassword(validatePasswordRequest);

            dismissProgressDialog();
            if (this != null && !this.isFinishing()) {
                if (result != null) {
                    if (result.isSuccess()) {//验证成功
                        onValidateSuccess(isOpenBtnClick, true);
                    } else {//验证失败
                        onValidateSixPwdFail(result, isOpenBtnClick);
                    }
                } else {
                    setToggleButtonStatus(!isOpenBtnClick);
                }
            }

        } catch (RpcException e) {
            dismissProgressDialog();
            setToggleButtonStatus(!isOpenBtnClick);
            throw e;
        }
    }

    /**
     * Unlike startLoginPwdValidation, non-empty input goes to the synchronous RPC path, and empty
     * input does not call onValidateCancel.
     */
    protected final void checkLoginPwdInput(boolean isOpenBtnClick, String loginPwd) {
        if (!TextUtils.isEmpty(loginPwd)) {
            validateLoginPwdRpc(loginPwd, isOpenBtnClick);
        } else {
            setToggleButtonStatus(!isOpenBtnClick);
            toast(getResources().getString(R.string.gesture_fillin_correctly), Toast.LENGTH_SHORT);
        }
    }

    /**
     * isSixNoPwd picks which dialog to close; the RPC path passes true.
     */
    protected void onValidateSuccess(boolean isOpenBtnClick, boolean isSixNoPwd) {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity",
            "onValidateSuccess state: " + isOpenBtnClick);
        if (isSixNoPwd)
            dismissDialog(sixPwdDialog);
        else
            dismissDialog(loginPwdDialog);

    }

    protected void onValidateSixPwdFail(MobileSecurityResult mobileSecurityResult, boolean isOpenBtnClick) {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity",
            "onValidateSixPwdFail state" + isOpenBtnClick);
        BaseGestureActivity.dismissDialog(sixPwdDialog);
    }

    /**
     * Empty hook for subclasses, called when empty input stops validation.
     */
    protected void onValidateCancel() {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity", "onValidateCancel");

    }

    /**
     * The argument is the state to set; callers pass !isOpenBtnClick to undo the toggle change the
     * user just made.
     */
    protected void setToggleButtonStatus(boolean isOpenBtnClick) {
        LoggerFactory.getTraceLogger().debug("BaseGestureActivity",
            "setToggleButtonStatus" + " state: " + isOpenBtnClick);
    }

    /**
     * The steps run in order: mark the current user as logged out, sign out of single sign-on,
     * build the request from product, wallet device and certificate data, then send the logout
     * RPC. Only RpcException is caught; any other exception still propagates, but the finally
     * block clears web cookies and sends the logout broadcast in every case.
     */
    protected void logoutUser(String mLoginId) {
        try {
            AccountService currentAccountService = (AccountService) this.mMicroApplicationContext
                    .findServiceByInterface(AccountService.class.getName());
            TaobaoAuthUtil.setLogoutStatus(null, currentAccountService.getCurrentLoginUserId(), "true");
            logoutSso();

            RpcService rpcService = (RpcService) mApp.getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());

            UserUnifyLoginFacade facade = rpcService.getRpcProxy(UserUnifyLoginFacade.class);

            UserLogoutGWReq req = new UserLogoutGWReq();
            req.logonId = mLoginId;
            req.productId = AppInfo.getInstance().getProductID();
            req.productVersion = AppInfo.getInstance().getmProductVersion();

            /*
            walletTid, walletClientKey,  clientId 安全设备hid信息 
            mspTid, mspClientKey, mspIMEI, mspIMSI 快捷设备信息 
            */
            try {
                // Wrapped in its own try, so a failed device query leaves the wallet fields unset
                // while logout continues.
                DeviceService ds = (DeviceService) mApp.getMicroApplicationContext()
                        .getExtServiceByInterface(DeviceService.class.getName());
                DeviceInfoBean deviceInfoBean = ds.queryDeviceInfo();
                if (deviceInfoBean != null) {
                    LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功");
                    String walletTid = deviceInfoBean.getWalletTid();
                    // The tid is copied only when present; the client key and client id are copied
                    // whenever the bean exists.
                    if (walletTid != null)
                        req.walletTid = walletTid;
                    LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功 walletTid=" + walletTid);
                    req.walletClientKey = DeviceInfo.getInstance().getmClientKey();
                    LoggerFactory.getTraceLogger().debug(tag, "获取设备信息成功");
                    req.clientId = DeviceInfo.getInstance().getClientId();
                }
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().error(tag, ex);
            }

            DeviceService ds = (DeviceService) mApp.getMicroApplicationContext()
                    .getExtServiceByInterface(DeviceService.class.getName());
            MspDeviceInfoBean bean = ds.queryCertification();
            // The certificate fields are filled only when the certificate and its tid both exist.
            if (bean != null && bean.getTid() != null) {
                req.mspTid = bean.getTid();
                req.mspClientKey = bean.getMspkey();
                req.mspImei = bean.getImei();
                req.mspImsi = bean.getImsi();
                LoggerFactory.getTraceLogger().debug(tag, "从移动快捷获取tid=" + null);
            }

            facade.logout(req);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error(tag, e.getMessage());
        } finally {
            clearWebCookies();
            sendSecurityLogoutBroadcast();
        }
    }

    /**
     * Stores the string "false", not a boolean, in the shared security store.
     */
    public final void clearLoginState()
    {
        SecurityShareStore.putString(mApp.getMicroApplicationContext().getApplicationContext(), "currentUserLoginState", "false");
    }

    /**
     * Removes every WebView cookie, then sync writes the change to storage; createInstance must
     * run before sync.
     */
    private static void clearWebCookies() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(AlipayApplication.getInstance().getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        cookieSyncManager.sync();
    }

    /**
     * Skipped while a login launch is in progress; the relogin button hands source and target ids
     * to ResetGestureDialogListener, and the cancel button has no listener.
     */
    protected final void showReloginAlert(String sourceId, String targetId) {
        if (!loginAppShowing) {
            String tip = getResources().getString(R.string.security_gesture_forgot_relogin);
            String okBtnText = getResources().getString(R.string.security_gesture_relogin);
            ResetGestureDialogListener reloginListener = new ResetGestureDialogListener(this,
                sourceId, targetId);

            String cancelString = getResources().getString(R.string.gesture_Cancle);
            alert(null, tip, okBtnText, reloginListener, cancelString, null);
        }
    }

    /**
     * The order matters: server logout first, then unlock notification, then the local reset with
     * auto-login turned off and saved through the account service, then the login state is cleared
     * before login is shown. The gesture password is kept only when isLoginAccount is false.
     */
    protected final void goLogin2(String loginId, boolean isLoginAccount) {

        //退出登录
        logoutUser(loginId);
        gestureService.notifyunLockApp();

        LoggerFactory.getTraceLogger().debug(tag, "goLogin(logonId)");
        if (userInfo != null) {
            LoggerFactory.getTraceLogger().debug(tag, "忘记手势密码，跳转登录前，清除用户的免登标记和手势密码");
            //清除用户自动登录标记
            userInfo.setAutoLogin(false);
            String resetGesturePassword = !isLoginAccount ? userInfo.getGesturePwd() : "";
            resetGestureInfo(userInfo, resetGesturePassword, "false", "0", "");
            accountService.updateUserGesture(userInfo);
        }
        LoggerFactory.getTraceLogger().debug(tag, "mUserInfo:" + userInfo);
        //重置登录账户状态
        clearLoginState();

        // accountSelectAccount is false here, so the login screen gets loginId whenever it is not
        // null.
        showLoginApp(loginId, false, false);
        LoggerFactory.getTraceLogger().debug(tag, "loginId:" + loginId);
    }

    /**
     * The logonId rule: null or an account-selection launch sends "", so ("abc", true, false)
     * sends "" and ("abc", false, false) sends "abc". The bundle is built before the flag check,
     * so a repeated call builds it and then discards it.
     */
    protected void showLoginApp(String logonId, boolean accountSelectAccount, boolean isFromLock) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("allowBack", false);
        bundle.putBoolean("source_gesture", isFromLock);
        bundle.putBoolean("source_accountSelectAccount", accountSelectAccount);
        //锁屏动画过程不允许取消登录应用
        bundle.putBoolean("key_gesture_lock_thread_cannot_cancel", true);

        //logonId有值且不是选择账户时才传logonId
        if (logonId == null || accountSelectAccount)
            bundle.putString("logonId", "");
        else
            bundle.putString("logonId", logonId);

        // Repeated calls return here while the login app is being launched. The flag is cleared
        // when showActivityLogin returns or throws, and showReloginAlert checks the same flag.
        try {
            //登录应用正在拉起时忽略重复调用
            if (loginAppShowing) {
                return;
            }
            loginAppShowing = true;

            LoggerFactory.getTraceLogger().info(tag, "showLoginApp set NeedAuthGesture false, NeedVerifyGesture true, set key_gesture_lock_thread_cannot_cancel true");
            // Gesture flags are updated before the cached login user is cleared and the login
            // activity is requested.
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            GestureDataCenter.getInstance().setNeedVerifyGesture(true);

            authService.clearLoginUserInfo();
            authService.notifyUnlockLoginApp(false, false);
            bundle.putString("LoginSource", "gesture");
            bundle.putString("isNeedSendLogout", "Y");
            authService.showActivityLogin(bundle, null);

            loginAppShowing = false;
        } catch (AppLoadException e) {
            // The flag is reset and the method returns without finishing anything, so the gesture
            // screen stays open after a failed launch.
            loginAppShowing = false;
            LoggerFactory.getTraceLogger().info(tag, "添加账户跳转登录异常");
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            return;
        }

        //关闭手势相关应用
        try {
            LoggerFactory.getTraceLogger().debug(tag, "finish all gesture apps");
            // Each of the four fixed app IDs is finished with this app's id as the source; one try
            // covers all four, so an error skips the remaining ones but not finish().
            mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), "20000006",
                    null);
            mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), "20000169",
                    null);
            mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), "20000184",
                    null);
            mApp.getMicroApplicationContext().finishApp(mApp.getAppId(), "20000181",
                    null);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(tag, "finish all gesture apps error: " + e.getMessage());
        }
        //close current activity
        try {
            // Runs in its own try, so the activity is finished even when finishing the apps
            // failed.
            finish();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(tag, "finish activity error: " + e.getMessage());
        }
    }
}
