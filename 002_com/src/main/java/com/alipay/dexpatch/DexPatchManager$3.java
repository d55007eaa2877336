package com.alipay.dexpatch;

import com.alipay.dexpatch.util.DPFileUtil;
import com.alipay.dexpatch.util.DPLogger;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class DexPatchManager$3 implements Runnable
{

    /**
     * Keeps the list by reference, so later changes to it affect what run deletes.
     */
    DexPatchManager$3(DexPatchManager dexpatchmanager, List list)
    {
        this$0 = dexpatchmanager;
        val$workspaceFilesToDelete = list;
    }

    public void run()
    {
        // Any Throwable, including a failed cast to File, is logged under the manager's tag. It
        // stops deletion of the entries after it.
        try
        {
            List list = val$workspaceFilesToDelete;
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

    final DexPatchManager this$0;
    final List val$workspaceFilesToDelete;
}
