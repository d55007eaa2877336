/*
 * Reads the first 8 bytes of a file and picks a signature to check by the first byte: PNG, JPEG,
 * GIF, BMP or RIFF. isImage reports only whether the header was recognised as GIF. The static
 * block fills the extension map, pairing each type with a file suffix, and the shown methods do
 * not read it.
 */
package com.alipay.android.phone.businesscommon.advertisement.j;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class ImageTypeDetector {

    private static final int TYPE_JPEG = 0;
    private static final int TYPE_GIF = 1;
    private static final int TYPE_PNG = 2;
    private static final int TYPE_BMP = 3;
    private static final int TYPE_RIFF = 4;
    private static final int TYPE_UNKNOWN = -1;

    private static final byte[] pngSignature = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};

    private static final byte[] jpegSignature = new byte[]{-1, -40};

    private static final byte[] gifSignature = new byte[]{71, 73, 70, 56};

    private static final byte[] bmpSignature = new byte[]{66, 77};

    private static final byte[] riffSignature = new byte[]{82, 73, 70, 70};

    /**
     * Keys are the TYPE_ constants, boxed as Integer.
     */
    private static final Map extensionMap = new HashMap(5);

    static
    {
        extensionMap.put(TYPE_PNG, ".png");
        extensionMap.put(TYPE_JPEG, ".jpg");
        extensionMap.put(TYPE_BMP, ".bmp");
        extensionMap.put(TYPE_GIF, ".gif");
        extensionMap.put(TYPE_RIFF, ".webp");
    }

    /**
     * @return true when the file header matches the GIF signature
     */
    public static boolean isImage(File file) {
        // A missing, empty or unreadable file leaves the header as zeros; that first byte matches
        // no case, so the result is false.
        int type = TYPE_UNKNOWN;
        byte[] bytes = readHeader(file);
        // a failed signature check falls through to the next case
        switch(bytes[0]) {
        case (byte) 0x89:
            if (matchesSignature(pngSignature, bytes)) {
                type =  TYPE_PNG;
                break;
            }
        case (byte) 0xFF:
            if (matchesSignature(jpegSignature, bytes)) {
                type =  TYPE_JPEG;
                break;
            }
        case (byte) 0x47:
            if (matchesSignature(gifSignature, bytes)) {
                type =  TYPE_GIF;
                break;
            }
        case (byte) 0x42:
            if (matchesSignature(bmpSignature, bytes)) {
                type =  TYPE_BMP;
                break;
            }
        case (byte) 0x52:
            if (matchesSignature(riffSignature, bytes)) {
                type = TYPE_RIFF;
            }
            break;
        default:
            break;
        }
        // Only a GIF header gives true; PNG, JPEG, BMP and RIFF headers all give false.
        return type == TYPE_GIF;
    }

    /**
     * Compares from index 1 onward, since index 0 is left to the switch on the first byte. Returns
     * false when the header is shorter than the signature.
     */
    private static boolean matchesSignature(byte[] first, byte[] second) {
        boolean result = true;
        if (second.length >= first.length) {
            for (int i = 1 ; i < first.length && result; i++) {
                result = first[i] == second[i];
            }
        } else {
            result = false;
        }
        return result;
    }

    private static byte[] readHeader(File f) {
        // The buffer holds 8 bytes, the length of the longest signature. A file shorter than that
        // leaves the remaining bytes as zero.
        byte[] headerBytes = new byte[8];
        if (f != null && f.exists() && f.isFile() && f.length() > 0) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                fis.read(headerBytes);
            } catch (Exception e) {
                new StringBuilder("read file: ").append(f).append(", error: ").append(e.getMessage());
            } finally {
                // The stream is closed on every path, and a failure while closing is ignored.
                if (null != fis) {
                    try {
                        fis.close();
                    }catch (Exception e) {
                    }
                }
            }
        }
        return headerBytes;
    }
}
