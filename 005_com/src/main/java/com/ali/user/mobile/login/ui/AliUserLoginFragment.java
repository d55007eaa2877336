/*
 * Runs an account-and-password login screen. It inflates a layout supplied by a subclass, binds
 * the account input, password input, history dropdown and login button, and then runs preInit,
 * doInit and postInit, which fill the account from the arguments, from an external LoginParam or
 * from the most recent history entry. Pressing login builds a LoginParam from the inputs and RDS
 * data and passes it to the inherited login call. Error responses are routed by code to dialogs,
 * toasts, result-returning activities or H5 pages, whose outcomes return through onActivityResult
 * or plugin callbacks. Those outcomes mostly either retry with loginWithToken or clear the
 * password. isDropdownAccount and mCurrentSelectedAccount decide whether the real account or the
 * shown, possibly masked, text is sent, and mLoginParam keeps the last parameters built, for
 * follow-up steps.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.h5.AUH5Plugin;
import com.ali.user.mobile.h5.H5Wrapper;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.PerformanceLogAgent;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.login.LoginHistoryManager;
import com.ali.user.mobile.login.LoginParam;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.login.ui.adapter.LoginHistoryAdapter;
import com.ali.user.mobile.register.RegistParam;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.service.UrlFetchService.UrlFetchCallback;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.EditTextHasNullChecker;
import com.ali.user.mobile.ui.widget.ImageLoadCallback;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.utils.StringUtil;
import com.ali.user.mobile.utils.WidgetVisualStyleSetting;
import com.ali.user.mobile.rpc.vo.mobilegw.H5UrlRes;
import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.commonui.widget.keyboard.APSafeTextWatcher;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.ali.user.mobile.rpc.vo.mobilegw.AccountBindRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract login fragment. Subclasses supply getLayout and setPortraitImage and may override the
 * onLoginHistorySelected and postInit hooks. mHandler, mLoginParam, mAttachedActivity, the RDS
 * helpers, alert/toast and login(LoginParam) are inherited from BaseLoginFragment.
 */
public abstract class AliUserLoginFragment extends BaseLoginFragment implements OnClickListener {

    private final String LOG_TAG = "AliUserLoginFragment";
    protected final int HISTORY_MODE_SHOW = 0;
    protected final int HISTORY_MODE_LOAD = 1;

    protected LinearLayout subviewContainer;
    protected APTitleBar mTitleBar;
    protected TextView mSwitchUserLogin;
    protected ImageLoadCallback mPortraitLoadCallback = null;

    protected APImageView mAccountImageView;
    
    protected FragmentManager mFragmentManager;

    protected AUInputBox mAccountCompleteTextView;
    protected APListView mLoginHistoryList;
    /**
     * Text field inside mAccountCompleteTextView, taken from it in onCreateView. It is the field
     * that the watchers, the focus listener and getLoginAccount act on.
     */
    protected APSafeEditText mAccountInputView;

    protected View mSwitchLoginAndForgetPassword;

    protected TextView mForgetPasswordCenter;
    /**
     * 忘记密码
     */
    protected TextView mForgetPassword;
    protected APSafeEditText mPasswordInput;
    protected Button mLoginButton;
    protected View mViewContainers;
    protected AUInputBox mPasswordInputBox;
    /**
     * Set by onActivityResult for request 28672. getLoginParams consumes it once: it puts
     * mSecurityId into externParams and then resets both fields, so only the next login carries
     * the security id.
     */
    protected boolean mIsSecurityCore = false;
    protected String mSecurityId;

    /**
     * Tracks the account and password fields, which are registered in onViewCreated, and toggles
     * the enabled state of mLoginButton as their text changes.
     */
    protected EditTextHasNullChecker mHasNullChecker;

    /**
     * Loaded in initLoginHistory and replaced in deleteAccount. The account focus listener scans
     * it, and updateLoginHistory takes its first entry as the default account.
     */
    protected List<LoginHistory> mLoginHistorys;
    protected LoginHistoryManager mHistoryManager;
    protected ImageButton mArrowDownView;
    protected ImageButton mPasswordChangeView;

    /**
     * Maps an account to the raw isAllowSMS string from the last failed login for that account. A
     * missing attribute is stored as an empty string, which isSupportSmsLogin treats as false.
     */
    protected Map<String, String> mSmsLoginMap = new HashMap<String, String>();
    /**
     * h5Url of the last response routed to SMS verification. It is kept so that result code 8200
     * from that activity can open the change-bind-phone page later.
     */
    protected String mSmsH5url;

    /**
     * "n" while the password is masked and "y" while it is shown. The eye toggle flips it, and the
     * login click log sends it.
     */
    protected String mPasswordInputType = "n";

    /**
     * Called with (false, null) to reset the portrait, and with (true, url) when a history entry
     * is applied.
     */
    abstract protected void setPortraitImage(boolean historyLogin, String portraitUrl);

    abstract protected int getLayout();

    /**
     * Hook run after a dropdown row has filled the account and focused the password field. It is
     * empty here.
     */
    protected void onLoginHistorySelected(LoginHistory loginHistory) {
    }

    protected ConfigService mConfigService;

    protected boolean isExternalLoginParam = false;

    protected LoginHistoryAdapter<LoginHistory> mLoginHistoryAdapter;

    /**
     * Shows the centered forget-password link when the config value is anything other than "YES"
     * (case ignored, null included). Otherwise it shows the combined switch/forget row. preInit
     * calls it, and so does every failed login.
     */
    protected void checkTaobaoLoginEntryConfig(int configType) {

        String configValue = mConfigService.getConfig("CFG_ALIUSER_TAOBAO_LOGIN_ENABLE");
        boolean isLoginTaobao = "YES".equalsIgnoreCase(configValue);
        if (isLoginTaobao) {
            mForgetPasswordCenter.setVisibility(View.GONE);
            mSwitchLoginAndForgetPassword.setVisibility(View.VISIBLE);
        } else {
            mForgetPasswordCenter.setVisibility(View.VISIBLE);
            mSwitchLoginAndForgetPassword.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the account hint only when the locale flag equals 1 and the config entry is
     * non-empty. An empty value keeps the layout's hint.
     */
    protected void checkAccountInputConfig() {
        if (1 == LocaleHelper.getInstance().getAlipayLocaleFlag()) {
            String configValue = mConfigService.getConfig("CFG_ALIUSER_ACCOUNT_INPUT_TIP");
            if (!TextUtils.isEmpty(configValue)) {
                mAccountInputView.setHint(configValue);
            }
        }
    }

    /**
     * True while the account field holds text that code wrote for a chosen account, which may be
     * masked. getLoginAccount then returns mCurrentSelectedAccount instead of the field text, and
     * the user's first edit clears the whole field.
     */
    protected boolean isDropdownAccount;

    /**
     * Real account behind the field when isDropdownAccount is set. Example: the field shows a
     * masked form while this holds the full account that login sends.
     */
    protected String mCurrentSelectedAccount;
    protected LoginHistory mCurrentSelectedHistory;

    @Override
    public void onNewLoginParam(LoginParam loginParam) {
        // Accounts that arrive this way are always masked, unlike doInit, which leaves them
        // unmasked when coming from registration.
        initLoginParam(loginParam, true);
    }

    /**
     * Ignores null, so doInit can pass mCurrentSelectedHistory even when there is no history.
     * Otherwise it records the entry, shows its portrait and shows its account masked.
     */
    protected void setLoginHistoryAccount(LoginHistory loginHistory) {
        if (loginHistory != null) {
            mCurrentSelectedHistory = loginHistory;
            setPortraitImage(true, loginHistory.loginPortraitUrl);
            initAccount(loginHistory.loginAccount, true);
        }
    }

    /**
     * Registers the inherited RDS collectors on the page and its controls under fixed names. It
     * runs in preInit, before doInit fills the account, so mCurrentSelectedAccount is still unset
     * unless it was assigned earlier.
     */
    protected void initRdsInfo() {
        initRdsPage(mCurrentSelectedAccount);
        initRdsTextChange(mAccountInputView, "UsernameET");
        initRdsFocusChange(mAccountInputView, "UsernameET");
        initRdsFocusChange(mPasswordInput, "PwdET");
        initRdsFocusChange(mForgetPasswordCenter, "GetPwdBtn");
        initRdsFocusChange(mLoginButton, "LoginBtn");
        initRdsScreenTouch(mViewContainers, "LoginViewContainers");
    }

    /**
     * Runs before onCreateView and onViewCreated. The config service and the null checker must
     * exist here because onViewCreated and preInit use them straight away.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mFragmentManager = mAttachedActivity.getSupportFragmentManager();
        mConfigService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        
        mHasNullChecker = new EditTextHasNullChecker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the subclass layout and caches every widget. The account and password EditTexts
        // and their side buttons are not in the layout directly; they are pulled out of the two
        // AUInputBox wrappers.
        View view = inflater.inflate(getLayout(), container, false);
        mSwitchUserLogin = (TextView) view.findViewById(R.id.switchLogin);
        subviewContainer = (LinearLayout) view.findViewById(R.id.subviewContainers);
        mAccountCompleteTextView = (AUInputBox) view.findViewById(R.id.userAccountInput);
        mLoginHistoryList = (APListView) view.findViewById(R.id.historyList);
        mAccountImageView = (APImageView) view.findViewById(R.id.userAccountImage);
        mPasswordInputBox = (AUInputBox) view.findViewById(R.id.userPasswordInput);
        mViewContainers = view.findViewById(R.id.viewContainers);
        mLoginButton = (Button) view.findViewById(R.id.loginButton);
        mTitleBar = (APTitleBar) view.findViewById(R.id.titleBar);
        mForgetPasswordCenter = (TextView) view.findViewById(R.id.forgetPasswordCenter);
        mSwitchLoginAndForgetPassword = view.findViewById(R.id.switchLoginAndForgetPassword);
        mForgetPassword = (TextView) view.findViewById(R.id.forgetPassword);
        mAccountInputView = (APSafeEditText) mAccountCompleteTextView.getEtContent();
        mArrowDownView = mAccountCompleteTextView.getSpecialFuncImg();
        mPasswordInput = (APSafeEditText) mPasswordInputBox.getEtContent();
        mPasswordChangeView = mPasswordInputBox.getSpecialFuncImg();
        return view;
    }

    /**
     * Order matters here. initEvents attaches the clearing watcher before the null checker, and
     * both are attached before afterViews writes the account text, so that programmatic fill
     * updates the login button state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEvents();
        mHasNullChecker.addNeedEnabledButton(mLoginButton);
        mHasNullChecker.addNeedCheckView(mAccountInputView);
        mAccountInputView.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(mHasNullChecker);
        initViews();
        afterViews();
    }

    /**
     * Re-reads the come_back argument on every resume. It sets the shared AliuserLoginContext flag
     * and either shows the title bar with a back action that finishes the activity or hides the
     * bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("come_back")) {
            AliUserLog.d(LOG_TAG, "can come back, show titlebar");
            AliuserLoginContext.setComeBack(true);
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setBackButtonListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAttachedActivity.finishAndNotify();
                }
            });
        } else {
            AliUserLog.d(LOG_TAG, "can not come back, hide titlebar");
            AliuserLoginContext.setComeBack(false);
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // No state is saved
    }

    /**
     * Chooses the initial account. An external LoginParam wins, shown unmasked when coming from
     * registration. With no param, coming from account management leaves the field empty. In every
     * other case the first history entry chosen in preInit is applied.
     */
    protected void doInit() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isFromAccountManage = false;
            isFromRegist = bundle.getBoolean("from_register");
            isFromAccountManage = bundle.getBoolean("source_accountSelectAccount");
            LoginParam loginParam = (LoginParam) bundle.get("login_param");
            if (loginParam == null) {
                AliUserLog.d(LOG_TAG, "extLoginParam == null");
                if (isFromAccountManage) {
                    AliUserLog.d(LOG_TAG, "from account manage，add account");
                } else {
                    AliUserLog.d(LOG_TAG, "load login history");
                    setLoginHistoryAccount(mCurrentSelectedHistory);
                }
            } else {
                AliUserLog.d(LOG_TAG, "has extLoginParam");
                initLoginParam(loginParam, !isFromRegist);
            }
        } else {
            AliUserLog.d(LOG_TAG, "getArguments() = null");
            setLoginHistoryAccount(mCurrentSelectedHistory);
        }
    }

    /**
     * Writes the account to the field. Without a token it stops there and waits for a password.
     * With a token it logs in at once. In that case getLoginParams reads the account back through
     * getLoginAccount, which returns the unmasked mCurrentSelectedAccount because initAccount left
     * isDropdownAccount true. The caller's validateTpye is kept because the token is non-empty.
     */
    protected void initLoginParam(LoginParam loginParam, boolean needMask) {
        AliUserLog.d(LOG_TAG, "initLoginParam:" + loginParam.loginAccount);

        initAccount(loginParam.loginAccount, needMask);

        if (TextUtils.isEmpty(loginParam.token)) {
            AliUserLog.d(LOG_TAG, "token is null, need password");
            return;
        }
        AliUserLog.d(LOG_TAG, "has token，login directly");
        getLoginParams(loginParam);
        login(loginParam, false);
    }

    /**
     * Clears isDropdownAccount around setText so the watcher does not wipe the text it is writing,
     * then sets it again. The flag ends true even when the account is empty and the field is left
     * unchanged. In that case getLoginAccount returns the empty account until the user edits.
     */
    protected void initAccount(String loginAccount, boolean needMask) {
        mCurrentSelectedAccount = loginAccount;
        String showAccount = loginAccount;
        if (needMask)
            showAccount = StringUtil.hideAccount(loginAccount, getLoginType());
        isDropdownAccount = false;
        if (!TextUtils.isEmpty(showAccount)) {
            mAccountInputView.setText(showAccount);
            mAccountInputView.setSelection(showAccount.length());
        }
        isDropdownAccount = true;
    }

    /**
     * When a chosen account is shown, the field text may be masked, so the stored account is
     * returned instead.
     */
    @Override
    protected String getLoginAccount() {
        if (isDropdownAccount) {
            return mCurrentSelectedAccount;
        }
        String account = mAccountInputView.getText().toString();
        // replace full-width hyphens typed into the account
        if (account.contains("\uff0d")) {
            // Example: "ab－12" becomes "ab-12". Writing it back fires the text watcher, but the
            // flag is false on this path, so the watcher only hides the history list.
            account = account.replace("\uff0d", "-");
            mAccountInputView.setText(account);
        }
        return account;
    }

    /**
     * Resets the dropdown flag before anything is written. It applies focus backgrounds and
     * margins to both boxes and gives each label the same width, then shows the default portrait.
     */
    protected void initViews() {
        isDropdownAccount = false;
        WidgetVisualStyleSetting.initFocusChangeBackground(mAccountCompleteTextView, mAccountInputView);
        WidgetVisualStyleSetting.initFocusChangeBackground(mPasswordInputBox, mPasswordInput);

        applyInputLayout(mAccountCompleteTextView.getInputName());
        applyInputLayout(mPasswordInputBox.getInputName());
        formatInputBox(mAccountInputView);
        formatInputBox(mPasswordInput);

        // Label width is six times the default font size dimension in pixels. Example: a 16px
        // offset gives 96px, so both labels line up.
        int tagWidth = getResources().getDimensionPixelOffset(R.dimen.defaultFontSizeSP) * 6;
        mAccountCompleteTextView.getInputName().setWidth(tagWidth);
        mPasswordInputBox.getInputName().setWidth(tagWidth);

        setPortraitImage(false, null);
    }

    /**
     * Wires clicks, the account watcher, the account focus listener, the eye toggle and the
     * blank-area tap. onClick(View) below acts only on the login button id.
     */
    protected void initEvents() {

        mForgetPasswordCenter.setOnClickListener(this);
        mForgetPassword.setOnClickListener(this);

        mPasswordInputBox.getSpecialFuncImg().setOnClickListener(this);
        mSwitchUserLogin.setOnClickListener(this);

        mLoginButton.setOnClickListener(this);
        mArrowDownView.setOnClickListener(this);
        
        mAccountInputView.addTextChangedListener(new APSafeTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every edit closes the history list. If the field held a chosen account, the first
            // edit drops the whole selection, clears the text and resets the portrait. Example:
            // with a masked account shown, typing one character leaves the field empty.
            @Override
            public void afterTextChanged(Editable editable) {
                hideLoginHistory();
                if (isDropdownAccount) {
                    isDropdownAccount = false;
                    mCurrentSelectedAccount = "";
                    mCurrentSelectedHistory = null;
                    // clear() fires this watcher again, but the flag is already false by then, so
                    // the second pass only hides the list.
                    editable.clear();
                    setPortraitImage(false, null);
                }
            }
        });
        // Keeps whatever focus listener was already set and calls it at the end of each focus
        // change, so earlier behaviour still runs.
        final OnFocusChangeListener defaultFocusListener = mAccountInputView.getOnFocusChangeListener();
        mAccountInputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isHasFocus) {
                // On losing focus, typed text that exactly equals a history account of the current
                // login type is adopted as a chosen account, shown unmasked with its portrait. The
                // loop does not break, so if several entries match, the last match decides the
                // shown account and portrait.
                if (!isHasFocus) {
                    String account = mAccountInputView.getText().toString();
                    if (!TextUtils.isEmpty(account)) {
                        for (int i = 0; i < mLoginHistorys.size(); i++) {
                            LoginHistory loginHistory = mLoginHistorys.get(i);
                            if (loginHistory != null && account.equals(loginHistory.loginAccount)
                                && getLoginType().equals(loginHistory.loginType)) {
                                // mCurrentSelectedHistory is replaced only when the account
                                // differs from the one already selected.
                                if (TextUtils.isEmpty(mCurrentSelectedAccount)
                                    || !mCurrentSelectedAccount.equals(loginHistory.loginAccount)) {
                                    mCurrentSelectedAccount = loginHistory.loginAccount;
                                    mCurrentSelectedHistory = loginHistory;
                                }
                                isDropdownAccount = false;
                                if (!TextUtils.isEmpty(loginHistory.loginAccount)) {
                                    mAccountInputView.setText(loginHistory.loginAccount);
                                    mAccountInputView.setSelection(loginHistory.loginAccount.length());
                                }
                                setPortraitImage(true, loginHistory.loginPortraitUrl);
                                isDropdownAccount = true;
                            }
                        }
                    }
                } else {
                    // Gaining focus closes the dropdown so the list does not cover the keyboard
                    // input.
                    hideLoginHistory();
                }
                if (defaultFocusListener != null)
                    defaultFocusListener.onFocusChange(view, isHasFocus);
            }
        });

        // Replaces the listener set above. It closes the keyboard, then opens or closes the
        // history list depending on whether the list is currently GONE.
        mArrowDownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                writeClickLog("YWUC-JTTYZH-C23", "dropdown", "loginAccountSelectView");
                closeInputMethod(mAccountInputView);
                if (mLoginHistoryList.getVisibility() == View.GONE) {
                    showLoginHistory();
                } else {
                    hideLoginHistory();
                }
            }
        });

        // Compares against the shared transformation singletons, so if the field uses some other
        // transformation or none, a tap changes nothing. After a switch the cursor is placed at
        // the end of the password.
        mPasswordChangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRdsControlClick("SeePwdBtn");
                if (mPasswordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    mPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordInputBox.setSepciaFunBtn(R.drawable.eye_1);
                    mPasswordInputType = "n";
                    mPasswordInput.setSelection(mPasswordInput.getSafeText().length());
                } else if (mPasswordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    mPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordInputBox.setSepciaFunBtn(R.drawable.eye_2);
                    mPasswordInputType = "y";
                    mPasswordInput.setSelection(mPasswordInput.getSafeText().length());
                }
            }
        });

        // A tap on the blank container clears focus, which runs the account focus listener and its
        // history match. It then hides the list and the keyboard. Any exception from the input
        // method manager is swallowed.
        subviewContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                View focusView = subviewContainer.getFocusedChild();
                if (focusView != null) {
                    focusView.clearFocus();
                }
                hideLoginHistory();
                try {
                    InputMethodManager imm = (InputMethodManager) mApplicationContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads the history and preselects its first entry, but does not show it; doInit applies it
     * later. The arrow is shown only when the list is non-empty.
     */
    protected void initLoginHistory() {
        mLoginHistorys = getLoginHistorys();
        if (hasLoginHistory()) {
            mArrowDownView.setImageResource(R.drawable.arrow_down);
            mArrowDownView.setVisibility(View.VISIBLE);
            mCurrentSelectedHistory = mLoginHistorys.get(0);
        } else {
            mArrowDownView.setVisibility(View.GONE);
        }

        mLoginHistoryAdapter = new LoginHistoryAdapter<LoginHistory>(getActivity(), null,
                mLoginHistoryItemClickListener, mLoginHistorys, getLoginType());
        mLoginHistoryList.setDivider(null); // remove divider
        mLoginHistoryList.setDividerHeight(0); // remove divider
        mLoginHistoryList.setAdapter(mLoginHistoryAdapter);
    }

    /**
     * Each row's tag holds its LoginHistory. The password is cleared only when a different account
     * is picked, so reselecting the current account keeps the typed password.
     */
    OnClickListener mLoginHistoryItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            hideLoginHistory();
            LoginHistory loginHistory = (LoginHistory) view.getTag();
            if (TextUtils.isEmpty(mCurrentSelectedAccount)
                || !mCurrentSelectedAccount.equals(loginHistory.loginAccount)) {
                mPasswordInput.setText(null);
            }
            setLoginHistoryAccount(loginHistory);
            mPasswordInput.requestFocus();
            onLoginHistorySelected(loginHistory);
        }
    };

    /**
     * Posted to mHandler so that it can be called from a non-UI thread. The adapter receives the
     * reloaded list before the view refresh, and then the field is re-synced.
     */
    protected void notifyLoginHistoryChanged(LoginHistory history) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoginHistoryAdapter.afterDeleteHistory(mLoginHistorys);
                mLoginHistoryAdapter.notifyDataSetChanged();
                updateLoginHistory();
            }
        });
    }

    /**
     * The list is reloaded only when the manager reports at least one deleted row. The reload
     * covers only the deleted entry's login type.
     */
    protected void deleteAccount(LoginHistory history) {
        int result = getLoginHistoryManager().deleteLoginHistory(history.loginAccount, history.loginType);
        if (result > 0) {
            mLoginHistorys = getLoginHistoryManager().getHistoryList(history.loginType);
            notifyLoginHistoryChanged(history);
        }
    }

    /**
     * Refreshes the arrow and the selection after a history change. A field that held a chosen
     * account, or that was empty, is refilled with the first remaining entry or cleared. Text the
     * user typed stays. Clearing the flag first stops the watcher from wiping the new text.
     */
    protected void updateLoginHistory() {
        AliUserLog.d(LOG_TAG, "updateLoginHistory");
        boolean hasHistory = hasLoginHistory();
        if (hasHistory) {
            mArrowDownView.setVisibility(View.VISIBLE);
        } else {
            mArrowDownView.setVisibility(View.GONE);
            mCurrentSelectedAccount = "";
            mCurrentSelectedHistory = null;
        }
        String account = mAccountInputView.getText().toString();
        if (isDropdownAccount || TextUtils.isEmpty(account)) {
            isDropdownAccount = false;
            if (!hasHistory) {
                mAccountInputView.setText(null);
            } else {
                setLoginHistoryAccount(mLoginHistorys.get(0));
            }
        }
    }

    /**
     * Pins a label to the parent's left with top and right margins taken from dimens and no left
     * margin.
     */
    private void applyInputLayout(View v) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.aliuser_register);
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.inputbox_edit_margin_top),
            getResources().getDimensionPixelOffset(R.dimen.inputbox_edit_margin_right), 0);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Records the server's SMS-login flag under the account being used, so a later
     * isSupportSmsLogin for the same account can read it.
     */
    protected void checkSupportSmsLogin(UnifyLoginRes loginResponse) {
        String isAllowSms = getStringFromExtResAttrs(loginResponse, "isAllowSMS");
        mSmsLoginMap.put(getLoginAccount(), isAllowSms);
    }

    /**
     * True only when the recorded value is "true" (case ignored). An empty account, or an account
     * never recorded, gives false.
     */
    protected boolean isSupportSmsLogin() {
        String loginAccount = getLoginAccount();
        if (TextUtils.isEmpty(loginAccount)) {
            return false;
        }
        return "true".equalsIgnoreCase(mSmsLoginMap.get(loginAccount));
    }

    /**
     * Parses loginResponse.data as JSON and reads extResAttrs.key. Any failure, such as null data,
     * invalid JSON or a missing object or key, is logged and returns "". Example: data
     * {"extResAttrs":{"tokenId":"t1"}} with key tokenId gives "t1".
     */
    protected String getStringFromExtResAttrs(UnifyLoginRes loginResponse, String key) {
        try {
            return new JSONObject(loginResponse.data).getJSONObject("extResAttrs").getString(key);
        } catch (Exception e) {
            AliUserLog.w(LOG_TAG, "extResAttrs does not contains " + key);
            return "";
        }
    }

    /**
     * Stores the current visibility of the two link rows in their view tags before hiding them, so
     * that hideLoginHistory can restore whatever checkTaobaoLoginEntryConfig had chosen.
     */
    protected void showLoginHistory() {
        mArrowDownView.setImageResource(R.drawable.arrow_up);
        mLoginHistoryList.setVisibility(View.VISIBLE);
        mPasswordInputBox.setVisibility(View.GONE);
        mLoginButton.setVisibility(View.GONE);
        mForgetPasswordCenter.setTag(mForgetPasswordCenter.getVisibility());
        mForgetPasswordCenter.setVisibility(View.GONE);
        mSwitchLoginAndForgetPassword.setTag(mSwitchLoginAndForgetPassword.getVisibility());
        mSwitchLoginAndForgetPassword.setVisibility(View.GONE);
    }

    /**
     * Called on every account edit and on many clicks, so it must be cheap and idempotent. The
     * link rows are restored only if showLoginHistory has tagged them; before the first show their
     * visibility is left as is.
     */
    protected void hideLoginHistory() {
        mArrowDownView.setImageResource(R.drawable.arrow_down);
        mLoginHistoryList.setVisibility(View.GONE);
        mPasswordInputBox.setVisibility(View.VISIBLE);
        mLoginButton.setVisibility(View.VISIBLE); // login button as default
        if (mForgetPasswordCenter.getTag() != null) {
            mForgetPasswordCenter.setVisibility((Integer) mForgetPasswordCenter.getTag());
        }
        if (mSwitchLoginAndForgetPassword.getTag() != null) {
            mSwitchLoginAndForgetPassword.setVisibility((Integer) mSwitchLoginAndForgetPassword.getTag());
        }
    }

    /**
     * Same placement as applyInputLayout, but it also adds the left margin that edit fields need.
     */
    protected void formatInputBox(EditText eT) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) eT.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.aliuser_register);
        int paddingTop = getResources().getDimensionPixelOffset(R.dimen.inputbox_edit_margin_top);
        layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.inputbox_edit_margin_left), paddingTop,
            getResources().getDimensionPixelOffset(R.dimen.inputbox_edit_margin_right), 0);
        eT.setLayoutParams(layoutParams);
    }

    /**
     * Only the login button is handled. It logs the click with the account and password
     * visibility, starts the performance timer, closes the keyboard and logs in with the current
     * inputs.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.loginButton) {
            onRdsControlClick("LoginBtn");
            AliUserLog.d(LOG_TAG, "onLoginClicked");

            LogAgent.logBehavorClick("YWUC-JTTYZH-C57", "",
                    "loginAccountInputView", getLoginAccount(), mPasswordInputType);
            writeClickLog("YWUC-JTTYZH-C09", "login", "loginAccountInputView");
            PerformanceLogAgent.logStart();
            closeInputMethod(mLoginButton);
            loginInCurrentEnv();
        }
    }

    /**
     * A fresh LoginParam has no token, so getLoginParams marks it as a "withsndpwd" password
     * login.
     */
    protected void loginInCurrentEnv() {
        AliUserLog.d(LOG_TAG, "loginInCurrentEnv");
        LoginParam loginParam = new LoginParam();
        getLoginParams(loginParam);
        login(loginParam, false);
    }

    /**
     * Defaults to "withchecktoken", the validate type used after bind, SMS-verify-activity and
     * security flows.
     */
    protected void loginWithToken(String token) {
        loginWithToken(token, "withchecktoken");
    }

    protected void loginWithToken(String token, String validateType) {
        AliUserLog.d(LOG_TAG, "loginWithToken");
        LoginParam param = new LoginParam();
        // getLoginParams runs first and sets "withsndpwd" because the token is still empty.
        // Setting token and validateType afterwards overrides that. Reversing the order would lose
        // nothing, but the field assignments must follow the fill.
        getLoginParams(param);
        param.token = token;
        param.validateTpye = validateType;
        login(param, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    /**
     * Turns off the SSO login helper and disables the back button (posted to mHandler) before
     * handing off. checkLoginResponseFail re-enables the back button when a login fails.
     */
    public void login(LoginParam loginParam, boolean isAutoLogin) {
        TaobaoSsoLoginBiz.disableTaobaoSsoLogin(mApplicationContext);
        disableBackButton();
        login(loginParam);
    }

    /**
     * Fills the given param from the inputs, the RDS data and the login type, and stores it in the
     * mLoginParam field. The parameter shadows the field, hence this. on the last line. A pending
     * security id is added once and then cleared.
     */
    protected void getLoginParams(LoginParam mLoginParam) {
        mLoginParam.loginAccount = getLoginAccount();
        mLoginParam.loginPassword = mPasswordInput.getSafeText().toString();
        mLoginParam.alipayEnvJson = mRdsWraper.getRdsData(mApplicationContext, mLoginParam.loginAccount);

        if (TextUtils.isEmpty(mLoginParam.token)) {
            mLoginParam.validateTpye = "withsndpwd";
        }

        mLoginParam.loginType = getLoginType();

        if (mIsSecurityCore) {
            AliUserLog.d(LOG_TAG, "login after security core");
            if (mLoginParam.externParams == null) {
                mLoginParam.externParams = new HashMap<String, String>();
            }
            mLoginParam.externParams.put("securityId", mSecurityId);
            mIsSecurityCore = false;
            mSecurityId = null;
        }

        this.mLoginParam = mLoginParam;
    }

    /**
     * Adds details to the success response for later handlers. validateTpye becomes "withpwd" for
     * password logins or when no param exists; otherwise it is the type actually used, e.g.
     * "withmsg" after SMS login. The map also gets the password text ("lp"), the login type and
     * the registration flag.
     */
    @Override
    protected void onLoginResponseSuccess(UnifyLoginRes loginResponse) {
        if (loginResponse.extMap == null) {
            loginResponse.extMap = new HashMap<String, String>();
        }
        if (mLoginParam != null && !"withsndpwd".equalsIgnoreCase(mLoginParam.validateTpye)) {
            loginResponse.extMap.put("validateTpye", mLoginParam.validateTpye);
        } else {
            loginResponse.extMap.put("validateTpye", "withpwd");
        }
        loginResponse.extMap.put("lp", mPasswordInput.getSafeText().toString());
        loginResponse.extMap.put("loginType", getLoginType());
        loginResponse.extMap.put("from_register", String.valueOf(isFromRegist));
    }

    /**
     * Dismisses progress, re-enables back, refreshes the link config and the SMS flag, and then
     * dispatches on the response code. Codes without a branch show msg as a toast.
     */
    @Override
    protected void onLoginResponseError(final UnifyLoginRes loginResponse) {
        dismissProgress();
        checkLoginResponseFail(loginResponse);
        String code = loginResponse.code;
        if ("6203".equals(code)) {
            toLoginSmsVerify(loginResponse);
        } else if ("5007".equals(code) || "1019".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.comfirm), null, null, null);
        } else if ("5016".equals(code)) {
            toast(loginResponse.msg, 0);
        } else if ("5008".equals(code) || "1024".equals(code)) {
            toast(loginResponse.msg, 0);
        } else if ("5137".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.confirm_cancel), null,
                getResources().getString(R.string.find_login_password), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        writeClickLog("UC-LOG-150512-09", "logingetpwd");
                        toForgetPassword();
                    }
                });
        } else if ("208".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.dial), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    callPhoneNum("5550100");
                }
            }, getResources().getString(R.string.confirm_cancel), null);
        } else if ("5144".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.confirm_cancel), null,
                getResources().getString(R.string.dial), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callPhoneNum("5550100");
                    }
                });
        } else if ("5134".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.iknow), null,
                getResources().getString(R.string.want_to_register), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        toRegist(null);
                    }
                });
        } else if ("6201".equals(code)) {
            // 设置DoublePassword
            clearPassword();
            // The set-password activities started from this point use request codes that have no
            // branch of their own in onActivityResult. Only the generic result codes 1000, 1998
            // and RESULT_CANCELED act on them there.
            alert(null, loginResponse.msg, getResources().getString(R.string.comfirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivityForResult(AliUserLoginSetDoublePasswordActivity_.class,
                            12288, loginResponse);
                    }
                }, null, null);
        } else if ("6271".equals(code)) {
            clearPassword();
            alert(null, loginResponse.msg, getResources().getString(R.string.comfirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivityForResult(AliUserLoginSetLoginPasswordActivity_.class,
                            32768, loginResponse);
                    }
                }, null, null);
        } else if ("6272".equals(code)) {
            // Besides the login param and token, this passes three extResAttrs values.
            // optionStatus is turned into a boolean that is true only for "true" (case ignored).
            // The password is cleared only after launching.
            Intent intent = new Intent(mApplicationContext, AliUserLoginSetSixPasswordActivity_.class);
            intent.putExtra("login_param", mLoginParam);
            intent.putExtra("token", loginResponse.token);
            
            intent.putExtra("showOptionalInfo", getStringFromExtResAttrs(loginResponse, "showOptionalInfo"));
            intent.putExtra("agreementURL", getStringFromExtResAttrs(loginResponse, "agreementURL"));
            intent.putExtra("optionStatus",
                    "true".equalsIgnoreCase(getStringFromExtResAttrs(loginResponse, "optionStatus")));
            
            startActivityForResult(intent, 36864);
            clearPassword();
        } else if ("6205".equals(code)) {
            // 设置支付密码
            clearPassword();
            startActivityForResult(AliUserLoginSetPayPasswordActivity_.class,
                16384, loginResponse);
        } else if ("6273".equals(code)) {
            clearPassword();
            startActivityForResult(AliUserLoginSetPayPasswordActivity_.class,
                    40960, loginResponse);
        } else if ("6207".equals(code)) {
            // 安全控件
            toSecurityCore(loginResponse);
        } else if ("6210".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.confirm_cancel), null,
                getResources().getString(R.string.continue_register), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        RegistParam registParam = new RegistParam();
                        registParam.registAccount = getLoginAccount();
                        // country comes from extMap when present, otherwise null. The password is
                        // cleared only if the user chooses to continue.
                        registParam.country = loginResponse.extMap == null ? null
                                : loginResponse.extMap.get("country");
                        toRegist(registParam);
                        clearPassword();
                    }
                });
        } else if ("6211".equals(code)) {
            alert(null, loginResponse.msg, getResources().getString(R.string.iknow), null,
                getResources().getString(R.string.want_to_register), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        toRegist(null);
                        clearPassword();
                    }
                });
        } else if ("6202".equals(code)) {
            // 绑定手机
            toBindPhone(loginResponse);
        } else if ("6301".equals(code)) {
            // 更改手机号
            toChangeBindPhoneWhenLogging(loginResponse);
        } else if ("6302".equals(code)) {
            toVerifyIdentity(loginResponse);
        } else if ("6232".equals(code)) {
            // 绑定支付宝
            toBindAlipay(loginResponse);
        } else if ("5018".equals(code) || "5019".equals(code) || "5037".equals(code) || "5141".equals(code)
                || "6306".equals(code) || "1026".equals(code) || "5133".equals(code) || "6232".equals(code)
                || "6291".equals(code) || "6262".equals(code) || "6292".equals(code) || "6293".equals(code)
                || "6294".equals(code) || "6295".equals(code) || "6296".equals(code) || "5136".equals(code)
                || "6303".equals(code)
        ) {
            // This fixed set of codes gets a confirm dialog that clears the password on confirm.
            alert("", loginResponse.msg, getResources().getString(R.string.comfirm), clearPasswordListener, null, null);
        } else {
            toast(loginResponse.msg, 0);
        }
    }

    /**
     * 清空密码
     */
    protected void clearPassword() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPasswordInput.setText("");
            }
        });
    }

    /**
     * 对话框确定后清空密码
     */
    protected DialogInterface.OnClickListener clearPasswordListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            clearPassword();
        }
    };

    /**
     * 开始身份验证
     * @param loginResponse
     */
    public void toVerifyIdentity(final UnifyLoginRes loginResponse) {
        AliUserLog.d(LOG_TAG, "call VerifyIdentity");

        final String token = loginResponse.token;
        String tokenId = getStringFromExtResAttrs(loginResponse, "tokenId");

        final String verifyFail = getResources().getString(R.string.verify_identity_fail);
        final String systemError = getResources().getString(R.string.system_error_try_later);
        VerifyIdentityService mVerifyIdentityService = (VerifyIdentityService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(VerifyIdentityService.class.getName());
        if (mVerifyIdentityService != null) {
            mVerifyIdentityService.startVerifyByToken(tokenId, "Aliuser.Login.VerifyIdentity", null,
                    new VerifyIdentityListener() {
                        @Override
                        public void onVerifyResult(String tokenid, String bizId, VerifyIdentityResult result) {
                            AliUserLog.d(LOG_TAG, "VerifyIdentity result: " + result.getCode());

                            if ("1000".equals(result.getCode())) {
                                loginWithToken(token, "withchecktoken");
                            } else {
                                AliUserLog.d(LOG_TAG, "VerifyIdentity fail:" + result.getCode());
                                clearPassword();
                                if ("1001".equals(result.getCode())
                                        || "1006".equals(result.getCode())) {
                                    toast(verifyFail, 0);
                                } else if (!"1003".equals(result.getCode())) {
                                    toast(systemError, 0);
                                }
                            }
                        }
                    });
        } else {
            AliUserLog.d(LOG_TAG, "verifyIdentityService=null");
            toast(systemError, 0);
        }

    }

    /**
     * H5绑定支付宝
     * 
     * @param loginResponse
     */
    protected void bindAlipayViaH5(UnifyLoginRes loginResponse) {

        StringBuilder stringBuilder = new StringBuilder(loginResponse.h5Url);
        stringBuilder.append("&imei=").append(DeviceInfo.getInstance().getIMEI());
        stringBuilder.append("&imsi=").append(DeviceInfo.getInstance().getIMSI());
        stringBuilder.append("&utdid=").append(DeviceInfo.getInstance().getUtDid());
        stringBuilder.append("&apdid=").append(AppInfo.getInstance().getApdidAsync());
        stringBuilder.append("&appKey=").append(AppInfo.getInstance().getAppKey(mApplicationContext));
        stringBuilder.append("&appId=ALIPAY");
        String h5Url = stringBuilder.toString();

        final AUH5Plugin h5Plugin = new AUH5Plugin() {
            @Override
            protected void onSuccess() {
                AliUserLog.d(LOG_TAG, "bind alipay success");
                String token = getIntentExtra().getStringExtra("token");
                loginWithToken(token);
            }

            @Override
            protected void onFail() {
                AliUserLog.d(LOG_TAG, "bind alipay fail");
                clearPassword();
            }
        };
        h5Plugin.getIntentExtra().putExtra("token", loginResponse.token);

        H5Wrapper.startPage(h5Url, h5Plugin);
        // mToken is an inherited field and is not set in this file.
        LogAgent.logBehavorOpen("YWUC-JTTYZH-C49", "",
                "taobaoBindingAlipayView", getLoginAccount(), mToken);
    }

    /**
     * Rpc绑定支付宝
     * 
     * @param loginResponse
     */
    protected void bindAlipayViaRpc(final UnifyLoginRes loginResponse) {

        final String bindToken = getStringFromExtResAttrs(loginResponse, "bindToken");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    showProgress("");
                    final AccountBindRes bindResult = mUserLoginService.taobaoAccountBinding("quickBind", bindToken);
                    afterBindAlipayViaRpc(bindResult, loginResponse.token);
                } catch (RpcException e) {
                    dismissProgress();
                    throw e;
                }
            }
        });

    }

    /**
     * 绑定支付宝回调
     */
    protected void afterBindAlipayViaRpc(final AccountBindRes bindResult, final String token) {
        dismissProgress();
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (bindResult.success) {
                    alert(getResources().getString(R.string.bind_success),
                            getResources().getString(R.string.bind_success_tip),
                            getResources().getString(R.string.bindIKnow), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    loginWithToken(token, "withchecktoken");
                                }
                            }, null, null);
                } else {
                    toast(bindResult.msg, 0);
                }
            }
        });
    }

    /**
     * Result code 1000 finishes the login and 1998 re-feeds the returned response into
     * onLoginResponse; both are checked before the request code. Because RESULT_CANCELED is also
     * tested before any request code, a cancel for any request only clears the password. super
     * runs last except on the early returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        AliUserLog.d(LOG_TAG, "onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:"
            + data);

        if (resultCode == 1000) {
            onLoginPreFinish((UnifyLoginRes) data.getSerializableExtra("login_response"));
            return;
        }
        if (resultCode == 1998) {
            onLoginResponse((UnifyLoginRes) data.getSerializableExtra("login_response"));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            clearPassword();
        } else if (requestCode == 8192) {
            if (resultCode == 8198) {
                loginInCurrentEnv();
            } else if (resultCode == 8200) {
                clearPassword();
                // Uses mSmsH5url saved by toLoginSmsVerify. An empty URL makes toChangeBindPhone
                // return without opening anything.
                toChangeBindPhone(mSmsH5url);
            } else {
                clearPassword();
            }
        } else if (requestCode == 20480) {
            if (resultCode == 20481) {
                loginWithToken(data.getStringExtra("token"));
            } else {
                clearPassword();
            }
        } else if (requestCode == 24579) {
            if (resultCode == 20481) {
                String loginId = data.getStringExtra("loginId");
                if (!TextUtils.isEmpty(loginId)) {
                    LoginParam loginParam = new LoginParam();
                    loginParam.loginAccount = loginId;
                    // Without a token, initLoginParam only fills the masked account and waits for
                    // a password.
                    initLoginParam(loginParam, true);
                }
            } else
                AliUserLog.d(LOG_TAG, "change bind phone fail");
        } else if (requestCode == 24576) {
            if (resultCode == 20481) {
                loginWithToken(data.getStringExtra("token"));
            } else {
                clearPassword();
            }
        } else if (requestCode == 257 && (resultCode == 258 || resultCode == Activity.RESULT_CANCELED)) {
            // A "quit" action clears the password and returns without calling super.
            if ((data != null && "quit".equals(data.getStringExtra("action")))
                    || resultCode == Activity.RESULT_CANCELED) {
                clearPassword();
                return;
            }
        } else if (requestCode == 28672) {
            // Also called directly by the toSecurityCore plugin with its extras. Example: extras
            // securityId "s1", token "t1" go to loginWithToken("t1"), whose getLoginParams adds
            // securityId=s1 to externParams and resets the flag before logging in with
            // "withchecktoken". A null data leaves the flag false and nothing happens.
            if ((data == null || !"quit".equals(data.getStringExtra("action")))
                    && resultCode != Activity.RESULT_CANCELED) {
                mIsSecurityCore = data != null;
                if (mIsSecurityCore) {
                    mSecurityId = data.getStringExtra("securityId");
                    loginWithToken(data.getStringExtra("token"));
                }
            } else {
                mIsSecurityCore = false;
                clearPassword();
            }
        } else if (requestCode == 49152) {
            if (resultCode == Activity.RESULT_OK) {
                loginWithToken(data.getStringExtra("token"), "withmsg");
            } else {
                clearPassword();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 校验是否能从下拉框选择账户登录
     */
    protected boolean hasLoginHistory() {
        return !(mLoginHistorys == null || mLoginHistorys.size() <= 0);
    }

    /**
     * Fetches the forget-password URL in the background. A null response is ignored and a non-200
     * status shows memo as a toast. On 200 it opens the page, and the page closes itself when a
     * navigation leaves the action extra empty or set to "quit". The password is cleared as soon
     * as the page starts.
     */
    public void toForgetPassword() {
        doFetchH5Url("foundpassword", new UrlFetchCallback() {
            @Override
            public void onH5Response(H5UrlRes h5Res) {
                if (h5Res == null) {
                    return;
                }
                if (h5Res.resultStatus == 200) {
                    AUH5Plugin h5Plugin = new AUH5Plugin() {

                        @Override
                        protected boolean onOverrideUrlLoading(String url) {
                            String action = getIntentExtra().getStringExtra("action");
                            
                            if ("quit".equals(action) || TextUtils.isEmpty(action)) {
                                AliUserLog.d(LOG_TAG, "toForgetPassword success");
                                getPage().exitPage();
                                return true;
                            }
                            return false;
                        }
                    };
                    H5Wrapper.startPage(h5Res.h5Url, h5Plugin);
                    clearPassword();
                } else {
                    toast(h5Res.memo, 0);
                }
            }
        });
    }

    /**
     * Opens the SMS-login page with the account and type added to its URL. Success logs in as
     * "withmsg" using the token the page put in the plugin extras; failure clears the password.
     */
    public void toSmsLogin() {
        doFetchH5Url("msglogin", new UrlFetchCallback() {
            @Override
            public void onH5Response(H5UrlRes h5Res) {
                if (h5Res == null) {
                    return;
                }
                if (h5Res.resultStatus == 200) {

                    AUH5Plugin h5Plugin = new AUH5Plugin() {
                        @Override
                        protected void onSuccess() {
                            String token = getIntentExtra().getStringExtra("token");
                            loginWithToken(token, "withmsg");
                        }

                        @Override
                        protected void onFail() {
                            clearPassword();
                        }
                    };
                    H5Wrapper.startPage(StringUtil.addAccountToUrl(h5Res.h5Url, getLoginAccount(), getLoginType()),
                            h5Plugin);
                } else {
                    toast(h5Res.memo, 0);
                }
            }
        });
    }

    /**
     * 安全控件
     * 
     * @param loginResponse
     */
    public void toSecurityCore(final UnifyLoginRes loginResponse) {
        if (isAdded()) {
            AUH5Plugin h5Plugin = new AUH5Plugin() {
                @Override
                protected void onFail() {
                    AliUserLoginFragment.this.onActivityResult(28672, Activity.RESULT_CANCELED, null);
                }

                @Override
                protected boolean onOverrideUrlLoading(String url) {
                    String action = getIntentExtra().getStringExtra("action");
                    if (TextUtils.isEmpty(action) || "quit".equals(action)) {
                        getPage().exitPage();
                        AliUserLoginFragment.this.onActivityResult(28672, Activity.RESULT_OK, getIntentExtra());
                        return true;
                    }
                    return false;
                }
            };
            String securityId = getStringFromExtResAttrs(loginResponse, "securityId");
            h5Plugin.getIntentExtra().putExtra("securityId", securityId);
            h5Plugin.getIntentExtra().putExtra("token", loginResponse.token);
            // The callback adds a percent-encoded securityId query to the page's return URL.
            H5Wrapper.startPage(
                    StringUtil.addSecurityCallbackToUrl(loginResponse.h5Url, "%3FsecurityId%3D" + securityId), h5Plugin);
        } else {
            AliUserLog.d(LOG_TAG, "isAdded() = false when toSecurityCore, can not startActivityForResult");
            toast(getResources().getString(R.string.server_error_wait_retry), 0);
        }
    }

    /**
     * 6203时，进行短信验证
     * 
     * @param loginResponse
     */
    public void toLoginSmsVerify(UnifyLoginRes loginResponse) {
        try {
            Intent intent = new Intent(mApplicationContext, AliUserLoginSMSActivity_.class);
            intent.putExtra("login_param", mLoginParam);
            intent.putExtra("token", loginResponse.token);
            intent.putExtra("aliuser_h5url", loginResponse.h5Url);
            mSmsH5url = loginResponse.h5Url;
            intent.putExtra("mobile_for_sms", new JSONObject(loginResponse.data).getString("mobileNo"));
            if (isAdded()) {
                startActivityForResult(intent, 8192);
            } else {
                AliUserLog.d(LOG_TAG, "isAdded() = false when toLoginSmsVerify, can not startActivityForResult");
                toast(getResources().getString(R.string.server_error_wait_retry), 0);
            }
        } catch (Exception e) {
            AliUserLog.e(LOG_TAG, e);
        }
    }

    /**
     * Activity跳转
     * 
     * @param activityClass
     * @param requestCode
     * @param loginResponse
     */
    public void startActivityForResult(Class<?> activityClass, int requestCode, UnifyLoginRes loginResponse) {
        Intent intent = new Intent(mApplicationContext, activityClass);
        intent.putExtra("login_param", mLoginParam);
        intent.putExtra("token", loginResponse.token);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shared first step for every failed response, run before onLoginResponseError dispatches on
     * the code.
     */
    protected void checkLoginResponseFail(UnifyLoginRes unifyLoginResponse) {
        enableBackButton();
        checkTaobaoLoginEntryConfig(1);
        checkSupportSmsLogin(unifyLoginResponse);
    }
    
    /**
     * 绑定支付宝
     * 
     * @param loginResponse
     */
    public void toBindAlipay(final UnifyLoginRes loginResponse) {
        if ("true".equalsIgnoreCase(getStringFromExtResAttrs(loginResponse,
                "upGlobal"))) {
            alert(getResources().getString(R.string.bind_alipayaccount), loginResponse.msg, getResources()
                    .getString(R.string.agree), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    bindAlipayViaRpc(loginResponse);
                }
            }, getResources().getString(R.string.disagree), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    bindAlipayViaH5(loginResponse);
                }
            });
        } else {
            bindAlipayViaH5(loginResponse);
        }
    }

    /**
     * 6202，H5绑定手机
     * 
     * @param loginResponse
     */
    public void toBindPhone(final UnifyLoginRes loginResponse) {
        final AUH5Plugin h5Plugin = new AUH5Plugin() {

            @Override
            protected void onSuccess() {
                AliUserLog.d(LOG_TAG, "bind phone success");
                String token = getIntentExtra().getStringExtra("token");
                loginWithToken(token);
            }

            @Override
            protected void onFail() {
                AliUserLog.d(LOG_TAG, "bind phone fail");
                clearPassword();
            }

            @Override
            protected boolean onOverrideUrlLoading(String url) {
                String action = getIntentExtra().getStringExtra("action");
                if ("continueLogin".equalsIgnoreCase(action)) {
                    getPage().exitPage();
                    onSuccess();
                    return true;
                }
                return super.onOverrideUrlLoading(url);
            }

        };
        h5Plugin.getIntentExtra().putExtra("token", loginResponse.token);

        String h5Url = StringUtil.addCallbackToUrl(loginResponse.h5Url, "%3Faction%3DcontinueLogin");
        H5Wrapper.startPage(h5Url, h5Plugin);

    }

    /**
     * 6203短信验证后，H5更换绑定手机
     * 
     * @param h5Url
     */
    public void toChangeBindPhone(final String h5Url) {
        if (TextUtils.isEmpty(h5Url)) {
            return;
        }
        final AUH5Plugin h5Plugin = new AUH5Plugin() {

            @Override
            protected void onSuccess() {
                AliUserLog.d(LOG_TAG, "change bind phone success");
                String loginId = getIntentExtra().getStringExtra("loginId");
                LoginParam loginParam = new LoginParam();
                loginParam.loginAccount = loginId;
                initLoginParam(loginParam, true);
            }

            @Override
            protected void onFail() {
                AliUserLog.d(LOG_TAG, "change bind phone fail");
                clearPassword();
            }

            @Override
            protected boolean onOverrideUrlLoading(String url) {
                String action = getIntentExtra().getStringExtra("action");
                if ("continueLogin".equalsIgnoreCase(action)) {
                    if (!TextUtils.isEmpty(getIntentExtra().getStringExtra("loginId"))) {
                        getPage().exitPage();
                        onSuccess();
                    } else {
                        AliUserLog.d(LOG_TAG, "change bind phone fail，loginId is empty");
                        onFail();
                    }
                    return true;
                }
                return false;
            }
        };
        H5Wrapper.startPage(StringUtil.addCallbackToUrl(h5Url, "%3Faction%3DcontinueLogin"), h5Plugin);
    }

    /**
     * 登录后更换手机号
     * 
     * @param loginResponse
     */
    public void toChangeBindPhoneWhenLogging(final UnifyLoginRes loginResponse) {
        final AUH5Plugin h5Plugin = new AUH5Plugin() {
            @Override
            protected void onSuccess() {
                AliUserLog.d(LOG_TAG, "change bind phone(after login) success");
                String loginId = getIntentExtra().getStringExtra("loginId");

                LoginParam loginParam = new LoginParam();
                loginParam.loginAccount = loginId;
                loginParam.token = getIntentExtra().getStringExtra("token");
                loginParam.validateTpye = "withchecktoken";
                initLoginParam(loginParam, true);
            }

            @Override
            protected void onFail() {
                AliUserLog.d(LOG_TAG, "change bind phone(after login) fail");
                clearPassword();
            }

            @Override
            protected boolean onOverrideUrlLoading(String url) {
                String action = getIntentExtra().getStringExtra("action");
                if ("continueLogin".equalsIgnoreCase(action)) {
                    if (!TextUtils.isEmpty(getIntentExtra().getStringExtra("loginId"))) {
                        getPage().exitPage();
                        onSuccess();
                    } else {
                        AliUserLog.d(LOG_TAG, "change bind phone(after login) fail，loginId si empty");
                        onFail();
                    }
                    return true;
                }
                return false;
            }
        };
        h5Plugin.getIntentExtra().putExtra("token", loginResponse.token);

        String h5Url = StringUtil.addCallbackToUrl(loginResponse.h5Url, "%3Faction%3DcontinueLogin");
        H5Wrapper.startPage(h5Url, h5Plugin);
    }

    /**
     * Called on the UI thread from the error path. The disable in login is posted, so it runs
     * after the current message.
     */
    protected void enableBackButton() {
        mTitleBar.getBackButton().setEnabled(true);
    }

    protected void disableBackButton() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                mTitleBar.getBackButton().setEnabled(false);
            }
        });

    }

    /**
     * Shows progress, then calls the URL service on a background thread. The risk data is the
     * apdid for the "alipay" login type and RDS data otherwise, and the raw field text is passed
     * as well as the resolved account. Progress is dismissed in finally once foundH5urls returns
     * or throws.
     */
    protected void doFetchH5Url(final String target, final UrlFetchCallback callback) {
        showProgress("");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String loginAccount = getLoginAccount();
                    mUrlFetchService.foundH5urls(loginAccount, getLoginType(), target,
                    "alipay".equals(getLoginType()) ? AppInfo.getInstance().getApdid() : mRdsWraper.getRdsData(
                                    mApplicationContext, loginAccount), mAccountInputView.getText()
                                    .toString(), callback);
                } finally {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * preInit must run first: it loads the history and selects its first entry, and doInit may
     * apply that entry.
     */
    protected void afterViews() {
        preInit();
        doInit();
        postInit();
    }

    /**
     * Config checks come before initLoginHistory and doInit, so the hint and the link rows are set
     * before any account text appears.
     */
    protected void preInit() {
        initRdsInfo();
        checkAccountInputConfig();
        checkTaobaoLoginEntryConfig(0);
        initLoginHistory();
    }

    protected void postInit() {
    }

}
