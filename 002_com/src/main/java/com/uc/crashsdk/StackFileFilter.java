/*
 * Accepts file names that pass SdkLog.isValidName and end with the ".st" suffix.
 */
package com.uc.crashsdk;

import com.uc.crashsdk.upload.SdkLog;
import java.io.File;
import java.io.FilenameFilter;

final class StackFileFilter implements FilenameFilter {
    public final boolean accept(File file, String str) {
        return SdkLog.isValidName(str) && str.endsWith(".st");
    }
}
