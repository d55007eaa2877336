/*
 * Passes each File in the list to DPFileUtil.deleteDir as a Runnable, and logs any failure under
 * the DexP.DexPatchManager tag rather than throwing it.
 */
package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class PatchWorkspaceDeleteRunnable implements Runnable{
    final DexPatchManager manager;

    final List workspaceToDelete;

    PatchWorkspaceDeleteRunnable(DexPatchManager dexpatchmanager, List list) {
        manager = dexpatchmanager;
        workspaceToDelete = list;
    }

    public void run() {
        // A null list or a non-File element throws inside the try, so the error is logged and the
        // remaining entries are left undeleted.
        try {
            Iterator iterator = workspaceToDelete.iterator();

            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                DPFileUtil.deleteDir(file);
            }
        } catch (Throwable throwable) {
            DPLogger.printStackTrace("DexP.DexPatchManager", throwable, "delete error");
        }
    }
}
