package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class DexPatchManager$2 implements Runnable{
    final DexPatchManager this$0;

    final List val$workspaceToDelete;

    DexPatchManager$2(DexPatchManager dexpatchmanager, List list) {
        this$0 = dexpatchmanager;
        val$workspaceToDelete = list;
    }

    public void run() {
        // A failure on any entry ends the loop early, and the rest stay undeleted. The Throwable
        // is logged, not rethrown.
        try {
            Iterator iterator = val$workspaceToDelete.iterator();

            while (iterator.hasNext()) {
                // Entries are cast to File, so a non-File element stops the deletion here.
                File file = (File) iterator.next();
                DPFileUtil.deleteDir(file);
            }
        } catch (Throwable throwable) {
            DPLogger.printStackTrace("DexP.DexPatchManager", throwable, "delete error");
        }
    }
}
