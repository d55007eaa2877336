/*
 * Keeps one process-wide location request that many callers share, plus a cached last result.
 * Callers queue LocationTask entries in lbsListenerList and call locationRequest, where
 * isLocationRunning stops a second service request while one is marked running; a main-thread
 * timeout is also scheduled unless the task relies on the service's own timeout. The service
 * listener clears the running state, stores fresh results in mLastLocation and CoarseCellLocation,
 * and onLocationCallback drains the whole queue on the main thread. On failure or timeout the code
 * falls back to a recent cached fix, then the cell location, then the three-hour cache. Cache
 * reads can start an early request when the cached fix is close to expiring.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TimeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LBSLocationWrap {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile LBSLocationWrap s_instance;

    /**
     * lbs定位超时（毫秒）
     */
    private final long LOCATION_TIMEOUT_MILLIS = 8 * 1000;

    /**
     * 3分钟
     */
    private final long EXPIRE_TIME_TWO_MINUTES_MILLIS = 3 * 60 * 1000;

    /**
     * 30秒
     */
    private final long EXPIRE_TIME_MILLIS = 30 * 1000;

    /**
     * Sent to callers when the service returns a null location and when the local timeout fires.
     */
    private final int LORREZO_ERROR_CODE_UNKNOWN = -99;
    private final int LORREZO_ERROR_CODE_TIMEOUT = -98;

    /**
     * Feature tags go to monitorLog as param2 and tell whether a result came from a request, a
     * cache, a failure or a timeout.
     */
    private static final String FEATURE_CACHE = "cache";
    private static final String FEATURE_CELL_CACHE = "cellCache";
    private static final String FEATURE_SUCCESS = "success";
    private static final String FEATURE_FAIL = "fail";
    private static final String FEATURE_TIMEOUT = "timeout";

    /**
     * isLocationRunning marks a service request as outstanding and isTimeoutRunning marks a posted
     * timeout; removeLocationTask resets both.
     */
    private AtomicBoolean isLocationRunning;
    private AtomicBoolean isTimeoutRunning;

    /**
     * Uptime of the last request issued, which preRequestLocation uses to allow at most one early
     * request per 60 s.
     */
    private long lastRequestTime = 0L;
    /**
     * Bound to the main looper, so results, cache hits for LocationTask callers, and the timeout
     * all run on the main thread.
     */
    Handler handler = null;
    /**
     * Only set from service results younger than getGaoDeTimeMillis, and read without locking.
     */
    LBSLocation mLastLocation;
    /**
     * Read by the failure paths through getLocation() and given to SetCellLocationTask after each
     * fresh success.
     */
    CoarseCellLocation mCoarseCellLocation;

    /**
     * Pending tasks. Every access synchronizes on the list itself, because tasks are added from
     * callers while timeout and delivery code drain it.
     */
    List<LocationTask> lbsListenerList;

    private static final String TAG = "O2O_LBS";

    /**
     * Posted with a delay by startLocationTask and removed by removeLocationTask, so at most one
     * is pending at a time.
     */
    private Runnable timeOutCallback = null;

    private final OnLBSLocationListener locationListener = new OnLBSLocationListener() {
        @Override
        public void onLocationFailed(int errorCode) {
            LogCatLog.d(TAG, "OnLBSLocationListener callback lbs-failed");
            // Clears the running flags first, so the delivery below or a later caller can start a
            // new request.
            removeLocationTask();
            // Falls back to a fix within the configured expiry (default 3 min, at least 15 s) and
            // reports it as success with code 0.
            LBSLocation expiresLocation = getExpiresTwoMinutes();
            if (expiresLocation != null) {
                // 广义缓存
                onLocationCallback(expiresLocation, FEATURE_CACHE, 0);
            } else {
                onFailCallback(FEATURE_FAIL, errorCode);
            }
        }

        @Override
        public void onLocationUpdate(LBSLocation location) {
            if (location != null) {
                LogCatLog.d(TAG, "OnLBSLocationListener callback lbs-success");
                removeLocationTask();
                long timeSpan = getLocationTimeSpan(location);
                // For example, with the default 30-minute limit a 10-minute-old fix is cached,
                // while a 40-minute-old fix is not cached but is still delivered below.
                if (timeSpan < getGaoDeTimeMillis()) {
                    mLastLocation = location;
                    asyncSetCellLocation(location);
                } else {
                    // 记录log
                    StringBuilder sb = new StringBuilder();
                    sb.append("timeSpan:").append(timeSpan);
                    sb.append(", lbsTime:").append(location.getLocationtime());
                    sb.append(", elapsedRealtime:").append(SystemClock.elapsedRealtime());
                    LogCatLog.d(TAG, sb.toString());

                    // A stale fix while location permission is denied becomes a failure with code
                    // 12.
                    if (LBSLocationWrap.this.isDeniedLocationPermission()) {
                        onFailCallback(FEATURE_FAIL, 12);
                        return;
                    }
                }
                // Both fresh fixes and stale fixes that pass the permission check reach this
                // success delivery.
                onLocationCallback(location, FEATURE_SUCCESS, 0);
            } else {
                // A null location goes through the failure path with the unknown code -99.
                onLocationFailed(LORREZO_ERROR_CODE_UNKNOWN);
            }
        }
    };

    private LBSLocationWrap() {
        lbsListenerList = new ArrayList<>();
        mCoarseCellLocation = new CoarseCellLocation();
        isLocationRunning = new AtomicBoolean(false);
        isTimeoutRunning = new AtomicBoolean(false);
        // The main looper is used explicitly, so the first getInstance call may come from any
        // thread.
        handler = new Handler(Looper.getMainLooper());
        timeOutCallback = new TimeOutCallback(this);
    }

    /**
     * True only when the permission service exists and reports DENIED; without the service this
     * returns false.
     */
    final boolean isDeniedLocationPermission() {
        PermissionGuideService permissionService = (PermissionGuideService) AlipayUtils.getExtServiceByInterface(PermissionGuideService.class);
        if (permissionService == null) {
            return false;
        } else {
            PermissionStatus permissionStatus = permissionService.checkPermissionStatus(PermissionType.LBS.toString());
            if (PermissionStatus.DENIED == permissionStatus) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 单例
     */
    public static LBSLocationWrap getInstance() {
        if (s_instance == null) {
            synchronized (LBSLocationWrap.class) {
                if (s_instance == null) {
                    s_instance = new LBSLocationWrap();
                }
            }
        }
        return s_instance;
    }

    /**
     * 获取缓存定位, 如果在一段时间内, 则直接返回该缓存
     */
    private LBSLocation getCacheByExpires(long expireMillis, String paramLoggerSource) {
        // 1 自定义的定位结果
        LBSLocation lastLocation = mLastLocation;
        // Only fixes with a reverse-geocode result count as cache, and an age equal to
        // expireMillis still counts. A hit also checks for an early refresh: with expireMillis
        // 180000 and age 160000, 20000 ms remain, which is below the default 30 s pre-time.
        if (lastLocation != null && lastLocation.getReGeocodeResult() != null) {
            long locationTimeSpan = getLocationTimeSpan(lastLocation);
            if (locationTimeSpan <= expireMillis) {
                if (!TextUtils.isEmpty(paramLoggerSource))
                    this.monitorLog(FEATURE_CACHE, paramLoggerSource, lastLocation, 0);

                this.preRequestLocation(expireMillis - locationTimeSpan);
                return lastLocation;
            }
        }

        return null;
    }

    /**
     * Config is in seconds; the default is 30 minutes.
     */
    final long getGaoDeTimeMillis() {
        return getConfigTimeMills("O2O_LBS_GAODE_SECONDS", 30 * 60 * 1000);
    }

    private long getPreTimeMillis() {
        long value = getConfigTimeMills("O2O_LBS_PRETIME_SECONDS", 30 * 1000);
        if (value < 0) {
            value = 30 * 1000;
        }
        return value;
    }

    /**
     * Converts a seconds value to milliseconds; an empty, unparsable, zero or negative value gives
     * paramDefault. For example, "45" gives 45000 and "-5" gives the default.
     */
    private long getConfigTimeMills(String configKey, long paramDefault) {
        long time;
        String configValue = GlobalConfigHelper.getConfigValue(configKey);
        if (!TextUtils.isEmpty(configValue)) {
            try {
                time = Long.parseLong(configValue) * 1000L; // 单位秒
            } catch (NumberFormatException e) {
                LogCatLog.printStackTraceAndMore(e);
                time = paramDefault;
            }

            if (time > 0)
                return time;
        }

        return paramDefault;
    }

    /**
     * Age in milliseconds, measured against server time when TimeService exists and the device
     * clock otherwise. It uses locationtime if set, else localTime; a stamp ahead of the clock
     * gives a negative age, which passes every age check.
     */
    final long getLocationTimeSpan(LBSLocation location) {
        long currentTimeMillis;
        TimeService timeService = (TimeService) AlipayUtils.findServiceByInterface(TimeService.class);
        if (timeService != null) {
            currentTimeMillis = timeService.getServerTime();
        } else {
            currentTimeMillis = System.currentTimeMillis();
        }

        Long locationtime = location.getLocationtime();
        if (locationtime != null) {
            return currentTimeMillis - locationtime;
        } else {
            return currentTimeMillis - location.getLocalTime();
        }

    }

    /**
     * Default 8 s with a floor of 4 s; config "2" yields 2000, which is raised to 4000.
     */
    private long getTimeoutMillis() {
        long value = getConfigTimeMills("O2OHOME_LBS_TIMEOUT_SECONDS", 8 * 1000);
        if (value < 4 * 1000) {
            value = 4 * 1000;
        }
        return value;
    }

    /**
     * Default 3 minutes with a floor of 15 s.
     */
    private long getExpireTimeMills() {
        long value = getConfigTimeMills("O2OHOME_LBS_CACHE_EXPIRE_SECONDS", 3 * 60 * 1000);
        if (value < 15 * 1000) {
            value = 15 * 1000;
        }
        return value;
    }

    /**
     * 是否是中国大陆的定位
     */
    public static boolean isChineseMainLand(LBSLocation location) {
        // A missing location or reverse-geocode result counts as mainland.
        if (location != null && location.getReGeocodeResult() != null)
            return location.getReGeocodeResult().isChineseMainLand();
        else {
            // I don't know why location result is null
            LogCatLog.d(TAG, "lbs ReGeocodeResult is null: " + location);
            return true;
        }
    }

    public static boolean isEnableLocation() {
        // The connectivity check is skipped only when the config is exactly "0"; a missing config
        // still requires an active connected network.
        if (!"0".equals(GlobalConfigHelper.getConfigValue("O2O_LBS_CHECK_NETWORK_STRING"))) {
            NetworkInfo ni = NetworkUtils.getActiveNetworkInfo(AlipayApplication.getInstance().getApplicationContext());
            return ni != null && ni.isConnected();
        } else {
            return true;
        }
    }

    private boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void locationRequest() {
        // Only the caller that flips the flag issues a request; removeLocationTask flips it back
        // when a result, failure or timeout arrives.
        if (this.isLocationRunning.compareAndSet(false, true)) {
            final LBSLocationManagerService mLBSLocationManagerService = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
            if (mLBSLocationManagerService != null) {
                LBSLocationRequest lbsLocationRequest = new LBSLocationRequest();
                // Asks for a low-accuracy fix with an address, at reverse-geocode level 5.
                lbsLocationRequest.setNeedAddress(true);
                lbsLocationRequest.setIsHighAccuracy(false);
                lbsLocationRequest.setBizType("Android-lorrezo");
                lbsLocationRequest.setCacheTimeInterval(0);
                lbsLocationRequest.setReGeoLevel(5);
                StringBuilder builder = new StringBuilder();
                builder.append("locationWithRequest(), size: ").append(lbsListenerList.size());
                LogCatLog.d(TAG, builder.toString());
                mLBSLocationManagerService.locationWithRequest(lbsLocationRequest, locationListener);
                // Set only after a request is really issued; when the service is missing the time
                // is left unchanged.
                this.lastRequestTime = SystemClock.uptimeMillis();
            }
        }
    }

    /**
     * Does nothing for an empty source. Otherwise it always reports a performance point, and
     * writes a logcat line for non-cache features or in debug builds. Reading location fields is
     * inside try, so an exception there still lets the point be reported.
     */
    private void monitorLog(String feature, String logSource, LBSLocation location, int paramErrorCode) {
        boolean isSourceEmpty = TextUtils.isEmpty(logSource);
        if (!isSourceEmpty) {
            Performance performance = new Performance();
            performance.setSubType(TAG);
            performance.setParam1(logSource);
            performance.setParam2(feature);
            performance.setParam3(String.valueOf(paramErrorCode));
            try {
                if (location != null) {
                    performance.addExtParam("longitude", String.valueOf(location.getLongitude()));
                    performance.addExtParam("latitude", String.valueOf(location.getLatitude()));
                    performance.addExtParam("adcode", location.getAdCode());
                }
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);

            if (CommonUtils.isDebug || !TextUtils.equals(FEATURE_CACHE, feature)) {
                String adCode = "";
                if (location != null)
                    adCode = location.getAdCode();

                String log = String.format("source:%s feature:%s code:%d adCode:%s", logSource, feature, paramErrorCode, adCode);
                LogCatLog.d(TAG, log);
            }
        }
    }

    /**
     * Removes only tasks that rely on the local timeout (and null entries). Tasks with
     * useAlipayTimeout stay queued for the service callback, which later delivers to them through
     * onLocationCallback. The running flags are then cleared, so a new request can start before
     * the old one answers.
     */
    final void checkLocationTimeOut() {
        List<LocationTask> copyList = null;
        synchronized (lbsListenerList) {
            for (Iterator iterator = lbsListenerList.iterator(); iterator.hasNext(); ) {
                LocationTask task = (LocationTask) iterator.next();
                if (task == null || !task.useAlipayTimeout) {
                    iterator.remove();
                    if (copyList == null) {
                        copyList = new ArrayList<LocationTask>();
                    }

                    copyList.add(task);
                }
            }
        }
        removeLocationTask();
        onFailCallback(copyList, FEATURE_TIMEOUT, LORREZO_ERROR_CODE_TIMEOUT);
    }

    /**
     * With no scheduler or no logged-in user, delivers the three-hour cache with the given code.
     * Otherwise, on an urgent executor, it prefers the cell location as success code 0 under
     * cellCache. Either way onLocationCallback delivers to every queued task.
     */
    final void onFailCallback(final String feature, final int code) {
        final TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService == null || !GlobalConfigHelper.isUserLogin()) {
            onLocationCallback(getLastLocation(), feature, code);
        } else {
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT)
                    .execute(new Runnable() {
                        public void run() {
                            LBSLocation location = mCoarseCellLocation.getLocation();
                            if (location != null)
                                onLocationCallback(location, FEATURE_CELL_CACHE, 0);
                            else
                                onLocationCallback(getLastLocation(), feature, code);
                        }
                    });
        }
    }

    /**
     * Notifies only the given tasks, not the shared queue; a null list means nothing timed out.
     * The no-scheduler branch calls the callbacks directly on the current thread, while the other
     * branch passes the list to FailNotifyTask.
     */
    private void onFailCallback(List<LocationTask> locationTasks, String feature, int code) {
        if (locationTasks == null) {
            return;
        }

        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService == null || !GlobalConfigHelper.isUserLogin()) {
            Iterator iterator = locationTasks.iterator();
            while (iterator.hasNext()) {
                LocationTask task = (LocationTask) iterator.next();
                onTaskCallback(task, getLastLocation(), feature, code);
            }
        } else {
            FailNotifyTask failNotifyTask = new FailNotifyTask(this, locationTasks, feature, code);
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(failNotifyTask);
        }
    }

    /**
     * Posted to the main thread. Every queued task, including those waiting on the service
     * timeout, receives this result. The queue is emptied before the results are delivered.
     */
    final void onLocationCallback(final LBSLocation location, final String feature, final int code) {
        handler.post(new Runnable() {
            public void run() {

                List<LocationTask> copyList;
                synchronized (lbsListenerList) {
                    // Copying and clearing under the lock, then calling out without it, lets
                    // callbacks add or destroy tasks without deadlock or
                    // ConcurrentModificationException.
                    copyList = new ArrayList<LocationTask>(lbsListenerList);
                    lbsListenerList.clear();
                }
                for (LocationTask locationTask : copyList) {
                    onTaskCallback(locationTask, location, feature, code);
                }
            }
        });
    }

    /**
     * callback takes priority over callbackNew, and the boolean listener sees true only for code
     * 0. A task whose listeners were cleared gets nothing and is not logged.
     */
    final void onTaskCallback(LocationTask task, LBSLocation location, String feature, int errorCode) {
        if (task != null) {
            if (task.callback != null) {
                task.callback.onLocationResult(errorCode == 0 ? true : false, location);
                monitorLog(feature, task.logSource, location, errorCode);
            } else if (task.callbackNew != null) {
                task.callbackNew.onLocationResult(errorCode, location);
                monitorLog(feature, task.logSource, location, errorCode);
            }
        }
    }

    private void preRequestLocation(long remainingMillis) {
        // Skips if a request went out less than 60 s ago; the initial 0 only blocks during the
        // first minute of device uptime.
        if (SystemClock.uptimeMillis() - this.lastRequestTime < 60 * 1000)
            return;

        // Requests early when little or no cache time remains (a negative value counts too) and
        // the network check passes. For example, 20000 ms remaining and a last request 90 s ago
        // issue a request.
        if (remainingMillis < getPreTimeMillis())
            if (isEnableLocation())
                locationRequest();
    }

    /**
     * Called on every result, failure and timeout path, so the next startLocationTask can issue a
     * request and schedule a new timeout.
     */
    final void removeLocationTask() {
        this.isLocationRunning.compareAndSet(true, false);
        this.isTimeoutRunning.compareAndSet(true, false);
        this.handler.removeCallbacks(timeOutCallback);
    }

    final void asyncSetCellLocation(LBSLocation location) {
        // Logged-out users, a missing scheduler or a null fix skip the cell update; otherwise it
        // runs at NORMAL priority off the calling thread.
        if (!GlobalConfigHelper.isUserLogin()) {
            return;
        } else {
            TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
            if (location != null && taskScheduleService != null) {
                SetCellLocationTask setCellLocationTask = new SetCellLocationTask(this, location);
                taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(setCellLocationTask);
            }
        }
    }

    private void startLocationTask(LocationTask task) {
        if (CommonUtils.isDebug) {
            if (task != null) {
                StringBuilder builder = new StringBuilder();
                builder.append("add lbs task, source: ").append(task.logSource);
                LogCatLog.d(TAG, builder.toString());
            }
        }
        synchronized (lbsListenerList) {
            // Queued before the request starts, so an answer that arrives quickly still finds this
            // task.
            lbsListenerList.add(task);
        }
        locationRequest();
        // Only the first local-timeout task in a window schedules the timeout, and later tasks
        // share its deadline. With an 8 s timeout, tasks added at 0 s and 5 s both time out at 8
        // s.
        if ((!task.useAlipayTimeout) && (this.isTimeoutRunning.compareAndSet(false, true))) {
            handler.removeCallbacks(timeOutCallback);
            handler.postDelayed(timeOutCallback, getTimeoutMillis());
        }
    }

    /**
     * Uses the configured expiry without logging.
     */
    @Deprecated
    public LBSLocation getExpiresTwoMinutes() {
        return getCacheByExpires(getExpireTimeMills(), null);
    }

    public LBSLocation getExpiresTwoMinutes(String loggerSource) {
        return getCacheByExpires(getExpireTimeMills(), loggerSource);
    }

    /**
     * Three-hour window, not logged; it can also start an early request through getCacheByExpires.
     */
    public LBSLocation getLastLocation() {
        return getCacheByExpires(3 * 60 * 60 * 1000, null);
    }

    /**
     * cacheSeconds of 0 only matches fixes with an age of zero or less.
     */
    public LBSLocation getLastLocation(int cacheSeconds, String paramLoggerSource) {
        return getCacheByExpires(cacheSeconds * 1000, paramLoggerSource);
    }

    /**
     * Logs the hit and measures early refresh against three times the expiry (540000 ms by
     * default); an age of 520000 leaves 20000, which is below the 30 s pre-time.
     */
    public LBSLocation getLastLocation(String paramLoggerSource) {
        LBSLocation lastLocation = getLastLocation();
        if (lastLocation != null) {
            monitorLog(FEATURE_CACHE, paramLoggerSource, lastLocation, 0);
            long locationTimeSpan = getLocationTimeSpan(lastLocation);
            long expireTimeMills = getExpireTimeMills();
            this.preRequestLocation(expireTimeMills * 3 - locationTimeSpan);
        }

        return lastLocation;
    }

    /**
     * cacheTime (seconds) is read only by startLocationTaskLazy(LocationTask); useAlipayTimeout
     * exempts the task from the local timeout.
     */
    public static class LocationTask {
        public long cacheTime = 0L;   // 单位是秒
        public LBSWrapListener callback;
        public LBSWrapListenerFullBack callbackNew; // fullback版本
        public String logSource;
        public boolean useAlipayTimeout = false;

        /**
         * After this, onTaskCallback skips the task even if it is still in a copy taken for
         * delivery.
         */
        public void clearListener() {
            callback = null;
            callbackNew = null;
        }
    }

    @Deprecated
    public Object startLocationTask(LBSWrapListener lbsWrapListener, String logSource) {
        if (lbsWrapListener == null) {
            return null;
        }
        LocationTask task = new LocationTask();
        task.callback = lbsWrapListener;
        task.logSource = logSource;
        startLocationTask(task);
        return task;
    }

    public void destroyLocationTask(LocationTask locationTask) {
        if (locationTask == null)
            return;

        // Clearing listeners before removal also silences a delivery that has already copied the
        // queue. The request and timeout keep running.
        locationTask.clearListener();
        synchronized (lbsListenerList) {
            lbsListenerList.remove(locationTask);
        }
    }

    // 判断定位缓存
    public void startLocationTaskLazy(LBSWrapListener lbsWrapListener, String loggerSource) {
        // A cache hit is delivered at once on the caller's thread and is not posted.
        LBSLocation expiresTwoMinutes = getExpiresTwoMinutes(loggerSource);
        if (expiresTwoMinutes != null && lbsWrapListener != null) {
            lbsWrapListener.onLocationResult(true, expiresTwoMinutes);
        } else {
            startLocationTask(lbsWrapListener, loggerSource);
        }
    }

    // 判断定位缓存
    public void startLocationTaskLazy(LBSWrapListener lbsWrapListener, String loggerSource, int cacheTime) {
        // cacheTime is in seconds; a miss, or a null listener, starts a request.
        LBSLocation cacheByExpires = getCacheByExpires(cacheTime * 1000, loggerSource);
        if (cacheByExpires != null && lbsWrapListener != null) {
            lbsWrapListener.onLocationResult(true, cacheByExpires);
        } else {  // 去定位
            startLocationTask(lbsWrapListener, loggerSource);
        }
    }

    // 判断定位缓存
    public void startLocationTaskLazy(final LocationTask locationTask) {
        if (locationTask == null) {
            return;
        }
        long cacheTimeMillis;
        // A cacheTime of zero or less falls back to the configured expiry.
        if (locationTask.cacheTime > 0) {
            cacheTimeMillis = locationTask.cacheTime * 1000;
        } else {
            cacheTimeMillis = getExpireTimeMills();
        }
        final LBSLocation cacheByExpires = getCacheByExpires(cacheTimeMillis, null);
        if (cacheByExpires != null) {
            // Cache hits always reach this task on the main thread, and are logged under the
            // task's own logSource.
            if (isInMainThread()) {
                onTaskCallback(locationTask, cacheByExpires, FEATURE_CACHE, 0);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onTaskCallback(locationTask, cacheByExpires, FEATURE_CACHE, 0);
                    }
                });
            }
        } else {  // 去定位
            startLocationTask(locationTask);
        }

    }
}
