/*
 * Settings screen for the gesture password: an on/off switch, a switch that shows or hides the
 * drawn trace, and rows to change or reset the password. onCreate looks up the auth, account,
 * gesture and config services and reads the isFromInside extra. initViews attaches the listeners.
 * onResume calls refreshGestureState, which reloads the user record and sets switch states and row
 * visibility from whether a gesture password is stored. Switch changes are routed by bizType
 * through handleSwitchChanged. Closing or changing the password first calls
 * gestureService.verifyGesture, whose callback ends in onVerifyGestureResult; opening or changing
 * ends in openGestureSetting.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(resName = "gesture_password_setting")
/**
 * 手势密码设置管理界面
 */
public class GesturePasswordSetActivity extends BaseGestureActivity{

    private final String logTag = "GesturePasswordSetActivity";

    /**
     * 开启手势密码或关闭手势密码开关view
     */
    @ViewById(resName = "gestureState")
    protected APRadioTableView gestureStateView;

    /**
     * 隐藏手势密码轨迹开关view
     */
    @ViewById(resName = "gestureOrbit")
    protected APRadioTableView gestureOrbitView;

    /**
     * 修改手势密码view
     */
    @ViewById(resName = "modifyGesturePassword")
    protected APTableView modifyPasswordView;

    /**
     * 忘记手势密码view
     */
    @ViewById(resName = "forgetGesturePassword")
    protected APTableView forgetPasswordView;

    /**
     * 当前操作的业务类型
     */
    BizType bizType = BizType.NONE;
    
    /**
     * Set from the isFromInside intent extra. When true, the forget row is hidden, behaviour logs
     * record IN instead of OUT, and onBackPressed only finishes the activity.
     */
    private boolean fromInside = false;
    
    /**
     * Found with findServiceByInterface rather than getExtServiceByInterface and may be null;
     * showConvenientTip allows for that.
     */
    ConfigService configService;

    /**
     * Shared by every verifyGesture call in handleSwitchChanged, and holds this activity from
     * construction onward.
     */
    GestureCallBack gestureCallBack = new GestureVerifyCallback(this);

    /**
     * 根据当前业务类型处理开关切换
     */
    static void handleSwitchChanged(GesturePasswordSetActivity activity, boolean checked) {
        // Dispatch depends on bizType, not on checked; checked is only handed to the login dialog
        // listeners and used as the trace-visibility value.
        switch (activity.bizType) {
            case OPENPASSWORD:
                activity.openGestureSetting(false);
                return;
            case CLOSEPASSWORD:
            case MODIFYPASSWORD:
                // If authService is null, or the user is logged in but userInfo is null, the
                // switch falls through to break and nothing further is done.
                if (activity.authService != null) {
                    // A session counts as logged in only when isLogin is true and getUserInfo is
                    // non-null. Otherwise a cancel/go-to-login dialog is shown, and both of its
                    // listeners receive checked.
                    if (activity.authService.isLogin() && activity.authService.getUserInfo() != null) {
                        if (activity.userInfo != null) {
                            // Changing verifies with true and closing with false; both report
                            // through gestureCallBack.
                            if (BizType.MODIFYPASSWORD == activity.bizType) {
                                activity.gestureService.verifyGesture(true, activity.gestureCallBack);
                                return;
                            }
                            activity.gestureService.verifyGesture(false, activity.gestureCallBack);
                            return;
                        }
                        break;
                    }
                    /*未登录时提示去登录*/
                    activity.alert(null, activity.getResources().getString(R.string.gesture_goLogin_tip),
                            activity.getResources().getString(R.string.gesture_Cancle), new LoginCancelListener(activity, checked),
                            activity.getResources().getString(R.string.gesture_goLogin), new GoLoginListener(activity, checked));
                    return;
                }
                break;
            case SHOWORBIT:
            case HIDEORBIT:
                if (activity.userInfo != null && activity.accountService != null) {
                    // The switch is on when the trace is shown, so the stored hide flag is its
                    // inverse: turning the switch off stores hide=true, and addUserInfo saves the
                    // record.
                    activity.userInfo.setGestureOrbitHide(!checked);
                    activity.accountService.addUserInfo(activity.userInfo);
                    return;
                }
                LoggerFactory.getTraceLogger().error("GesturePasswordSetActivity", "gestureOrbit set error");
                // Without a record or account service nothing is saved, so the toggle is flipped
                // back to match the unchanged setting.
                activity.gestureOrbitView.getToggleButton().setChecked(!checked);
                return;
            default:
                break;
        }
    }

    /**
     * 显示便捷模式提示，优先使用配置中的文案
     */
    static void showConvenientTip(GesturePasswordSetActivity activity) {
        String config;
        if (activity.configService != null) {
            config = activity.configService.getConfig("GestureSwitchStandardConvenientMsg");
        } else {
            config = null;
        }
        // Configured text is kept only when the locale flag equals 1. Any other locale, or a null
        // or empty config value, falls back to the gesture_convenient_tip string resource.
        if (1 != LocaleHelper.getInstance().getAlipayLocaleFlag()) {
            config = null;
        }
        if (TextUtils.isEmpty(config)) {
            config = activity.getResources().getString(R.string.gesture_convenient_tip);
        }
        // Single-button dialog: the second button's text and listener are both null.
        activity.alert(null, config, activity.getResources().getString(R.string.gesture_convenient_know),
                new ConvenientTipListener(activity), null, null);
    }
    
    @Override
    @UiThread
    protected void setToggleState(boolean state) {
        super.setToggleState(state);
        // Only the switch that belongs to bizType is reset. MODIFYPASSWORD and NONE leave both
        // switches untouched.
        switch(bizType){
            case OPENPASSWORD:
            case CLOSEPASSWORD:
                gestureStateView.getToggleButton().setChecked(state);
                break;
            case SHOWORBIT:
            case HIDEORBIT:
                gestureOrbitView.getToggleButton().setChecked(state);
                break;
            default:break;
        } 
    }


    /**
     * Runs on a background thread. hide is used to restore the switch (setToggleState(!hide)) when
     * no login screen is shown.
     */
    @Background
    protected void loginAfterUnlock (boolean hide) {
        try {
            gestureService.notifyunLockApp();
            LoggerFactory.getTraceLogger().info(logTag, "startLogin set NeedAuthGesture false, NeedVerifyGesture true");
            // The shared data center is set to not need gesture auth and to need verification
            // before login is requested.
            GestureDataCenter.getInstance().setNeedAuthGesture(false);
            GestureDataCenter.getInstance().setNeedVerifyGesture(true);
       	    authService.notifyUnlockLoginApp(false, false);
            Bundle bundle = new Bundle();
            bundle.putString("LoginSource", "gesture");

            bundle.putString("isNeedSendLogout", "Y");
            // If the login screen is shown, app 20000184 is started and the current app is
            // finished; otherwise only the toggle is restored.
            if(authService != null && authService.showActivityLogin(bundle, null)){
                mMicroApplicationContext.startApp(mApp.getAppId(), "20000184", null);
                mMicroApplicationContext.finishApp(mApp.getAppId(), mApp.getAppId(), null);
            } else {
                setToggleState(!hide);
            }
        }
        catch (Exception e) {
            // Any exception is only logged, so the toggle keeps its state.
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    @UiThread
    protected void onVerifyGestureResult(boolean result){
        LoggerFactory.getTraceLogger().debug(logTag, "onVerifyGestureResult: " + bizType.toString() + " result: " + result);
        // A failed verification changes nothing in either case. A passed MODIFYPASSWORD opens the
        // setting flow in modify mode.
        switch(bizType){
            case MODIFYPASSWORD:
                if(result){
                    openGestureSetting(true);
                }
                break;
            case CLOSEPASSWORD:
                if(result){
                    gestureStateView.getToggleButton().setChecked(false);
                    // Types 16 and 17 are the same values refreshGestureState uses for off and on.
                    gestureStateView.setType(16);
                    modifyPasswordView.setVisibility(View.GONE);
                    gestureOrbitView.setVisibility(View.GONE);
                    forgetPasswordView.setVisibility(View.GONE);
                    if(userInfo != null){
                        /*关闭手势密码时，把手势缓存也清空*/
                        userInfo.setGesturePwd("");
                        // The record is reset to skipped, with the trace shown and an empty appear
                        // mode, and saved before the per-user gesture data is removed.
                        userInfo.setGestureSkip(true);
                        userInfo.setGestureSkipStr("true");
                        userInfo.setGestureOrbitHide(false);
                        userInfo.setGestureAppearMode("");
                        accountService.addUserInfo(userInfo);
                        /*清除该用户的手势数据*/
                        GestureConfigImpl gestureConfig = (GestureConfigImpl)mMicroApplicationContext.getExtServiceByInterface(GestureConfig.class.getName());
                        if(gestureConfig != null){
                            gestureConfig.removeUserGestureData(userInfo.getUserId());
                        }
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * behaviorLog site
     */
    final void logAccountBehavior(String spmId, String appId, String seedId, String param1) {
        // Builds a level-2 AccountSecurity click record. The app id is set only when non-null, and
        // param2 holds IN or OUT from fromInside.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(spmId);
        if (appId != null)
            behavor.setAppID(appId);
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(fromInside?"IN":"OUT") ;
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    @AfterViews
    protected final void initViews() {
        if(fromInside){
            forgetPasswordView.setVisibility(View.GONE);
        }
        // Stores fromInside in the shared data center before the rows are wired.
        GestureDataCenter.getInstance().setIsFromInside(fromInside);
        // setEnabled(false) is called on both switch rows before their switch listeners are
        // attached.
        gestureStateView.setEnabled(false);
        gestureStateView.setOnSwitchListener(new GestureSwitchListener(this));
        gestureOrbitView.setEnabled(false);
        gestureOrbitView.setOnSwitchListener(new OrbitSwitchListener(this));
        modifyPasswordView.setOnClickListener(new ModifyPasswordClickListener(this));
        forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
    }


    private void openGestureSetting(boolean isModify) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("canBack", true);
        bundle.putBoolean("GestureShowSkipBtn", false);
        bundle.putBoolean("GestureSendBroadcast", false);
        // Modify mode adds GestureModify=true; set mode adds GestureSetNeedAlert=false instead.
        // Both modes hide the skip button, send no broadcast and allow going back.
        if(isModify) {
            bundle.putBoolean("GestureModify", true);
        } else {
            bundle.putBoolean("GestureSetNeedAlert", false);
        }
        if (gestureService != null) {
            gestureService.settingGesture(bundle, new SettingGestureCallback(this));
        }else{
            // Without a gesture service, state is reloaded so the switch again matches the stored
            // record.
            LoggerFactory.getTraceLogger().error(logTag, "gestureService is null");
            refreshGestureState();
        }
    }

    @UiThread
    protected void refreshGestureState() {
        // If the service or the loaded record is null, the views keep their current state. A
        // non-empty stored gesture password is the only test for the on state.
        if (accountService != null) {
            userInfo = accountService.getUserInfoBySql(null, null);
            LoggerFactory.getTraceLogger().debug(logTag, "mUseInfo: " + (userInfo == null ? "null" : "not null"));
            if (userInfo != null) {
                logonId = userInfo.getLogonId();
                if(!TextUtils.isEmpty(userInfo.getGesturePwd())){
                    gestureStateView.getToggleButton().setChecked(true);
                    gestureStateView.setType(17);
                    // The trace switch shows the inverse of the stored hide flag.
                    gestureOrbitView.getToggleButton().setChecked(!userInfo.getGestureOrbitHide());
                    gestureOrbitView.setVisibility(View.VISIBLE);
                    modifyPasswordView.setVisibility(View.VISIBLE);
                    if(fromInside){
                        forgetPasswordView.setVisibility(View.GONE);
                    }else{
                        forgetPasswordView.setVisibility(View.VISIBLE);
                    }
                }else{
                    // With no password stored, the data center is told that no gesture auth is
                    // needed.
                    GestureDataCenter.getInstance().setNeedAuthGesture(false);
                    gestureStateView.getToggleButton().setChecked(false);
                    gestureStateView.setType(16);
                    gestureOrbitView.setVisibility(View.GONE);
                    modifyPasswordView.setVisibility(View.GONE);
                    forgetPasswordView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back click is logged before anything else.
        logAccountBehavior("MM-1031-6", "20000169", "SSMMFH", null);
        LoggerFactory.getTraceLogger().debug(logTag, "onBackPressed()");
        if (!fromInside) { // fromInside表示是 从手势设置里面进得手势页面的 不需要做任何处理
            // Entered from outside with no stored password: the app is unlocked and finishApp is
            // called with 20000006. With a password, validateGesture is called instead. finish()
            // runs in every case.
            if(userInfo != null && TextUtils.isEmpty(userInfo.getGesturePwd())){
                LoggerFactory.getTraceLogger().debug(logTag, "after close gesture and finish gesture app");
                gestureService.notifyunLockApp();
                mMicroApplicationContext.finishApp(mApp.getAppId(), "20000006", null);
            }
            else {
                gestureService.validateGesture();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authService = (AuthService) mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
        accountService = (AccountService) mMicroApplicationContext.getExtServiceByInterface(AccountService.class.getName());
        // The gesture service is cast to GestureServiceImpl, and each service is looked up again
        // on every creation.
        gestureService = (GestureServiceImpl) mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
        configService = (ConfigService) mMicroApplicationContext.findServiceByInterface(ConfigService.class.getName());
        Intent intent = getIntent();
        if(intent != null){
            // If reading the extra throws, fromInside stays false and onCreate returns early.
            try{
                fromInside = intent.getBooleanExtra("isFromInside", false);
            }catch(Exception e){
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the switches and rows match the stored record whenever
        // the screen returns to the foreground.
        refreshGestureState();
    }

}
