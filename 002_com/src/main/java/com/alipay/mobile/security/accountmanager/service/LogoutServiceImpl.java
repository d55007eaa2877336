/*
 * Drives logout and account switching: a two-item chooser leads either to starting another app by
 * its id or to a logout that may first show a guide dialog. Whether a guide dialog may appear
 * depends on a per-user stored timestamp of the last guide dialog plus a configurable interval in
 * days. An experiment parameter picks between a server-consulted flow, whose asynchronous RPC
 * result is kept in the volatile field mLogoutConsultResPB, and a gesture-based flow. Logout
 * itself runs on the urgent executor: fetch the user, possibly require a login password, run
 * LogoutBiz, then reopen login. While a guide dialog is open, a local broadcast receiver dismisses
 * it when a start-login broadcast arrives.
 */
package com.alipay.mobile.security.accountmanager.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ali.user.mobile.h5.H5Wrapper;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.resolver.DarwinExperimentResolver;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureMode;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.security.accountmanager.service.safelogout.LocalLogoutBiz;
import com.alipay.mobile.security.accountmanager.service.safelogout.LogoutBiz;
import com.alipay.mobile.security.authcenter.login.biz.AliUserSdkLoginBiz;
import com.alipay.mobile.security.rpc.LogoutManagerFacade;
import com.alipay.mobile.security.rpc.model.LogoutConsultReqPB;
import com.alipay.mobile.security.rpc.model.LogoutConsultResPB;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobile.security.util.SecuritySharedPreferences;
import com.alipay.mobile.security.util.TaobaoAuthUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退出登录服务实现类：增加切换账户接口
 *
 */
public class LogoutServiceImpl extends LogoutService {

    final String               TAG                                  = "LogoutServiceImpl";

    /**
     * Filled in onCreate and used by goLogin; fetchUserInfo does its own lookup instead of reading
     * this field.
     */
    AuthService authService = null;

    /**
     * Keys passed to DarwinExperimentResolver; only a returned value equal to VALUE_NEW selects
     * the server-consulted flow, and any other value, null included, selects the gesture-based
     * dialog.
     */
    private final String       APP_ID                               = "loginandregister";
    private final String       SCENE_ID                             = "logout";
    private final String       KEY_GUIDE_FLOW                       = "logoutGuideFlowV2";
    private final String       VALUE_NEW                            = "new";
    /**
     * Milliseconds in a day, 86,400,000, multiplied by the interval in days inside
     * isDisturbTimeExpired.
     */
    private final long         ONE_DAY                              = 1000 * 3600 * 24;

    /**
     * Written by the RPC executor thread in requestUCTServer and read on the UI thread when logout
     * is tapped; volatile so the UI thread sees the finished response. Null means no response yet,
     * a failed call, or a call that was never made.
     */
    volatile LogoutConsultResPB mLogoutConsultResPB;
    /**
     * Consult codes that judgePerformLogoutForNewFlow and showImageDialog match to choose the
     * image, the confirm action and the tracking ids.
     */
    private final String       CODE_RECOMMEND_ACCOUNT_INSURANCE     = "AccInsuranceRecUid";
    private final String       CODE_RECOMMEND_ENABLE_UNLOCK         = "LockedRecUid";
    private final String       CODE_SAFETY                          = "Got";

    /**
     * Set in onCreate, looked up again in performLogout, and used by logout without a null check.
     */
    private TaskScheduleService mScheduleService;

    private final String       URL_ENABLE_ACCOUNT_INSURANCE         = "https://render.example/p/h5/insecurity/www/index.html?source=QIANBAO_PRESENT_V2&chInfo=ch_loginout";
    private final String       SPM_BIZ_TYPE                         = "Membership";
    /**
     * Holds the most recently shown guide dialog so mStartLoginReceiver can dismiss it.
     */
    Dialog                     mLogoutPerformDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        // AuthService comes from the ext-service registry while TaskScheduleService comes from the
        // plain service registry.
        authService = (AuthService) getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        mScheduleService = (TaskScheduleService) getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void showChangeAccountDialog(final Activity activity) {
        // Nothing is shown without an activity, and no consult RPC is started.
        if (activity == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "showChangeAccountDialog 传入的activity为null");
            return;
        }

        String logoutGuideFlow = DarwinExperimentResolver.getExperimentParamValue(APP_ID, SCENE_ID,
                KEY_GUIDE_FLOW);
        LoggerFactory.getTraceLogger().info(TAG, "abtest logoutGuideFlow=" + logoutGuideFlow);
        // Computed once when the chooser opens and captured by the click listener, so the later
        // logout branch uses the value from opening time.
        final boolean isDisturbTimeExpired = isDisturbTimeExpired();

        //reset
        mLogoutConsultResPB = null;
        //只有弹框逻辑才发起uct rpc
        if (VALUE_NEW.equals(logoutGuideFlow) && isDisturbTimeExpired) {
            // The consult RPC runs in the background while the chooser is visible, so it has the
            // user's reading time to finish; an earlier response was cleared just above so it
            // cannot be reused for this chooser.
            requestUCTServer();
        }

        final String fLogoutGuideFlow = logoutGuideFlow;
        List<String> titleList = new ArrayList<String>();
        titleList.add(ResourcesUtil.getString(R.string.change_account_login));
        titleList.add(ResourcesUtil.getString(R.string.logout_current_account));

        // The click listener maps the tapped index back to its title string, and
        // performChangeAccountAction branches on that string, not on the index.
        final AUListDialog dialog = new AUListDialog(activity, titleList);
        final List<String> itemList = titleList;
        dialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                dialog.dismiss();
                performChangeAccountAction(itemList.get(i), isDisturbTimeExpired, fLogoutGuideFlow, activity);
            }
        });
        // Cancelling the chooser only logs and reports a click; no logout or app switch happens.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                LoggerFactory.getTraceLogger().info(TAG, "ChangeAccountDialog onCancel");
                SpmTracker.click(activity, "a324.b4124.c9731.d17494", SPM_BIZ_TYPE);
            }
        });
        dialog.show();
        // Logged after show, so it records the chooser being opened whether or not an item is
        // later picked.
        LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.CLICKED, "logoutButton", "UC-LOGOUT-00", "");
        SpmTracker.expose(activity, "a324.b4124.c9731", SPM_BIZ_TYPE);
    }

    /**
     * 判断是否超过2天没有弹出确认退出对话框了
     *
     * @return true:超过了弹窗的时间:false:没有超过弹窗的时间
     */
    private boolean isDisturbTimeExpired() {
        // Starts as true, so a missing or unparsable stored time counts as expired and allows a
        // guide dialog.
        boolean isTimeExpired = true;
        String lastDialogTimeStr = SecuritySharedPreferences.getStringWithUserId("com.alipay.mobile.security.gesture",
                "logout_last_dialog_time", false);
        LoggerFactory.getTraceLogger().info(TAG, "logout guide dialog lastDialogTime=" + lastDialogTimeStr);
        if (!TextUtils.isEmpty(lastDialogTimeStr)) {
            long lastDialogTime = 0L;
            try {
                // A stored value that is not a number returns expired at once, skipping the
                // configured interval.
                lastDialogTime = Long.valueOf(lastDialogTimeStr);
            } catch (NumberFormatException e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                return isTimeExpired;
            }

            // Default of 2 days, replaced by CFG_LOGOUT_FATIGUE_TIME when that config is present
            // and parses as an integer; a bad config value keeps the 2.
            int intervalTime = 2;
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (configService != null) {
                String configIntervalTime = configService.getConfig("CFG_LOGOUT_FATIGUE_TIME");
                LoggerFactory.getTraceLogger().info(TAG,
                        "config CFG_LOGOUT_FATIGUE_TIME value=" + configIntervalTime);
                if (!TextUtils.isEmpty(configIntervalTime)) {
                    try {
                        intervalTime = Integer.valueOf(configIntervalTime);
                    } catch (NumberFormatException e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            }

            // The int interval is widened to long by ONE_DAY. Example: last time 1,000,000,000,000
            // ms with interval 2 gives 1,000,000,000,000 + 172,800,000 = 1,000,172,800,000 ms.
            long expiredTime = lastDialogTime + intervalTime * ONE_DAY;
            // Uses <= so a current time exactly at the computed instant already counts as expired.
            isTimeExpired = expiredTime <= System.currentTimeMillis();
            LoggerFactory.getTraceLogger().info(TAG, "logout guide dialog isTimeExpired=" + isTimeExpired);
        }
        return isTimeExpired;
    }

    /**
     * 根据uct结果进行展示推荐对话框
     * @param activity
     */
    private String judgePerformLogoutForNewFlow(Activity activity) {
        // Returns a short label for the tracking seed map: "rpcNotReturned", "resTitleNull", or
        // the consult code that was received.
        String result = "";
        // Null here means the RPC had not finished, had failed, or was skipped; the user is logged
        // out directly without waiting.
        if (mLogoutConsultResPB == null) {
            LoggerFactory.getTraceLogger().info(TAG, "uct rpc not returned");
            result = "rpcNotReturned";
            performLogout();
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "uct rpc consultCode=" + mLogoutConsultResPB.consultCode);
            // Only when both title and message are empty is the dialog skipped; either one alone
            // is enough to show it.
            if (TextUtils.isEmpty(mLogoutConsultResPB.resTitle) && TextUtils.isEmpty(mLogoutConsultResPB.resMessage)) {
                LoggerFactory.getTraceLogger().info(TAG, "uct res title or message is null");
                result = "resTitleNull";
                performLogout();
            } else {
                LoggerFactory.getTraceLogger().info(TAG, "show uct recommend dialog, consultCode=" + mLogoutConsultResPB.consultCode);
                // Each known code shows an image dialog with its own image and confirm action; the
                // second button of that dialog always logs out.
                if (CODE_RECOMMEND_ACCOUNT_INSURANCE.equals(mLogoutConsultResPB.consultCode)) {
                    result = mLogoutConsultResPB.consultCode;
                    showImageDialog(activity, mLogoutConsultResPB.consultCode, R.drawable.dialog_img_insurance,
                            mLogoutConsultResPB.resTitle,
                            mLogoutConsultResPB.resMessage, activity.getString(R.string.enable_now), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    H5Wrapper.startPage(URL_ENABLE_ACCOUNT_INSURANCE);
                                }
                            });
                } else if (CODE_RECOMMEND_ENABLE_UNLOCK.equals(mLogoutConsultResPB.consultCode)) {
                    result = mLogoutConsultResPB.consultCode;
                    showImageDialog(activity, mLogoutConsultResPB.consultCode, R.drawable.dialog_img_unlock,
                            mLogoutConsultResPB.resTitle,
                            mLogoutConsultResPB.resMessage, activity.getString(R.string.setting_now), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startGestureSetApp();
                                }
                            });
                } else if (CODE_SAFETY.equals(mLogoutConsultResPB.consultCode)) {
                    result = mLogoutConsultResPB.consultCode;
                    showImageDialog(activity, mLogoutConsultResPB.consultCode, R.drawable.logout_logo_pic,
                            mLogoutConsultResPB.resTitle,
                            mLogoutConsultResPB.resMessage, activity.getString(R.string.change_account_login), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Starts the same app id that the chooser's switch-account
                                    // item starts.
                                    getMicroApplicationContext().startApp("", "20000027", null);
                                }
                            });
                } else {
                    // An unknown code still logs out directly, but the code itself is returned so
                    // it is reported.
                    LoggerFactory.getTraceLogger().info(TAG, "consultCode not validate, consultCode=" + mLogoutConsultResPB.consultCode);
                    result = mLogoutConsultResPB.consultCode;
                    performLogout();
                }
            }
        }
        return result;
    }

    /**
     * 按照新老流程分别处理点击切换账户后的逻辑
     *
     * @param itemTitle
     * @param disturbTimeExpired
     * @param logoutGuideFlow
     * @param activity
     */
    final void performChangeAccountAction(String itemTitle, boolean disturbTimeExpired, String logoutGuideFlow, Activity activity) {
        // An empty title does nothing and records no tracking.
        if (TextUtils.isEmpty(itemTitle)) {
            return;
        }

        // Titles are compared against the resource strings again, so the order of items in the
        // chooser does not affect which branch runs.
        if (itemTitle.equals(ResourcesUtil.getString(R.string.change_account_login))) {
            getMicroApplicationContext().startApp("", "20000027", null);
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.CLICKED, "changelogin", "UC-LOGOUT-01", "");
            SpmTracker.click(activity, "a324.b4124.c9731.d17492", SPM_BIZ_TYPE);
        } else if (itemTitle.equals(ResourcesUtil.getString(R.string.logout_current_account))) {
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.CLICKED, "Safetyexit", "UC-LOGOUT-02", "");

            Map<String, String> seedMap = new HashMap<String, String>();
            // Seed values sent with the logout click: whether the fatigue window had passed, plus
            // the consult outcome when the new flow ran.
            seedMap.put("isDisturbTimeExpired", String.valueOf(disturbTimeExpired));
            // If a guide dialog was shown within the interval, logout proceeds at once with no
            // dialog and no use of the consult result.
            if (disturbTimeExpired) {
                if (VALUE_NEW.equals(logoutGuideFlow)) {
                    String rpcResult = judgePerformLogoutForNewFlow(activity);
                    seedMap.put("rpcResult", rpcResult);
                } else {
                    // Used for any experiment value other than VALUE_NEW, including null.
                    showPerformLogoutDialog(activity);
                }
            } else {
                performLogout();
            }
            SpmTracker.click(activity, "a324.b4124.c9731.d17493", SPM_BIZ_TYPE, seedMap);
        }
    }

    @Override
    public void logout() {
        LoggerFactory.getTraceLogger().debug(TAG, "安全退出开始");
        // Work runs on the urgent executor, so callers return immediately and the logout happens
        // on another thread.
        mScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = fetchUserInfo();
                if (userInfo != null) {
                    // The logout status is stored for the user before LogoutBiz runs; it is
                    // skipped when no user info is available.
                    TaobaoAuthUtil.setLogoutStatus(null, userInfo.getUserId(), "true");
                }
                // Null token becomes "LogoutNoToken" in doLogout, and isSync false is passed to
                // LogoutBiz.
                doLogout(null, userInfo, null, false);
                // The login page is opened after doLogout returns, even if LogoutBiz threw,
                // because doLogout catches everything.
                goLogin();
            }
        });
    }

    @Override
    public void localLogout(String token) {
        // Uses LocalLogoutBiz with a null token, no intent data and isSync false; unlike logout it
        // does not store a logout status or open the login page.
        LogoutBiz bizLogout = new LocalLogoutBiz();
        UserInfo userInfo = fetchUserInfo();
        try {
            bizLogout.logout(null, false, userInfo, null);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override
    public void syncLogout(String token, UserInfo userInfo, Intent data) {
        // Runs on the caller's thread, with isSync true passed to LogoutBiz.
        doLogout(token, userInfo, data, true);
    }

    /**
     * Shared by logout and syncLogout; fills in the current user when none is passed and replaces
     * an empty token with the placeholder "LogoutNoToken" before calling LogoutBiz.
     */
    final void doLogout(String token, UserInfo userInfo, Intent data, boolean isSync) {
        LogoutBiz bizLogout = new LogoutBiz();
        if (userInfo == null) {
            userInfo = fetchUserInfo();
        }
        try {
            if (TextUtils.isEmpty(token)) {
                token = "LogoutNoToken";
            }
            // Any Throwable from LogoutBiz is logged and swallowed, so callers never see a
            // failure.
            bizLogout.logout(token, isSync, userInfo, data);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    final UserInfo fetchUserInfo() {
        // Looks the service up on every call and returns null when the service or the user info is
        // missing.
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        return authService == null ? null : authService.getUserInfo();
    }

    final void goLogin() {
        //重新唤起登陆界面
        LoggerFactory.getTraceLogger().debug(TAG, "唤起登录界面");
        Bundle bundle = new Bundle();
        // Marks the login page as opened by a logout.
        bundle.putBoolean("loginout", true);
        bundle.putString("LoginSource", "logout");
        // The unlock notification is sent before the login activity is requested.
        authService.notifyUnlockLoginApp(false,false);
        authService.showActivityLogin(bundle, null);
    }

    /**
     * Called each time a guide dialog is shown; the matching unregister runs from that dialog's
     * dismiss listener.
     */
    private void registerStartLoginReceiver() {
        LoggerFactory.getTraceLogger().info(TAG, "registerStartLoginReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.security.startlogin");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).registerReceiver(mStartLoginReceiver, intentFilter);
    }

    /**
     * If the scheduler or RPC service is missing, the method returns without a request and
     * mLogoutConsultResPB stays null, which makes judgePerformLogoutForNewFlow log out directly.
     */
    private void requestUCTServer() {
        final MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) context
                .findServiceByInterface(TaskScheduleService.class.getName());
        if (taskScheduleService != null) {
            final RpcService rpcService  = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            if (rpcService == null) {
                return;
            }
            // Sent as a string: "true" when any gesture mode other than NONE is set, "false"
            // otherwise or when the gesture service is missing.
            String privacyProtection = "false";
            GestureService gestureService = (GestureService) context.findServiceByInterface(GestureService.class.getName());
            if (gestureService != null) {
                GestureMode gestureMode = gestureService.getGestureMode();
                if (gestureMode != GestureMode.NONE) {
                    privacyProtection = "true";
                }
            }

            //异步rpc请求
            final String fPrivacyProtection = privacyProtection;
            // Runs on the RPC executor, so the request never blocks the UI thread showing the
            // chooser.
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        RpcService proxy = rpcService;
                        LogoutManagerFacade logoutManagerFacade = proxy.getRpcProxy(LogoutManagerFacade.class);
                        LogoutConsultReqPB logoutConsultReqPB = new LogoutConsultReqPB();
                        logoutConsultReqPB.apdidToken = AppInfo.getInstance().getApdidToken();
                        logoutConsultReqPB.isOpenPrivacyProtection = fPrivacyProtection;
                        logoutConsultReqPB.platform = "Android";
                        logoutConsultReqPB.mobileModel = DeviceInfo.getInstance().getmMobileModel();
                        // This assignment publishes the response to the UI thread; a thrown error
                        // leaves the field null.
                        mLogoutConsultResPB = logoutManagerFacade.consult(logoutConsultReqPB);
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().error(TAG, throwable);
                    }
                }
            });
        }
    }

    /**
     * 新对话框处理
     *
     * @param activity
     */
    private void showImageDialog(final Activity activity, final String consultCode, final int logoResId, String title, String subtitle, final String confirmText, final View.OnClickListener rightListener) {
        // The dialog has two buttons: index 0 shows confirmText and runs rightListener, index 1
        // logs out; the close button and outside touch cancel it.
        final AUImageDialog dialog = AUImageDialog.getInstance(activity);
        dialog.setTitleTextVisibility(View.GONE);
        dialog.setTitle(title);
        dialog.setSubTitle(subtitle);
        dialog.setLogoBackgroundResource(logoResId);
        dialog.setImageSmallType();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCloseButtonVisibility(View.VISIBLE);

        List<String> titleList = new ArrayList<String>();
        titleList.add(confirmText);
        titleList.add(activity.getString(R.string.logout_current_account));
        dialog.setButtonListInfo(titleList, new AUImageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (i == 0) {
                    // The consult code is read from the shared field at click time to choose the
                    // tracking id.
                    if (CODE_RECOMMEND_ACCOUNT_INSURANCE.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5756.c12651.d23187", SPM_BIZ_TYPE);
                    } else if (CODE_RECOMMEND_ENABLE_UNLOCK.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5757.c12650.d23185", SPM_BIZ_TYPE);
                    } else if (CODE_SAFETY.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5758.c12649.d23183", SPM_BIZ_TYPE);
                    }
                    // The listeners passed from judgePerformLogoutForNewFlow ignore their View
                    // argument, so null is passed here.
                    rightListener.onClick(null);
                } else if (i == 1) {
                    if (CODE_RECOMMEND_ACCOUNT_INSURANCE.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5756.c12651.d23186", SPM_BIZ_TYPE);
                    } else if (CODE_RECOMMEND_ENABLE_UNLOCK.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5757.c12650.d23184", SPM_BIZ_TYPE);
                    } else if (CODE_SAFETY.equals(mLogoutConsultResPB.consultCode)) {
                        SpmTracker.click(activity, "a324.b5758.c12649.d23182", SPM_BIZ_TYPE);
                    }
                    performLogout();
                }
                // Dismissed after either button, which also unregisters the start-login receiver
                // through the dismiss listener.
                dialog.dismiss();
            }
        });

        // Cancelling only reports tracking; the user stays logged in.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (CODE_RECOMMEND_ACCOUNT_INSURANCE.equals(mLogoutConsultResPB.consultCode)) {
                    SpmTracker.click(activity, "a324.b5756.c12651.d23523", SPM_BIZ_TYPE);
                } else if (CODE_RECOMMEND_ENABLE_UNLOCK.equals(mLogoutConsultResPB.consultCode)) {
                    SpmTracker.click(activity, "a324.b5757.c12650.d23522", SPM_BIZ_TYPE);
                } else if (CODE_SAFETY.equals(mLogoutConsultResPB.consultCode)) {
                    SpmTracker.click(activity, "a324.b5758.c12649.d23521", SPM_BIZ_TYPE);
                }
            }
        });

        // Stored before the receiver is registered so a start-login broadcast can dismiss this
        // dialog.
        mLogoutPerformDialog = dialog;
        registerStartLoginReceiver();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                unregisterStartLoginReceiver();
            }
        });
        dialog.showWithoutAnim();
        // Writing the current time starts a new fatigue window, so isDisturbTimeExpired returns
        // false until the interval passes again.
        SecuritySharedPreferences.putStringWithUserId("com.alipay.mobile.security.gesture",
                "logout_last_dialog_time", String.valueOf(System.currentTimeMillis()), false);

        if (CODE_RECOMMEND_ACCOUNT_INSURANCE.equals(mLogoutConsultResPB.consultCode)) {
            SpmTracker.expose(activity, "a324.b5756.c12651", SPM_BIZ_TYPE);
        } else if (CODE_RECOMMEND_ENABLE_UNLOCK.equals(mLogoutConsultResPB.consultCode)) {
            SpmTracker.expose(activity, "a324.b5757.c12650", SPM_BIZ_TYPE);
        } else if (CODE_SAFETY.equals(mLogoutConsultResPB.consultCode)) {
            SpmTracker.expose(activity, "a324.b5758.c12649", SPM_BIZ_TYPE);
        }
    }

    /**
     * LogoutDialog: 弹窗1
     */
    private void showPerformLogoutDialog(final Activity activity) {
        //1.判断是否开启了手势
        boolean hasGesture = false;
        // Guide layout depends on whether a gesture mode is set.
        GestureService gestureService = (GestureService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(GestureService.class.getName());
        GestureMode gestureMode = gestureService.getGestureMode();
        if (gestureMode != GestureMode.NONE) {
            hasGesture = true;
        }

        String title = "";
        List<String> titleList = new ArrayList<String>();
        // With a gesture set, the first button only closes the dialog; without one, it opens
        // gesture setup. In both layouts the second button logs out.
        if (hasGesture) {
            title = activity.getString(R.string.logout_title_has_gesture);
            titleList.add(activity.getString(R.string.logout_cancel));
            titleList.add(activity.getString(R.string.logout_current_account));
        } else {
            title = activity.getString(R.string.logout_title_none_gesture);
            titleList.add(activity.getString(R.string.logout_open_protected));
            titleList.add(activity.getString(R.string.logout_current_account));
        }

        final boolean fHasGesture = hasGesture;
        final AUImageDialog dialog = AUImageDialog.getInstance(activity);
        dialog.setTitleTextVisibility(View.GONE);
        dialog.setSubTitle(title);
        dialog.setLogoBackgroundResource(R.drawable.logout_logo_pic);
        dialog.setImageSmallType();
        dialog.setConfirmBtnText(activity.getString(R.string.logout_current_account));
        dialog.setCloseButtonVisibility(View.GONE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setButtonListInfo(titleList, new AUImageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The button meaning comes from the gesture state captured when the dialog was
                // built, not from the state at click time.
                if (fHasGesture) {
                    if (i == 0) {
                        SpmTracker.click(activity, "a324.b4024.c9660.d17306", SPM_BIZ_TYPE);
                    } else if (i == 1) {
                        performLogout();
                        SpmTracker.click(activity, "a324.b4024.c9660.d17307", SPM_BIZ_TYPE);
                    }
                } else {
                    if (i == 0) {
                        startGestureSetApp();
                        SpmTracker.click(activity, "a324.b4023.c9661.d17308", SPM_BIZ_TYPE);
                    } else if (i == 1) {
                        performLogout();
                        SpmTracker.click(activity, "a324.b4023.c9661.d17309", SPM_BIZ_TYPE);
                    }
                }
                dialog.dismiss();
            }
        });
        // Same receiver handling as showImageDialog: stored for the receiver, registered now,
        // unregistered on dismiss.
        mLogoutPerformDialog = dialog;
        registerStartLoginReceiver();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                unregisterStartLoginReceiver();
            }
        });
        dialog.showWithoutAnim();
        if (hasGesture) {
            SpmTracker.expose(activity, "a324.b4024.c9660", SPM_BIZ_TYPE);
        } else {
            SpmTracker.expose(activity, "a324.b4023.c9661", SPM_BIZ_TYPE);
        }
        // Recorded after showing, which starts a new fatigue window just as the image dialog does.
        SecuritySharedPreferences.putStringWithUserId("com.alipay.mobile.security.gesture",
                "logout_last_dialog_time", String.valueOf(System.currentTimeMillis()), false);
    }

    final void performLogout() {
        // Looks the scheduler up again rather than trusting the field; if it is missing, no logout
        // happens and nothing is logged.
        mScheduleService = (TaskScheduleService) getMicroApplicationContext().findServiceByInterface(
                TaskScheduleService.class.getName());
        if (mScheduleService == null) {
            return;
        }
        mScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = fetchUserInfo();
                // Without user info the logout is dropped entirely.
                if (userInfo == null)
                    return;
                // Users flagged by isNoQueryPwdUser must supply a login password first; if
                // doSupplyLoginPwd returns false the logout stops.
                if (userInfo.isNoQueryPwdUser()) {
                    if (!AliUserSdkLoginBiz.getInstance().doSupplyLoginPwd(
                            LauncherApplicationAgent.getInstance().getApplicationContext(), userInfo.getLogonId(),
                            "logout")) {
                        return;
                    }
                }
                // logout() dispatches once more onto the urgent executor, so the actual LogoutBiz
                // call runs on a second task.
                logout();
            }
        });
    }

    /**
     * 点击提示弹窗中按钮进入手势设置
     */
    final void startGestureSetApp() {
        // If the scheme service is missing, nothing opens and no behavior log is written.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            Uri uri = Uri.parse("alipays://platformapi/startApp?appId=20000184&from=logout&targetProtectedMode=normal");
            schemeService.process(uri);
            LoggerUtils.writeUpdateBehaviorLog(UserBehaviorIdEnum.CLICKED, "openGesture", "UC-LOGOUT-01", "");
        }
    }

    /**
     * Dismissing the stored dialog fires its dismiss listener, which unregisters this receiver.
     */
    private BroadcastReceiver mStartLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoggerFactory.getTraceLogger().info(TAG, "mStartLoginReceiver onReceive");
            if (mLogoutPerformDialog != null) {
                mLogoutPerformDialog.dismiss();
            }
        }
    };

    /**
     * Called from the guide dialogs' dismiss listeners, once for each registration made when a
     * dialog was shown.
     */
    final void unregisterStartLoginReceiver() {
        LoggerFactory.getTraceLogger().info(TAG, "unregisterStartLoginReceiver");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).unregisterReceiver(mStartLoginReceiver);
    }
}
