package com.secure.fileio.util;

import java.io.File;
import java.io.IOException;

/**
 * File steps for writing a file safely: write a temp file beside the target, then rename it over.
 */
public final class SafeFileUtil {

    public static File getTempFile(File targetFile) {
        return new File(targetFile.getParentFile(), targetFile.getName() + ".tmp");
    }

    public static void deleteFile(File file) throws IOException {
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file.getAbsolutePath());
        }
    }

    public static void renameFile(File from, File to) throws IOException {
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from.getAbsolutePath() + " to " + to.getAbsolutePath());
        }
    }
}
