/*
 * Prepares the dex code of one patch module inside its workspace directory so it can later be
 * loaded. It opens a base archive and the patch archive, collects the dex entries to use, writes
 * them to disk, runs DexOptimizer on them, and waits until the optimized outputs exist and pass a
 * format check. It then records file names and MD5s in the module info file under its lock file.
 * When DPSystemUtil.isVmArt() is true and the module uses merge, the patch dexes and every base
 * entry whose name starts with "classes" are packed into one jar; otherwise only the patch dexes
 * are extracted as separate files. Both archives are closed in one finally block, and the module
 * is marked prepared under ToolsUtil.PATCH_PROCESS_LOCK only after every step succeeds.
 */
package com.alipay.dexpatch.patch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.exception.DPException;
import com.alipay.dexpatch.util.DPElfFile;
import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;
import com.alipay.dexpatch.util.DPSystemUtil;
import com.alipay.dexpatch.util.ToolsUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 1.拷贝所有文件
 * 2.处理dex
 * 3.进行dex优化
 */
public class DexWorker {
    /**
     * Log tag passed to every DPLogger call in this class.
     */
    static final String TAG = "DexP.DexWorker";
    /**
     * Name of the single jar built in merge mode; it is also compared with moduleInfo.dexFiles[0]
     * to decide whether an earlier merge can be reused.
     */
    static final String FILE_NAME_DEX_MERGE_JAR = "dexpatch_merged.jar";

    /**
     * 将补丁中的dex提取或合并到工作目录，并完成dex优化
     *
     * @param context   上下文
     * @param patchInfo patch的info
     * @param modulName 哪个模块
     */
    public static boolean prepareDexFiles(final Context context, final PatchInfo patchInfo, String modulName) {
        // 1.准备好目录
        String workspacePath = patchInfo.getModuleWorkspacePath(modulName);
        // The workspace path is resolved per module from patchInfo; without it nothing can be
        // written, so preparation stops before any archive is opened.
        if (TextUtils.isEmpty(workspacePath)) {
            DPLogger.e(TAG, "prepareDexFiles: got workspacePath empty");
            return false;
        }

        File workspaceDir = new File(workspacePath);
        // An existing directory is accepted as is; otherwise mkdirs must succeed, and failing
        // either way returns false.
        boolean workspaceReady = workspaceDir.exists();
        if (!workspaceReady) {
            workspaceReady = workspaceDir.mkdirs();
        }

        if (!workspaceReady) {
            DPLogger.e(TAG, "prepareDexFiles: mkdir for workDir failed");
            return false;
        }
        // 2.获取zip
        ZipFile patchZipFile = null;
        ZipFile baseZipFile = null;
        String originApkMd5;
        String originApkFilePath;
        // The CL type picks the base archive: 0 reads the application's own sourceDir, and any
        // other value asks the DexPatchManager context for the module's origin file path.
        int CLType = patchInfo.getModuleCLType(modulName);
        try {
            // 0: 从应用自身的apk中读取
            if (CLType == 0) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    originApkFilePath = applicationInfo.sourceDir;
                    if (TextUtils.isEmpty(originApkFilePath)) {
                        DPLogger.w(TAG, "prepareDexFiles: originApkFilePath == null!!!!");
                        return false;
                    }
                    File originApkFile = new File(originApkFilePath);
                    // The MD5 is taken before the ZipFile is opened, so if opening throws,
                    // baseZipFile is still null and nothing is left open.
                    originApkMd5 = DPFileUtil.getMD5(originApkFile);
                    baseZipFile = new ZipFile(originApkFilePath);
                } else {
                    DPLogger.w(TAG, "prepareDexFiles: applicationInfo == null!!!!");
                    return false;
                }
            } else {
                // For non-zero CL types the origin path must be non-empty, or preparation fails
                // the same way as a missing sourceDir.
                originApkFilePath = DexPatchManager.getInstance().getDPContext().getOriginDexFilePath(modulName);
                if (TextUtils.isEmpty(originApkFilePath)) {
                    DPLogger.w(TAG, "prepareDexFiles: originApkFilePath == null!!!!");
                    return false;
                }
                File originApkFile = new File(originApkFilePath);
                originApkMd5 = DPFileUtil.getMD5(originApkFile);
                baseZipFile = new ZipFile(originApkFilePath);
            }
        } catch (Throwable ex) {
            // Any Throwable here, such as an unreadable base file, ends preparation with false.
            DPLogger.printStackTrace(TAG, ex, "prepareDexFiles: get apk zip failed");
            return false;
        }
        try {
            // The patch zip is opened in its own try so that the already opened base zip can be
            // closed when this step fails.
            patchZipFile = new ZipFile(patchInfo.getFile().getAbsolutePath());
        } catch (Throwable ex) {
            DPLogger.printStackTrace(TAG, ex, "prepareDexFiles: get patch zip failed");
            DPFileUtil.closeZip(baseZipFile);
            return false;
        }
        // 3.读取dex列表，提取并优化
        try {
            // The module info and its lock file both live in the workspace; a null read result
            // starts from an empty ModuleInfo instead of failing.
            File patchInfoFile = DPFileUtil.getPatchInfoFile(workspacePath);
            File patchInfoLockFile = DPFileUtil.getPatchInfoLockFile(workspacePath);
            ModuleInfo moduleInfo = ModuleInfo.readAndCheckPropertyWithLock(patchInfoFile, patchInfoLockFile);
            if (moduleInfo == null) {
                moduleInfo = new ModuleInfo();
            }

            // Fingerprint, origin path and origin MD5 are overwritten on every run, so the stored
            // record always describes the current base archive.
            moduleInfo.fingerPrint = Build.FINGERPRINT;
            moduleInfo.originApk = originApkFilePath;
            moduleInfo.originApkMd5 = originApkMd5;

            // 有合并的模式
            if (DPSystemUtil.isVmArt() && patchInfo.isModuleUseMerge(modulName)) {
                // 准备 dexInfoList
                List<DexInfo> dexInfoList = new ArrayList<DexInfo>();
                // With needClasses true, the list holds the patch dexes first and then every base
                // entry starting with "classes", before sorting.
                if (!loadDexInfoList(baseZipFile, patchZipFile, patchInfo, modulName, context, dexInfoList, true)) {
                    DPLogger.e(TAG, "prepareDexFiles: load dexInfoList failed");
                    return false;
                }
                // 排序
                Collections.sort(dexInfoList);
                // After sorting by DexInfo's own ordering, the position gives the output name:
                // index 0 becomes classes.dex, 1 becomes classes2.dex and 2 becomes classes3.dex.
                for (int i = 0; i < dexInfoList.size(); i++) {
                    DexInfo dexInfo = dexInfoList.get(i);
                    dexInfo.newEntryName = buildClassesDexName(i, ".dex");
                }
                // 准备dex dir
                File dexDir = new File(DPFileUtil.getDexDirPath(workspacePath));
                // The dex directory is created only when missing; a failed mkdirs aborts before
                // anything is written.
                if (!dexDir.exists() && !dexDir.mkdirs()) {
                    DPLogger.e(TAG, "prepareDexFiles: make dex dir failed");
                    return false;
                }
                // 是否已经是最新的合并的文件了。
                boolean mergeReady = false;
                // The merged jar sits in the dex directory under a fixed name, so each run
                // overwrites the same file.
                File mergeJarFile = new File(dexDir, FILE_NAME_DEX_MERGE_JAR);

                // Reuse needs non-empty recorded dex names and MD5s and the jar on disk; then the
                // first recorded name must match the jar, and its recorded MD5 must be valid and
                // equal to the jar's current MD5.
                if (moduleInfo.dexFiles != null && moduleInfo.dexFilesMd5 != null && moduleInfo.dexFiles.length > 0 && moduleInfo.dexFilesMd5.length > 0 && mergeJarFile.exists()) {
                    if (mergeJarFile.getName().equals(moduleInfo.dexFiles[0])) {
                        String oldExtractedMd5 = moduleInfo.dexFilesMd5[0];
                        String newestExtractedMd5 = DPFileUtil.getMD5(mergeJarFile);

                        if (DPFileUtil.checkIfMd5Valid(oldExtractedMd5)) {
                            if (oldExtractedMd5.equals(newestExtractedMd5)) {
                                mergeReady = true;
                            }
                        }
                    }
                }
                // When the jar is reused, the recorded dex name and MD5 are kept unchanged and
                // only the optimization step below runs again.
                if (mergeReady) {
                    // 不准备更新了
                } else {
                    boolean mergeSuccess;
                    try {
                        // Any Throwable from merging, not only IOException, is treated as a failed
                        // merge.
                        mergeSuccess = mergeDexToZip(dexInfoList, mergeJarFile);
                    } catch (Throwable ex) {
                        DPLogger.printStackTrace(TAG, ex, "prepareDexFiles: extract error");
                        mergeSuccess = false;
                    }
                    if (mergeSuccess) {
                        // 合并完成，进行oat
                        moduleInfo.dexFiles = new String[1];
                        moduleInfo.dexFiles[0] = mergeJarFile.getName();
                        moduleInfo.dexFilesMd5 = new String[1];
                        // Concatenating with an empty string stores the text "null" instead of a
                        // null element if getMD5 returns null.
                        moduleInfo.dexFilesMd5[0] = DPFileUtil.getMD5(mergeJarFile) + "";
                    } else {
                        DPLogger.e(TAG, "prepareDexFiles: extract failed");
                        return false;
                    }
                }
                // The dex record is written before optimization, so it persists even if
                // optimization later fails; this write's result is not checked, unlike the one
                // after optimization.
                ModuleInfo.rewriteModuleInfoFileWithLock(patchInfoFile, moduleInfo, patchInfoLockFile);
                List<File> mergeFiles = new ArrayList<>();
                mergeFiles.add(mergeJarFile);
                // 准备odex dir
                String oDexDirPath = DPFileUtil.getODexDirPath(workspacePath);
                File dexOptDir = new File(oDexDirPath);
                if (!dexOptDir.exists()) {
                    // The result of mkdirs is not checked here; a missing directory shows up later
                    // as optimized files that never appear.
                    dexOptDir.mkdirs();
                }
                ArrayList<File> dexOptFileList = new ArrayList<>();
                // The expected optimized path is computed in advance so that the wait step can
                // poll for it.
                File dexOptFile = new File(DPFileUtil.getOptimizedPathFor(mergeJarFile, dexOptDir));
                dexOptFileList.add(dexOptFile);
                if (DexOptimizer.optimizeAll(mergeFiles, dexOptDir, null)) {
                    // Here fileCount is the number of dex entries inside the jar, so the wait
                    // budget is 30 rounds per entry; for example 3 entries give 90 rounds, and 5
                    // entries would give 150 but are capped at 120.
                    if (!waitAndCheckDexOptFiles(dexOptFileList, dexInfoList.size())) {
                        return false;
                    }
                    // 优化完毕，记录oat的md5即可
                    moduleInfo.oatFiles = new String[1];
                    // Only one optimized file exists in merge mode, so the oat record always holds
                    // a single name and MD5.
                    moduleInfo.oatFiles[0] = new File(dexOptFile.getPath()).getName();
                    moduleInfo.oatFilesMd5 = new String[1];
                    moduleInfo.oatFilesMd5[0] = DPFileUtil.getMD5(new File(dexOptFile.getPath())) + "";
                    // Failing to persist the oat record fails the whole preparation even though
                    // the files are in place.
                    if (!ModuleInfo.rewriteModuleInfoFileWithLock(patchInfoFile, moduleInfo, patchInfoLockFile)) {
                        return false;
                    }
                } else {
                    DPLogger.e(TAG, "prepareDexFiles: optdex failed");
                    return false;
                }
            } else {// 无合并，逐个提取dex，然后oat
                final List<DexInfo> dexInfoList = new ArrayList<DexInfo>();
                // With needClasses false only the patch dexes are collected, so base classes
                // entries are never copied in this mode.
                if (!loadDexInfoList(baseZipFile, patchZipFile, patchInfo, modulName, context, dexInfoList, false)) {
                    DPLogger.e(TAG, "prepareDexFiles: load dexInfoList failed");
                    return false;
                }
                // 排序
                Collections.sort(dexInfoList);
                // The same index-based naming is applied as in merge mode, so extracted files are
                // classes.dex, classes2.dex and so on.
                for (int i = 0; i < dexInfoList.size(); i++) {
                    DexInfo dexInfo = dexInfoList.get(i);
                    dexInfo.newEntryName = buildClassesDexName(i, ".dex");
                }

                // 准备dex dir
                File dexDir = new File(DPFileUtil.getDexDirPath(workspacePath));
                if (!dexDir.exists() && !dexDir.mkdirs()) {
                    DPLogger.e(TAG, "prepareDexFiles: make dex dir failed");
                    return false;
                }
                // 开始提取
                try {
                    // extractDexFiles makes at most two attempts; an IOException from either
                    // attempt leaves it and is caught here as a failure.
                    if (!extractDexFiles(dexInfoList, dexDir)) {
                        DPLogger.e(TAG, "prepareDexFiles: extract failed");
                        return false;
                    }
                } catch (IOException ex) {
                    DPLogger.printStackTrace(TAG, ex, "prepareDexFiles: extract error");
                    return false;
                }
                // oat
                List<File> dexFileList = new ArrayList<>();
                ArrayList<File> dexOptFileList = new ArrayList<>();
                // 遍历原始dex
                for (DexInfo dexInfo : dexInfoList) {
                    // Dex files are listed in sorted order, matching the names chosen above.
                    dexFileList.add(new File(dexDir, dexInfo.newEntryName));
                }

                // 准备odex dir
                String oDexDirPath = DPFileUtil.getODexDirPath(workspacePath);
                File dexOptDir = new File(oDexDirPath);
                if (!dexOptDir.exists()) {
                    dexOptDir.mkdirs();
                }

                for (DexInfo dexInfo : dexInfoList) {
                    // Each extracted dex gets its own expected optimized path in the opt
                    // directory, in the same order as dexFileList.
                    File dexOptFile = new File(DPFileUtil.getOptimizedPathFor(new File(dexDir, dexInfo.newEntryName), dexOptDir));
                    dexOptFileList.add(dexOptFile);
                }
                if (DexOptimizer.optimizeAll(dexFileList, dexOptDir, null)) {
                    // 做check
                    if (!waitAndCheckDexOptFiles(dexOptFileList, 1)) {
                        return false;
                    }
                    // 优化完毕，记录dex和oat的md5
                    List<String> dexNameList = new ArrayList<String>();
                    List<String> dexMd5List = new ArrayList<String>();
                    List<String> oatNameList = new ArrayList<String>();
                    List<String> oatMd5List = new ArrayList<String>();
                    // Unlike merge mode, dex names and MD5s are recorded only after optimization
                    // and the wait have both succeeded.
                    for (File dexFile : dexFileList) {
                        dexNameList.add(dexFile.getName());
                        dexMd5List.add(DPFileUtil.getMD5(dexFile) + "");
                    }
                    for (File oatFile : dexOptFileList) {
                        oatNameList.add(oatFile.getName());
                        oatMd5List.add(DPFileUtil.getMD5(oatFile) + "");
                    }

                    // The name and MD5 arrays are built from the same ordered lists, so index i in
                    // each array refers to the same file.
                    moduleInfo.dexFiles = dexNameList.toArray(new String[dexNameList.size()]);
                    moduleInfo.dexFilesMd5 = dexMd5List.toArray(new String[dexMd5List.size()]);

                    moduleInfo.oatFiles = oatNameList.toArray(new String[oatNameList.size()]);
                    moduleInfo.oatFilesMd5 = oatMd5List.toArray(new String[oatMd5List.size()]);
                    if (!ModuleInfo.rewriteModuleInfoFileWithLock(patchInfoFile, moduleInfo, patchInfoLockFile)) {
                        return false;
                    }
                } else {
                    DPLogger.e(TAG, "prepareDexFiles: optdex failed");
                    return false;
                }
            }
            // The prepared flag is set under the shared process lock and is reached only when
            // every earlier step of either branch returned normally.
            synchronized (ToolsUtil.PATCH_PROCESS_LOCK) {
                patchInfo.setModulePrepared(modulName, true);
            }
        } finally {
            // Both archives are closed here on every path after the patch zip was opened,
            // including the early returns inside the try.
            DPFileUtil.closeZip(baseZipFile);
            DPFileUtil.closeZip(patchZipFile);
        }

        return true;
    }

    /*
     * Traverse all selected dex and then extract single file to patch dir.
     */
    private static boolean extractDexFiles(List<DexInfo> dexInfoList, File extractTo) throws IOException {
        // At most two attempts are made; the loop stops as soon as one attempt verifies every
        // file.
        boolean isExtractionSuccessful = false;
        for (int i = 0; i < 2 && !isExtractionSuccessful; ++i) {
            DPLogger.i(TAG, "extract: try Extract to " + extractTo.getPath());
            // The directory is recreated on each attempt because a failed attempt deletes it
            // entirely below.
            if (!extractTo.exists()) {
                extractTo.mkdirs();
            }
            FileOutputStream fos;
            BufferedInputStream bis;
            for (final DexInfo dexInfo : dexInfoList) {
                fos = null;
                bis = null;
                DPLogger.i(TAG, "extract: try Extracting " + dexInfo.type + " " + dexInfo.entryName);
                try {
                    bis = new BufferedInputStream(dexInfo.zipFile.getInputStream(dexInfo.zipEntry));
                    // Extract the dex file
                    fos = new FileOutputStream(new File(extractTo, dexInfo.newEntryName));
                    byte[] buffer = new byte[16384];
                    int length = bis.read(buffer);
                    // Copying stops when read returns a count that is not positive, which includes
                    // -1 at end of stream.
                    while (length > 0) {
                        fos.write(buffer, 0, length);
                        length = bis.read(buffer);
                    }
                } finally {
                    // Both streams are closed per entry even when copying throws; such an
                    // exception leaves the method without a second attempt.
                    DPFileUtil.closeQuietly(bis);
                    DPFileUtil.closeQuietly(fos);
                }
            }
            boolean filesCreated = true;
            for (final DexInfo dexInfo : dexInfoList) {
                File extractedFile = new File(extractTo, dexInfo.newEntryName);
                // isLegalFile is evaluated before the && so every file is checked, not only files
                // up to the first failure.
                filesCreated = DPFileUtil.isLegalFile(extractedFile) && filesCreated;
            }
            isExtractionSuccessful = filesCreated;
            // If we have successfully extracted all dex files, it is time to break.
            DPLogger.i(TAG, "extract: isExtractionSuccessful: " + isExtractionSuccessful);
            if (!isExtractionSuccessful) {
                // The whole target directory is deleted, so any other files in it are removed
                // along with the partial results.
                if (!DPFileUtil.deleteDir(extractTo)) {
                    DPLogger.e(TAG, "extract: Failed to delete corrupted extract results in " + extractTo.getPath());
                }
            }
        }
        return isExtractionSuccessful;
    }

    /**
     * Packs every listed dex into one zip at mergeJar under its newEntryName, making at most two
     * attempts and returning whether the jar passes DPFileUtil.isLegalFile; IOException from
     * copying propagates to the caller.
     */
    private static boolean mergeDexToZip(List<DexInfo> dexInfoList, File mergeJar) throws IOException {
        boolean isExtractionSuccessful = false;
        for (int i = 0; i < 2 && !isExtractionSuccessful; ++i) {
            DPLogger.i(TAG, "extract: try Extract to " + mergeJar.getPath());

            // Extract the dex file
            ZipOutputStream jos = null;
            try {
                // Opening a FileOutputStream truncates any existing jar, so each attempt starts
                // from an empty file.
                jos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(mergeJar)));
                for (final DexInfo dexInfo : dexInfoList) {
                    BufferedInputStream bis = null;
                    DPLogger.i(TAG, "extract: try Extracting " + dexInfo.type + " " + dexInfo.entryName);
                    try {
                        bis = new BufferedInputStream(dexInfo.zipFile.getInputStream(dexInfo.zipEntry));
                        byte[] buffer = new byte[16384];
                        // Entries are named by newEntryName, so the jar holds classes.dex,
                        // classes2.dex and so on in sorted order.
                        ZipEntry jarEntry = new ZipEntry(dexInfo.newEntryName);
                        jos.putNextEntry(jarEntry);
                        int length = bis.read(buffer);
                        // Unlike extractDexFiles, this loop runs until read returns -1.
                        while (length != -1) {
                            jos.write(buffer, 0, length);
                            length = bis.read(buffer);
                        }
                        jos.closeEntry();
                    } finally {
                        DPFileUtil.closeQuietly(bis);
                    }
                }
                // The stream is closed explicitly before the check so that the zip's central
                // directory is written; closeQuietly in the finally block covers the exception
                // path.
                jos.close();
            } finally {
                // 关闭出错，这里不捕获了
                DPFileUtil.closeQuietly(jos);
            }

            // Only the jar as a whole is checked; individual entries are not verified.
            isExtractionSuccessful = DPFileUtil.isLegalFile(mergeJar);
            // If we have successfully extracted all dex files, it is time to break.
            DPLogger.i(TAG, "extract: isExtractionSuccessful: " + isExtractionSuccessful);
            if (!isExtractionSuccessful) {
                // Failure is logged if delete returns false or the file still exists; the next
                // attempt truncates the file anyway.
                if (!mergeJar.delete() || mergeJar.exists()) {
                    DPLogger.e(TAG, "extract: Failed to delete corrupted merge result " + mergeJar.getPath());
                }
            }
        }
        return isExtractionSuccessful;
    }

    /**
     * 读取各种diff，并填充到dexInfoList中
     *
     * @param baseZipFile  原包
     * @param patchZipFile 补丁包
     * @param patchInfo    补丁信息
     * @param moduleName   当前module名
     * @param context      上下文
     * @param dexInfoList  需要填充的list
     * @param needClasses  是否需要将原包中的classes*.dex也获取
     * @return 是否加载成功
     */
    private static boolean loadDexInfoList(ZipFile baseZipFile, ZipFile patchZipFile, PatchInfo patchInfo, String moduleName, Context context, List<DexInfo> dexInfoList, boolean needClasses) {
        if (patchInfo == null || context == null) {
            DPLogger.e(TAG, "loadDexInfoList: load dexInfoList, params empty");
            return false;
        }
        try {
            // The ApplicationInfo is fetched only as a check here; none of its fields are used
            // later.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // applicationInfo == null了，基本上不可能的。。
            if (applicationInfo == null) {
                DPLogger.w(TAG, "loadDexInfoList: applicationInfo == null!!!!");
                return false;
            }
            Set<String> moduleDiffPatchNames = patchInfo.getModulePatchNames(moduleName);
            // Each patch name maps to the entry "<name>/classes.dex" in the patch zip with type 1;
            // getEntry returns null when that entry is missing, and the DexInfo is still added.
            for (String name : moduleDiffPatchNames) {
                DexInfo dexInfo = new DexInfo();
                dexInfo.type = 1;
                dexInfo.zipFile = patchZipFile;
                dexInfo.entryName = name + "/classes.dex";
                dexInfo.zipEntry = dexInfo.zipFile.getEntry(dexInfo.entryName);
                dexInfoList.add(dexInfo);
            }
            if (needClasses) {
                // 找到所有的classes*.dex
                Enumeration<? extends ZipEntry> entries = baseZipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String name = zipEntry.getName();
                    // Any base entry whose name starts with "classes" is taken as type 0,
                    // regardless of its extension.
                    if (name.startsWith("classes")) {
                        DexInfo dexInfo = new DexInfo();
                        dexInfo.type = 0;
                        dexInfo.zipFile = baseZipFile;
                        dexInfo.entryName = zipEntry.getName();
                        dexInfo.zipEntry = zipEntry;
                        dexInfoList.add(dexInfo);
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            // Catching Throwable also turns unexpected runtime errors, such as a null baseZipFile,
            // into a false result.
            DPLogger.printStackTrace(TAG, ex, "loadDexInfoList: extract failed");
            return false;
        }
    }


    /**
     * Builds the output name from the index: 0 with ".dex" gives classes.dex, 1 gives
     * classes2.dex, 4 gives classes5.dex, because every non-zero index is shifted up by one.
     */
    private static String buildClassesDexName(int index, String suffix) {
        String preFix = "";
        if (index != 0) {
            preFix = String.valueOf(index + 1);
        }
        StringBuilder sb = new StringBuilder("classes");
        sb.append(preFix);
        sb.append(suffix);
        return sb.toString();
    }

    // 检查odex生成情况
    private static boolean waitAndCheckDexOptFiles(ArrayList<File> dexOptFiles, int fileCount) {
        // An empty list counts as ready and returns true without any waiting or format check.
        boolean ready = dexOptFiles.isEmpty();

        if (!ready) {

            // The cap of 120 rounds with a 10-second sleep bounds the wait to about 20 minutes.
            final int MAX_WAIT_TIMES = 120;

            // Rounds equal the file count times 30 times fileCount; merge mode passes one file and
            // the entry count, and separate mode passes n files and 1.
            int times = dexOptFiles.size() * 30 * fileCount;

            if (times > MAX_WAIT_TIMES) {
                times = MAX_WAIT_TIMES;
            }
            DPLogger.i(TAG, String.format(Locale.getDefault(), "waitAndCheckDexOptFile: raw dex count: %d, dex opt dex count: %d, final wait times: %d", dexOptFiles.size(), dexOptFiles.size(), times));
            boolean isAllExist = false;
            // Each round checks every file with isLegalFile and sleeps 10 seconds when any is
            // missing; a round where all exist does not sleep.
            for (int i = 0; i < times; i++) {
                // 检查下文件存在不
                isAllExist = true;
                int curIndex = i + 1;
                for (File file : dexOptFiles) {
                    if (!DPFileUtil.isLegalFile(file)) {
                        DPLogger.e(TAG, String.format(Locale.getDefault(), "checkAllDexOptFile: parallel dex optimizer file %s is not exist, just wait %d times", file.getName(), curIndex));
                        isAllExist = false;
                        break;
                    }
                }
                if (!isAllExist) {
                    // sleep 10s
                    try {
                        // An interruption is logged and swallowed, and the wait moves on to the
                        // next round.
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        DPLogger.e(TAG, "waitAndCheckDexOptFile: thread sleep InterruptedException e:" + e);
                    }
                }
            }
            // The final existence check runs after all rounds and alone decides the result,
            // independent of the last round's outcome.
            isAllExist = true;
            List<File> notExistFileList = new ArrayList<>();
            //打印文件存在情况
            for (File file : dexOptFiles) {
                DPLogger.i(TAG, String.format(Locale.getDefault(), "waitAndCheckDexOptFile: check dex optimizer file exist: %s, size %d", file.getPath(), file.length()));
                if (!DPFileUtil.isLegalFile(file)) {
                    DPLogger.e(TAG, String.format(Locale.getDefault(), "waitAndCheckDexOptFile: final parallel dex optimizer file %s is not exist, return false", file.getName()));
                    isAllExist = false;
                    notExistFileList.add(file);
                }
            }
            if (!isAllExist) {
                DPLogger.e(TAG, "waitAndCheckDexOptFile: check exist failed");
                return false;
            }

            // 检查 格式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                boolean isAllLegal = true;
                notExistFileList = new ArrayList<>();
                Throwable throwable = null;
                //打印文件存在情况
                for (File file : dexOptFiles) {
                    DPLogger.i(TAG, String.format(Locale.getDefault(), "waitAndCheckDexOptFile: check dex optimizer file format: %s, size %d", file.getName(), file.length()));
                    int fileType;
                    try {
                        // A file whose type cannot be read by getFileTypeByMagic is skipped rather
                        // than counted as a failure.
                        fileType = DPElfFile.getFileTypeByMagic(file);
                    } catch (IOException e) {
                        continue;
                    }
                    // Only files for which getFileTypeByMagic returns 1 are parsed with DPElfFile;
                    // other types pass without further checks.
                    if (fileType == 1) {
                        DPElfFile elfFile = null;
                        try {
                            elfFile = new DPElfFile(file);
                        } catch (Throwable e) {
                            // Only the last parse error is kept, and it becomes the cause of the
                            // logged DPException.
                            throwable = e;
                            DPLogger.e(TAG, String.format(Locale.getDefault(), "waitAndCheckDexOptFile: final parallel dex optimizer file %s is not elf format, return false", file.getName()));
                            isAllLegal = false;
                            notExistFileList.add(file);
                        } finally {
                            DPFileUtil.closeQuietly(elfFile);
                        }
                    }
                }
                if (!isAllLegal) {
                    DPException ex;
                    if (throwable == null) {
                        ex = new DPException("CHECK_DEX_OAT_FORMAT_FAIL");
                    } else {
                        ex = new DPException("CHECK_DEX_OAT_FORMAT_FAIL", throwable);
                    }
                    DPLogger.printStackTrace(TAG, ex, "waitAndCheckDexOptFile: failed");
                    return false;
                }
            }
            // Reaching here means every file existed and every file checked by type passed
            // parsing.
            return true;
        }
        return ready;
    }
}
