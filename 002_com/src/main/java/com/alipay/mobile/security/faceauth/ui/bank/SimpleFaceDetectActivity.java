/*
 * Runs one face liveness session. onCreate reads the caller's app description into an
 * AntDetectParameter, loads the JSON action config into a shared config object, and wires a
 * Workspace with upload, record and media services; receivers and an accelerometer listener keep
 * the sound state and device angle current. Each detection frame goes through
 * handleDetectionFrame, which waits in state 0 until a face sits in the guide region at a suitable
 * angle, then calls startFaceAction and moves to state 1, where losing the face schedules a
 * recheck. Problems arrive as numeric types that go either to showTip, which throttles text tips,
 * or to showAlertDialog, whose dialog type later picks the branch in pressAlertButton. Results
 * leave only as local broadcasts from the sendResponse overloads.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.api.BioResponse;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioAppManager;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.GyroUtil;
import com.alipay.mobile.security.bio.utils.PreferenceHelper;
import com.alipay.mobile.security.bio.utils.ScreenUtil;
import com.alipay.mobile.security.bio.utils.SignHelper;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.FaceServiceType;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.bean.InspectorImpl;
import com.alipay.mobile.security.faceauth.biz.RecordFactory;
import com.alipay.mobile.security.faceauth.biz.UploadFactory;
import com.alipay.mobile.security.faceauth.config.DetectionActionConfig;
import com.alipay.mobile.security.faceauth.model.Inspector;
import com.alipay.mobile.security.faceauth.model.RecordService;
import com.alipay.mobile.security.faceauth.model.SampleConfig;
import com.alipay.mobile.security.faceauth.model.Workspace;
import com.alipay.mobile.security.faceauth.model.media.MediaOperator;
import com.alipay.mobile.security.faceauth.model.media.MediaService;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;
import com.alipay.mobile.security.faceauth.ui.bank.component.SimpleFaceDetectPattern;
import com.alipay.mobile.security.faceauth.util.DeviceSettingUtil;
import com.alipay.mobile.security.faceauth.workspace.login.LoginConfig;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <p/>
 * App的主要Activity，服务于整个人脸识别流程
 */
public class SimpleFaceDetectActivity extends BaseActivity implements DialogInterface.OnClickListener
{
	/**
	 * Set when a dialog is shown and cleared by onClick and pressAlertButton; while it is set,
	 * showAlertDialog only stops detection and returns.
	 */
	public boolean alertDialogIsOn = false;

	/**
	 * Set by startFaceAction; onResume combines it with mPausedWhileDetecting to offer dialog
	 * 10004 instead of restarting silently.
	 */
	boolean mActionStarted = false;
	private long mStartTime;
	private long mActionStartTime;
	/**
	 * Set by every onPause and cleared only when onResume shows dialog 10004.
	 */
	private boolean mPausedWhileDetecting = false;
	/**
	 * Cleared by startDetect; while it is true, onKeyDown consumes the back key itself and the
	 * M040 surface handling is skipped.
	 */
	boolean mIsDetectStopped = false;

	private String mTag;
	/**
	 * 0 while waiting for a placed face, 1 after startFaceAction; any other value takes the
	 * default branch in handleDetectionFrame.
	 */
	int mDetectState = 0;
	/**
	 * Read by onPause, by showTip for type 1002 and by handleDetectionFrame; showAlertDialog
	 * resets it to false.
	 */
	boolean mFaceLost = false;

	AntDetectParameter mDetectParameter;
	private BioAppDescription mAppDescription;
	private String mConfigJson = "";

	/**
	 * Chooses LoginConfig over SampleConfig in onCreate and is handed to the Workspace
	 * constructor.
	 */
	public boolean mIsLoginMode = false;
	/**
	 * Raw token for the workspace; the ext properties carry only its MD5.
	 */
	private String mBisToken = "";
	public Workspace mFaceDetectWorkspace;
	Workspace.WorkListener mWorkListener = new FaceDetectWorkListener(this);

	Handler mMainHandler = new FaceDetectHandler(this);

	public SimpleFaceDetectPattern mSimpleFaceDetectPattern;
	public DetectionActionConfig mDetectionActionConfig;

	/**
	 * Counts dialogs other than 10007; once it reaches the configured retry count, showAlertDialog
	 * switches to type 1024.
	 */
	public int mOverTopCount = 0;
	private Inspector mInspector;

	MediaService mMediaService;
	RecordService mRecordService;
	private BioServiceManager mBioServiceManager;
	LocalBroadcastManager mLocalBroadcastManager;

	private SensorManager mSensorManager;
	private Sensor mSensor;//加速度芯片
	/**
	 * Latest z-axis angle from onSensor, written by the frame recorder as fgyroangle.
	 */
	double mGyroAngle;
	/**
	 * Stays true when no accelerometer exists, so the angle never blocks the start of an action in
	 * that case.
	 */
	boolean mIsAngleSuitable = true;
	private SimpleFaceDetectActivity$SoundBroadCastReceiver mSoundReceiver;
	private SimpleFaceDetectActivity$SampleBroadCastReceiver mSampleReceiver;
	/**
	 * Set to NONE in onCreate; onDestroy reports any other type except AIMLESS as an unfinished
	 * action.
	 */
	Detector.DetectionType mCurrentActionType;

	AudioManager mAudioManager;
	boolean mIsSilent;

	/**
	 * Reset by startDetect; mFirstAttempt makes only the first face loss after a restart wait 3000
	 * ms before the recheck.
	 */
	int mDetectAttempts = 0;
	boolean mFirstAttempt = true;
	/**
	 * A single shared instance, so removeCallbacks in handleDetectionFrame can cancel the pending
	 * copy before reposting.
	 */
	Runnable mFrameCheckRunnable = new StartPeopleThinTask(this);
	SimpleFaceDetectActivity$FrameRecorder mFrameRecorder;
	/**
	 * Makes startMirrorRecord run at most once, since nothing here resets it.
	 */
	boolean mMirrorRecording;

	public void gotoSetting()
	{

		// Used by dialogs 10011 and 10012; the new-task flag starts the system settings screen
		// outside this activity's task.
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 加载认证过程的配置参数包含配置的动作序列。动作区分大小写 Example
	 * ↵{↵"cfg":{↵"microphone":”NO",↵"AccMin":"0",↵"AccMax":"1", ↵},↵"actions"
	 * :[↵"kBlink",↵"kShakeHead"↵]↵}
	 * 
	 * @return
	 */
	private String loadActionConfig()
	{
		// Returns the cfg JSON of the app description named by the intent extra. If anything
		// throws, the exception is logged and cfg is returned as it stands, initially empty, with
		// any fields set before the throw left in place.
		String cfg = "";
		try
		{
			// A fresh parameter replaces any earlier one, so properties never carry over between
			// calls.
			mDetectParameter = new AntDetectParameter();

			String appName = getIntent().getStringExtra("com.alipay.mobile.security.bio.action.intent.app");

			BioAppDescription appDes = (mBioServiceManager
					.getBioService(BioAppManager.class))
							.getBioAppDescription(appName);
			if (appDes != null)
			{
				// 从BioAppDescription取重要参数
				for (String key : appDes.getExtProperty().keySet())
				{
					mDetectParameter.addExtProperty(key,
							appDes.getExtProperty().get(key));
				}
				mTag = appDes.getTag();
				// Only the MD5 digest goes into the ext properties that later reach the record
				// service and the workspace user info.
				mDetectParameter.addExtProperty("bis_token",
						SignHelper.MD5(appDes.getBistoken()));
				mBisToken = appDes.getBistoken();
				BioLog.i("BisToken: " + (StringUtil.isNullorEmpty(mBisToken) ? "empty" : "received"));
				mDetectParameter.addExtProperty("verifyid",
						appDes.getExtProperty().get("verifyid"));

				// Built from the ext properties gathered so far and keyed by the description's
				// tag; it stays null when no description is found.
				mRecordService = new RecordFactory.Builder().setParam(
						mDetectParameter.getExtProperty()).create();
				mRecordService.setUniqueID(mTag);
			}
			// These values decide the tag in every response, which close path the receivers take,
			// and whether onCreate uses a remote upload URL.
			mDetectParameter.setTag(mTag);
			mDetectParameter.setAutoClose(appDes.isAutoClose());
			mDetectParameter.setRemoteUrl(appDes.getRemoteURL());

			if (appDes != null)
			{
				cfg = appDes.getCfg();
			}
			mAppDescription = appDes;
		}
		catch (Exception e)
		{
			BioLog.e(e.toString());
		}
		return cfg;
	}

	/**
	 * 记录音量状态（是否静音）
	 * 
	 * @param start
	 *            是否检测之前
	 */
	private void reportVolumeState(boolean start)
	{
		// Writes event 3000 with "in" at the end of onCreate and "out" in onDestroy, plus "close"
		// for a music volume of 0 and "open" otherwise; it also refreshes mIsSilent.
		String startOrStop = "out";
		if (start) startOrStop = "in";

		mIsSilent = (SimpleFaceDetectActivity.this.mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
		if (mIsSilent)
		{
			mRecordService.write(3000, startOrStop, "close");
		}
		else
		{
			mRecordService.write(3000, startOrStop, "open");
		}
	}

	private boolean isAngleInRange(double angle)
	{
		// Config bounds are scaled by 180 and truncated to int; for example maxangle 0.25 gives 45
		// and minangle -0.25 gives -45.
		int maxAngle = (int) (mDetectionActionConfig.getDetect().getMaxangle() * 180);
		int minAngle = (int) (mDetectionActionConfig.getDetect().getMinangle() * 180);

		// Accepts angles strictly between 0 and maxAngle, or strictly between 360 + minAngle and
		// 360; with the bounds above, 30 and 330 pass while 0 and 90 fail, and a minAngle of 0 or
		// more leaves only the first range.
		boolean rightAngle = false;
		if ((angle < 360 && angle > (360 + minAngle))
				|| (angle < maxAngle && angle > 0)) rightAngle = true;
		return rightAngle;
	}

	final void startFaceAction()
	{
		// mActionStartTime later feeds event 3007 in onDestroy.
		mActionStartTime = System.currentTimeMillis();
		mActionStarted = true;
		mSimpleFaceDetectPattern.startAction();
		mMediaService.play("face_ding.ogg");
		// The detection task runs 500 ms after the cue sound starts.
		mMainHandler.postDelayed(new StartDetectTask(this), 500);
		// Event 3008 is the wait since onCreate; for example a start at 10000 ms and an action at
		// 12500 ms writes "2500".
		mRecordService.write(3008, (mActionStartTime - mStartTime) + "");
	}

	public String getActionDesc(Detector.DetectionType type)
	{
		// Display names without the "k" prefix that getActionKey uses; unlisted types such as NONE
		// give an empty string, and a null type throws NullPointerException at the switch.
		String actionDesc = "";
		switch (type)
		{
		case BLINK:
			actionDesc = "Blink";
			break;
		case MOUTH:
			actionDesc = "OpenMouth";
			break;
		case POS_PITCH:
			actionDesc = "RaiseHead";
			break;
		case POS_YAW:
			actionDesc = "ShakeHead";
			break;
		case POS_PITCH_UP:
			actionDesc = "RaiseHeadUp";
			break;
		case POS_PITCH_DOWN:
			actionDesc = "RaiseHeadDown";
			break;
		case POS_YAW_LEFT:
			actionDesc = "ShakeHeadLeft";
			break;
		case POS_YAW_RIGHT:
			actionDesc = "ShakeHeadRight";
			break;
		}
		return actionDesc;
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		// Receivers and the sensor listener are removed before the workspace and media service are
		// destroyed below.
		unregisterReceiver(mScreenOffReceiver);
		unregisterReceiver(mSoundReceiver);
		mLocalBroadcastManager.unregisterReceiver(mSampleReceiver);
		mSensorManager.unregisterListener(mSensorListener);
		mSensorManager = null;
		mSensorListener = null;
		mFaceDetectWorkspace.destroy();
		mMediaService.destroy();
		// Event 3007 is the length of the action phase; if startFaceAction never ran,
		// mActionStartTime is 0 and the value is the raw current time.
		mRecordService.write(3007,
				String.valueOf(System.currentTimeMillis() - mActionStartTime));
		mRecordService.write(3005);

		// A real action type still held at destroy time is reported as event 3004, with an extra
		// kBrightness entry when the first face frame was not light enough.
		if (mCurrentActionType != Detector.DetectionType.NONE
				&& mCurrentActionType != Detector.DetectionType.AIMLESS)
		{
			mRecordService.write(3004, getActionKey(mCurrentActionType));
			if (!this.mFaceDetectWorkspace.isFirstFaceLightEnough())
			{
				mRecordService.write(3004, "kBrightness");
			}
		}

		/**
		 * 关闭后录制音量
		 */
		reportVolumeState(false);
		super.onDestroy();
	}

	/**
	 * 返回键按下事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		BioLog.i("KEYCODE" + keyCode);
		boolean result = false;

		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			BioLog.i("KeyEvent.KEYCODE_BACK");
			if (mFaceDetectWorkspace != null)
			{
				mFaceDetectWorkspace.stopMirrorRecord();
			}

			// 202 is sent only while detection is still running, so a back press after detection
			// stops sends nothing.
			if (!mIsDetectStopped)
			{
				sendResponse(202);
			}
			result = true;
			// 返回键同样需要停止检测
		case KeyEvent.KEYCODE_HOME:
			if (mFaceDetectWorkspace != null)
			{
				mFaceDetectWorkspace.stopDetect();
			}
			break;
		}
		// Back while detection is stopped is consumed here; every other case, including back
		// during detection after 202 has been sent, goes to the superclass.
		if (!result || !mIsDetectStopped)
		{
			result = super.onKeyDown(keyCode, event);
		}
		else
		{
			result = true;
		}
		return result;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The workspace is paused only when the face had been lost, but detection is stopped
		// either way.
		if (null != mFaceDetectWorkspace && mFaceLost == true)
			mFaceDetectWorkspace.pause();

		// Lets onResume offer dialog 10004 if an action had already started.
		mPausedWhileDetecting = true;
		mFaceDetectWorkspace.stopDetect();
		if (!mIsDetectStopped
				&& "M040".equals(android.os.Build.MODEL))
		{
			mSimpleFaceDetectPattern.stoptSurfaceView();
		}
		// The listener is re-registered in onResume's normal path.
		if (mSensorListener != null) mSensorManager.unregisterListener(mSensorListener);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The dialog type index selects the branch in pressAlertButton; buttons other than
		// positive and negative only clear the flag.
		int type = getDialogTypeIndex();
		alertDialogIsOn = false;
		switch (which)
		{
		case DialogInterface.BUTTON_POSITIVE:
			pressAlertButton(type, true);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			pressAlertButton(type, false);
			break;
		}
	}
	
	boolean mTipShowing = false;

	/**
	 * Registered for screen-off in onCreate and unregistered in onDestroy.
	 */
	private final BroadcastReceiver mScreenOffReceiver = new ScreenOffReceiver(this);
	/**
	 * Not final because onDestroy sets it to null and onPause checks for null.
	 */
	private SensorEventListener mSensorListener = new DetectSensorListener(this);

	/**
	 * 开始检测准备工作：配置加载、音量获取、View组件等初始化操作
	 */
	@Override
	public void onCreate(Bundle state)
	{
		super.onCreate(state);
		// Must be set before loadActionConfig, which asks it for the app description.
		mBioServiceManager = BioServiceManager.getCurrentInstance();

		mConfigJson = loadActionConfig();

		// The record service exists only when the app description was found.
		if (mRecordService != null)
		{
			mRecordService.write(3034);
		}

		// Keeps the screen awake during capture.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.simple_pattern_component);

		mLocalBroadcastManager = LocalBroadcastManager
				.getInstance(this.getApplicationContext());

		mSimpleFaceDetectPattern = (SimpleFaceDetectPattern) findViewById(R.id.facedectect_pattern);

		String cfg = mConfigJson;

		// The cfg JSON is loaded into a singleton, and mDetectionActionConfig refers to that same
		// instance, so later reads see this session's values.
		if (mIsLoginMode)
		{
			LoginConfig.getInstance(this.getApplicationContext()).loadConfig(
					cfg);
			mDetectionActionConfig = LoginConfig
					.getInstance(this.getApplicationContext());
		}
		else
		{
			SampleConfig.getInstance(this.getApplicationContext())
					.loadConfig(cfg);
			mDetectionActionConfig = SampleConfig
					.getInstance(this.getApplicationContext());
		}
		BioLog.i("BorderScale:"
				+ mDetectionActionConfig.getDetect().getBorderScale());
		mSimpleFaceDetectPattern.setPeopleThinScale(mDetectionActionConfig
				.getDetect().getBorderScale());

		UploadService mUploadService = null;
		// A non-empty remote URL gets an independent upload service aimed at it; otherwise the
		// service manager supplies one.
		if (mDetectParameter != null
				&& !StringUtil.isNullorEmpty(mDetectParameter.getRemoteUrl()))
		{
			mUploadService = new UploadFactory.Builder(this
					.getApplicationContext()).setServiceType(
							FaceServiceType.INDEPEND).setUrl(
					mDetectParameter.getRemoteUrl()).create();
		}
		else
		{
			mUploadService = new UploadFactory.Builder(mBioServiceManager)
					.create();
		}
		mMediaService = new MediaOperator(this);

		if (mDetectParameter != null)
		{
			if (!StringUtil.isNullorEmpty(mDetectParameter.getApdid()))
			{
				mDetectParameter.addExtProperty("apdid", mDetectParameter.getApdid());
			}
			else
			{
				mDetectParameter.getScene();
			}
			
			BioLog.i("paramOne: init "
					+ mDetectParameter.getExtProperty().toString());
			// Added before the workspace is configured, because setUserInfo below reads the ext
			// properties.
			String drmVersion = "";
			if (mIsLoginMode)
			{
				drmVersion = LoginConfig
						.getInstance(getApplicationContext()).getDrmVersion();
			}
			else
			{
				drmVersion = SampleConfig
						.getInstance(getApplicationContext()).getDrmVersion();
			}
			mDetectParameter.getExtProperty().put("DRM_VERSION", drmVersion);
			
		}

		// All services and user info are set before init, and the motion count for the stars is
		// read only after init.
		mFaceDetectWorkspace = new Workspace(this, mIsLoginMode);
		mFaceDetectWorkspace.setListener(this.mWorkListener);
		mFaceDetectWorkspace.setUploadService(mUploadService);
		mFaceDetectWorkspace.setRecordService(mRecordService);
		mFaceDetectWorkspace.setMediaService(mMediaService);
		if (mDetectParameter != null)
		{
			mFaceDetectWorkspace.setUserInfo(mDetectParameter.getExtProperty());
			mFaceDetectWorkspace.setAppID(mDetectParameter.getAppID());
			mFaceDetectWorkspace.setBisToken(mBisToken);
			mFaceDetectWorkspace.setSampleMode(mAppDescription.getBioAction());
			mFaceDetectWorkspace.setType(mAppDescription.getBioType());
		}
		mFaceDetectWorkspace.init();

		mSimpleFaceDetectPattern.initStars(mFaceDetectWorkspace
				.getMotionCount());
		mSimpleFaceDetectPattern.setSurfaceListener(mFaceDetectWorkspace);

		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Starting silence means a music volume of 0; the sound receiver registered below keeps it
		// current.
		mIsSilent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mSoundReceiver = new SimpleFaceDetectActivity$SoundBroadCastReceiver(this);
		IntentFilter filter = new IntentFilter(
				"android.media.VOLUME_CHANGED_ACTION");
		registerReceiver(mSoundReceiver, filter);
		filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		registerReceiver(mScreenOffReceiver, filter);
		mSampleReceiver = new SimpleFaceDetectActivity$SampleBroadCastReceiver(this);
		// Both auto-close actions share one receiver, and the single unregister call in onDestroy
		// removes both filters.
		IntentFilter filter1 = new IntentFilter("com.alipay.mobile.security.bio.autoclose");
		IntentFilter filter2 = new IntentFilter("android.broad.autoclose");
		mLocalBroadcastManager.registerReceiver(mSampleReceiver, filter1);
		mLocalBroadcastManager.registerReceiver(mSampleReceiver, filter2);

		// Baseline for the wait reported by event 3008.
		mStartTime = System.currentTimeMillis();
		mCurrentActionType = Detector.DetectionType.NONE;


		mSensorManager = (SensorManager) getApplication().getSystemService(
				SENSOR_SERVICE);
		// With no accelerometer, no listener is registered and mIsAngleSuitable stays true.
		if (mSensorManager != null)
		{
			try
			{
				mSensor = mSensorManager
						.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			}
			catch (Exception err)
			{
				BioLog.i(err.toString());
			}
		}
		if (mSensor != null) mSensorManager.registerListener(mSensorListener,
				mSensor, SensorManager.SENSOR_DELAY_GAME);

		// 静音时关闭声音
		if (mIsSilent
				|| "false".equals(PreferenceHelper.getValue(
						getApplicationContext(), "key_sound_state")))
		{
			// Sound is also off when the sound receiver stored "false", even if the volume is now
			// above 0.
			mSimpleFaceDetectPattern.setSoundEnable(false);
			mMediaService.setMute(true);
		}
		else
		{
			mSimpleFaceDetectPattern.setSoundEnable(true);
			mMediaService.setMute(false);
		}
		mSimpleFaceDetectPattern.setOnClickListener(new PatternClickListener(this));

		// Built from the device settings in the config; onResume calls its checkEnvironment.
		mInspector = new InspectorImpl(getApplicationContext(),
				DeviceSettingUtil
						.getPropertyDeviceSetting(mDetectionActionConfig
								.getDeviceSettings()));
		
		mSimpleFaceDetectPattern.initCameraView(mDetectionActionConfig
				.getDeviceSettings());

		if (mRecordService != null)
		{
			// 屏幕亮度信息上报
			Map<String, String> map = new HashMap<String, String>();
			map.put("brightness", ScreenUtil
					.getScreenBrightness(getApplicationContext()) + "");
			// Event 3001 carries the current screen brightness.
			mRecordService.write(3001, "", "", map);
		}
		// Created after the record service so it can write samples; with a null service it only
		// logs.
		mFrameRecorder = new SimpleFaceDetectActivity$FrameRecorder(this, mRecordService);
		/**
		 * 记录检测开始时的音量状态
		 */
		reportVolumeState(true);
	}

	// 动作类型转换为上报用的键名
	private static String getActionKey(Detector.DetectionType type)
	{
		// Null or unlisted types give an empty string; other keys are the action name with a "k"
		// prefix.
		String actionKey = "";
		if (type != null)
		{
			switch (type)
			{
			case BLINK:
				actionKey = "kBlink";
				break;
			case MOUTH:
				actionKey = "kOpenMouth";
				break;
			case POS_PITCH:
				actionKey = "kRaiseHead";
				break;
			case POS_YAW:
				actionKey = "kShakeHead";
				break;
			case POS_PITCH_UP:
				actionKey = "kRaiseHeadUp";
				break;
			case POS_PITCH_DOWN:
				actionKey = "kRaiseHeadDown";
				break;
			case POS_YAW_LEFT:
				actionKey = "kShakeHeadLeft";
				break;
			case POS_YAW_RIGHT:
				actionKey = "kShakeHeadRight";
				break;
			default:
				break;
			}
		}
		return actionKey;
	}

	/**
	 * 是否在正确的角度范围，不在范围内不进行活体检测
	 */
	public void onSensor(SensorEvent event)
	{
		// Accelerometer axes: zAngle comes from y and z, xAngle from y and x.
		float mx = event.values[0];
		float my = event.values[1];
		float mz = event.values[2];
		double zAngle = GyroUtil.getDeviceAngle(my, mz);
		double xAngle = GyroUtil.getDeviceAngle(my, mx);
		BioLog.i("zAngle:" + zAngle + " xAngle:" + xAngle);
		mGyroAngle = zAngle;
		// Both angles must fall in the configured range for the device to count as held suitably.
		if (isAngleInRange(zAngle) && isAngleInRange(xAngle))
		{
			mIsAngleSuitable = true;
		}
		else
		{
			mIsAngleSuitable = false;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Event 3031 marks each resume.
		mRecordService.write(3031);
		// Environment check only when a parameter exists: code 100 maps to dialog 1015, 101 to
		// 1016 and 102 to 1017, while 103 is only recorded; detection does not start in this
		// branch.
		if (mDetectParameter != null && !mInspector.checkEnvironment()
				)
		{
			int errorCode = mInspector.getErrorCode();
			switch (errorCode)
			{
			case 100:
				showAlertDialog(1015);
				break;
			case 101:
				showAlertDialog(1016);
				break;
			case 102:
				showAlertDialog(1017);
				break;
			default:
				break;
			}
			String errorKey = "";
			switch (errorCode)
			{
			case 100:
				errorKey = "kErrorCameraPermission";
				break;
			case 101:
				errorKey = "kErrorCameraFront";
				break;
			case 102:
				errorKey = "kErrorCameraCPU";
				break;
			case 103:
				errorKey = "kErrorCameraRatio";
				break;
			default:
				break;
			}
			if (mRecordService != null)
			{
				mRecordService.write(3009, errorKey);
			}
		}
		else if (mPausedWhileDetecting == true && !mIsDetectStopped
				&& true == mActionStarted)
		{
			// Returning mid-action asks through dialog 10004 instead of restarting; clearing the
			// flag lets the next resume start normally.
			mPausedWhileDetecting = false;
			showAlertDialog(10004);
		}
		else
		{
			if (!mIsDetectStopped
					&& "M040".equals(android.os.Build.MODEL))
			{
				mSimpleFaceDetectPattern.startSurfaceView();
			}

			// Restarts detection and re-registers the sensor listener that onPause removed.
			mFaceDetectWorkspace.startFaceDetect();
			mSensorManager = (SensorManager) getApplication().getSystemService(
					SENSOR_SERVICE);
			if (mSensorManager != null)
			{
				try
				{
					mSensor = mSensorManager
							.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				}
				catch (Exception err)
				{
					BioLog.i(err.toString());
				}
			}
			if (mSensor != null) mSensorManager.registerListener(
					mSensorListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void pressAlertButton(final int type, boolean positive)
	{
		// For the retry types 10002, 10004 and 10009, positive restarts through startDetect and
		// negative reports 203 or 202 and finishes; 10020 is the other way round, where positive
		// closes with 202.
		alertDialogIsOn = false;

		switch (type)
		{
		case 10002:
			if (positive == true)
			{
				startDetect();
			}
			else
			{
				sendResponse(203);
				finish();
			}
			break;
		case 10004:
			if (true == positive)
			{
				startDetect();
			}
			else
			{
				sendResponse(202);
				finish();
			}
			break;
		case 10007:
			if (positive == true)
			{
				// The network dialog retries the upload of the captured frame instead of
				// restarting detection.
				mSimpleFaceDetectPattern.startProcess();
				this.mFaceDetectWorkspace.uploadDetectFrame();
			}
			else
			{
				sendResponse(203);
				finish();
			}
			break;
		case 10009:
			if (true == positive)
			{
				startDetect();
			}
			else
			{
				sendResponse(202);
				finish();
			}
			break;
		case 10010:
		case 10025:
			sendResponse(202);
			finish();
			break;
		case 10011:
			if (positive)
			{
				gotoSetting();
			}
			// 10011 always reports 100 and finishes, opening settings first on positive.
			sendResponse(100);
			finish();
			break;
		case 10012:
			if (positive)
			{
				gotoSetting();
			}
			// 10012 reports the inspector's own error code after optionally opening settings.
			sendResponse(mInspector.getErrorCode());
			finish();
			break;
		case 10013:
		case 10014:
			sendResponse(mInspector.getErrorCode());
			finish();
			break;
		case 10020:
			if (positive)
			{
				this.sendResponse(202);
				finish();
			}
			else
			{
				startDetect();
			}
			break;
		case 10021:
			sendResponse(202);
			finish();
			break;
		case 10022:
			sendResponse(202);
			finish();
			break;
		default:
			break;
		}
	}

	public void sendResponse()
	{
		// Reports code 0 with the parameter's tag; nothing is sent when no parameter exists.
		if (mDetectParameter != null)
		{
			sendResponse(mDetectParameter.getTag(),
					0, "");
		}
	}

	public void sendResponse(int code)
	{
		// Nothing is sent when no parameter exists.
		if (mDetectParameter != null)
		{
			sendResponse(mDetectParameter.getTag(), code, "");
		}
	}

	public void sendResponse(UploadResponse uploadResponse)
	{
		// Success, code, message and token come from the upload response; the BioResponse travels
		// as JSON under the rev key and stays inside the app process through
		// LocalBroadcastManager.
		Intent callbackIntent = new Intent("com.alipay.mobile.security.bio.action.callback");

		BioResponse result = new BioResponse();

		result.setSuccess(uploadResponse.isSuccess());
		result.setResult(uploadResponse.getErrorCode());
		result.setResultMessage(uploadResponse.getErrorMessage());
		result.setToken(uploadResponse.getPicToken());
		if (mDetectParameter != null) result.setTag(mDetectParameter.getTag());
		Bundle bundle = new Bundle();
		bundle.putString("com.alipay.mobile.security.bio.action.intent.rev",
				JSON.toJSONString(result));
		callbackIntent.putExtras(bundle);
		// Event 3032 is written before each broadcast.
		mRecordService.write(3032);
		mLocalBroadcastManager.sendBroadcast(callbackIntent);
		BioLog.i("upspendtime1:" + System.currentTimeMillis());
	}

	public void sendResponse(String tag, int code, String message)
	{
		Intent callbackIntent = new Intent("com.alipay.mobile.security.bio.action.callback");

		BioResponse result = new BioResponse();
		// This overload always reports failure, even for the code 0 passed by the no-argument
		// overload.
		result.setSuccess(false);
		result.setResult(code);
		result.setResultMessage(message);
		result.setTag(tag);
		Bundle bundle = new Bundle();
		bundle.putString("com.alipay.mobile.security.bio.action.intent.rev",
				JSON.toJSONString(result));
		callbackIntent.putExtras(bundle);
		mRecordService.write(3032);
		mLocalBroadcastManager.sendBroadcast(callbackIntent);
	}

	public void showAlertDialog(final int type)
	{
		BioLog.d("showAlertDialog:" + type);
		int newType = type;
		int dialogType = 0;
		String title = "";
		String text = "";
		String iconTitle = "";

		String nagativeButtonText = null;
		String positiveButtonText = null;
		int dialogIcon = 0;

		if (type == 1014 || type == 1015)
		{
			mRecordService.write(3009, "kErrorCameraPermission");
		}
		// Detection stops before the duplicate check, so a request made while a dialog is open
		// still halts detection but shows nothing new.
		mFaceDetectWorkspace.stopDetect();
		if (alertDialogIsOn) return;
		mFaceLost = false;
		mSimpleFaceDetectPattern.stopPeopleThin();
		alertDialogIsOn = true;

		// Every dialog except the network one counts toward the limit; with retry 3, the third
		// counted dialog becomes 1024, and since the check runs for every type, even 10007 becomes
		// 1024 once the limit is reached.
		if (type != 10007)
		{
			mOverTopCount++;
		}

		int retryCount = mDetectionActionConfig.getDetect().getRetry();

		if (mOverTopCount >= retryCount)
		{
			newType = 1024;
		}

		// Input types map to the dialog types that pressAlertButton handles, and dialogIcon 1
		// selects the icon dialog for the timeout and quality cases; unknown types return without
		// showing anything.
		switch (newType)
		{
		case 1003:
			dialogType = 10002;
			dialogIcon = 1;
			iconTitle = getResources().getString(
					R.string.face_detect_dialog_timeout_error_title_bak);
			title = getResources().getString(
					R.string.face_detect_dialog_timeout_error_default);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_cancle_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_retry_oncemore);
			break;
		case 1005:
			dialogType = 10009;
			dialogIcon = 1;
			iconTitle = getResources().getString(
					R.string.face_detect_dialog_quality_not_enough_error_title);
			title = getResources().getString(
					R.string.face_detect_dialog_timeout_error_default);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_cancle_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_retry_oncemore);
			break;
		case 1009:
			dialogType = 10010;
			title = getResources().getString(
					R.string.face_detect_dialog_algorithm_init_error_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_ok_default);
			break;
		case 1014:
			dialogType = 10011;
			title = getResources().getString(
					R.string.face_detect_camera_unconnect_title_default);
			String appName = "";
			// App IDs 0 to 3 pick a name for the message; any other ID leaves it empty.
			if (mDetectParameter != null)
			{
				if (mDetectParameter.getAppID() == 0)
				{
					appName = getResources().getString(R.string.app_bank_name);
				}
				else if (mDetectParameter.getAppID() == 1)
				{
					appName = getResources().getString(R.string.app_alipay_name_face);
				}
				else if (mDetectParameter.getAppID() == 2)
				{
					appName = getResources().getString(R.string.app_praise_name);
				}
				else if (mDetectParameter.getAppID() == 3)
				{
					appName = getResources().getString(R.string.app_other_name);
				}
			}
			
			text = String
					.format(
							getResources()
									.getString(
											R.string.face_detect_camera_unconnect_text_default),
							appName);

			positiveButtonText = getResources()
					.getString(
							R.string.face_detect_camera_unconnect_cancle_text);

			nagativeButtonText = getResources()
					.getString(
							R.string.face_detect_camera_unconnect_ok_text_default);
			break;
		case 1015:
			dialogType = 10012;
			title = getResources()
					.getString(
							R.string.face_detect_camera_no_permission_title);
			text = getResources().getString(
					R.string.face_detect_camera_no_permission_text);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_sure_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_camera_open_permission_text);
			break;
		case 1016:
			dialogType = 10013;
			title = getResources()
					.getString(
							R.string.face_detect_camera_configuration_nofront_title);
			text = getResources().getString(
					R.string.face_detect_camera_configuration_nofront_text);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_ok_default);
			break;
		case 1017:
			// Shares dialog type 10013 with 1016, so both only report the inspector error code and
			// finish.
			dialogType = 10013;
			title = getResources()
					.getString(
							R.string.face_detect_camera_configuration_cpu_low_title);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_ok_default);
			break;
		case 1023:
			dialogType = 10025;
			title = getResources().getString(
					R.string.face_detect_dialog_error_unsurpport_os);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_ok_default);
			break;
		case 1024:
			dialogType = 10022;
			title = getResources().getString(
					R.string.face_detect_retry_overtop_text);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_sure_default);
			break;
		case 10004:
			dialogType = 10004;
			title = getResources().getString(
					R.string.face_detect_dialog_interrupt_error_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_cancle_default);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_sure_default);
			break;
		case 10007:
			dialogType = 10007;
			title = getResources().getString(
					R.string.face_detect_dialog_network_error_default);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_cancle_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_reupload);
			break;
		case 10020:
			dialogType = 10020;
			title = getResources().getString(R.string.face_detect_windows_close);
			positiveButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_cancle_default);
			nagativeButtonText = getResources().getString(
					R.string.face_detect_dialog_btn_sure_default);
			break;
		default:
			return;
		}

		// An empty title means no dialog is shown.
		if (!StringUtil.isNullorEmpty(title))
		{
			// For app ID 0, one resource phrase inside the title is swapped for another.
			if (mDetectParameter.getAppID() == 0)
			{
				title = title
						.replace(
								getResources()
										.getString(R.string.face_detect_sample),
								getResources().getString(
										R.string.face_detect_identify));
			}

			if (dialogIcon != 0)
			{
				this.iconAlert(dialogType, iconTitle, title,
						nagativeButtonText, this, positiveButtonText, this,
						false);
			}
			else
			{
				this.alert(dialogType, title, text, nagativeButtonText, this,
						positiveButtonText, this, false);
			}
		}
	}

	protected void showTip(int type)
	{
		// A TipShowingResetTask is queued 2000 ms later; until the flag is cleared, further calls
		// return at once, and a 1002 without a lost face or an unknown type still sets the flag
		// though nothing is shown.
		if (mTipShowing) return;

		mTipShowing = true;

		mMainHandler.postDelayed(new TipShowingResetTask(this), 2000);

		int tipType = 0;
		String tip = "";
		switch (type)
		{
		case 1001:
			// Only the too-dark tip uses tip type 1; all others use 0.
			tipType = 1;
			tip = getResources().getString(R.string.face_detect_toast_too_dark);
			break;
		case 1002:
			if (this.mFaceLost == true)
			{
				tip = getResources().getString(
						R.string.face_detect_toast_not_in_screen);
			}
			break;
		case 1004:
			tip = getResources().getString(R.string.face_detect_toast_too_shake);
			break;
		case 1006:
			tip = getResources().getString(
					R.string.face_detect_toast_no_dectect_action);
			break;
		case 1007:
			tip = getResources().getString(R.string.face_detect_toast_too_close);
			break;
		case 1008:
			tip = getResources().getString(R.string.face_detect_toast_too_far);
			break;
		case 1013:
			tip = getResources().getString(
					R.string.face_detect_toast_pitch_angle_not_suitable);
			break;
		default:
			break;
		}

		BioLog.i("near===" + tip);
		if (!StringUtil.isNullorEmpty(tip))
		{
			this.mSimpleFaceDetectPattern.showActionTip(tipType, tip);
		}
	}

	public void startDetect()
	{
		this.mIsDetectStopped = false;
		mFirstAttempt = true;
		mDetectAttempts = 0;
		// RestartDetectTask runs 500 ms after the stopped flag and attempt counters are cleared.
		mMainHandler.postDelayed(new RestartDetectTask(this), 500);
	}

	/**
	 * 检测次数加一，返回加一之前的值
	 */
	static int incrementDetectAttempts(SimpleFaceDetectActivity activity)
	{
		return activity.mDetectAttempts++;
	}

	static void storePreference(SimpleFaceDetectActivity activity, String key, String value)
	{
		// A null or empty key throws IllegalArgumentException; the value is stored as given.
		if (StringUtil.isNullorEmpty(key))
		{
			throw new IllegalArgumentException("key of store can not be null");
		}
		PreferenceHelper.setValue(activity.getApplicationContext(), key, value);
	}

	// 需要以文字提示展示的类型
	static boolean isTipType(SimpleFaceDetectActivity activity, int type)
	{
		switch (type)
		{
		case 1001:
		case 1004:
		case 1006:
		case 1007:
		case 1008:
			return true;
		default:
			return false;
		}
	}

	// 需要以对话框展示的类型
	static boolean isAlertType(SimpleFaceDetectActivity activity, int type)
	{
		switch (type)
		{
		case 1003:
		case 1005:
		case 1009:
		case 1014:
		case 10004:
		case 10007:
		case 10020:
			return true;
		default:
			return false;
		}
	}

	static String actionKeyOf(SimpleFaceDetectActivity activity, Detector.DetectionType type)
	{
		return getActionKey(type);
	}

	static void finishIfAutoClose(SimpleFaceDetectActivity activity)
	{
		// Finishes when no parameter exists or auto-close is on, the opposite condition from the
		// close broadcast receiver.
		if (activity.mDetectParameter == null || activity.mDetectParameter.isAutoClose())
		{
			activity.finish();
		}
	}

	/**
	 * 处理每一帧检测结果：动作开始前校验人脸位置与角度，动作开始后监控人脸是否丢失
	 */
	static void handleDetectionFrame(SimpleFaceDetectActivity activity, DetectionFrame frame)
	{
		// delayed is set only on the first face loss in state 1.
		boolean delayed = false;
		boolean restartCheck;
		switch (activity.mDetectState)
		{
		case 0:
		{
			boolean inRegion;
			// A face border flag of 0 skips the region test.
			if (activity.mDetectionActionConfig.getEnable().getFaceBorder() == 0)
			{
				inRegion = true;
			}
			else
			{
				inRegion = activity.mSimpleFaceDetectPattern.isInFaceRegion(frame.getFacePos());
			}
			BioLog.i("frame angle " + frame.getPitchAngle());
			// Any non-zero system error becomes a tip, subject to showTip's 2000 ms throttle.
			int systemError = activity.mFaceDetectWorkspace.getSystemError(frame);
			if (systemError != 0)
			{
				activity.showTip(systemError);
			}
			if (frame.hasFace() && inRegion)
			{
				if (activity.mIsAngleSuitable)
				{
					activity.mSimpleFaceDetectPattern.showFlashSquare();
					activity.startFaceAction();
					activity.mDetectState = 1;
				}
				else
				{
					activity.showTip(1013);
				}
				// With a face in the region no recheck is queued, even when the angle blocks the
				// action start.
				restartCheck = false;
			}
			else
			{
				restartCheck = true;
			}
			// In state 0 frames are sampled only when recording is enabled; state 1 samples every
			// frame, still within the recorder's 30 limit.
			if (activity.mDetectionActionConfig.getEnable().getRecord() == 1)
			{
				activity.mFrameRecorder.recordFrame(frame);
			}
			// Mirror recording starts at most once here, and each state-1 frame stops it.
			if (!activity.mMirrorRecording
					&& activity.mDetectionActionConfig.getEnable().getUploadMonitorPic() == 1)
			{
				activity.mMirrorRecording = true;
				activity.mFaceDetectWorkspace.startMirrorRecord();
			}
			break;
		}
		case 1:
			activity.mFrameRecorder.recordFrame(frame);
			activity.mFaceDetectWorkspace.stopMirrorRecord();
			// A loss needs both a frame without a face and mFaceLost already set.
			if (!frame.hasFace() && activity.mFaceLost)
			{
				if (activity.mFirstAttempt)
				{
					activity.mFirstAttempt = false;
					delayed = true;
				}
				restartCheck = true;
				break;
			}
			// 人脸仍在画面中，按default处理
		default:
			restartCheck = false;
			break;
		}
		if (restartCheck)
		{
			// Removing first keeps at most one queued copy of the check runnable.
			activity.mMainHandler.removeCallbacks(activity.mFrameCheckRunnable);
			if (delayed)
			{
				activity.mSimpleFaceDetectPattern.stopPeopleThin();
				// The first loss waits 3000 ms; later losses repost the check at once.
				activity.mMainHandler.postDelayed(activity.mFrameCheckRunnable, 3000);
			}
			else
			{
				activity.mMainHandler.post(activity.mFrameCheckRunnable);
			}
		}
		else
		{
			// With no recheck pending, the people-thin animation is stopped.
			activity.mSimpleFaceDetectPattern.stopPeopleThin();
		}
	}
}
