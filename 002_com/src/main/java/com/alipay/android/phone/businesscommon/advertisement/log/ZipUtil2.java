/*
 * Extracts a zip stream into a directory. It skips entries with a ".." path segment, creates
 * missing parent directories, and copies each file through an 8 KB buffer. It returns true after
 * the last entry, or false as soon as any exception occurs, and it closes the stream in both
 * cases.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtil2 {
    public static boolean unzip(InputStream input, String targetPath) {
        byte[] buffer = new byte[8192];
        ZipInputStream zipStream = null;
        try {
            zipStream = new ZipInputStream(new BufferedInputStream(input));

            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                // entries pointing outside the target directory are skipped
                if (leavesTarget(entry.getName())) {
                    continue;
                }

                // targetPath is joined by plain concatenation, so it must end with a separator.
                // For example, "/data/ad/" + "img/a.png" gives "/data/ad/img/a.png", but
                // "/data/ad" would give "/data/adimg/a.png".
                File file = new File(targetPath + entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    File parentDir = file.getParentFile();
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // An existing file at this path is overwritten.
                    FileOutputStream output = new FileOutputStream(file);

                    int read;
                    try {
                        // Reading stops at the end of the current entry, so each file receives
                        // only its own bytes.
                        while ((read = zipStream.read(buffer)) > 0) {
                            output.write(buffer, 0, read);
                        }
                    } finally {
                        try {
                            output.close();
                        } catch (IOException e) {
                            // a failed close does not stop the extraction
                        }
                    }
                }
            }

            return true;
        } catch (Exception e) {
            // Files written before the failure remain on disk when false is returned.
            return false;
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.closeEntry();
                    zipStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static boolean leavesTarget(String entryName) {
        // Splitting on both "/" and "\" catches ".." in either separator style. For example,
        // "a/../b" and "a\..\b" are skipped, but "a..b" is kept because no segment is exactly
        // "..".
        for (String part : entryName.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }
}
