/*
 * Runs a sound-wave payment screen. On each resume a background step waits 500 ms, then the UI
 * thread asks the pay code service for a sound OTP. When the code comes back through
 * onGetDynamicID, startSend takes audio focus, plays the code through SonicWaveNFC for
 * timeoutSeconds, and starts or restarts the loop query on it. A wired or Bluetooth headset blocks
 * sending: HeadSetReceiver and isHeadsetOn lead to headHide, which stops the sender and pauses the
 * screen with a message. doUIPause is the shared stop path for lifecycle, error and network
 * events, and the activated flag keeps a code that arrives after onPause from being played.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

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
import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonActivity;
import com.alipay.mobile.onsitepay.payer.sound.SoundPreferences;
import com.alipay.mobile.onsitepay.phoneblacklist.PhoneBlackListImpl;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.security.otp.OtpManager;
import com.alipay.sonicwavenfc.SonicWaveNFC;
import com.alipay.sonicwavenfc.SonicWaveNFCHandler;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import org.json.JSONObject;

@EFragment(resName="sendsound_pay_lite_fragment")
public class SendSoundLiteFragment extends BaseTabFacePayFragment {
	private static final String TAG = "SendSoundLiteFragment";

	@ViewById protected APTextView errorText;
	@ViewById protected OspTitleBar titleBar;
	@ViewById protected SoundButtonActivity soundButton;

	PopupWindow deviceGuidePopup;
	private SonicWaveNFC sonicWave;

	boolean waveStarted = true;
	boolean resumeReady = true;
	/**
	 * Set true in onResume and false at the start of onPause; onGetDynamicID plays a code only
	 * while this is true and the fragment is resumed.
	 */
	boolean activated = false;
	
	private int debug_timeout = 30;
	/**
	 * Starts at 30 seconds and may be replaced in onCreate from config. initViews uses it as the
	 * button loop duration and startSend uses it as the send timeout, so both use the same value.
	 */
	private int timeoutSeconds = debug_timeout;
	
	/**
	 * Static, so every instance of this fragment passes the same handler to startSendData.
	 */
	private static SonicWaveNFCHandler sonicWaveHandler = new SonicWaveNfcAdapter();
	
	// 机型配置中的 micBottom 标记
	boolean micBottom = false;
	
    View.OnClickListener clickListener = new KnowLayoutClickListener(this);
    
    String source;
    BroadcastReceiver eventReceiver = new SeedInitReceiver3(this);
    
	/**
	 * Created lazily by registerHeadsetPlugReceiver and set back to null by
	 * unRegisterHeadsetPlugReceiver, so each new registration gets a fresh receiver whose
	 * initialEvent is true again.
	 */
	private SendSoundLiteFragment.HeadSetReceiver headSetReceiver;
	// 是否已检测过有线耳机状态
	private boolean headsetChecked = false;
	/**
	 * Written both by HeadSetReceiver and by isHeadsetOn; between wired-state queries, isHeadsetOn
	 * returns this cached value.
	 */
	boolean headsetOn = false;
		
	/**
	 * Keeps the fragment's headset state current. ACTION_HEADSET_PLUG is a sticky broadcast, so
	 * registering delivers the current plug state at once. Plugging in always stops sending
	 * through headHide. Unplugging only shows a retry prompt and does not restart the wave.
	 */
	public class HeadSetReceiver extends BroadcastReceiver {
		// 注册后收到的第一条广播不提示重试
		boolean initialEvent = true;
		final SendSoundLiteFragment fragment;
		
		public HeadSetReceiver(SendSoundLiteFragment fragment) {
			super();
			this.fragment = fragment;
		}
		
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent with no action reads the wired state straight from AudioManager instead of
            // from an extra. This branch always prompts on unplug and leaves initialEvent
            // unchanged.
            if (action == null) {
            	AudioManager audioManager = ((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
                if (audioManager != null) {
                	if (!audioManager.isWiredHeadsetOn()) {
                        fragment.headsetOn = false;
                        fragment.showErrorMessage(fragment.getString(R.string.click_to_retry));
                    } else {
                        fragment.headsetOn = true;
                        LoggerFactory.getTraceLogger().debug(TAG, "接收耳机拨插时的广播2");
                        fragment.headHide();
                    }	
                }
            }else
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // Defaults to 0, so a missing or unreadable "state" extra counts as unplugged.
                int state = 0;
                try {
                	state = intent.getIntExtra("state", 0);
                	LoggerFactory.getTraceLogger().debug(TAG, "get head phone broadcast " + intent.getExtras());
                } catch (Exception e) {}
                if (state == 0) {
                	LoggerFactory.getTraceLogger().debug(TAG, "接收耳机拨插时的广播1　misHeadSetOn " + fragment.headsetOn);
                	fragment.headsetOn = false;
                	// headsetOn was set false just above, so only initialEvent decides here. The
                	// sticky event delivered on registration stays silent; later unplugs show the
                	// retry prompt.
                	if (!fragment.headsetOn && !initialEvent) {
						fragment.showErrorMessage(fragment.getString(R.string.click_to_retry));
					}
                } else {
                	fragment.headsetOn = true;
                	LoggerFactory.getTraceLogger().debug(TAG, "接收耳机拨插时的广播2");
                    fragment.headHide();
                }
                // Cleared after any plug event, whatever its state, so only the first one
                // delivered is treated as the initial state.
                initialEvent = false;
            }
        }
	}

	/**
	 * Logs a page-open event, stores promptFlag as "true" in SoundPreferences, then shows a
	 * full-screen focusable popup. Both the whole guide view and its i_know_layout child share
	 * clickListener, and onStop dismisses the popup if it is still showing.
	 */
	void showPopWindowDeviceGuide() {
		AlipayLogAgent.AlipayLogInfo guideLogInfo = new AlipayLogAgent.AlipayLogInfo();
		guideLogInfo.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
		guideLogInfo.appID = "10000014";
		guideLogInfo.viewID = "ospWavepayGuideView";
		guideLogInfo.behaviourStatus = "kf";
		guideLogInfo.seed = "userOpen";
		guideLogInfo.extendParams = new String[]{"", "alipayclient", "", "alipayclient"};
		AlipayLogAgent.writeLog(activity.getApplicationContext(), guideLogInfo);

		// 麦克风在底部的机型使用单独的引导布局
		int guideLayout = R.layout.quickpay_device_guide;
		if (micBottom) {
			guideLayout = R.layout.quickpay_device_guide_bottom;
		}
		SoundPreferences.put("promptFlag", "true");
		View guideView = LayoutInflater.from(activity).inflate(guideLayout, null);
		LoggerFactory.getTraceLogger().debug(TAG, " showPopWindowDeviceGuide  ");
		deviceGuidePopup = new PopupWindow(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		deviceGuidePopup.setFocusable(true);
		// A PopupWindow needs a background drawable before outside touches and the back key can
		// dismiss it on older platform versions.
		deviceGuidePopup.setBackgroundDrawable(new BitmapDrawable());
		deviceGuidePopup.setOutsideTouchable(true);
		deviceGuidePopup.showAtLocation(guideView, Gravity.FILL, 0, 0);
		guideView.setOnClickListener(clickListener);
		((LinearLayout) guideView.findViewById(R.id.i_know_layout)).setOnClickListener(clickListener);
	}
	
	/**
	 * Runs once the injected views exist. sonicWave must be assigned before the blacklist query,
	 * because its callback checkPhoneBlackUI calls setPhoneConfig on it. The headset receiver is
	 * registered here and only removed in onDestroy.
	 */
	@AfterViews protected final void initViews () {
		initTabViews(activity, this.getView(), 1);
		applyTheme(this.getView());
		LoggerFactory.getTraceLogger().debug(TAG, "afterview source = " + source);
		titleBar.getBackBtn().setOnClickListener(new ExitClickListener(this));
		((ImageView)titleBar.findViewById(R.id.more_img)).setImageResource(R.drawable.help_menu);
		titleBar.getMoreBtn().setOnClickListener(new StartPauseClickListener(this));
		titleBar.getMoreBtn().setContentDescription(getResources().getString(R.string.help));
		
		// From Lollipop on, content can draw under the status bar, so the title bar is pushed down
		// by the status bar height.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			titleBar.setPadding(0, PayChannelUtils.getStatusBarHeight(activity), 0, 0);
		}
		
        sonicWave = SonicWaveNFC.getInstance();
        PhoneBlackList phoneBlackList = new PhoneBlackListImpl();
        phoneBlackList.queryPhoneBlackList(activity.getApplicationContext(), new PhoneBlackListCallback(this));
        soundButton.setWaveButtonListener(new SoundEventListener(this));
		hideErrorText();
		
		registerHeadsetPlugReceiver();

		// The cache key joins the product version with "SErunning", so the flag is kept separately
		// for each app version.
		CacheSet.getInstance(activity.getApplicationContext()).putBoolean(AppInfo.getInstance().getmProductVersion() + "SErunning", false);
		LoggerFactory.getTraceLogger().debug(TAG, "set loop duration " + timeoutSeconds);
		soundButton.setLoopDuration(timeoutSeconds);
	}
	
	@Override
	protected final String getFacePayAction() {
		return "com.alipay.longlink.TRANSFER_10000014";
	}

	@Override
	protected final void onPayCodeRefresh() {
		// Sound-wave pay keeps a single channel, so a pay code refresh only logs.
		LoggerFactory.getTraceLogger().debug(TAG, "not support channel selection for sound wave pay");
	}

	@Override
	protected final void onFacePayStop() {
		// Requests a new sound OTP with the base class's otpHelper, not the SdkOtpManagerImpl that
		// sendSoundWave builds.
		if (payCodeService != null) {
			payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, this, false, otpHelper);
		}
	}

	@UiThread
	public void checkPhoneBlackUI(String phoneBlackList) {
		if (!isFragmentActive()) {
			return;
		}
		
		LoggerFactory.getTraceLogger().debug(TAG, "phoneBlackList=" + phoneBlackList);
		if (StringUtils.isNotBlank(phoneBlackList)) {
			LoggerFactory.getTraceLogger().debug(TAG, "  黑名单信息" + " black=" + phoneBlackList);
			if (StringUtils.isNotBlank(phoneBlackList)) {
				try {
					// String.split takes a regular expression, so the pipe has to be escaped or
					// every character would become a field.
					String[] phoneModelArray = phoneBlackList.split("\\|");
					if(phoneModelArray != null && phoneModelArray.length >= 9) {
						// If field 8 has no "=", the value is taken as empty.
						String[] keyValue = phoneModelArray[8].split("=");
						String key = keyValue[0];
						String value = keyValue.length > 1 ? keyValue[1] : "";
						if("micBottom".equalsIgnoreCase(key)) {
							micBottom = "true".equals(value);
						}
					}
					
					// The full string goes to the sender even when there are fewer than 9 fields
					// and micBottom was not read.
					sonicWave.setPhoneConfig(phoneBlackList);
				}catch(Exception e) {
					LoggerFactory.getTraceLogger().debug(TAG, e.toString());
				}
			}
			LoggerFactory.getTraceLogger().debug(TAG, "CheckPhoneBlack" + " blacks=" + phoneBlackList);
			return;
		}
	}
	
	@Override
	public void onResume() {
        super.onResume();
        activated = true;
        
        registerSeedReceiver(eventReceiver);
    	resumeReady = true;
    	LoggerFactory.getTraceLogger().debug(TAG, "onResume");
    	try {
    		startWave();
        } catch (Exception e) {
        	LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
        }
	}
	
    @UiThread
    void startWaveUI() {
		if (!isFragmentActive()) {
			return;
		}
		
    	LoggerFactory.getTraceLogger().debug(TAG, "startWave run 等待500毫秒后执行开始");
        LoggerFactory.getTraceLogger().info("startWaveUI", "################");
        waveStarted = false;
        this.showErrorMessage(getString(R.string.searching_for_nearby_beneficiary));
        if(soundButton != null) {
        	soundButton.waveRetry();
        }
        sendSoundWave();
    }
    
    @Background
    protected void startWave() {
    	LoggerFactory.getTraceLogger().debug(TAG, "startWave run 等待100毫秒后执行开始");
        SystemClock.sleep(500);
        startWaveUI();
    }

    final void sendSoundWave() {
    	LoggerFactory.getTraceLogger().debug(TAG, "sendSoundWave");
    	
		// With a headset on, no code is requested; headHide stops any sending and pauses with the
		// unplug message. Otherwise the code arrives asynchronously in onGetDynamicID.
		if (isHeadsetOn(activity)) {
			headHide();
		} else if (payCodeService != null) {
			payCodeService.asyncGenerateOpt(OtpManager.OTP_SOUND, null, this, false,
                    new SdkOtpManagerImpl(otpManager));
		}
    }
    
    private OnAudioFocusChangeListener audioFocusListener3;
    /**
     * Synchronized on the fragment so overlapping code callbacks cannot interleave stop and start
     * on the sender. The focus listener is created once and reused, so abandonAudioFocus3 releases
     * the same listener it registered. A focus failure is only logged and sending goes ahead
     * anyway.
     */
    private void startSend(String dynamicId, String dynamicIdType) {
    	synchronized(this) {
            try {
                if (audioFocusListener3 == null)
                    audioFocusListener3 = new AudioFocusListener2(this);
                AudioManager mAudioMgr = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                int ret = mAudioMgr.requestAudioFocus(audioFocusListener3, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                LoggerFactory.getTraceLogger().debug(TAG, "get AudioFocus " + ret);
            } catch (Exception e) {       
            	LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
            }      	
      	
            // Stops any earlier transmission before the background mix and the new code are set.
            sonicWave.stopSendData();
            
            LoggerFactory.getTraceLogger().debug(TAG, "startSend" + " dynamicId=" + dynamicId + "  dynamicIdType=" + dynamicIdType);
            boolean sret = sonicWave.setBkSoundWave4MixFromAsset(activity, "SendingData.wav");
            LoggerFactory.getTraceLogger().debug(TAG, "setBkSoundWave4MixFromAsset SendingData.wav returns: " + sret);

            LoggerFactory.getTraceLogger().debug(TAG, "start wave timeout " + timeoutSeconds);
            sonicWave.startSendData(dynamicId, timeoutSeconds, 2, 70, activity.getApplicationContext(), sonicWaveHandler);
             // Loop polling and tracking start only for a non-blank code. The elapsed value is
             // milliseconds since payCodeService fetched the code.
             if (StringUtils.isNotBlank(dynamicId)) {	        
             	BehaviorTracker.logClickWithAppId("UC-DMF-01", "10000014", "getdynamicId", dynamicId, "-", dynamicIdType, Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
     	        	    
     	        LoggerFactory.getTraceLogger().debug(TAG, "开始启动轮询");
     	        // 开始启动轮询
     	        if (loopService.isLoopQuerying()) {
     	            loopService.restartLoopQuery(dynamicId, this);
     	        } else {
     	            loopService.startLoopQueryTask(dynamicId, this);
     	        }
     	        
                BehaviorTracker.logClickWithAppId("UC-DMF-03", "10000014", "sendwave", dynamicId, "-", "-", null);
             }
    	}
    }

    /**
     * Releases the focus taken in startSend. Errors, including a listener that was never created,
     * are logged and ignored.
     */
    private void abandonAudioFocus3() {
        try {
            AudioManager mAudioMgr = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            int ret = mAudioMgr.abandonAudioFocus(audioFocusListener3);
            LoggerFactory.getTraceLogger().debug(TAG, "abandon AudioFocus " + ret);
        } catch (Exception e) {   
        	LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
        }    
    }
    
    public void doUIPause() {
    	doUIPause(null);
    }
	
    /**
     * Shared stop path. A null message becomes the retry prompt, while onPause passes "" to clear
     * the text. With a headset on, the unplug message replaces either one. The sender is stopped
     * only after initViews has set it.
     */
    public void doUIPause(String msg) {
    	LoggerFactory.getTraceLogger().debug(TAG, " doUIPause ");
    	if (msg == null) {
    		msg = this.getString(R.string.click_to_retry);
    	}
    	showErrorMessage(msg);
    	if (isHeadsetOn(activity.getApplicationContext())) {
    		showErrorMessage(this.getString(R.string.pull_off_headphones_to_retry));
		}
    	
        if(soundButton != null) {
        	soundButton.pause();
        }
        if(sonicWave != null) {
        	LoggerFactory.getTraceLogger().debug(TAG, "停止声波发送1");
        	abandonAudioFocus3();
        	sonicWave.stopSendData();
        }
    }
	
	/**
	 * INVISIBLE rather than GONE, so the text keeps its space and the layout does not shift when
	 * messages appear.
	 */
	final void hideErrorText() {
    	this.errorText.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Stops the sender and gives up focus at once, then queues a pause on the UI thread that shows
     * the unplug message.
     */
    public void headHide() {
    	if(sonicWave != null) {
    		LoggerFactory.getTraceLogger().debug(TAG, "停止声波发送4");
    		abandonAudioFocus3();
    		sonicWave.stopSendData();
    	}
    	LoggerFactory.getTraceLogger().debug(TAG, "  headHide ");
    	showErrorMessageAndPause(this.getString(R.string.pull_off_headphones_to_retry));    	
    }
    
	/**
	 * Bluetooth A2DP is checked on every call and also resets headsetChecked. The wired state is
	 * queried only once until that reset; in between, the cached headsetOn from HeadSetReceiver is
	 * returned. For example, a first call with a wired headset plugged in returns true; after an
	 * unplug broadcast sets headsetOn false, the next call returns false without querying.
	 */
	public boolean isHeadsetOn(Context context) {
		Object audio = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		if ((audio instanceof AudioManager) && ((AudioManager) audio).isBluetoothA2dpOn()) {
			LoggerFactory.getTraceLogger().debug(TAG, "event=[SendSoundViewController#isHeadsetOn] 检测蓝牙耳机被插入");
			headsetOn = true;
			headsetChecked = false;
		}else
		if (!headsetChecked) {
			AudioManager audioManager = ((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
			headsetOn = audioManager.isWiredHeadsetOn();
			LoggerFactory.getTraceLogger().debug(TAG, "misHeadSetOn  =" + headsetOn);
			headsetChecked = true;
		}
		return headsetOn;
	}

	@Override
	public void onAutoPaySuccess(JSONObject result) {
		if (!isFragmentActive()) {
			LoggerFactory.getTraceLogger().debug(TAG, "onAutoPaySuccess: fragment already destroyed.");
			return;
		}
		String dynamicId = result.optString("dynamicId");
		BehaviorTracker.logClickWithAppId("UC-DMF-05", bizSubType, "orderpay", dynamicId, "C2B-SND", "ZD", Long.toString(System.currentTimeMillis() - payCodeService.getGetDynamicIdTime()));
		Intent intent = new Intent(activity, PaySuccessActivity.class);
		intent.putExtra(PaySuccessInfo.KEY_BIZ_TYPE, payMode);
		intent.putExtra(PaySuccessInfo.KEY_SOURCE_APP_ID, sourceAppId);
		intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.KEY_LOOP_QUERY);
		intent.putExtra(PaySuccessInfo.KEY_RETURN_CALLER_RESULT, result.toString());
		intent.putExtra(PaySuccessInfo.KEY_NEED_PAY_RESULT_ACK, true);
		AlipayApplication.getInstance().getMicroApplicationContext().startActivity(getFragmentApplication(), intent);
		new Handler().postDelayed(new RemoveFragmentTask(this), 500L);
	}

    /**
     * Unregisters first so repeated calls never leave two registrations. It registers on the
     * Application context, which is why the receiver is removed in onDestroy and not in onPause.
     */
    public void registerHeadsetPlugReceiver() {
		unRegisterHeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (headSetReceiver == null) {
        	headSetReceiver = new HeadSetReceiver(this);
		}
        LoggerFactory.getTraceLogger().debug(TAG, "regist head phone receiver");
        activity.getApplication().registerReceiver(headSetReceiver, intentFilter);
	}
  
    public void unRegisterHeadsetPlugReceiver() {
        if (headSetReceiver != null) {
        	activity.getApplication().unregisterReceiver(headSetReceiver);
			headSetReceiver = null;
		}
    }
    
	@Override
	public void onStop() {
		LoggerFactory.getTraceLogger().debug(TAG, "onStop");
		doUIPause();
        if (deviceGuidePopup != null && deviceGuidePopup.isShowing()) {
            deviceGuidePopup.dismiss();
        }
		super.onStop();
	}
	
	@Override
	public void onPause() {
		LoggerFactory.getTraceLogger().debug(TAG, "onPause: ");
    	activated = false;
		
    	LoggerFactory.getTraceLogger().debug(TAG, "onPause");
    	BaseTabFacePayFragment.getLocalBroadcastManager().unregisterReceiver(eventReceiver);
    	
    	if (loopService != null) {
    		loopService.stopLoopQuery();
    	}
    	doUIPause("");
    	if (isHeadsetOn(activity)) {
    		headHide();
		}
		super.onPause();
	}

    @UiThread
    protected void showErrorMessage(String msg) {
    	if (!isFragmentActive()) {
    		return;
    	}
    	
        if (errorText != null) {
        	errorText.setText(msg);
        	errorText.setVisibility(View.VISIBLE);
        }
    }
    
    @UiThread
    public void showErrorMessageAndPause(String msg) {
    	if (!isFragmentActive()) {
    		return;
    	}
    	
        doUIPause();
        showErrorMessage(msg);
    }

	@Override
	public void onGetDynamicID(boolean success, String dynamicId, boolean retry) {
		if (success) {
			this.bizType = dynamicId;
			LoggerFactory.getTraceLogger().debug(TAG, "on get dynamic id, and fragment this.isResumed()=" + this.isResumed());
			if (this.isResumed() && activated) {
				startSend(dynamicId, payCodeService.getDynamicOtpType());
			} else {
				LoggerFactory.getTraceLogger().debug(TAG, "is not resumed isActivited:" + activated);
			}
		} else {
			showErrorMessageAndPause(dynamicId);
		}
	}

	@Override
	public void onDestroy() {
		LoggerFactory.getTraceLogger().debug(TAG, "onDestroy");
		this.unRegisterHeadsetPlugReceiver();
		super.onDestroy();
	}
	
    @Override
    public void onNetWorkDisconnect() {
    	if (!isFragmentActive()) {
    		return;
    	}
    	
		showErrorMessageAndPause(this.getString(R.string.network_exception_try_again));
		activityHelper.getDialogHelper().toast(getString(R.string.network_exception_please_check), Toast.LENGTH_SHORT);
    }
    
    @Override
	public void onDelSeedAndIndexSuccess() {
    	doUIPause();
	}

    /**
     * Sound-wave pay has no online code and opens no page from the loop query.
     */
    @Override
    public void onOpenUrl(JSONObject response) {
    }

    @Override
    public void onSwitchOnlineCode() {
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	LoggerFactory.getTraceLogger().debug(TAG, "onCreate 91");
    	super.onCreate(savedInstanceState);
    	bizSubType = "10000014";

		try {
			// Any failure reading the launching intent leaves source null, which initViews only
			// logs.
			source = activity.getIntent().getStringExtra("source");
		} catch (Exception e) {
			source = null;
		}
		
		AlipayLogAgent.AlipayLogInfo alipayLogInfo = new AlipayLogAgent.AlipayLogInfo();
		alipayLogInfo.behaviourIdEnum = BehaviourIdEnum.OPENPAGE;
		alipayLogInfo.appID = "10000014";
		alipayLogInfo.viewID = "10000014Home";
		AlipayLogAgent.writeLog(activity.getApplicationContext(), alipayLogInfo);
		
		ConfigService configSrv = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configSrv != null) {
			String config = configSrv.getConfig("ONSITEPAY_SEND_SOUND_TIMEOUT_IN_SECOND");
			LoggerFactory.getTraceLogger().debug(TAG, "get config for sound time out " + config);
			if (!TextUtils.isEmpty(config)) {
				try {
					timeoutSeconds = Integer.parseInt(config);
				} catch (NumberFormatException e) {
					timeoutSeconds = debug_timeout;
				}
			}
		}
		LoggerFactory.getTraceLogger().debug(TAG, "get timeout config: " + timeoutSeconds);
    }
}
