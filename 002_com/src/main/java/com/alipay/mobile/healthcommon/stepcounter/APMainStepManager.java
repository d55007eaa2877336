/*
 * Works out today's step total on Android and uploads per-day step segments to a server.
 * processStepList is the entry point. It skips the work in the background or on unsupported
 * devices. It then takes a base count either from queryStepsRPCNew or from the locally stored
 * "baseStep" record, and adds increments between consecutive (time, steps) snapshots read from the
 * multi-process "stepRecord" preference. handleStepList selects those snapshot pairs and
 * verifyStep validates each one. queryStepsRPCNew fills the instance fields stepCounterDevices,
 * dailyCountUpdateTime and edgeThreshold, which getLastUploadTime and buildUploadStepCounters read
 * afterwards, so a successful query must come before any upload. A process-wide singleton and one
 * lazily created background HandlerThread hold the shared state and run posted work.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.android.phone.businesscommon.healthcommon.util.JsonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.healthcommon.constants.BlackList;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.log.HealthcommonLogger;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.log.WarningLogger;
import com.alipay.mobile.healthcommon.sdk.IPedometer;
import com.alipay.mobile.healthcommon.sdk.PedometerFactory;
import com.alipay.mobilelbs.core.model.stepcounter.DeviceStepInfoPB;
import com.alipay.mobilelbs.core.model.stepcounter.StepCounterDeviceInfoPB;
import com.alipay.mobilelbs.rpc.stepcounter.StepCounterClientService;
import com.alipay.mobilelbs.rpc.stepcounter.StepCounterQueryRequestPB;
import com.alipay.mobilelbs.rpc.stepcounter.StepCounterQueryResponsePB;
import com.alipay.mobilelbs.rpc.stepcounter.StepCounterUploadRequestPB;
import com.alipay.mobilelbs.rpc.stepcounter.StepCounterUploadResponsePB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Process-wide singleton. Its upload bookkeeping lives in instance fields between calls, so it
 * expects processStepList calls to run one at a time, for example through execute on the single
 * background thread.
 */
@SuppressWarnings("all")
public class APMainStepManager {

    /**
     * Created once by getHandler and shared by every caller of execute, so posted tasks run one
     * after another in posting order.
     */
    private static Handler handler; // 子线程Handler
    /**
     * Only the context passed to the first getInstance call is kept; contexts passed later are
     * ignored.
     */
    private Context context;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile APMainStepManager instance;
    /**
     * Set true after a successful upload response and false when the response fails or the upload
     * throws. When the RpcService is missing, no upload is attempted and the value is left
     * unchanged.
     */
    public static boolean isLastUploadSuccess = true;
    private boolean alert;
    /**
     * Stays false until setAlert is first called, which lets motionPermissionStatus tell "never
     * set" apart from "set to false".
     */
    private boolean alertInitialized;
    /**
     * Taken from the last successful query. A value of 0 turns off the edge check in
     * buildUploadStepCounters.
     */
    private int edgeThreshold;
    /**
     * Server time returned by the last successful query. processStepList passes it as the end of
     * the upload time ranges.
     */
    private long dailyCountUpdateTime;

    /**
     * queryStepsRPCNew only turns on the "startup" flag when the server status equals this value.
     */
    public static final int STATUS_BE_SURE_YES = 1;
    public static final int STATUS_BE_SURE_NO = 2;
    public static int STATUS_NOT_SURE = 0;

    /**
     * Holds StepCounterDeviceInfoPB entries from the last successful query and is null before one.
     * getLastUploadTime iterates it without a null check, so it must be filled first.
     */
    private List stepCounterDevices;

    private APMainStepManager(Context context) {
        this.context = context;

    }

    /**
     * 在子线程执行
     */
    public static void execute(Runnable r) {
        // The runnable runs on the shared "main-step-thread" looper, not on the caller's thread.
        getHandler().post(r);
    }

    /**
     * 在子线程延时执行
     */
    public static void execute(Runnable r, long delay) {
        // Same thread as execute; delay is in milliseconds.
        getHandler().postDelayed(r, delay);
    }

    /**
     * Double-checked locking: the unsynchronized read serves the common case cheaply, and the
     * second check inside the lock stops two threads from both constructing an instance.
     */
    public static APMainStepManager getInstance(Context context) {
        if (instance == null) {
            synchronized (APMainStepManager.class) {
                if (instance == null) {
                    instance = new APMainStepManager(context);
                }
            }
        }
        return instance;
    }

    public boolean deviceSupport() {

        // The checks run in a fixed order. A blacklist match from the remote "step_blacklist"
        // config wins even on devices that have a hardware step counter. Next comes the hardware
        // sensor, and the pedometer SDK is checked last.
        boolean flag = false;

        String config = CommonUtils.getConfigValue("step_blacklist");
        if (inBlackList(config)) {
            flag = false;

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#deviceSupport：this device is in blacklist, not support");

        } else {

            if (hasStep19Sensor()) {
                flag = true;

                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#deviceSupport：this device support step 19#");

            } else {
                if (CommonUtils.isPedometerAvailable(context)) {
                    flag = true;
                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#deviceSupport：this device support SDK");

                } else {

                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#deviceSupport：this device not support step 19# or on SDK");

                }
            }
        }

        return flag;
    }

    /**
     * 计算今日步数并上报服务端
     */
    public int processStepList() {
        // With fromH5 false the server is always queried and the result is uploaded afterwards.
        return processStepList(false);
    }

    /**
     * 计算今日步数，不使用本地基准步数时上报服务端
     */
    public int processStepList(boolean fromH5) {

        // Returns today's total steps, 0 when skipped (app in background or device never
        // supported), or -1 when the server query fails or refuses the device. When fromH5 is true
        // and a base count for today is stored, no query is made and nothing is uploaded.
        LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#processStepList, useLocal=" + fromH5);

        // 后台运行时不请求rpc
        if (ActivityHelper.isBackgroundRunning()) {

            // Returning 0 here means no network call is made and nothing in storage changes.
            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#processStepList Alipay OnBackground, not rpc");
            return 0;

        }

        // "startup" becomes true only after a query confirms server status YES and the device
        // supports counting. Until then, an unsupported device resets "checkuser" to true and
        // "startup" to false and stops.
        if (!MainProcessSpUtils.getBoolean(context, "startup") && !deviceSupport()) { // 从来没有支持计步
            // 重置
            MainProcessSpUtils.putBoolean(context, "checkuser", true);
            MainProcessSpUtils.putBoolean(context, "startup", false);
            return 0;
        }

        int rpcSteps = 0;
        // Boot time is used to spot snapshot pairs that span a reboot, because the hardware step
        // counter restarts from zero on reboot.
        long bootTime = CommonUtils.getBootTimeMillis();

        List<APStepInfo> spStepList = null;

        try {
            // JSON array of APStepInfo snapshots (time, cumulative sensor steps). It is read
            // through the multi-process helper, and after an upload it is reduced to its last
            // entry.
            String stepRecord = MultiProcessSpUtils.getString(context, "stepRecord");
            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#processStepList stepRecord=" + stepRecord);
            if (!TextUtils.isEmpty(stepRecord)) {
                spStepList = JsonUtils.parseArray(stepRecord, APStepInfo.class);
                // A single snapshot has no second entry to subtract from, so no increment can be
                // counted from stored data alone.
                if (spStepList != null && spStepList.size() == 1) { // 只有一条记录

                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#processStepList stepRecord size == 1 not count");
                    APStepInfo onlySpInfo = spStepList.get(0);
                    long now = System.currentTimeMillis();

                    // True only when boot time and the snapshot both fall on today's local date
                    // and the snapshot was taken after boot. For example, a reboot at 07:00 today
                    // followed by a snapshot at 07:30 gives true; a snapshot from yesterday gives
                    // false.
                    boolean isSameDay = isSameLocalDay(bootTime, now) && isSameLocalDay(onlySpInfo.getTime(), now)
                            && onlySpInfo.getTime() > bootTime;

                    if (!isSameDay) {

                        LoggerFactory.getTraceLogger().info("PedoMeter",
                                "APMainStepManager#processStepList stepRecord size == 1 not count, isSameDay=false");

                        int todayBaseSteps = getTodayBaseSteps();
                        // Returns the stored base (0 if it is not from today), possibly raised to
                        // the SDK count. No query or upload happens on this path.
                        return compareSdkSteps("sp_1_isSameDay_false",
                                todayBaseSteps, todayBaseSteps, 0, onlySpInfo);

                    } else {

                        LoggerFactory.getTraceLogger().info("PedoMeter",
                                "APMainStepManager#processStepList stepRecord size == 1 not count, isSameDay=true");

                        long todayBaseStepTime = getTodayBaseStepTime();

                        // If the stored base is not from today, control falls through to the query
                        // path with the one-entry list kept in spStepList.
                        if (isSameLocalDay(todayBaseStepTime, now)) {
                            LoggerFactory.getTraceLogger().info("PedoMeter",
                                    "APMainStepManager#processStepList stepRecord size == 1 not count, isSameDay=true, hasTodayBaseStepTime");

                            int todayBaseSteps = getTodayBaseSteps();
                            return compareSdkSteps("sp_1_isSameDay_true",
                                    todayBaseSteps, todayBaseSteps, 0, onlySpInfo);
                        }

                    }

                }

            }

        } catch (Throwable throwable) {
            // Parse or storage errors are logged and processing continues. spStepList keeps
            // whatever value it had reached, which may be null, and counting then adds nothing.
            LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#processStepList count step error", throwable);
            HealthcommonLogger.logStepCounterError(context, 1, "检查计步数据异常 " + throwable);
        }

        boolean needGetRPC = true;

        // Default counting start is local midnight today. It is replaced by the base time when
        // that time is known.
        long rpcServerCal = CommonUtils.getTodayStartMillis();

        // 使用本地今日基准步数时可以不请求rpc
        if (fromH5) {
            // A stored base of 0 counts as "no base today", because getTodayBaseSteps also returns
            // 0 when the stored record is from another day; in that case the server is queried.
            MdapLogger mdapLogger = new MdapLogger("H5getTodayBaseStep");
            int todayBaseSteps = getTodayBaseSteps();
            mdapLogger.addExtParam("todayBaseSteps", todayBaseSteps);
            if (todayBaseSteps != 0) {
                needGetRPC = false;
                rpcSteps = todayBaseSteps;
                // Counting restarts at the stored base time, so only snapshots after the last
                // successful upload add to the base.
                rpcServerCal = getTodayBaseStepTime();

                LoggerFactory.getTraceLogger().info("PedoMeter",
                        "APMainStepManager#processStepList todayBaseSteps != 0 : " + todayBaseSteps);

            } else {
                LoggerFactory.getTraceLogger().info("PedoMeter",
                        "APMainStepManager#processStepList todayBaseSteps == 0 need getRpc !");

            }
            mdapLogger.commit();

        }

        if (needGetRPC) {
            // Besides returning the base, this call refreshes stepCounterDevices,
            // dailyCountUpdateTime and edgeThreshold, which the upload below depends on.
            APStepInfo apStepInfo = queryStepsRPCNew();

            if (apStepInfo == null) {
                // -1 lets callers tell a failed query apart from a genuine 0. The upload is
                // skipped as well.
                return -1;
            } else {
                rpcSteps = apStepInfo.getSteps();
                rpcServerCal = apStepInfo.getTime();
            }
        }

        long s, e;

        // If the base time is not today, for example yesterday at 23:50, counting starts from
        // midnight today so yesterday's steps are not added to today's total.
        if (isSameLocalDay(rpcServerCal, System.currentTimeMillis())) {
            s = rpcServerCal;
        } else { // 基准时间不是今天时从今天零点开始统计
            s = CommonUtils.getTodayStartMillis();
        }
        e = System.currentTimeMillis();

        // Returns {counted steps, first counted snapshot time, last counted snapshot time}; only
        // the count is used here.
        long[] countResult = handleStepList(rpcSteps, bootTime, spStepList, s, e);

        int countSteps = (int) countResult[0]; // 计算增量步数

        int totalSteps = rpcSteps + countSteps; // 今日总步数
        // The event name includes fromH5 so the two call paths can be told apart in the logs.
        int result = compareSdkSteps("uploadSteps_useLocal_" + fromH5,
                totalSteps, rpcSteps, countSteps, null);

        if (!fromH5) {
            // Server time from the query just made. It bounds the upload ranges, while the
            // counting window above ends at the current time.
            long currentTime = dailyCountUpdateTime;

            try {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());

                if (rpcService == null) { // 如果获取不到rpcService那么直接返回
                    // Without the RPC service the computed total is still returned, but no upload
                    // is made and isLastUploadSuccess keeps its earlier value.
                    return result;
                }

                StepCounterClientService counterService = rpcService.getPBRpcProxy(StepCounterClientService.class);

                StepCounterUploadRequestPB uploadRequestPB = new StepCounterUploadRequestPB();

                uploadRequestPB.timezone = TimeZone.getDefault().getID();

                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#uploadStepsRPCNew timezoneId : " + uploadRequestPB.timezone);

                StringBuilder edgeBuilder = new StringBuilder();
                // edgeBuilder starts empty and gets text appended for each segment whose count
                // reaches edgeThreshold.
                uploadRequestPB.steps = buildUploadStepCounters(rpcSteps, bootTime, spStepList,
                        result, currentTime, edgeThreshold, edgeBuilder);

                // A non-empty builder means at least one segment reached the threshold, and only
                // then is edge data attached to the request.
                if (edgeBuilder.toString().length() > 0) {
                    uploadRequestPB.edgeData = CommonUtils.getEdgeData();
                }

                MdapLogger logger = new MdapLogger("uploadStepsRPCNewResult");

                logger.addExtParam("uploadSteps", result);
                logger.addExtParam("timeZone", TimeZone.getDefault().getID());
                LoggerFactory.getTraceLogger().warn("PedoMeter", "APMainStepManager#uploadStepsRPCNew uploadSteps : " + result);

                // Blocking network call. Any exception, including RpcException, is handled by the
                // outer catch, which marks the upload as failed.
                StepCounterUploadResponsePB uploadResponsePB = counterService.upload(uploadRequestPB);
                if (uploadResponsePB.success) {

                    isLastUploadSuccess = true;

                    logger.addExtParam("UploadStepsRPCSuccess", uploadResponsePB.totalStep);

                    if (spStepList != null) {
                        LoggerFactory.getTraceLogger().info("PedoMeter",
                                "APMainStepManager#uploadStepsRPCNew spStepList size before rewrite to 1 : " + spStepList.size());
                    }

                    APStepInfo apStepInfo = null;

                    // After a successful upload the stored snapshot list is cut down to its last
                    // entry, so the next run counts only pairs that begin from that point.
                    if (spStepList != null && spStepList.size() > 0) {
                        apStepInfo = spStepList.get(spStepList.size() - 1);

                        JSONArray array = new JSONArray();
                        Object obj = JSONObject.toJSON(apStepInfo);
                        array.add(obj);
                        boolean putStepSP = MultiProcessSpUtils.putString(context, "stepRecord", array.toJSONString());
                        if (!putStepSP) {
                            new WarningLogger(context, "get_step_error", "1003").report();
                        }
                        LoggerFactory.getTraceLogger().info("PedoMeter",
                                "APMainStepManager#uploadStepsRPCNew count rpc success ! isSpSaveLastSuccess : " + putStepSP);
                    }

                    // The server's confirmed total becomes the new local base. Its time is that of
                    // the last snapshot, or midnight when no snapshots exist, so the next fromH5
                    // call counts only snapshots taken after it.
                    int allSteps = uploadResponsePB.totalStep;

                    long time;
                    if (apStepInfo == null) {
                        time = CommonUtils.getTodayStartMillis();
                    } else {
                        time = apStepInfo.getTime();
                    }
                    APStepInfo apStepInfoForSp = new APStepInfo();
                    apStepInfoForSp.setTime(time);
                    apStepInfoForSp.setSteps(allSteps);

                    // 将todayStep存本地
                    boolean putTodayStep = MainProcessSpUtils.putString(context, "baseStep", JsonUtils.toJsonString(apStepInfoForSp));

                    if (putTodayStep) {
                        LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#saveTodayBaseStep count : " + allSteps + " time : "
                                + CommonUtils.formatTime(time) + " " + time);
                    } else {
                        LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#saveTodayBaseStep error : " + allSteps);
                    }

                    if (spStepList != null && spStepList.size() > 0) {

                        // 把最后一条记录交给计步服务写回sp
                        Bundle bundle = new Bundle();
                        // The step service is also asked to write the same last snapshot back,
                        // through the "write_sp_after_upload" command.
                        bundle.putString("cmd", "write_sp_after_upload");
                        APStepInfo lastInfo = spStepList.get(spStepList.size() - 1);
                        String lastStepInfo = JsonUtils.toJsonString(lastInfo);
                        bundle.putString("last_stepinfo_in_sp", lastStepInfo);
                        LoggerFactory.getTraceLogger().info("PedoMeter",
                                "APMainStepManager#uploadStepsRPCNew lastStepInfo : " + lastStepInfo);
                        CommonUtils.startStepService(context, bundle);
                    }

                    HealthcommonLogger.logRpcCount(true, 0, result);
                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#uploadStepsRPCNew count rpc success!");

                } else {

                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#uploadStepsRPCNew count rpc failed!");
                    isLastUploadSuccess = false;

                    // An error code of 1000 and a step count of -1 mark a rejected upload in the
                    // RPC statistics, as distinct from a thrown exception.
                    HealthcommonLogger.logRpcCount(false, 1000, -1);
                    HealthcommonLogger.logStepCounterError(context, 5, "上报步数到服务端失败 " + uploadResponsePB);
                    logger.addExtParam("UploadStepsRPCNewFail", result);

                    try {
                        // An error code of 255 is the only response failure that also raises a
                        // WarningLogger report with the whole response attached.
                        if (uploadResponsePB.errCode == 255) {
                            new WarningLogger(context, "get_step_error", "1001").addParam("response", uploadResponsePB).report();
                        }
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
                    }

                }

                logger.commit();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#uploadStepsRPCNew count rpc error ", t);
                // The code from an RpcException is logged; any other Throwable is logged with -1.
                isLastUploadSuccess = false;
                int errorCode = -1;
                if (t instanceof RpcException) {
                    errorCode = ((RpcException) t).getCode();
                }
                HealthcommonLogger.logRpcCount(false, errorCode, -1);
                HealthcommonLogger.logStepCounterError(context, 5, "上报步数到服务端异常 " + t);
            }
        }
        // The computed total is returned whether or not the upload succeeded.
        return result;
    }

    /**
     * 查询服务端今日步数
     */
    public APStepInfo queryStepsRPCNew() {

        // Returns an APStepInfo whose time is this device's last app-side record time on the
        // server and whose steps are the server's daily count. It returns null on any failure, on
        // a missing service, or when the device is not yet allowed to start.
        int errorCode = -1;
        try {

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
            if (rpcService == null) {
                return null;
            }
            StepCounterClientService counterService = rpcService.getPBRpcProxy(StepCounterClientService.class);
            StepCounterQueryRequestPB requestPB = new StepCounterQueryRequestPB();

            requestPB.timezone = TimeZone.getDefault().getID();

            requestPB.countQuery = true;

            // A type 0 entry for the app's own counting is always sent. A type 1 entry with the
            // same deviceId is added only when a third-party pedometer is present.
            List<StepCounterDeviceInfoPB> infos = new ArrayList<StepCounterDeviceInfoPB>();
            String deviceId = LoggerFactory.getLogContext().getDeviceId();

            StepCounterDeviceInfoPB appInfo = new StepCounterDeviceInfoPB();
            appInfo.type = 0;
            appInfo.deviceId = deviceId;
            infos.add(appInfo);

            IPedometer pedometer = PedometerFactory.getInstance(context).getPedometer();
            if (pedometer != null) {
                StepCounterDeviceInfoPB sdkInfo = new StepCounterDeviceInfoPB();
                sdkInfo.type = 1;
                sdkInfo.deviceId = deviceId;
                infos.add(sdkInfo);
            }
            requestPB.deviceInfos = infos;

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew timezone : " + requestPB.timezone);

            StepCounterQueryResponsePB queryResponsePB = counterService.query(requestPB);

            // Returns before any configuration or field is updated, so the state cached from the
            // previous query stays in place.
            if (!queryResponsePB.success) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew get rpc failed!");

                HealthcommonLogger.logStepCounterError(context, 3, "请求服务端最新步数失败 " + queryResponsePB);

                return null;
            }

            /**
             * 根据服务端配置更新配置信息在客户端的参数
             */
            try {
                // The interval is stored only when it is above 5000 (milliseconds). A non-numeric
                // value throws NumberFormatException, which is caught, and the stored value is
                // left as it was.
                String rpcInterval = CommonUtils.getConfigValue("step_rpc_interval");
                if (!TextUtils.isEmpty(rpcInterval)) {
                    int mRpcInterval = Integer.parseInt(rpcInterval);
                    // 配置不能小于5秒。
                    if (mRpcInterval > 5000) {
                        MainProcessSpUtils.putInt(context, "step_rpc_interval", mRpcInterval);
                    }
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp rpcInterval error ", throwable);
            }

            try {
                String memSteps = CommonUtils.getConfigValue("step_mem_steps");
                if (!TextUtils.isEmpty(memSteps)) {
                    int mMemSteps = Integer.parseInt(memSteps);
                    // The stored value is only replaced when the remote value is above 50.
                    if (mMemSteps > 50) {
                        MainProcessSpUtils.putInt(context, "step_mem_steps", mMemSteps);
                    }
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp memSteps error ", throwable);
            }

            try {
                String notKeepReg = CommonUtils.getConfigValue("step_not_keep_reg");
                if (!TextUtils.isEmpty(notKeepReg)) {
                    // Reuses the blacklist matcher: the flag is true when this model and OS
                    // release match an entry in the config list.
                    boolean SPNotKeepReg = inBlackList(notKeepReg);
                    MultiProcessSpUtils.putBoolean(context, "step_not_keep_reg", SPNotKeepReg);
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp memSteps error ", throwable);
            }

            // Configs are reloaded only after a successful query, so values that depend on
            // ConfigModel follow the latest remote settings.
            ConfigModel.reloadAllConfigsInMainProc("get_rpc_success");
            // 标记需要检查用户
            MainProcessSpUtils.putBoolean(context, "checkuser", true);

            AuthService authService = ((AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(AuthService.class.getName()));

            String userId = null;

            // userId stays null when no auth service or user info is present, and null is then
            // stored.
            if (authService != null && authService.getUserInfo() != null) {
                userId = authService.getUserInfo().getUserId();
            }

            MainProcessSpUtils.putString(context, "userId", userId);

            LoggerFactory.getTraceLogger().warn("PedoMeter",
                    "APMainStepManager#queryStepsRPCNew get rpc serverSteps : " + queryResponsePB.dailyCount + " upload=" + queryResponsePB.status);

            // First-run gate. Until "startup" is set, the server must answer STATUS_BE_SURE_YES
            // and deviceSupport must pass. Otherwise null is returned and processStepList returns
            // -1. Nothing shown here clears "startup" once it has been set.
            if (!MainProcessSpUtils.getBoolean(context, "startup")) {
                int status = queryResponsePB.status;
                boolean support = deviceSupport();
                if (status != STATUS_BE_SURE_YES || !support) {

                    LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew current device not support or not startup!");

                    return null;
                }
                MainProcessSpUtils.putBoolean(context, "startup", true);
            }

            // These fields are written only on this success path. getLastUploadTime, called right
            // below, already needs stepCounterDevices.
            this.stepCounterDevices = queryResponsePB.devices;

            dailyCountUpdateTime = queryResponsePB.dailyCountUpdateTime;

            // A null threshold from the server turns into 0, which turns off the edge check.
            edgeThreshold = queryResponsePB.edgeThreashHold == null ? 0 : queryResponsePB.edgeThreashHold;

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew edgeThreashHold : " + edgeThreshold);

            String deviceIdStepKeyForBase = LoggerFactory.getLogContext().getDeviceId();

            // Last record time of type 0 for this device, or local midnight when the server has no
            // such record. It becomes the base time returned to processStepList.
            long currentTime = getLastUploadTime(0, deviceIdStepKeyForBase);

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew dailyCountUpdateTime : "
                    + CommonUtils.formatTime(dailyCountUpdateTime)
                    + " / " + dailyCountUpdateTime + " lastUpdateTimeTodayForDevice : " + CommonUtils.formatTime(currentTime)
                    + " / " + currentTime);

            for (StepCounterDeviceInfoPB device : (List<StepCounterDeviceInfoPB>) stepCounterDevices) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew " + CommonUtils.formatTime(device.lastRecordTime) + "/" + device.deviceId + "/" + device.type);
            }

            new MdapLogger("queryStepsRPCNew").addExtParam("rpcBaseStep", queryResponsePB.dailyCount).addExtParam("timeZone", TimeZone.getDefault().getID()).commit();

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#queryStepsRPCNew get rpc success!");


            APStepInfo apStepInfo = new APStepInfo();
            apStepInfo.setTime(currentTime);
            apStepInfo.setSteps(queryResponsePB.dailyCount);

            return apStepInfo;

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#queryStepsRPCNew get rpc error", t);
            if (t instanceof RpcException) {
                errorCode = ((RpcException) t).getCode();
            }
            HealthcommonLogger.logStepCounterError(context, 3, "请求服务端最新步数失败 " + t);
        }
        return null;
    }

    private int compareSdkSteps(String type, int totalSteps, int serverSteps, int spSteps, APStepInfo apStepInfo) {

        // Returns the larger of the local total and the SDK's count for today, but only when
        // ConfigModel.useThirdpartySDK is set and a pedometer exists. For example, a local 3200
        // and an SDK 3500 give 3500. Otherwise totalSteps is returned unchanged, and the remaining
        // parameters are only logged.
        MdapLogger mdapLogger = new MdapLogger("compareSDKSteps_" + type);

        if (ConfigModel.useThirdpartySDK) {
            IPedometer pedometer = PedometerFactory.getInstance(context).getPedometer();
            if (pedometer != null) {
                int sdkSteps = pedometer.getTodayStepCount();
                mdapLogger.addExtParam("deviceSteps", totalSteps);
                mdapLogger.addExtParam("sdkSteps", sdkSteps);
                totalSteps = Math.max(sdkSteps, totalSteps);
            }
        } else {
            mdapLogger.addExtParam("useThirdpartySDK", ConfigModel.useThirdpartySDK);
        }

        if (apStepInfo != null) {
            mdapLogger.addExtParam("stepInfo", JsonUtils.toJsonString(apStepInfo));
        }

        mdapLogger.addExtParam("serverSteps", serverSteps);
        mdapLogger.addExtParam("countSteps", spSteps);
        mdapLogger.addExtParam("maxSteps", totalSteps);
        mdapLogger.commit();
        return totalSteps;
    }

    private List buildUploadStepCounters(int rpcSteps, long bootTime, List<APStepInfo> spStepList,
                                         int allSteps, long rpcServerTime, int edgeThreshold, StringBuilder edgeBuilder) {

        // Builds one DeviceStepInfoPB per day range: type 0 entries come from stored snapshots and
        // type 1 entries from the SDK pedometer. Each list of ranges starts at the server's last
        // record time for that type and ends at rpcServerTime.
        List uploadSteps = new ArrayList();

        String deviceAppKey = LoggerFactory.getLogContext().getDeviceId();
        long startTime = getLastUploadTime(0, deviceAppKey);
        List<long[]> timeSegs = CommonUtils.getDayRanges(startTime, rpcServerTime);

        int index = 0;
        for (long[] timeSeg : timeSegs) {
            index++;
            long s = timeSeg[0];
            long e = timeSeg[1];

            // Each range gets its own count plus the times of the first and last snapshot counted.
            // When no pair falls inside the range, the range's own bounds are used.
            long[] result = handleStepList(rpcSteps, bootTime, spStepList, s, e);

            DeviceStepInfoPB stepInfo = new DeviceStepInfoPB();
            stepInfo.startTime = result[1];
            stepInfo.endTime = result[2];
            stepInfo.deviceId = deviceAppKey;
            stepInfo.type = 0;
            stepInfo.count = (int) result[0];
            // Any segment at or above a positive threshold appends to edgeBuilder, which the
            // caller only checks for being non-empty.
            if (edgeThreshold > 0 && stepInfo.count >= edgeThreshold) {
                edgeBuilder.append(true);
            }
            stepInfo.os = "Android";
            // Only the first range, and only when it ends today, carries the daily total; other
            // entries keep the request's default dailyCount.
            if (CommonUtils.isSameDay(stepInfo.endTime, System.currentTimeMillis())) {
                if (index == 1) {
                    stepInfo.dailyCount = allSteps;
                }
            }
            uploadSteps.add(stepInfo);

            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#buildUploadStepCounters " +
                    CommonUtils.formatTime(stepInfo.startTime) + "/" + CommonUtils.formatTime(stepInfo.endTime) + "/" + stepInfo.deviceId + "/"
                    + stepInfo.type + "/" + stepInfo.count);
        }

        IPedometer pedometer = PedometerFactory.getInstance(context).getPedometer();
        if (pedometer != null) {
            long sdkage = getLastUploadTime(1, deviceAppKey);
            List<long[]> sdkTimeSegs = CommonUtils.getDayRanges(sdkage, rpcServerTime);
            index = 0;
            for (long[] sdkTimeSeg : sdkTimeSegs) {
                index++;
                long sdks = sdkTimeSeg[0];
                long sdke = sdkTimeSeg[1];
                long[] stepResults = pedometer.getStepCount(sdks, sdke);
                // A negative SDK count is taken as an error, and that range is left out of the
                // upload instead of being sent.
                if (stepResults[0] < 0) {
                    LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#buildUploadStepCounters: error stepResults.count=" + stepResults[0]);
                    continue;
                }
                DeviceStepInfoPB stepInfo = new DeviceStepInfoPB();
                stepInfo.startTime = stepResults[1];
                stepInfo.endTime = stepResults[2];
                stepInfo.deviceId = deviceAppKey;
                stepInfo.type = 1;
                stepInfo.count = (int) stepResults[0];
                if (edgeThreshold > 0 && stepInfo.count >= edgeThreshold) {
                    edgeBuilder.append(true);
                }
                stepInfo.os = "Android";
                if (CommonUtils.isSameDay(stepInfo.endTime, System.currentTimeMillis())) {
                    if (index == 1) {
                        // The SDK's own today count is sent here, not the merged total passed in
                        // as allSteps.
                        stepInfo.dailyCount = pedometer.getTodayStepCount();
                    }
                }

                uploadSteps.add(stepInfo);
                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#buildUploadStepCounters " +
                        CommonUtils.formatTime(stepInfo.startTime) + "/" + CommonUtils.formatTime(stepInfo.endTime) + "/" + stepInfo.deviceId + "/"
                        + stepInfo.type + "/" + stepInfo.count);
            }
        }
        return uploadSteps;
    }

    private long getLastUploadTime(int type, String id) {
        // Expects stepCounterDevices to have been filled by queryStepsRPCNew. The first entry
        // matching both type and deviceId wins.
        for (Object object : stepCounterDevices) {
            StepCounterDeviceInfoPB stepCounter = (StepCounterDeviceInfoPB) object;
            if (stepCounter.type == type && TextUtils.equals(stepCounter.deviceId, id)) {
                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#getLastUploadTime lastRecordTime : " + CommonUtils.formatTime(stepCounter.lastRecordTime) + " / " + stepCounter.lastRecordTime + " / " + stepCounter.deviceId);
                return stepCounter.lastRecordTime;
            }
        }

        // 没有记录时取今天零点
        Calendar cal = Calendar.getInstance();
        // Falls back to local midnight today in the default time zone when the server has no
        // record for this type and device.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime().getTime();
    }

    private long getTodayBaseStepTime() {
        // Unlike getTodayBaseSteps, this returns the stored time even when it is not from today,
        // and returns 0 when nothing is stored or the stored value does not parse.
        long millis = 0;

        String stepStr = MainProcessSpUtils.getString(context, "baseStep");
        if (stepStr != null) {
            APStepInfo apStepInfo = (APStepInfo) JsonUtils.parseObject(stepStr, APStepInfo.class);
            if (apStepInfo != null) {
                millis = apStepInfo.getTime();
            }
        }
        return millis;
    }

    private int getTodayBaseSteps() {
        // Returns the stored steps only when they were saved on today's local date; otherwise it
        // returns 0, so a stale base from yesterday is never reused.
        int todaySteps = 0;

        String stepStr = MainProcessSpUtils.getString(context, "baseStep");
        if (stepStr != null) {
            APStepInfo apStepInfo = (APStepInfo) JsonUtils.parseObject(stepStr, APStepInfo.class);
            if (apStepInfo != null) {
                long timeMillis = apStepInfo.getTime();
                long nowTime = System.currentTimeMillis();
                if (isSameLocalDay(timeMillis, nowTime)) {
                    todaySteps = apStepInfo.getSteps();
                }
            }
        }
        return todaySteps;
    }

    /**
     * 本地时区下的天序号
     */
    private static long toLocalDayIndex(long time) {
        // Adds the zone offset in effect at that instant, daylight saving included, and then
        // divides by a day in milliseconds. For example, in UTC+8 an instant at 16:00 UTC gives
        // 57,600,000 + 28,800,000 = 86,400,000, which is day index 1, the next local day.
        return (TimeZone.getDefault().getOffset(time) + time) / 86400000L;
    }

    /**
     * 两个时间相差不到一天且在本地时区的同一天
     */
    private static boolean isSameLocalDay(long time1, long time2) {
        // The one-day bound on the difference is applied as well as comparing day indexes, so two
        // equal indexes from instants a day or more apart never count as the same day.
        long diff = time1 - time2;
        return diff < 86400000L && diff > -86400000L && toLocalDayIndex(time1) == toLocalDayIndex(time2);
    }

    private long[] handleStepList(int rpcSteps, long bootTime, List<APStepInfo> spStepList, long s, long e) {
        // Returns {counted steps, start time, end time}. The times default to s and e and are
        // replaced by the first and last snapshots used. A null list counts 0; an empty list makes
        // size - 1 equal -1, so the loop never runs.
        int resultSteps = 0;

        APStepInfo startStep = null;
        APStepInfo endStep = null;

        long firstTime = s;
        long endTime = e;

        if (spStepList != null) {
            MdapLogger mdapLogger = new MdapLogger("handleStepList");

            if (spStepList.size() == 1) {

                // With one snapshot and no server base, the only possible increment is from boot
                // (0 steps) to that snapshot, since the hardware counter restarted at boot. This
                // applies only when firstRebootImprove is on, and verifyStep still applies.
                if (rpcSteps == 0) {

                    if (ConfigModel.firstRebootImprove) {
                        APStepInfo bootInfo = new APStepInfo();
                        bootInfo.setTime(bootTime);
                        bootInfo.setSteps(0);

                        resultSteps += verifyStep(bootInfo, spStepList.get(0));

                        LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#handleStepList sp==1 bootfix : " + spStepList.get(0).getSteps());

                        mdapLogger.addExtParam("bootfix_sp_is_1", spStepList.get(0).getSteps());
                    } else {
                        mdapLogger.addExtParam("firstRebootImprove_sp_is_1", ConfigModel.firstRebootImprove);
                    }

                }

            } else {
                // Walks each pair of consecutive snapshots. Its order of checks matters: the pair
                // must lie within [s, e], the count must not drop, and the pair must not span the
                // boot time.
                int size = spStepList.size() - 1;
                boolean isBootFix = false;
                mdapLogger.addExtParam("sp_size", size + 1);
                for (int k = 0; k < size; k++) {
                    APStepInfo apStepInfo1 = spStepList.get(k);
                    APStepInfo apStepInfo2 = spStepList.get(k + 1);

                    int diff = apStepInfo2.getSteps() - apStepInfo1.getSteps(); // 原始count计算

                    // A pair is skipped unless both of its times lie within [s, e]. For example,
                    // with s = 00:00 and a pair at 23:55 yesterday and 00:05 today, the pair is
                    // skipped because time1 < s.
                    long time1 = apStepInfo1.getTime();
                    long time2 = apStepInfo2.getTime();

                    // 不在当前统计范围就跳出
                    if (time2 > e || time1 < s) {
                        continue;
                    }

                    // 两条记录都在当前统计区间内
                    boolean onTheSameTime = time1 >= s && time1 <= e && time2 >= s && time2 <= e;
                    if (!onTheSameTime) { // 不在统计区间内

                        try {
                            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#handleStepList not in s&e time : "
                                    + JsonUtils.toJsonString(apStepInfo1) + " " + JsonUtils.toJsonString(apStepInfo2));
                        } catch (Throwable throwable) {
                            LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
                        }

                        continue;
                    }

                    // A count that drops between two snapshots means the counter restarted, so
                    // nothing is counted for that pair.
                    if (diff < 0) {
                        continue;
                    }

                    // Only pairs wholly before or wholly after boot are counted. For example, with
                    // boot at 08:00, a pair at 07:50 and 08:10 is skipped because the counter
                    // restarted between them.
                    if (time1 >= bootTime || time2 <= bootTime) { // 局部没有跨越这个时间

                        // 如果开机时间节点发生在第一次保存前
                        if (rpcSteps == 0 && k == 0) { // 如果rpcSteps是0，轮询到第一个的时候
                            // Boot fix, applied at most once: when there is no server base, the
                            // first pair starts after a same-day boot and time runs forward, the
                            // steps from boot to the first snapshot are added. For example, boot
                            // at 07:00 and a first snapshot at 07:30 showing 800 adds 800 if
                            // verifyStep accepts it.
                            if (time1 > bootTime) {
                                if (time2 > time1) {
                                    if (isSameLocalDay(bootTime, time1)) {
                                        if (!isBootFix) { // 修复一次就好
                                            isBootFix = true;
                                            if (ConfigModel.firstRebootImprove) {

                                                APStepInfo bootInfo = new APStepInfo();
                                                bootInfo.setTime(bootTime);
                                                bootInfo.setSteps(0);

                                                resultSteps += verifyStep(bootInfo, apStepInfo1);

                                                LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#handleStepList sp!=1 bootfix : " + apStepInfo1.getSteps());

                                                mdapLogger.addExtParam("bootfix_sp_isnot_1", apStepInfo1.getSteps());
                                            } else {
                                                mdapLogger.addExtParam("firstRebootImprove_sp_isnot_1", ConfigModel.firstRebootImprove);
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        // The pair's increment is added only after verifyStep; a rejected pair
                        // adds 0 but still moves endStep.
                        int verify = verifyStep(apStepInfo1, apStepInfo2); // 合法验证
                        resultSteps += verify;

                        // startStep stays at the first pair that passed the checks, and endStep
                        // follows the last one.
                        startStep = startStep == null ? apStepInfo1 : startStep;
                        endStep = apStepInfo2;

                    }

                }
            }

            mdapLogger.addExtParam("startTime", CommonUtils.formatTime(s));
            mdapLogger.addExtParam("endTime", CommonUtils.formatTime(e));

            // 首条和尾条数据打点
            try {

                if (startStep != null) {
                    mdapLogger.addExtParam("f_p", JsonUtils.toJsonString(startStep));
                    firstTime = startStep.getTime();
                }

                if (endStep != null) {
                    mdapLogger.addExtParam("l_p", JsonUtils.toJsonString(endStep));
                    endTime = endStep.getTime();
                }
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("PedoMeter", throwable);
            }

            mdapLogger.addExtParam("countSteps", resultSteps);
            mdapLogger.commit();

        }
        return new long[]{resultSteps, firstTime, endTime};
    }

    /**
     * 线性相减
     */
    private int verifyStep(APStepInfo apStepInfo1, APStepInfo apStepInfo2) {
        // Returns steps2 - steps1. It returns 0 when time goes backwards, the count drops,
        // CommonUtils.verifySpeed rejects the pair, the difference is above
        // ConfigModel.ceilStepsEachProcess, the two times are on different days, or an exception
        // is thrown. For example, 1200 then 1500 on the same day, within the ceiling and passing
        // the speed check, gives 300.
        try {
            if (apStepInfo2.getTime() < apStepInfo1.getTime()) {
                String errorMessage = "步数不合法,后一条记录的时间比前一条的小"
                        + " apStepInfo2=" + apStepInfo2.getTime() + " apStepInfo1=" + apStepInfo1.getTime();
                LoggerFactory.getTraceLogger().warn("PedoMeter",
                        "APMainStepManager#verifyStep " + errorMessage);
                HealthcommonLogger.logStepCounterError(context, 4, errorMessage);
                return 0;
            }
            if (apStepInfo2.getSteps() < apStepInfo1.getSteps()) {
                String errorMessage = "步数不合法,后一条记录的步数值比前一条小"
                        + " apStepInfo2" + apStepInfo2.getSteps() + " apStepInfo1=" + apStepInfo1.getSteps();
                LoggerFactory.getTraceLogger().warn("PedoMeter",
                        "APMainStepManager#verifyStep " + errorMessage);
                HealthcommonLogger.logStepCounterError(context, 4, errorMessage);
                return 0;
            }

            int verify = apStepInfo2.getSteps() - apStepInfo1.getSteps();

            boolean verifySpeed = CommonUtils.verifySpeed(context, apStepInfo1, apStepInfo2);

            if (!verifySpeed) {
                return 0;
            } else {

                // Both the lower bound of 0 and the upper bound of
                // ConfigModel.ceilStepsEachProcess are inclusive.
                if (verify >= 0 && verify <= ConfigModel.ceilStepsEachProcess) {

                } else {
                    String errorMessage = "步数不合法 步数小于0或者大于" + ConfigModel.ceilStepsEachProcess
                            + " apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2)
                            + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
                    LoggerFactory.getTraceLogger().warn("PedoMeter",
                            "APMainStepManager#verifyStep " + errorMessage);
                    HealthcommonLogger.logStepCounterError(context, 4, errorMessage);
                    return 0;
                }

                // The day check uses CommonUtils.isSameDay, not the local isSameLocalDay.
                if (CommonUtils.isSameDay(apStepInfo1.getTime(), apStepInfo2.getTime())) {
                } else {
                    String errorMessage = "步数不合法 不是同一天"
                            + " apStepInfo2=" + JsonUtils.toJsonString(apStepInfo2)
                            + " apStepInfo1" + JsonUtils.toJsonString(apStepInfo1);
                    LoggerFactory.getTraceLogger().warn("PedoMeter",
                            "APMainStepManager#verifyStep " + errorMessage);
                    HealthcommonLogger.logStepCounterError(context, 4, errorMessage);
                    return 0;
                }
                return verify;
            }


        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#verifyStep  error ", e);
            HealthcommonLogger.logStepCounterError(context, 4, "校验步数合法性异常 " + e);
        }
        return 0;
    }

    /**
     * 懒加载计步后台线程的Handler
     */
    private static Handler getHandler() {
        // The thread is started before getLooper is called, so the looper exists and the Handler
        // is bound to the new background thread.
        if (handler == null) {
            synchronized (APMainStepManager.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread("main-step-thread");
                    handlerThread.setPriority(Thread.MAX_PRIORITY);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return handler;
    }

    /**
     * 是否存在19号计步传感器
     */
    private boolean hasStep19Sensor() {
        // Checks for the platform's hardware step-counter sensor (Sensor.TYPE_STEP_COUNTER, value
        // 19). A missing SensorManager, a missing sensor or any exception gives false.
        boolean exist = false;
        try {
            LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#isExistStep19 SensorManager check");
            SensorManager sMgr = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
            Sensor sensor = sMgr != null ? sMgr.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
            if (sensor != null) {
                int type = sensor.getType();
                if (type == Sensor.TYPE_STEP_COUNTER) {
                    exist = true;
                }
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#isExistStep19 error" + throwable.toString());
        }
        return exist;
    }

    public boolean inBlackList(String blackListStr) {
        // Parses a JSON array of BlackList entries. packageName is compared with Build.MODEL and
        // reason with Build.VERSION.RELEASE, ignoring case. An entry with an empty reason matches
        // every release of that model. Empty input or a parse result of null gives false.
        if (TextUtils.isEmpty(blackListStr)) {
            return false;
        }
        List<BlackList> blackList = JsonUtils.parseArray(blackListStr, BlackList.class);
        if (blackList != null) {
            int blackSize = blackList.size();
            String model = Build.MODEL;
            String romVersion = Build.VERSION.RELEASE;
            for (int i = 0; i < blackSize; i++) {
                if (StringUtils.equalsIgnoreCase(model, blackList.get(i).packageName)) {
                    if (StringUtils.isEmpty(blackList.get(i).reason) || StringUtils.equalsIgnoreCase(romVersion, blackList.get(i).reason)) {
                        LoggerFactory.getTraceLogger().info("PedoMeter", "APMainStepManager#inBlackList this device in blacklist model = " + model + " romVersion = " + romVersion);
                        return true;
                    }

                }
            }
        }
        return false;
    }

    public boolean isAlert() {
        return alert;
    }

    /**
     * The values match STATUS_NOT_SURE, STATUS_BE_SURE_YES and STATUS_BE_SURE_NO, and 0 is
     * returned until setAlert has been called at least once.
     */
    public int motionPermissionStatus() {
//    0 未决
//    1 对
//    2 错

        if (!alertInitialized) {

            return 0;

        } else {

            if (isAlert()) {
                return 1;
            } else {
                return 2;
            }

        }
    }

    public void setAlert(boolean alert) {
        // Setting either value marks the alert as initialized, after which motionPermissionStatus
        // never returns 0 again.
        this.alert = alert;
        alertInitialized = true;
    }
}
