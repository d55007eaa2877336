/*
 * Decides whether each module of a patch has usable dex and optimized files on disk, prepares the
 * modules that do not in the background, and loads a prepared module into a class loader.
 * checkModulePrepared reads a module's property file, checks the files it lists, and stores the
 * outcome in PatchInfo. trigPatchPreparation and preparePatch use that check to either report the
 * patch as prepared or submit a PatchPrepareRunnable. The runnable builds the missing modules
 * through DexWorker, checks them again, and then notifies the DP context. Shared PatchInfo state
 * is read and written under ToolsUtil.PATCH_PROCESS_LOCK, and loadModulePatch refuses any module
 * that fails checkModulePrepared.
 */
package com.alipay.dexpatch.patch;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.exception.DPException;
import com.alipay.dexpatch.util.DPElfFile;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;
import com.alipay.dexpatch.util.DPSystemUtil;
import com.alipay.dexpatch.util.ThreadUtil;
import com.alipay.dexpatch.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * All members are static, and each entry point takes the PatchInfo it acts on, so this class keeps
 * no state of its own.
 */
public class PatchWorker {

    /**
     * Returns the cached prepared flag when it is set. Otherwise it re-reads the module's property
     * file and runs each check in order, with every later block guarded by result, then caches the
     * outcome. It returns false without caching when patchInfo is null or eliminated, when the
     * module name is empty, or when the property file yields null.
     */
    public static boolean checkModulePrepared(PatchInfo patchInfo, String moduleName) {
        // Java monitors are re-entrant, so callers that already hold this lock, such as
        // trigPatchPreparation and the runnable's finally block, can call here without deadlock.
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            if (patchInfo != null && !patchInfo.isEliminated() && !TextUtils.isEmpty(moduleName)) {
                if (patchInfo.isModulePrepared(moduleName)) {
                    return true;
                } else {
                    String moduleWorkspacePath = patchInfo.getModuleWorkspacePath(moduleName);
                    // The property file is read while a separate lock file guards it. A null
                    // result ends the check early and leaves the cached flag unchanged.
                    ModuleInfo moduleInfo = ModuleInfo.readAndCheckPropertyWithLock(DPFileUtil.getPatchInfoFile(moduleWorkspacePath), DPFileUtil.getPatchInfoLockFile(moduleWorkspacePath));
                    if (moduleInfo == null) {
                        DPLogger.e("DexP.PatchWorker", "checkModulePrepared: got moduleInfo null, return false, module=" + moduleName);
                        return false;
                    } else {
                        String dexDir = DPFileUtil.getDexDirPath(moduleWorkspacePath);
                        String optimizeDir = DPFileUtil.getODexDirPath(moduleWorkspacePath);
                        // Every optimized-file lookup below resolves against this directory, which
                        // getOptimizedDirFor derives from the module's dex and odex directories.
                        String moduleOptimizePath = DPFileUtil.getOptimizedDirFor(new File(dexDir), new File(optimizeDir));
                        int moduleCLType = patchInfo.getModuleCLType(moduleName);
                        boolean result = true;
                        // The fingerprint stored with the module is passed to isSystemOTA. A true
                        // result fails the module, and because every later block tests result
                        // first, no file is examined after that.
                        if (DPSystemUtil.isSystemOTA(moduleInfo.fingerPrint)) {
                            DPLogger.e("DexP.PatchWorker", "checkModulePrepared: got system ota, module=" + moduleName);
                            result = false;
                        }
                        if (result) {
                            String newApk = null;
                            // Only class-loader type 1 compares paths. The origin apk recorded at
                            // prepare time must equal the context's current origin dex path, so a
                            // changed host path makes equals return false and the module
                            // unprepared.
                            if (moduleCLType == 1) {
                                String mainApk = DexPatchManager.getInstance().getDPContext().getOriginDexFilePath(moduleName);
                                newApk = mainApk;
                            }
                            if (moduleCLType == 1) {
                                result = moduleInfo.originApk.equals(newApk);
                            }
                        }
                        if (result) {
                            // The loop does not break, so every illegal dex file gets its own log
                            // line. A null or empty dex list counts as not prepared.
                            if (moduleInfo.dexFiles != null && moduleInfo.dexFiles.length > 0) {
                                String[] dexFiles = moduleInfo.dexFiles;
                                int dexFilesLength = dexFiles.length;
                                int i = 0;
                                while (i < dexFilesLength) {
                                    String dex = dexFiles[i];
                                    File dexFile = new File(dexDir, dex);
                                    DPLogger.i("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: check dex file exist: %s, size %d", dexFile.getPath(), dexFile.length()));
                                    if (!DPFileUtil.isLegalFile(dexFile)) {
                                        DPLogger.i("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: not a legal dex file: %s, size %d, set prepared false", dexFile.getPath(), dexFile.length()));
                                        result = false;
                                    }
                                    i++;
                                }
                            } else {
                                result = false;
                            }
                        }
                        if (result) {
                            // A module with no recorded optimized files is never treated as
                            // prepared.
                            if (moduleInfo.oatFiles == null || moduleInfo.oatFiles.length <= 0) {
                                result = false;
                            } else {
                                List<File> invalidOatFiles = new ArrayList<>();
                                String[] oatFiles = moduleInfo.oatFiles;
                                int length = oatFiles.length;
                                for (int i2 = 0; i2 < length; i2++) {
                                    String optimizeFileName = oatFiles[i2];
                                    File optimizedFile = new File(moduleOptimizePath, optimizeFileName);
                                    // Once result turns false it stays false for the rest of this
                                    // loop.
                                    if (!DPFileUtil.isLegalFile(optimizedFile) || !result) {
                                        result = false;
                                    }
                                    DPLogger.i("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: check dex optimizer file exist: %s, size %d", optimizedFile.getPath(), optimizedFile.length()));
                                    if (!DPFileUtil.isLegalFile(optimizedFile)) {
                                        DPLogger.e("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: dex optimizer file %s is not legal, set prepared false", optimizedFile.getName()));
                                        invalidOatFiles.add(optimizedFile);
                                    }
                                }
                                // The invalid files have been collected so that each can be logged
                                // before the module is failed.
                                if (!invalidOatFiles.isEmpty()) {
                                    DPLogger.e("DexP.PatchWorker", "checkModulePrepared: check prepared failed, module=" + moduleName);
                                    result = false;
                                }
                                // Below Lollipop, each optimized file's MD5 is compared with the
                                // entry at the same index in oatFilesMd5. An index past the end of
                                // that array leaves expectMd5 null, and the null is handed to
                                // checkIfMd5Valid. The first mismatch breaks the loop.
                                if (result && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    for (int i3 = 0; i3 < moduleInfo.oatFiles.length; i3++) {
                                        String optimizeFileName2 = moduleInfo.oatFiles[i3];
                                        File optimizedFile2 = new File(moduleOptimizePath, optimizeFileName2);
                                        DPLogger.i("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: check dex optimizer file md5: %s, size %d", optimizedFile2.getName(), optimizedFile2.length()));
                                        String expectMd5 = null;
                                        if (i3 < moduleInfo.oatFilesMd5.length) {
                                            expectMd5 = moduleInfo.oatFilesMd5[i3];
                                        }
                                        if (!DPFileUtil.checkIfMd5Valid(expectMd5)) {
                                            result = false;
                                            DPLogger.e("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: dex optimizer file %s md5 is not right", optimizedFile2.getName()));
                                            break;
                                        }
                                        // This line is reached only when checkIfMd5Valid accepted
                                        // expectMd5.
                                        String md5 = DPFileUtil.getMD5(optimizedFile2);
                                        if (!expectMd5.equals(md5)) {
                                            result = false;
                                            DPLogger.e("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: dex optimizer file %s md5 is not right", optimizedFile2.getName()));
                                            break;
                                        }
                                    }
                                }
                                // On Lollipop and later the file contents are not hashed. Each
                                // optimized file's magic is read instead, and a file whose magic
                                // cannot be read is marked invalid. Magic types other than 1 pass
                                // this format check without further parsing.
                                if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    List<File> oatInvalidList = new ArrayList<>();
                                    // ex keeps only the most recent ELF parse failure and becomes
                                    // the cause of the logged exception. Failures to read the
                                    // magic are not kept here.
                                    Throwable ex = null;
                                    for (String optimizeFileName3 : moduleInfo.oatFiles) {
                                        File optimizedFile3 = new File(moduleOptimizePath, optimizeFileName3);
                                        DPLogger.i("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: check dex optimizer file format: %s, size %d", optimizedFile3.getName(), optimizedFile3.length()));
                                        int fileType;
                                        try {
                                            fileType = DPElfFile.getFileTypeByMagic(optimizedFile3);
                                        } catch (Throwable ex2) {
                                            oatInvalidList.add(optimizedFile3);
                                            continue;
                                        }
                                        // type 1: the optimized file must parse as an ELF file
                                        if (fileType == 1) {
                                            DPElfFile elfFile = null;
                                            try {
                                                elfFile = new DPElfFile(optimizedFile3);
                                            } catch (Throwable err) {
                                                ex = err;
                                                DPLogger.e("DexP.PatchWorker", String.format(Locale.getDefault(), "checkModulePrepared: dex optimizer file %s is not elf format", optimizedFile3.getName()));
                                                oatInvalidList.add(optimizedFile3);
                                                DPFileUtil.closeQuietly(null);
                                                continue;
                                            }
                                            // The ELF file is opened only to prove that it parses,
                                            // so it is closed straight away.
                                            DPFileUtil.closeQuietly(elfFile);
                                        }
                                    }
                                    // The DPException is only logged with its stack trace and
                                    // never thrown. Failing the module is done by setting result.
                                    if (!oatInvalidList.isEmpty()) {
                                        DPException e = null;
                                        if (ex == null) {
                                            e = new DPException("CHECK_DEX_OAT_FORMAT_FAIL");
                                        } else {
                                            e = new DPException("CHECK_DEX_OAT_FORMAT_FAIL", ex);
                                        }
                                        DPLogger.printStackTrace("DexP.PatchWorker", e, "waitAndCheckDexOptFile: failed");
                                        result = false;
                                    }
                                }
                            }
                        }
                        DPLogger.e("DexP.PatchWorker", "checkModulePrepared: " + result + ", module=" + moduleName);
                        // Both outcomes are stored, so after a true result later calls return at
                        // the cached check without touching disk.
                        patchInfo.setModulePrepared(moduleName, result);
                        return result;
                    }
                }
            } else {
                DPLogger.e("DexP.PatchWorker", "checkModulePrepared: param invalid, return false, module=" + moduleName);
                return false;
            }
        }
    }

    /**
     * Refuses any module that is not prepared. It then marks the patch in use and calls
     * beforePatchLoad under the lock before choosing one of four paths. Non-zero class-loader
     * types go through the DP context's customPatch with currentLoader, and type 0 goes through
     * DexLoader.loadDPJars into the Application.
     */
    public static boolean loadModulePatch(PatchInfo patchInfo, String module, ClassLoader currentLoader) {
        if (!checkModulePrepared(patchInfo, module)) {
            DPLogger.i("DexP.PatchWorker", "loadModulePatch: failed, module not prepared");
            return false;
        }
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            // ASSERT_VALID schedules work-directory cleanup only while isInUse is false. Setting
            // the flag here, before any file reaches a loader, stops that cleanup for this patch.
            patchInfo.setInUse(true);
            DexPatchManager.getInstance().getDPContext().beforePatchLoad();
        }
        // The workspace holds the dex input in its "dex" subdirectory and the optimized output in
        // its "odex" subdirectory. The loading paths below build both from this path.
        String workspacePath = patchInfo.getModuleWorkspacePath(module);
        if (patchInfo.getModuleCLType(module) != 0) {
            // On ART, a module that uses merging is loaded from the single dexpatch_merged.jar.
            // Otherwise every file ending in ".dex" in the dex directory is loaded, in the order
            // listFiles returns them.
            if (DPSystemUtil.isVmArt() && patchInfo.isModuleUseMerge(module)) {
                String dexFilePath = workspacePath + "/dex/dexpatch_merged.jar";
                List<File> jarFileList = new ArrayList<>();
                jarFileList.add(new File(dexFilePath));
                return DexPatchManager.getInstance().getDPContext().customPatch(currentLoader, jarFileList, workspacePath + "/odex");
            }
            List<File> jarFileList2 = new ArrayList<>();
            for (File f : new File(workspacePath, "dex").listFiles()) {
                if (f.getName().endsWith(".dex")) {
                    jarFileList2.add(f);
                }
            }
            return DexPatchManager.getInstance().getDPContext().customPatch(currentLoader, jarFileList2, workspacePath + "/odex");
        } else if (DPSystemUtil.isVmArt() && patchInfo.isModuleUseMerge(module)) {
            File mergedFile = new File(workspacePath + "/dex", "dexpatch_merged.jar");
            List<File> mergedJars = new ArrayList<>();
            mergedJars.add(mergedFile);
            // The Application comes from getApplicationContext. When that is null and the context
            // is itself an Application, the context is used. With neither, loading fails and
            // returns false.
            Context context2 = DexPatchManager.getInstance().getContext();
            Application application = (Application) context2.getApplicationContext();
            if (application == null && (context2 instanceof Application)) {
                application = (Application) context2;
            }
            if (application == null) {
                DPLogger.i("DexP.PatchWorker", "loadModulePatch: cannot find application object");
                return false;
            }
            if (!DexLoader.loadDPJars(application, mergedJars, workspacePath, "odex")) {
                DPLogger.i("DexP.PatchWorker", "loadModulePatch: loadDPJars failed");
                return false;
            }
            return true;
        } else {
            // This path matches the non-zero type's file selection: only names ending in ".dex"
            // are passed on.
            File dir = new File(workspacePath, "dex");
            List<File> jarFileList3 = new ArrayList<>();
            for (File f2 : dir.listFiles()) {
                if (f2.getName().endsWith(".dex")) {
                    jarFileList3.add(f2);
                }
            }
            Context context3 = DexPatchManager.getInstance().getContext();
            Application application2 = (Application) context3.getApplicationContext();
            if (application2 == null && (context3 instanceof Application)) {
                application2 = (Application) context3;
            }
            if (application2 == null) {
                DPLogger.i("DexP.PatchWorker", "loadModulePatch: cannot find application object");
                return false;
            }
            if (!DexLoader.loadDPJars(application2, jarFileList3, workspacePath, "odex")) {
                DPLogger.i("DexP.PatchWorker", "loadModulePatch: loadDPJars failed");
                return false;
            }
            return true;
        }
    }

    /**
     * Returns null when patchInfo is null or eliminated. When a preparation is already running,
     * the existing Future is returned so that a second runnable is not submitted. Otherwise the
     * new Future is stored on patchInfo before the lock is released.
     */
    public static Future preparePatch(PatchInfo patchInfo) {
        Future prepareFuture;
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            if (patchInfo == null || patchInfo.isEliminated()) {
                DPLogger.e("DexP.PatchWorker", "preparePatch: patchInfo null or eliminated");
                return null;
            }
            DPLogger.e("DexP.PatchWorker", "preparePatch: patchInfo=" + patchInfo);
            if (patchInfo.isPreparing()) {
                prepareFuture = patchInfo.getPrepareFuture();
            } else {
                // The runnable's constructor sets prepareCalled on patchInfo while this thread
                // still holds the lock.
                Future future = ThreadUtil.getPatchExecutor().submit(new PatchPrepareRunnable(patchInfo));
                patchInfo.setPrepareFuture(future);
                prepareFuture = future;
            }
        }
        return prepareFuture;
    }

    /**
     * Checks every module. If any is unprepared, preparation starts; otherwise the DP context is
     * told the patch is prepared. A null module set leaves prepared true, so such a patch is
     * reported as prepared right away.
     */
    public static void trigPatchPreparation(PatchInfo patchInfo) {
        synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
            if (patchInfo == null || patchInfo.isEliminated()) {
                DPLogger.e("DexP.PatchWorker", "trigPatchPreparation: param invalid, return false");
            } else {
                boolean prepared = true;
                Set<String> moduleNames = patchInfo.getModuleNames();
                if (moduleNames != null) {
                    for (String module : moduleNames) {
                        // checkModulePrepared is evaluated before prepared, so modules are checked
                        // even after one fails. For example, if A fails and B follows, prepared is
                        // already false when B is reached, yet B is still checked and its flag
                        // cached.
                        prepared = checkModulePrepared(patchInfo, module) && prepared;
                    }
                }
                DPLogger.e("DexP.PatchWorker", "trigPatchPreparation: prepared=" + prepared);
                if (!prepared) {
                    preparePatch(patchInfo);
                } else {
                    DexPatchManager.getInstance().getDPContext().onPatchPrepared();
                }
            }
        }
    }

    /**
     * Runs on the patch executor. It prepares each unprepared module with
     * DexWorker.prepareDexFiles and calls ASSERT_VALID before each step, so an eliminated patch
     * stops early. Its finally block always re-checks the modules and clears prepareCalled.
     */
    static class PatchPrepareRunnable implements Runnable {
        private PatchInfo info;

        PatchPrepareRunnable(PatchInfo patchInfo) {
            this.info = patchInfo;
            // prepareCalled is set in the constructor and cleared only in the finally block of
            // run.
            this.info.setPrepareCalled(true);
        }

        /**
         * Does nothing unless the patch is eliminated. When the patch is still preparing, it
         * records the patch file for later deletion. Otherwise it deletes the file now, throwing
         * if that fails, removes the file's fingerprint, and, when the patch is not in use,
         * schedules deletion of work-directory files gathered with the module workspaces as the
         * used folders. In every eliminated case it then throws.
         */
        void ASSERT_VALID() {
            synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
                if (this.info.isEliminated()) {
                    if (this.info.isPreparing()) {
                        ToolsUtil.getInstance().recordPatchFileToDelete(DexPatchManager.getInstance().getContext(), this.info.getFile());
                    } else {
                        File patchFile = this.info.getFile();
                        if (patchFile != null) {
                            if (!DPFileUtil.deleteDir(patchFile)) {
                                DPLogger.e("PatchPrepareRunnable", "ASSERT_VALID: failed to delete file=" + patchFile.getAbsolutePath());
                                throw new DPException("ASSERT_VALID: failed to delete file=" + patchFile.getAbsolutePath());
                            }
                            ToolsUtil.getInstance().getSecurityChecker(DexPatchManager.getInstance().getContext(), DexPatchManager.getInstance().isDebuggable()).removeFingerPrint(patchFile);
                            if (!this.info.isInUse()) {
                                List<String> usedFolders = new ArrayList<>();
                                for (String module : this.info.getModuleNames()) {
                                    usedFolders.add(this.info.getModuleWorkspacePath(module));
                                }
                                final List<File> deleteFiles = new ArrayList<>();
                                // The module workspace paths collected above are passed as
                                // usedFolders when files under the patch work directory are
                                // gathered for deletion.
                                DPFileUtil.listAllFiles(DexPatchManager.getInstance().getPatchWorkDir(), deleteFiles, usedFolders, false);
                                if (deleteFiles.size() > 0) {
                                    // The gathered files are deleted on the file executor, so this
                                    // method returns, still holding the lock, without waiting for
                                    // the disk work. The list is final so that the anonymous
                                    // Runnable can capture it.
                                    ThreadUtil.getFileExecutor().submit(new Runnable() {
                                        public void run() {
                                            for (File file : deleteFiles) {
                                                DPFileUtil.deleteDir(file);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // The exception is thrown on both the deferred and the immediate path, so any
                    // step of run that calls ASSERT_VALID stops there and control passes to the
                    // finally block.
                    throw new DPException("PatchPrepareRunnable: eliminated");
                }
            }
        }

        /**
         * A throw from ASSERT_VALID or from a failed prepareDexFiles ends the try block. Either
         * way the finally block runs, re-checks the modules under the lock, and notifies the
         * context if all of them are now prepared.
         */
        public void run() {
            String str = "PatchPrepareRunnable";
            try {
                ASSERT_VALID();
                Set<String> moduleNames = this.info.getModuleNames();
                if (moduleNames != null) {
                    ASSERT_VALID();
                    for (String module : moduleNames) {
                        // Modules that already pass the check are skipped. The first module that
                        // fails to prepare throws, so the modules after it are not attempted in
                        // this run.
                        if (!PatchWorker.checkModulePrepared(this.info, module)) {
                            ASSERT_VALID();
                            if (!DexWorker.prepareDexFiles(DexPatchManager.getInstance().getContext(), this.info, module)) {
                                DPLogger.e("PatchPrepareRunnable", "PatchPrepareRunnable: addPatch: prepareDexFiles failed");
                                throw new DPException("PatchPrepareRunnable: DexWorker.prepareDexFiles failed for module=" + module);
                            }
                        }
                    }
                } else {
                    DPLogger.i(str, "run: no modules in this patch, patchTime:" + this.info.getTime());
                }
            } finally {
                // The re-check runs under the lock so it sees the files that prepareDexFiles has
                // just written. A throw during the re-check is logged, and result2 keeps whatever
                // value it had when the throw happened.
                synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
                    boolean result2 = true;
                    try {
                        Set<String> moduleNames3 = this.info.getModuleNames();
                        if (moduleNames3 != null) {
                            for (String module3 : moduleNames3) {
                                result2 = PatchWorker.checkModulePrepared(this.info, module3) && result2;
                            }
                        }
                    } catch (Throwable err) {
                        DPLogger.printStackTrace("PatchPrepareRunnable", err, "check after prepare failed");
                    }
                    if (result2) {
                        // These calls run only when every module passed the re-check. A null
                        // module set leaves result2 true, so onPatchPrepared is notified and
                        // triggerKillProcess is called even when the patch has no modules.
                        DexPatchManager.getInstance().getDPContext().onPatchPrepared();
                        DexPatchManager.getInstance().getDPContext().triggerKillProcess();
                    }
                    // prepareCalled is cleared before the final ASSERT_VALID, so that check sees
                    // the flag already reset.
                    this.info.setPrepareCalled(false);
                    // When this throws, by Java's finally rules its exception replaces any
                    // exception thrown from the try block.
                    ASSERT_VALID();
                }
            }
        }
    }
}
