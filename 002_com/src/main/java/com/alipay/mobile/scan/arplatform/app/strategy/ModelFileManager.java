package com.alipay.mobile.scan.arplatform.app.strategy;

import android.text.TextUtils;

import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.distinguishprod.common.service.gw.model.route.VipPkgModelPB;
import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.common.download.Md5Utils;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.alipay.mobile.scan.arplatform.util.ARResDownloadReq;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;
import com.alipay.mobile.scan.arplatform.util.FileUtil;
import com.alipay.mobile.scan.arplatform.util.ModelFileVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Singleton class used to manage local AR model files.
 */
public class ModelFileManager {

    /**
     * Log tag shared by this manager's messages.
     */
    static final String TAG = ModelFileManager.class.getSimpleName();

    /** Key to save mega model directory's md5 for checking if the directory changed */
    private static final String KEY_DIR_MD5 = "dirMd5";
    /** Key to save the pkgs list that we should delete */
    private static final String KEY_DEL_LIST = "delList";
    /** Key to save alipay version when sync succ */
    private static final String KEY_SYNC = "sync";
    /** Key to save model files version (a.k.a resource version) */
    private static final String KEY_VERSION = "version";
    /** Threshold for prior loading of models */
    private static final int PRIOR_LOAD_THRESHOLD = 6;

    /**
     * Created lazily and guarded by the class lock in getInstance.
     */
    private static ModelFileManager sInstance;

    private APSharedPreferences sharedPrefs;

    /**
     * Reset to 0 by addNewModels before a batch starts. Each download callback receives the batch
     * total alongside it.
     */
    int completeCount;

    private ModelFileManager() {
        // All keys below live in the "ARScan" preferences file.
        sharedPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getApplicationContext(), "ARScan", 0);
    }

    /**
     * Clean up something and cancel tasks in flight.
     */
    final void cleanUpAndCancelTasksInFlight() {
        // Remove temp directory
        String tempDir = getTempDirPath();
        // Null when the resource center has no root path, so there is nothing to remove.
        if (tempDir != null) {
            FileUtil.deleteDir(new File(tempDir), true);
        }
    }

    /**
     * Create the temporary directory used to temporarily save downloaded model files.
     * <p>
     *     Temporary directory of model files is the "tmp" directory under the root model directory.
     * </p>
     *
     * @return Absolute path to the temporary directory, null if failed.
     */
    private static String createTempDir() {
        String tempDirPath = null;
        final ARResourceCenter arResourceCenter = ARResourceCenter.getInstance();
        final String rootDirOfModelFiles = arResourceCenter.getRootDirPath();
        if (rootDirOfModelFiles != null) {
            // The same "tmp" location that getTempDirPath computes. Both methods must agree on it.
            File tempDir = new File(rootDirOfModelFiles, "tmp");
            if (tempDir.exists()) {
                // Leftovers from an earlier batch are cleared before a new batch reuses the
                // directory.
                FileUtil.deleteDir(tempDir, false);
            }
            tempDir.mkdirs();
            // The path is returned whether or not mkdirs succeeds. Null comes only from a missing
            // root path.
            tempDirPath = tempDir.getAbsolutePath();
        }
        return tempDirPath;
    }

    /**
     * Download a model file.
     *
     * @param modelId Id of model, which corresponds to pkgValue field.
     * @param md5 Md5 of this resource package
     * @param extractDir The path to save this pkg
     * @param totalPkgSize Total VIP model pkg number to be downloaded
     * @param callback Result callback
     */
    private String downloadSingleModel(final String modelId, final String md5,
                                       final String extractDir, final int totalPkgSize,
                                       final ModelMoveCallback callback) {

        // Each package is unzipped into its own extractDir and checked against md5. The callback
        // gets the batch size so it can tell when the last package lands.
        ARResDownloadReq downloadReq = new ARResDownloadReq.Builder()
                .cloudId(modelId)
                .unzipOnDownload(true)
                .generateMd5(true)
                .extractDir(extractDir)
                .md5(md5)
                .callback(new ModelDownloadCallback(this, modelId, totalPkgSize, callback))
                .build();
        return ARResourceCenter.getInstance().startDownload(downloadReq);
    }

    /**
     * Filter duplicate or broken model files.
     *
     * @param modelPaths Path lists of models
     * @return A list of model objects after removing duplicate items
     */
    private static List filterDuplicateAndBrokenModelFiles(final List modelPaths) {

        // The HashSet removes exact duplicate path strings but also drops the input order. For
        // example, [a, b, a] becomes two entries in unspecified order.
        Set modelObjects = new HashSet<>();
        modelObjects.addAll(modelPaths);
        final List fixedModelPaths = new ArrayList<>(modelObjects);

        // Check model files md5
        final boolean verificationEnabled = ArConfigManager.getInstance().getModelFileVerificationSwitch();
        if (verificationEnabled) {
            Iterator iterator = fixedModelPaths.iterator();
            long start = System.currentTimeMillis();
            while (iterator.hasNext()) {
                final String modelFilePath = (String) iterator.next();
                File modelFile = new File(modelFilePath);
                String refMd5 = Md5Utils.genFileMd5sum(modelFile);
                String verifyMd5 = ModelFileVerifier.getMd5FromFile(ModelFileVerifier.createMd5File(modelFilePath));
                // A file is kept only when its computed md5 equals the one read from its companion
                // md5 file.
                if (!TextUtils.equals(refMd5, verifyMd5)) {
                    Logger.d(TAG, "MD5 not match for file " + modelFilePath);
                    iterator.remove();
                }
            }
            long cost = System.currentTimeMillis() - start;
            // The count logged is the input size, taken before duplicates and mismatches were
            // removed.
            Logger.d(TAG, "Verify " + modelPaths.size() + " model files md5, cost " + cost + " ms");
        }

        return fixedModelPaths;
    }

    /**
     * Remove VIP pkg whose pkgValue is already existed in the local directory of mega, leaving
     * those which aren't existed still there.
     */
    private static List filterExistedVipPkgs(final List vipPkgModels) {
        // Never returns null: a null input gives an empty list, unlike getVipPkgModels.
        List vipPkgModelList = new ArrayList<>();
        if (vipPkgModels != null) {
            for (VipPkgModelPB vipPkgModel : (List<VipPkgModelPB>) vipPkgModels) {
                if (!isVipPkgExisted(vipPkgModel.pkgValue)) {
                    vipPkgModelList.add(vipPkgModel);
                }
            }
        }
        return vipPkgModelList;
    }

    /**
     * Get singleton instance of this class.
     */
    public static ModelFileManager getInstance() {
        synchronized (ModelFileManager.class) {
            if (sInstance == null) {
                sInstance = new ModelFileManager();
            }
            return sInstance;
        }
    }

    /**
     * Get md5 of mega model directory, leaving out pkgs marked to be deleted.
     */
    private String getMegaDirMd5() {
        // Obtain files canceled to load
        String desertedFileStr = getString(KEY_DEL_LIST);
        List<String> desertedFiles = new ArrayList<>();
        // Entries are stored comma separated by markDelModels.
        if (!TextUtils.isEmpty(desertedFileStr)) {
            desertedFiles.addAll(Arrays.asList(desertedFileStr.split(",")));
        }

        final ARResourceCenter arResourceCenter = ARResourceCenter.getInstance();
        String megaDirPath = arResourceCenter.getBaseMegaRecModelPath();
        if (megaDirPath != null) {
            File megaDir = new File(megaDirPath);
            if (megaDir.exists() && megaDir.isDirectory()) {
                // list() returns null on an I/O error. A missing, unreadable or empty directory
                // yields a null md5.
                String[] fileArray = megaDir.list();
                if (fileArray != null && fileArray.length > 0) {
                    List<String> files = new ArrayList<>(Arrays.asList(fileArray));
                    Logger.d(TAG, "getMegaDirMd5: dirList=" + Arrays.toString(files.toArray()) + ", excludedList="
                            + Arrays.toString(desertedFiles.toArray()));
                    // Names are removed, sorted and then joined. For example, dir [b, a, c] with
                    // delList "c" hashes "ab", so listing order and pending deletions don't change
                    // the result.
                    files.removeAll(desertedFiles);
                    Collections.sort(files);
                    StringBuilder sb = new StringBuilder();
                    for (String file : files) {
                        sb.append(file);
                    }
                    return MD5Util.encrypt(sb.toString());
                }
            }
        }
        return null;
    }

    private String getString(final String key) {
        // A missing key reads as null.
        return sharedPrefs.getString(key, null);
    }

    /**
     * Get the path of temporary directory used for storing new model files temporarily.
     */
    final String getTempDirPath() {
        String tempDirPath = null;
        final ARResourceCenter arResourceCenter = ARResourceCenter.getInstance();
        final String rootDirOfModelFiles = arResourceCenter.getRootDirPath();
        if (rootDirOfModelFiles != null) {
            tempDirPath = new File(rootDirOfModelFiles, "tmp").getAbsolutePath();
        }
        return tempDirPath;
    }

    /**
     * Filter out the vip pkg models matched by the given filter.
     */
    private static List getVipPkgModels(final List vipPkgModels, PkgPriorityFilter filter) {
        if (vipPkgModels == null) {
            // Null passes through, so callers must handle a null result.
            return null;
        }
        final List vipPkgModelList = new ArrayList<>();
        for (VipPkgModelPB vipPkgModel : (List<VipPkgModelPB>) vipPkgModels) {
            if (filter.matches(vipPkgModel)) {
                vipPkgModelList.add(vipPkgModel);
            }
        }
        return (ArrayList) vipPkgModelList;
    }

    /**
     * Handle the downloaded model files on a background thread after all the models are loaded.
     *  @param callback   Callback used to notify the result, success or failure
     */
    final void handleAllModelsDownloaded(ModelMoveCallback callback) {
        // Moving the files happens off the calling thread. The result arrives through callback.
        BackgroundExecutor.execute(new MoveModelFilesTask(this, callback));
    }

    /**
     * Check whether the directory of a VIP model pkg exists.
     *
     * @return True if the VIP model pkg is existed, false otherwise.
     */
    private static boolean isVipPkgExisted(String pkgValue) {
        final String megaRecModelDirPath = ARResourceCenter.getInstance().getBaseMegaRecModelPath();
        if (megaRecModelDirPath != null && pkgValue != null) {
            File vipPkgModelPkgDir = new File(megaRecModelDirPath, pkgValue);
            // A plain file with that name also counts as existing.
            return vipPkgModelPkgDir.exists();
        }
        return false;
    }

    private void putString(final String key, final String value) {
        // Every write is committed immediately.
        sharedPrefs.putString(key, value);
        sharedPrefs.commit();
    }

    private void removeString(final String key) {
        sharedPrefs.remove(key);
        sharedPrefs.commit();
    }

    /**
     * Update md5 of model directory maintained in shared preferences.
     */
    private void updateMd5(final String md5) {
        Logger.d(TAG, "updateMd5, new value is " + md5);
        putString(KEY_DIR_MD5, md5);
    }

    /**
     * Download the given VIP pkg models which don't exist locally into the temporary directory.
     *
     * @param vipPkgModels A list of VipPkgModelPB elements
     */
    public void addNewModels(final List vipPkgModels, final ModelMoveCallback callback) {
        // Recreating tmp empties whatever an earlier batch left there.
        final String tempDir = createTempDir();
        if (tempDir == null) {
            Logger.d(TAG, "addNewModels, failed to create temp directory");
        } else {
            // Filter existed vip pkg models
            final List fixedVipPkgModels = filterExistedVipPkgs(vipPkgModels);
            completeCount = 0;
            final int totalPkgSize = fixedVipPkgModels.size();
            // With an empty list no download starts, so callback is never reached from here.
            for (int i = 0; i < totalPkgSize; i++) {
                final String pkgValue = ((VipPkgModelPB) fixedVipPkgModels.get(i)).pkgValue;
                final String md5 = ((VipPkgModelPB) fixedVipPkgModels.get(i)).md5;
                if (!TextUtils.isEmpty(pkgValue)) {
                    final String extractDir = new File(tempDir, pkgValue).getAbsolutePath();
                    downloadSingleModel(pkgValue, md5, extractDir, totalPkgSize, callback);
                }
            }
        }
    }

    /**
     * Check model files update by running a resource consult RPC in background. The consult
     * result is handed to the given {@link ArStrategyManager}.
     *
     * @param strategyManager Used for updating strategy and target ids
     * @param taskStamp Stamp of the current task
     */
    public void checkModelUpdate(ArStrategyManager strategyManager, String taskStamp) {
        BackgroundExecutor.execute(new ResourceConsultTask(this, taskStamp, strategyManager));
    }

    public void clearVersion() {
        // With no stored version, the next consult that lists changes counts as an update in
        // needUpdate.
        removeString(KEY_VERSION);
    }

    /**
     * Delete locally saved model files.
     */
    public void deleteModelFiles() {
        Logger.d(TAG, "deleteModelFiles");
        final String baseRecModelPath = ARResourceCenter.getInstance().getBaseRecModelPath();
        if (baseRecModelPath != null) {
            File dir = new File(baseRecModelPath);
            FileUtil.deleteDir(dir, false);
        }
    }

    /**
     * Get locally saved model files version.
     */
    public String getCurVersion() {
        return getString(KEY_VERSION);
    }

    /**
     * Get high priority models from the given list of models.
     *
     * @return a list of vip pkg models or null if the given list is null
     */
    public List getHighPriorityModels(final List vipPkgModels) {
        return getVipPkgModels(vipPkgModels, new HighPriorityPkgFilter(this));
    }

    /**
     * Get path array of model files list according to model dir and customize max model number.
     * if max model number has not been set, 100 will be offered by default
     *
     * @param taskStamp time stamp, not used here
     * @param listener  strategy prepare listener, not used here
     */
    public List getModelFileList(String taskStamp, StrategyManager.OnStrategyPrepareListener listener) {
        final String megaDirPath = ARResourceCenter.getInstance().getBaseMegaRecModelPath();
        final String recDirPath = ARResourceCenter.getInstance().getBaseRecModelPath();

        final List fileList = new ArrayList<>();
        if (megaDirPath == null || recDirPath == null) {
            return fileList;
        }

        final FalconARKitRecManager falconInstance = FalconArRecognitionInstance.getInstance();
        // A value of 0 or less falls back to 100.
        int maxModelNum = falconInstance.supportMaxModelNum();
        if (maxModelNum <= 0) {
            // Set default value
            maxModelNum = 100;
        }

        // The delete list applies only to the mega directory, not to the week directory.
        final Set desertedFiles = new HashSet<>();
        String desertedFileStr = getString(KEY_DEL_LIST);
        if (!TextUtils.isEmpty(desertedFileStr)) {
            desertedFiles.addAll(Arrays.asList(desertedFileStr.split(",")));
        }

        // listFiles returns null on error, and the loops below skip that case.
        File[] megaDirArray = new File(megaDirPath).listFiles(new DelListFilenameFilter(this, desertedFiles));
        File[] weekModelDir = new File(recDirPath).listFiles(new MegaNameFilter(this));
        List megaFileList = new ArrayList<>();
        List weekFileList = new ArrayList<>();
        // Concat all mega model files
        if (megaDirArray != null) {
            for (File aModelPkg : megaDirArray) {
                ArrayList modelFiles = new ArrayList<>();
                FileUtil.findModelFilesInDir(aModelPkg.getAbsolutePath(), false, modelFiles);
                megaFileList.addAll(modelFiles);
            }
        }
        // Concat all week model files
        if (weekModelDir != null) {
            for (File aModelPkg : weekModelDir) {
                ArrayList modelFiles = new ArrayList<>();
                FileUtil.findModelFilesInDir(aModelPkg.getAbsolutePath(), false, modelFiles);
                weekFileList.addAll(modelFiles);
            }
        }

        // Free space for weak models
        fileList.addAll(megaFileList);
        // Mega files are always all kept, even beyond the cap. Week files only fill what is left,
        // in listing order. For example, with max 100, 80 mega files and 50 week files, the list
        // holds 80 + 20 = 100. With 120 mega files it holds 120 and no week files.
        int maxWeekModelNum = maxModelNum - megaFileList.size();
        if (maxWeekModelNum > 0) {
            final int min = Math.min(maxWeekModelNum, weekFileList.size());
            for (int i = 0; i < min; i++) {
                fileList.add(weekFileList.get(i));
            }
        }

        // Filter duplicate or broken model files.
        return filterDuplicateAndBrokenModelFiles(fileList);
    }

    /**
     * Get model file paths according to cloudIds.
     */
    public List getModelPathsByCloudIds(List vipPkgModels) {
        // Returns null for a null input or a missing mega path, and an empty list when nothing
        // matches.
        if (vipPkgModels != null) {
            final String megaDirPath = ARResourceCenter.getInstance().getBaseMegaRecModelPath();
            if (megaDirPath == null) {
                return null;
            }
            List<String> modelPkgPathList = new ArrayList<>();
            for (Object item : vipPkgModels) {
                String pkgValue = ((VipPkgModelPB) item).pkgValue;
                if (!TextUtils.isEmpty(pkgValue)) {
                    File pkgValuedDir = new File(megaDirPath, pkgValue);
                    if (pkgValuedDir.exists() && pkgValuedDir.isDirectory()) {
                        // Only files accepted by DatFileFilter directly inside each package
                        // directory are returned. Subdirectories are not searched.
                        File[] modelPkgArray = pkgValuedDir.listFiles(new DatFileFilter(this));
                        if (modelPkgArray != null) {
                            for (File modelFile : modelPkgArray) {
                                modelPkgPathList.add(modelFile.getAbsolutePath());
                            }
                        }
                    }
                }
            }
            return modelPkgPathList;
        }
        return null;
    }

    /**
     * Get normal priority models from the given list of models.
     *
     * @return a list of vip pkg models or null if the given list is null
     */
    public List getNormPriorityModels(final List vipPkgModels) {
        return getVipPkgModels(vipPkgModels, new LowPriorityPkgFilter(this));
    }

    /**
     * Verify whether model files have been synced successfully with alipay online version or not.
     * 
     * @return true if sync version equals current version of alipay, false otherwise.
     */
    public boolean hasSyncWithServer() {
        return TextUtils.equals(AlipayUtils.getProductVersion(), getString(KEY_SYNC));
    }

    /**
     * Check whether the model files directory has changed or not.
     * 
     * @return true if the saved md5 differs from {@link #getMegaDirMd5()}, false otherwise.
     */
    public boolean isMegaDirMd5Changed() {
        final String oldValue = getString(KEY_DIR_MD5);
        final String newValue = getMegaDirMd5();
        // Two nulls count as equal. A missing saved md5 together with an empty mega directory
        // reads as unchanged.
        return !TextUtils.equals(oldValue, newValue) ? true : false;
    }

    /**
     * Mark model files that should be checked by vip model pkg values to be deleted.
     */
    public void markDelModels(final List vipPkgModels, boolean append) {
        // A null or empty list leaves the stored list untouched, even when append is false.
        if (vipPkgModels == null || vipPkgModels.isEmpty()) {
            return;
        }
        Logger.d(TAG, "markDelModels: " + Arrays.toString(vipPkgModels.toArray()));
        StringBuilder valueBuilder = new StringBuilder();
        for (int i = 0; i < vipPkgModels.size(); i++) {
            String value = ((VipPkgModelPB) vipPkgModels.get(i)).pkgValue;
            // Empty pkgValues are skipped. For example, [a, "", b] builds "a,b".
            if (!TextUtils.isEmpty(value)) {
                if (valueBuilder.length() == 0) {
                    valueBuilder.append(value);
                } else {
                    valueBuilder.append(",").append(value);
                }
            }
        }
        // New names go first and the stored list is appended after them. For example, stored "x"
        // plus [a, b] gives "a,b,x". With append false, the stored list is replaced.
        if (append) {
            String desertedFileStr = getString(KEY_DEL_LIST);
            if (!TextUtils.isEmpty(desertedFileStr)) {
                // Avoid an empty entry, which would point to the mega directory itself
                if (valueBuilder.length() > 0) {
                    valueBuilder.append(",");
                }
                valueBuilder.append(desertedFileStr);
            }
        }
        putString(KEY_DEL_LIST, valueBuilder.toString());
    }

    /**
     * Verify if we need to update model files or not.
     */
    public boolean needUpdate(ConsultResResultPB consultResResultPB) {
        boolean needUpgrade = false;
        // Check update mark
        boolean isUpdated = !TextUtils.isEmpty(consultResResultPB.newVersion)
                && ((consultResResultPB.addPgkList != null && !consultResResultPB.addPgkList.isEmpty())
                        || consultResResultPB.delPgkList != null && !consultResResultPB.delPgkList.isEmpty());
        if (!isUpdated) {
            return needUpgrade;
        }
        // Check version
        String oldVersion = getString(KEY_VERSION);
        // No version saved yet
        if (TextUtils.isEmpty(oldVersion)) {
            return true;
        }
        try {
            // Versions compare as decimal numbers, so "1.10" (1.1) is lower than "1.9". Equal or
            // unparsable versions give false.
            double newVersionValue = Double.parseDouble(consultResResultPB.newVersion);
            double oldVersionValue = Double.parseDouble(oldVersion);
            if (newVersionValue > oldVersionValue) {
                needUpgrade = true;
            }
        } catch (Exception e) {
            // Parse version exception
        }
        return needUpgrade;
    }

    /**
     * Delete unneeded model files and clear pkgValue array in shared preferences.
     */
    public void runDelAction() {

        try {
            String desertedFileStr = getString(KEY_DEL_LIST);
            if (TextUtils.isEmpty(desertedFileStr)) {
                return;
            }
            String[] desertedFileList = desertedFileStr.split(",");
            // Needed because a string of only commas splits to zero elements.
            if (desertedFileList.length > 0) {
                // Deletion holds the recognizer's algoLock so files are not removed while code
                // holding that lock runs.
                synchronized (FalconARKitRecManager.algoLock) {
                    int totalNum = desertedFileList.length;
                    int deletedNum = 0;
                    int notSuchDirNum = 0;

                    final String megaDirPath = ARResourceCenter.getInstance().getBaseMegaRecModelPath();
                    //循环删除每个文件
                    for (String pkgValue : desertedFileList) {
                        File fileToDelete = new File(megaDirPath, pkgValue);
                        // Check whether the directory exists before deleting
                        if (fileToDelete.exists()) {
                            FileUtil.deleteDir(fileToDelete, true);
                            Logger.d(TAG, "Delete " + fileToDelete.getAbsolutePath());
                            deletedNum++;
                        } else {
                            notSuchDirNum++;
                        }
                    }

                    Logger.d(TAG, "runDelAction: deleted " + deletedNum + ", not exist " + notSuchDirNum + ", total " + totalNum);
                }
            }
            // Clear array and store
            putString(KEY_DEL_LIST, "");
        } catch (Exception e) {
            Logger.e(TAG, "runDelAction exception", e);
        }
    }

    /**
     * Stores the state which tells whether model files so far are synced successfully with
     * alipay online version or not.
     *
     * @param isSuccess true if the last sync success, false otherwise.
     */
    public void setSyncWithServer(boolean isSuccess) {
        if (isSuccess) {
            // hasSyncWithServer is true only while this matches the running product version, so an
            // app upgrade also reads as not synced.
            putString(KEY_SYNC, AlipayUtils.getProductVersion());
        } else {
            putString(KEY_SYNC, "");
        }
    }

    /**
     * Store the newly synced model files version in shared preferences.
     *
     * @param newVersion the newly model files version.
     */
    public void updateVersion(String newVersion) {
        final String oldVersion = getCurVersion();
        Logger.d(TAG, "Update version to " + newVersion + ", previous " + oldVersion);
        // The md5 snapshot is taken after the version is stored. Callers mark deletions first, so
        // pending deletions are already excluded from it.
        putString(KEY_VERSION, newVersion);
        // Update md5
        updateMd5(getMegaDirMd5());
    }
}
