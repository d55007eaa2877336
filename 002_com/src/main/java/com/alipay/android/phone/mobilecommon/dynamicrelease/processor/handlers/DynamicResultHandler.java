/*
 * Acts on the outcome of processing a dynamic release. On SUCCESS or SUCCESS_NEED_RESTART it
 * prunes older cache directories, marks the rollback and apply entities as processed in the
 * database, writes a behaviour log for each entity, notifies the callback, moves the log context
 * to the new version and deletes the new version's cache directory. NOT_PROCESSED and FAILED
 * return false, and FAILED also reports error -7. Any other result logs every entity as a remote
 * failure and reports error -8. Only a completed success path returns true.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.storage.DynamicReleaseDatabaseHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.File;
import java.util.List;
import java.util.Set;

public final class DynamicResultHandler {
    public static boolean handleResult(Context context, DynamicReleaseProcessResult result, String releaseType, String releaseVersion, List<DynamicReleaseEntity> rollbackEntities, List<DynamicReleaseEntity> applyEntities, DynamicResourceBizType bizType, IDynamicReleaseCallback callback) {
        String currentVersion;
        switch (result) {
            case SUCCESS:
            case SUCCESS_NEED_RESTART:
                // The cache root is filesDir/<biz type name in lower case>, for example
                // filesDir/bundle for BUNDLE.
                File cacheRoot = new File(context.getFilesDir(), bizType.name().toLowerCase());
                // Only BUNDLE and BIRDNEST have a current version in the log context; every other
                // type gets null and skips the pruning.
                switch (bizType) {
                    case BUNDLE:
                        currentVersion = LoggerFactory.getLogContext().getBundleVersion();
                        break;
                    case BIRDNEST:
                        currentVersion = LoggerFactory.getLogContext().getBirdNestVersion();
                        break;
                    default:
                        currentVersion = null;
                        break;
                }
                // Remove cache dirs belonging neither to the current nor to the new version
                if (currentVersion != null && !"0".equals(currentVersion)) {
                    // The filter spares directories whose path starts with either version's path.
                    // With current "1.0" and release "1.1", cache/0.9 is returned for deletion,
                    // while cache/1.0, cache/1.1 and, because the match is by prefix, cache/1.0.5
                    // all survive. A current version of "0" skips pruning entirely.
                    File[] staleDirs = cacheRoot.listFiles(new StaleCacheFilter(new File(cacheRoot, currentVersion).getAbsolutePath(), new File(cacheRoot, releaseVersion).getAbsolutePath()));
                    // listFiles gives null when the root is missing or is not a directory, so the
                    // null check is needed.
                    if (staleDirs != null && staleDirs.length > 0) {
                        for (File staleDir : staleDirs) {
                            FileUtil.deleteFile(staleDir);
                            TraceLogger.d("DynamicRelease", "Clear old cache files => dir: " + staleDir + ": \r\n" + StringUtil.array2String(staleDir.list()));
                        }
                    }
                }
                try {
                    // Any exception from here through the cache deletion is caught below and
                    // reported as a database failure for every entity.
                    Set applyRollbackItems = ResourceIdFilter.filterResIdsByPresence(applyEntities, rollbackEntities, true);
                    TraceLogger.d("DynamicRelease", "handleBundleResult() -> applyRollbackItems=" + StringUtil.collection2String(applyRollbackItems));
                    // If this update throws, nothing after it runs, so the log context keeps its
                    // old version and no success is logged.
                    DynamicReleaseDatabaseHelper.getInstance(context).updateDynamicResourceItemProcessed(releaseType, releaseVersion, rollbackEntities, applyEntities, applyRollbackItems);
                    if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                        for (DynamicReleaseEntity rollbackEntity : rollbackEntities) {
                            DynamicReleaseBehaveLogger.writeLog(releaseType, rollbackEntity.resId, rollbackEntity.resVersion, 0, "Start|Success");
                        }
                    }
                    if (applyEntities != null && !applyEntities.isEmpty()) {
                        for (DynamicReleaseEntity applyEntity : applyEntities) {
                            DynamicReleaseBehaveLogger.writeLog(releaseType, applyEntity.resId, applyEntity.resVersion, 1, "Start|Download|Verify|Success");
                        }
                        // The callback fires only when there is at least one apply entity, exactly
                        // once, and with true only for SUCCESS_NEED_RESTART; a success with
                        // rollbacks only gets no callback. A throwing callback is only logged.
                        if (callback != null) {
                            try {
                                callback.onFinish(result == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART);
                            } catch (Throwable th) {
                                TraceLogger.w("DynamicRelease", th);
                            }
                        }
                    }
                    // The version stored here becomes currentVersion for the pruning step on the
                    // next successful run.
                    if (DynamicResourceBizType.BUNDLE == bizType) {
                        TraceLogger.w("DynamicRelease", "Update LogContext.BundleVersion : " + LoggerFactory.getLogContext().getBundleVersion() + "=>" + releaseVersion);
                        LoggerFactory.getLogContext().setBundleVersion(releaseVersion);
                    } else if (DynamicResourceBizType.BIRDNEST == bizType) {
                        TraceLogger.w("DynamicRelease", "Update LogContext.BirdNestVersion : " + LoggerFactory.getLogContext().getBirdNestVersion() + "=>" + releaseVersion);
                        LoggerFactory.getLogContext().setBirdNestVersion(releaseVersion);
                    } else {
                        TraceLogger.w("DynamicRelease", "Unknown DynamicResourceBizType : " + bizType);
                    }
                    // Deletes filesDir/<type>/<releaseVersion> after success; the log line prints
                    // deleteFile's boolean result followed by the path.
                    File bundleCacheDir = new File(new File(context.getFilesDir(), bizType.name().toLowerCase()), releaseVersion);
                    TraceLogger.w("DynamicRelease", FileUtil.deleteFile(bundleCacheDir) + ", delete bundleCacheDir fail:" + bundleCacheDir);
                    // Also returns true for biz types other than BUNDLE and BIRDNEST; for those,
                    // only the version update is skipped.
                    return true;
                } catch (Throwable failure) {
                    if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                        for (DynamicReleaseEntity rollbackEntity : rollbackEntities) {
                            DynamicReleaseBehaveLogger.writeLog(releaseType, rollbackEntity.resId, rollbackEntity.resVersion, 0, "Start|Fail_Database", failure);
                        }
                    }
                    if (applyEntities != null && !applyEntities.isEmpty()) {
                        for (DynamicReleaseEntity applyEntity : applyEntities) {
                            DynamicReleaseBehaveLogger.writeLog(releaseType, applyEntity.resId, applyEntity.resVersion, 1, "Start|Download|Verify|Fail_Database", failure);
                            // Unlike the success path, onError(-6, message) is called once per
                            // apply entity, so three apply entities produce three calls.
                            if (callback != null) {
                                try {
                                    callback.onError(-6, failure.getMessage());
                                } catch (Throwable th) {
                                    TraceLogger.w("DynamicRelease", th);
                                }
                            }
                        }
                    }
                    LoggerFactory.getTraceLogger().error("DynamicRelease", failure);
                    return false;
                }
            // Returns false with no behaviour log and no callback.
            case NOT_PROCESSED:
                return false;
            case FAILED:
                // Reports -7 with a null message and writes no per-entity logs.
                if (callback != null) {
                    try {
                        callback.onError(-7, null);
                        return false;
                    } catch (Throwable th) {
                        TraceLogger.w("DynamicRelease", th);
                        return false;
                    }
                } else {
                    return false;
                }
            default:
                // Any other result value is wrapped in a RuntimeException that names it, and that
                // exception is logged.
                RuntimeException runtimeException = new RuntimeException("DynamicReleaseProcessResult:" + result);
                LoggerFactory.getTraceLogger().error("DynamicRelease", runtimeException);
                if (rollbackEntities != null && !rollbackEntities.isEmpty()) {
                    for (DynamicReleaseEntity rollbackEntity : rollbackEntities) {
                        DynamicReleaseBehaveLogger.writeLog(releaseType, rollbackEntity.resId, rollbackEntity.resVersion, 0, "Start|Fail_Remote", runtimeException);
                    }
                }
                try {
                    // The callback is not null-checked here; a null callback throws
                    // NullPointerException, which the catch logs as a warning before the apply
                    // entities are logged.
                    callback.onError(-8, runtimeException.getMessage());
                } catch (Throwable th) {
                    TraceLogger.w("DynamicRelease", th);
                }
                if (applyEntities != null && !applyEntities.isEmpty()) {
                    for (DynamicReleaseEntity applyEntity : applyEntities) {
                        DynamicReleaseBehaveLogger.writeLog(releaseType, applyEntity.resId, applyEntity.resVersion, 1, "Start|Download|Verify|Fail_Remote", runtimeException);
                    }
                }
                return false;
        }
    }
}
