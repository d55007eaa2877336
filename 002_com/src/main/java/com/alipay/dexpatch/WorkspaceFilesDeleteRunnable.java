/*
 * Runs DPFileUtil.deleteDir on each File in the list in order, catching any Throwable and logging
 * it under the DexP.DexPatchManager tag.
 */
package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class WorkspaceFilesDeleteRunnable implements Runnable {
    final DexPatchManager manager;

    final List workspaceFilesToDelete;


    WorkspaceFilesDeleteRunnable(DexPatchManager dexpatchmanager, List list) {
        manager = dexpatchmanager;
        workspaceFilesToDelete = list;
    }


    @Override
    public void run() {
        // Because the try sits outside the loop, a failure on one entry ends the run there;
        // earlier entries stay deleted and later ones are left untouched.
        try {
            Iterator iterator = workspaceFilesToDelete.iterator();

            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                DPFileUtil.deleteDir(file);
            }
        } catch (Throwable throwable) {
            DPLogger.printStackTrace("DexP.DexPatchManager", throwable, "delete error");
        }
    }
}
