/*
 * Intercepts events from an H5 page used during email registration and turns them into native
 * navigation. In interceptEvent, bridge URLs and registerActive URLs have their query copied into
 * the intent extras and are dispatched by onOverrideUrlLoading. URLs for the activation page that
 * carry an email parameter trigger doEmailRegister instead. doEmailRegister calls the activation
 * RPC on a background thread and passes the result to afterEmailRegister on the main thread, which
 * opens the password screen or shows an alert. setActivityRef must be called before events arrive,
 * because the navigation and alert paths dereference activity; onRelease clears it.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.h5.AUH5Plugin;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.service.UserRegisterService;
import com.ali.user.mobile.util.BundleUtil;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.EmailActivateRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class EmailRegisterH5Plugin extends AUH5Plugin {

    /**
     * A loaded URL containing this substring goes down the same path as bridge URLs, so its query
     * parameters decide the action.
     */
    private String registerActiveAction = "_ap_action=registerActive";
    /**
     * This and emailParamPrefix must both appear in a URL for it to be handled as an email
     * activation link by doEmailRegister.
     */
    private String activeUserValidPage = "activeUserValid.htm";
    private String emailParamPrefix = "email=";

    /**
     * Set by setActivityRef and cleared by onRelease; the callback posted by doEmailRegister
     * checks it for null, so a result arriving after release only dismisses the progress dialog.
     */
    private Activity activity;
    private MicroApplicationContext microApplicationContext = LauncherApplicationAgent
        .getInstance().getMicroApplicationContext();
    private UserRegisterService userRegisterService = AliuserLoginContext.getUserRegisterService();

    /**
     * Bound to the main looper so RPC results produced on BackgroundExecutor threads are handled
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens the login screen with the account and optional token wrapped in a LoginParam under
     * "login_param"; a null argument leaves that LoginParam field at its default, and the token is
     * masked in the log.
     */
    final void goLogin(final String loginAccount, final String token){
        AliUserLog.d("EmailRegisterH5Plugin", String.format("去登陆, account:%s, token:%s", loginAccount, token != null ? "***" : null));
        Intent loginIntent = AliuserLoginContext.getLoginIntent(activity.getApplicationContext());
        LoginParam loginParam = new LoginParam();
        if(loginAccount != null) {
            loginParam.loginAccount = loginAccount;
        }
        if(token != null) {
            loginParam.token = token;
        }
        loginIntent.putExtra("login_param", loginParam);
        // CLEAR_TOP together with SINGLE_TOP reuses a login activity already in the task instead
        // of stacking a new one, and drops the screens above it.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loginIntent.putExtra("from_register", true);
        activity.startActivity(loginIntent);
    }

    /**
     * Runs on the main thread with the RPC result; the progress dialog is dismissed first so it is
     * not left up behind whatever screen or alert resultStatus selects.
     */
    protected void afterEmailRegister(final EmailActivateRes res){
        microApplicationContext.dismissProgressDialog();

        AliUserLog.d("EmailRegisterH5Plugin", String.format("邮箱注册结果, resultStatus:%s, msg:%s", res.resultStatus, res.memo));
        switch (res.resultStatus) {
            // Status 200 carries the response extras and token to the six-digit password screen
            // and closes this H5 page; every other status keeps the page open until an alert
            // button acts.
            case 200:
                //注册成功
                Bundle bundle = new Bundle();
                bundle.putString("showOptionalInfo", res.showOptionalInfo);
                bundle.putString("agreementURL", res.agreementURL);
                bundle.putBoolean("optionStatus", res.optionStatus);

                Intent intent = new Intent(activity,
                    AliuserRegisterSetSixPasswordActivity_.class);
                intent.putExtras(bundle);
                intent.putExtra("token", res.token);
                activity.startActivity(intent);
                getPage().exitPage();
                break;
            // These two statuses share one alert whose button sends the user back to registration
            // and exits the page.
            case 3010:
            case 3009:
                microApplicationContext.Alert("", res.memo,
                    activity.getResources().getString(R.string.reregister),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            goRegister();
                            getPage().exitPage();
                        }

                    }, null, null);
                break;
            // The button starts login prefilled with the email from the response and no token.
            case 3011:

                microApplicationContext.Alert("", res.memo,
                    activity.getResources().getString(R.string.dologin),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            goLogin(res.email, null);
                            getPage().exitPage();
                        }

                    }, null, null);
                break;
            // Any other status only shows the server memo with a confirm button, and the page
            // stays open.
            default:
                microApplicationContext.Alert("", res.memo,
                    activity.getResources().getString(R.string.comfirm), null,
                    null, null);
                break;
        }
    }

    /**
     * Must run off the main thread because emailActivateV2 is a blocking RPC; the token comes from
     * the "mToken" intent extra and the whole URL is sent unchanged.
     */
    protected void doEmailRegister(String url) {
        AliUserLog.d("EmailRegisterH5Plugin", "开始邮箱注册:" + url);

        try {
            microApplicationContext.showProgressDialog("");
            final EmailActivateRes res =
                userRegisterService.emailActivateV2(getIntentExtra().getStringExtra("mToken"), url);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (activity == null) {
                        microApplicationContext.dismissProgressDialog();
                        return;
                    }
                    afterEmailRegister(res);
                }
            });
        } catch (RpcException rpcException) {
            // The dialog is dismissed before rethrowing, so a failed RPC does not leave it on
            // screen; the exception then propagates out of the BackgroundExecutor runnable.
            microApplicationContext.dismissProgressDialog();
            throw rpcException;
        }
    }

    /**
     * Returns to the avatar registration screen; the CLEAR_TOP and SINGLE_TOP pair reuses that
     * screen if it is already in the task.
     */
    protected void goRegister() {
        AliUserLog.d("EmailRegisterH5Plugin", "去注册");
        Intent intent = new Intent(activity, AliUserRegisterAvatarActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("h5PageShouldLoadUrl".equals(event.getAction())) {
            String url = event.getParam().getString("url");
            AliUserLog.d("EmailRegisterH5Plugin", "invoke url:" + url);
            if (checkWebviewBridge(url) || url.contains(registerActiveAction)) {
                AliUserLog.d("EmailRegisterH5Plugin", "onOverrideUrlLoading:" + url);
                // The query string is turned into a Bundle by BundleUtil and merged into the
                // intent extras, where onOverrideUrlLoading reads it.
                String params = Uri.parse(url).getQuery();
                Bundle bundle = BundleUtil.serialBundle(params);
                // Clears the six keys that onOverrideUrlLoading reads, so values left by an
                // earlier URL cannot trigger an action when the new query lacks them.
                getIntentExtra().removeExtra("action");
                getIntentExtra().removeExtra("_ap_action");
                getIntentExtra().removeExtra("loginId");
                getIntentExtra().removeExtra("msg");
                getIntentExtra().removeExtra("setNick");
                getIntentExtra().removeExtra("token");
                getIntentExtra().putExtras(bundle);
                return onOverrideUrlLoading(url);
            } else if (url.contains(activeUserValidPage) && url.contains(emailParamPrefix)) {
                //邮箱注册
                final String emailUrl = url;
                // Activation runs on a background executor, and returning true at once stops the
                // page from loading this URL.
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        doEmailRegister(emailUrl);
                    }
                });

                return true;
            }
        } else if ("h5PageBack".equals(event.getAction()) || "h5ToolbarClose".equals(event.getAction())) {
            // Back and toolbar close are consumed and replaced by a confirmation: "yes" returns to
            // registration and exits the page, while "no" only closes the alert.
            microApplicationContext.Alert("", activity.getResources().getString(R.string.webview_back_msg),
                activity.getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goRegister();
                        getPage().exitPage();
                    }

                }, activity.getResources().getString(R.string.no), null);
            return true;
        }

        // Events not matched above fall through to the base plugin's handling.
        return super.interceptEvent(event, context);
    }


    @Override
    protected boolean onOverrideUrlLoading(String url) {
        // These keys were just merged from the URL query by interceptEvent.
        String action = getIntentExtra().getStringExtra("action");
        String loginId = getIntentExtra().getStringExtra("loginId");
        String apAction = getIntentExtra().getStringExtra("_ap_action");
        String msg = getIntentExtra().getStringExtra("msg");
        String setNick = getIntentExtra().getStringExtra("setNick");
        String toKen = getIntentExtra().getStringExtra("token");
        // _ap_action takes priority over action; for example, action=login together with
        // _ap_action=registerActive runs activation, not login.
        if (!TextUtils.isEmpty(apAction)) {
            action = apAction;
        }
        // Any non-empty action consumes the URL and returns true, even a value that matches none
        // of the branches and so does nothing.
        if (!TextUtils.isEmpty(action)) {
            if ("login".equals(action)) {
                AliUserLog.d("EmailRegisterH5Plugin", "action = login");
                goLogin(loginId, null);
            } else if ("registerActive".equals(action)) {
                AliUserLog.d("EmailRegisterH5Plugin", "action = registerActive");
                final String activeUrl = url;
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        doEmailRegister(activeUrl);
                    }
                });
            } else if ("openDialog".equals(action)) {
                AliUserLog.d("EmailRegisterH5Plugin", "action = openDialog");
                microApplicationContext.Alert("", msg,
                        activity.getResources().getString(R.string.iknow),
                        null, null, null);
            }
            return true;
        } else if (!TextUtils.isEmpty(setNick) && "true".equals(setNick)) {
            AliUserLog.d("EmailRegisterH5Plugin", "setNick = true");
            goLogin(loginId, toKen);
            return true;
        }
        // URLs that carry neither an action nor setNick get the base plugin's handling.
        return super.onOverrideUrlLoading(url);
    }

    @Override
    public void onRelease() {
        // Dropping the reference lets results that arrive later see the release and skip
        // navigation.
        this.activity = null;
    }

    public void setActivityRef(Activity activity) {
        this.activity = activity;
    }

}
