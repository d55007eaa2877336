/*
 * Hosts an agent object whose class name comes from the application and forwards lifecycle steps
 * to it by reflection: preInit during onCreate, then postInit once the application reports boot
 * finished, either at once or later through the observer callback. The mEntry flag splits the
 * activity's life in two. Before entry, resources come from the application's older resources and
 * assets and theme from the activity itself; after entry, all three come from the application
 * context. doPostInit sets the flag, attaches the agent to the target's micro application context
 * on the UI thread, and then calls postInit. Reflection failures are swallowed throughout.
 */
package com.alipay.mobile.quinox;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.mobile.quinox.startup.AnomalousRestartProcessor;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Observable;
import java.util.Observer;

public class LauncherActivity extends Activity implements Observer {
    private static final String TAG = "LauncherActivity";
    Object mAgentTarget;
    LauncherApplication mLauncherApplication;
    /**
     * Read by the resource, asset and theme getters; once doPostInit sets it, it is never cleared,
     * so post-init runs at most once per instance.
     */
    private volatile boolean mEntry;
    private int mThemeRes;
    private Resources.Theme mTheme;

    private void doPostInit() {
	if (mEntry) { // 只能进一次
	    return ;
	}
	mEntry = true;
	runOnUiThread(new Runnable() { // 切换到ui线程
	    public void run() {
		try {
		    Object target = mLauncherApplication.getTarget();
		    Method getContext = target.getClass().getMethod("getMicroApplicationContext", new Class[0]);
		    final Object invoke = getContext.invoke(target, new Object[0]);
		    Method attachContext = mAgentTarget.getClass().getMethod("attachMicroApplicationContext", Object.class);
		    attachContext.setAccessible(true);
		    attachContext.invoke(mAgentTarget, invoke);

		    // getTopActivity is expected to return a WeakReference; if it returns anything else or
		    // the referent is not an Activity, this activity is registered through updateActivity.
		    Method getActivityMethod = invoke.getClass().getDeclaredMethod("getTopActivity", new Class[0]);
		    Object topActivity = getActivityMethod.invoke(invoke, new Object[0]);
		    Activity foregroundActivity = null;
		    if (topActivity instanceof WeakReference && ((WeakReference<?>) topActivity).get() instanceof Activity) {
			foregroundActivity = (Activity) ((WeakReference<?>) topActivity).get();
		    }
		    if (foregroundActivity == null) {
			Method updateActivityMethod = invoke.getClass().
					getDeclaredMethod("updateActivity", Activity.class);
			updateActivityMethod.invoke(invoke, LauncherActivity.this);
		    }
		} catch (Exception e) {
		    // ignore
		}

		TraceLogger.d(TAG, "LauncherActivity.postInit(): boot finish, go to start entry app.");

		// Reached even when any reflective step above failed, so the agent's postInit always runs
		// after entry.
		postInit();
	    }
	});
    }

    private int getLayoutId(String layoutName) {
	// Resolves "package:layout/name" by name; returns 0 when no such layout exists.
	return this.getResources().getIdentifier(this.getPackageName() + ":layout/" + layoutName, (String)null, (String)null);
    }

    public void finish() {
	mLauncherApplication.removeListener(this);
	super.finish();
    }

    public AssetManager getAssets() {
	AssetManager assets;
	if(!this.mEntry) {
	    assets = super.getAssets();
	} else {
	    assets = this.getApplicationContext().getAssets();
	}

	return assets;
    }

    public Resources getResources() {
	Resources resources;
	if(!mEntry) {
	    // Sets mLauncherApplication as a side effect, since this can run before onCreate assigns
	    // it.
	    mLauncherApplication = (LauncherApplication) getApplicationContext();
	    resources = mLauncherApplication.getOldResources();
	} else {
	    resources = this.getApplicationContext().getResources();
	}
	return resources;
    }

    public Resources.Theme getTheme() {
	Resources.Theme theme;
	if(!mEntry) {
	    theme = super.getTheme();
	} else {
	    // Built once and cached: copies the application theme, then applies the style last passed
	    // to setTheme. A later setTheme does not rebuild the cached theme.
	    if(mTheme == null) {
		this.mTheme = getResources().newTheme();
		Resources.Theme appTheme = this.getApplicationContext().getTheme();
		if(appTheme != null) {
		    this.mTheme.setTo(appTheme);
		}

		this.mTheme.applyStyle(this.mThemeRes, true);
	    }

	    theme = this.mTheme;
	}

	return theme;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	try {
	    Method method = null;
	    method = this.mAgentTarget.getClass().getMethod("onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
	    method.setAccessible(true);
	    method.invoke(this.mAgentTarget, requestCode, resultCode, data);
	} catch(Exception e) {
	}
    }

    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	AnomalousRestartProcessor.getInstance().setUIStarted(true);
	Intent intent = this.getIntent();

	StartupSafeguard startupSafeguard;
	SharedPreferences perPreferences;
	// An instance that is not its task's root and carries neither data nor extras finishes at
	// once, skipping the startup markers below.
	if(!this.isTaskRoot() && (intent == null || intent.getData() == null && intent.getExtras() == null)) {
	    this.finish();
	} else {
	    startupSafeguard = StartupSafeguard.getInstance();
	    startupSafeguard.setStartupPending(true);

	    startupSafeguard.setStartupCrash(true);
	    perPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	    SharedPreferences.Editor editor = perPreferences.edit();
	    // Stores the elapsed-realtime start mark under "performance_startup"; apply writes
	    // asynchronously.
	    editor.putLong("performance_startup", SystemClock.elapsedRealtime());
	    editor.apply();
	    try {
		mEntry = false;
		mLauncherApplication = (LauncherApplication) getApplication();
		String agentActivity = mLauncherApplication.getAgentActivity();
		// newInstance needs an accessible no-argument constructor; any failure in this block
		// finishes the activity.
		mAgentTarget = getClassLoader().loadClass(agentActivity).newInstance();
		String agentActivityLayout = mLauncherApplication.getAgentActivityLayout();
		if(!TextUtils.isEmpty(agentActivityLayout)) {
		    this.setContentView(this.getLayoutId(agentActivityLayout));
		}
		preInit();
		// If boot is already done, post-init runs now; otherwise this activity waits for update
		// from the application.
		if(mLauncherApplication.bootFinish()) {
		    TraceLogger.d(TAG, "LauncherActivity.onCreate().doPostInit()");
		    doPostInit();
		} else {
		    mLauncherApplication.addListener(this);
		}
	    } catch (Exception e) {
		finish();
	    }
	}
    }

    protected void onDestroy() {
	if (mLauncherApplication != null) {
	    mLauncherApplication.removeListener(this);
	}
	try {
	    Method method = null;
	    // mAgentTarget is still null when onCreate finished early; the resulting exception is
	    // caught here, and super.onDestroy still runs.
	    method = this.mAgentTarget.getClass().getMethod("onDestroy", new Class[0]);
	    method.setAccessible(true);
	    method.invoke(this.mAgentTarget, new Object[0]);
	} catch(Exception e) {}

	super.onDestroy();
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
	// Every key is reported as unhandled without calling super, so the default Activity key
	// handling, such as finishing on back, is skipped.
	return false;
    }


    protected void onUserLeaveHint() {
	super.onUserLeaveHint();
    }
    protected void postInit() {
	try {
	    // getMethod finds only a public method whose single parameter is exactly Activity;
	    // otherwise the call is skipped silently.
	    Method method = mAgentTarget.getClass().getMethod("postInit", Activity.class);
	    method.setAccessible(true);
	    method.invoke(mAgentTarget, this);
	} catch(Exception e) {
	}
    }

    protected void preInit() {
	try {
	    Method method = mAgentTarget.getClass().getMethod("preInit", Activity.class);
	    method.setAccessible(true);
	    method.invoke(mAgentTarget, this);
	} catch(Exception e) {
	}
    }

    public void setTheme(int theme) {
	super.setTheme(theme);
	// Remembered so the theme built after entry can apply the same style.
	mThemeRes = theme;
    }

    public void update(Observable observable, Object data) {
	TraceLogger.d(TAG, "LauncherActivity.update().doPostInit()");
	// Repeated notifications are harmless because doPostInit returns once mEntry is set.
	doPostInit();
    }
}
