/*
 * Attaches full-screen MayaView overlays to Android activities, with at most one Job per activity,
 * and reports each outcome through Callback objects. Overlays come from two paths: a business
 * caller passes a Config or URL to addMayaView, or onActivityCreated asks a ConfigAdapter for
 * configs and ConfigCallback later hands them to addMayaViewImpl on the UI thread. addMayaViewImpl
 * picks the best config for the activity class, falls back to the caller's own config, and builds
 * or closes the view. The shared Jobs list and the activity lifecycle hooks keep views, jobs and
 * the current activity in step. A remote switch read once at construction turns almost every
 * public method into a no-op.
 */
package com.alipay.android.phone.o2o.maya;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.maya.nebula.NebulaH5Adapter;
import com.alipay.android.phone.o2o.maya.widget.MayaView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Maya
{
	public static final String TAG = "o2omaya";
	public static final boolean DEBUG = true;

	public static final String SCHEME_MAYHA = "maya://";

	public static final String COMPAT_ACTION_API = "postO2ONotification";
	public static final String COMPAT_ACTION_SHOW = "O2O_POP_SHOW";
	public static final String COMPAT_ACTION_CLOSE = "O2O_POP_CLOSE";

	public static final String OPERATION_INFO = "info";
	public static final String OPERATION_TRACK = "track";
	public static final String OPERATION_UNTRACK = "untrack";
	public static final String OPERATION_MAYA_TRACK = "mayaTrack";
	public static final String OPERATION_MAYA_UNTRACK = "mayaUntrack";
	public static final String OPERATION_MIRROR = "mirror";
	public static final String OPERATION_UNMIRROR = "unmirror";

	public static final String NATIVE_ACTION_INFO = "Maya.Task.Info";
	public static final String NATIVE_ACTION_TRACK = "Maya.Task.Track";
	public static final String NATIVE_ACTION_UNTRACK = "Maya.Task.Untrack";
	public static final String NATIVE_ACTION_MAYA_TRACK = "Maya.Task.MayaTrack";
	public static final String NATIVE_ACTION_MAYA_UNTRACK = "Maya.Task.MayaUntrack";
	public static final String NATIVE_ACTION_MIRROR = "Maya.Task.Mirror";
	public static final String NATIVE_ACTION_UNMIRROR = "Maya.Task.Unmirror";

	public static final String NATIVE_ACTION_DISPLAYED = "Maya.Displayed";
	public static final String NATIVE_ACTION_HIDDEN = "Maya.Hidden";
	public static final String NATIVE_ACTION_CLOSED = "Maya.Closed";
	public static final String NATIVE_ACTION_EVENT = "Maya.Task.Event";

	public static final String ACTION_DISPLAY = "maya_display";
	public static final String ACTION_HIDE = "maya_hide";
	public static final String ACTION_CLOSE = "maya_close";
	public static final String ACTION_UPDATE_CONFIG = "maya_updateConfig";
	public static final String ACTION_SET_MODEL_THRESHOLD = "maya_setModalThreshold";
	public static final String ACTION_EMBEDDED = "maya_embedded";
	public static final String ACTION_OPERATE_VIEWS = "maya_operateViews";
	public static final String ACTION_SYNC_OPERATE_VIEWS = "maya_syncOperateViews";

	/**
	 * Lazily created singleton guarded by the class lock in getInstance.
	 */
	private static Maya Instance;

	private final static String SWITCH_O2O_DISABLE_MAYA = "O2O_DISABLE_MAYA"; // 总的开关，关闭maya
	/**
	 * When true and the activity is a child with a parent, the overlay is added to the parent
	 * activity instead.
	 */
	private static boolean AllowPopOnParentActivity = false;

	/**
	 * Set once in the constructor from the remote switch and never changed afterwards, so toggling
	 * the switch needs a new process.
	 */
	private boolean mDisableMaya;
	/**
	 * Per-activity adapters keyed by the Activity instance, created on first registration; entries
	 * must be removed on destroy or the map keeps the activity alive.
	 */
	private Map mConfigAdapters;
	private ConfigAdapter mDefaultConfigAdapter;
	Jobs mJobs;
	private H5Adapter mH5Adapter;
	private Handler mHandler;
	/**
	 * Last resumed activity; cleared on pause only if it is still the paused one, so a late pause
	 * of an older activity cannot wipe a newer value.
	 */
	Activity mCurrentActivity;
	private Application.ActivityLifecycleCallbacks mLifecycleCallbacks;
	private MayaView.Listener mMayaViewListener;

	private Maya()
	{
		this.mJobs = new Jobs(this);
		this.mDisableMaya = false;
		this.mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
		{
			public void onActivityCreated(Activity activity, Bundle bundle)
			{
			}

			public void onActivityDestroyed(Activity activity)
			{
			}

			// Forwards the pause to the activity's overlay before clearing the current-activity
			// marker.
			public void onActivityPaused(Activity activity)
			{
				MayaView mayaView = Maya.this.getMayaViewByActivity(activity);
				if (null != mayaView)
					mayaView.onActivityPaused(activity);
				if (Maya.this.mCurrentActivity != activity)
					return;
				Maya.this.mCurrentActivity = null;
			}

			public void onActivityResumed(Activity activity)
			{
				MayaView mayaView = Maya.this.getMayaViewByActivity(activity);
				if (null != mayaView)
					mayaView.onActivityResumed(activity);
				Maya.this.mCurrentActivity = activity;
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
			{
			}

			public void onActivityStarted(Activity activity)
			{
			}

			// Only one activity class, named in the check, routes its stop into onActivityStopped;
			// stops of other activities are left to callers of the public method.
			public void onActivityStopped(Activity activity)
			{
				if (activity.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin"))
				{
					Maya.this.onActivityStopped(activity);
				}
			}
		};
		this.mMayaViewListener = new MayaView.Listener()
		{
			// Feedback with code 2 goes only for views that had been shown; the job is dropped in
			// every case so a later addMayaView can start fresh.
			public void onClose(MayaView mayaView)
			{
				Config config = mayaView.getConfig();
				if ((config != null) && (mayaView.hasShown())) {
					ConfigAdapter configAdapter = Maya.this.getConfigAdapterByView(mayaView);
					if (configAdapter != null) {
						configAdapter.feedback(config, 2);
					}
				}
				Maya.this.mJobs.remove(mayaView);
			}

			public void onHidden(MayaView mayaView)
			{
			}

			public void onShown(MayaView mayaView)
			{
				Config config = mayaView.getConfig();
				if (config != null)
				{
					ConfigAdapter configAdapter = Maya.this.getConfigAdapterByView(mayaView);
					if (configAdapter != null)
						configAdapter.feedback(config, 0);
				}
			}
		};

		// The disable switch is read here exactly once; a missing service or a lookup exception
		// leaves Maya enabled.
		ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			String configValue;
			try {
				configValue = configService.getConfig(Maya.SWITCH_O2O_DISABLE_MAYA);
				// Only the exact string "1" disables; null or any other value keeps Maya on.
				this.mDisableMaya = "1".equals(configValue);
				if (DEBUG)
				{
					O2OLog.getInstance().debug(TAG, "SWITCH_O2O_DISABLE_MAYA: " + (configValue == null ? "null" : configValue)
							+ ", mDisableMaya: " + this.mDisableMaya);
				}
			} catch (Exception e) {
				LogCatLog.printStackTraceAndMore(e);
			}
		}
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		// Registering here means the lifecycle hooks run for every activity in the application,
		// not only those passed to the public methods.
		application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
	}

	/**
	 * Prefers the adapter registered for this activity and falls back to the default one; returns
	 * null whenever Maya is disabled or neither exists.
	 */
	private ConfigAdapter getConfigAdapter(Activity activity)
	{
		ConfigAdapter configAdapter = null;

		if (!this.mDisableMaya)
		{
			if ((activity != null) && (this.mConfigAdapters != null))
			{
				configAdapter = (ConfigAdapter)this.mConfigAdapters.get(activity);
			}
			if (configAdapter == null)
			{
				configAdapter = this.mDefaultConfigAdapter;
			}
		}

		return configAdapter;
	}

	/**
	 * Resolves view to job to activity to adapter; gives null if the view has no job or its
	 * activity has been garbage collected.
	 */
	final ConfigAdapter getConfigAdapterByView(MayaView mayaView)
	{
		ConfigAdapter configAdapter = null;

		if (!this.mDisableMaya)
		{
			Job job = this.mJobs.get(mayaView);
			if (job != null)
			{
				Activity activity = (Activity) job.activityRef.get();
				if (activity != null)
				{
					return getConfigAdapter(activity);
				}
			}
		}

		return configAdapter;
	}

	/**
	 * Created lazily on the main looper, so posted work always runs on the UI thread whichever
	 * thread first calls this.
	 */
	private Handler getHandler()
	{
		if (this.mHandler == null)
			this.mHandler = new Handler(Looper.getMainLooper());
		return this.mHandler;
	}

	/**
	 * The whole check-and-create runs under the class lock, so concurrent first calls build only
	 * one instance.
	 */
	public static Maya getInstance()
	{
		synchronized (Maya.class)
		{
			if (Instance == null)
				Instance = new Maya();
			return Instance;
		}
	}

	final MayaView getMayaViewByActivity(Activity activity)
	{
		Job job = this.mJobs.get(activity);
		return job == null ? null : job.mayaView;
	}

	/**
	 * Uses the top activity of the top micro application when it is an ActivityApplication,
	 * otherwise the framework's global top activity; any exception yields null.
	 */
	static Activity getTopActivity()
	{
		try
		{
			MicroApplication microApplication = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp();
			if ((microApplication != null) && ((microApplication instanceof ActivityApplication)))
			{
				ActivityApplication activityApplication = (ActivityApplication)microApplication;
				return activityApplication.getTopActivity();
			}
			else
			{
				return LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
			}
		}
		catch (Exception e)
		{
			// 获取失败时返回null
		}
		return null;
	}

	/**
	 * 调试用的广播接收器：收到ACTION_MAYA_VIEW时在当前Activity上添加MayaView
	 * */
	private void registerDevBroadcastReceiver()
	{
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(final Context context, Intent intent)
			{
				String url = intent.getStringExtra("url");
				boolean closePrevious = intent.getBooleanExtra("closePrevious", false);
				boolean autoShow = intent.getBooleanExtra("autoShow", false);
				Activity activity = null;

				if (!TextUtils.isEmpty(url))
				{
					// A resumed activity tracked by the lifecycle hooks is preferred over asking
					// the framework for the top one.
					if (Maya.this.mCurrentActivity == null)
					{
						activity = Maya.getTopActivity();
					}
					else
					{
						activity = Maya.this.mCurrentActivity;
					}
					if (activity != null)
					{
						// Intent extras map directly: "url" becomes a webPage config, and
						// "autoShow" and "closePrevious" default to false.
						Maya.getInstance().addMayaView(activity, url, autoShow, new Callback()
						{
							@Override
							public void onResult(MayaView mayaView)
							{
								if (mayaView == null)
								{
									Toast.makeText(context, "addMayaView failed.", Toast.LENGTH_LONG).show();
								}
								else
								{
									Toast.makeText(context, "addMayaView success.", Toast.LENGTH_LONG).show();
								}
							}
						}, closePrevious);
					}
					else
					{
						Toast.makeText(context, "Find top activity failed.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(context, "Scan result doesn't contain any Uri.", Toast.LENGTH_LONG).show();
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_MAYA_VIEW");
		LauncherApplicationAgent.getInstance().getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
	}

    /**
     * 在UI线程中异步执行指定的Runnable
     * @param runnable 待执行的Runnable实例
     */
	private void runOnUiThread(Runnable runnable)
	{
		getHandler().post(runnable);
	}

	/**
	 * Bridges an adapter's asynchronous config result back to the owning Maya and activity.
	 */
	static class ConfigCallback implements ConfigAdapter.Callback
	{
		final Maya owner;
		Activity mActivity;

		ConfigCallback(Maya maya, Activity activity)
		{
			this.owner = maya;
			this.mActivity = activity;
		}

		public void onGetConfig(final List configs)
		{
			if (DEBUG) {
				O2OLog.getInstance().info(TAG, "onGetConfig, configs: " + (configs == null ? "null" : Integer.valueOf(configs.size()) ));
			}
			// Hops to the activity's UI thread because addMayaViewImpl adds views and the adapter
			// may answer on any thread.
			this.mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Maya.Job job = owner.mJobs.get(mActivity);
					// No job means the activity was already removed; the remove call also purges
					// entries whose activity was collected.
					if (job == null) {
						owner.mJobs.remove(mActivity);
					} else if (job.mayaView == null) {
						owner.addMayaViewImpl(job, configs);
					}
				}
			});
		}
	}

	/**
	 * Pending or active overlay work for one activity; held weakly so a job never keeps a finished
	 * activity alive.
	 */
	static class Job
	{
		final Maya owner;
		WeakReference activityRef;
		boolean autoShow;
		Config bizConfig;
		MayaView mayaView;
		/**
		 * Business callback and config come from addMayaView, while callback comes from the
		 * lifecycle path; addMayaViewImpl decides which one receives the view.
		 */
		Callback bizCallback;
		Callback callback;

		/**
		 * Lifecycle-path constructor: no business config, result goes to callback.
		 */
		Job(Maya maya, Activity activity, boolean autoShow, Callback callback)
		{
			this.owner = maya;
			this.activityRef = new WeakReference(activity);
			this.autoShow = autoShow;
			this.callback = callback;
		}

		/**
		 * Business-path constructor: carries the caller's config, and the result goes to
		 * bizCallback.
		 */
		public Job(Maya maya, Activity activity, boolean autoShow, Config config, Callback callback)
		{
			this.owner = maya;
			this.activityRef = new WeakReference(activity);
			this.autoShow = autoShow;
			this.bizConfig = config;
			this.bizCallback = callback;
		}
	}

	/**
	 * Linear list of jobs, searched by activity or view identity; callers expect at most one job
	 * per activity.
	 */
	static class Jobs
	{
		final Maya owner;
		List mList;

		Jobs(Maya maya)
		{
			this.owner = maya;
			this.mList = new ArrayList();
		}

		/**
		 * Appends the job only when no entry is the same job or belongs to the same activity; a
		 * job whose activity is already collected is never added. Re-adding an existing job is
		 * therefore harmless.
		 */
		void add(Job job)
		{
			if (Maya.DEBUG)
			{
				Activity jobActivity = (Activity)job.activityRef.get();
				O2OLog.getInstance().debug(TAG, "Jobs.add, activity: " + (jobActivity == null ? "null" : Integer.valueOf(jobActivity.hashCode())));
			}
			Activity activity = (Activity)job.activityRef.get();
			if (activity != null)
			{
				Iterator iterator = this.mList.iterator();
				Job existingJob;
				do
				{
					if (!iterator.hasNext())
					{
						this.mList.add(job);
						print();
						return;
					}
					existingJob = (Job)iterator.next();
				}
				while ((existingJob != job) && ((Activity)existingJob.activityRef.get() != activity));
			}
		}

		/**
		 * First job whose weakly held activity is this exact instance; null for a null activity or
		 * no match.
		 */
		Job get(Activity activity)
		{
			if (activity != null)
			{
				Job job;
				Iterator iterator = this.mList.iterator();
				do
				{
					if (!iterator.hasNext())
					{
						return null;
					}
				}
				while ((job = (Job)iterator.next()).activityRef.get() != activity);
				return job;
			}

			return null;
		}

		/**
		 * First job holding this exact view instance; jobs still waiting for configs have no view
		 * and never match.
		 */
		Job get(MayaView mayaView)
		{
			if (mayaView != null)
			{
				Job job;
				Iterator iterator = this.mList.iterator();
				do
				{
					if (!iterator.hasNext())
					{
						return null;
					}
				}
				while ((job = (Job)iterator.next()).mayaView != mayaView);
				return job;
			}

			return null;
		}

		void print()
		{
			if (DEBUG)
			{
				O2OLog.getInstance().verbose(TAG, "*********************************************");
				O2OLog.getInstance().verbose(TAG, "Jobs, size:" + this.mList.size());
				Activity activity = null;
				for (int i = 0; i < this.mList.size(); i++)
				{
					O2OLog.getInstance().verbose(TAG, "    Job: " + i);
					Job job = (Job)this.mList.get(i);
					activity = (Activity)job.activityRef.get();
					O2OLog.getInstance().verbose(TAG, "        activity: " + (activity == null ? "null" : Integer.valueOf(activity.hashCode())));
					MayaView mayaView = job.mayaView;
					O2OLog.getInstance().verbose(TAG, "        mayaView: " + (mayaView == null ? "null" : Integer.valueOf(mayaView.hashCode())));

				}
				O2OLog.getInstance().verbose(TAG, "*********************************************");
			}
		}

		/**
		 * Removes every job for this activity and also every job whose activity has been
		 * collected, so each call also purges stale entries.
		 */
		void remove(Activity activity)
		{
			if (activity != null)
			{
				if (DEBUG)
				{
					O2OLog.getInstance().debug(TAG, "Jobs.remove, activity: " + activity.hashCode());
				}

				Iterator iterator = this.mList.iterator();
				while (iterator.hasNext())
				{
					Job job = (Job)iterator.next();
					Activity jobActivity = (Activity)job.activityRef.get();
					if ((jobActivity != null) && (jobActivity != activity))
					{
						continue;
					}
					iterator.remove();
				}
				print();
			}
		}

		/**
		 * Removes all jobs holding this view; jobs without a view are kept.
		 */
		void remove(MayaView mayaView)
		{
			if (mayaView != null)
			{
				if (DEBUG)
				{
					O2OLog.getInstance().debug(TAG, "Jobs.remove, mayaView: " + mayaView.hashCode());
				}

				Iterator iterator = this.mList.iterator();
				while (iterator.hasNext())
				{
					if (((Job)iterator.next()).mayaView == mayaView)
					{
						iterator.remove();
					}
				}
				print();
			}
		}

		/**
		 * Removes by job identity only, with no logging or dump.
		 */
		void remove(Job job)
		{
			this.mList.remove(job);
		}

	}

	/**
	 * 浮层配置获取完毕后的回调类
	 * */
	public static abstract interface Callback
	{
		public abstract void onResult(MayaView mayaView);
	}

	/**
	 * 接口方法：触发在指定的Activity上增加一个MayaView
	 * @param activity 待添加MayaView的具体Activity实例
	 * @param config 若业务方提前获取配置，可直接传此参数
	 * @param autoShow 在业务期望前景显示时，是否将浮层跟随显示
	 * @param callback 若业务方有配置，则callback返回一个MayaView实例；若为空则MayaView实例尚未添加到Activity中，尚未加载配置。
	 */
	public void addMayaView(Activity activity, Config config, boolean autoShow, Callback callback)
	{
		addMayaView(activity, config, autoShow, callback, false);
	}

	/**
	 * 接口方法：触发在指定的Activity上增加一个MayaView
	 * @param activity 待添加MayaView的具体Activity实例
	 * @param bizConfig 若业务方提前获取配置，可直接传此参数
	 * @param autoShow 在业务期望前景显示时，是否将浮层跟随显示
	 * @param bizCallback 若业务方有配置，则callback返回一个MayaView实例；若为空则MayaView实例尚未添加到Activity中，尚未加载配置。
	 * @param closePrevious 如果浮层上一次显示尚未关闭，是否立即关闭，若传false则仅在上一次浮层已超时时关闭；若任务尚无MayaView，则bizConfig和bizCallback参数将覆写进入挂起任务。
	 */
	public void addMayaView(Activity activity, Config bizConfig, boolean autoShow, Callback bizCallback, boolean closePrevious)
	{
		if (this.mDisableMaya)
		{
			if (bizCallback != null)
			{
				bizCallback.onResult(null);
			}

			return;
		}

		if (DEBUG)
		{
			O2OLog.getInstance().verbose(TAG, "addMayaView activity:" + activity.getClass().getName() + ", bizConfig: " + (bizConfig == null ? "null" : JSON.toJSONString(bizConfig)) + ", autoShow: "
					+ autoShow + ", closePrevious: " + closePrevious);

		}

		Job job = this.mJobs.get(activity);
		// When the caller did not ask to close, a timed-out previous view is treated as if
		// closePrevious were true.
		if ((!closePrevious) && (job != null) && (job.mayaView != null))
		{
			closePrevious = job.mayaView.isTimeout();
		}

		// Closing a job without a view cancels the pending lifecycle request with a null result; a
		// visible view refuses the new request; a hidden view is closed and its job dropped.
		if (closePrevious && (job != null))
		{
			if (job.mayaView == null)
			{
				if (job.callback != null)
				{
					job.callback.onResult(null);
				}

				this.mJobs.remove(job);
				job = null;
			}
			else if (job.mayaView.getVisibility() == View.VISIBLE)
			{
				if (bizCallback != null)
				{
					bizCallback.onResult(null);
				}
				return;
			}
			else
			{
				job.mayaView.close();
				this.mJobs.remove(job);
				job = null;
			}
		}

		// A fresh job is built straight from the caller's config with no configs list, so
		// addMayaViewImpl falls back to bizConfig right away.
		if (job == null)
		{
			job = new Job(this, activity, autoShow, bizConfig, bizCallback);
			this.mJobs.add(job);
			addMayaViewImpl(job, null);
		}
		else if (job.mayaView == null)
		{
			if (job.bizCallback != null)
			{
				job.bizCallback.onResult(null);
			}

			job.bizConfig = bizConfig;
			job.bizCallback = bizCallback;
		}
		else if (bizCallback != null)
		{
			bizCallback.onResult(null);
		}
	}

	/**
	 * 接口方法：触发在指定的Activity上增加一个MayaView
	 * @param activity 待添加MayaView的具体Activity实例
	 * @param url 若业务方不提前获取配置，可直接传此参数，MayaView将Fallback传此Url进行加载。
	 * @param autoShow 在业务期望前景显示时，是否将浮层跟随显示
	 * @param bizCallback 若业务方有配置，则callback返回一个MayaView实例；若为空则MayaView实例尚未添加到Activity中，尚未加载配置。
	 */
	public void addMayaView(Activity activity, String url, boolean autoShow, Callback bizCallback)
	{
		addMayaView(activity, url, autoShow, bizCallback, false);
	}

	/**
	 * 接口方法：触发在指定的Activity上增加一个MayaView
	 * @param activity 待添加MayaView的具体Activity实例
	 * @param url 若业务方不提前获取配置，可直接传此参数，MayaView将Fallback传此Url进行加载。
	 * @param autoShow 在业务期望前景显示时，是否将浮层跟随显示
	 * @param bizCallback 若业务方有配置，则callback返回一个MayaView实例；若为空则MayaView实例尚未添加到Activity中，尚未加载配置。
	 * @param closePrevious 如果浮层上一次显示尚未关闭，是否立即关闭，若传false则仅在上一次浮层已超时时关闭；若任务尚无MayaView，则bizConfig和bizCallback参数将覆写进入挂起任务。
	 */
	public void addMayaView(Activity activity, String url, boolean autoShow, Callback bizCallback, boolean closePrevious) {
		// A bare URL is wrapped as a webPage-type config and goes through the config overload.
		Config config = new Config();
		config.url = url;
		config.type = "webPage";
		addMayaView(activity, config, autoShow, bizCallback, closePrevious);
	}

	/**
	 * Builds, replaces or drops the job's overlay from an optional config list; called directly by
	 * addMayaView and later by ConfigCallback on the UI thread.
	 */
	final void addMayaViewImpl(final Job job, final List configs)
	{
		Activity activity = (Activity) job.activityRef.get();
		// With the activity gone, any existing view is closed, or else the lifecycle callback
		// learns of failure with null.
		if ((activity == null) || (activity.isDestroyed()))
		{
			this.mJobs.remove(activity);
			MayaView currentMayaVIew = job.mayaView;
			if (currentMayaVIew != null)
			{
				currentMayaVIew.close();
			}
			else if (job.callback != null)
			{
				job.callback.onResult(null);
			}
			return;
		}

		long now = System.currentTimeMillis();
		Config matchedConfig = null;
		String localizedClzName = null;
		String clzName = activity.getClass().getName();
		// Picks the config with the strictly highest priority among those active now whose uris
		// contain the activity class name, ignoring case. Example: A priority 1 and B priority 3
		// both match, so B wins; if B were also 1, A would stay because ties keep the earlier one.
		if ((configs != null) && (!configs.isEmpty()))
		{
			for (Object configObj : configs)
			{
				Config config = (Config)configObj;
				if (((matchedConfig == null) || (matchedConfig.priority < config.priority)) && (config.startTime <= now) && (now <= config.endTime) && (config.uris != null))
				{
					for (Iterator iterator = config.uris.iterator(); iterator.hasNext();)
					{
						String uri = (String)iterator.next();
						if ((uri == null) || (!uri.equalsIgnoreCase(clzName)))
						{
							continue;
						}
						// The matching uri string is kept as written in the config, so its case
						// may differ from the class name.
						localizedClzName = uri;
						matchedConfig = config;

						break;
					}
				}
			}
		}

		Callback callback = null;
		Callback bizCallback = null;
		// Without an adapter match the business config is used, and the result roles swap: the
		// business callback gets the view and the lifecycle callback gets null; with a match it is
		// the other way round.
		if (matchedConfig == null)
		{
			matchedConfig = job.bizConfig;
			localizedClzName = clzName;
			callback = job.bizCallback;
			bizCallback = job.callback;
		}
		else
		{
			callback = job.callback;
			bizCallback = job.bizCallback;
		}
		if (DEBUG)
		{
			O2OLog.getInstance().info(TAG, "addMayaViewImpl matchedConfig: " + (matchedConfig == null ? "null" : JSON.toJSONString(matchedConfig)));
		}
		// A config with an empty URL counts as no config and ends in the removal branch.
		if ((matchedConfig != null) && (!TextUtils.isEmpty(matchedConfig.url)))
		{
			if (job.mayaView != null)
			{
				job.mayaView.close();
				job.mayaView = null;
				// The job is added back after closing its old view; add does nothing if it is
				// still listed for this activity.
				this.mJobs.add(job);
			}
			if ((AllowPopOnParentActivity) && (activity.isChild()) && (activity.getParent() != null))
			{
				activity = activity.getParent();
			}
			MayaView mayaView = new MayaView(activity);
			mayaView.addListener(this.mMayaViewListener);
			// Kept invisible until the view itself decides to show, so it can load without
			// flashing over the activity.
			mayaView.setVisibility(View.INVISIBLE);
			mayaView.setH5Adapter(getH5Adapter());
			mayaView.setMatchedUri(localizedClzName);
			mayaView.loadConfig(matchedConfig, job.autoShow);
			// The -1 layout params are MATCH_PARENT, so the overlay covers the whole content area.
			activity.addContentView(mayaView, new ViewGroup.LayoutParams(-1, -1));
			job.mayaView = mayaView;
		}
		else
		{
			if (job.mayaView != null)
			{
				job.mayaView.close();
				job.mayaView = null;
			}
			// No usable config ends the job, so isMayaShowing then reports false for this
			// activity.
			this.mJobs.remove(activity);
		}
		if (callback != null)
		{
			callback.onResult(job.mayaView);
		}
		if (bizCallback != null)
		{
			bizCallback.onResult(null);
		}
		// Both callbacks are cleared so each is answered at most once, even if this method runs
		// again for the same job.
		job.bizCallback = null;
		job.callback = null;
	}

	/**
	 * 获取Maya对应的H5Adapter
	 */
	public H5Adapter getH5Adapter() {
		H5Adapter h5Adapter = null;

		if (!mDisableMaya)
		{
			if (mH5Adapter == null) {
				mH5Adapter = new NebulaH5Adapter();
			}
			h5Adapter = mH5Adapter;
		}

		return h5Adapter;
	}

	/**
	 * True as soon as a job exists, even while configs are still loading and no view has been
	 * added.
	 */
	public boolean isMayaShowing(Activity activity)
	{
		boolean showing = false;
		if (!mDisableMaya)
		{
			showing = null != this.mJobs.get(activity);
		}
		return showing;
	}

	/**
	 *
	 * @param activity 获取指定activity的对应配置；为空则获取默认配置
	 */
	public void loadConfigs(Activity activity)
	{
		if (DEBUG)
		{
			O2OLog.getInstance().warn(TAG, "loadConfigs");
		}
		ConfigAdapter configAdapter = getConfigAdapter(activity);
		if (configAdapter != null)
		{
			configAdapter.getConfigs(null);
		}
	}

	/**
	 * An activity that itself implements Callback is used as the result receiver; autoShow is
	 * always false on this path.
	 */
	public void onActivityCreated(Activity activity)
	{
		if (!mDisableMaya)
		{
			Callback callback = null;
			if (activity instanceof Callback)
			{
				callback = (Callback)activity;
			}
			onActivityCreated(activity, false, callback);
		}
	}

	public void onActivityCreated(Activity activity, boolean autoShow, Callback callback)
	{
		if (this.mDisableMaya) {
			if (callback != null) {
				callback.onResult(null);
			}

			return;
		}

		if (DEBUG)
		{
			O2OLog.getInstance().warn(TAG, "onActivityCreated activity:" + activity.getClass().getName() + ", hashCode: " + activity.hashCode());
		}

		// Only one job per activity: the job is registered before the asynchronous request so
		// ConfigCallback can find it later.
		if (this.mJobs.get(activity) == null)
		{
			ConfigAdapter configAdapter = getConfigAdapter(activity);
			if (configAdapter != null)
			{
				Job job = new Job(this, activity, autoShow, callback);
				this.mJobs.add(job);
				// The activity's class name is the uri that addMayaViewImpl later matches against
				// each config's uris.
				configAdapter.getConfigsByUri(activity.getClass().getName(), new ConfigCallback(this, activity));
			}
			else if (callback != null)
			{
				callback.onResult(null);
			}
		}
		else
		{
			if (DEBUG)
			{
				O2OLog.getInstance().error(TAG, "Job of activity: " + activity.getClass().getName() + ", already exists which should not happen, fix it.");
			}
		}
	}

	/**
	 * Call from the activity's own destroy so its view, job and adapter entry are released
	 * together.
	 */
	public void onActivityDestroyed(Activity activity)
	{
		if (!mDisableMaya)
		{
			removeMayaView(activity);
			unregisterConfigAdapter(activity);
		}
	}

	public void onActivityStarted(Activity activity)
	{

	}

	public void onActivityStopped(Activity activity)
	{
		if (!mDisableMaya)
		{
			if (DEBUG)
			{
				O2OLog.getInstance().warn(TAG, "onActivityStopped activity: " + activity.getClass().getName() + ", hashCode: " + activity.hashCode() + ", mCurrentActivity: " + (this.mCurrentActivity == null ? "null" :(this.mCurrentActivity.getClass().getName() + ", hashCode: " + this.mCurrentActivity.hashCode() )));
			}
			MayaView mayaView = getMayaViewByActivity(activity);
			// Closes the overlay only if the view wants to close on stop and another activity is
			// current, so a stop with nothing resumed keeps it.
			if ((mayaView != null) && (mayaView.shouldCloseOnStop()) && (this.mCurrentActivity != null) && (this.mCurrentActivity != activity))
			{
				removeMayaView(activity);
			}
		}
	}

	/**
	 * A null adapter unregisters; a null activity is ignored.
	 */
	public void registerConfigAdapter(Activity activity, ConfigAdapter adapter) {
		if (activity != null) {
			if (this.mConfigAdapters == null) {
				this.mConfigAdapters = new HashMap();
			}

			if (adapter == null)
			{
				this.mConfigAdapters.remove(activity);
			}
			else
			{
				this.mConfigAdapters.put(activity, adapter);
			}
		}
	}

	/**
	 * Closes the view, if any, and drops every job for the activity, including any still waiting
	 * for configs.
	 */
	public void removeMayaView(Activity activity) {
		if (!mDisableMaya)
		{
			if (DEBUG)
			{
				O2OLog.getInstance().warn(TAG, "removeMayaView activity:" + activity.getClass().getName() + ", hashCode: " + activity.hashCode());
			}

			MayaView mayaView = getMayaViewByActivity(activity);
			if (mayaView != null)
			{
				mayaView.close();
			}
			this.mJobs.remove(activity);
		}
	}

	public void setDefaultConfigAdapter(ConfigAdapter configAdapter)
	{
		if (!mDisableMaya)
		{
			this.mDefaultConfigAdapter = configAdapter;
		}
	}

	public void setH5Adapter(H5Adapter h5Adapter) {
		if (!mDisableMaya)
		{
			this.mH5Adapter = h5Adapter;
		}
	}

	/**
	 * Tells an existing view that the native page is ready; it does nothing when the view is not
	 * created yet.
	 */
	public void showIfNecessary(Activity activity) {
		if (!mDisableMaya)
		{
			MayaView mayaView = getMayaViewByActivity(activity);
			if (mayaView != null)
			{
				mayaView.onNativeReady();
			}
		}
	}

	/**
	 * Works even when Maya is disabled, unlike most other public methods.
	 */
	public void unregisterConfigAdapter(Activity activity)
	{
		if (this.mConfigAdapters != null)
		{
			if (activity != null)
			{
				this.mConfigAdapters.remove(activity);
			}
		}
	}
}
