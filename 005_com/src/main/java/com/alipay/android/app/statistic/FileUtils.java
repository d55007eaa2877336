package com.alipay.android.app.statistic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends the statistic records to their log files.
 */
final class FileUtils {

    private FileUtils() {
    }

    static void write(String fileName, String content) throws IOException {
        File file = new File(fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file, true);
        try {
            out.write((content + "\n").getBytes("UTF-8"));
            out.flush();
        } finally {
            out.close();
        }
    }
}
