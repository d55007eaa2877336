/*
 * Computes a file's CRC-32, the checksum zip entry headers carry, so a crc can be supplied before
 * an entry is written.
 */
package com.alipay.mpaas.bundle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public final class FileChecksum {
    public static long computeCrc32(File file) {
        FileInputStream fis = null;
        CheckedInputStream cis = null;
        CRC32 crc = new CRC32();
        // -1 is returned if the file cannot be opened or read, with the error only printed;
        // otherwise every byte read through the CheckedInputStream updates the CRC before its
        // value is taken.
        long j = -1;
        try {
            fis = new FileInputStream(file);
            cis = new CheckedInputStream(fis, crc);
            while (cis.read() != -1) {
                // 读完整个文件以累计校验值
            }
            j = crc.getValue();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return j;
    }
}
