package com.abq.qba.fileops;

import java.io.File;
import java.io.IOException;

/**
 * File steps for writing a file safely: write a temp file beside the target, then rename it over.
 */
public final class SafeFileUtil {

    public static File tempFileOf(File targetFile) {
        return com.secure.fileio.util.SafeFileUtil.getTempFile(targetFile);
    }

    public static boolean delete(File file) {
        return file.delete() || !file.exists();
    }

    public static void deleteTarget(File file) throws IOException {
        com.secure.fileio.util.SafeFileUtil.deleteFile(file);
    }

    public static void rename(File from, File to) throws IOException {
        com.secure.fileio.util.SafeFileUtil.renameFile(from, to);
    }
}
