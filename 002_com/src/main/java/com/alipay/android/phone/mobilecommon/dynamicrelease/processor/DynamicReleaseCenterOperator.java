/*
 * Asks the server for dynamic-release resources and turns the reply into downloads, rollbacks and
 * calls into a processor service reached through ProcessorHolder. rpcRequest builds one union
 * request from device and runtime data plus the per-type parameters from getResourceParams, and
 * honours any rate limit in the reply. It then hands the reply to processDynamicReleaseResult,
 * which sorts the infos and lets checkAndProcess validate each one and dispatch it by business
 * type. Hotpatch is handled inline, bundle and birdnest go through handleResources, and cmd goes
 * through processCmdInfo. Most of these paths reach processEntities, which calls the remote
 * processor and falls back to processWithRetry on a dead binder or oversized transaction. Errors
 * reach the caller's callback through notifyError as negative codes, and the parameters array
 * filled by the constructor is the state later read by getResourceParams.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestParameter;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ProcessorHolder;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.monitor.DynamicReleaseMonitor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.NetworkUtil2;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.birdnest.BirdNestRequestParameter;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleRequestParameter;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers.DynamicResourceChecker;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers.ResourceIdFilter;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource.ResourceProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.UnionResourceFacade;
import com.alipay.mobileappcommon.biz.rpc.dynamic.WireLiteWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionPlatformType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceRequest;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceParam;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceResult;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * rpcRequest synchronizes on the instance, so concurrent requests through one operator run one
 * after another, while the other public entry, processDynamicReleaseResult, takes no lock.
 */
public class DynamicReleaseCenterOperator {
    /**
     * The application context is used for every later lookup: processor binding, database,
     * strategy and device info.
     */
    private final Context appContext;
    /**
     * Downloads apply items and returns the DynamicReleaseEntity list for those that succeeded; it
     * is used by the bundle, birdnest and hotpatch paths.
     */
    private final ResourceProcessor resourceProcessor;
    /**
     * Maps a DynamicResourceBizType int value to the DynamicReleaseRequestParameter that builds
     * that type's request part. The array is raw, so reads are cast, and putting the same type
     * twice replaces the earlier entry.
     */
    private SparseArray parameters = new SparseArray();

    /**
     * Registers one request parameter per supported business type. Hotpatch and cmd are created
     * reflectively inside their own try blocks, so if their classes are absent or construction
     * fails, the type is left unregistered and only logged. Bundle and birdnest are created
     * directly, so a failure there escapes the constructor.
     */
    public DynamicReleaseCenterOperator(Context context) {
        // Only this field holds the application context; ResourceProcessor and the parameter
        // objects below still receive the caller's context.
        this.appContext = context.getApplicationContext();
        this.resourceProcessor = new ResourceProcessor(context);
        try {
            Class<?> c = Class.forName("com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch.HotpatchRequestParameter");
            // getConstructor finds only a public constructor that takes exactly one Context.
            Constructor<?> constructor = c.getConstructor(new Class[]{Context.class});
            constructor.setAccessible(true);
            DynamicReleaseRequestParameter p = (DynamicReleaseRequestParameter) constructor.newInstance(new Object[]{context});
            if (p != null) {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "register HotpatchRequestParameter");
                registerParameter(DynamicResourceBizType.HOTPATCH.getValue(), p);
            } else {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "Failed to crate HotpatchRequestParameter");
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "Failed to register HotpatchRequestParameter", t);
        }
        registerParameter(DynamicResourceBizType.BUNDLE.getValue(), new BundleRequestParameter(context));
        registerParameter(DynamicResourceBizType.BIRDNEST.getValue(), new BirdNestRequestParameter(context));
        try {
            // Cmd is obtained by invoking a static create(Context) factory by name rather than a
            // constructor; a null return is logged and leaves cmd unregistered.
            DynamicReleaseRequestParameter parameter = (DynamicReleaseRequestParameter) ReflectUtil.invokeMethod("com.alipay.android.phone.mobilesdk.cmd.CmdRequestParameter", "create", new Class[]{Context.class}, new Object[]{context});
            if (parameter != null) {
                LoggerFactory.getTraceLogger().debug("DynamicRelease", "register CmdRequestParameter");
                registerParameter(DynamicResourceBizType.CMD.getValue(), parameter);
                // The return only skips the failure log below, since cmd registration is the
                // constructor's last step.
                return;
            }
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "Failed to crate CmdRequestParameter");
        } catch (Throwable t2) {
            // Only the message is appended here, whereas the hotpatch failure above passes the
            // throwable itself to the logger.
            LoggerFactory.getTraceLogger().error("DynamicRelease", new StringBuilder("Failed to register CmdRequestParameter").append(t2.getMessage()).toString());
        }
    }

    /**
     * A fresh holder is acquired on every attempt, so a binder that died between calls can be
     * replaced. Any other RemoteException is rethrown at once, after the finally has released the
     * holder. If all attempts end in a retryable exception the method returns null, and
     * processEntities then rethrows its first exception. The int drv argument is the timeout
     * passed on by processEntities, and a null result from the service also triggers another
     * attempt.
     */
    private DynamicReleaseProcessResult processWithRetry(String drt, int drv, List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities) throws RemoteException {
        int retryCount = 0;
        DynamicReleaseProcessResult result = null;
        // Only a dead binder or an oversized transaction is retried, at most three attempts in total
        while (result == null && retryCount <= 2) {
            ProcessorHolder holder = ProcessorHolder.acquire(this.appContext);
            IDynamicReleaseProcessor service = holder.getProcessor();
            try {
                result = service.processDynamicRelease(drt, drv, rollbackEntities, applyEntities);
            } catch (RemoteException e) {
                LoggerFactory.getTraceLogger().warn("DynamicRelease", e);
                if (!(e instanceof DeadObjectException) && !(e instanceof TransactionTooLargeException)) {
                    throw e;
                }
            } finally {
                // Releasing in finally pairs every acquire with a release, including the rethrow
                // path.
                ProcessorHolder.release(this.appContext, holder);
            }
            retryCount++;
        }
        return result;
    }

    /**
     * Builds one wire parameter for each type in canceller.failedItems. Types with no registered
     * parameter, a null getRequestParam or a throwing one are logged and skipped, so the list can
     * be shorter than failedItems or empty. For example, failedItems [BUNDLE, CMD] with cmd
     * unregistered yields a single bundle parameter.
     */
    private List<UnionResourceParam> getResourceParams(RequestCanceller canceller) {
        LoggerFactory.getTraceLogger().info("DynamicRelease", new StringBuilder("getResourceParams(): types=").append(StringUtil.collection2String(canceller.failedItems)).toString());
        List<UnionResourceParam> resourceParams = new ArrayList(canceller.failedItems.size());
        for (Integer type : (List<Integer>) canceller.failedItems) {
            DynamicReleaseRequestParameter requestParameter = (DynamicReleaseRequestParameter) this.parameters.get(type.intValue());
            if (requestParameter == null) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", new StringBuilder("Failed to get requestParameter(null) for type: ").append(type).toString());
            } else {
                try {
                    DynamicResourceParam dynamicResourceParam = requestParameter.getRequestParam();
                    if (dynamicResourceParam == null) {
                        LoggerFactory.getTraceLogger().error("DynamicRelease", new StringBuilder("Failed to get dynamicResourceParam(null) for type: ").append(type).toString());
                    } else {
                        UnionResourceParam unionResourceParam = WireLiteWrapper.toUnionResourceParam(dynamicResourceParam);
                        // Only the bundle parameter carries bizScene, filled with
                        // canceller.successItems; other types keep what WireLiteWrapper produced.
                        if (type.intValue() == DynamicResourceBizType.BUNDLE.getValue()) {
                            LoggerFactory.getTraceLogger().info("DynamicRelease", new StringBuilder("bizScene = ").append(StringUtil.collection2String(canceller.successItems)).toString());
                            unionResourceParam.bizScene = canceller.successItems;
                        }
                        resourceParams.add(unionResourceParam);
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error("DynamicRelease", new StringBuilder("Failed to get requestParameter for type: ").append(type).toString(), t);
                }
            }
        }
        return resourceParams;
    }

    /**
     * A later registration of the same type overwrites the earlier one.
     */
    private void registerParameter(int type, DynamicReleaseRequestParameter parameter) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", new StringBuilder("registerDynamicReleaseRequestParameter type = ").append(type).toString());
        this.parameters.put(type, parameter);
    }

    /**
     * A null callback is allowed, and an exception thrown by the callback is logged and swallowed
     * so that reporting cannot break the caller. The codes used in this class are -1 for an RPC
     * failure, -2 for an empty info list, -3 when no info passes its checks, -4 for a database
     * insert failure and -5 for nothing to download.
     */
    private static void notifyError(IDynamicReleaseCallback callback, int errorCode, String errorMsg) {
        if (callback != null) {
            try {
                callback.onError(errorCode, errorMsg);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn("DynamicRelease", t);
            }
        }
    }

    /**
     * Handles bundle and birdnest infos in order: it splits items into rollback and apply,
     * announces onStart, stores every item in the database and, on success, downloads the apply
     * items. It then drops downloaded entities whose group had a download failure and passes what
     * remains to processEntities with the canceller's timeout. A database failure stops before any
     * download or remote call.
     */
    private void handleResources(RequestCanceller canceller, DynamicResourceInfo info, String drt, String drv, List<DynamicResourceItem> updateItems, IDynamicReleaseCallback callback) {
        List<DynamicReleaseEntity> applyEntities = null;
        List<DynamicReleaseEntity> rollbackEntities = null;
        List<DynamicResourceItem> applyItems = null;
        // resStatus 0 marks an item to roll back, anything else an item to download and apply
        for (DynamicResourceItem item : updateItems) {
            if (item.resStatus.intValue() == 0) {
                if (rollbackEntities == null) {
                    rollbackEntities = new ArrayList<>();
                }
                // Rollback entities are built straight from the item, with no download.
                rollbackEntities.add(new DynamicReleaseEntity(drv, item));
            } else {
                if (applyItems == null) {
                    applyItems = new ArrayList<>();
                }
                applyItems.add(item);
            }
        }
        // The first onStart argument holds every non-null item, apply and rollback alike; the
        // second holds only rollback entities and is null when there are none.
        if (callback != null) {
            try {
                List<DynamicReleaseEntity> startEntities = new ArrayList<>();
                for (DynamicResourceItem item2 : updateItems) {
                    if (item2 != null) {
                        startEntities.add(new DynamicReleaseEntity(drv, item2));
                    }
                }
                callback.onStart(startEntities, rollbackEntities);
            } catch (Throwable t) {
                TraceLogger.w("DynamicRelease", t);
            }
        }
        // The failure is kept instead of returned from the catch so that each item can be logged
        // with its own status before the -4 report.
        Throwable insertThrowable = null;
        try {
            DynamicReleaseDatabaseHelper.getInstance(this.appContext).insertDynamicResourceItem(drt, drv, updateItems);
        } catch (Throwable t2) {
            TraceLogger.e("DynamicRelease", new StringBuilder("Failed to insert: ").append(StringUtil.collection2String(updateItems)).append(" into database. ").toString(), t2);
            insertThrowable = t2;
        }
        if (insertThrowable != null) {
            for (DynamicResourceItem item3 : updateItems) {
                DynamicReleaseBehaveLogger.writeLog(drt, item3.resId, item3.resVersion, item3.resStatus.intValue(), "Start|Fail_Database", insertThrowable);
            }
            TraceLogger.w("DynamicRelease", insertThrowable);
            notifyError(callback, -4, insertThrowable.getMessage());
        } else {
            if (applyItems == null || applyItems.isEmpty()) {
                TraceLogger.i("DynamicRelease", "applyItems is empty, no need to download.");
                notifyError(callback, -5, null);
            } else {
                // The download delay and retry limit both come from StrategyFactory for the start
                // timing held in DynamicReleaseBehaveLogger.when.
                long delaySecs = StrategyFactory.getInstance(this.appContext).getDownloadDelay(DynamicReleaseBehaveLogger.when);
                int retryLimit = StrategyFactory.getInstance(this.appContext).getMaxRetry(DynamicReleaseBehaveLogger.when);
                applyEntities = this.resourceProcessor.fetchResources(info, applyItems, canceller, delaySecs, retryLimit, callback);
                boolean hasDownlodFailedApplyEntities = false;
                boolean hasDownloadFailedRollbackEntities = false;
                Set<String> filterRollbackResIds = ResourceIdFilter.filterResIdsByPresence(applyItems, rollbackEntities, true);
                TraceLogger.i("DynamicRelease", new StringBuilder("applyRollbackItems=").append(StringUtil.collection2String(filterRollbackResIds)).toString());
                Set<String> downloadFailedResIds = ResourceIdFilter.filterResIdsByPresence(applyItems, applyEntities, false);
                TraceLogger.i("DynamicRelease", new StringBuilder("downloadFailedItems=").append(StringUtil.collection2String(downloadFailedResIds)).toString());
                // Each failed id sets one of two flags, depending on whether it is
                // rollback-related, and the loop stops early once both flags are set.
                if (!downloadFailedResIds.isEmpty()) {
                    for (String resId : downloadFailedResIds) {
                        if (filterRollbackResIds.contains(resId)) {
                            hasDownloadFailedRollbackEntities = true;
                        } else {
                            hasDownlodFailedApplyEntities = true;
                        }
                        if (hasDownloadFailedRollbackEntities && hasDownlodFailedApplyEntities) {
                            break;
                        }
                    }
                }
                // A failure inside a group discards every downloaded entity of that same group,
                // while the other group is kept. For example, with plain apply items A and B and a
                // rollback-related item C, a failure of B removes A and keeps C if C downloaded.
                if (!hasDownlodFailedApplyEntities && !hasDownloadFailedRollbackEntities) {
                    TraceLogger.i("DynamicRelease", "All [*apply] bundle download success, continue processing.");
                } else if (!applyEntities.isEmpty()) {
                    Iterator<DynamicReleaseEntity> ite = applyEntities.iterator();
                    if (ite.hasNext()) {
                        DynamicReleaseEntity d;
                        do {
                            d = ite.next();
                            if (filterRollbackResIds.contains(d.resId)) {
                                if (hasDownloadFailedRollbackEntities) {
                                    TraceLogger.d("DynamicRelease", new StringBuilder("Remove [rollback->[apply]] DynamicReleaseEntity:").append(d).toString());
                                    ite.remove();
                                    // Entities dropped here downloaded fine but are recorded as
                                    // download failures, with status 1, because their group
                                    // failed.
                                    DynamicReleaseBehaveLogger.writeLog(drt, d.resId, d.resVersion, 1, "Start|Fail_Download");
                                }
                            } else if (hasDownlodFailedApplyEntities) {
                                TraceLogger.d("DynamicRelease", new StringBuilder("Remove [apply] DynamicReleaseEntity:").append(d).toString());
                                ite.remove();
                                DynamicReleaseBehaveLogger.writeLog(drt, d.resId, d.resVersion, 1, "Start|Fail_Download");
                            }
                        } while (ite.hasNext());
                    }
                } else {
                    TraceLogger.i("DynamicRelease", "All [*apply] bundle download failed, continue processing.");
                }
            }
            // On the -5 path applyEntities is still null, so only rollbacks can make the remote
            // call happen.
            if ((applyEntities == null || applyEntities.isEmpty()) && (rollbackEntities == null || rollbackEntities.isEmpty())) {
                TraceLogger.w("DynamicRelease", "[applyEntities && rollbackEntities] is empty. return.");
            } else {
                processEntities(drt, drv, canceller.timeoutSeconds, applyEntities, rollbackEntities);
            }
        }
    }

    /**
     * Cmd items need no download: their content travels in fileContent. They are sent as apply
     * entities with a zero timeout and no rollbacks, and no callback is involved.
     */
    private void processCmdInfo(DynamicResourceInfo info, String drt, String drv, List<DynamicResourceItem> updateItems) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", new StringBuilder("processCmdInfo() : info=").append(info).toString());
        List<DynamicReleaseEntity> applyEntities = new ArrayList(updateItems.size());
        for (DynamicResourceItem item : updateItems) {
            applyEntities.add(new DynamicReleaseEntity(drv, item.resId, item.resVersion, item.resType, item.issueDesc, item.fileContent));
        }
        processEntities(drt, drv, 0, applyEntities, null);
    }

    /**
     * Makes one direct call to the remote processor and, on a dead binder or oversized
     * transaction, hands over to processWithRetry. Any failure that remains, including one thrown
     * from processWithRetry, ends in the outer catch. That catch logs each entity as Fail_Remote,
     * with status 0 for rollbacks and 1 for apply entities, and nothing is thrown to the caller.
     * The result is only logged, and drv is used only in that log line.
     */
    private void processEntities(String drt, String drv, int timeoutSeconds, List<DynamicReleaseEntity> downloadSucceedEntities, List<DynamicReleaseEntity> rollbackEntities) {
        DynamicReleaseProcessResult result = null;
        ProcessorHolder holder = null;
        try {
            try {
                long time = System.currentTimeMillis();
                // The same start time is recorded before and after the call, so the two tools/main
                // events share one time origin.
                DynamicReleaseMonitor.recordEvent("ToolsToMain", "tools", time);
                holder = ProcessorHolder.acquire(this.appContext);
                result = holder.getProcessor().processDynamicRelease(drt, timeoutSeconds, rollbackEntities, downloadSucceedEntities);
                DynamicReleaseMonitor.recordEvent("ToolsToMain", "main", time);
            } catch (RemoteException e) {
                LoggerFactory.getTraceLogger().warn("DynamicRelease", e);
                if (e instanceof DeadObjectException || e instanceof TransactionTooLargeException) {
                    result = processWithRetry(drt, timeoutSeconds, rollbackEntities, downloadSucceedEntities);
                }
                // A non-retryable exception leaves result null and is rethrown here, as is a retry
                // run that returned null.
                if (result == null) {
                    throw e;
                }
            } finally {
                LoggerFactory.getTraceLogger().verbose("DynamicRelease", new StringBuilder("DynamicReleaseProcessService return (don't process). result=").append(result).append(", drt=").append(drt).append(", drv=").append(drv).toString());
                // This release covers only the first acquire; processWithRetry releases its own
                // holders.
                ProcessorHolder.release(this.appContext, holder);
            }
        } catch (Throwable throwable) {
            if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                for (DynamicReleaseEntity entity : rollbackEntities) {
                    DynamicReleaseBehaveLogger.writeLog(drt, entity.resId, entity.resVersion, 0, "Start|Fail_Remote", throwable);
                }
            }
            if (downloadSucceedEntities != null && !downloadSucceedEntities.isEmpty()) {
                for (DynamicReleaseEntity entity2 : downloadSucceedEntities) {
                    DynamicReleaseBehaveLogger.writeLog(drt, entity2.resId, entity2.resVersion, 1, "Start|Download|Verify|Fail_Remote", throwable);
                }
            }
            LoggerFactory.getTraceLogger().error("DynamicRelease", "processDynamicRelease() exception occur.", throwable);
        }
    }

    /**
     * Checks every info and processes each one that passes, so one bad info does not stop the
     * others. It returns true if at least one info passed, and reports -3 only when none did. Only
     * the bundle and birdnest branch receives the callback.
     */
    private boolean checkAndProcess(RequestCanceller canceller, List<DynamicResourceInfo> infoList, IDynamicReleaseCallback callback) {
        boolean bRet = false;
        for (DynamicResourceInfo info : infoList) {
            boolean bRet2;
            new DynamicResourceChecker();
            Context context = this.appContext;
            TraceLogger.i("DynamicRelease", new StringBuilder("checkLegal begin : ").append(info).toString());
            // Null infos and infos with success false fail the check.
            if (info == null || !info.success) {
                bRet2 = false;
            } else {
                String name = info.bizType.name();
                String drv = info.version;
                switch (info.bizType) {
                    case HOTPATCH:
                        // A hotpatch info needs a version unless it is a rollback.
                        if (TextUtils.isEmpty(drv) && !info.rollback) {
                            TraceLogger.w("DynamicRelease", new StringBuilder("checkLegal drt= ").append(name).append(", drv='").append(drv).append("'").toString());
                            bRet2 = false;
                        } else if (info.rollback) {
                            // A rollback with no items is legal; the processing phase then targets
                            // the installed hotpatch version.
                            if (info.item == null || info.item.isEmpty()) {
                                bRet2 = true;
                            } else {
                                DynamicResourceItem item = (DynamicResourceItem) info.item.get(0);
                                // Only an item with status 1 is accepted, matching the
                                // RES_STATE_APPLY wording in the log. Its resId and resVersion are
                                // overwritten with info.version, so an item with resId "a" under
                                // version "b" is processed as "b".
                                if (1 == item.resStatus.intValue()) {
                                    if (!TextUtils.equals(drv, item.resId)) {
                                        TraceLogger.w("DynamicRelease", new StringBuilder("Adjust HotPatch Item.resId: ").append(item.resId).append("=> ").append(drv).toString());
                                        item.resId = drv;
                                    }
                                    if (!TextUtils.equals(drv, item.resVersion)) {
                                        TraceLogger.w("DynamicRelease", new StringBuilder("Adjust HotPatch Item.resVersion: ").append(item.resVersion).append("=> ").append(drv).toString());
                                        item.resVersion = drv;
                                    }
                                    // The item is changed in place inside info.item, so the
                                    // processing phase below reads the adjusted values.
                                    bRet2 = DynamicResourceChecker.checkItem(name, item);
                                } else {
                                    DynamicReleaseBehaveLogger.writeLog(name, drv, drv, 1, "Start|Fail_Server", new IllegalArgumentException(new StringBuilder("info.rollback=true && Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):").append(item).toString()));
                                    bRet2 = false;
                                }
                            }
                        } else if (info.item == null || info.item.isEmpty()) {
                            bRet2 = false;
                        } else {
                            DynamicResourceItem item2 = (DynamicResourceItem) info.item.get(0);
                            if (1 == item2.resStatus.intValue()) {
                                if (!TextUtils.equals(drv, item2.resId)) {
                                    TraceLogger.w("DynamicRelease", new StringBuilder("Adjust HotPatch Item.resId: ").append(item2.resId).append("=> ").append(drv).toString());
                                    item2.resId = drv;
                                }
                                if (!TextUtils.equals(drv, item2.resVersion)) {
                                    TraceLogger.w("DynamicRelease", new StringBuilder("Adjust HotPatch Item.resVersion: ").append(item2.resVersion).append("=> ").append(drv).toString());
                                    item2.resVersion = drv;
                                }
                                bRet2 = DynamicResourceChecker.checkItem(name, item2);
                            } else {
                                DynamicReleaseBehaveLogger.writeLog(name, drv, drv, 1, "Start|Fail_Server", new IllegalArgumentException(new StringBuilder("info.rollback=false && Invalid HotPatch item(RES_STATE_APPLY != item.resStatus):").append(item2).toString()));
                                bRet2 = false;
                            }
                        }
                        break;
                    case BUNDLE:
                    case BIRDNEST:
                        // Bundle and birdnest share one item check that needs a context, cmd has
                        // its own check, and any other type fails.
                        bRet2 = DynamicResourceChecker.checkItemsLegal(context, info, name, drv);
                        break;
                    case CMD:
                        bRet2 = DynamicResourceChecker.checkCmd(info, name, drv);
                        break;
                    default:
                        bRet2 = false;
                        break;
                }
            }
            TraceLogger.i("DynamicRelease", new StringBuilder("checkLegal end : bRet=").append(bRet2).toString());
            if (bRet2) {
                bRet = true;
                LoggerFactory.getTraceLogger().debug("DynamicRelease", new StringBuilder("process DynamicResourceInfo: ").append(info).toString());
                String drt = info.bizType.name();
                String drv2 = info.version;
                List<DynamicResourceItem> updateItems = new ArrayList();
                // The list is copied, but the items inside are the same objects already adjusted
                // above.
                if (info.item != null && !info.item.isEmpty()) {
                    updateItems.addAll(info.item);
                }
                switch (info.bizType) {
                    case HOTPATCH:
                        List<DynamicResourceItem> dowList = null;
                        List<DynamicReleaseEntity> rollbackEntityList = null;
                        String processVersion = drv2;
                        // Both the non-rollback case and a rollback with an item download only the
                        // first item; only a rollback without items skips the download.
                        if (!info.rollback) {
                            List<DynamicResourceItem> dowList2 = new ArrayList(1);
                            dowList2.add(updateItems.get(0));
                            dowList = dowList2;
                        } else if (updateItems.isEmpty()) {
                            // Rollback without items targets the hotpatch version currently installed
                            String version = LoggerFactory.getLogContext().getHotpatchVersion();
                            processVersion = version;
                            // The installed version fills the id and version fields, and
                            // quickRollback is copied from the info.
                            DynamicReleaseEntity entity = new DynamicReleaseEntity(version, version, version, null, null, null);
                            entity.setQuickRollback(info.quickRollback);
                            rollbackEntityList = new ArrayList();
                            rollbackEntityList.add(entity);
                        } else {
                            dowList = new ArrayList(1);
                            dowList.add(updateItems.get(0));
                        }
                        if (dowList == null || dowList.isEmpty()) {
                            // The rollback branch sends no apply entities; the version sent is the
                            // installed one rather than info.version.
                            processEntities(drt, processVersion, 0, null, rollbackEntityList);
                        } else {
                            List<DynamicReleaseEntity> rollbackEntities = this.resourceProcessor.fetchResources(info, dowList, new RequestCanceller(), 0, 0, null);
                            // If the download produced fewer entities than requested, the hotpatch
                            // stops with only a log and no callback.
                            if (dowList.size() != rollbackEntities.size()) {
                                TraceLogger.w("DynamicRelease", new StringBuilder("processHotpatchInfo();  download failed: ").append(StringUtil.collection2String(rollbackEntities)).append(" return.").toString());
                            } else {
                                processEntities(drt, processVersion, 0, rollbackEntities, null);
                            }
                        }
                        break;
                    case BUNDLE:
                    case BIRDNEST:
                        handleResources(canceller, info, drt, drv2, updateItems, callback);
                        break;
                    case CMD:
                        processCmdInfo(info, drt, drv2, updateItems);
                        break;
                    default:
                        break;
                }
            }
        }
        // A true bRet does not mean processing succeeded, only that at least one info passed its
        // check.
        if (!bRet) {
            notifyError(callback, -3, null);
        }
        return bRet;
    }

    /**
     * The result itself must be non-null; a null or empty info list reports -2 and returns false.
     */
    public boolean processDynamicReleaseResult(RequestCanceller canceller, DynamicResourceResult result, IDynamicReleaseCallback callback) {
        boolean bRet = false;
        LoggerFactory.getTraceLogger().warn("DynamicRelease", new StringBuilder("process DynamicResourceResult: ").append(result).toString());
        List<DynamicResourceInfo> infoList = result.info;
        if (infoList == null || infoList.isEmpty()) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease", new StringBuilder("infoList=").append(StringUtil.collection2String(infoList)).append(", bRet=false").toString());
            notifyError(callback, -2, null);
        } else {
            // The sort reorders result.info in place, so infos are checked and processed in
            // BizTypeComparator order.
            Collections.sort(infoList, new BizTypeComparator(this));
            bRet = checkAndProcess(canceller, infoList, callback);
        }
        return bRet;
    }

    /**
     * Returns false with no callback when canceller.failedItems is null or empty. Otherwise it
     * sends one request for all those types and returns whatever processDynamicReleaseResult
     * returned, or false after any failure.
     */
    boolean rpcRequest(RuntimeInfo rInfo, RpcFactory rpcFactory, RequestCanceller canceller, IDynamicReleaseCallback callback) {
        boolean processed = false;
        synchronized (this) {
            LoggerFactory.getTraceLogger().debug("DynamicRelease", new StringBuilder("DynamicReleaseCenterOperator.rpcRequest(runtimeInfo=").append(rInfo).append(", types=").append(StringUtil.collection2String(canceller.failedItems)).toString());
            if (canceller.failedItems != null && canceller.failedItems.size() != 0) {
                UnionResourceRequest request = new UnionResourceRequest();
                request.platform = UnionPlatformType.android;
                request.productId = rInfo.productId;
                request.productVersion = rInfo.productVersion;
                request.releaseVersion = LoggerFactory.getLogContext().getReleaseCode();
                request.utdid = DeviceInfo.createInstance(this.appContext).getmDid();
                request.clientId = DeviceInfo.createInstance(this.appContext).getClientId();
                request.phoneBrand = Build.BRAND;
                request.phoneModel = Build.MODEL;
                request.vmType = WireLiteWrapper.toUnionAndroidVmType(AndroidRuntimeCompat.getVmType());
                request.channel = rInfo.channelId;
                // apiLevel is sent as the decimal string of SDK_INT.
                request.apiLevel = new StringBuilder().append(VERSION.SDK_INT).toString();
                request.netType = NetworkUtil2.getNetworkType(this.appContext);
                request.uid = rInfo.userId;
                request.cpuInstructionList = CpuAbiReader.getCpuAbis();
                request.manufacturer = Build.MANUFACTURER;
                request.extraInfo = rInfo.extraInfo;
                // The canceller's priority value is sent as the request's start timing.
                request.startTiming = WireLiteWrapper.toUnionStartTimingType(canceller.priority);
                request.rom = LoggerFactory.getDeviceProperty().getRomVersion();
                // This can be an empty list if no failed type had a usable parameter, and the
                // request is still sent.
                request.resourceParam = getResourceParams(canceller);
                request.osVersion = VERSION.RELEASE;
                LoggerFactory.getTraceLogger().warn("DynamicRelease", new StringBuilder("rpc request: ").append(request).toString());
                try {
                    UnionResourceFacade proxy = rpcFactory.getBgRpcProxy(UnionResourceFacade.class);
                    UnionResourceResult urr = proxy.getUnionResource(request);
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", new StringBuilder("rpc result: ").append(urr).toString());
                    try {
                        // A null or unsuccessful result is thrown into the inner catch and
                        // reported as -1 with its message.
                        if (urr == null) {
                            throw new IllegalStateException("RPC result is null");
                        } else if (!urr.success) {
                            throw new IllegalStateException("RPC result is failed");
                        } else {
                            if (urr.limit != null) {
                                // The delay is waittime plus a random extra in [0, randomtime)
                                // when randomtime is positive; waittime 60 with randomtime 30
                                // gives a value from 60 to 89.
                                long delay = urr.limit.waittime.intValue() + (urr.limit.randomtime.intValue() > 0 ? new Random().nextInt(urr.limit.randomtime.intValue()) : 0);
                                if (delay > 0) {
                                    // The limit is passed to the processor unless the request was
                                    // user-triggered, but in both cases the reply is dropped by
                                    // the throw below and reported as -1.
                                    if (canceller.priority != StartTiming.WHEN_USER.getValue()) {
                                        ProcessorHolder holder = ProcessorHolder.acquire(this.appContext);
                                        try {
                                            holder.getProcessor().processRpcLimit(delay);
                                        } finally {
                                            ProcessorHolder.release(this.appContext, holder);
                                        }
                                    }
                                    throw new IllegalStateException("RPC is limiting");
                                }
                            }
                            // An exception thrown during processing is also caught below and
                            // reported as -1, possibly after earlier callbacks for the same
                            // request.
                            processed = processDynamicReleaseResult(canceller, WireLiteWrapper.toDynamicResourceResult(urr), callback);
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("DynamicRelease", e);
                        notifyError(callback, -1, e.getMessage());
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error("DynamicRelease", t);
                    notifyError(callback, -1, t.getMessage());
                }
            }
        }
        return processed;
    }
}
