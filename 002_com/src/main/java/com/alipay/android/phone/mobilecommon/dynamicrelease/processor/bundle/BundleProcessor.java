/*
 * Applies and rolls back bundle updates by handing the applied items' file locations and the
 * removed items' resource ids to the application's bundle manager through reflection, then
 * refreshing bundle descriptions with the outcome. The process-kill mechanism is paused first and
 * resumed only when the update takes effect at once. Otherwise the process is flagged for restart
 * and each touched resource id and version is recorded with it. process maps the outcome to
 * SUCCESS, SUCCESS_NEED_RESTART or FAILED, and processDynamicRelease reduces that to a boolean.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessorExt;
import com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcess;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BundleProcessor implements DynamicReleaseProcessorExt {
    private Context context;

    public BundleProcessor(Context context) {
        this.context = context;
    }

    @Override
    public DynamicReleaseProcessResult process(List removedItems, List appliedItems) {
        // success becomes true only when the whole reflective sequence completes; updateEffected
        // is then overwritten with effect, or set false in the catch block.
        boolean success = false;
        boolean updateEffected = true;
        // Paused before any work so the process is not killed while bundles are being replaced; it
        // is resumed in the effect branch below.
        KillProcess.getInstance(context).pauseKillProcess();

        List<String> removeNames = new ArrayList<String>();
        // Null or empty input yields an empty name list, which is still passed to updateBundles.
        if (removedItems != null && !removedItems.isEmpty()) {
            for (Object item : removedItems) {
                removeNames.add(((DynamicReleaseEntity) item).resId);
            }
        }

        // Both lists are filled in the same loop, one entry per applied entity, so index i in each
        // refers to the same item.
        List<String> updatePaths = new ArrayList<String>();
        List<String> applyNames = new ArrayList<String>();
        if (appliedItems != null && !appliedItems.isEmpty()) {
            for (Object item : appliedItems) {
                updatePaths.add(((DynamicReleaseEntity) item).getLocation());
                applyNames.add(((DynamicReleaseEntity) item).resId);
            }
        }
        
        try {
            Context ctx = context.getApplicationContext();
            // If this reflective lookup or any later step throws, control jumps to the catch block
            // and the result is FAILED.
            Object bundleManager = ReflectUtil.invokeMethod(ctx, "getBundleManager");

            // 让 BundleManager 处理更新
            TraceLogger.d(
                "DynamicRelease",
                "BundleManager.updateBundles(updatePaths=" + StringUtil.collection2String(updatePaths)
                        + ", removeNames=" + StringUtil.collection2String(removeNames) + "), begin.");
            // Empty set passed as an out-parameter; whatever updateBundles adds to it is logged
            // and then handed to the description manager.
            Set<String> updatedBundleNames = new HashSet<String>();
            // Unboxing the returned Boolean throws if the call returns null, which also ends in
            // the catch block.
            boolean effect = (Boolean) ReflectUtil.invokeMethod(bundleManager, "updateBundles",
                new Class[] { List.class, List.class, Set.class, boolean.class },
                new Object[] { updatePaths, removeNames, updatedBundleNames, false });
            TraceLogger.d(
                "DynamicRelease",
                "BundleManager.updateBundles(), end. updatedBundleNames="
                        + StringUtil.collection2String(updatedBundleNames) + ", effect=" + effect);

            // 处理updatedBundleNames
            Object descriptionManager = ReflectUtil.invokeMethod("com.alipay.mobile.framework.DescriptionManager",
                    "createInstance",
                    new Class[] { Context.class },
                    new Object[] {ctx});
            // Descriptions are refreshed with the removed names, the names collected by
            // updateBundles and the effect flag, before any restart decision is made.
            ReflectUtil.invokeMethod(descriptionManager,
                    "updateDescriptionsFromMetaInfoCfg",
                    new Class[] { Collection.class, Collection.class, boolean.class },
                    new Object[] { removeNames, updatedBundleNames, effect});

            // effect 为 false 时需要重启
            if (!effect) {
                // The update did not take effect now, so a restart is flagged and every applied
                // and removed resource id is recorded with its version; null entities or entities
                // without a resId are skipped.
                KillProcess.setNeedRestart(context, true);
                if (appliedItems != null) {
                    for (Object entity : appliedItems) {
                        DynamicReleaseEntity dynamicReleaseEntity = (DynamicReleaseEntity) entity;
                        if (dynamicReleaseEntity == null || dynamicReleaseEntity.resId == null) {
                            continue;
                        }
                        KillProcess.getInstance(ctx).addParams(dynamicReleaseEntity.resId, dynamicReleaseEntity.resVersion);
                    }
                }
                if (removedItems != null) {
                    for (Object entity : removedItems) {
                        DynamicReleaseEntity dynamicReleaseEntity = (DynamicReleaseEntity) entity;
                        if (dynamicReleaseEntity == null || dynamicReleaseEntity.resId == null) {
                            continue;
                        }
                        KillProcess.getInstance(ctx).addParams(dynamicReleaseEntity.resId, dynamicReleaseEntity.resVersion);
                    }
                }
            } else {
                // The update took effect immediately, so killing the process is allowed again.
                KillProcess.getInstance(context).resumeKillProcess();
            }

            if (effect) {
                // A failure while broadcasting is only logged, so it never turns an otherwise
                // finished update into FAILED.
                try {
                    String BUNDLE_UPDATE = "com.alipay.mobile.dynamicrelease.bundle.update";
                    Intent intent = new Intent(BUNDLE_UPDATE);
                    // These casts hold because both lists were created as ArrayList above.
                    intent.putStringArrayListExtra("applyBundles", (ArrayList<String>) applyNames);
                    intent.putStringArrayListExtra("rollbackBundles", (ArrayList<String>) removeNames);
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                } catch (Throwable throwable) {
                    TraceLogger.w("DynamicRelease", throwable);
                }
            }

            // Reached only when every reflective step succeeded; for example effect false here
            // leads to SUCCESS_NEED_RESTART.
            success = true;
            updateEffected = effect;
        } catch (Throwable e) {
        	updateEffected = false;
            LoggerFactory.getTraceLogger().error("DynamicRelease", e);
            String eStr = Log.getStackTraceString(e);
            // A failure whose stack trace contains the "last update not done" message is deferred
            // to the next launch without behavior logs. Any other failure writes a Fail record for
            // each removed item and each applied item. Both cases still return FAILED.
            if (eStr != null && eStr.contains("Last update not done, wait till next launch.")) {
                // 上次更新未完成，等下次启动再更新
            } else {
                if (removedItems != null && !removedItems.isEmpty()) {
                    for (Object item : removedItems) {
                        DynamicReleaseEntity entity = (DynamicReleaseEntity) item;
                        DynamicReleaseBehaveLogger.writeLog(
                            DynamicResourceBizType.BUNDLE.name(), entity.resId,
                            entity.resVersion, 0, "Start|Fail", e);
                    }
                }
                if (appliedItems != null && !appliedItems.isEmpty()) {
                    for (Object item : appliedItems) {
                        DynamicReleaseEntity entity = (DynamicReleaseEntity) item;
                        DynamicReleaseBehaveLogger.writeLog(
                            DynamicResourceBizType.BUNDLE.name(), entity.resId,
                            entity.resVersion, 1, "Start|Download|Verify|Fail", e);
                    }
                }
            }
        }

        DynamicReleaseProcessResult processResult;
        // Result mapping: success and effect give SUCCESS, success without effect gives
        // SUCCESS_NEED_RESTART, and any caught failure gives FAILED.
        if (success) {
            if (updateEffected) {
                processResult = DynamicReleaseProcessResult.SUCCESS;
            } else {
                processResult = DynamicReleaseProcessResult.SUCCESS_NEED_RESTART;
            }
        } else {
            processResult = DynamicReleaseProcessResult.FAILED;
        }
        return processResult;
    }

    @Override
    public boolean processDynamicRelease(List removedItems, List appliedItems) {
        // SUCCESS and SUCCESS_NEED_RESTART both count as true, so callers of this method cannot
        // tell whether a restart is pending; only FAILED gives false.
        DynamicReleaseProcessResult processResult = process(removedItems, appliedItems);
        boolean success = processResult == DynamicReleaseProcessResult.SUCCESS
                || processResult == DynamicReleaseProcessResult.SUCCESS_NEED_RESTART;
        return success;
    }
}
