/*
 * Passes each File in the list to DPFileUtil.deleteDir as a Runnable, and logs any Throwable under
 * the DexP.DexPatchManager tag instead of letting it propagate.
 */
package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class LocationWorkspaceFilesDeleteRunnable implements Runnable
{

    LocationWorkspaceFilesDeleteRunnable(DexPatchManager dexpatchmanager, List list)
    {
        manager = dexpatchmanager;
        workspaceFilesToDelete = list;
    }

    public void run()
    {
        // One try covers the whole loop, so the first failure skips every file after it; an empty
        // list does nothing.
        try
        {
            List list = workspaceFilesToDelete;
            File file;
            for(Iterator iterator = list.iterator(); iterator.hasNext() ;)
            {
                file = (File)iterator.next();
                DPFileUtil.deleteDir(file);
            }

        }
        catch(Throwable throwable)
        {
            DPLogger.printStackTrace("DexP.DexPatchManager", throwable, "delete error");
        }
        return;
    }

    final DexPatchManager manager;
    final List workspaceFilesToDelete;
}
