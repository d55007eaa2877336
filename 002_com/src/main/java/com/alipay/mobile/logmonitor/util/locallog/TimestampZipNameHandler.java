/*
 * Renames files as they are added to a zip. When the part of a name before the first underscore is
 * epoch milliseconds, that part is replaced by a date formatted with the uploader's dateFormat.
 * Files directly inside the directory named by backupDirName also get "_bak".
 */
package com.alipay.mobile.logmonitor.util.locallog;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.util.ZipUtils;

import java.io.File;
import java.util.Date;

final class TimestampZipNameHandler implements ZipUtils.ZipFileHandler {

    /* files inside a directory of this name get a "_bak" suffix */
    final String backupDirName;

    final AlipayLogUploader uploader;

    TimestampZipNameHandler(AlipayLogUploader alipayLogUploader, String str) {
        this.uploader = alipayLogUploader;
        this.backupDirName = str;
    }

    public final String handleFileNameInZip(File file) {
        String str;
        String str2 = null;
        if (file != null) {
            String name = file.getName();
            try {
                // For "1500000000000_main", str3 is "1500000000000", which parses as milliseconds
                // and becomes "<formatted date>_main".
                String str3 = name.split("_")[0];
                long parseLong = Long.parseLong(str3);
                Date date = new Date(parseLong);
                // replace swaps every occurrence of str3, not only the leading one.
                str2 = name.replace(str3, this.uploader.dateFormat.format(date));
                if (this.backupDirName != null) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null && this.backupDirName.equals(parentFile.getName())) {
                        str2 = str2 + "_bak";
                    }
                }
                str = str2;
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().warn(AlipayLogUploader.TAG, name + " handleFileNameInZip", th);
                str = name;
            }
        } else {
            str = null;
        }
        return str;
    }
}
