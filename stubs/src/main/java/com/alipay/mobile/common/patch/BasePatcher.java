// Stand-in for the app's binary-patch native library (the JNI bspatch code that rebuilds a file or
// an installed app directory from its old version and a downloaded diff; the build cannot have it).
// Only the members the project calls. There is no patch engine here: every patch fails, so the
// callers take their own failure path (log the failed merge, drop the diff and fetch the full
// package).
package com.alipay.mobile.common.patch;

import android.content.Context;

public class BasePatcher {

    /**
     * Rebuilds newPath from oldPath and the diff at patchPath, checking the diff against patchMd5
     * and the result against newMd5. True only when the rebuilt file is in place.
     */
    public static boolean patcher(String newPath, String oldPath, String patchPath, String newMd5, String patchMd5) {
        return false;
    }

    /**
     * Rebuilds the directory newDir from oldDir and the diff file, checking the old files against
     * oldMd5 and the diff against patchMd5. True only when newDir is complete.
     */
    public static boolean patcherDir(Context context, String oldDir, String newDir, String patchFile, String oldMd5, String patchMd5) {
        return false;
    }
}
