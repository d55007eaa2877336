/*
 * A singleton binder implementation of IDynamicReleaseProcessor that routes rollback and apply
 * entity lists to processors registered by type string. When processDynamicRelease finds no
 * processor for a type, it queues the non-empty lists under that type and reports NOT_PROCESSED. A
 * later registerDynamicReleaseProcessor for that type takes the queue and replays it. Each
 * processDynamicRelease call ends with handleResult, which packs the result, type, version, token
 * and lists into an intent and starts DynamicReleaseRequestService. processRpcLimit sets the
 * shared HotPatchUtils.sDelay and schedules a background sync once the wait has passed, and unzip
 * delegates extraction to UCCore through reflection.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 动态更新Context（单例）
 *
 */
public class DynamicReleaseContext extends IDynamicReleaseProcessor.Stub {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed object
	 * to other threads.
	 */
	private static volatile DynamicReleaseContext instance;

	/**
	 * Maps each type string to its processor, while the two maps below collect lists per type
	 * until a processor for that type registers.
	 */
	private HashMap processors = new HashMap();
    private HashMap pendingRollbacks = new HashMap();
    private HashMap pendingApplies = new HashMap();
	Context appContext;

	/**
	 * Keeps the application context so the singleton does not hold on to a shorter-lived context,
	 * and falls back to the given context if getApplicationContext returns null.
	 */
	private DynamicReleaseContext(Context appContext) {
		this.appContext = appContext.getApplicationContext();
		if (this.appContext == null) {
			this.appContext = appContext;
		}
	}

	/**
	 * Only the context from the first call is used, and arguments to later calls are ignored.
	 */
	public static DynamicReleaseContext getInstance(Context appContext) {
		if (instance == null) {
			synchronized (DynamicReleaseContext.class) {
				if (instance == null) {
					instance = new DynamicReleaseContext(appContext);
				}
			}
		}
		return instance;
	}

	/**
	 * The version comes from the first apply entity, or else from the first rollback entity, or
	 * else stays null; with an empty apply list and rollback list [e], it is e's version.
	 */
	public void handleResult(final String drt, final int token, final List rollbackEntityList, final List applyEntityList, final Parcelable result) {
        String drv = null;
        if (applyEntityList != null && !applyEntityList.isEmpty()) {
            drv = ((DynamicReleaseEntity) applyEntityList.get(0)).getDynamicReleaseVersion();
        } else if (rollbackEntityList != null && !rollbackEntityList.isEmpty()) {
            drv = ((DynamicReleaseEntity) rollbackEntityList.get(0)).getDynamicReleaseVersion();
        }
	    LoggerFactory.getTraceLogger().info("DynamicRelease", "go to start DynamicReleaseRequestService process result: result=" + result + ", drt=" + drt + ", drv=" + drv);
        Intent intent = new Intent("com.alipay.android.phone.mobilecommon.dynamicrelease.PROCESS_RESULT");
        intent.setComponent(new ComponentName(appContext.getPackageName(),
                "com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestService"));
        intent.putExtra("dynamic_release_process_result", result);
        intent.putExtra("dynamic_release_process_type", drt);
        intent.putExtra("dynamic_release_process_version", drv);
        intent.putExtra("dynamic_release_process_token", token);
        // Both lists must be null or ArrayList instances because of these casts.
        intent.putParcelableArrayListExtra("dynamic_release_process_rollback", (ArrayList) rollbackEntityList);
        intent.putParcelableArrayListExtra("dynamic_release_process_apply", (ArrayList) applyEntityList);
        // startService hands the result to the request service asynchronously, so this method
        // returns without waiting for it.
        appContext.startService(intent);
    }

    /**
     * Reports with token 0.
     */
    public void handleResult(String dynamicReleaseType, List rollbackEntities, List applyEntities, Parcelable result) {
        handleResult(dynamicReleaseType, 0, rollbackEntities, applyEntities, result);
    }

    public DynamicReleaseProcessResult processDynamicRelease(final String dynamicReleaseType, final int token, final List rollbackEntities, final List applyEntities) {
        LoggerFactory.getTraceLogger().info("DynamicRelease", "DynamicReleaseContext.processDynamicRelease"
                + "(dynamicReleaseType=" + dynamicReleaseType + ", rollbackEntities=" + StringUtil.collection2String(rollbackEntities)
                + ", applyEntities=" + StringUtil.collection2String(applyEntities) + ")");
        List rbEntityList;
        List applyEntityList;
        // A type that was never registered and a type that was unregistered both lead to the
        // queuing branch.
        DynamicReleaseProcessor processor = (DynamicReleaseProcessor) processors.get(dynamicReleaseType);
        DynamicReleaseProcessResult result;
        if (processor == null) {
            // Queued lists accumulate across calls, duplicates included, so calls with [a] and
            // then [b] leave [a, b] pending.
            if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                rbEntityList = (List) pendingRollbacks.get(dynamicReleaseType);
                if (rbEntityList == null) {
                    rbEntityList = new ArrayList();
                    pendingRollbacks.put(dynamicReleaseType, rbEntityList);
                }
                rbEntityList.addAll(rollbackEntities);
            }
            if (applyEntities != null && !applyEntities.isEmpty()) {
                applyEntityList = (List) pendingApplies.get(dynamicReleaseType);
                if (applyEntityList == null) {
                    applyEntityList = new ArrayList();
                    pendingApplies.put(dynamicReleaseType, applyEntityList);
                }
                applyEntityList.addAll(applyEntities);
            }
            // NOT_PROCESSED is still reported to the request service below.
            result = DynamicReleaseProcessResult.NOT_PROCESSED;
        } else {
            // && binds tighter than ||, so the processor runs when either list is non-empty.
            if (rollbackEntities != null && !rollbackEntities.isEmpty() || applyEntities != null && !applyEntities.isEmpty()) {
                // An Ext processor returns its own result, while a plain processor's boolean is
                // mapped to SUCCESS or FAILED.
                if (processor instanceof DynamicReleaseProcessorExt) {
                    result = ((DynamicReleaseProcessorExt) processor).process(rollbackEntities, applyEntities);
                } else {
                    result = processor.processDynamicRelease(rollbackEntities, applyEntities) ?
                            DynamicReleaseProcessResult.SUCCESS
                                : DynamicReleaseProcessResult.FAILED;
                }
            } else {
                // When both lists are null or empty, the result is FAILED without calling the
                // processor.
                result = DynamicReleaseProcessResult.FAILED;
            }
        }
        
        // Runs on every branch, queued calls included, so each call produces one request-service
        // intent.
        handleResult(dynamicReleaseType, token, rollbackEntities, applyEntities, result);
        // 处理结果
        return result;
    }

    @Override
    public void processRpcLimit(long waitSeconds) {
        // Zero or a negative wait is ignored.
        if (waitSeconds > 0) {
            // The delay stays set for waitSeconds; with 30, it is cleared and a sync is triggered
            // 30 seconds later.
            HotPatchUtils.sDelay = new RpcLimitDelay(waitSeconds);
            TraceLogger.d("DynamicRelease", "processRpcLimit : limit=" + waitSeconds
                        + ", delay=" + HotPatchUtils.sDelay);
            AsyncTaskExecutor.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    TraceLogger.d("DynamicRelease", "processRpcLimit : delay=" + HotPatchUtils.sDelay + " => null.");
                    HotPatchUtils.sDelay = null;
                    HotPatchUtils.trigDynamicReleaseSync(appContext, true, false, true, StartTiming.WHEN_BACKGROUND);
                }
            }, "time_limit_rpc", waitSeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Replaces any earlier processor for the type. The pending lists are removed before the replay
     * so the replayed call reaches the processor instead of being queued again.
     */
    public void registerDynamicReleaseProcessor(String dynamicReleaseType, DynamicReleaseProcessor processor){
		processors.put(dynamicReleaseType, processor);
        List rbEntities = (List)pendingRollbacks.remove(dynamicReleaseType);
        List applyEntities = (List)pendingApplies.remove(dynamicReleaseType);
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "DynamicReleaseContext.registerDynamicReleaseProcessor"
                + "(drt=" + dynamicReleaseType + ", processor=" + processor + ")");
        if ((rbEntities != null && !rbEntities.isEmpty()) || (applyEntities != null && !applyEntities.isEmpty())) {
            try {
                // The replay uses token 0 because the queue does not keep the original tokens. A
                // throwing processor is logged so that registration itself still completes.
                processDynamicRelease(dynamicReleaseType, 0, rbEntities, applyEntities);
            } catch (Throwable t) {
                TraceLogger.w("DynamicRelease", t);
            }
        }
	}

    /**
     * After removal, later calls for this type are queued again until a processor registers.
     */
    public void unregisterDynamicReleaseProcessor(String dynamicReleaseType) {
		processors.remove(dynamicReleaseType); 
	}

	@Override
	public boolean unzip(String zipFile, String unzipToDir) {
		// Stays true unless the lookup or the invoke throws; the invoked method's return value is
		// not examined.
		boolean bRet = true;
		try {
			// Loads UCCore through the class loader of the named bundle, so a missing bundle or
			// class throws and is handled below.
			Class uccoreClazz = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-nebulauc").loadClass("com.uc.webview.export.extension.UCCore");
			Method extractWebCoreLibraryIfNeeded = uccoreClazz.getMethod("extractWebCoreLibraryIfNeeded", new Class[]{Context.class, String.class, String.class, boolean.class});
			extractWebCoreLibraryIfNeeded.setAccessible(true);
			extractWebCoreLibraryIfNeeded.invoke(uccoreClazz, new Object[]{appContext, zipFile, unzipToDir, false});
		} catch (Throwable e) {
			// A failure is reported as an exception event with the stack trace and the zip path,
			// and unzip returns false.
			Map exParam = new HashMap();
			exParam.put("stack", Log.getStackTraceString(e));
			exParam.put("zipFile", zipFile);
			DynamicReleaseBehaveLogger.writeExceptionLog("UC7ZUnzipFail", e.getMessage(), exParam);
            TraceLogger.w("DynamicRelease", "Failed to unzip(" + zipFile + ") to " + unzipToDir, e);
			bRet = false;
		} 
		TraceLogger.d("DynamicRelease", "unzip(zipFile="
				+ zipFile + ", tarPath=" + unzipToDir + "), bRet=" + bRet); 
		return bRet;
	}
}
