package com.alipay.mpaas.bundle.patch;

import java.io.File;

/**
 * A false return is taken by EntryPatcher as failure of that entry.
 */
public interface BinaryPatcher {

    /**
     * Apply patch for old file to new file
     *
     * @param oldFile old file
     * @param newFile new file
     * @param patchFile patch file
     * @return true execute suc
     * */
    boolean applyPatch(File oldFile, File newFile, File patchFile,String newFileMd5,String oldFileMd5);


}
