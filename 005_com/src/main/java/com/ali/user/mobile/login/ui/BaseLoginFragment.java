package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.context.AliuserServiceManager;
import com.ali.user.mobile.context.LoginHandler;
import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginHistoryManager;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.OnLoginCaller;
import com.ali.user.mobile.login.rds.RDSWraper;
import com.ali.user.mobile.register.RegistParam;
import com.ali.user.mobile.register.ui.AliUserRegisterAvatarActivity_;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.service.UrlFetchService;
import com.ali.user.mobile.service.UserLoginService;
import com.alipay.mobile.common.rpc.RpcException;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页基类: a login form shown by UserLoginActivity. login runs the unified login off the UI
 * thread and hands the answer to onLoginResponse on the UI thread: code "1000" is a login that
 * went through (onLoginResponseSuccess, then the finish steps), any other code goes to
 * onLoginResponseError. At each finish step the host's login caller (AliuserLoginContext) is
 * asked first; with none the flow goes on at once, keeps the login history and closes the login
 * screen.
 */
public abstract class BaseLoginFragment extends BaseFragment implements LoginHandler {
    private static final String TAG = "BaseLoginFragment";

    protected UserLoginActivity mAttachedActivity;
    protected Context mApplicationContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected UserLoginService mUserLoginService;
    protected UrlFetchService mUrlFetchService;
    protected RDSWraper mRdsWraper;
    /**
     * Parameters of the last login.
     */
    protected LoginParam mLoginParam;
    /**
     * Token of the last login answer; the behaviour logs carry it.
     */
    protected String mToken;
    /**
     * The screen was opened from registration ("from_register").
     */
    protected boolean isFromRegist;

    private LoginHistoryManager mLoginHistoryManager;

    /**
     * A new login param for the screen already showing.
     */
    public abstract void onNewLoginParam(LoginParam loginParam);

    protected abstract String getLoginAccount();

    /**
     * "alipay" or "taobao".
     */
    protected abstract String getLoginType();

    /**
     * A login that went through, before the finish steps.
     */
    protected abstract void onLoginResponseSuccess(UnifyLoginRes loginResponse);

    /**
     * A login that did not go through: the code says what the user has to do next.
     */
    protected abstract void onLoginResponseError(UnifyLoginRes loginResponse);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAttachedActivity = (UserLoginActivity) activity;
        mApplicationContext = activity.getApplicationContext();
        mUserLoginService = AliuserLoginContext.getUserLoginService();
        mUrlFetchService = AliuserServiceManager.getUrlFetchService();
        mRdsWraper = new RDSWraper(mApplicationContext, "LoginPage");
    }

    /**
     * Runs the unified login off the UI thread. An RpcException dismisses the progress, ends the
     * login as a missing answer does and is thrown on.
     */
    protected void login(final LoginParam loginParam) {
        showProgress("");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final UnifyLoginRes loginRes = mUserLoginService.unifyLogin(loginParam);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoginResponse(loginRes);
                        }
                    });
                } catch (RpcException e) {
                    dismissProgress();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoginResponse(null);
                        }
                    });
                    throw e;
                }
            }
        });
    }

    /**
     * True when the login went through. A missing answer only shows the system error.
     */
    @Override
    public boolean onLoginResponse(UnifyLoginRes loginRes) {
        if (loginRes == null) {
            dismissProgress();
            toast(mApplicationContext.getString(R.string.system_error), 0);
            return false;
        }
        AliUserLog.d(TAG, "onLoginResponse, code:" + loginRes.code + ",msg:" + loginRes.msg);
        mToken = loginRes.token;
        if ("1000".equals(loginRes.code)) {
            onLoginResponseSuccess(loginRes);
            onLoginPreFinish(loginRes);
            return true;
        }
        onLoginResponseError(loginRes);
        onLoginFail(loginRes);
        return false;
    }

    /**
     * Keeps the login history (unless the login caller says not to), then lets the login caller
     * look at the answer before the login ends.
     */
    @Override
    public void onLoginPreFinish(final UnifyLoginRes loginRes) {
        OnLoginCaller caller = AliuserLoginContext.getLoginCaller();
        if (caller == null || caller.isSaveHistory()) {
            saveLoginHistory(loginRes);
        }
        if (caller == null) {
            onLoginPostFinish(loginRes);
            return;
        }
        caller.filterLogin(loginRes, new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable result) {
                onLoginPostFinish(loginRes);
            }
        });
    }

    /**
     * The login ends: the login caller is told, then the login screen closes.
     */
    @Override
    public void onLoginPostFinish(UnifyLoginRes loginRes) {
        OnLoginCaller caller = AliuserLoginContext.getLoginCaller();
        if (caller == null) {
            finishLogin();
            return;
        }
        caller.postFinishLogin(loginRes, new AbsNotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable result) {
                finishLogin();
            }
        });
    }

    /**
     * Tells the login caller, if the host set one, that a login failed.
     */
    @Override
    public void onLoginFail(UnifyLoginRes loginRes) {
        OnLoginCaller caller = AliuserLoginContext.getLoginCaller();
        if (caller != null) {
            caller.failLogin(loginRes, new AbsNotifyFinishCaller());
        }
    }

    private void finishLogin() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                if (mAttachedActivity != null) {
                    mAttachedActivity.mIsLoginSuccess = true;
                    mAttachedActivity.finish();
                }
            }
        });
    }

    /**
     * Keeps the account that has logged in, off the UI thread.
     */
    protected void saveLoginHistory(final UnifyLoginRes res) {
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
                getLoginHistoryManager().saveHistory(new LoginHistory(getLoginAccount(),
                    System.currentTimeMillis(), getLoginType(), res.headImg, res.userId));
            }
        });
    }

    protected LoginHistoryManager getLoginHistoryManager() {
        if (mLoginHistoryManager == null) {
            mLoginHistoryManager = new LoginHistoryOperater(mApplicationContext);
        }
        return mLoginHistoryManager;
    }

    /**
     * The kept accounts of this login type; empty, never null, when there are none.
     */
    protected List<LoginHistory> getLoginHistorys() {
        List<LoginHistory> historyList = getLoginHistoryManager().getHistoryList(getLoginType());
        if (historyList == null) {
            historyList = new ArrayList<LoginHistory>();
        }
        return historyList;
    }

    /**
     * 去注册: opens registration, with the account and country the login already knows when
     * there is a registParam.
     */
    protected void toRegist(RegistParam registParam) {
        Intent intent = new Intent(mAttachedActivity, AliUserRegisterAvatarActivity_.class);
        if (registParam != null) {
            intent.putExtra("regist_param", registParam);
        }
        startActivity(intent);
    }

    protected void writeClickLog(String spmId, String eventName) {
        writeClickLog(spmId, eventName, "login");
    }

    protected void writeClickLog(String spmId, String eventName, String pageId) {
        LogAgent.logBehavorClick(spmId, eventName, pageId, getLoginAccount(), mToken);
    }

    protected void writeOpenkLog(String spmId, String eventName) {
        LogAgent.logBehavorOpen(spmId, eventName, "login", getLoginAccount(), mToken);
    }

    /**
     * The risk data (RDS) of the login page: the page with the account it opens with, and the
     * edits, focus changes, touches and clicks of its controls.
     */
    protected void initRdsPage(String account) {
        mRdsWraper.initPage(mApplicationContext, account, "LoginPage");
    }

    protected void initRdsTextChange(EditText editText, String controlName) {
        mRdsWraper.initTextChange(editText, controlName);
    }

    protected void initRdsFocusChange(View view, String controlName) {
        mRdsWraper.initFocusChange(view, controlName);
    }

    protected void initRdsScreenTouch(View view, String controlName) {
        mRdsWraper.initScreenTouch(view, controlName);
    }

    protected void onRdsControlClick(String controlName) {
        mRdsWraper.onControlClick(controlName);
    }
}
