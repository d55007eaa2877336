/*
 * Gets dynamic-release resource files into app-private storage, by reusing, decoding, patching or
 * downloading them, and reports where each one ends up. fetchResources wraps each requested item
 * in a DownloadItem and calls fetchResource2. fetchResource2 tries these sources in order: an
 * MD5-verified file already on disk, inline Base64 content, a diff merged against an installed
 * bundle through mergeDiff, and finally a full download checked by MD5. Failures are tagged by
 * stage, logged, and counted in the "DynamicReleaseRetry" preferences under a priority@url key;
 * fetchResource2 reads that count to refuse items at their retry limit and clears all counters
 * when the day changes.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.NetworkUtil2;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestCanceller;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a.BundlePatcher;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a.BundleUnzipper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StrategyFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.patch.BasePatcher;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;
import com.alipay.mobile.quinox.bundle.IBundle;
import com.alipay.mobile.quinox.bundle.bytedata.ByteDataBundleOperator;
import com.alipay.mobile.quinox.bundle.protobuf.ProtobufBundleOperator;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.startup.UpgradeHelper;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.alipay.mpaas.bundle.archive.ArchiveHandler;
import com.alipay.mpaas.bundle.archive.ZipHandler;
import com.alipay.mpaas.bundle.patch.EntryPatcher;
import com.alipay.mpaas.bundle.patch.ZipPatcher;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ResourceProcessor {
    /**
     * Supplies the files directory, the "plugins" directories, the retry preferences and the
     * DownloadManager for every step below.
     */
    private final Context context;

    public ResourceProcessor(Context context) {
        this.context = context;
    }

    /**
     * Decodes the Base64 text with DEFAULT flags and writes the bytes to the file, creating parent
     * directories first. Nothing is thrown: a failed mkdirs returns silently, and a bad encoding
     * or write error is only logged. Every caller therefore checks the file's MD5 afterwards.
     */
    private static void saveBase64(String diffContent, File file) {
        FileOutputStream outputStream = null;
        try {
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    return;
                }
            }

            byte[] diffContentBytes = Base64.decode(diffContent, Base64.DEFAULT);
            outputStream = new FileOutputStream(file);
            outputStream.write(diffContentBytes);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", e);
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Forwards the item's bizType, id, version and status with a stage tag to the diff log. It is
     * also called with success tags, so it records every diff outcome, not only failures.
     */
    private static void logDiffFailure(DownloadItem downloadItem, String tags, Throwable throwable) {
        DynamicReleaseBehaveLogger.writeDiffLog(
                downloadItem.bizType, downloadItem.resId, downloadItem.resVersion,
                downloadItem.resStatus, tags, throwable);
    }

    /**
     * Returns one DynamicReleaseEntity for each item that resolved to a verified file. An item
     * that fails is logged and counted and then left out, so the result can be shorter than the
     * input, and a failure in one item does not stop the others.
     */
    public final List fetchResources(DynamicResourceInfo resourceInfo,
                                     List resourceItemList,
                                     RequestCanceller when,
                                     long delay,
                                     int maxRetry,
                                     IDynamicReleaseCallback listener) {
        List result = new ArrayList<>(resourceItemList.size());
        String version = resourceInfo.version;
        DynamicResourceBizType bizType = resourceInfo.bizType;
        for (Object item : resourceItemList) {
            DynamicResourceItem dynamicResourceItem = (DynamicResourceItem) item;
            // Each item is wrapped with the batch's shared bizType and version, which later pick
            // its directory under files/<bizType>/<version>.
            DownloadItem downloadItem = new DownloadItem(bizType, version, dynamicResourceItem);
            try {
                String location = fetchResource2(downloadItem, when, delay, maxRetry, listener);
                LoggerFactory.getTraceLogger()
                        .warn("DynamicRelease", "Downloaded item location: " + location);
                result.add(new DynamicReleaseEntity(version, dynamicResourceItem.resId,
                        dynamicResourceItem.resVersion, dynamicResourceItem.resType, dynamicResourceItem.issueDesc, location));
            } catch (Throwable throwable) {
                // Maps the failure to a stage tag. ResourceException covers network, missing-file
                // and network-type failures. ProcessException covers an MD5 mismatch after
                // download and also the retry-limit refusal. Anything else, such as IOException or
                // a bad bizType name, is tagged as IO.
                String tag = "";
                if (throwable instanceof ResourceException) {
                    tag = "Start|Fail_Download";
                } else if (throwable instanceof ProcessException) {
                    tag = "Start|Download|Fail_Verify";
                } else {
                    tag = "Start|Fail_IO";
                }
                DynamicReleaseBehaveLogger.writeLog(bizType.name(), dynamicResourceItem.resId, dynamicResourceItem.resVersion, dynamicResourceItem.resStatus, tag, throwable);

                // Increments the counter that fetchResource2 compares against maxRetry, using the
                // same "<priority>@<fileUrl>" key. This is the only place a counter grows;
                // fetchResource2 only resets the whole file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicReleaseRetry", Context.MODE_PRIVATE);
                int retryTimes = sharedPreferences.getInt(when.priority + "@" + downloadItem.fileUrl, 0);
                sharedPreferences.edit().putInt(when.priority + "@" + downloadItem.fileUrl, retryTimes + 1).commit();
            }
        }
        return result;
    }

    /**
     * @param downloadItem 封装的下载项
     * @param priority     下载时机
     * @param delayed      开始等待下载前的秒数
     * @param allowRetry   每天的最大重试次数
     * @param listener     下载进度
     * @return 资源文件的绝对路径
     * @throws IOException
     */
    private String fetchResource2(DownloadItem downloadItem,
                                  RequestCanceller priority,
                                  long delayed,
                                  int allowRetry,
                                  final IDynamicReleaseCallback listener) throws IOException {
        // Holds the boolean result of mergeDiff; true means the target file was produced by
        // patching.
        final boolean[] skipDone = new boolean[1];
        LoggerFactory.getTraceLogger()
                .info("DynamicRelease", "fetchResource(downloadItem=" + downloadItem + ", when=" + priority.priority + ", delay=" + delayed + ", maxRetry=" + allowRetry + ")");
        // resolveTargetFile returns null only for an empty file name, which is fatal here and is
        // reported by fetchResources as an IO failure.
        File targetFile = resolveTargetFile(downloadItem, downloadItem.fileName);
        if (null == targetFile) {
            throw new IOException("targetFile is null");
        }

        File verifiedDownload = null;
        boolean verified = false;
        // A file already at the target path is reused if its MD5 matches. Otherwise it is deleted;
        // a failed delete is only logged because later steps delete or overwrite it again.
        if (targetFile.exists()) {
            verified = verifyMd5(downloadItem.fileMD5, targetFile);
            if (verified) {
                verifiedDownload = targetFile;
            } else if (!targetFile.delete()) {
                TraceLogger.w("DynamicRelease", "Failed to delete targetFile: " + targetFile);
            }
        }

        // Looks under files/<bizType> with FileUtil.listFiles and a name filter for a file with
        // the same name whose MD5 matches. The first match is reused where it lies and is not
        // copied. With a null fileMD5 nothing can match.
        if (!verified) {
            File pDirFiles = new File(context.getFilesDir(), downloadItem.bizType.toLowerCase());
            final String targetFileName = targetFile.getName();
            File[] downloadedFiles = FileUtil.listFiles(pDirFiles, new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return targetFileName.equals(file.getName());
                }
            });
            if (downloadedFiles != null && downloadedFiles.length > 0) {
                for (File downloadedFile : downloadedFiles) {
                    if (downloadedFile.exists() && downloadItem.fileMD5 != null) {
                        if (verifyMd5(downloadItem.fileMD5, downloadedFile)) {
                            verifiedDownload = downloadedFile;
                            break;
                        }
                    }
                }
            }
        }

        // The returned path can point outside the version directory when the match came from the
        // name scan.
        if (verifiedDownload != null) {
            LoggerFactory.getTraceLogger().info("DynamicRelease", "Reused cached downloaded file:" + verifiedDownload);
            return verifiedDownload.getAbsolutePath();
        } else {
            // Inline content is tried before any network use. A leftover target file that cannot
            // be deleted is fatal here. If the decoded content fails MD5, it is deleted and the
            // flow goes on to the diff and download steps.
            if (!TextUtils.isEmpty(downloadItem.fileContent)) {
                if (targetFile.exists() && !targetFile.delete()) {
                    throw new IOException("Failed to delete targetFile: " + targetFile);
                }

                saveBase64(downloadItem.fileContent, targetFile);
                boolean bRet = verifyMd5(downloadItem.fileMD5, targetFile);
                if (bRet) {
                    LoggerFactory.getTraceLogger()
                            .info("DynamicRelease", "save fileContent to " + targetFile);
                    return targetFile.getAbsolutePath();
                } else {
                    if (!targetFile.delete()) {
                        TraceLogger.w("DynamicRelease", "Failed to delete targetFile: " + targetFile);
                    }
                }
            }

            // A limit of zero or less turns the daily retry check off. For example, with maxRetry
            // 3 and a stored count of 3 for this key, ProcessException is thrown before any
            // network request.
            int maxRetry = allowRetry;
            if (maxRetry > 0) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("DynamicReleaseRetry", Context.MODE_PRIVATE);
                // retry counters are reset once a day
                int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                // The stored day defaults to 0, which no day of month (1–31) equals, so the first
                // run clears the file and stamps it. The clear is committed before the new day is
                // written, so the stamp survives the clear.
                if (sharedPreferences.getInt("LastRetryDay", 0) != today) {
                    sharedPreferences.edit().clear().commit();
                    sharedPreferences.edit().putInt("LastRetryDay", today).commit();
                }
                int retryTimes = sharedPreferences.getInt(priority.priority + "@" + downloadItem.fileUrl, 0);
                //reach the max retry times
                if (retryTimes >= maxRetry) {
                    String errorMsg = "reach max retryTimes, retryTimes=" + retryTimes + ", maxRetry=" + maxRetry + ", url=" + downloadItem.fileUrl;
                    LoggerFactory.getTraceLogger().error("DynamicRelease", errorMsg);
                    throw new ProcessException(errorMsg);
                }
            }

            // The diff path needs a diffMD5 and a source file. Only the BUNDLE type finds a
            // source, through findBundleLocation, so other types go straight to the full download.
            // valueOf throws IllegalArgumentException for a bizType that is not an enum name, and
            // fetchResources logs that as an IO failure.
            if (!TextUtils.isEmpty(downloadItem.diffMD5)) {
                String diffSourcePath = null;
                DynamicResourceBizType bizType = DynamicResourceBizType.valueOf(downloadItem.bizType);
                switch (bizType) {
                    case BUNDLE:
                        diffSourcePath = findBundleLocation(context, downloadItem.resId);
                        break;
                    default:
                        break;
                }

                TraceLogger.d("DynamicRelease", downloadItem.resId + "@" + downloadItem.resVersion + " : diffSource=" + diffSourcePath);
                if (!TextUtils.isEmpty(diffSourcePath)) {
                    DownloadCallback2 callback = new DownloadCallback2(downloadItem.resId, true, listener);
                    try {
                        // A false result from mergeDiff, or any exception it throws, falls through
                        // to the full download. The only exception is the case handled in the
                        // catch below.
                        skipDone[0] = mergeDiff(downloadItem, targetFile, diffSourcePath, priority, callback);
                        if (skipDone[0]) {
                            LoggerFactory.getTraceLogger().info("DynamicRelease", "Success to use diff_file to merge :" + targetFile);
                            return targetFile.getAbsolutePath();
                        }
                    } catch (Throwable throwable) {
                        // without a full download url a network failure of the diff is final
                        if (throwable instanceof ResourceException && TextUtils.isEmpty(downloadItem.fileUrl)) {
                            throw (ResourceException) throwable;
                        }
                    }
                }
            }

            // With an empty fileUrl no download is attempted, and the check at the end throws
            // ResourceException unless a file is already at the target path.
            if (!TextUtils.isEmpty(downloadItem.fileUrl)) {
                // The item's netAddresses set the required network level; a mismatch is a
                // ResourceException, which fetchResources tags as a download failure.
                if (NetworkUtil2.matchesNetLevel(context, downloadItem.netAddresses)) {
                    DownloadRequest request = new DownloadRequest(downloadItem.fileUrl);
                    request.setPath(targetFile.getAbsolutePath());
                    // The progress callback is set only when a listener is given; the request is
                    // registered with priority either way, so it can always be cancelled.
                    if (listener != null) {
                        request.setTransportCallback(new DownloadCallback2(downloadItem.resId, false, listener));
                    }
                    priority.addRequest(request);
                    Future future = new DownloadManager(context).addDownload(request);
                    try {
                        // The download is already queued before this sleep, so the delay only
                        // postpones the blocking wait on this thread. For example, delayed=5
                        // sleeps 5 × 1000 = 5000 ms. An interrupt during the sleep ends up as a
                        // ResourceException.
                        if (delayed > 0) {
                            Thread.sleep(delayed * TimeUnit.SECONDS.toMillis(1));
                        }
                        LoggerFactory.getTraceLogger()
                                .info("DynamicRelease", "go to download :" + downloadItem.fileUrl);
                        // Blocks until the download ends. Any execution, cancellation or
                        // interruption error is wrapped as ResourceException.
                        future.get();
                    } catch (Throwable throwable) {
                        throw new ResourceException(throwable);
                    }
                } else {
                    throw new ResourceException("mismatch network type");
                }
            }

            // The downloaded file must exist and match fileMD5. A mismatch deletes it and throws
            // ProcessException; a missing file throws ResourceException.
            if (targetFile.exists()) {
                boolean isVerified = verifyMd5(downloadItem.fileMD5, targetFile);
                if (!isVerified) {
                    //checkFile fail, delete the error file!
                    if (!targetFile.delete()) {
                        TraceLogger.w("DynamicRelease", "Failed to delete targetFile: " + targetFile);
                    }
                    throw new ProcessException("download fail: checkFileInMd5 fail. fileMD5=" + downloadItem.fileMD5);
                }
            } else {
                throw new ResourceException("target file not exist");
            }
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * Builds files/<bizType lowercased>/<version>/<fileName> and creates the directory as a side
     * effect, ignoring the mkdirs result. For example, bizType "BUNDLE", version "1.0" and name
     * "res.zip" give files/bundle/1.0/res.zip. It returns null for a null item or an empty name.
     */
    private File resolveTargetFile(DownloadItem downloadItem, String fileName) {
        File targetFile = null;
        if (null != downloadItem && !TextUtils.isEmpty(fileName)) {
            File bizDir = new File(context.getFilesDir(), downloadItem.bizType.toLowerCase());
            File targetDir = new File(bizDir, downloadItem.version);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }

            targetFile = new File(targetDir, fileName);
        }
        return targetFile;
    }

    /**
     * Gets the diff in this order: a verified file at its own target path, a same-named verified
     * file under the bizType directory, inline diffContent, then a download from diffUrl. It then
     * patches diffSource with it into targetFile. It returns true only when the patch succeeds.
     * Every failure is logged; only ResourceException is rethrown to the caller.
     */
    private boolean mergeDiff(DownloadItem downloadItem, File targetFile, String diffSource, RequestCanceller priority, final TransportCallback listener) {
        boolean skipDone = false;
        File diffFile = null;
        try {
            // With an empty diffFileName this is null, and the exists() call below throws
            // NullPointerException; the outer catch logs that as "Start|Fail" and the method
            // returns false.
            File targetDiffFile = resolveTargetFile(downloadItem, downloadItem.diffFileName);
            boolean diffFileDownloaded = false;
            if (targetDiffFile.exists()) {
                diffFileDownloaded = verifyMd5(downloadItem.diffMD5, targetDiffFile);
                if (diffFileDownloaded) {
                    diffFile = targetDiffFile;
                } else if (!targetDiffFile.delete()) {
                    TraceLogger.w("DynamicRelease", "Failed to delete diffFile: " + targetDiffFile);
                }
            }

            if (!diffFileDownloaded) {
                File pDirFiles = new File(context.getFilesDir(), downloadItem.bizType.toLowerCase());
                final String targetDiffFileName = targetDiffFile.getName();
                File[] downloadedFiles = FileUtil.listFiles(pDirFiles, new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return targetDiffFileName.equals(file.getName());
                    }
                });
                if (downloadedFiles != null && downloadedFiles.length > 0) {
                    for (File downloadedFile : downloadedFiles) {
                        if (downloadedFile.exists()) {
                            if (verifyMd5(downloadItem.diffMD5, downloadedFile)) {
                                diffFileDownloaded = true;
                                diffFile = downloadedFile;
                                break;
                            }
                        }
                    }
                }
            }

            if (diffFileDownloaded) {
                LoggerFactory.getTraceLogger().info("DynamicRelease", "Reused cached downloaded file:" + diffFile);
            } else {
                // After a failed cache search, the diff is always written to or downloaded into
                // its own target path.
                diffFile = targetDiffFile;
                if (!TextUtils.isEmpty(downloadItem.diffContent)) {
                    if (diffFile.exists()) {
                        if (!diffFile.delete()) {
                            IOException e = new IOException("Failed to delete old diffFile: " + diffFile);
                            logDiffFailure(downloadItem, "Start|Fail_IO", e);
                            throw e;
                        }
                    }
                    saveBase64(downloadItem.diffContent, diffFile);
                    TraceLogger.d("DynamicRelease", "save base64 success: " + diffFile);
                    boolean isVerified = verifyMd5(downloadItem.diffMD5, diffFile);
                    if (isVerified) {
                        diffFileDownloaded = true;
                        LoggerFactory.getTraceLogger()
                                .info("DynamicRelease", "save diffContent to:" + diffFile);
                    } else if (!diffFile.delete()) {
                        TraceLogger.w("DynamicRelease", "Failed to delete diffFile: " + diffFile);
                    }
                }

                if (!diffFileDownloaded) {
                    if (!TextUtils.isEmpty(downloadItem.diffUrl)) {
                        // The size check is strict: with a limit of 1000, a diffFileSize of 1000
                        // is rejected. That ResourceException passes through the outer catch, and
                        // fetchResource2 rethrows it only when no full fileUrl exists.
                        int maxSize = StrategyFactory.getInstance(context).getMaxDiffSize();
                        long size = downloadItem.diffFileSize;
                        if (size < maxSize) {
                            if (diffFile.exists()) {
                                if (!diffFile.delete()) {
                                    IOException e = new IOException("Failed to delete old diffFile: " + diffFile);
                                    logDiffFailure(downloadItem, "Start|Fail_IO", e);
                                    throw e;
                                }
                            }

                            DownloadRequest request = new DownloadRequest(downloadItem.diffUrl);
                            request.setPath(diffFile.getAbsolutePath());
                            // The same callback, created in fetchResource2, is passed through so
                            // progress for the diff is reported to the caller's listener.
                            request.setTransportCallback(listener);
                            priority.addRequest(request);
                            Future future = new DownloadManager(context).addDownload(request);
                            try {
                                // Unlike the full download, this step has no delay and no
                                // network-level check. Its failures are logged but not thrown,
                                // leaving diffFileDownloaded false, so the method returns false
                                // and the caller falls back to the full download.
                                future.get();
                                TraceLogger.d("DynamicRelease", diffFile + " download success.");
                                if (diffFile.exists()) {
                                    diffFileDownloaded = verifyMd5(downloadItem.diffMD5, diffFile);
                                    if (!diffFileDownloaded) {
                                        logDiffFailure(downloadItem, "Start|Download|Fail_Verify", null);
                                        if (!diffFile.delete()) {
                                            TraceLogger.w("DynamicRelease", "Failed to delete diffFile: " + diffFile);
                                        }
                                    }
                                } else {
                                    logDiffFailure(downloadItem, "Start|Fail_Download", new IOException("download fail: diffFile doesn't exist."));
                                }
                            } catch (Throwable e) {
                                diffFileDownloaded = false;
                                logDiffFailure(downloadItem, "Start|Fail_Download", e);
                            }
                        } else {
                            TraceLogger.w("DynamicRelease", "diffFileSize is " + downloadItem.diffFileSize + " but max is " + maxSize);
                            throw new ResourceException("reach diff max size");
                        }
                    }
                }
            }

            // The old target file is removed before patching. If the delete fails, the IOException
            // is caught below and the method returns false.
            if (diffFileDownloaded) {
                if (targetFile.exists()) {
                    if (!targetFile.delete()) {
                        throw new IOException("Failed to delete targetFile: " + targetFile);
                    }
                }

                ArchiveHandler zipHandler = new ZipHandler();
                // A zip-format diff is applied entry by entry with ZipPatcher. The base APK, the
                // plugins_lib directory and the native library directory are passed to it with the
                // source.
                boolean bDiffIsZipFile = zipHandler.isZipFile(diffFile);
                TraceLogger.v("DynamicRelease", "isZipFile(" + diffFile + ") : " + bDiffIsZipFile);
                if (bDiffIsZipFile) {
                    File baseApk = new File(context.getApplicationInfo().sourceDir);
                    File[] contFiles = new File[2];
                    contFiles[0] = context.getDir("plugins_lib", Context.MODE_PRIVATE);
                    contFiles[1] = new File(context.getApplicationInfo().nativeLibraryDir);
                    File diffSourceFile = new File(diffSource);
                    // The source bundle is patched from a copy placed beside the diff file, not in
                    // place. The finally block deletes that copy whatever the outcome, falling
                    // back to deleteSingleFile if the immediate delete fails.
                    File sourceTempFile = new File(diffFile.getParentFile(), diffSourceFile.getName());
                    FileUtil.copySingleFile(diffSourceFile, sourceTempFile);
                    TraceLogger.d("DynamicRelease", "copy File " + diffSourceFile + " to " + sourceTempFile);

                    try {
                        BundleUnzipper unzipper = new BundleUnzipper(context);
                        BundlePatcher patcher = new BundlePatcher();
                        EntryPatcher entryPatcher = new EntryPatcher(zipHandler, unzipper, patcher);
                        ZipPatcher zipPatcher = new ZipPatcher(entryPatcher);
                        skipDone = zipPatcher.patch(baseApk, contFiles, sourceTempFile, targetFile, diffFile);
                        TraceLogger.i("DynamicRelease", "Finish bundlePatch.patch: " + targetFile + ", bRet=" + skipDone);
                        if (skipDone) {
                            logDiffFailure(downloadItem, "Start|Download|Verify|Success", null);
                        } else {
                            logDiffFailure(downloadItem, "Start|Download|Verify|Fail_Merge", null);
                        }
                    } catch (Throwable e) {
                        logDiffFailure(downloadItem, "Start|Download|Verify|Fail_Merge", e);
                    } finally {
                        TraceLogger.i("DynamicRelease", "Delete diffSourceTempFile: " + sourceTempFile);
                        if (!FileUtil.deleteSingleFileImmediately(sourceTempFile.getAbsolutePath())) {
                            FileUtil.deleteSingleFile(sourceTempFile.getAbsolutePath());
                        }
                    }
                    // For zip diffs the result comes from ZipPatcher alone; a thrown error leaves
                    // it false.
                    return skipDone;
                }

                boolean bRet;
                try {
                    // A non-zip diff goes to BasePatcher with both the expected output MD5 and the
                    // diff MD5. A false result or an exception is logged as a merge failure and
                    // returns false.
                    bRet = BasePatcher.patcher(targetFile.getAbsolutePath(),
                            diffSource, diffFile.getAbsolutePath(), downloadItem.fileMD5, downloadItem.diffMD5);
                    TraceLogger.d("DynamicRelease",
                            diffFile + " merge patch => " + targetFile + ", result=" + bRet);
                    if (!bRet) {
                        logDiffFailure(downloadItem, "Start|Download|Verify|Fail_Merge", null);
                        return false;
                    }
                } catch (Throwable e) {
                    logDiffFailure(downloadItem, "Start|Download|Verify|Fail_Merge", e);
                    return false;
                }
                skipDone = bRet;
                // A failure while logging success is recorded as a merge failure but does not
                // change the true result.
                try {
                    logDiffFailure(downloadItem, "Start|Download|Verify|Success", null);
                } catch (Throwable e) {
                    logDiffFailure(downloadItem, "Start|Download|Verify|Fail_Merge", e);
                }
            }
        } catch (Throwable throwable) {
            logDiffFailure(downloadItem, "Start|Fail", throwable);
            if (throwable instanceof ResourceException) {
                throw (ResourceException) throwable;
            }
        }
        return skipDone;
    }

    /**
     * Returns false for a null expected hash or a null or missing file. Otherwise it compares the
     * computed MD5 case-insensitively, so upper- or lower-case hex both match. It is used for
     * full-file hashes as well as diff hashes.
     */
    private static boolean verifyMd5(String diffMD5, File file) {
        if (null != diffMD5 && ((null != file) && file.exists())) {
            String genFileMd5 = Md5Verifier.genFileMd5sum(file);
            return diffMD5.equalsIgnoreCase(genFileMd5);
        }
        return false;
    }


    /**
     * Reads the installed bundle list for the current host product version from the "plugins"
     * directory. It tries the byte-data format first and the protobuf format only if that throws
     * IOException. If both fail, the map stays empty and null is returned, which makes
     * fetchResource2 skip the diff.
     */
    private static String findBundleLocation(Context context, String resId) {
        Map bundles = new HashMap();
        String location;
        File baseDir = context.getDir("plugins", Context.MODE_PRIVATE);
        String hostVersion = UpgradeHelper.getInstance(context).getProductVersion();
        try {
            new ByteDataBundleOperator(baseDir, hostVersion).readBundlesFromCfg(new ArrayList(), bundles);
        } catch (IOException e) {
            TraceLogger.w("DynamicRelease", e.getMessage());
            try {
                new ProtobufBundleOperator(baseDir, hostVersion).readBundlesFromCfg(new ArrayList(), bundles);
            } catch (IOException e1) {
                TraceLogger.w("DynamicRelease", e1.getMessage());
            }
        }
        // Bundles are keyed by resource id; a resId that is not installed yields null.
        IBundle bundle = (IBundle) bundles.get(resId);
        if (null != bundle) {
            location = bundle.getLocation();
        } else {
            location = null;
        }
        return location;
    }
}
