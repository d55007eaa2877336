package com.alipay.android.phone.mobilesdk.storage.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the storage module.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Writes the whole stream to the file, replacing it, and closes the stream. False when the
     * stream or file is missing or a write fails; a partly written file is deleted.
     */
    public static boolean copyFile(InputStream in, File dest) {
        if (in == null || dest == null) {
            return false;
        }
        OutputStream out = null;
        boolean ok = false;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            ok = true;
        } catch (IOException e) {
            ok = false;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ok = false;
                }
            }
            if (!ok) {
                dest.delete();
            }
        }
        return ok;
    }
}
