package com.alipay.multimedia.img.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tells an image's format by the first bytes of its data (its signature), not by the file name.
 */
public class ImageFileType {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_JPEG = 0;
    public static final int TYPE_PNG = 1;
    public static final int TYPE_GIF = 2;
    public static final int TYPE_WEBP = 3;
    public static final int TYPE_BMP = 4;

    private static final int HEADER_LENGTH = 12;

    /** TYPE_UNKNOWN for a file that can't be read or whose signature is none of the known ones. */
    public static int detectImageFileType(File file) {
        if (file == null || !file.isFile()) {
            return TYPE_UNKNOWN;
        }
        byte[] header = new byte[HEADER_LENGTH];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return detectType(header, read);
        } catch (IOException e) {
            return TYPE_UNKNOWN;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    public static int detectImageDataType(byte[] data) {
        return data == null ? TYPE_UNKNOWN : detectType(data, data.length);
    }

    private static int detectType(byte[] b, int len) {
        if (len >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return TYPE_JPEG;
        }
        if (len >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                && b[4] == 0x0D && b[5] == 0x0A && b[6] == 0x1A && b[7] == 0x0A) {
            return TYPE_PNG;
        }
        if (len >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return TYPE_GIF;
        }
        if (len >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return TYPE_WEBP;
        }
        if (len >= 2 && b[0] == 'B' && b[1] == 'M') {
            return TYPE_BMP;
        }
        return TYPE_UNKNOWN;
    }
}
