/*
 * Runs sound-wave payment: it fetches a one-time payment code, plays it as an audio signal through
 * SonicWaveNFC, and polls for the payment result. onCreate reads the send timeout from config, and
 * initViews wires the title bar, the phone-config query and a headset receiver. onResume sets
 * activated and starts a wave, which requests a code; onGetDynamicID sends that code only while
 * the fragment is resumed and activated. onPause and onStop stop sending, release audio focus and
 * stop polling. The fragment keeps a cached headset state, updated by HeadSetReceiver; while a
 * headset is on, sending is blocked and a retry hint is shown.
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
import android.widget.Toast;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.AlipayLogAgent.AlipayLogInfo;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonActivity;
import com.alipay.mobile.onsitepay.payer.sound.SoundPromptStore;
import com.alipay.mobile.onsitepay.phoneblacklist.PhoneBlackListImpl;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.widgets.OspTitleBar;
import com.alipay.mobile.onsitepay9.utils.CtuHelper;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
import com.alipay.sonicwavenfc.SonicWaveNFC;
import com.alipay.sonicwavenfc.SonicWaveNFCHandler;

import java.util.Map;

import org.json.JSONObject;
import com.alipay.mobile.aspect.AliAspectCenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 声波支付
public class SendSoundFragment extends BasicFacePayFragment {

    OspTitleBar titleBar;

    /**
     * Single hint line under the wave button; showHint writes it and hideHint makes it invisible.
     */
    APTextView hintText;

    /**
     * Read from the intent's "source" extra in onCreate and only logged here; null if reading the
     * intent throws.
     */
    String source;

    RelativeLayout rootLayout;

    /**
     * Created by showPopWindowDeviceGuide and dismissed in onStop if it is still showing.
     */
    PopupWindow deviceGuidePopup;
    /**
     * Set by checkPhoneBlackList from a "micBottom" entry; it selects the bottom variant of the
     * device guide layout.
     */
    boolean useBottomGuide = false;

    /**
     * One-shot flag set by markInitiativeRequest; the next onGetDynamicID reads it to tag the code
     * update "initiative" rather than "passive", and clears it on success and on failure.
     */
    boolean initiativeRequest;

    /**
     * Null-checked in pauseWave and startWave but used directly in initViews, so it must be set
     * before initViews runs.
     */
    SoundButtonActivity soundButtonActivity;

    /**
     * Fallback send duration; onCreate may replace waveTimeoutSeconds from config, and the result
     * feeds both startSendData and the button's loop duration.
     */
    private int defaultTimeoutSeconds = 30;
    private int waveTimeoutSeconds = defaultTimeoutSeconds;

    /**
     * Obtained in initViews; it stays null before that, which pauseWave and onHeadsetHidden check
     * but startSend does not.
     */
    private SonicWaveNFC sonicWave;
    /**
     * Static, so every fragment instance passes the same handler to startSendData.
     */
    private static SonicWaveNFCHandler sonicWaveHandler = new NoOpSonicWaveHandler();

    boolean firstWave = true;
    boolean resumed = true;

    /**
     * True only between onResume and onPause; onGetDynamicID uses it to decide whether a fresh
     * code is broadcast.
     */
    boolean activated = false;
    private SendSoundFragment.HeadSetReceiver headSetReceiver;
    /**
     * Once true, isHeadsetOn stops querying the wired state and returns the cached wiredHeadsetOn,
     * which HeadSetReceiver keeps current.
     */
    private boolean headsetChecked = false;
    boolean wiredHeadsetOn = false;

    @Override
    protected final String getPayAction() {
        return "com.alipay.longlink.TRANSFER_10000014";
    }

    public void onOpenUrl(JSONObject obj) {

    }

    public void onSwitchOnlineCode() {

    }

    /**
     * Registered through registerSeedInitReceiver in onResume and removed from the local broadcast
     * manager in onPause, so it only receives while the fragment is in the foreground.
     */
    BroadcastReceiver resumeReceiver = new SeedInitReceiver2(this);

    /**
     * Does nothing once the fragment is inactive; otherwise showRetry stops sending and sets the
     * network hint, and a toast repeats the message.
     */
    @Override
    public void onNetWorkDisconnect() {
        if (!isActive()) {
            return;
        }
        showRetry(getString(StringIds.network_exception_try_again));
        activity.toast(getString(StringIds.network_exception_please_check), Toast.LENGTH_SHORT);
    }

    /**
     * Result callback of asyncGenerateOpt, reached from sendSoundWave or refreshPayCode. A
     * successful code is stored in barCode even when not sent, and is broadcast only if the
     * fragment is resumed and activated, so a code arriving after onPause is never played. On
     * failure, a "FACEPAY_SWITCH_CLOSE" resultCode (case-insensitive) triggers the switch
     * handling; any other error, or a null map, goes to showRetry.
     */
    @Override
    public void onGetDynamicID(boolean suc, String msg, Map map) {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "----------onGetDynamicID , otp = " + msg);
        if (suc) {
            if (initiativeRequest) {
                CtuHelper.sendCodeUpdate(msg, "initiative", "SoundWavePay");
                initiativeRequest = false;
            } else {
                CtuHelper.sendCodeUpdate(msg, "passive", "SoundWavePay");
            }
            barCode = msg;
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "on get dynamic id, and fragment this.isResumed()=" + this.isResumed());
            if (this.isResumed() && activated) {
                startSend(msg, payCodeService.getDynamicOtpType());
            } else {
                LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "is not resumed isActivited:" + activated);
            }
        } else {
            initiativeRequest = false;
            String errorcode = null;
            if (map != null) {
                errorcode = (String) map.get("resultCode");
            }
            // switchClosed makes the switch re-enable run once per fragment instance; a second
            // FACEPAY_SWITCH_CLOSE failure falls through to showRetry.
            if ("FACEPAY_SWITCH_CLOSE".equalsIgnoreCase(errorcode) && !switchClosed) {
                this.switchClosed = true;
                pauseWave(null);
                onFacePaySwitchClosed();
            } else {
                showRetry(msg);
            }
        }
    }

    /**
     * Ignored once the fragment is inactive. A non-empty sdkBizData hands the page data to another
     * app through startApp. Otherwise the result JSON and pay flags go into intent extras,
     * PaySuccessPageInfo is built from those same extras, one of two result activities is chosen,
     * and the host activity is finished after the launch.
     */
    @Override
    public void onAutoPaySuccess(JSONObject obj) {
        if (!isActive()) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onAutoPaySuccess: fragment already destroyed.");
        } else {
            String dynamicId = obj.optString("dynamicId");
            BehaviorLogUtils.logClickWithTimestamp("UC-DMF-05", this.payInfo, "orderpay", dynamicId, "C2B-SND", "ZD",
                    Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
            String sdkBizData = obj.optString("sdkBizData");

            if (!TextUtils.isEmpty(sdkBizData)) {
                Bundle bundle = new Bundle();
                bundle.putString("pageData", sdkBizData);
                bundle.putString("succNotifyName", "RESULT_PAGE_LOAD_SUCC");
                bundle.putString("failNotifyName", "RESULT_PAGE_LOAD_FAIL");
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000056", "20001001", bundle);
            } else {
                Intent intent = new Intent();
                intent.putExtra(PaySuccessPageInfo.BF_AUTOPAY, payMode);
                intent.putExtra(PaySuccessPageInfo.BF_SOURCEAPPID, sourceAppId);
                intent.putExtra(PaySuccessPageInfo.EXTRA_PAY_TYPE, PaySuccessPageInfo.PAY_TYPE_DEFAULT);
                intent.putExtra(PaySuccessPageInfo.EXTRA_PAY_SUCCESS_FLAG, true);
                intent.putExtra(PaySuccessPageInfo.EXTRA_RESULT_JSON, obj.toString());
                // The page info is built from the bundle just filled, so it and the launched
                // intent carry the same values.
                Bundle pageBundle = intent.getExtras();

                PaySuccessPageInfo paySuccessPageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(pageBundle);

                // The Lorrezo page is used unless the config value is "false" in any case; a
                // missing value still selects it.
                if (paySuccessPageInfo.isLorrezoTrade
                        && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
                    intent.setClass(activity, LorrezoPaySuccessActivity.class);
                } else {
                    intent.setClass(activity, PaySuccessActivity.class);
                }
                intent.putExtra(PaySuccessPageInfo.EXTRA_PAGE_INFO, paySuccessPageInfo);

                AlipayApplication.getInstance().getMicroApplicationContext().startActivityForResult(activity.getActivityApplication(), intent, 0);
                activity.finish();
            }
        }
    }

    private boolean switchClosed;

    /**
     * Static helper that takes the fragment explicitly. It logs a page-open event, picks the guide
     * layout from useBottomGuide and stores promptFlag "true" in SoundPromptStore. It then shows
     * the guide as a full-screen focusable popup. Both the popup root and its i_know_layout share
     * clickListener.
     */
    static void showPopWindowDeviceGuide(SendSoundFragment fragment) {
        AlipayLogInfo info = new AlipayLogInfo();
        info.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
        info.appID = "10000014";
        info.viewID = "ospWavepayGuideView";
        info.behaviourStatus = "kf";
        info.seed = "userOpen";
        info.extendParams = new String[]{"", "alipayclient", "", "alipayclient"};
        AlipayLogAgent.writeLog(fragment.activity.getApplicationContext(), info);

        int guideLayout = LayoutResources.quickpay_device_guide;
        if (fragment.useBottomGuide) {
            guideLayout = LayoutResources.quickpay_device_guide_bottom;
        }
        SoundPromptStore.saveValue("promptFlag", "true");
        View view = LayoutInflater.from(fragment.activity).inflate(guideLayout, null);
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), " showPopWindowDeviceGuide  ");
        // MATCH_PARENT in both directions with Gravity.FILL below makes the guide cover the whole
        // window.
        fragment.deviceGuidePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        fragment.deviceGuidePopup.setFocusable(true);
        fragment.deviceGuidePopup.setBackgroundDrawable(new BitmapDrawable());
        fragment.deviceGuidePopup.setOutsideTouchable(true);
        fragment.deviceGuidePopup.showAtLocation(view, Gravity.FILL, 0, 0);
        view.setOnClickListener(fragment.clickListener);
        ((LinearLayout) view.findViewById(IdResources.i_know_layout)).setOnClickListener(fragment.clickListener);
    }

    /**
     * Static helper for the fragment's listeners; it always returns true after marking the next
     * code as user-initiated.
     */
    static boolean markInitiativeRequest(SendSoundFragment fragment) {
        fragment.initiativeRequest = true;
        return true;
    }

    /**
     * Synchronized on the fragment so two code callbacks cannot interleave their stop and start.
     * Audio focus is requested first, and a failure there is only logged, so sending still
     * proceeds. Any running transmission is stopped, then the background asset is mixed in and the
     * code is sent for waveTimeoutSeconds. Polling and behaviour logs start only for a non-blank
     * id.
     */
    private void startSend(String id, String idType) {
        synchronized (this) {
            try {
                // The listener is created once and reused, because abandonAudioFocus2 must pass
                // the same instance that requested focus.
                if (audioFocusListener == null) {
                    audioFocusListener = new AudioFocusListener(this);
                }
                AudioManager audioService = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                int result = audioService.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "get AudioFocus " + result);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), String.valueOf(e));
            }

            // startSend runs again for every new code, so the previous transmission is stopped
            // before the new one starts.
            sonicWave.stopSendData();

            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "startSend dynamicId=" + id + "  dynamicIdType=" + idType);
            boolean m = sonicWave.setBkSoundWave4MixFromAsset(activity, "SendingData.wav");
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "setBkSoundWave4MixFromAsset SendingData.wav returns: " + m);
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "start wave timeout " + waveTimeoutSeconds);

            sonicWave.startSendData(id, waveTimeoutSeconds, 2, 70, activity.getApplicationContext(), sonicWaveHandler);

            if (StringUtils.isNotBlank(id)) {
                long time = System.currentTimeMillis();
                BehaviorLogUtils.logClickWithTimestamp("UC-DMF-01", "10000014", "getdynamicId", id, "-", idType,
                        Long.toString(time - payCodeService.getGetDynamicIdTime()));
                LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "开始启动轮询");

                loopService.setQueryRpcExtInfo(null);
                // Polling always follows the latest code: an active poll is restarted with the new
                // id, otherwise a new poll task starts.
                if (loopService.isLoopQuerying()) {
                    loopService.restartLoopQuery(id, this);
                } else {
                    loopService.startLoopQueryTask(id, this);
                }

                BehaviorLogUtils.logClickWithTimestamp("UC-DMF-03", "10000014", "sendwave", id, "-", "-", null);
            }
        }
    }

    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * A null hint means the default click-to-retry text; onPause passes "" to leave the hint
     * blank. The headset check can override either with the headphones hint. Polling is not
     * stopped here; onPause does that separately.
     */
    private void pauseWave(String hint) {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), " doUIPause ");
        if (hint == null) {
            hint = getString(StringIds.click_to_retry);
        }
        showHint(hint);
        // isHeadsetOn can update the cached headset state as a side effect.
        if (isHeadsetOn(activity.getApplicationContext())) {
            showHint(getString(StringIds.pull_off_headphones_to_retry));
        }
        if (soundButtonActivity != null) {
            soundButtonActivity.pause();
        }
        if (sonicWave != null) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "停止声波发送1");
            abandonAudioFocus2();
            sonicWave.stopSendData();
        }
    }

    /**
     * When a headset is on, no code is requested and onHeadsetHidden shows the headphones retry
     * hint instead. Otherwise a sound OTP is requested with this fragment as callback, so the
     * result arrives in onGetDynamicID. A new OtpVerifier wraps otpListener on each call.
     */
    final void sendSoundWave() {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "sendSoundWave");
        if (isHeadsetOn(activity)) {
            onHeadsetHidden();
        } else if (payCodeService != null) {
            payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, null, this, false, new OtpVerifier(otpListener));
        }
    }

    /**
     * Errors from the audio service are only logged, so callers such as pauseWave always go on to
     * stop sending.
     */
    private void abandonAudioFocus2() {
        try {
            AudioManager am = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            int result = am.abandonAudioFocus(audioFocusListener);
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "abandon AudioFocus " + result);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), String.valueOf(e));
        }
    }

    /**
     * The receiver is registered on the Application context, so it is removed there too; nulling
     * it makes a repeated call a no-op.
     */
    private void unregisterHeadSetReceiver() {
        if (headSetReceiver != null) {
            activity.getApplication().unregisterReceiver(headSetReceiver);
            headSetReceiver = null;
        }
    }

    View.OnClickListener clickListener = new IKnowClickListener(this);

    final void hideHint() {
        hintText.setVisibility(View.INVISIBLE);
    }

    /**
     * Safe to call at any time: it returns without effect when the fragment is inactive or the
     * hint view is not bound.
     */
    protected void showHint(String hint) {
        if (!isActive() || hintText == null) {
            return;
        }
        hintText.setText(hint);
        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * Bluetooth A2DP is checked on every call and, when on, sets wiredHeadsetOn to true, so that
     * field covers both kinds of headset. The wired state is read from AudioManager only on the
     * first call; later calls return the cached value. Example: A2DP on sets the cache to true,
     * and once A2DP goes off, later calls still return true until a headset broadcast changes it.
     */
    public final boolean isHeadsetOn(Context context) {
        boolean headsetOn = true;

        Object origin = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // 如果当前是蓝牙耳机
        if (origin instanceof AudioManager && ((AudioManager) origin).isBluetoothA2dpOn()) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "event=[SendSoundViewController#isHeadsetOn] 检测蓝牙耳机被插入");
            wiredHeadsetOn = true;
            return wiredHeadsetOn;
        }
        if (!headsetChecked) {
            AudioManager am = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            wiredHeadsetOn = am.isWiredHeadsetOn();
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "misHeadSetOn  =" + wiredHeadsetOn);
            headsetChecked = true;
            headsetOn = wiredHeadsetOn;
        } else {
            headsetOn = wiredHeadsetOn;
        }
        return headsetOn;
    }

    /**
     * Expects titleBar, soundButtonActivity and activity to be bound already. It wires the back
     * and help buttons, pads the title bar for the status bar when supported, and obtains the
     * sonic-wave instance. It then starts the phone-config query, attaches the wave button
     * callback, hides the hint and registers the headset receiver. Finally it clears the SErunning
     * cache flag and sets the loop duration.
     */
    protected final void initViews() {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "afterview source = " + source);
        titleBar.getBackBtn().setOnClickListener(new CloseClickListener2(this));
        ImageView helpHint = (ImageView) titleBar.findViewById(IdResources.more_img);
        helpHint.setImageResource(DrawableResources.help_menu);

        titleBar.getMoreBtn().setOnClickListener(new GuideClickListener(this));
        titleBar.getMoreBtn().setContentDescription(getResources().getString(StringIds.help));

        if (DefaultStatusBarConfig.getInstance().isSupport(getActivity().getClass().getName())) {
            titleBar.setPadding(0, OspHelper.getStatusBarHeight(activity), 0, 0);
        }

        // Obtained before the phone blacklist query below, whose result reaches
        // checkPhoneBlackList and calls setPhoneConfig on this instance.
        sonicWave = SonicWaveNFC.getInstance();

        (new PhoneBlackListImpl()).queryPhoneBlackList(activity.getApplicationContext(), new PhoneBlackListHandler(this));

        soundButtonActivity.setWaveButtonListener(new SoundCallback(this));

        hideHint();

        // Unregistering first keeps the receiver registered at most once, even if initViews runs
        // again.
        this.unregisterHeadSetReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        if (this.headSetReceiver == null) {
            headSetReceiver = new SendSoundFragment.HeadSetReceiver(this);
        }
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "regist head phone receiver");
        activity.getApplication().registerReceiver(headSetReceiver, intentFilter);

        // The cache key is the product version followed by "SErunning", so the flag is tracked per
        // product version.
        CacheSet.getInstance(activity.getApplicationContext()).putBoolean(AppInfo.getInstance().getmProductVersion() + "SErunning", false);

        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "set loop duration " + waveTimeoutSeconds);
        // The button animation loops for the same number of seconds the wave is sent.
        soundButtonActivity.setLoopDuration(waveTimeoutSeconds);
    }

    /**
     * No-op when inactive. Otherwise it shows the searching hint, restarts the button animation
     * and requests a code; the sound itself starts only once onGetDynamicID receives the code.
     */
    void startWave() {
        if (!isActive()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "startWave run 等待500毫秒后执行开始");
        LoggerFactory.getTraceLogger().info("startWaveUI", "################");
        firstWave = false;
        showHint(getString(StringIds.searching_for_nearby_beneficiary));
        if (soundButtonActivity != null) {
            soundButtonActivity.waveRetry();
        }
        sendSoundWave();
    }

    /**
     * SystemClock.sleep blocks the calling thread for 500 ms; called from onResume, that is the UI
     * thread.
     */
    protected void startWaveDelayed() {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "startWave run 等待100毫秒后执行开始");
        SystemClock.sleep(500);
        startWave();
    }

    /**
     * Expects a '|' separated string and reads the ninth field (index 8) as key=value. Example:
     * "a|b|c|d|e|f|g|h|micBottom=true" sets useBottomGuide to true, while "micBottom=TRUE" sets it
     * false because the value match is case-sensitive. With fewer than nine fields, useBottomGuide
     * is unchanged and the string still goes to setPhoneConfig. If the ninth field has no "=", the
     * index lookup throws and the catch also skips setPhoneConfig.
     */
    public void checkPhoneBlackList(String blackList) {
        if (!isActive()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "phoneBlackList=" + blackList);
        if (StringUtils.isNotBlank(blackList)) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "  黑名单信息 black=" + blackList);
            if (StringUtils.isNotBlank(blackList)) {
                try {
                    String[] blacks = blackList.split("\\|");
                    if (blacks != null && blacks.length >= 9) {
                        String blackMapToShortStr = blacks[8];
                        String[] blacksNum = blackMapToShortStr.split("=");
                        String blackkey = blacksNum[0];
                        String blackvalue = blacksNum[1];
                        if ("micBottom".equalsIgnoreCase(blackkey)) {
                            useBottomGuide = "true".equals(blackvalue);
                        }
                    }
                    sonicWave.setPhoneConfig(blackList);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), e.toString());
                }
            }

            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "CheckPhoneBlack blacks=" + blackList);
        }
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onDestroy");
        // Unregistered before the base teardown so no headset broadcast reaches a destroyed
        // fragment.
        this.unregisterHeadSetReceiver();

        super.onDestroy();
    }

    /**
     * Called when a headset is found. It stops sending and releases focus, then showRetry pauses
     * again and replaces the hint with the headphones message.
     */
    public final void onHeadsetHidden() {
        if (sonicWave != null) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "停止声波发送4");
            abandonAudioFocus2();
            sonicWave.stopSendData();
        }
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "  headHide ");
        showRetry(getString(StringIds.pull_off_headphones_to_retry));
    }

    /**
     * Unlike sendSoundWave, this skips the headset check and passes query ext info built from the
     * enabled flag, using the shared otpVerifier.
     */
    @Override
    protected final void refreshPayCode() {
        if (payCodeService != null) {
            payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, payFlowController.buildQueryExtInfo(enabled, null), this, false, otpVerifier);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onCreate 91");
        super.onCreate(savedInstanceState);
        // payInfo is later passed to the pay-success behaviour log in onAutoPaySuccess.
        payInfo = "10000014";

        try {
            source = activity.getIntent().getStringExtra("source");// 记录页面打开方式
        } catch (Exception e) {
            source = null;
        }

        final AlipayLogInfo info = new AlipayLogInfo();
        info.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
        info.appID = "10000014";
        info.viewID = "10000014Home";
        AlipayLogAgent.writeLog(activity.getApplicationContext(), info);

        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            // Example: "45" gives a 45 s send, "abc" falls back to 30, and an empty or missing
            // value keeps the current value.
            String tv = configService.getConfig("ONSITEPAY_SEND_SOUND_TIMEOUT_IN_SECOND");
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "get config for sound time out " + tv);
            if (!TextUtils.isEmpty(tv)) {
                try {
                    waveTimeoutSeconds = Integer.parseInt(tv);
                } catch (NumberFormatException e) {
                    waveTimeoutSeconds = defaultTimeoutSeconds;
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "get config from common config " + waveTimeoutSeconds);
    }

    /**
     * activated is set before the wave starts, so the code callback that follows may send. Any
     * exception from the delayed start is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        activated = true;
        registerSeedInitReceiver(this.resumeReceiver);
        resumed = true;
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onResume");
        try {
            startWaveDelayed();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), String.valueOf(e));
        }
    }

    /**
     * activated is cleared first, so a code that arrives after this point is stored but not
     * played. The receiver and polling are stopped, and the hint is left blank. If a headset is
     * on, the headphones retry hint replaces it.
     */
    @Override
    public void onPause() {
        activated = false;
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onPause");
        BasicFacePayFragment.getLocalBroadcastManager().unregisterReceiver(this.resumeReceiver);
        if (loopService != null) {
            loopService.stopLoopQuery();
        }
        pauseWave("");
        if (isHeadsetOn(activity)) {
            onHeadsetHidden();
        }
        super.onPause();
    }

    /**
     * pauseWave(null) resets the blank hint left by onPause to the click-to-retry text. The guide
     * popup is also dismissed if it is still showing.
     */
    @Override
    public void onStop() {
        LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "onStop");
        pauseWave(null);

        if (deviceGuidePopup != null && deviceGuidePopup.isShowing()) {
            deviceGuidePopup.dismiss();
        }

        super.onStop();
    }

    @Override
    public void onDelSeedAndIndexSuccess() {
        // Seed data removal stops sending and shows the default retry hint.
        pauseWave(null);
    }

    /**
     * No-op when inactive. pauseWave first sets the default hint, which this hint then overwrites.
     */
    public void showRetry(String hint) {
        if (!isActive()) {
            return;
        }
        pauseWave(null);
        showHint(hint);
    }

    /**
     * Only pauses sending and shows the default retry hint; it does not start a new transmission.
     */
    public final void retryWave() {
        pauseWave(null);
    }

    /**
     * Asks the config service to turn the switch on for "barcodePage", with the result going to
     * OnsitepaySwitchHandler. Nothing happens if that service is unavailable.
     */
    @Override
    protected final void onFacePaySwitchClosed() {
        OnsitepayConfigService configService = (OnsitepayConfigService) ServiceUtil2.getExtService(OnsitepayConfigService.class);
        if (configService != null) {
            configService.setOnsitepaySwitch(true, "barcodePage", new OnsitepaySwitchHandler(this));
        }
    }

    /**
     * Keeps the fragment's wiredHeadsetOn in step with HEADSET_PLUG broadcasts and stops sending
     * when a headset is plugged in.
     */
    public static class HeadSetReceiver extends BroadcastReceiver {
      /**
       * Describes onReceive's execution; built once in the static block and used to create a
       * JoinPoint for each broadcast.
       */
      private static final JoinPoint.StaticPart headSetJoinPoint;

      /**
       * HEADSET_PLUG is a sticky broadcast, so registering delivers the current state at once;
       * this flag keeps that first unplugged report from showing the retry hint.
       */
      boolean firstEvent = true;

      final SendSoundFragment fragment;

      static {
        Factory factory = new Factory("SendSoundFragment.java", HeadSetReceiver.class);
        headSetJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive",
            "com.alipay.mobile.onsitepay9.payer.fragments.SendSoundFragment$HeadSetReceiver",
            "android.content.Context:android.content.Intent", "context:intent", "", "void"), 512);
      }

      public HeadSetReceiver(SendSoundFragment fragment) {
        this.fragment = fragment;
      }

      /**
       * The "state" extra is 0 for unplugged and nonzero for plugged, and a failed read counts as
       * unplugged. Unplugging clears the flag and shows the retry hint unless it is the first
       * event. Plugging in sets the flag and stops sending through onHeadsetHidden. With no
       * action, the state is taken from AudioManager instead of the extra.
       */
      static final void handleHeadsetEvent(HeadSetReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
          if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
            int miniphone = 0;
            try {
              miniphone = intent.getIntExtra("state", 0);
              LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "get head phone broadcast " + intent.getExtras());
            } catch (Exception e) {
              miniphone = 0;
            }
            if (miniphone == 0) {
              LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播1　misHeadSetOn " + receiver.fragment.wiredHeadsetOn);
              receiver.fragment.wiredHeadsetOn = false;
              if (!receiver.fragment.wiredHeadsetOn && !receiver.firstEvent) {
                receiver.fragment.showHint(receiver.fragment.getString(StringIds.click_to_retry));
              }
            } else {
              receiver.fragment.wiredHeadsetOn = true;
              LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播2");
              receiver.fragment.onHeadsetHidden();
            }
            // Cleared after any HEADSET_PLUG event, so only the first event is exempt from the
            // hint.
            receiver.firstEvent = false;
          }
        } else {
          AudioManager audiomanager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
          if (audiomanager != null) {
            if (audiomanager.isWiredHeadsetOn()) {
              receiver.fragment.wiredHeadsetOn = false;
              receiver.fragment.showHint(receiver.fragment.getString(StringIds.click_to_retry));
            } else {
              receiver.fragment.wiredHeadsetOn = true;
              LoggerFactory.getTraceLogger().debug(SendSoundFragment.class.getSimpleName(), "接收耳机拨插时的广播2");
              receiver.fragment.onHeadsetHidden();
            }
          }
        }
      }

      @Override
      public void onReceive(Context context, Intent intent) {
        // handleHeadsetEvent runs through the aspect center's closure
        JoinPoint joinPoint = Factory.makeJP(headSetJoinPoint, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = joinPoint;
        aspectCenter.doAspect(new HeadSetReceiverClosure(args).linkClosureAndJoinPoint(69648));
      }
    }
}
