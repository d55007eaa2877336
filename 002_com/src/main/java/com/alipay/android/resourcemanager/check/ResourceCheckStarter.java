/*
 * Decides whether pending resource pre-downloads should run now and starts them. A singleton's
 * start() registers the connectivity and check receivers once, looks up the framework context and
 * services, reloads stored tasks, and then takes one of two paths. If the config turns network
 * checking off, it queues an IdleDownloadTask. Otherwise, by network type, it pings through
 * NetworkPingTask or posts success directly, and the result reaches handleMessage on a private
 * HandlerThread, which downloads or cancels. The static starting, syncing and idleTaskQueued flags
 * are shared across triggers, and reset() clears them once a check finishes or is abandoned.
 */
package com.alipay.android.resourcemanager.check;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.android.resourcemanager.predownload.PreDownloaderHolder;
import com.alipay.android.resourcemanager.receiver.NetStatusReceiver;
import com.alipay.android.resourcemanager.receiver.ResourceCheckReceiver;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Also the Handler.Callback of its own HandlerThread, so download work triggered by network checks
 * runs off the main thread.
 */
public class ResourceCheckStarter implements Callback {
	public static final int FROM_START = 0;
	public static final int FROM_PUSH = 1;
	public static final int FROM_SYNC = 2;
	public static final int FROM_ENVIRON_CHANGE = 3;
	public static final int FROM_CHARGING = 4;

	private ConfigService configService;
	private TaskScheduleService taskScheduleService;

	// 当前是哪种事件触发了检查
	private AtomicInteger fromSource;
	/**
	 * While true, checks from sources other than sync or push are stored as -1 and start() leaves
	 * early without downloading.
	 */
	private static AtomicBoolean syncing = new AtomicBoolean(false);
	private static AtomicBoolean starting = new AtomicBoolean(false);
	/**
	 * Ensures at most one IdleDownloadTask is queued until reset() clears it.
	 */
	private static AtomicBoolean idleTaskQueued = new AtomicBoolean(false);
	/**
	 * Receivers are registered once per process. If registration throws, the flag stays false and
	 * the next start() tries again.
	 */
	private static AtomicBoolean receiversRegistered = new AtomicBoolean(
			false);

	// 具体完成任务的线程
	private HandlerThread handlerThread;
	private Handler handler;

	private static volatile ResourceCheckStarter instance = null;

	/**
	 * Package-private so IdleDownloadTask can read the application context. It is filled lazily
	 * from LauncherApplicationAgent.
	 */
	MicroApplicationContext context;

	/**
	 * Maps the trigger source when the singleton is first built. Example: FROM_PUSH is stored as
	 * FROM_SYNC (2), and FROM_START while syncing is stored as -1.
	 */
	private ResourceCheckStarter(int from) {
		if (from == ResourceCheckStarter.FROM_SYNC
				|| from == ResourceCheckStarter.FROM_PUSH) {
			fromSource = new AtomicInteger(ResourceCheckStarter.FROM_SYNC);
		} else if (syncing.get()) {
			fromSource = new AtomicInteger(-1);
		} else {
			fromSource = new AtomicInteger(from);
		}
	}

	/**
	 * Called on each finished or abandoned check path, here and in IdleDownloadTask, so a new
	 * trigger is not blocked by stale flags.
	 */
	static void reset(){
		setStarting(false);
		setSyncing(false);
		idleTaskQueued.set(false);
	}
	
	/**
	 * Double-checked locking on the volatile instance creates it once. Later calls reuse the
	 * instance and overwrite fromSource for the new trigger, but here FROM_PUSH is kept as 1
	 * rather than mapped to FROM_SYNC.
	 */
	public static ResourceCheckStarter getInstance(int from) {
		if (instance == null) {
			synchronized (ResourceCheckStarter.class) {
				if (instance == null)
					instance = new ResourceCheckStarter(from);
			}
		} else {
			if (from == ResourceCheckStarter.FROM_SYNC
					|| from == ResourceCheckStarter.FROM_PUSH) {
				instance.fromSource.set(from);
			} else if (syncing.get()) {
				instance.fromSource.set(-1);
			} else {
				instance.fromSource.set(from);
			}
		}
		return instance;
	}

    /**
     * Runs on the HandlerThread. A failed ping cancels every task. A ping exception or success
     * downloads pending tasks. Both paths then reset the flags. Any other message code is reported
     * as unhandled by returning false.
     */
    public boolean handleMessage(Message msg) {
        boolean result = true;
        switch (msg.what) {
            case NetworkPingTask.PING_NETWORK_FAILED:
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                        "ResourceCheckStarter do not download because of invalid wifi, run in thread " + Thread.currentThread().getName());
                //cancel task
                ResourcePreDownloader.cancelAllTasks();
                reset();
                break;
            case NetworkPingTask.PING_EXCEPTION:
            case NetworkPingTask.PING_NETWORK_SUCESS:
                LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
                        "ResourceCheckStarter network check success, run in thread " + Thread.currentThread().getName());
                // Fetches the context again if it is still unset, so the download call below has
                // an application context.
                if(context == null){
                    context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                }
                ResourcePreDownloader.downloadPendingTasks(context.getApplicationContext());
                reset();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
	
	public void start(){
		try {
			if(!receiversRegistered.get()){
				LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "registerReceiver");
				NetStatusReceiver netStatusReceiver = new NetStatusReceiver();
				IntentFilter intentFilter = new IntentFilter(
						ConnectivityManager.CONNECTIVITY_ACTION);
				// Connectivity changes reach NetStatusReceiver, and the push CHECK action below
				// reaches ResourceCheckReceiver, both on the application context.
				AlipayApplication.getInstance().getApplicationContext()
						.registerReceiver(netStatusReceiver, intentFilter);
				// 注册接收检查任务的广播
				ResourceCheckReceiver resourceCheckReceiver = new ResourceCheckReceiver();
				IntentFilter resourceCheckFilter = new IntentFilter(
						"com.eg.android.AlipayGphone.push.action.CHECK");
				AlipayApplication.getInstance().getApplicationContext()
						.registerReceiver(resourceCheckReceiver,
								resourceCheckFilter);
				// The active time is recorded only alongside the first successful registration.
				ResourcePreDownloader.recordActiveTime(AlipayApplication
						.getInstance().getApplicationContext());
				receiversRegistered.set(true);
			}
			if (context == null) {
				context = LauncherApplicationAgent.getInstance()
						.getMicroApplicationContext();
			}
			// Each missing dependency (context, ConfigService, TaskScheduleService) reports
			// exception 8018, resets the flags and aborts this check.
			if (context == null) {
				LoggerFactory.getTraceLogger().error("ResourcePreDownloader",
						"MicroApplicationContext is NULL");
				BehaviorReporter.reportException("exception", "8018",
						"MicroApplicationContext is NULL");
				reset();
				return;
			} else {
				if (configService == null) {
					configService = (ConfigService) context
							.findServiceByInterface(ConfigService.class
									.getName());
				}
				if (configService == null) {
					LoggerFactory.getTraceLogger().error("ResourcePreDownloader",
							"ConfigService is NULL");
					BehaviorReporter.reportException("exception", "8018",
							"ConfigService is NULL");
					reset();
					return;
				} else {
					if (taskScheduleService == null) {
						taskScheduleService = (TaskScheduleService) context
								.findServiceByInterface(TaskScheduleService.class
										.getName());
					}
					if (taskScheduleService == null) {
						LoggerFactory
								.getTraceLogger()
								.error("ResourcePreDownloader",
										"TaskScheduleService is NULL, Do Resource Download");
						BehaviorReporter
								.reportException("exception", "8018",
										"TaskScheduleService is NULL");
						reset();
						return;
					} else {
						// The thread and handler are created once and kept for later checks. The
						// handler routes messages to this object's handleMessage.
						if (handlerThread == null) {
							handlerThread = new HandlerThread(
									"ResourceCheckStarter");
							handlerThread.start();
						}
						if (handler == null) {
							handler = new Handler(handlerThread.getLooper(),
									this);
						}
					}
				}
			}

			LoggerFactory.getTraceLogger().debug(
					"ResourcePreDownloader",
					"ResourceCheckStarter doTasks, SYNCING = "
							+ syncing.get() + ", from = "
							+ fromSource);
			Application ac = context.getApplicationContext();
			// During a sync, only sync or push triggers go on. Others clear just the starting
			// flag, leaving syncing and idleTaskQueued to the running check.
			if (syncing.get()
					&&
					!(fromSource.get() == ResourceCheckStarter.FROM_SYNC || fromSource
							.get() == ResourceCheckStarter.FROM_PUSH)) {
				setStarting(false);
				return;
			}

			// Only startup and push triggers zero the shared downloading counter.
			if (fromSource.get() == ResourceCheckStarter.FROM_START
					|| fromSource.get() == ResourceCheckStarter.FROM_PUSH) {
				PreDownloaderHolder.getInstance().downloadingCount = 0;
			}

			// 从本地加载任务
			ResourcePreDownloader.loadTasksFromSp(ac);
			if (ResourcePreDownloader.taskCount() == 0) {
				LoggerFactory
						.getTraceLogger()
						.debug("ResourcePreDownloader",
								"ResourceCheckStarter no task no need download");
				reset();
				return;
			}

			if (ResourcePreDownloader.countPendingTasks() == 0) {
				LoggerFactory
						.getTraceLogger()
						.debug("ResourcePreDownloader",
								"ResourceCheckStarter all tasks are already in local, no task need to download");
				reset();
				return;
			}

			// Environment or charging changes first cancel running downloads that no longer suit
			// the new state.
			if (fromSource.get() == ResourceCheckStarter.FROM_ENVIRON_CHANGE
					|| fromSource.get() == ResourceCheckStarter.FROM_CHARGING) {
				fromSource.get();
				ResourcePreDownloader.cancelUnsuitableDownloads();
			}

			// Only a non-empty value equal to "false", ignoring case, takes the idle path. For
			// example, "FALSE" queues an idle task, while "true" or a missing value goes to the
			// network check.
			String checkNetWifiConfig = configService
					.getConfig("config_allow_checking_network");
			if (!TextUtils.isEmpty(checkNetWifiConfig) && "false"
							.equalsIgnoreCase(checkNetWifiConfig)) {

				// No reset on this path, because the queued IdleDownloadTask resets the flags
				// after it downloads. A trigger arriving while one is queued just returns.
				if (!idleTaskQueued.get()) {
					idleTaskQueued.set(true);
					IdleDownloadTask task = new IdleDownloadTask(this);
					LoggerFactory.getTraceLogger().debug(
							"ResourcePreDownloader", "addDownloadTask");
					// The task name carries the current source value, e.g.
					// "ResourceCheckStarter_Idle_0" for startup.
					taskScheduleService.addIdleTask(task,
							"ResourceCheckStarter_Idle_" + fromSource,
							8);
				}
				return;
			} else {
				// 网络类型为5时先ping检测网络，2到4之间直接下载
				int networkType = NetworkUtils2.getNetworkType();
				// Type 5 is pinged on a background task and the result reaches handleMessage.
				// Types 2 to 4 post success to the same handler directly. Other types schedule
				// nothing and reset the starter.
				if (networkType == 5) {
					// The handler exists here because the service checks above either built it or
					// returned.
					NetworkPingTask networkPing = new NetworkPingTask(handler);
					networkPing.execute();
					return;
				} else if (networkType >= 2
						&& networkType <= 4) {
					handler.sendEmptyMessage(NetworkPingTask.PING_NETWORK_SUCESS);
				} else {
					reset();
				}
				return;
			}
		} catch (Exception e) {
			// Any exception in the check is logged and the flags are reset, so later triggers are
			// not blocked.
			LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
					"do check task failed!" + e);
			reset();
		}
	}

	public static boolean isStarting() {
		return starting.get();
	}

	public static boolean isSyncing() {
		return syncing.get();
	}

	public static void setStarting(boolean started) {
		starting.set(started);
	}

	public static void setSyncing(boolean syncing_) {
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader",
				"setSyncing " + syncing_);
		// Each change is logged before it is applied.
		syncing.set(syncing_);
	}
}
