package com.alipay.multimedia.io;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the multimedia library: checking that a path names a readable file, and copying a
 * stream into a file so that the file never holds a partly written copy.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    /** Whether the path names an existing regular file. */
    public static boolean checkFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Copies the stream into a temporary file beside dstFile and renames it to dstFile once the copy
     * is complete. The stream is left open. Returns whether dstFile now holds the copy.
     */
    public static boolean safeCopyToFile(InputStream inputStream, File dstFile) throws IOException {
        File tmpFile = new File(dstFile.getAbsolutePath() + ".tmp");
        OutputStream out = new FileOutputStream(tmpFile);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
        if (dstFile.exists() && !dstFile.delete()) {
            tmpFile.delete();
            return false;
        }
        return tmpFile.renameTo(dstFile);
    }
}
