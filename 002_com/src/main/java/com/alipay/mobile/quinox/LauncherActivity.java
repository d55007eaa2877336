package com.alipay.mobile.quinox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.startup.AnomalousRestartProcessor;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.AppCheckUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.alipay.mobile.quinox.utils.TimingLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class LauncherActivity extends FragmentActivity implements Observer{

	private static final String TAG = "LauncherActivity";

	public LauncherActivity() {
	}

	private volatile boolean mEntry;

	private void doPostInit() {
		// The flag is set before postInit is posted, so resource lookups switch to the agent at
		// once. A second call is ignored.
		if (!mEntry) {
			mEntry = true;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					postInit();
				}
			});
		}
	}

	/**
	 * This builds "package:layout/name", for example "com.x:layout/main". getIdentifier returns 0
	 * when no such layout exists.
	 */
	private int getLayoutId(String paramString) {
		Resources localResources = getResources();
		String str = getPackageName();
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append(str).append(":layout/").append(paramString);
		return localResources.getIdentifier(localStringBuilder.toString(), null, null);
	}

	private boolean bootfinishDone = false;
	boolean bootfinishNotified = false;
	boolean windowfocusNotifed = false;

	/**
	 * This is one-shot and needs both the boot notification and window focus, or the delayed path
	 * in onUserLeaveHint. The context is attached first, in its own try, so bootFinish still runs
	 * if attaching fails.
	 */
	void bootfinish() {
		if (!bootfinishDone) {
			bootfinishDone = true;
			if (mAgentTarget != null) {
				try {
					TimingLogger.getBootLogger().addSplit("main_boot_finish");
					Object target = mLauncherApplication.getTarget();
					Object applicationContext = target.getClass()
							.getMethod("getMicroApplicationContext").invoke(target);
					Method method = mAgentTarget.getClass().getMethod("attachMicroApplicationContext", new Class[] { Object.class });
					method.setAccessible(true);
					method.invoke(mAgentTarget, applicationContext);
				} catch (Exception e) {
					Log.w(TAG, e);
				}
				try {
					Method method = mAgentTarget.getClass().getMethod("bootFinish", new Class[] { Activity.class });
					method.setAccessible(true);
					method.invoke(mAgentTarget, this);
					// From here getResources, getAssets and getTheme use the agent. If bootFinish
					// throws, this stays false and preLoad is skipped.
					mBootEntry = true;
					TimingLogger.getBootLogger().addSplit("preload_initResources");
					method = mAgentTarget.getClass().getMethod("preLoad", new Class[] { Activity.class });
					method.setAccessible(true);
					method.invoke(mAgentTarget, this);
					TimingLogger.getBootLogger().addSplit("preload_prepareView");
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The agent sees the event first. Only when it returns anything but true, or throws, does
		// the default dispatch run.
		boolean ret = false;

		try {
			Method dispatchTouchEvent = mAgentTarget.getClass().getMethod("dispatchTouchEvent", new Class[] { MotionEvent.class });
			dispatchTouchEvent.setAccessible(true);
			Boolean result = (Boolean) dispatchTouchEvent.invoke(mAgentTarget, new Object[] { ev });
			if (result != null) {
				ret = result;
			}
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

		if (!ret) {
			try {
				ret = super.dispatchTouchEvent(ev);
			} catch (Throwable t) {
				Log.w(TAG, t);
			}
		}

		return ret;
	}

	@Override
	public void finish() {
		LauncherApplication app = null;
		if ((app = mLauncherApplication) != null) {
			app.removeListener(this);
			app.removeBootListener(mBootObserver);
			// If boot never completed, the pending and crash flags set in attachBaseContext are
			// cleared here.
			if (!mBootFinish) {
				TraceLogger.i(TAG, "finish() but not BootFinish");
				StartupSafeguard safeguard = StartupSafeguard.getInstance();
				safeguard.setStartupPending(false);
				safeguard.setStartupCrash(false);
			}
		}
		// The activity is finished before the agent is told, and a failure in the agent cannot
		// stop the finish.
		super.finish();

		try {
			Method method = mAgentTarget.getClass().getMethod("finish");
			method.setAccessible(true);
			method.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

	}

	Method mGetResourcesMethod = null;

	@Override
	public AssetManager getAssets() {
		// Until doPostInit or bootFinish has run, assets come from this activity itself. Both
		// flags are only set after mAgentTarget exists, so the agent is never asked while it is
		// null.
		if (!mEntry && !mBootEntry) {
			return super.getAssets();
		}
		try {
			Method getAssets = mAgentTarget.getClass().getMethod("getAssets");
			getAssets.setAccessible(true);
			AssetManager result = (AssetManager) getAssets.invoke(mAgentTarget);
			if (result != null) {
				return result;
			}
		} catch (Exception e) {
			Log.w(TAG, e);
		}
		return super.getApplicationContext().getAssets();
	}

	@Override
	public ClassLoader getClassLoader() {
		// The agent's class loader wins whenever it returns one that is not null.
		if (mAgentTarget != null) {
			try {
				Method getClassLoader = mAgentTarget.getClass().getMethod("getClassLoader");
				getClassLoader.setAccessible(true);
				ClassLoader result = (ClassLoader) getClassLoader.invoke(mAgentTarget);
				if (result != null) {
					return result;
				}
			} catch (Exception e) {
				Log.w(TAG, e);
			}
		}
		return super.getClassLoader();
	}

	/**
	 * Lookup order: the LauncherApplication's old resources, then the package manager, then system
	 * resources. The result may still be null if all three fail.
	 */
	private Resources getOriginalResources() {
		Resources resources = null;
		if (mLauncherApplication == null) {
			mLauncherApplication = LauncherApplication.getInstance();
		}
		if (mLauncherApplication != null) {
			resources = mLauncherApplication.getOldResources();
		}
		if (resources == null) {
			try {
				resources = getPackageManager().getResourcesForApplication(getPackageName());
			} catch (Throwable t) {
				TraceLogger.w(TAG, t);
			}
		}
		if (resources == null) {
			try {
				resources = Resources.getSystem();
			} catch (Throwable t) {
				TraceLogger.w(TAG, t);
			}
		}
		return resources;
	}

	@Override
	public Resources getResources() {
		// Once mEntry or mBootEntry is set, the agent's Resources take over. A null result or any
		// failure falls back to the resources from before the switch.
		if (mEntry || mBootEntry) {
			try {
				Class<?> clazz = mAgentTarget.getClass();
				Method getResourcesMethod = mGetResourcesMethod;
				if (getResourcesMethod == null) {
					getResourcesMethod = clazz.getMethod("getResources");
					getResourcesMethod.setAccessible(true);
				}
				Resources result = (Resources) getResourcesMethod.invoke(mAgentTarget);
				if (result != null) {
					return result;
				}
			} catch (Exception e) {
				Log.w(TAG, e);
			}
		}

		return getOriginalResources();
	}

	private Resources mThemeResource;
	private Resources.Theme mTheme;
	private int mThemeRes;

	@Override
	public Resources.Theme getTheme() {
		if (!mEntry && !mBootEntry) {
			try {
				return super.getTheme();
			} catch (Throwable t) {
				Log.w(TAG, t);
			}
		}
		// The theme is rebuilt whenever getResources returns a different instance, such as after
		// the agent takes over. It copies the application theme and then applies the style
		// recorded by setTheme.
		if (mTheme == null || mThemeResource != this.getResources()) {
			mThemeResource = this.getResources();
			mTheme = mThemeResource.newTheme();
			Resources.Theme superTheme = super.getApplicationContext().getTheme();
			if (superTheme != null) {
				mTheme.setTo(superTheme);
			}
			mTheme.applyStyle(mThemeRes, true);
		}
		return mTheme;
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		try {
			Method onActivityResult = mAgentTarget.getClass().getMethod("onActivityResult",
					new Class[] { Integer.TYPE, Integer.TYPE, Intent.class });
			onActivityResult.setAccessible(true);
			onActivityResult.invoke(mAgentTarget, new Object[] { paramInt1, paramInt2, paramIntent });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

	}

	@Override
	public void onBackPressed() {
		boolean result = false;
		if (mAgentTarget != null) {
			try {
				Method onBackPressed = mAgentTarget.getClass().getMethod("onBackPressed");
				onBackPressed.setAccessible(true);
				Object retObj = onBackPressed.invoke(mAgentTarget);
				// A return value that is not a Boolean counts as not handled.
				if (retObj instanceof Boolean) {
					result = ((Boolean) retObj).booleanValue();
				}
			} catch (Throwable t) {
				Log.w(TAG, t);
			}
		}

		if (!result) {
			try {
				super.onBackPressed();
			} catch (Throwable t) {
				// If the default back handling throws, the activity is finished instead.
				finish();
			}
		}
	}

	/**
	 * This only completes boot if window focus has already been seen. Otherwise
	 * onWindowFocusChanged completes it.
	 */
	private final Observer mBootObserver = new Observer() {

		@Override
		public void update(Observable observable, Object data) {
			bootfinishNotified = true;
			if (windowfocusNotifed && bootfinishNotified) {
				bootfinish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle paramBundle) {
		AppCheckUtil.launchOnGoing();
		TimingLogger.getPreLaunchLogger().addSplitSpecfic("create2create");
		// Saved fragment state is dropped before super.onCreate, so FragmentActivity does not try
		// to rebuild fragments from a previous instance of this activity.
		removeFragments(paramBundle);
		super.onCreate(paramBundle);
		AnomalousRestartProcessor.getInstance().setUIStarted(true);

		boolean invalidstartup = false;
		try {
			invalidstartup = invalidStartup();
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
		if (invalidstartup) {
			StartupSafeguard safeguard = StartupSafeguard.getInstance();
			safeguard.setStartupPending(false);
			safeguard.setStartupCrash(false);
			finish();
			return;
		}
		
		// 每次启动LauncherActivity 存一个文件
		try {
			File file = new File(getFilesDir(), "process_start_tag");
			// createNewFile does nothing if the file already exists, so it is deleted first to get
			// a fresh file for this launch.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
		} catch (Throwable e) {
			Log.e(TAG, TAG, e);
		}

		SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherActivity.this)
				.edit().putLong("performance_startup", SystemClock.elapsedRealtime()).apply();

		TimingLogger.getBootLogger().addSplit("pre_record");
		TimingLogger.getPreLaunchLogger().addSplitSpecfic("finish");

		try {
			// The flags are reset so lookups use this activity's own resources until the agent is
			// ready. With mAgentTarget still null, getClassLoader below falls back to super.
			mEntry = false;
			mBootEntry = false;
			mLauncherApplication = LauncherApplication.getInstance();
			Class<?> clazz = this.getClassLoader().loadClass(mLauncherApplication.getAgentActivity());
			mAgentTarget = clazz.newInstance();
			try {
				ReflectUtil.invokeMethod(mAgentTarget, "onCreate", new Class[] { Bundle.class }, new Object[] { paramBundle });
			} catch (Throwable t) {
				Log.w(TAG, t);
			}
			try {
				// The method is cached for getResources. If the lookup fails here, getResources
				// looks it up on each call.
				mGetResourcesMethod = clazz.getMethod("getResources");
				mGetResourcesMethod.setAccessible(true);
			} catch (Throwable e) {
				Log.e(TAG, "mGetResourcesMethod error", e);
			}

			String layoutName = mLauncherApplication.getAgentActivityLayout();
			if (!TextUtils.isEmpty(layoutName)) {
				this.setContentView(getLayoutId(layoutName));
			}

			preInit();

			// If boot is already done, post-init runs now. Otherwise update() later triggers
			// doPostInit, and mBootObserver triggers bootfinish.
			if (mLauncherApplication.bootFinish()) {
				mBootFinish = true;
				TraceLogger.d(TAG, "LauncherActivity.onCreate().doPostInit()");
				SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherActivity.this)
						.edit().putBoolean("performance_startup_alive", true).apply();
				doPostInit();
			} else {
				mBootFinish = false;
				mLauncherApplication.addListener(this);
				mLauncherApplication.addBootListener(mBootObserver);
				SharedPreferenceUtil.getInstance().getDefaultSharedPreference(LauncherActivity.this)
						.edit().putBoolean("performance_startup_alive", false).apply();
			}
		} catch (Exception e) {
			// Any failure while creating or wiring the agent ends the activity.
			Log.e(TAG, TAG, e);
			finish();
		}
	}

	protected void preInit() {
		try {
			Method preInit = mAgentTarget.getClass().getMethod("preInit", new Class[] { Activity.class });
			preInit.setAccessible(true);
			preInit.invoke(mAgentTarget, this);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	protected void postInit() {
		try {
			Method postInit = mAgentTarget.getClass().getMethod("postInit", new Class[] { Activity.class });
			postInit.setAccessible(true);
			postInit.invoke(mAgentTarget, this);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onDestroy() {
		// Listeners are removed before teardown so no boot callback reaches a destroyed activity.
		try {
			if (mLauncherApplication != null) {
				mLauncherApplication.removeListener(this);
				mLauncherApplication.removeBootListener(mBootObserver);
			}
		} catch (Throwable t) {
			TraceLogger.w(TAG, t);
		}
		super.onDestroy();
		try {
			Method onDestroy = mAgentTarget.getClass().getMethod("onDestroy");
			onDestroy.setAccessible(true);
			onDestroy.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean ret = false;
		try {
			Method onKeyDown = mAgentTarget.getClass().getMethod("onKeyDown", new Class[] { Integer.TYPE, KeyEvent.class });
			onKeyDown.setAccessible(true);
			Boolean result = (Boolean) onKeyDown.invoke(mAgentTarget, new Object[] { paramInt, paramKeyEvent });
			if (result != null) {
				ret = result;
			}
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

		if (!ret) {
			ret = super.onKeyDown(paramInt, paramKeyEvent);
		}

		return ret;
	}

	@Override
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		try {
			Method onNewIntent = mAgentTarget.getClass().getMethod("onNewIntent", new Class[] { Intent.class });
			onNewIntent.setAccessible(true);
			onNewIntent.invoke(mAgentTarget, new Object[] { paramIntent });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			Method onPause = mAgentTarget.getClass().getMethod("onPause");
			onPause.setAccessible(true);
			onPause.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] perms) {
		super.onRequestPermissionsResult(permsRequestCode, permissions, perms);
		try {
			Method onRequestPermissionsResult = mAgentTarget.getClass().getMethod(
					"onRequestPermissionsResult",
					new Class[] { Activity.class, Integer.TYPE, String[].class, int[].class });
			onRequestPermissionsResult.setAccessible(true);
			// The agent's version takes this activity as an extra first argument.
			onRequestPermissionsResult.invoke(mAgentTarget, new Object[] { this, permsRequestCode, permissions, perms });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			Method onRestart = mAgentTarget.getClass().getMethod("onRestart");
			onRestart.setAccessible(true);
			onRestart.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle paramBundle) {
		super.onRestoreInstanceState(paramBundle);
		try {
			Method onRestoreInstanceState = mAgentTarget.getClass().getMethod("onRestoreInstanceState",
					new Class[] { Bundle.class });
			onRestoreInstanceState.setAccessible(true);
			onRestoreInstanceState.invoke(mAgentTarget, new Object[] { paramBundle });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
		} catch (Throwable t) {
			Log.w(TAG, t);
			try {
				// super.onResume threw, so mCalled is set by hand; otherwise the framework's check
				// that onResume reached the base class would throw and crash the activity.
				ReflectUtil.setFieldValue(this, "mCalled", new Boolean(true));
			} catch (Throwable t1) {
				Log.w(TAG, t);
			}
		}
		// The agent's onResume runs even when super.onResume failed.
		try {
			Method onResume = mAgentTarget.getClass().getMethod("onResume");
			onResume.setAccessible(true);
			onResume.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle paramBundle) {
		super.onSaveInstanceState(paramBundle);
		try {
			Method onSaveInstanceState = mAgentTarget.getClass().getMethod("onSaveInstanceState",
					new Class[] { Bundle.class });
			onSaveInstanceState.setAccessible(true);
			onSaveInstanceState.invoke(mAgentTarget, new Object[] { paramBundle });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onStart() {
		try {
			super.onStart();
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
		try {
			Method onStart = mAgentTarget.getClass().getMethod("onStart");
			onStart.setAccessible(true);
			onStart.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			Method onstop = mAgentTarget.getClass().getMethod("onStop");
			onstop.setAccessible(true);
			onstop.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
		mLauncherApplication.stopHookDvm(true);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		try {
			if (mOnUserInteractionMethod == null) {
				mOnUserInteractionMethod = mAgentTarget.getClass().getMethod("onUserInteraction");
				mOnUserInteractionMethod.setAccessible(true);
			}
			mOnUserInteractionMethod.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	private Method mOnUserInteractionMethod = null;

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		try {
			Method onUserLeaveHint = mAgentTarget.getClass().getMethod("onUserLeaveHint");
			onUserLeaveHint.setAccessible(true);
			onUserLeaveHint.invoke(mAgentTarget);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
		try {
			// If the user leaves before the window ever gains focus, boot is still finished 100 ms
			// later, provided the boot notification has arrived.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

				@Override
				public void run() {
					if (bootfinishNotified) {
						bootfinish();
					}
				}
			}, 100);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			Method onWindowFocusChanged = mAgentTarget.getClass().getMethod("onWindowFocusChanged",
					new Class[] { Boolean.TYPE });
			onWindowFocusChanged.setAccessible(true);
			onWindowFocusChanged.invoke(mAgentTarget, new Object[] { hasFocus });
		} catch (Throwable t) {
			Log.w(TAG, t);
		}

		if (hasFocus) {
			windowfocusNotifed = true;
			if (windowfocusNotifed && bootfinishNotified) {
				// The handler runs on the calling UI thread. Posting runs bootfinish after this
				// focus callback returns instead of inside it.
				Handler handler = new Handler();
				handler.post(new Runnable() {

					@Override
					public void run() {
						bootfinish();
					}
				});
			}
		}
	}

	@Override
	public void setTheme(int paramInt) {
		try {
			super.setTheme(paramInt);
		} catch (Throwable t) {
			Log.w(TAG, t);
		}
		// The id is kept even if super.setTheme throws, because getTheme reapplies it to themes
		// built from the agent's resources.
		mThemeRes = paramInt;
	}

	/**
	 * Only a launch that is not the task root can be invalid. Example: a second instance with no
	 * data and either no extras or only a "profile" extra is rejected.
	 */
	private boolean invalidStartup() {
		boolean ret = false;
		Intent intent = getIntent();
		if (!isTaskRoot()) {
			if (intent == null || (intent.getData() == null && (intent.getExtras() == null || isProfileLaunch(intent)))) {
				ret = true;
			}
		}
		return ret;
	}

	private boolean isProfileLaunch(Intent intent) {
		boolean ret = false;
		Bundle bundle;
		if (intent != null && (bundle = intent.getExtras()) != null) {
			Set<String> keyset = bundle.keySet();
			// This holds only when "profile" is the single extra key. Any other key alongside it
			// makes this false.
			if (keyset != null && keyset.size() == 1 && keyset.contains("profile")) {
				TraceLogger.i(TAG, "isProfileLaunch is true");
				ret = true;
			}
		}
		return ret;
	}

	private void removeFragments(Bundle bundle) {
		if (bundle != null) {
			bundle.remove("android:support:fragments");
			bundle.remove("android:fragments");
		}
	}

	Object mAgentTarget;
	private volatile boolean mBootFinish;
	private volatile boolean mBootEntry;

	LauncherApplication mLauncherApplication;

	@Override
	protected void attachBaseContext(Context newBase) {
		// The pending and crash flags are set before anything else runs. They are cleared by
		// finish when boot never completed, and on an invalid startup.
		super.attachBaseContext(newBase);
		StartupSafeguard safeguard = StartupSafeguard.getInstance();
		safeguard.setStartupPending(true);
		safeguard.setStartupCrash(true);
		StartupSafeguard.mLauncherActivated = true;
		// On the first attach mAgentTarget is still null, because it is created in onCreate, so
		// this call is skipped.
		if (mAgentTarget != null) {
			try {
				ReflectUtil.invokeMethod(mAgentTarget, "attachBaseContext");
			} catch (Throwable t) {
				Log.w(TAG, t);
			}
		}
	}

	final void removeStartUpFlag() {
		try {

			SharedPreferences defaultSharedPreference = SharedPreferenceUtil.getInstance().getDefaultSharedPreference(
					getApplicationContext());

			String version = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;

			// For example, versionName "1.2" gives the key "1.2_startup", which is set to false.
			String key = version + "_" + "startup";

			defaultSharedPreference.edit().remove("performance_startup").putBoolean(key, false).apply();
		} catch (Throwable e) {
			Log.w(TAG, e);
			// If the preferences cannot be updated, the start tag file is left in place.
			return;
		}

		try {
			File file = new File(getFilesDir(), "process_start_tag");
			if (file.exists()) {
				file.delete();
			}
		} catch (Throwable e) {
			Log.w(TAG, e);
		}

	}

	@Override
	public void update(Observable observable, Object data) {
		mBootFinish = true;
		TraceLogger.d(TAG, "LauncherActivity.update().doPostInit()");
		doPostInit();
	}

}
