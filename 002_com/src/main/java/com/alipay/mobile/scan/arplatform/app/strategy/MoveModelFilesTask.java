/*
 * Moves each entry of the manager's temp directory into the base model path, collects the model
 * file paths found under each destination, and hands that list to the callback. The whole move
 * runs while holding FalconARKitRecManager.algoLock. An entry whose destination already exists is
 * left where it is, and the existing destination is scanned instead. A failed rename stops the
 * loop, reports failure and triggers the manager's clean-up, so onComplete is not called.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class MoveModelFilesTask implements Runnable {
    final ModelMoveCallback callback;
    final ModelFileManager manager;

    MoveModelFilesTask(ModelFileManager manager, ModelMoveCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final void run() {
        try {
            synchronized (FalconARKitRecManager.algoLock) {
                List<String> files = new ArrayList<>();
                String tempPath = this.manager.getTempDirPath();
                // With no temp path, or a path that is not a directory, the loop is skipped and
                // onComplete gets an empty list.
                if (tempPath != null) {
                    File tempDir = new File(tempPath);
                    if (tempDir.isDirectory() && tempDir.exists()) {
                        Logger.d(ModelFileManager.TAG, "handleAllModelsDownloaded, about to move model files to final directory");
                        for (File f : tempDir.listFiles()) {
                            File dst = new File(ARResourceCenter.getInstance().getBaseMegaRecModelPath(), f.getName());
                            if (dst.exists()) {
                                List<String> tmp = new ArrayList<>();
                                FileUtil.findModelFilesInDir(dst.getAbsolutePath(), false, tmp);
                                files.addAll(tmp);
                                Logger.d(ModelFileManager.TAG, "File " + dst + " already exists");
                            } else {
                                // renameTo needs the destination's parent to exist, so the parent
                                // is created first.
                                if (!dst.getParentFile().exists()) {
                                    dst.getParentFile().mkdirs();
                                }
                                if (f.renameTo(dst)) {
                                    Logger.d(ModelFileManager.TAG, "Move file to " + dst + " succeeded");
                                    List<String> tmp2 = new ArrayList<>();
                                    FileUtil.findModelFilesInDir(dst.getAbsolutePath(), false, tmp2);
                                    files.addAll(tmp2);
                                } else {
                                    if (this.callback != null) {
                                        this.callback.onFailure("Failed to move file " + f);
                                    }
                                    this.manager.cleanUpAndCancelTasksInFlight();
                                    return;
                                }
                            }
                        }
                    }
                }
                if (this.callback != null) {
                    // Reached after every entry was either moved or found already in place.
                    this.callback.onComplete(files);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from listing or renaming, reports failure but, unlike a
            // failed rename, does not ask the manager to clean up.
            Logger.e(ModelFileManager.TAG, "handleAllModelsDownloaded exception", e);
            if (this.callback != null) {
                this.callback.onFailure("Move file exception, " + e);
            }
        }
    }
}
