/*
 * Serves device locations to callers through a singleton that combines cached results with at most
 * one in-flight request per path. Callers either read a cached location, checked against an age
 * window, from the last stored result or from the location service's last known fix, or queue a
 * LocationTask that is answered when a request succeeds, fails or times out. Tasks that need an
 * address go to pendingTasks and are served by one shared listener, which also stores
 * lastLocation, persists it for logged-in users and feeds the coarse cell cache. Other lazy tasks
 * go to lazyTasks, served by a request that asks for no address. Each path has an atomic in-flight
 * flag, an atomic timeout-posted flag and a timeout runnable on the main handler, and its reset
 * clears both flags and cancels the timer.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.util.model.SimpleLBS;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor is private, so the single instance from getInstance owns both task queues, the
 * flags and the main-thread handler.
 */
public class LBSLocationWrap {
    /**
     * Outcome of the most recent request on either path. errorCode is 0 after success and
     * otherwise the code the service reported, or -99 when a null location arrived.
     * elapsedRealTime comes from SystemClock.elapsedRealtime, so isEnableLocation can back off
     * after recent failures 12 and -1.
     */
    public static class LastStatus {
        public int errorCode = 0;
        public long elapsedRealTime = 0;
    }

    public static class LocationTask {
        public String logSource;  //biz + function
        /**
         * When both listeners are set, notifyTask uses only callback. callbackNew receives the raw
         * error code instead of a success boolean.
         */
        public LBSWrapListener callback;
        public LBSWrapListenerFullBack callbackNew;
        /**
         * A value of 0 or less means the defaults: the configured cache expiry for lookups, and
         * 120000 ms for the request.
         */
        public long cacheTime = 0;   //seconds
        /**
         * When true, cached lookups require a reverse-geocoded result and a lazy start goes
         * through requestLocation. When false, the task goes to the lazyTasks path.
         */
        public boolean useAlipayReverse = true;
        /**
         * When true, requestLocation arms no timeout for the task and timeoutRunnable leaves it
         * queued, so it waits for the service's own callback. With the tab-change source it also
         * asks for the latest fix.
         */
        public boolean useAlipayTimeout = false;

        /**
         * Used by destroyLocationTask, so a task already drained into a notify list is skipped by
         * notifyTask instead of being called back.
         */
        public void clearListener() {
            callback = null;
            callbackNew = null;
        }
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LBSLocationWrap instance;
    /**
     * Tasks waiting for the reverse-geocoded request, guarded by synchronizing on the list itself.
     * Entries leave only through drainPendingTasks, timeoutRunnable and destroyLocationTask.
     */
    List pendingTasks;
    /**
     * Coarse cell cache. The shared listener fills it on a background thread after a success, and
     * notifyTasks reads it as a fallback for logged-in users.
     */
    CoarseCellLocation cellLocation;
    /**
     * True while a reverse-geocoded request is outstanding, so concurrent requestLocation calls
     * only enqueue. Cleared by resetRequesting.
     */
    private AtomicBoolean alipayRequesting;
    /**
     * True while timeoutRunnable is scheduled, so only the first task that is not timeout-exempt
     * posts it.
     */
    private AtomicBoolean alipayTimeoutPosted;
    /**
     * Flipped once, so readLastLocation reads from disk at most once per instance, even when that
     * read finds nothing.
     */
    private AtomicBoolean diskLoaded;

    /**
     * Main-looper handler that runs every queued-task callback and both timeout runnables.
     */
    Handler mainHandler = null;

    /**
     * uptimeMillis at construction. getTimeoutMillis adds lowEndExtraMillis during the first 25
     * seconds after it.
     */
    private long createTime;
    private long lowEndExtraMillis;

    private Runnable timeoutRunnable = null;
    private final long defaultTimeoutSeconds = 8;

    private final long defaultCacheSeconds = 120;
    /**
     * Lower bound on location age. A negative age means the timestamp is ahead of the reference
     * clock, and up to 300000 ms ahead is still accepted.
     */
    private final long maxLocationAgeMillis = -300000L;
    /**
     * Passed to onLocationFailed when the shared listener receives a null location.
     */
    private final int failureCode = -99;
    /**
     * Error code given to tasks released by either timeout runnable.
     */
    private final int timeoutCode = -98;

    //最后一次获取成功的lbs
    LBSLocation lastLocation = null;
    //最后一次获取的状态
    LastStatus lastStatus = new LastStatus();

    /**
     * Single listener shared by all reverse-geocoded requests. Each callback answers every task
     * queued at that moment.
     */
    private final OnLBSLocationListener locationListener = new OnLBSLocationListener() {
        @Override
        public void onLocationUpdate(LBSLocation location) {
            if (null != location) {
                lastStatus.errorCode = 0;
                lastStatus.elapsedRealTime = SystemClock.elapsedRealtime();
                // Clears the in-flight flag and cancels the timeout before draining, so a task
                // that arrives after this starts a fresh request.
                resetRequesting();

                // Works on a clone, so the adCode rewrite below changes only the copy that is kept
                // and delivered.
                LBSLocation localLBS = (LBSLocation) location.clone();
                // Below the requested level 5, adCode is replaced by the district code, or by the
                // city code when the district code is empty. If both are empty, the original
                // adCode stays.
                if (localLBS.getReGeocodeLevel() != 5) {
                    String districtCode = localLBS.getDistrictAdcode();
                    if (StringUtils.isEmpty(districtCode)) {
                        districtCode = localLBS.getCityAdcode();
                    }
                    O2OLog.getInstance().warn("O2O_LBS", localLBS.getAdCode() + "=adCode (fixDistrictCode) districtCode=" + districtCode + ", reGeoLevel=" + localLBS.getReGeocodeLevel());
                    if (StringUtils.isNotEmpty(districtCode)) {
                        localLBS.setAdCode(districtCode);
                    }
                }

                StringBuilder msg = new StringBuilder("callback lbs-success.");
                msg.append(" adCode:").append(localLBS.getAdCode());
                msg.append(", lbsTime:").append(getLocationTime(localLBS));
                msg.append(", reGeoLevel:").append(localLBS.getReGeocodeLevel());
                O2OLog.getInstance().info("O2O_LBS", msg.toString());

                lastLocation = localLBS;

                // Persisting happens only for a logged-in user with a non-empty adCode. The disk
                // write and cell-cache update run on a background executor, and nothing is saved
                // when the scheduler is missing.
                if (GlobalConfigHelper.isUserLogin() && !StringUtils.isEmpty(localLBS.getAdCode())) {
                    TaskScheduleService scheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                    if (null != scheduleService) {
                        scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                            @Override
                            public void run() {
                                SimpleLBS simple = cellLocation.convertToSimpleLBS(localLBS);
                                DiskSecurityUtil.set("O2O_LBS", "LORREZO_LAST_LBS", simple);

                                cellLocation.setLocation(simple);
                            }
                        });
                    }
                }
                // Emits a monitor event when the new lastLocation counts as mainland yet lacks an
                // adCode or a city.
                reportInnerFailure("onLocationUpdate()");

                // Drained before posting, so the main-thread loop works on its own list while new
                // tasks can still queue.
                final List notifyList = drainPendingTasks();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Iterator iterator = notifyList.iterator();
                        while (iterator.hasNext()) {
                            LocationTask task = (LocationTask) iterator.next();
                            notifyTask(task, localLBS, "success", 0);
                        }
                    }
                });
            } else {
                // A null location is handled as failure code -99.
                onLocationFailed(failureCode);
            }

        }

        @Override
        public void onLocationFailed(int errCode) {
            lastStatus.errorCode = errCode;
            lastStatus.elapsedRealTime = SystemClock.elapsedRealtime();
            resetRequesting();
            O2OLog.getInstance().info("O2O_LBS", "callback lbs-failed:" + errCode);

            // A failure still answers the queued tasks. notifyTasks gives them a cached location
            // that is reverse-geocoded and at most three hours old, and service code -1 is logged
            // as a timeout.
            boolean useLastLbs = true;
            List list = drainPendingTasks();
            notifyTasks(useLastLbs, list, errCode == -1 ? "timeout" : "fail",
                    errCode);
        }
    };

    private LBSLocationWrap() {
        pendingTasks = new ArrayList();
        cellLocation = new CoarseCellLocation();
        alipayRequesting = new AtomicBoolean(false);
        alipayTimeoutPosted = new AtomicBoolean(false);
        diskLoaded = new AtomicBoolean(false);

        mainHandler = new Handler(Looper.getMainLooper());

        //定时超时回调
        createTime = SystemClock.uptimeMillis();
        // Extra timeout allowance: 4000 ms on low-end devices, 2000 ms otherwise.
        lowEndExtraMillis = LoggerFactory.getLogContext().isLowEndDevice() ? 4000 : 2000;

        // Fired by the main handler after getTimeoutMillis. It removes only null entries and tasks
        // not marked useAlipayTimeout, then resets the flags and answers the removed tasks with
        // code -98. Resetting the in-flight flag lets the next task start a new request even if
        // the earlier one never answers.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                List list = null;
                synchronized (pendingTasks) {
                    Iterator iterator = pendingTasks.iterator();
                    while (iterator.hasNext()) {
                        LocationTask task = (LocationTask) iterator.next();
                        if (null == task || !task.useAlipayTimeout) {
                            iterator.remove();
                            if (null == list) {
                                list = new ArrayList();
                            }
                            list.add(task);
                        }
                    }
                }
                resetRequesting();

                //会缓存最后一次成功lbs
                notifyTasks(true, list, "timeout", timeoutCode);
            }
        };

        lazyTasks = new ArrayList();
        amapRequesting = new AtomicBoolean(false);
        amapTimeoutPosted = new AtomicBoolean(false);
        // The lazy-path timeout releases every queued lazy task, with no useAlipayTimeout filter.
        // It answers them with a cached location that need not be reverse-geocoded.
        amapTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                resetAmapRequesting();
                //会缓存最后一次成功lbs
                notifyTasks(false, drainLazyTasks(), "timeout", timeoutCode);
            }
        };
    }

    /**
     * Age in ms is server time minus the fix's location time when both are positive, otherwise
     * wall-clock time minus the fix's local time. Example: server 1,000,000 and location time
     * 940,000 give 60,000, inside a 120 s window. A result below -5000 is logged as suspect clock
     * data but still returned.
     */
    private static long locationAgeMillis(LBSLocation location) {
        long serverTime = AlipayUtils.getStrictServerTime();
        long lbsTime = -1;
        if (location.getLocationtime() != null) {
            lbsTime = location.getLocationtime();
        }
        long result = 0;
        if (serverTime > 0 && lbsTime > 0) {
            result = serverTime - location.getLocationtime();
        } else {
            result = System.currentTimeMillis() - location.getLocalTime();
        }

        if(result< - 5000L){
            //轴数据可能异常居多（误差5s以上）
            O2OLog.getInstance().warn("O2O_LBS", String.format("server:%d phone:%d lbsTime:%d localTime:%d", serverTime, System.currentTimeMillis(), lbsTime,  location.getLocalTime()));

        }
        return result;
    }

    /**
     * Returns a location no older than cacheSeconds, or than the configured expiry when
     * cacheSeconds is 0 or less. It tries lastLocation first, then the service's last known fix,
     * and returns null if neither fits. needAddress demands a reverse-geocoded result. Example:
     * cacheSeconds 10800 gives maxAge 10,800,000 ms, so a lastLocation aged 60,000 ms is returned
     * and logged as a cache hit.
     */
    final LBSLocation getCachedLocation(long cacheSeconds, String logSource, boolean needAddress) {
        long maxAge = cacheSeconds > 0 ? cacheSeconds * 1000L : GlobalConfigHelper.getConfigLong("O2OHOME_LBS_CACHE_EXPIRE_SECONDS", 120, 15) * 1000L;
        LBSLocation resultLBS = null;
        // lastLocation qualifies when it is reverse-geocoded or when no address is needed. Its
        // lower age bound is strict here, but inclusive for the service fix below.
        if (null != lastLocation && (lastLocation.isReGeocoded() || !needAddress)) {
            long age = locationAgeMillis(lastLocation);
            if (age > maxLocationAgeMillis && age <= maxAge) {
                resultLBS = lastLocation;
                logResult("cache", logSource, resultLBS, 0);
                return resultLBS;
            }
        }

        //先取一遍,看看是否能成功
        LBSLocationManagerService lbsService = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
        if (null != lbsService) {
            LBSLocation location = lbsService.getLastKnownLocation();
            if (null != location) {
                long age = locationAgeMillis(location);
                if (age >= maxLocationAgeMillis && age <= maxAge) {
                    LBSLocation abroadLBS = (LBSLocation) location.clone();
                    // This branch handles a fix that is not reverse-geocoded or is below level 5.
                    // With needAddress there is no result. Otherwise a copy with adCode emptied is
                    // returned, and lastLocation is not updated.
                    if (!abroadLBS.isReGeocoded() || abroadLBS.getReGeocodeLevel() < 5) {
                        if (needAddress) {
                            //没地址
                        } else {
                            abroadLBS.setAdCode("");
                            resultLBS = abroadLBS;
                        }
                    } else {
                        // A fully geocoded fix gets its adCode replaced by the district or city
                        // code on the copy. The uncopied service object becomes lastLocation, and
                        // the copy is returned.
                        String districtCode = abroadLBS.getDistrictAdcode();
                        if (StringUtils.isEmpty(districtCode)) {
                            districtCode = abroadLBS.getCityAdcode();
                        }
                        if (StringUtils.isNotEmpty(districtCode)) {
                            abroadLBS.setAdCode(districtCode);
                        }

                        lastLocation = location;
                        resultLBS = abroadLBS;

                        reportInnerFailure("getLastKnownLocation()");

                    }
                }
            }
        }
        if (null != resultLBS) {
            logResult("cache", logSource, resultLBS, 0);
        }
        return resultLBS;
    }

    /**
     * Snapshots pendingTasks and empties it under the lock. Returns an empty list, not null, when
     * nothing is queued.
     */
    final List drainPendingTasks() {
        List list = new ArrayList();
        synchronized (pendingTasks) {
            int count = pendingTasks.size();
            if (count > 0) {
                list.addAll(pendingTasks);
                pendingTasks.clear();
            }
        }
        return list;
    }

    /**
     * Queues the task first, so a caller arriving while a request is outstanding is served by that
     * request's callback. Only the caller that flips alipayRequesting from false issues a request,
     * and its task's source, cache time and extra info apply to everyone queued.
     */
    private void requestLocation(LocationTask task) {
        final boolean requestReverse = true;
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }

        LBSLocationManagerService lbsService = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
        // Without the service no request is made. The task stays queued until a timeout or a later
        // request's callback answers it.
        if (null != lbsService && alipayRequesting.compareAndSet(false, requestReverse)) {
            if (StringUtils.isEmpty(task.logSource)) {
                task.logSource = "o2oOther";
            }

            LBSLocationRequest request = new LBSLocationRequest();
            //request with reverse: true
            request.setNeedAddress(requestReverse);
            request.setIsHighAccuracy(false);
            request.setBizType("Android-lorrezo-" + task.logSource);
            request.setReGeoLevel(5);
            // Cache interval in ms. The tab-change source with useAlipayTimeout keeps 120000 and
            // asks for the latest fix. Otherwise task.cacheTime seconds are used, e.g. 30 becomes
            // 30000, with 120000 when cacheTime is 0.
            long cacheTime = 120000L;
            if (task.useAlipayTimeout && "o2oTabChangePipeLine".equals(task.logSource)) {
                HashMap map = new HashMap();
                map.put("EXTRA_INFO_LOCATION_LATEST", true);
                request.setExtraInfo(map);
            } else {
                cacheTime = task.cacheTime > 0 ? task.cacheTime * 1000L : cacheTime;
            }
            request.setCacheTimeInterval(cacheTime);

            O2OLog.getInstance().info("O2O_LBS", String.format("lbsRequest source:%s cacheTime:%d size:%d", task.logSource, cacheTime, pendingTasks.size()));
            lbsService.locationWithRequest(request, locationListener);
        }

        // Tasks with useAlipayTimeout never arm the timer. The first other task arms it once until
        // resetRequesting clears the flag, and removing before posting keeps at most one copy
        // scheduled.
        if (!task.useAlipayTimeout && alipayTimeoutPosted.compareAndSet(false, true)) {
            //延迟超时回调
            mainHandler.removeCallbacks(timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, getTimeoutMillis());
        }
    }

    /**
     * callback takes precedence over callbackNew. callback sees success only for code 0, while
     * callbackNew gets the code itself. A null task, or one cleared by destroyLocationTask, is
     * skipped without logging.
     */
    private static void notifyTask(LocationTask task, LBSLocation lastKnown, String feature, int errCode) {
        if (null != task) {
            if (null != task.callback) {
                logResult(feature, task.logSource, lastKnown, errCode);
                task.callback.onLocationResult(errCode == 0, lastKnown);
            } else if (null != task.callbackNew) {
                logResult(feature, task.logSource, lastKnown, errCode);
                task.callbackNew.onLocationResult(errCode, lastKnown);
            }
        }
    }

    /**
     * Fires only when lastLocation counts as mainland, which includes having no reverse-geocode
     * result or country, and its adCode or city is empty. The event carries the reason message,
     * the codes and the coordinates.
     */
    private void reportInnerFailure(String reasonMsg) {
        if (isChineseMainLand(lastLocation) && (StringUtils.isEmpty(lastLocation.getAdCode())
                || StringUtils.isEmpty(lastLocation.getCity()))) {
            String errReason = "REASON_CODE";
            String errCode = "2100";
            HashMap map = new HashMap();
            map.put("PAGE", "O2O_LBS");
            map.put(errReason, errCode);
            map.put("REASON_MSG", reasonMsg);
            map.put("adCode", lastLocation.getAdCode());
            map.put("cityName", lastLocation.getCity());
            map.put("longitude", String.valueOf(lastLocation.getLongitude()));
            map.put("latitude", String.valueOf(lastLocation.getLatitude()));
            MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_LBS_INNER_FAILED", 2100, map);
        }
    }

    /**
     * Nothing is logged, locally or as a behaviour event, when bizSource is empty. A null location
     * logs an empty adCode and reGeoLevel -1, and adds no extra params.
     */
    private static void logResult(String feature, String bizSource, LBSLocation o2OLBS, int errCode) {
        if (!StringUtils.isEmpty(bizSource)) {
            String time = getLocationTime(o2OLBS);

            O2OLog.getInstance().info("O2O_LBS", String.format("biz:%s feature:%s code:%d lbsTime:%s adCode:%s reGeoLevel:%d", bizSource, feature, errCode, time,
                    o2OLBS != null ? o2OLBS.getAdCode() : "",
                    o2OLBS != null ? o2OLBS.getReGeocodeLevel() : -1));

            Behavor.Builder builder = new Behavor.Builder("UC-KB");
            builder.setBehaviourPro("LORREZO").setLoggerLevel(2).setSeedID("LORREZO_LBS").setParam1(bizSource)
                    .setParam2(feature).setParam3(String.valueOf(errCode));
            if (o2OLBS != null) {
                builder.addExtParam("lbsTime", time);
                builder.addExtParam("adCode", o2OLBS.getAdCode());
                builder.addExtParam("cityCode", o2OLBS.getCityAdcode());
                builder.addExtParam("reGeoLevel", String.valueOf(o2OLBS.getReGeocodeLevel()));
            }
            LoggerFactory.getBehavorLogger().event("event", builder.build());
        }
    }

    /**
     * Answers a failed or timed-out batch on the main thread. canServiceLBS becomes the
     * withReverce flag of getLastLocation, so true allows only a reverse-geocoded cached location
     * up to three hours old. For a logged-in user with a scheduler, the coarse cell cache is
     * checked first, and when it has a location every task gets it with code 0 instead.
     */
    private void notifyTasks(boolean canServiceLBS, List list, final String feature, final int errCode) {
        // A null or empty list returns at once, without a cache lookup.
        if ((null != list) && !list.isEmpty()) {
            final LBSLocation lastKnown = getLastLocation("", canServiceLBS);

            CommonService service = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
            TaskScheduleService scheduleService = (TaskScheduleService) service;
            //是否使用location的coarsecell匹配
            if ((null != scheduleService) && GlobalConfigHelper.isUserLogin()) {
                Runnable urgentTask = new Runnable() {
                    @Override
                    public void run() {
                        LBSLocation location = cellLocation.getLocation();
                        Runnable notifyRunnable = new Runnable() {
                            @Override
                            public void run() {
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    LocationTask task = (LocationTask) iterator.next();
                                    if (null != location) {
                                        notifyTask(task, location, "cellCache", 0);
                                    } else {
                                        notifyTask(task, lastKnown, feature, errCode);
                                    }
                                }
                            }
                        };
                        mainHandler.post(notifyRunnable);
                    }
                };
                // The cell cache is read on the urgent executor, off the main thread, and only the
                // callbacks are posted back to the handler.
                scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(urgentTask);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            LocationTask task = (LocationTask) iterator.next();
                            notifyTask(task, lastKnown, feature, errCode);
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears both flags only if set and cancels any scheduled timeout, so the next requestLocation
     * can issue a request and arm the timer again.
     */
    final void resetRequesting() {
        final boolean enableReset = true;
        alipayRequesting.compareAndSet(enableReset, false);
        alipayTimeoutPosted.compareAndSet(enableReset, false);
        mainHandler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Timeout is the configured seconds (read with arguments 8 and 5) times 1000, plus
     * lowEndExtraMillis during the first 25 s after construction. Example: 8 s on a low-end device
     * at startup gives 12000 ms, 10000 ms otherwise, and 8000 ms once 25 s have passed.
     */
    private long getTimeoutMillis() {
        long base = GlobalConfigHelper.getConfigLong("O2OHOME_LBS_TIMEOUT_SECONDS", 8, 5);
        long millis = base * 1000L;
        long spend = SystemClock.uptimeMillis() - createTime;

        // 启动后25秒内追加低配设备的额外等待时间
        if (spend < 25000L) {
            millis += lowEndExtraMillis;
            O2OLog.getInstance().info("O2O_LBS", "low end device, getTimeoutMillisWrap(): " + millis);
        }
        return millis;
    }

    /**
     * Tasks waiting on the no-address request from startLocationTaskLazy, guarded by synchronizing
     * on the list.
     */
    private List lazyTasks;
    /**
     * Same roles as alipayRequesting and alipayTimeoutPosted, but for the lazy request.
     */
    private AtomicBoolean amapRequesting;
    private AtomicBoolean amapTimeoutPosted;
    private Runnable amapTimeoutRunnable;

    /**
     * Same snapshot-and-clear as drainPendingTasks, applied to lazyTasks.
     */
    final List drainLazyTasks() {
        List list = new ArrayList();
        synchronized (lazyTasks) {
            int count = lazyTasks.size();
            if (count > 0) {
                list.addAll(lazyTasks);
                lazyTasks.clear();
            }
        }
        return list;
    }

    /**
     * Cancels the lazy timeout before clearing the flags.
     */
    final void resetAmapRequesting() {
        final boolean enableReset = true;
        mainHandler.removeCallbacks(amapTimeoutRunnable);
        amapRequesting.compareAndSet(enableReset, false);
        amapTimeoutPosted.compareAndSet(enableReset, false);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. The constructor
     * needs the main looper and the logging context.
     */
    public static LBSLocationWrap getInstance() {
        if (instance == null) {
            synchronized (LBSLocationWrap.class) {
                if (instance == null) {
                    instance = new LBSLocationWrap();
                }
            }
        }
        return instance;
    }

    /**
     * Formats the fix's location time in the default time zone. Returns an empty string when the
     * location or its time is null.
     */
    public static String getLocationTime(LBSLocation localLBS) {
        return null == localLBS || null == localLBS.getLocationtime() ? "" :
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(localLBS.getLocationtime()));
    }

    /**
     * Defaults to true when nothing says otherwise: a null location, or one with neither a
     * reverse-geocode result nor a country. A reverse-geocode result decides on its own. Otherwise
     * the country must appear as a substring of the fixed list of names, and even then an adCode
     * starting 71, 81 or 82 makes the result false.
     */
    public static boolean isChineseMainLand(LBSLocation location) {
        boolean inMainland = true;
        if (null != location && null != location.getReGeocodeResult()) {
            inMainland = location.getReGeocodeResult().isChineseMainLand();
        } else if (null != location && StringUtils.isNotEmpty(location.getCountry())) {
            if ("中国;中华人民共和国;中國;中華人民共和國;China".contains(location.getCountry())) {
                //台湾71-， 香港 81-， 澳门82-
                boolean isTaiwanSpecial = null != location.getAdCode() && (location.getAdCode().startsWith("71")
                        || location.getAdCode().startsWith("81") || location.getAdCode().startsWith("82"));
                if (isTaiwanSpecial) {
                    inMainland = false;
                }
            } else {
                O2OLog.getInstance().info("O2O_LBS", location.getCountry() + " lbs aMap adCode: " + location.getAdCode());
                inMainland = false;
            }
        }
        return inMainland;
    }

    /**
     * True only when the permission service exists and reports DENIED. A missing service or any
     * other status gives false.
     */
    public static boolean isDeniedLocationPermission() {
        boolean disculture = false;
        PermissionGuideService permissionService = (PermissionGuideService) AlipayUtils.getExtServiceByInterface(PermissionGuideService.class);
        if (permissionService != null) {
            PermissionStatus permissionStatus = permissionService.checkPermissionStatus(PermissionType.LBS.toString());
            if (PermissionStatus.DENIED == permissionStatus) {
                disculture = true;
            }
        }
        return disculture;
    }

    /**
     * Returns false when the proxy is unusable, when the last status is error 12 less than 45 s
     * ago or error -1 less than 15 s ago, or when there is no connected active network. Example:
     * error 12 recorded 30000 ms ago rejects, while one recorded 50000 ms ago falls through to the
     * network check.
     */
    public static boolean isEnableLocation() {
        boolean enable = false;
        if (!LBSLocationManagerProxy.getInstance().isEnable()) {
            O2OLog.getInstance().warn("O2O_LBS", "not logged, LBSLocationManagerProxy unusable");
        } else {
            LastStatus status = LBSLocationWrap.getInstance().getLastStatus();
            if (12 == status.errorCode) {
                long interval = SystemClock.elapsedRealtime() - status.elapsedRealTime;
                if (interval < 45000L) {
                    O2OLog.getInstance().info("O2O_LBS", "recently failed(12), reject lbs. " + interval);
                    return enable;
                }
            } else if (-1 == status.errorCode) {
                long interval = SystemClock.elapsedRealtime() - status.elapsedRealTime;
                if (interval < 15000L) {
                    O2OLog.getInstance().info("O2O_LBS", "recently failed(-1), reject lbs. " + interval);
                    return enable;
                }
            }

            boolean connect = false;
            NetworkInfo activeNetwork = NetworkUtils.getActiveNetworkInfo(AlipayApplication.getInstance().getApplicationContext());
            if (null != activeNetwork) {
                connect = activeNetwork.isConnected();
            }
            if (connect) {
                enable = true;
            } else {
                O2OLog.getInstance().info("O2O_LBS", "network not connected, give up location");
            }
        }
        return enable;
    }

    public static boolean isInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 停止定位任务：清除监听并从等待队列中移除
     *
     * @param task
     */
    public void destroyLocationTask(LocationTask task) {
        // Clearing the listeners first makes the task inert even if it was already drained into a
        // notify list. It is removed from both queues because the task records nothing about which
        // path queued it.
        if (null != task) {
            task.clearListener();
            synchronized (pendingTasks) {
                pendingTasks.remove(task);
            }

            synchronized (lazyTasks) {
                lazyTasks.remove(task);
            }
        }
    }

    /**
     * 获取配置缓存时间内已逆地址编码的定位
     *
     * @param logSource
     *
     * @return
     */
    public LBSLocation getExpiresTwoMinutes(String logSource) {
        // Zero seconds selects the configured cache expiry in getCachedLocation, and a
        // reverse-geocoded result is required.
        long seconds = 0;
        return getCachedLocation(seconds, logSource, true);
    }

    public LBSLocation getLastLocation() {
        // Three-hour window with a required address. With no log source, the lookup itself is not
        // logged.
        long seconds = 10800L;
        return getCachedLocation(seconds, null, true);
    }

    public LBSLocation getLastLocation(int expiredSeconds, String logSource) {
        final boolean needRerverse = true;
        // An expiredSeconds of 0 or less falls back to the configured expiry.
        LBSLocation lastLocation = getCachedLocation(expiredSeconds, logSource, needRerverse);
        if (lastLocation == null) {
            O2OLog.getInstance().info("O2O_LBS", String.format("getLastLocation need reverse fail. biz:%s cacheTime(s):%d", logSource, expiredSeconds));
        }
        return lastLocation;
    }

    /**
     * 获取最后一次定位成功的lbs
     *
     * @param task
     *
     * @return LBSLocation
     */
    public LBSLocation getLastLocation(LocationTask task) {
        // A null task yields null. Otherwise the task's cache time, source and address requirement
        // decide the lookup.
        LBSLocation location = null;
        if (task != null) {
            location = getCachedLocation(task.cacheTime, task.logSource, task.useAlipayReverse);
        }
        return location;
    }

    /**
     * 获取最后一次定位成功的lbs
     *
     * @param logSource
     *
     * @return
     */
    public LBSLocation getLastLocation(String logSource) {
        // Three-hour window requiring a reverse-geocoded result. A miss is logged only when a
        // source is given.
        long seconds = 10800L;
        final boolean reverse = true;
        LBSLocation lastLocation = getCachedLocation(seconds, logSource, reverse);
        if (lastLocation == null) {
            if (StringUtils.isNotEmpty(logSource)) {
                O2OLog.getInstance().info("O2O_LBS", String.format("getLastLocation fail. biz:%s reverse:%b", logSource, reverse));
            }
        }

        return lastLocation;
    }

    /**
     * 获取最后一次定位成功的lbs
     *
     * @param logSource    定位来源
     * @param withReverce 为true时只返回已逆地址编码的结果
     *
     * @return
     */
    public LBSLocation getLastLocation(String logSource, boolean withReverce) {
        // Same three-hour window, with the address requirement chosen by the caller.
        long seconds = 10800L;
        LBSLocation lastLocation = getCachedLocation(seconds, logSource, withReverce);
        if (lastLocation == null) {
            if (StringUtils.isNotEmpty(logSource)) {
                O2OLog.getInstance().info("O2O_LBS", String.format("getLastLocation fail. biz:%s reverse:%b", logSource, withReverce));
            }
        }

        return lastLocation;
    }

    /**
     * Returns the shared mutable object itself, so readers see later updates to it.
     */
    public LastStatus getLastStatus() {
        return lastStatus;
    }

    /**
     * 读取文件缓存的lbs信息（避免阻塞紧急调用）
     */
    public void readLastLocation() {
        // Skipped on the main thread, when a location already exists, and after the first attempt.
        // The null check after the disk read keeps any location that a callback set in the
        // meantime.
        if (!isInMainThread() && lastLocation == null
                && diskLoaded.compareAndSet(false, true)) {
            SimpleLBS simple = (SimpleLBS) DiskSecurityUtil.get("O2O_LBS", "LORREZO_LAST_LBS", SimpleLBS.class);
            //double check
            if (null != simple && StringUtils.isNotEmpty(simple.adCode) && lastLocation == null) {
                lastLocation = cellLocation.convertToLocationLBS(simple);
                O2OLog.getInstance().info("O2O_LBS", "read last LBSLocation success");
            }
        }
    }

    /**
     * 获取LocationTask（用于监听定位结果）
     *
     * @param callback     定位回调
     * @param logSource   biz + function
     * @return LocationTask
     */
    public Object startLocationTask(LBSWrapListener callback, String logSource) {
        // Returns the task as Object, or null for a null callback; keep it for
        // destroyLocationTask. The task has cacheTime 0 and useAlipayReverse true.
        LocationTask task = null;
        if (null != callback) {
            task = new LocationTask();
            task.callback = callback;
            task.logSource = logSource;
            requestLocation(task);
        }
        return task;
    }

    /**
     * 优先回调缓存时间范围内的定位，没有时再发起定位
     *
     * @param task
     */
    public void startLocationTaskLazy(LocationTask task) {
        // A task needs at least one listener. Otherwise it is only logged and dropped.
        if (null == task || (null == task.callback && null == task.callbackNew)) {
            O2OLog.getInstance().warn("O2O_LBS", "startLocationTaskLazy-fail. LocationTask illegal");
        } else {
            // The lookup passes a null source, so a hit is not logged here. notifyTask still logs
            // it under the task's own source.
            LBSLocation location = getCachedLocation(task.cacheTime, null, task.useAlipayReverse);
            if (null != location) {
                // On the main thread, a cache hit is delivered synchronously before this method
                // returns.
                if (isInMainThread()) {
                    notifyTask(task, location, "cache", 0);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyTask(task, location, "cache", 0);
                        }
                    });
                }
            } else if (task.useAlipayReverse) {
                //需要走「支付宝逆地理编码」
                requestLocation(task);
            } else {
                //需要走「高德逆地理编码」
                synchronized (lazyTasks) {
                    lazyTasks.add(task);
                }

                LBSLocationManagerService lbsService = (LBSLocationManagerService) AlipayUtils.getExtServiceByInterface(LBSLocationManagerService.class);
                // Only one lazy request runs at a time. It asks for no address and sets no
                // reverse-geocode level, and its cache interval follows the task as in
                // requestLocation.
                if (null != lbsService && amapRequesting.compareAndSet(false, true)) {
                    if (StringUtils.isEmpty(task.logSource)) {
                        task.logSource = "o2oOther";
                    }

                    LBSLocationRequest request = new LBSLocationRequest();
                    request.setNeedAddress(false);
                    request.setIsHighAccuracy(false);
                    request.setBizType("Android-lorrezo-" + task.logSource);
                    long cacheTime = 120000L;
                    cacheTime = task.cacheTime > 0 ? task.cacheTime * 1000L : cacheTime;
                    request.setCacheTimeInterval(cacheTime);

                    O2OLog.getInstance().info("O2O_LBS", String.format("AMap-lbsRequest source:%s cacheTime:%d size:%d", task.logSource, cacheTime, lazyTasks.size()));
                    lbsService.locationWithRequest(request, new OnLBSLocationListener() {
                        @Override
                        public void onLocationUpdate(LBSLocation location) {
                            if (null != location) {
                                lastStatus.errorCode = 0;
                                lastStatus.elapsedRealTime = SystemClock.elapsedRealtime();
                                resetAmapRequesting();

                                StringBuilder msg = new StringBuilder("AMap-callback lbs-success.");
                                msg.append(" adCode:").append(location.getAdCode());
                                msg.append(", lbsTime:").append(getLocationTime(location));
                                msg.append(", reGeoLevel:").append(location.getReGeocodeLevel());
                                O2OLog.getInstance().info("O2O_LBS", msg.toString());

                                final List notifyList = drainLazyTasks();
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Iterator iterator = notifyList.iterator();
                                        while (iterator.hasNext()) {
                                            LocationTask task = (LocationTask) iterator.next();
                                            notifyTask(task, location, "success", 0);
                                        }
                                    }
                                });
                            } else {
                                onLocationFailed(-99);
                            }
                        }

                        @Override
                        public void onLocationFailed(int errCode) {
                            O2OLog.getInstance().info("O2O_LBS", "AMap-callback lbs-failed:" + errCode);
                            lastStatus.errorCode = errCode;
                            lastStatus.elapsedRealTime = SystemClock.elapsedRealtime();
                            resetAmapRequesting();

                            //获取缓存回调
                            LBSLocation localBS = getCachedLocation(0, "", false);
                            if (null != localBS) {
                                final LBSLocation location = localBS;

                                final List notifyList = drainLazyTasks();
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Iterator iterator = notifyList.iterator();
                                        while (iterator.hasNext()) {
                                            LocationTask task = (LocationTask) iterator.next();
                                            notifyTask(task, location, "cache", 0);
                                        }

                                    }
                                });
                            } else {
                                // With no cached location, notifyTasks repeats the lookup with the
                                // three-hour window, and code -1 is reported as a timeout.
                                List list = drainLazyTasks();
                                notifyTasks(false, list, errCode == -1 ? "timeout" : "fail", errCode);
                            }
                        }
                    });
                }

                // The lazy timer is armed for every lazy task, with no useAlipayTimeout exemption,
                // and only once until resetAmapRequesting.
                if (amapTimeoutPosted.compareAndSet(false, true)) {
                    //延迟超时回调
                    mainHandler.removeCallbacks(amapTimeoutRunnable);
                    mainHandler.postDelayed(amapTimeoutRunnable, getTimeoutMillis());
                }
            }
        }
    }

    /**
     * A cache hit within the configured expiry calls back synchronously on the caller's thread. A
     * miss queues a default task through requestLocation, whose result arrives later on the main
     * thread, and no handle is returned for cancelling it.
     */
    public void startLocationTaskLazy(LBSWrapListener callback, String logSource) {
        if (null != callback) {
            LBSLocation localBS = getExpiresTwoMinutes(logSource);
            if (null != localBS) {
                callback.onLocationResult(true, localBS);
            } else {
                LocationTask task = new LocationTask();
                task.callback = callback;
                task.logSource = logSource;
                requestLocation(task);
            }
        }
    }

    /**
     * Like the two-argument version, but cacheTime seconds set both the lookup window and the
     * request interval. A value of 0 or less falls back to the defaults.
     */
    public void startLocationTaskLazy(LBSWrapListener callback, String logSource, int cacheTime) {
        if (null != callback) {
            LBSLocation localBS = getCachedLocation(cacheTime, logSource, true);
            if (null != localBS) {
                callback.onLocationResult(true, localBS);
            } else {
                LocationTask task = new LocationTask();
                task.callback = callback;
                task.logSource = logSource;
                task.cacheTime = cacheTime;
                requestLocation(task);
            }
        }
    }
}
