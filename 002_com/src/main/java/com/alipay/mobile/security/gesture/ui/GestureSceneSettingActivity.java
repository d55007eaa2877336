/*
 * Drives the settings screen that chooses how the app is protected on entry: a "no mode" pane, a
 * launcher/normal pane and a convenient pane, plus gesture and fingerprint switches and a
 * gesture-setting entry. onCreate resolves the account and gesture services and decides whether
 * fingerprint is offered. It then finds the views, builds the looping preview animations and only
 * then binds listeners. Each onResume reloads the stored user info through updateUI, which picks a
 * pane and posts its UI change to the main thread. Helper listener, callback and runnable objects
 * are each built with this activity, and reach back through its package-private methods and
 * fields; the shared state is userInfo, targetProtectedMode, the dismissed flags and the three
 * animator sets.
 */
package com.alipay.mobile.security.gesture.ui;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRadioButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.framework.service.ext.security.GestureMode;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.GestureConfig;
import com.alipay.mobile.security.gesture.behavior.BehaviorParams;
import com.alipay.mobile.security.gesture.fingerprint.FingerPrintService;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;
import com.alipay.mobile.security.gesture.service.GestureServiceImpl;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

import java.util.Set;

public class GestureSceneSettingActivity extends BaseActivity {
    public static final String TAG = "GestureSceneSettingActivity";
    /**
     * Type keys handed to playBubbleAnimation and matched in shouldRestartBubble and
     * isBubbleDismissed; any other string is treated as neither pane, and the strings are used as
     * written.
     */
    private static final String GESTURE_NO_MODE = "gestureNoMode";
    private static final String GESTURE_LAUNCHER_MODE = "gestureLauncMode";

    /**
     * Set from the "isFromInside" extra; when false, onBackPressed must either unlock and close
     * the app or run gesture validation before leaving.
     */
    private boolean fromInside = false;

    private APTitleBar titleBar; // title bar
    private View modeLayout; //包含三个场景选项的区域

    private APLinearLayout noModeLayout; //不启用模式区域
    private APLinearLayout launcherModeLayout; //后台模式区域
    private APLinearLayout convenientModeLayout; //便捷模式区域

    APImageView noModeHomeTab; //首页桌面
    APImageView launcherHomeTab;
    APImageView leftArrow;
    APImageView centerArrow;
    APImageView rightArrow;
    APImageView convenientHomeTab;
    APImageView convenientCircle; //中间应用icon最外层图层
    APImageView convenientMyTab; //我的icon
    APImageView convenientUnlock;

    APTextView modeTipText; //说明文字

    APRadioButton noModeRadio;
    APRadioButton launcherRadio;
    APRadioButton convenientRadio;

    APLinearLayout noModeRbtLayout;
    APLinearLayout launcherRbtLayout;
    APLinearLayout convenientRbtLayout;

    APLinearLayout settingArea; //整个设置区域
    APLinearLayout noModeSelectItemLayout;
    APLinearLayout launcherSelectItemLayout;
    APLinearLayout convenientSelectItemLayout;

    AUSwitchListItem gestureSwitch;
    AUSwitchListItem fingerprintSwitch;
    AUSingleTitleListItem gestureSettingItem;
    private TextView fingerprintAgreementText;
    GestureServiceImpl gestureService;
    AccountService accountService;
    UserInfo userInfo;
    /**
     * Bound to the main looper, so the show*View methods can be called from any thread and their
     * view changes still run on the UI thread, after the current message finishes.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds "normal", "convenient" or null; updateUI consults it only while no authentication mode
     * is registered, and the show methods for those two panes overwrite it.
     */
    String targetProtectedMode;

    private FingerPrintService gestureHelper;

    /**
     * Starts true and is cleared in onCreate only when fingerprint is not yet registered and the
     * remote switch is not "YES".
     */
    boolean hasFingerprintEntrance = true;
    /**
     * Set by the stop/hide methods (for example from onStop); shouldRestartBubble refuses to
     * replay a bubble whose flag is set.
     */
    boolean noModeDismissed;
    boolean launcherDismissed;
    boolean convenientDismissed;

    AnimatorSet convenientAnimator;
    AnimatorSet noModeAnimator;
    AnimatorSet launcherAnimator;

    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容view
        setContentView(R.layout.gesture_scene_setting);
        // Each extra is read in turn and any exception is swallowed, so a missing extras bundle
        // throws only at the "from" read; fromInside and targetProtectedMode are already stored by
        // then, and from stays null.
        if (getIntent() != null) {
            try {
                fromInside = getIntent().getBooleanExtra("isFromInside", false);
                targetProtectedMode = getIntent().getStringExtra("targetProtectedMode");
                from = getIntent().getExtras().getString("from");
            } catch (Exception e) {
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate isFromInside=" + fromInside + ", targetProtectedMode=" + targetProtectedMode);

        accountService = (AccountService) mMicroApplicationContext.findServiceByInterface(AccountService.class.getName());
        // Cast to the concrete implementation because later code calls methods such as
        // getRegisteredAuthModeSet and notifyunLockApp on it; this line and onResume use it
        // without a null check.
        gestureService = (GestureServiceImpl) mMicroApplicationContext.findServiceByInterface(GestureService.class.getName());
        gestureHelper = FingerPrintService.create(this, null);
        // Fingerprint stays offered if it is already registered for the user, even when the config
        // switch is off; otherwise it needs ConfigService to return exactly "YES" for the key.
        if (!gestureService.getRegisteredAuthModeSet().contains(AuthenticateMode.FINGERPRINT)) {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
            if (configService == null || !"YES".equals(configService.getConfig("CFG_FINGER_PRINT_AUTH_ENABLE"))) {
                hasFingerprintEntrance = false;
            }
        }
        LoggerFactory.getTraceLogger().info(TAG, "check has finger print entrance, result=" + hasFingerprintEntrance);

        findAllViews();

        noModeHomeTab.setImageDrawable(getResources().getDrawable(R.drawable.gesture_select_mode_first_tab));
        launcherHomeTab.setImageDrawable(getResources().getDrawable(R.drawable.gesture_select_pattern_unlock));

        convenientHomeTab.setImageDrawable(getResources().getDrawable(R.drawable.gesture_select_mode_first_tab));
        convenientHomeTab.setVisibility(View.VISIBLE);

        noModeRadio.setText(R.string.gesture_no_mode_rbt_tips);
        launcherRadio.setText(R.string.gesture_launcher_mode_rbt_tips);
        convenientRadio.setText(R.string.gesture_convenient_mode_rbt_tips);

        gestureSwitch.setLeftImage(R.drawable.gesture_item_icon);
        gestureSwitch.setLeftText(getResources().getString(R.string.gesture_password_check));
        gestureSwitch.setSwitchEnabled(true);
        gestureSwitch.setItemPositionStyle(17);
        gestureSwitch.setAnimationOff(true);

        fingerprintSwitch.setLeftImage(R.drawable.fingerprint_icon);
        fingerprintSwitch.setLeftText(getResources().getString(R.string.fingerprint));
        fingerprintSwitch.setSwitchEnabled(true);
        fingerprintSwitch.setItemPositionStyle(17);
        fingerprintSwitch.setAnimationOff(true);
        fingerprintSwitch.setCompoundSwitchVisible(View.GONE);
        String fingerprintAgreementName = getString(R.string.fingerprint_agreement_name);
        String fingerprintAgreementTip = getString(R.string.fingerprint_agreement_tip);
        String fingerprintAgreement = String.format(fingerprintAgreementTip, fingerprintAgreementName);
        SpannableString spannableString = new SpannableString(fingerprintAgreement);
        AgreementClickableSpan clickableSpan = new AgreementClickableSpan(this);
        // The clickable span covers the first occurrence of the name inside the formatted tip;
        // e.g. a name of 6 characters found at index 10 gives a span over [10, 16), so the tip
        // format must contain the name for indexOf to find it.
        int index = fingerprintAgreement.indexOf(fingerprintAgreementName);
        spannableString.setSpan(clickableSpan, index, index + fingerprintAgreementName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // agreement link would not respond.
        fingerprintAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        fingerprintAgreementText.setText(spannableString);
        // The result listener is attached only when fingerprint is offered; otherwise both
        // fingerprint rows are hidden and the title switches to the gesture-only text.
        if (hasFingerprintEntrance) {
            gestureHelper.setResultListener(new FingerprintSwitchCallback(this));
        } else {
            fingerprintSwitch.setVisibility(View.GONE);
            fingerprintAgreementText.setVisibility(View.GONE);
            titleBar.setTitleText(getString(R.string.gesture_setPattern));
        }

        //手势密码设置
        gestureSettingItem.setLeftText(getResources().getString(
                R.string.gesture_password_setting));
        gestureSettingItem.setArrowVisibility(true);
        gestureSettingItem.setLeftImage(null);
        gestureSettingItem.setLeftImageVisibility(View.VISIBLE);
        gestureSettingItem.setItemPositionStyle(18);

        // The two bubble sets are built once here and reused: the start methods replay them and
        // the stop methods cancel them.
        noModeAnimator = new AnimatorSet();
        playBubbleAnimation(noModeHomeTab, noModeAnimator, GESTURE_NO_MODE);
        launcherAnimator = new AnimatorSet();
        playBubbleAnimation(launcherHomeTab, launcherAnimator, GESTURE_LAUNCHER_MODE);

        // Fractions are of the shared 7000 ms timeline: the home tab fades from 0.9 to full alpha
        // by 700 ms (0.1) and stays opaque.
        Keyframe frame0 = Keyframe.ofFloat(0f, 0.9f);
        Keyframe frame1 = Keyframe.ofFloat(0.1f, 1f);
        Keyframe frame2 = Keyframe.ofFloat(0.4f, 1f);
        Keyframe frame3 = Keyframe.ofFloat(1.0f, 1f);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofKeyframe("alpha", frame0, frame1, frame2, frame3);
        ObjectAnimator animTablogo = ObjectAnimator.ofPropertyValuesHolder(convenientHomeTab, holder1);
        animTablogo.setDuration(7000);


        // The circle stays at scale 0 until 2590 ms (0.37), then pops to 0.5 at 2660 ms,
        // overshoots to 1.3 at 2730 ms and collapses back to 0 at 2800 ms (0.40). The X and Y
        // keyframes match so the pop is uniform.
        Keyframe frame0X = Keyframe.ofFloat(0f, 0f);
        Keyframe frame1X = Keyframe.ofFloat(0.37f, 0f);
        Keyframe frame2X = Keyframe.ofFloat(0.38f, 0.5f);
        Keyframe frame3X = Keyframe.ofFloat(0.39f, 1.3f);
        Keyframe frame4X = Keyframe.ofFloat(0.40f, 0.00f);
        Keyframe frame5X = Keyframe.ofFloat(1.0f, 0.00f);
        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofKeyframe("scaleX", frame0X, frame1X, frame2X, frame3X, frame4X, frame5X);

        Keyframe frame0Y = Keyframe.ofFloat(0f, 0f);
        Keyframe frame1Y = Keyframe.ofFloat(0.37f, 0f);
        Keyframe frame2Y = Keyframe.ofFloat(0.38f, 0.5f);
        Keyframe frame3Y = Keyframe.ofFloat(0.39f, 1.3f);
        Keyframe frame4Y = Keyframe.ofFloat(0.40f, 0.00f);
        Keyframe frame5Y = Keyframe.ofFloat(1.0f, 0.00f);
        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofKeyframe("scaleY", frame0Y, frame1Y, frame2Y, frame3Y, frame4Y, frame5Y);

        ObjectAnimator animScale = ObjectAnimator.ofPropertyValuesHolder(convenientCircle, holderScaleX, holderScaleY);
        animScale.setDuration(7000);

        // The "my" tab is invisible until 2450 ms (0.35), reaches 0.9 alpha at 2800 ms, full at
        // 3150 ms, and is gone again at 3500 ms (0.5).
        Keyframe frameA0 = Keyframe.ofFloat(0f, 0f);
        Keyframe frameA1 = Keyframe.ofFloat(0.35f, 0f);
        Keyframe frameA2 = Keyframe.ofFloat(0.4f, 0.9f);
        Keyframe frameA3 = Keyframe.ofFloat(0.45f, 1.0f);
        Keyframe frameA4 = Keyframe.ofFloat(0.5f, 0.00f);
        Keyframe frameA5 = Keyframe.ofFloat(1f, 0.00f);
        PropertyValuesHolder holderA = PropertyValuesHolder.ofKeyframe("alpha", frameA0, frameA1, frameA2, frameA3, frameA4, frameA5);
        ObjectAnimator animA = ObjectAnimator.ofPropertyValuesHolder(convenientMyTab, holderA);
        animA.setDuration(7000);

        // The unlock image appears from 2940 ms (0.42), hits full alpha at 3150 ms (0.45) and
        // stays visible to the end, so it remains after the circle and tab vanish.
        Keyframe frameB0 = Keyframe.ofFloat(0f, 0f);
        Keyframe frameB1 = Keyframe.ofFloat(0.42f, 0f);
        Keyframe frameB2 = Keyframe.ofFloat(0.43f, 0.9f);
        Keyframe frameB3 = Keyframe.ofFloat(0.45f, 1.0f);
        Keyframe frameB4 = Keyframe.ofFloat(1f, 1.00f);
        PropertyValuesHolder holderB = PropertyValuesHolder.ofKeyframe("alpha", frameB0, frameB1, frameB2, frameB3, frameB4);
        ObjectAnimator animB = ObjectAnimator.ofPropertyValuesHolder(convenientUnlock, holderB);
        animB.setDuration(7000);

        convenientAnimator = new AnimatorSet();
        // playTogether starts all four 7000 ms animators at once, which is what makes the
        // fractions above line up into one sequence.
        convenientAnimator.playTogether(animTablogo, animScale, animA, animB);
        convenientAnimator.addListener(new ActivityAnimatorListener(this));
        // Listeners are bound last so no click or switch callback can run before the views,
        // services and animators they use exist.
        bindAllListeners();
    }

    /**
     * The three mode panes reuse the same child ids, so each child is looked up inside its own
     * pane; the arrows, tip text, switches and setting area are unique and looked up on the
     * activity.
     */
    private void findAllViews() {
        titleBar = (APTitleBar) findViewById(R.id.titleBar); // title bar
        modeLayout = findViewById(R.id.gesture_mode_layout);

        noModeLayout = (APLinearLayout) modeLayout.findViewById(R.id.getture_no_mode);
        noModeSelectItemLayout = (APLinearLayout) noModeLayout.findViewById(R.id.gesture_scene_select_item_layout);
        noModeHomeTab = (APImageView) noModeLayout.findViewById(R.id.gesture_scene_home_tab);
        noModeRadio = (APRadioButton) noModeLayout.findViewById(R.id.gesture_set_radiobtn);
        noModeRbtLayout = (APLinearLayout) noModeLayout.findViewById(R.id.gesture_rbt_layout);

        launcherModeLayout = (APLinearLayout) modeLayout.findViewById(R.id.gesture_launcher_mode);
        launcherSelectItemLayout = (APLinearLayout) launcherModeLayout.findViewById(R.id.gesture_scene_select_item_layout);
        launcherHomeTab = (APImageView) launcherModeLayout.findViewById(R.id.gesture_scene_home_tab);
        launcherRadio = (APRadioButton) launcherModeLayout.findViewById(R.id.gesture_set_radiobtn);
        launcherRbtLayout = (APLinearLayout) launcherModeLayout.findViewById(R.id.gesture_rbt_layout);

        convenientModeLayout = (APLinearLayout) modeLayout.findViewById(R.id.gesture_convenient_mode);
        convenientSelectItemLayout = (APLinearLayout) convenientModeLayout.findViewById(R.id.gesture_scene_select_item_layout);
        convenientHomeTab = (APImageView) convenientModeLayout.findViewById(R.id.gesture_scene_home_tab);
        convenientCircle = (APImageView) convenientModeLayout.findViewById(R.id.gesture_scene_circle);
        convenientMyTab = (APImageView) convenientModeLayout.findViewById(R.id.gesture_scene_mytab);
        convenientUnlock = (APImageView) convenientModeLayout.findViewById(R.id.gesture_scene_unlock);
        APLinearLayout convenientAppIcons = (APLinearLayout) convenientModeLayout.findViewById(R.id.gesture_app_icon_ll);
        // The app icon row of the convenient pane is hidden for good here; nothing else on this
        // screen shows it again.
        convenientAppIcons.setVisibility(View.GONE);
        convenientRadio = (APRadioButton) convenientModeLayout.findViewById(R.id.gesture_set_radiobtn);
        convenientRbtLayout = (APLinearLayout) convenientModeLayout.findViewById(R.id.gesture_rbt_layout);
        leftArrow = (APImageView) findViewById(R.id.gesture_bubble_left_arrow);
        centerArrow = (APImageView) findViewById(R.id.gesture_bubble_center_arrow);
        rightArrow = (APImageView) findViewById(R.id.gesture_bubble_right_arrow);
        modeTipText = (APTextView) findViewById(R.id.gesture_mode_tip_tv);
        gestureSwitch = (AUSwitchListItem) findViewById(R.id.gesture_switch);
        fingerprintSwitch = (AUSwitchListItem) findViewById(R.id.fingerprint_switch);
        gestureSettingItem = (AUSingleTitleListItem) findViewById(R.id.gesture_setting);
        settingArea = (APLinearLayout) findViewById(R.id.gesture_setting_area);
        fingerprintAgreementText = (TextView) findViewById(R.id.tv_fingerprint_agreement);
    }

    @Override
    public void onBackPressed() {
        // When the screen was not opened from inside, a gesture mode of NONE unlocks the app and
        // closes it; any other mode sends the user through gesture validation instead.
        super.onBackPressed();
        GestureMode gestureMode = gestureService.getGestureMode();

        //从外部进入手势设置页面
        if (!fromInside) {
            //如果没开启手势，则取消认证，退出
            if (gestureMode == GestureMode.NONE) {
                LoggerFactory.getTraceLogger().debug(TAG, "after close gesture and finish gesture app");
                //置为非锁定状态
                gestureService.notifyunLockApp();
                mMicroApplicationContext.finishApp(mApp.getAppId(), "20000006", null);
            } else {
                gestureService.validateGesture();
            }
        }
        // The event description is read before finish() so the click log records the gesture type
        // as it stood when the user left.
        String desc = gestureService.getCTUEventGestureType();
        finish();
        logClickBehavior("UC-GESTURE-170607-01", "gfsetback", desc, from, BehaviorParams.getExtraParam());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gestureHelper.bindActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made by the setting and verification screens
        // opened from here.
        updateUI();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // All three previews are stopped and marked dismissed, so the bubble listeners will not
        // restart them while the screen is not visible.
        stopNoModeAnimation();

        stopLauncherAnimation();

        hideConvenientMode();
    }

    private void bindAllListeners() {
        noModeLayout.setOnClickListener(new NoneModeClickListener(this));
        launcherModeLayout.setOnClickListener(new NormalModeClickListener(this));
        convenientModeLayout.setOnClickListener(new ConvenientModeClickListener(this));
        gestureSwitch.setOnSwitchListener(new GestureSwitchListener2(this));
        fingerprintSwitch.setOnSwitchListener(new FingerprintSwitchListener(this));
        gestureSettingItem.setOnClickListener(new SceneSettingManageClickListener(this));
    }

    /**
     * 设置指定模式(手势/指纹/取消)
     *
     * @param authenticateMode 手势,指纹或手势指纹
     * @param isNormalMode     常规/便捷
     */
    final void saveGestureSetting(AuthenticateMode authenticateMode, boolean isNormalMode) {
        // Options for the setting flow; only isNormalMode and the mode vary per call, the rest fix
        // back-navigation on and the skip button, broadcast and alert off.
        Bundle bundle = new Bundle();
        bundle.putBoolean("canBack", true);
        bundle.putBoolean("GestureShowSkipBtn", false);
        bundle.putBoolean("GestureSendBroadcast", false);
        bundle.putBoolean("GestureSetNeedAlert", false);
        bundle.putBoolean("isNormalMode", isNormalMode);
        // The mode travels as its enum ordinal, so the receiver must decode it against the same
        // AuthenticateMode order.
        bundle.putInt("authenticateMode", authenticateMode.ordinal());

        // With no gesture service the call does nothing and no callback fires.
        if (gestureService != null) {
            gestureService.settingGesture(bundle, new GestureSetCallback(this, isNormalMode));
        }
    }

    /**
     * 验证当前模式后再处理该模式
     */
    void verifyGestureForMode(AuthenticateMode mode) {
        GestureMode gestureMode = gestureService.getGestureMode();
        // The gesture mode is captured before verification starts so the callback can compare it
        // against the state after the user's attempt.
        gestureService.verifyGesture(mode, false, new GestureResultModeCallback(this, mode, gestureMode));
    }

    /**
     * 切换常规/便捷模式，已有认证方式时先验证
     */
    void changeSceneMode(AuthenticateMode mode, boolean isNormalMode) {
        // With no registered method there is nothing to verify, so setup starts directly;
        // otherwise the user must pass verification first and the callback carries the requested
        // mode and scene.
        if (gestureService.getRegisteredAuthModeSet().isEmpty()) {
            saveGestureSetting(mode, isNormalMode);
        } else {
            gestureService.verifyGesture(false, new GestureVerifyCallback(this, isNormalMode, mode));
        }
        // The click is logged at request time, whether or not the later verification or setup
        // succeeds.
        if (isNormalMode) {
            logBehaviorClick("UC-GESTURE-170607-03", "gfsetnormal", null, null);
        } else {
            logBehaviorClick("UC-GESTURE-170607-04", "gfsetconvenient", null, null);
        }
    }

    void verifyGestureForSetting(boolean isNormalMode) {
        gestureService.verifyGesture(false, new GestureVerifyUpdateCallback(this, isNormalMode));
    }

    /**
     * 清除指定认证方式的数据，mode为null时清除全部
     */
    void clearAuthMode(AuthenticateMode mode) {
        // Cleared first so a later updateUI with nothing registered falls back to the no-mode pane
        // rather than a pane chosen earlier.
        targetProtectedMode = null;
        if (userInfo != null) {
            // null wipes both fingerprint and gesture data; FINGERPRINT or GESTURE wipes only its
            // own fields, and only GESTURE hides the gesture-setting entry. Other modes change no
            // field but still run the checks below.
            if (mode == null) {
                userInfo.setFingerprintAuthInfo("");
                userInfo.setGesturePwd("");
                userInfo.setGestureOrbitHide(false);
            } else if (mode == AuthenticateMode.FINGERPRINT) {
                userInfo.setFingerprintAuthInfo("");
            } else if (mode == AuthenticateMode.GESTURE) {
                userInfo.setGesturePwd("");
                userInfo.setGestureOrbitHide(false);
                gestureSettingItem.setVisibility(View.GONE);
            }
            // Once both secrets are empty the user is marked as skipping gesture, the appear mode
            // is reset and the no-mode pane is shown, e.g. clearing FINGERPRINT when no gesture
            // password was set.
            if (TextUtils.isEmpty(userInfo.getGesturePwd()) && TextUtils.isEmpty(userInfo.getFingerprintAuthInfo())) {
                userInfo.setGestureSkip(true);
                userInfo.setGestureSkipStr("true");
                userInfo.setGestureAppearMode("");
                showNoModeView();
            }
            // The edited record is persisted before the per-user gesture config data is removed;
            // that removal runs for every mode, including a fingerprint-only clear.
            accountService.addUserInfo(userInfo);
            GestureConfigImpl gestureConfig = (GestureConfigImpl) mMicroApplicationContext.getExtServiceByInterface(GestureConfig.class
                    .getName());
            if (gestureConfig != null) {
                // When userInfo is null, none of this runs; only targetProtectedMode has been
                // reset.
                gestureConfig.removeUserGestureData(userInfo.getUserId());
            }
        }
    }

    final void updateUI() {
        if (accountService != null) {
            // Reloads the current user each time; when it returns null the visible pane is left as
            // it was.
            userInfo = accountService.getUserInfoBySql(null, null);
            Set<AuthenticateMode> authModeSet = gestureService.getRegisteredAuthModeSet();
            LoggerFactory.getTraceLogger().debug(TAG, "updateUI mUseInfo: " + (userInfo == null ? "null" : "not null"));
            if (userInfo != null) {
                // Nothing registered: authentication is switched off in the data center and the
                // pane comes from targetProtectedMode, whether set by the intent or by an earlier
                // show call; anything else gives the no-mode pane.
                if (authModeSet.isEmpty()) {
                    //没有启用手势指纹
                    GestureDataCenter.getInstance().setNeedAuthGesture(false);
                    if ("normal".equals(targetProtectedMode)) {
                        showLauncherModeView();
                    } else if ("convenient".equals(targetProtectedMode)) {
                        showConvenientModeView();
                    } else {
                        showNoModeView();
                    }
                } else {
                    // With a method registered, only an appear mode of "convenient" selects the
                    // convenient pane; any other value, empty included, shows the normal pane. In
                    // both branches the null assignment is replaced right away by the show
                    // method's own value.
                    if ("convenient".equals(userInfo.getGestureAppearMode())) {
                        targetProtectedMode = null; //直接使用userInfo里面的
                        showConvenientModeView();
                    } else { //其他模式统一展示为普通模式
                        targetProtectedMode = null;
                        showLauncherModeView();
                    }
                }
            }
        }
    }

    /**
     * 展示“不启用手势”界面
     */
    final void showNoModeView() {
        LoggerFactory.getTraceLogger().info(TAG, "setNoModeView");
        // Unlike the other two show methods this leaves targetProtectedMode untouched, so callers
        // that need it reset must clear it themselves, as clearAuthMode does.
        handler.post(new NoModeUiRunnable(this));
    }

    /**
     * 展示“普通模式”界面
     */
    final void showLauncherModeView() {
        LoggerFactory.getTraceLogger().info(TAG, "setLauncherModeView");
        targetProtectedMode = "normal";
        handler.post(new LauncherModeUiRunnable(this));
    }

    /**
     * 展示“便捷模式”界面
     */
    final void showConvenientModeView() {
        LoggerFactory.getTraceLogger().info(TAG, "setConvenientModeView");
        targetProtectedMode = "convenient";
        handler.post(new ConvenientModeUiRunnable(this));
    }

    private void playBubbleAnimation(View view, final AnimatorSet animatorSet, final String type) {
        // Each bubble grows from 0 to twice its size and back to 0 over 3000 ms, shaped by the
        // custom interpolator.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 2, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 2, 0);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setInterpolator(new SceneSettingInterpolator(this));
        animatorSet.setDuration(3000);
        // The pivot is set in pixels from dp, e.g. on a density of 2 it is (30, 34), so the bubble
        // grows from that point of the image rather than its center.
        view.setPivotX(DensityUtil.dip2px(this, 15));
        view.setPivotY(DensityUtil.dip2px(this, 17));
        // The listener gets the type key and the set so it can query shouldRestartBubble and
        // isBubbleDismissed for this pane.
        animatorSet.addListener(new ModeAnimatorListener(this, type, animatorSet));
    }

    /**
     * 气泡动画未被关闭且未在播放时才可重新播放
     */
    boolean shouldRestartBubble(AnimatorSet animatorSet, String type) {
        // A replay is allowed only for the two known keys, and only when that pane is not
        // dismissed and its set is neither started nor running; unknown keys always return false.
        boolean restart = true;
        if (GESTURE_NO_MODE.equals(type)) {
            if (noModeDismissed || animatorSet.isStarted() || animatorSet.isRunning()) {
                restart = false;
            }
        } else if (GESTURE_LAUNCHER_MODE.equals(type)) {
            if (launcherDismissed || animatorSet.isStarted() || animatorSet.isRunning()) {
                restart = false;
            }
        } else {
            restart = false;
        }
        return restart;
    }

    boolean isBubbleDismissed(String type) {
        boolean dismissed;
        if (GESTURE_NO_MODE.equals(type)) {
            dismissed = noModeDismissed;
        } else if (GESTURE_LAUNCHER_MODE.equals(type)) {
            dismissed = launcherDismissed;
        } else {
            dismissed = false;
        }
        return dismissed;
    }

    void startNoModeBubble() {
        noModeHomeTab.setVisibility(View.VISIBLE);
        // The isStarted guard keeps a second call from restarting a bubble that is already
        // playing.
        if (!noModeAnimator.isStarted()) {
            noModeAnimator.start();
        }
    }

    void startLauncherBubble() {
        launcherHomeTab.setVisibility(View.VISIBLE);
        if (!launcherAnimator.isStarted()) {
            launcherAnimator.start();
        }
    }

    void startConvenientAnimation() {
        convenientUnlock.setVisibility(View.VISIBLE);
        convenientMyTab.setVisibility(View.VISIBLE);
        convenientHomeTab.setVisibility(View.VISIBLE);
        convenientCircle.setVisibility(View.VISIBLE);
        // Unlike the bubble starters, this calls start without checking whether the set is already
        // started.
        convenientAnimator.start();
    }

    final void stopNoModeAnimation() {
        // The flag is set before cancel so any listener triggered by the cancel already sees the
        // bubble as dismissed and does not restart it.
        noModeDismissed = true;
        noModeAnimator.cancel();
        noModeHomeTab.setVisibility(View.GONE);
    }

    final void stopLauncherAnimation() {
        launcherDismissed = true;
        launcherAnimator.cancel();
        launcherHomeTab.setVisibility(View.GONE);
    }

    /**
     * The home tab is left visible, since it is also the static image of the convenient pane; only
     * the overlay images are hidden.
     */
    final void hideConvenientMode() {
        convenientUnlock.setVisibility(View.GONE);
        convenientMyTab.setVisibility(View.GONE);
        convenientCircle.setVisibility(View.GONE);
        convenientDismissed = true;
        convenientAnimator.cancel();
    }

    void logUnlockModeChange(String params2, String params3) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-GESTURE-170607-14");
        behavor.setSeedID("changeUnlockMode");
        String params1 = "";
        // param1 is "" when the intent has no extras, but null when extras exist without a "from"
        // entry.
        if (getIntent().getExtras() != null) {
            params1 = getIntent().getExtras().getString("from");
        }
        behavor.setParam1(params1);
        behavor.setParam2(params2);
        behavor.setParam3(params3);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    void logSceneModeChange(String params2, String params3) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-GESTURE-170607-15");
        behavor.setSeedID("changeSceneMode");
        String params1 = "";
        if (getIntent().getExtras() != null) {
            params1 = getIntent().getExtras().getString("from");
        }
        behavor.setParam1(params1);
        behavor.setParam2(params2);
        behavor.setParam3(params3);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * Emits a click record, whereas the two change loggers above emit an "event" record; both use
     * the same behaviour group and logger level.
     */
    private static void logClickBehavior(String eventId, String seedId, String params1, String params2, String params3) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID(eventId);
        behavor.setSeedID(seedId);
        behavor.setParam1(params1);
        behavor.setParam2(params2);
        behavor.setParam3(params3);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    static void logBehaviorClick(String eventId, String seedId, String params1, String params2) {
        // Shorthand for click logging that always leaves the third parameter null.
        logClickBehavior(eventId, seedId, params1, params2, null);
    }

}
