/*
 * Adapts the BinaryPatcher interface to BasePatcher.patcher, building newFile from oldFile plus
 * patchFile with the given MD5 values and logging the outcome.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.a;

import com.alipay.mobile.common.patch.BasePatcher;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mpaas.bundle.patch.BinaryPatcher;

import java.io.File;

public final class BundlePatcher implements BinaryPatcher {

    @Override
    public final boolean applyPatch(File oldFile, File newFile, File patchFile, String newMd5, String patchMd5) {
        // Note the argument order: patcher takes the new file path first, then the old file, then
        // the patch.
        boolean bRet = BasePatcher.patcher(newFile.getAbsolutePath(), oldFile.getAbsolutePath(), patchFile.getAbsolutePath(),
                newMd5, patchMd5);
        TraceLogger.d("DynamicRelease", "AndroidBSPatch.patch(oldFile=" + oldFile + ", newFile=" + newFile
                + "[" + newMd5 + "], patchFile=" + patchFile + "[" + patchMd5 + "]): bRet=" + bRet);
        return bRet;
    }
}
