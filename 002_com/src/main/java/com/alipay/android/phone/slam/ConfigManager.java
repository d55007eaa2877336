/*
 * Keeps process-wide settings for the SLAM feature and makes sure a vocabulary binary, identified
 * by a cloud id and an MD5, sits in the app's private files directory. updateVocBinFileInfo or
 * checkVocBinFile starts the flow. If the file is absent, the multimedia service cache is queried:
 * a cached zip is unpacked on a new thread through VocUnzipTask, and a missing one is downloaded
 * and then unpacked by VocDownloadCallback. unzipORBVocFile writes to a .tmp file and swaps it
 * into place, with File.delete calls wrapped as AspectJ join points. supportSlam combines the
 * white-list flag, the bundle check and the sensor features into one yes/no answer.
 */
package com.alipay.android.phone.slam;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

public class ConfigManager {
    private static final String TAG = "ConfigManager";
    private static JoinPoint.StaticPart deleteVocBinFileStaticPart;
    private static JoinPoint.StaticPart deleteTmpFileStaticPart;
    /**
     * Starts false, so supportSlam answers false until setInWhiteList(true) is called.
     */
    private boolean mInWhitList = false;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ConfigManager mInstance;
    /**
     * Default id of the vocabulary file; getVocBinFilePath looks for a file of this name, and
     * updateVocBinFileInfo replaces it.
     */
    private String vocFileCloudid = "rqwBD0BbQ8GQkxMbqylt1wAAACMAAQED";
    /**
     * Passed on as the expected MD5 by updateVocBinFileInfo, which also replaces it.
     */
    private String vocFileMD5 = "5bbfe415cc6cdea6c3c4cb8da99c7be6";

    static { initStaticParts();
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (ConfigManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new ConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns without waiting for the work to finish, because the unzip runs either on a new
     * thread or from the download callback. Any error along the way, such as a missing service, is
     * only logged.
     */
    public void checkVocBinFile(String cloudid, String md5) {
        Ant3DLog.info(TAG, "checkVocBinFile.cloudid=" + cloudid + ",md5=" + md5);
        try {
            MicroApplicationContext microApplicationContext =
                LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            // The final file carries the cloud id as its name, so an existing file is taken to
            // mean an earlier unpack finished, and nothing more is done.
            if (microApplicationContext.getApplicationContext().getFileStreamPath(cloudid).exists()) {
                return;
            }
            MultimediaFileService multimediaFileService = (MultimediaFileService) microApplicationContext.findServiceByInterface(MultimediaFileService.class
                .getName());
            //查询本地缓存
            APFileQueryResult fileQueryResult = multimediaFileService.queryCacheFile(cloudid);
            // A null result, a failed query or an empty path all count as not cached.
            if (null == fileQueryResult || !fileQueryResult.success || TextUtils.isEmpty(fileQueryResult.path)) {
                //本地无缓存开始下载
                APFileReq req = new APFileReq();
                req.setCloudId(cloudid);
                req.setBizType("mm-slam");
                req.setMd5(md5);
                // The callback keeps the cloud id so that it can query the cache again and unzip
                // once the download ends.
                multimediaFileService.downLoad(req, new VocDownloadCallback(this,cloudid), "mm-slam");
            } else {
                //有缓存则解压
                new Thread(new VocUnzipTask(this,cloudid,fileQueryResult)).start();
            }

        } catch (Throwable e) {
            Ant3DLog.info(TAG, "checkVocBinFile.exp=" + e.getMessage());
        }
    }

    /**
     * Returns the absolute path of the file named by the current vocFileCloudid, or null while it
     * does not exist, for example before the download or unzip has completed.
     */
    public String getVocBinFilePath() {
        String vocBinFilePath = null;
        MicroApplicationContext microApplicationContext =
            LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        File vocBinFile =
            microApplicationContext.getApplicationContext().getFileStreamPath(vocFileCloudid);
        if (vocBinFile != null && vocBinFile.exists()) {
            vocBinFilePath = vocBinFile.getAbsolutePath();
        }
        return vocBinFilePath;
    }

    public boolean inWhiteList() {
        Ant3DLog.info(TAG, "inWhiteList mInWhitList=" + mInWhitList);
        return mInWhitList;
    }

    /**
     * When the bundle is missing, this asks the dynamic release API to fetch it and answers false
     * at once; a later call may then find the bundle.
     */
    public boolean isSlamBundleExist(Context context) {
        boolean isBundleExist = DynamicReleaseApi.getInstance(context).isBundleExist("android-phone-wallet-slam");
        if(!isBundleExist){
            Ant3DLog.infoWithPrefix(TAG,"slam-build bundle is not exist..");
            DynamicReleaseApi.getInstance(context).requireBundle("android-phone-wallet-slam", null);
            return false;
        }
        return true;
    }

    public void setInWhiteList(boolean in) {
        Ant3DLog.info(TAG, "setInWhiteList in =" + in);
        mInWhitList = in;
    }

    /**
     * Answers true only when every check passes, in this order: white-listed, bundle present,
     * launcher agent and micro context available, and the device reports both an accelerometer and
     * a gyroscope. For example, a white-listed device with the bundle and an accelerometer but no
     * gyroscope falls through to the final false.
     */
    public boolean supportSlam(Context context) {
        if (!ConfigManager.getInstance().inWhiteList()) {
            Ant3DLog.infoWithPrefix(TAG, "supportSlam.not in White list");
        } else if (!isSlamBundleExist(context)) {
            // the bundle check has already logged and requested the bundle
        } else {
            LauncherApplicationAgent launcherApplicationAgent =
                    LauncherApplicationAgent.getInstance();
            if (launcherApplicationAgent == null) {
                Ant3DLog.infoWithPrefix(TAG, "supportSlam.return false launcherApplicationAgent null");
                return false;
            }
            MicroApplicationContext microContext =
                launcherApplicationAgent.getMicroApplicationContext();
            if (microContext == null) {
                Ant3DLog.infoWithPrefix(TAG, "supportSlam.return false microApplicationContext null");
                return false;
            }
            PackageManager packageManager = microContext.getApplicationContext().getPackageManager();
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)) {
                Ant3DLog.infoWithPrefix(TAG, "supportSlam.return false there is no accelerometer");
            } else if (!packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
                Ant3DLog.infoWithPrefix(TAG, "supportSlam.return false there is no gyroscope");
            } else {
                Ant3DLog.infoWithPrefix(TAG, "supportSlam.return true");
                return true;
            }
        }
        return false;
    }

    /**
     * Unpacks the zip at orbVocZipFilePath into a file named cloudid in the app files directory.
     * Data goes to cloudid.tmp first, so the final name only appears after extraction succeeds; on
     * failure the temp file is deleted instead. Runs on whichever thread calls it: a VocUnzipTask
     * thread or the download callback.
     */
    public void unzipORBVocFile(String cloudid, String orbVocZipFilePath) {
        long time = System.currentTimeMillis();
        int BUFFER = 2048;
        boolean unzipSuccess = false;
        ZipFile zip = null;
        byte[] buffer = new byte[BUFFER];
        MicroApplicationContext microApplicationContext =
                LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext();
        File vocBinFileTmp =
                microApplicationContext.getApplicationContext().getFileStreamPath(cloudid + ".tmp");
        try {
            zip = new ZipFile(orbVocZipFilePath);
            Enumeration allZips = zip.entries();
            // Every entry is written to the same temp file, each one replacing the previous
            // contents, so after the loop the file holds only the last entry's bytes.
            while (allZips.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) allZips.nextElement();
                BufferedInputStream bis = new BufferedInputStream(zip.getInputStream(entry));
                try {
                    File parentdir = vocBinFileTmp.getParentFile();
                    // Creates the files directory if it is absent, so that opening the output
                    // stream can succeed.
                    if (parentdir != null && !parentdir.exists()) {
                        parentdir.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(vocBinFileTmp);
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER);
                        int count;
                        // Copies in 2048-byte chunks until read returns -1; a 5000-byte entry, for
                        // example, takes reads of 2048, 2048 and 904 bytes.
                        while ((count = bis.read(buffer, 0, BUFFER)) != -1) {
                            bos.write(buffer, 0, count);
                        }
                        bos.flush();
                        bos.close();
                    } finally {
                        fos.close();
                    }
                } finally {
                    bis.close();
                }
            }
            // Reached only if every entry was copied without an exception; an archive with no
            // entries also counts as success.
            unzipSuccess = true;
        } catch (Exception e) {
            unzipSuccess = false;
            Ant3DLog.info(TAG, "unzip exception:" + e.getMessage());
        } finally {
            // A failure while closing the zip is only logged and does not change the success flag.
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (IOException iox) {
                Ant3DLog.info(TAG, "zip close exception:" + iox.getMessage());
            }
        }
        try {
            if (unzipSuccess) {
                File vocBinFile =
                    microApplicationContext.getApplicationContext().getFileStreamPath(cloudid);
                // The old file is removed before the temp file is renamed onto its name.
                if (vocBinFile.exists()) {
                    // File.delete() is routed through the aspect center
                    JoinPoint joinPoint = Factory.makeJP(deleteVocBinFileStaticPart, this, vocBinFile);
                    AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
                    Conversions.booleanValue(aspectCenter.doAspect(
                            new DeleteFileAroundClosure0(new Object[]{this, vocBinFile, joinPoint}).linkClosureAndJoinPoint(4112)));
                }
                // From here on, getVocBinFilePath and the early return in checkVocBinFile see the
                // new file.
                vocBinFileTmp.renameTo(vocBinFile);
                Ant3DLog.info(TAG, "unzipORBVocFile vocBinFile size=" + vocBinFile.length());
            } else {
                // On failure only the partial temp file is deleted, leaving any earlier final file
                // untouched.
                JoinPoint joinPoint = Factory.makeJP(deleteTmpFileStaticPart, this, vocBinFileTmp);
                AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
                Conversions.booleanValue(aspectCenter.doAspect(
                        new DeleteFileAroundClosure2(new Object[]{this, vocBinFileTmp, joinPoint}).linkClosureAndJoinPoint(4112)));
            }
        } catch (Throwable t) {
            // Anything thrown from the aspect center, checked or not, reaches the caller as it was
            // thrown.
            throw rethrowUnchecked(t);
        }
        // The elapsed time covers both the extraction and the file swap.
        Ant3DLog.info(TAG, "unzipORBVocFile took " + (System.currentTimeMillis() - time) + "ms");
    }

    /**
     * Expects JSON such as {"cloudid":"...","md5":"..."}. Both keys are read before either field
     * changes, so a missing key throws, is logged, and leaves the previous pair in place. A null
     * or empty config is ignored.
     */
    public void updateVocBinFileInfo(String config) {
        Ant3DLog.info(TAG, "updateVocBinFileInfo.config=" + config);
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                String cloudid = jsonObject.getString("cloudid");
                String md5 = jsonObject.getString("md5");
                vocFileCloudid = cloudid;
                vocFileMD5 = md5;
                checkVocBinFile(vocFileCloudid, vocFileMD5);
            } catch (Throwable t) {
                Ant3DLog.info(TAG, "updateVocBinFileInfo.exp=" + t.getMessage());
            }
        }
    }

    /**
     * Performs the actual delete of the existing final file; DeleteFileAroundClosure0.run calls it
     * with the manager, file and join point stored in its state.
     */
    static final boolean deleteFileAroundBody0(ConfigManager manager, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    /**
     * Performs the actual delete of the temp file after a failed unzip;
     * DeleteFileAroundClosure2.run calls it.
     */
    static final boolean deleteFileAroundBody2(ConfigManager manager, File file, JoinPoint joinPoint) {
        return file.delete();
    }

    /**
     * Runs from the static initializer, so both join point descriptors exist before
     * unzipORBVocFile builds join points from them; each describes a call to File.delete that
     * returns boolean.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ConfigManager.java", ConfigManager.class);
        deleteVocBinFileStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 196);
        deleteTmpFileStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 201);
    }

    // rethrows any throwable from the aspect center unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
