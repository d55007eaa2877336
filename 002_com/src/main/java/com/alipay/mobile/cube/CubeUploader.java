/*
 * Collects cube dump files into a zip and uploads pending zips through the multimedia file
 * service, keeping a running total of bytes sent. run may first force a dump, then stores
 * lastUploadTime, zips every dump file plus a detail.json of app and device info into cube/upload,
 * deletes the sources, and queues every file in that folder. The same object is the upload
 * callback: success adds the file's size to totalUploadSize in CubeStrategy's prefs, deletes the
 * file and may disable the agent, while failure only logs an event. CubeStrategy.canUpload gates
 * the early dump, each queued upload and the agent's shutdown.
 */
package com.alipay.mobile.cube;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.cube.core.CubeAgent;
import com.alipay.cube.core.Utils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.util.FileUtil;
import com.alipay.mobile.monitor.util.ZipUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CubeUploader implements APFileUploadCallback, Runnable {
    private static final String TAG = CubeUploader.class.getSimpleName();
    /**
     * Staging folder under the app's private files dir; zips are written here and stay until a
     * successful upload deletes them.
     */
    private final File uploadDir;
    private final Context context;
    public CubeUploader(Context context) {
        this.context = context;
        uploadDir = new File(context.getFilesDir(), "cube/upload");
    }

    /**
     * Looks the service up on each call. With no service, or a folder that is empty or cannot be
     * listed, it logs and returns without queuing anything.
     */
    private void uploadPendingFiles() {
        MultimediaFileService multimediaFileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
        if (multimediaFileService == null) {
            LoggerFactory.getTraceLogger().error(TAG, "multimediaFileService is NULL");
            return;
        }
        final File[] files = uploadDir.listFiles();
        if (files == null || files.length <= 0) {
            LoggerFactory.getTraceLogger().error(TAG, "uploadFile not found");
            return;
        }
        // canUpload is checked again before each file, so once it fails the remaining files are
        // left for a later run.
        for (File file : files) {
            if (!CubeStrategy.getInstance(context).canUpload()) {
                LoggerFactory.getTraceLogger().error(TAG, "not enable, skip:" + file);
                break;
            }
            APFileReq req = new APFileReq();
            // The absolute path is the upload identifier; onUploadFinished turns it back into a
            // File to size and delete it.
            req.setUploadIdentifier(file.getAbsolutePath());
            req.setBizType("meffect_solution");
            // This object is passed as the callback, so results come back later through the on*
            // methods.
            multimediaFileService.upLoad(req, this, "meffect_solution");
        }
    }


    @Override
    public void onUploadError(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp apFileUploadRsp) {
        LoggerFactory.getTraceLogger().error(TAG, "onUploadError, errorCode:" + apFileUploadRsp.getRetCode());
        String traceId = apFileUploadRsp.getTraceId();
        Behavor behavor = new Behavor.Builder("").setSeedID("APFunctionCoverage")
                .setParam1("Upload").setParam2("Fail")
                .setParam3(Integer.toString(apFileUploadRsp.getRetCode()))
                .addExtParam("traceId", traceId).build();
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    @Override
    public void onUploadFinished(APMultimediaTaskModel apMultimediaTaskModel, APFileUploadRsp apFileUploadRsp) {
        LoggerFactory.getTraceLogger().info(TAG, "onUploadFinished, cloudId:" + apMultimediaTaskModel.getCloudId());
        String traceId = apFileUploadRsp.getTraceId();
        final File file = new File(apFileUploadRsp.getFileReq().getUploadIdentifier());
        final CubeStrategy cubeStrategy = CubeStrategy.getInstance(context);
        // The size is read here, before the file is deleted below. For example, a stored total of
        // 10000 plus a 2500-byte zip commits 12500.
        final long totalUploadSize = cubeStrategy.prefs.getLong("totalUploadSize", 0L) + file.length();
        cubeStrategy.prefs.edit().putLong("totalUploadSize", totalUploadSize).commit();
        LoggerFactory.getTraceLogger().info(CubeStrategy.TAG, "AfterUpload:" + file + ",curTotalSize=" + totalUploadSize + " bytes");

        // Checked after the new total is committed; if uploading is no longer allowed, the agent
        // is disabled and its dump and LRU caches are cleared.
        if (!cubeStrategy.canUpload()) {
            LoggerFactory.getTraceLogger().warn(CubeStrategy.TAG, "reach maxUploadSize, disable all!");
            CubeAgent.disable();
            CubeAgent.clearDumpCacheData();
            CubeAgent.clearLruCacheData();
        }
        Behavor behavor = new Behavor.Builder("").setSeedID("APFunctionCoverage")
                .setParam1("Upload").setParam2("Success")
                .setParam3(apMultimediaTaskModel.getCloudId())
                .addExtParam("traceId", traceId).build();
        LoggerFactory.getBehavorLogger().event(null, behavor);

        // A failed delete is only logged, and the file stays in the upload folder.
        try {
            Utils.deleteFile(file);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Serialized with fastjson into detail.json inside each zip. Brand, model and OS release come
     * from Build at construction; the ids, version and size are filled in run.
     */
    static class UploadDetailDef {
        public AppInfo appInfo = new AppInfo();
        public DeviceInfo deviceInfo = new DeviceInfo();
    }

    static class AppInfo {
        public String appId;
        public String appVer;
        public long dataSize;
    }

    static class DeviceInfo {
        public String uid;
        public String brand = android.os.Build.BRAND;
        public String model = android.os.Build.MODEL;
        public String platform = "android";
        public String systemVersion = android.os.Build.VERSION.RELEASE;
    }


    @Override
    public void onUploadProgress(APMultimediaTaskModel apMultimediaTaskModel, int i, long l, long l1) {

    }

    @Override
    public void onUploadStart(APMultimediaTaskModel apMultimediaTaskModel) {
        LoggerFactory.getTraceLogger().info(TAG, "onUploadStart");
    }

    @Override
    public void run() {
        final CubeStrategy cubleStrategy = CubeStrategy.getInstance(context);
        // Forces a dump when the cached size exceeds a fifth of dumpThreshold; for example, a
        // threshold of 1000 dumps once the cache passes 200.
        boolean dumpNow = cubleStrategy.canUpload() && CubeAgent.getDumpCacheSize() > cubleStrategy.getConfig().dumpThreshold / 5;
        if (dumpNow) {
            LoggerFactory.getTraceLogger().debug(TAG, "dump now");
            CubeAgent.dump();
        }

        // Stored before zipping, so it is updated even when zipping fails or finds no dump files.
        CubeStrategy.getInstance(context).prefs.edit().putLong("lastUploadTime", System.currentTimeMillis()).commit();

        LoggerFactory.getTraceLogger().info(CubeStrategy.TAG, "BeforeUpload");

        try {
            File file = new File(CubeStrategy.getInstance(context).getDumpPath());
            File[] targetZipFiles = file.listFiles();
            // dataSize sums only the dump files; detail.json is added to the list after it is
            // written.
            if (targetZipFiles != null && targetZipFiles.length > 0) {
                final List<File> files = new ArrayList<>();
                long dataSize = 0;
                for (File file1 : targetZipFiles) {
                    dataSize += file1.length();
                    files.add(file1);
                }
                UploadDetailDef uploadDetailDef = new UploadDetailDef();
                uploadDetailDef.appInfo.appId = LoggerFactory.getLogContext().getProductId();
                uploadDetailDef.appInfo.appVer = LoggerFactory.getLogContext().getProductVersion();
                uploadDetailDef.deviceInfo.uid = LoggerFactory.getLogContext().getUserId();
                uploadDetailDef.appInfo.dataSize = dataSize;
                final File detailFile = new File(uploadDir, "detail.json");
                FileUtil.writeFile(detailFile, JSON.toJSONString(uploadDetailDef), false);
                files.add(detailFile);

                // One zip per run, named by the current time in milliseconds, inside the upload
                // folder.
                final File zipFile = new File(uploadDir, System.currentTimeMillis() + ".zip");
                ZipUtils.zipFile(files, zipFile.getAbsolutePath(), null, null);
                // Sources, including detail.json, are deleted only after zipping returns; an
                // exception here skips the upload step.
                for (File file1 : files) {
                    //clear compressing files.
                    Utils.deleteFile(file1);
                }
            } else {
                LoggerFactory.getTraceLogger().warn(TAG, "dump file not found");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            Behavor behavor = new Behavor.Builder("").setSeedID("APFunctionCoverage")
                    .setParam1("Zip").setParam2(e.getMessage()).setParam3(Log.getStackTraceString(e)).build();
            LoggerFactory.getBehavorLogger().event(null, behavor);
            return;
        }

        // Queues every file in the upload folder, including zips left by earlier runs or failed
        // uploads.
        uploadPendingFiles();
    }

}
