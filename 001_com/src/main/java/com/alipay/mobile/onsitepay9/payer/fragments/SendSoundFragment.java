/*
 * Drives a sound-wave payment screen: it generates a sound dynamic code, broadcasts it through
 * SonicWaveNFC and polls for the payment result. Each onResume waits briefly on a background
 * thread, shows a searching status and asks payCodeService for a sound OTP with this fragment as
 * callback. A successful onGetDynamicID, while the fragment is resumed and activated, starts
 * sending and starts or restarts the loop query. onAutoPaySuccess then opens the success page. A
 * plugged wired or Bluetooth headset, onPause, onStop and network loss all stop sending, release
 * audio focus and show a retry or headset prompt through the shared statusText.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackList;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonActivity;
import com.alipay.mobile.onsitepay.payer.sound.SoundPreferences;
import com.alipay.mobile.onsitepay.phoneblacklist.PhoneBlackListImpl;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.constants.PayConstants;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
import com.alipay.sonicwavenfc.SonicWaveNFC;
import com.alipay.sonicwavenfc.SonicWaveNFCHandler;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import org.json.JSONObject;

/**
 * 发声码支付界面控制逻辑。
 */
@EFragment(resName = "sendsound_pay_fragment")
public class SendSoundFragment extends BasicFacePayFragment {

    /**
     * Status line under the sound button; showStatus writes it and hideStatusText makes it
     * invisible.
     */
    @ViewById
    APTextView statusText;

    @ViewById
    SoundButtonActivity soundButton;

    @ViewById
    OspTitleBar titleBar;

    @ViewById
    RelativeLayout rootLayout;

    /**
     * Created on each showDeviceGuidePopup call and dismissed in onStop if still showing.
     */
    PopupWindow deviceGuidePopup;

    /**
     * Assigned in initViews; doUiPause and handleHeadsetHide check it for null because they can
     * run before the views are injected.
     */
    private SonicWaveNFC      waveNfc;

    /**
     * One static handler shared by every instance and passed to each startSendData call.
     */
    private static SonicWaveNFCHandler waveHandler = new EmptySonicWaveListener();

    /** 声波引导弹窗的点击监听。 */
    View.OnClickListener clickListener = new KnowClickListener(this);
    /**第一次声波是否开始*/
    boolean isFirstWave = true;
    /**是否需要显示底部提示，否（默认）显示顶部*/
    boolean useBottomGuide            = false;

    /**
     * Set true on every onResume.
     */
    boolean resumeReady = true;
    /**
     * True between onResume and onPause; onGetDynamicID starts sending only while this is true, so
     * a code that arrives after pausing is stored but not sent.
     */
    boolean isActivated = false;

    /**
     * Registered in onResume and unregistered from the local broadcast manager in onPause, so it
     * only listens while the fragment is in the foreground.
     */
    BroadcastReceiver transferReceiver = new SeedInitReceiver2(this);

    String source;

    /**
     * Fallback sending duration, used when the config value is missing or not a number.
     */
    private int defaultLoopDuration = 30;
    /**
     * Possibly overridden in onCreate from config, then passed to soundButton in initViews and to
     * startSendData.
     */
    private int loopDuration = defaultLoopDuration;

    /**
     * The condition unboxes to false, so the body never executes.
     */
    public SendSoundFragment() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Fixed action for this sound-wave scene; it shares the 10000014 suffix used for sceneType and
     * the log appID.
     */
    @Override
    protected final String getPayCodeAction() {
        return "com.alipay.longlink.TRANSFER_10000014";
    }

    /**
     * Checks the headset before requesting a code. With a headset on, it stops any send and shows
     * the unplug prompt, and no OTP is requested. Otherwise it asks for a sound OTP with this
     * fragment as callback, wrapping otpManager in SdkOtpManagerImpl. onSeedReady makes the same
     * request through otpCodeHelper instead.
     */
    final void sendSoundWave() {
        LoggerFactory.getTraceLogger().debug(TAG, "sendSoundWave");
        if (isHeadsetOn(activity)) {
            handleHeadsetHide();
            return;
        }
        if (payCodeService != null) {
            payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, this,
                    false, new SdkOtpManagerImpl(otpManager));
        }
    }
    final void hideStatusText() {
        statusText.setVisibility(View.INVISIBLE);
    }

    /**
     * Can be reached from the headset receiver and from background paths, so it runs on the UI
     * thread and does nothing once the fragment is no longer alive.
     */
    @UiThread
    protected void showStatus(String status) {
        if (!isFragmentAlive()) {
            return;
        }
        if (statusText != null) {
            statusText.setText(status);
            statusText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registered on the Application in initViews, so it outlives the fragment unless onDestroy
     * unregisters it.
     */
    private SendSoundFragment.HeadSetReceiver headsetReceiver;

    /**
     * Whether the wired headset state has been queried; isHeadsetOn sets it after the query and
     * clears it whenever Bluetooth A2DP is detected.
     */
    private boolean    headsetChecked   = false;

    /**
     * Shared with HeadSetReceiver, which writes it directly on plug broadcasts.
     */
    boolean                       headsetOn  = false;

    /**
     * Bluetooth A2DP is checked on every call and forces headsetOn to true. The wired state is
     * queried only on the first call; after that the cached headsetOn is returned, which the
     * headset receiver keeps updated. A call that finds Bluetooth on makes the next call query
     * the wired state again.
     */
    public final boolean isHeadsetOn(Context context) {
        Object obj = context.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
        if ((obj instanceof AudioManager) && ((AudioManager) obj).isBluetoothA2dpOn()) {
            LoggerFactory.getTraceLogger().debug(TAG, "event=[SendSoundViewController#isHeadsetOn] 检测蓝牙耳机被插入");
            headsetOn = true;
            headsetChecked = false;
            return true;
        }
        if (!headsetChecked) {
            headsetOn = ((AudioManager) context.getApplicationContext().getSystemService(
                    Context.AUDIO_SERVICE)).isWiredHeadsetOn();
            LoggerFactory.getTraceLogger().debug(TAG, "misHeadSetOn  =" + headsetOn);
            headsetChecked = true;
        }
        return headsetOn;
    }
    /**
     * Runs after view injection, so loopDuration already holds the configured value set in
     * onCreate. It wires the title bar, starts the phone-blacklist query that can set
     * useBottomGuide and the wave config, and registers the headset receiver.
     */
    @AfterViews
    protected final void initViews() {
        LoggerFactory.getTraceLogger().debug(TAG, "afterview source = " + source);
        // The more button shows the help icon and opens the wave guide; the back button closes.
        titleBar.getBackBtn().setOnClickListener(new CloseClickListener2(this));

        ImageView more = (ImageView)titleBar.findViewById(Id.more_img);
        more.setImageResource(Drawable2.help_menu);
        titleBar.getMoreBtn().setOnClickListener(new WaveGuideClickListener(this));
        titleBar.getMoreBtn().setContentDescription(getResources().getString(OnsitePayStrings.help));
        // Pads the title bar by the status bar height only when the status bar config supports
        // this activity class.
        if (DefaultStatusBarConfig.getInstance().isSupport(getActivity().getClass().getName())) {
            titleBar.setPadding(0, PayChannelUtils.getStatusBarHeight(activity), 0, 0);
        }
        waveNfc = SonicWaveNFC.getInstance();

        PhoneBlackList phoneBlackList = new PhoneBlackListImpl();
        phoneBlackList.queryPhoneBlackList(activity.getApplicationContext(),
                new PhoneBlackListListener(this));
        soundButton.setWaveButtonListener(new SoundStatusListener(this));
        hideStatusText();
        // Unregistering first keeps a second initViews from leaving two receivers registered.
        // Because it nulls the field, the next line always creates a new receiver.
        this.unregisterHeadsetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = headsetReceiver == null ? new SendSoundFragment.HeadSetReceiver(this) : headsetReceiver;
        LoggerFactory.getTraceLogger().debug(TAG, "regist head phone receiver");
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registration immediately delivers the
        // current plug state; HeadSetReceiver.firstEvent exists for that first delivery.
        activity.getApplication().registerReceiver(headsetReceiver, filter);


        // Stores false under a key built from the product version plus "SErunning".
        CacheSet.getInstance(activity.getApplicationContext()).putBoolean(
                AppInfo.getInstance().getmProductVersion() + "SErunning", false);

        LoggerFactory.getTraceLogger().debug(TAG,"set loop duration " + loopDuration );
        soundButton.setLoopDuration(loopDuration);
    }

    private void unregisterHeadsetReceiver(){
        if(headsetReceiver != null){
            activity.getApplication().unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

    /** 稍候后在UI线程开始发送声波。 */
    @Background
    protected void startWaveInBackground(){
        LoggerFactory.getTraceLogger().debug(TAG,"startWave run 等待100毫秒后执行开始");
        SystemClock.sleep(500);
        startWaveUi();
    }
    /** 显示搜索状态并开始发送声波。 */
    @UiThread
    void startWaveUi(){
        if (!isFragmentAlive()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG,"startWave run 等待500毫秒后执行开始");
        LoggerFactory.getTraceLogger().info("startWaveUI","################");
        // Cleared when the first wave starts.
        isFirstWave = false;
        showStatus(getString(OnsitePayStrings.searching_for_nearby_beneficiary));
        if (soundButton != null) {
            soundButton.waveRetry();
        }
        this.sendSoundWave();
    }

    /**
     * 根据手机黑名单配置，获取声波可以设置的参数。
     */
    @UiThread
    public void checkPhoneBlackList(String blacks) {
        if (!isFragmentAlive()) {
            return;
        }
        LoggerFactory.getTraceLogger()
                .debug(TAG, "phoneBlackList=" + blacks);
        if (StringUtils.isNotBlank(blacks)) {
            LoggerFactory.getTraceLogger().debug(TAG,"  黑名单信息 black=" + blacks);
            if (StringUtils.isNotBlank(blacks)) {
                try {

                    String[] cfgs = blacks.split("\\|");
                    if (cfgs != null && cfgs.length >= 9) {
                        String micBottom = cfgs[8];
                        String[] args = micBottom.split("=");
                        String key = args[0];
                        // A ninth field without '=' gives an empty value.
                        String value = args.length > 1 ? args[1] : "";
                        try {
                            if ("micBottom".equalsIgnoreCase(key)) {
                                useBottomGuide = "true".equals(value);
                            }
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
                        }
                    }

                    // The whole string goes to the wave engine whatever its field count.
                    // Exceptions, including a null waveNfc, are caught and logged by the outer
                    // try.
                    waveNfc.setPhoneConfig(blacks);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(TAG, e.toString());
                }
            }
            LoggerFactory.getTraceLogger().debug(TAG,
                    "CheckPhoneBlack blacks=" + blacks);
        }
    }

    /** 显示声波设备引导弹窗。 */
    void showDeviceGuidePopup() {
        AlipayLogAgent.AlipayLogInfo logData = new AlipayLogAgent.AlipayLogInfo();
        logData.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
        logData.appID = "10000014";
        logData.viewID = "ospWavepayGuideView";
        logData.behaviourStatus = "kf";
        logData.seed = "userOpen";
        logData.extendParams = new String[]{"", "alipayclient", "", "alipayclient"};
        AlipayLogAgent.writeLog(activity.getApplicationContext(), logData);
        int guideLayout = Layout2.quickpay_device_guide;
        if (useBottomGuide) {
            guideLayout = Layout2.quickpay_device_guide_bottom;
        }
        // Records that the guide prompt has been shown.
        SoundPreferences.put("promptFlag", "true");
        View guideView = LayoutInflater.from(activity).inflate(guideLayout, null);
        LoggerFactory.getTraceLogger().debug(TAG, " showPopWindowDeviceGuide  ");
        deviceGuidePopup = new PopupWindow(guideView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        deviceGuidePopup.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions.
        deviceGuidePopup.setBackgroundDrawable(new BitmapDrawable());
        deviceGuidePopup.setOutsideTouchable(true);
        deviceGuidePopup.showAtLocation(guideView, Gravity.FILL, 0, 0);
        guideView.setOnClickListener(clickListener);
        ((LinearLayout) guideView.findViewById(Id.i_know_layout)).setOnClickListener(clickListener);
    }

    private final static String TAG   = "SendSoundFragment";

    private AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Reads the sending duration in seconds from ONSITEPAY_SEND_SOUND_TIMEOUT_IN_SECOND. "45"
     * gives loopDuration 45, an empty or missing value keeps 30, and "abc" resets it to 30.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LoggerFactory.getTraceLogger().debug(TAG,
                "onCreate 91");
        super.onCreate(savedInstanceState);

        sceneType = "10000014";
        try {
            // The intent extra is optional; any failure to read it leaves source null.
            source = activity.getIntent().getStringExtra("source");
        } catch (Exception e) {
            source = null;
        }

        AlipayLogAgent.AlipayLogInfo logData = new AlipayLogAgent.AlipayLogInfo();
        logData.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
        logData.appID = "10000014";
        logData.viewID = "10000014Home";
        AlipayLogAgent.writeLog(activity.getApplicationContext(), logData);

        ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService !=null) {
            String timeoutStr = configService.getConfig("ONSITEPAY_SEND_SOUND_TIMEOUT_IN_SECOND");
            LoggerFactory.getTraceLogger().debug(TAG,"get config for sound time out " + timeoutStr );
            if (!TextUtils.isEmpty(timeoutStr)) {
                try {
                    loopDuration = Integer.parseInt(timeoutStr);
                } catch (NumberFormatException nfe) {
                    loopDuration = defaultLoopDuration;
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG,"get config from common config " + loopDuration );
    }

    /**
     * 状态初始化成功：生成动态码，开启支付环境。
     */
    @Override
    protected final void onSeedReady() {
        if (payCodeService != null) {
            payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, this, false, otpCodeHelper);
        }
    }

    /**
     * 状态初始化失败：声波支付不支持选择渠道。
     */
    @Override
    protected final void onSeedInitFailed() {
        LoggerFactory.getTraceLogger().debug(TAG, "not support channel selection for sound wave pay");
    }

    /**
     * On success it stores the payer id and sends only if the fragment is resumed and activated.
     * Otherwise the id waits for the next resume cycle, which requests a fresh code anyway. On
     * failure, the payerId argument is passed to showHeadsetMessage as the status text.
     */
    @Override
    public void onGetDynamicID(boolean success, String payerId, boolean cached) {
        if (success) {
            this.payerId = payerId;
            LoggerFactory.getTraceLogger().debug(TAG,
                    "on get dynamic id, and fragment this.isResumed()=" + this.isResumed());
            if (this.isResumed()&&isActivated) {
                startSend(payerId, payCodeService.getDynamicOtpType());
            }else{
                LoggerFactory.getTraceLogger().debug(TAG,
                        "is not resumed isActivited:" +isActivated);
            }
        } else {
            showHeadsetMessage(payerId);
        }
    }

    /**
     * Synchronized on the fragment so two code callbacks cannot interleave stop and start on the
     * shared waveNfc. It requests transient exclusive focus on the music stream, and a failure
     * there is only logged. It stops any running send before mixing in the SendingData.wav
     * background asset and sending for loopDuration seconds. Only a non-blank payer id starts
     * polling; it restarts the query if one is already running, so a new code replaces the old
     * one.
     */
    private void startSend(String payerId, String dynamicIdType) {
        synchronized (this) {
            try {
                // Created once and reused, so abandonAudioFocus2 releases focus with the same
                // listener that requested it.
                if (focusListener == null) {
                    focusListener = new AudioFocusListener(this);
                }
                AudioManager audio_manager = (AudioManager) activity.getApplicationContext()
                        .getSystemService(Context.AUDIO_SERVICE);
                int result = audio_manager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                LoggerFactory.getTraceLogger().debug(TAG, "get AudioFocus " + result);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
            }
            waveNfc.stopSendData();
            LoggerFactory.getTraceLogger().debug(TAG, "startSend dynamicId=" + payerId + "  dynamicIdType="+dynamicIdType);
            boolean setBkSound = waveNfc.setBkSoundWave4MixFromAsset(activity, "SendingData.wav");
            LoggerFactory.getTraceLogger().debug(TAG, "setBkSoundWave4MixFromAsset SendingData.wav returns: " + setBkSound);
            LoggerFactory.getTraceLogger().debug(TAG, "start wave timeout " + loopDuration);
            waveNfc.startSendData(payerId,loopDuration,2, 70, activity.getApplicationContext(), waveHandler);
            if (StringUtils.isNotBlank(payerId)) {
                    BehaviorTracker.logClickWithAppId("UC-DMF-01", "10000014", "getdynamicId", payerId, "-",
                            dynamicIdType, Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
                LoggerFactory.getTraceLogger().debug(TAG,"开始启动轮询");
                if (loopService.isLoopQuerying()) {
                    loopService.restartLoopQuery(payerId, this);
                } else {
                    loopService.startLoopQueryTask(payerId, this);
                }
                    BehaviorTracker.logClickWithAppId("UC-DMF-03", "10000014", "sendwave", payerId, "-", "-", null);
            }
        }
    }


    /**
     * Guards against a result arriving after destruction. It logs the elapsed time since the
     * dynamic id was fetched and launches PaySuccessActivity with the raw result JSON and an ack
     * flag. It then finishes the host activity, so the sound page does not stay in the back stack.
     */
    @Override
    public void onAutoPaySuccess(JSONObject result) {
        if (!isFragmentAlive()) {
            LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: fragment already destroyed.");
            return;
        }
        String dynamicId = result.optString("dynamicId");
            BehaviorTracker.logClickWithAppId("UC-DMF-05", sceneType, "orderpay", dynamicId, "C2B-SND",
                    "ZD", Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
        Intent successIntent = new Intent(activity, PaySuccessActivity.class);
        successIntent.putExtra(PayConstants.bizTypeKey, payMode);
        successIntent.putExtra(PayConstants.sourceAppIdKey, sourceAppId);
        successIntent.putExtra(PayConstants.sourceKey, PayConstants.loopQueryKey);
        successIntent.putExtra(PayConstants.needPayResultAckKey, true);
        successIntent.putExtra(PayConstants.returnCallerResultKey, result.toString());
        AlipayApplication.getInstance().getMicroApplicationContext().startActivityForResult(activity.getActivityApplication(), successIntent, 0);

        activity.finish();
    }

    @Override
    /**
     * Sound-wave pay opens no page from the loop query and has no online code to switch to.
     */
    public void onOpenUrl(JSONObject obj) {
    }

    public void onSwitchOnlineCode() {
    }

    /**
     * Deleting the seed and index leaves nothing to send, so the UI pauses with the default
     * click-to-retry prompt.
     */
    public void onDelSeedAndIndexSuccess() {
        doUiPause(null);
    }

    /**
     * Puts the unplug-or-retry style pause in place with a network retry message, then also shows
     * a toast.
     */
    @Override
    public void onNetWorkDisconnect() {
        if (!isFragmentAlive()) {
            return;
        }
        showHeadsetMessage(getString(OnsitePayStrings.network_exception_try_again));
        activity.toast(getString(OnsitePayStrings.network_exception_please_check), 0);
    }

    /**
     * A null message means the click-to-retry prompt. onPause passes "", which leaves the status
     * visible but empty. A plugged headset overrides either text with the unplug prompt. After the
     * text is set, it pauses the button animation, releases audio focus and stops sending.
     */
    private void doUiPause(String message) {
        LoggerFactory.getTraceLogger().debug(TAG, " doUIPause ");
        if(message==null){
            message = getString(OnsitePayStrings.click_to_retry);
        }
        this.showStatus(message);
        if(isHeadsetOn(activity.getApplicationContext())){
            this.showStatus(getString(OnsitePayStrings.pull_off_headphones_to_retry));
        }
        if (soundButton != null) {
            soundButton.pause();
        }
        if (waveNfc != null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "停止声波发送1");
            this.abandonAudioFocus2();
            waveNfc.stopSendData();
        }
    }

    public final void pauseUi() {
        this.doUiPause(null);
    }

    /**
     * Stops the wave directly, then shows the unplug prompt through showHeadsetMessage. That runs
     * doUiPause again, so stopping twice is expected.
     */
    public final void handleHeadsetHide() {
        if (waveNfc != null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "停止声波发送4");
            this.abandonAudioFocus2();
            waveNfc.stopSendData();
        }
        LoggerFactory.getTraceLogger().debug(TAG, "  headHide ");
        showHeadsetMessage(getString(OnsitePayStrings.pull_off_headphones_to_retry));
    }

    /**
     * Runs doUiPause first and then overwrites its default prompt, so the given text is what
     * remains visible.
     */
    @UiThread
    public void showHeadsetMessage(String text) {
        if (!isFragmentAlive()) {
            return;
        }
        doUiPause(null);
        this.showStatus(text);
    }

    /**
     * Dismisses the guide popup so it does not stay attached after the fragment stops.
     */
    @Override
    public void onStop() {
        LoggerFactory.getTraceLogger().debug(TAG,
                             "onStop");
        doUiPause(null);
        if (deviceGuidePopup != null && deviceGuidePopup.isShowing()) {
            deviceGuidePopup.dismiss();
        }
        super.onStop();
    }

    /**
     * Each resume re-arms sending: it marks the fragment activated, re-registers the seed receiver
     * removed in onPause, and schedules startWaveInBackground.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivated = true;
        registerSeedReceiver(transferReceiver);
        resumeReady = true;
        LoggerFactory.getTraceLogger().debug("SendSoundFragment",
                "onResume");
        try {
            startWaveInBackground();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("SendSoundFragment", String.valueOf(e));
        }
    }

    /**
     * isActivated is cleared first so a code that arrives during pausing is not sent. Polling
     * stops, sending stops with a blank status, and a plugged headset then replaces that blank
     * with the unplug prompt.
     */
    @Override
    public void onPause() {
        isActivated = false;
        LoggerFactory.getTraceLogger().debug(TAG,
                             "onPause");

        BasicFacePayFragment.getLocalBroadcastManager().unregisterReceiver(transferReceiver);

        if (loopService != null) {
            loopService.stopLoopQuery();
        }
        doUiPause("");
        if (isHeadsetOn(activity)) {
            handleHeadsetHide();
        }
        super.onPause();
    }

    /**
     * Removes the Application-level headset receiver registered in initViews.
     */
    @Override
    public void onDestroy() {
            LoggerFactory.getTraceLogger().debug(TAG,
                                 "onDestroy");
        this.unregisterHeadsetReceiver();
        super.onDestroy();
    }

    /**
     * Errors, such as a missing audio service, are logged and do not stop the pause path.
     */
    private void abandonAudioFocus2(){
        try {
            AudioManager audio_manager = (AudioManager) activity.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            int result = audio_manager.abandonAudioFocus(focusListener);
            LoggerFactory.getTraceLogger().debug(TAG, "abandon AudioFocus " + result);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
        }
    }

    /**
     * Static, so it holds the fragment only through the explicit field. It keeps
     * fragment.headsetOn in step with plug broadcasts and stops sending whenever a headset is
     * plugged.
     */
    public static class HeadSetReceiver extends BroadcastReceiver {
        final SendSoundFragment fragment;

        public HeadSetReceiver(SendSoundFragment fragment) {
            this.fragment = fragment;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // An intent without an action is treated as a request to re-check the wired headset
            // state directly from AudioManager.
            final String action = intent.getAction();
            if (action == null) {
                final AudioManager mAudioManager = (AudioManager) context
                        .getApplicationContext().getSystemService(
                                Context.AUDIO_SERVICE);
                if (mAudioManager != null) {
                    if (!mAudioManager.isWiredHeadsetOn()) {
                        this.fragment.headsetOn = false;
                        this.fragment
                                .showStatus(this.fragment
                                        .getString(OnsitePayStrings.click_to_retry));
                    } else {
                        this.fragment.headsetOn = true;
                        LoggerFactory.getTraceLogger().debug(
                                "SendSoundFragment", "接收耳机拨插时的广播2");
                        this.fragment.handleHeadsetHide();
                    }
                }
            } else {
                if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                    int state = 0;
                    try {
                        // ACTION_HEADSET_PLUG carries state 0 for unplugged and 1 for plugged; a
                        // missing or unreadable extra counts as 0.
                        state = intent.getIntExtra("state", 0);
                        LoggerFactory.getTraceLogger().debug("SendSoundFragment",
                                "get head phone broadcast " + intent.getExtras());
                    } catch (Exception e) {
                        state = 0;
                    }
                    if (state == 0) {
                        LoggerFactory.getTraceLogger().debug(
                                "SendSoundFragment",
                                "接收耳机拨插时的广播1　misHeadSetOn "
                                        + this.fragment.headsetOn);
                        this.fragment.headsetOn = false;
                        // Skips the retry prompt for the sticky broadcast delivered on
                        // registration, so opening the page without a headset does not overwrite
                        // the initial status.
                        if (!this.fragment.headsetOn && !firstEvent) {
                            this.fragment
                                    .showStatus(this.fragment
                                            .getString(OnsitePayStrings.click_to_retry));
                        }
                    } else {
                        this.fragment.headsetOn = true;
                        LoggerFactory.getTraceLogger().debug("SendSoundFragment",
                                "接收耳机拨插时的广播2");
                        // A plugged headset stops sending even on the first event, so a headset
                        // already in at registration blocks the wave immediately.
                        this.fragment.handleHeadsetHide();
                    }
                    // Cleared only after a plug-action broadcast; intents without an action leave
                    // it unchanged.
                    firstEvent = false;
                }
            }
        }

        /** 是否为首个插拔广播。 */
        boolean firstEvent = true;
    }
}
