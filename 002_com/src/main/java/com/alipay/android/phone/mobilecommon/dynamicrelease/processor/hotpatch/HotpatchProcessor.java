/*
 * Applies or rolls back hotpatch packages that may hold AndFix patches, DexPatch patches, both or
 * neither. processDynamicRelease takes the first new entity, persists it with storeHotpatchState
 * and hands it to applyHotpatch; with no new entity, it hands the first rollback entity to
 * rollback. The state file lets restoreHotpatchState retry an apply cut short, and applyHotpatch
 * deletes it when done. Deferred installs and rollbacks are recorded under "andfix" or "dexpatch"
 * plus "issueDesc" in the "DynamicRelease" shared preferences, which monitorAndfixSuccess and
 * monitorDexPatchSuccess later consume to set the hotpatch version and report results. Restarts go
 * through KillProcess.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.hotpatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseContext;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.KillProcess;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseProcessResult;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.euler.andfix.AlipayAndfixManager;
import com.alipay.euler.andfix.patch.PatchManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.android.phone.thirdparty.common.utils.bytedata.ByteOrderDataUtil;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HotpatchProcessor implements DynamicReleaseProcessor {
    /**
     * Name of the state file in the app files directory. storeHotpatchState writes three strings
     * to it in the order version, file path, issue description, restoreHotpatchState reads them
     * back in that same order, and clearHotpatchState deletes it.
     */
    public static final String HOTPACH_CACHE = "hotpach.cache";
    /**
     * Used for the files directory, the "DynamicRelease" shared preferences and KillProcess.
     */
    private final Context context;

    public HotpatchProcessor(Context context) {
        this.context = context;
    }

    /**
     * Only the first element of either list is used, and a non-empty new list wins, so the
     * rollback list is then ignored. Returns false when both lists are null or empty.
     */
    @Override
    public boolean processDynamicRelease(List dynamicReleaseRollback,
                                         List dynamicReleaseNew) {
        boolean handled = false;
        // Cancels any restart already scheduled, because applyHotpatch and rollback each decide
        // again whether a restart is needed.
        KillProcess.getInstance(context).cancelKillProcess();//取消重启唤醒
        if (dynamicReleaseNew != null && !dynamicReleaseNew.isEmpty()) {
            DynamicReleaseEntity entity = (DynamicReleaseEntity) dynamicReleaseNew.get(0);
            // The state is saved before applying, so if the process dies inside applyHotpatch the
            // file survives and restoreHotpatchState can retry. applyHotpatch clears the file once
            // it finishes.
            storeHotpatchState(this.context, entity.getDynamicReleaseVersion(), entity.getLocation(), entity.getIssueDesc());
            handled = applyHotpatch(entity);
        } else if (dynamicReleaseRollback != null && !dynamicReleaseRollback.isEmpty()) {
            // A quickRollback value of 1 means a forced rollback: patches are rolled back and the
            // process killed at once. Any other value defers the rollback.
            boolean isForce = (1 == ((DynamicReleaseEntity) dynamicReleaseRollback.get(0)).getQuickRollback());
            handled = rollback(isForce);
        }
        return handled;
    }

    /**
     * Any earlier state file is deleted and recreated, so only the latest entity is kept. Every
     * failure, including a failed create, is logged and swallowed, so the caller carries on even
     * when nothing was persisted.
     */
    public static void storeHotpatchState(Context context, String drv, String filePath, String issueDesc) {
        BufferedOutputStream bos = null;
        try {
            File stateFile = new File(context.getFilesDir(), HOTPACH_CACHE);
            if (stateFile.exists()) {
                FileUtil.deleteFile(stateFile);
            }

            if (!stateFile.createNewFile()) {
                throw new IOException("Failed to create new file: " + HOTPACH_CACHE);
            }

            bos = new BufferedOutputStream(new FileOutputStream(stateFile));
            ByteOrderDataUtil.writeString(bos, drv);
            ByteOrderDataUtil.writeString(bos, filePath);
            ByteOrderDataUtil.writeString(bos, issueDesc);
            bos.flush();
            StreamUtil.closeSafely(bos);
            LoggerFactory.getTraceLogger().debug("DynamicRelease",
                    "storeHotpatchState(context=" + context + ", drv=" + drv + ", filePath=" + filePath + ", issueDesc=" + issueDesc + ")");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", e);
        } finally {
            StreamUtil.closeSafely(bos);
        }
    }

    /**
     * Re-runs an apply recorded by storeHotpatchState, but only when the stored version differs
     * from the current hotpatch version and no file with the stored path's base name exists under
     * the "apatch" subdirectory. Example: stored "5", current "4", no such file gives a retry;
     * stored "5", current "5" gives nothing. When the check fails, the state file is left in
     * place.
     */
    public static void restoreHotpatchState(Context context) {
        File file = context.getFilesDir();
        File stateFile = new File(file, HOTPACH_CACHE);
        if (stateFile.exists()) {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(stateFile));
                String drv = ByteOrderDataUtil.readString(bis);
                String filePath = ByteOrderDataUtil.readString(bis);
                String issueDesc = ByteOrderDataUtil.readString(bis);
                if (!StringUtil.equals(drv, LoggerFactory.getLogContext().getHotpatchVersion())
                        && !new File(new File(file, "apatch"), new File(filePath).getName()).exists()) {
                    LoggerFactory.getTraceLogger().debug("DynamicRelease",
                            "restoreHotpatchState(context=" + context + ", drv=" + drv + ", filePath=" + filePath + ", issueDesc=" + issueDesc + ")");
                    // Rebuilds the entity from the stored strings, reusing the version for the
                    // first three arguments.
                    DynamicReleaseEntity dynamicReleaseEntity = new DynamicReleaseEntity(drv, drv, drv, null, issueDesc, filePath);
                    HotpatchProcessor hotPatchProcessor = new HotpatchProcessor(context);
                    // Success is reported to DynamicReleaseContext as a new release only when the
                    // apply succeeds. applyHotpatch has already deleted the state file either way.
                    if (hotPatchProcessor.applyHotpatch(dynamicReleaseEntity)) {
                        List<DynamicReleaseEntity> dynamicReleaseNew = new ArrayList<DynamicReleaseEntity>(1);
                        dynamicReleaseNew.add(dynamicReleaseEntity);
                        DynamicReleaseContext.getInstance(context).handleResult(
                                DynamicResourceBizType.HOTPATCH.name(), null, dynamicReleaseNew, DynamicReleaseProcessResult.SUCCESS);
                    }
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", e);
            } finally {
                StreamUtil.closeSafely(bis);
            }
        }
    }

    /**
     * When delete fails, deleteOnExit schedules removal at VM exit instead. No error reaches the
     * caller.
     */
    public static void clearHotpatchState(Context context) {
        File file = context.getFilesDir();
        File stateFile = new File(file, HOTPACH_CACHE);
        if (stateFile.exists()) {
            LoggerFactory.getTraceLogger().debug("DynamicRelease", "clearHotpatchState() : " + stateFile);
            if (!stateFile.delete()) {
                stateFile.deleteOnExit();
            }
        }
    }

    /**
     * Returns true when the package was installed or queued for a later load. The force flag from
     * preferences defaults to true but is dropped when a hotpatch is already active or the
     * platform is Android 7.0 or later.
     */
    protected boolean applyHotpatch(DynamicReleaseEntity dynamicReleaseEntity) {
        String newHotpatchVersion = dynamicReleaseEntity.getDynamicReleaseVersion();
        String curHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
        SharedPreferences sp = context.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        boolean isForce = sp.getBoolean("hotpatch_isforce", true);

        //当前已有生效的热补丁时不强制加载
        boolean isLastCurHotpatchVer = StringUtil.isEmpty(curHotpatchVersion) ||
                StringUtil.equals(curHotpatchVersion, "0");

        // An active hotpatch means the current version is neither empty nor "0".
        if (isForce && !isLastCurHotpatchVer) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease", "isForce = false : curHotpatchVersion=" + curHotpatchVersion + ", is not empty.");
            isForce = false;
        }

        //7.0及以上不强制加载
        if (isForce && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LoggerFactory.getTraceLogger().warn("DynamicRelease", "isForce = false : Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
            isForce = false;
        }

        LoggerFactory.getTraceLogger().debug("DynamicRelease", "applyHotPatch(isForce=" + isForce + "), newHotpatchVersion=" + newHotpatchVersion + ", curHotpatchVersion=" + curHotpatchVersion);

        boolean result;
        boolean needRestart = false;
        boolean hasInstantPatch = false;
        boolean containAndFix = false;
        boolean containDexPatch = false;
        // Starts equal to isForce so that an exception thrown before it is reassigned still
        // carries the force decision into the failure branch. Example: forced apply where
        // cleanPatches throws makes result false, and then needInstall true with containDexPatch
        // false turns it into a deferred "andfix" success.
        boolean needInstall = isForce;
        // DexPatch is only handled in the main process. Elsewhere containDexPatch stays false, so
        // only AndFix is processed.
        boolean isMainProcess = LoggerFactory.getProcessInfo().isMainProcess();
        try {
            // Earlier patches are cleaned before the new package at the entity's location is
            // inspected.
            AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(false);
            if (isMainProcess) {
                DexPatchManager.getInstance().cleanPatches(false, false, dynamicReleaseEntity.getLocation());
            }
            containAndFix = AlipayAndfixManager.getInstance().getPatchManager().containAndFixPatch(dynamicReleaseEntity.getLocation());
            if (isMainProcess) {
                containDexPatch = DexPatchManager.getInstance().containDexPatch(dynamicReleaseEntity.getLocation());
            }

            if (containAndFix) {
                // An instant patch only counts when the install is forced. Otherwise the package
                // is added without installing and takes effect on a later load.
                hasInstantPatch = AlipayAndfixManager.getInstance().getPatchManager().hasInstantPatch(dynamicReleaseEntity.getLocation());
                if (!isForce) {
                    hasInstantPatch = false;
                }
            }

            // True only for a forced package that holds an instant AndFix patch.
            needInstall = hasInstantPatch && isForce;

            if (needInstall) {
                // The version is set before addNewPatch, so that if it throws, the catch block can
                // restore curHotpatchVersion.
                LoggerFactory.getLogContext().setHotpatchVersion(newHotpatchVersion);
            }

            // Defaults to 1 so that a package without AndFix never asks for a restart at the
            // needRestart step.
            int addPatchResult = 1;
            if (containAndFix) {
                addPatchResult = AlipayAndfixManager.getInstance().getPatchManager().addNewPatch(dynamicReleaseEntity.getLocation(), needInstall);
            }
            boolean dexPatchAdded = false;
            if (containDexPatch) {
                try {
                    DexPatchManager.getInstance().ensureInit();
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().warn("DexP.HotpatchProcessor", throwable);
                }
                // An unsupported DexPatch is treated as absent, so it cannot fail the result, and
                // the AndFix restart path applies.
                if (DexPatchManager.getInstance().isSupported()) {
                    dexPatchAdded = DexPatchManager.getInstance().addPatch(dynamicReleaseEntity.getLocation(), false);
                } else {
                    //不支持dexpatch时按无dexpatch处理
                    containDexPatch = false;
                }
            }
            // Records whether the patch was installed immediately.
            dynamicReleaseEntity.setQuickRollback(needInstall ? 1 : 0);
            // A restart is needed when an AndFix patch was added with a result other than 1. A
            // DexPatch that was added clears this again.
            needRestart = containAndFix && addPatchResult != 1;
            if (containDexPatch && dexPatchAdded) {
                needRestart = false;
            }
            // Only a DexPatch that is present and supported but fails to add makes the result
            // false. The AndFix add result never does. Example: AndFix only with addPatchResult 0
            // gives result true and needRestart true.
            result = !(containDexPatch && !dexPatchAdded);
        } catch (Throwable t) {
            if (needInstall) {
                LoggerFactory.getLogContext().setHotpatchVersion(curHotpatchVersion);
            }
            LoggerFactory.getTraceLogger().error("DynamicRelease", t);
            result = false;
        }

        if (result) {
            // An instantly installed patch is reported as a success right away. Everything else is
            // recorded in preferences for the monitor methods to report after the next load.
            if (hasInstantPatch) {
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                        newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Success");
                LoggerFactory.getLogContext().notifyClientEvent("gotoForeground", null);
                LoggerFactory.getLogContext().upload("alivereport");
            } else {
                String key = "andfix";
                // When both kinds are present, the version is recorded under "andfix", so only
                // monitorAndfixSuccess will see it.
                if (!containAndFix && containDexPatch) {
                    key = "dexpatch";
                }

                sp.edit().putString(key, newHotpatchVersion).putString("issueDesc", dynamicReleaseEntity.issueDesc)
                        .apply();
                LoggerFactory.getTraceLogger().warn("DynamicRelease", "Put " + key + "='" + newHotpatchVersion + "', KEY_ISSUEDESC='" + dynamicReleaseEntity.issueDesc + "'. don't load andfix immediately.");
            }

            // In this branch a present DexPatch was always added, so needRestart is false. With a
            // DexPatch nothing is scheduled. Without one, the restart flag is set, and the process
            // is also killed now unless needRestart is true.
            if (!containDexPatch) {
                KillProcess.setNeedRestart(this.context, true);
            }

            if (needRestart) {
                KillProcess.setNeedRestart(this.context, true);
            }

            //既无需andfix重启也无dexpatch时立即触发重启
            if (!needRestart && !containDexPatch) {
                KillProcess.getInstance(context).trigKillProcess();
            }
        } else {
            // A forced instant AndFix install with no DexPatch still counts as a success, with the
            // version deferred to monitorAndfixSuccess. Any other failure is reported and every
            // patch is cleaned.
            if (needInstall && !containDexPatch) {
                result = true;
                sp.edit().putString("andfix", newHotpatchVersion).putString("issueDesc", dynamicReleaseEntity.issueDesc)
                        .apply();
                LoggerFactory.getTraceLogger().warn("DynamicRelease", "Put KEY_ANDFIX='" + newHotpatchVersion + "', KEY_ISSUEDESC='" + dynamicReleaseEntity.issueDesc + "'");
            } else {
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                        newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Fail");
                PatchManager andfixPatchManager = AlipayAndfixManager.getInstance().getPatchManager();
                andfixPatchManager.cleanPatches(true);
                if (isMainProcess) {
                    DexPatchManager.getInstance().cleanPatches(false, true);
                }
            }
            // The restart flag is set after either failure outcome.
            KillProcess.setNeedRestart(this.context, true);
        }
        // The state file is cleared whatever the result, so restoreHotpatchState will not retry
        // this entity.
        clearHotpatchState(this.context);
        return result;
    }

    /**
     * Does nothing and returns false unless a hotpatch is active, meaning the current version is
     * neither empty nor "0". Returns true only when cleaning the patches succeeded.
     */
    protected boolean rollback(boolean isForce) {
        LoggerFactory.getTraceLogger().debug("DynamicRelease", "applyRollback(isForce=" + isForce + ")");
        boolean result = false;
        String curHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
        if (!StringUtil.isEmpty(curHotpatchVersion) && !StringUtil.equals(curHotpatchVersion, "0")) {
            try {
                AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(true);
                if (LoggerFactory.getProcessInfo().isMainProcess()) {
                    DexPatchManager.getInstance().cleanPatches(false, true);
                }
                result = true;
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("DynamicRelease", t);
            }

            if (result) {
                // A forced rollback resets the version to "0" and kills the process at once. It
                // returns before the restart flag at the end is set.
                if (isForce) {
                    LoggerFactory.getTraceLogger().error("DynamicRelease", "Call PatchManager.rollback() now.");
                    AlipayAndfixManager.getInstance().getPatchManager().rollback();
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                            curHotpatchVersion, curHotpatchVersion, 0, "Start|Success");
                    LoggerFactory.getLogContext().setHotpatchVersion("0");
                    KillProcess.getInstance(context).trigKillProcess();
                    return result;
                } else {
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", "Don't call PatchManager.rollback() immediately.");
                    // Writing "0" under "andfix" tells monitorAndfixSuccess, after the next load,
                    // to treat the entry as a rollback and reset the version.
                    context.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE)
                            .edit().putString("andfix", "0")
                            .apply();
                    LoggerFactory.getTraceLogger().warn("DynamicRelease", "Put KEY_ANDFIX='0'");
                }
            } else {
                // The cleanup is retried here outside the try, so an exception from it reaches the
                // caller.
                DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                        curHotpatchVersion, curHotpatchVersion, 0, "Start|Fail");
                AlipayAndfixManager.getInstance().getPatchManager().cleanPatches(true);
                if (LoggerFactory.getProcessInfo().isMainProcess()) {
                    DexPatchManager.getInstance().cleanPatches(false, true);
                }
            }
            // The restart flag is set for a deferred rollback and for a failed cleanup.
            KillProcess.setNeedRestart(this.context, true);
        } else {
            TraceLogger.w("DynamicRelease", "No need to rollback hotpatch: curHotpatchVersion=" + curHotpatchVersion);
            result = false;
        }

        return result;
    }

    /**
     * Consumes the "andfix" entry left by applyHotpatch or rollback. A null installError means the
     * load succeeded, and a value of "0" means a rollback rather than an install. The version is
     * updated in every process, but reporting and cleanup happen only in the main process.
     */
    public static void monitorAndfixSuccess(Context context, Throwable installError) {
        boolean isMainProcess = LoggerFactory.getProcessInfo().isMainProcess();
        SharedPreferences sp = context.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        if (sp.contains("andfix")) {
            String newHotpatchVersion = sp.getString("andfix", null);//可能为0
            String curHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
            TraceLogger.d("DynamicRelease", "monitorAndfixSuccess() newHotpatchVersion=" + newHotpatchVersion + " vs curHotpatchVersion=" + curHotpatchVersion);
            if ("0".equals(newHotpatchVersion)) {//需要回滚，并且只需要做回滚工作
                if (installError == null) {//回滚动作没问题
                    // 回滚到0
                    LoggerFactory.getLogContext().setHotpatchVersion("0");

                    // 只在主进程上报
                    if (isMainProcess) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                                curHotpatchVersion, curHotpatchVersion, 0, "Start|Success");
                        List<DynamicReleaseEntity> dynamicReleaseNew = new ArrayList<DynamicReleaseEntity>(1);
                        // A rollback is reported through the first list argument of handleResult,
                        // while an install goes through the second, both marked with quickRollback
                        // 1.
                        DynamicReleaseEntity entity = new DynamicReleaseEntity(curHotpatchVersion, curHotpatchVersion, curHotpatchVersion, null, null, null);
                        entity.setQuickRollback(1);
                        dynamicReleaseNew.add(entity);
                        DynamicReleaseContext.getInstance(context).handleResult(
                                DynamicResourceBizType.HOTPATCH.name(), dynamicReleaseNew, null, DynamicReleaseProcessResult.SUCCESS);
                    }
                } else {
                    if (isMainProcess) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                                curHotpatchVersion, curHotpatchVersion, 0, "Start|Fail", installError);
                    }
                }
            } else {
                if (installError == null) {
                    LoggerFactory.getLogContext().setHotpatchVersion(newHotpatchVersion);
                    // 只在主进程上报
                    if (isMainProcess) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                                newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Success");
                        String issueDesc = sp.getString("issueDesc", "");
                        List<DynamicReleaseEntity> dynamicReleaseNew = new ArrayList<DynamicReleaseEntity>(1);
                        DynamicReleaseEntity entity = new DynamicReleaseEntity(newHotpatchVersion, newHotpatchVersion, newHotpatchVersion, null, issueDesc, null);
                        entity.setQuickRollback(1);
                        dynamicReleaseNew.add(entity);
                        DynamicReleaseContext.getInstance(context).handleResult(
                                DynamicResourceBizType.HOTPATCH.name(), null, dynamicReleaseNew, DynamicReleaseProcessResult.SUCCESS);
                        LoggerFactory.getLogContext().notifyClientEvent("gotoForeground", null);
                        LoggerFactory.getLogContext().upload("alivereport");
                    }
                } else {
                    if (isMainProcess) {
                        DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                                newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Fail", installError);
                        // A failed load cleans every patch so that the broken package is not
                        // loaded again.
                        PatchManager andfixPatchManager = AlipayAndfixManager.getInstance().getPatchManager();
                        andfixPatchManager.cleanPatches(true);
                        if (LoggerFactory.getProcessInfo().isMainProcess()) {
                            DexPatchManager.getInstance().cleanPatches(false, true);
                        }
                    }
                }
            }
            // Only the main process removes the entry, so other processes leave it for the main
            // process to report.
            if (isMainProcess) {
                sp.edit().remove("andfix")//上报结果消费掉
                        .remove("issueDesc").apply();
            }
        }
    }

    /**
     * Same flow as monitorAndfixSuccess for the "dexpatch" entry, except that reporting, cleanup
     * and removal of the entry happen in whichever process calls it.
     */
    public static void monitorDexPatchSuccess(Context context, Throwable installError) {
        SharedPreferences sp = context.getSharedPreferences("DynamicRelease", Context.MODE_PRIVATE);
        if (sp.contains("dexpatch")) {
            String newHotpatchVersion = sp.getString("dexpatch", null);//可能为0
            String curHotpatchVersion = LoggerFactory.getLogContext().getHotpatchVersion();
            TraceLogger.d("DynamicRelease", "monitorDexPatchSuccess() newHotpatchVersion=" + newHotpatchVersion + " vs curHotpatchVersion=" + curHotpatchVersion);
            if ("0".equals(newHotpatchVersion)) {//需要回滚，并且只需要做回滚工作
                if (installError == null) {//回滚动作没问题
                    // 回滚到0
                    LoggerFactory.getLogContext().setHotpatchVersion("0");

                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                            curHotpatchVersion, curHotpatchVersion, 0, "Start|Success");
                    List<DynamicReleaseEntity> dynamicReleaseNew = new ArrayList<DynamicReleaseEntity>(1);
                    DynamicReleaseEntity entity = new DynamicReleaseEntity(curHotpatchVersion, curHotpatchVersion, curHotpatchVersion, null, null, null);
                    entity.setQuickRollback(1);
                    dynamicReleaseNew.add(entity);
                    DynamicReleaseContext.getInstance(context).handleResult(
                            DynamicResourceBizType.HOTPATCH.name(), dynamicReleaseNew, null, DynamicReleaseProcessResult.SUCCESS);
                } else {
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                            curHotpatchVersion, curHotpatchVersion, 0, "Start|Fail", installError);
                }
            } else {
                if (installError == null) {
                    LoggerFactory.getLogContext().setHotpatchVersion(newHotpatchVersion);

                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                            newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Success");
                    String issueDesc = sp.getString("issueDesc", "");
                    List<DynamicReleaseEntity> dynamicReleaseNew = new ArrayList<DynamicReleaseEntity>(1);
                    DynamicReleaseEntity entity = new DynamicReleaseEntity(newHotpatchVersion, newHotpatchVersion, newHotpatchVersion, null, issueDesc, null);
                    entity.setQuickRollback(1);
                    dynamicReleaseNew.add(entity);
                    DynamicReleaseContext.getInstance(context).handleResult(
                            DynamicResourceBizType.HOTPATCH.name(), null, dynamicReleaseNew, DynamicReleaseProcessResult.SUCCESS);
                    LoggerFactory.getLogContext().notifyClientEvent("gotoForeground", null);
                    LoggerFactory.getLogContext().upload("alivereport");
                } else {
                    DynamicReleaseBehaveLogger.writeLog(DynamicResourceBizType.HOTPATCH.name(),
                            newHotpatchVersion, newHotpatchVersion, 1, "Start|Download|Verify|Fail", installError);
                    PatchManager andfixPatchManager = AlipayAndfixManager.getInstance().getPatchManager();
                    andfixPatchManager.cleanPatches(true);
                    // Unlike monitorAndfixSuccess, DexPatch cleanup here is not limited to the
                    // main process.
                    DexPatchManager.getInstance().cleanPatches(false, true);
                }
            }
            sp.edit().remove("dexpatch")//上报结果消费掉
                    .remove("issueDesc").apply();
        }
    }
}
