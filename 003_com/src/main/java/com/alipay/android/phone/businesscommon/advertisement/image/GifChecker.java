/*
 * Reads the first bytes of a file and checks them against five format signatures, reporting only
 * whether the GIF signature matched. isGifFile picks a case from the first byte, and
 * startsWithBytes then compares the rest of that signature. readHeader supplies a buffer sized to
 * the longest signature.
 */
package com.alipay.android.phone.businesscommon.advertisement.image;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class GifChecker {

    /**
     * File is an unknown image.
     */
    private static final int    IMAGE_TYPE_UNKNOWN  = -1;

    /**
     * File is JPEG image.
     */
    private static final int    IMAGE_TYPE_JPEG     = 0;
    /**
     * File is GIF image.
     */
    private static final int    IMAGE_TYPE_GIF      = 1;
    /**
     * File is PNG image.
     */
    private static final int    IMAGE_TYPE_PNG      = 2;
    /**
     * File is BMP image.
     */
    private static final int    IMAGE_TYPE_BMP      = 3;
    /**
     * File is WebP image.
     */
    private static final int    IMAGE_TYPE_WEBP     = 4;
    /**
     * Stores signatures for all supported image formats.
     * 文件头
     */
    private static final byte[] pngSignature        = { (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A,
            0x1A, 0x0A                                    };
    /**
     * 文件头
     */
    private static final byte[] jpegSignature       = { (byte) 0xFF, (byte) 0xD8                  };
    /**
     * 文件头
     * */
    private static final byte[] gifSignature        = { 0x47, 0x49, (byte) 0x46, 0x38             };
    /**
     * 文件头
     */
    private static final byte[] bmpSignature        = { (byte) 0x42, 0x4D                         };
    /**
     * 文件头
     */
    private static final byte[] webpSignature       = { (byte) 0x52, 0x49, (byte) 0x46, (byte) 0x46 };
    /**
     * Stores the declared extension for all supported image formats.
     */
    private static final Map<Integer, String> extensionMap         = new HashMap<Integer, String>(5);

    static {
        // 后缀名
        extensionMap.put(Integer.valueOf(IMAGE_TYPE_PNG), ".png");
        // Keys are the IMAGE_TYPE codes, so a code with no entry, such as the unknown type, has no
        // extension.
        extensionMap.put(Integer.valueOf(IMAGE_TYPE_JPEG), ".jpg");
        extensionMap.put(Integer.valueOf(IMAGE_TYPE_BMP), ".bmp");
        extensionMap.put(Integer.valueOf(IMAGE_TYPE_GIF), ".gif");
        extensionMap.put(Integer.valueOf(IMAGE_TYPE_WEBP), ".webp");
    }

    public static boolean isGifFile(File file) {
        // Stays unknown when the first byte matches no case label, which also makes the method
        // return false.
        int hitType = IMAGE_TYPE_UNKNOWN;
        // The buffer is always eight bytes with the current signatures, so header[0] is in range
        // even for a missing or empty file. In that case the buffer comes back as freshly
        // allocated, its first byte matches no case, and the result is false.
        byte[] header = readHeader(file);
        // a failed signature check falls through to the next format
        switch (header[0]) {
            case (byte) 0x89:
                if (startsWithBytes(pngSignature, header)) {
                    hitType = IMAGE_TYPE_PNG;
                    break;
                }
            case (byte) 0xFF:
                if (startsWithBytes(jpegSignature, header)) {
                    hitType = IMAGE_TYPE_JPEG;
                    break;
                }
            case 0x47:
                if (startsWithBytes(gifSignature, header)) {
                    hitType = IMAGE_TYPE_GIF;
                    break;
                }
            case 0x42:
                if (startsWithBytes(bmpSignature, header)) {
                    hitType = IMAGE_TYPE_BMP;
                    break;
                }
            case 0x52:
                if (startsWithBytes(webpSignature, header)) {
                    hitType = IMAGE_TYPE_WEBP;
                }
                // This break ends the last case whether or not the signature matched.
                break;
            default:
        }
        return hitType == IMAGE_TYPE_GIF;
    }

    /**
     * Compares signature and file bytes from index 1 up to the signature length and stops at the
     * first mismatch; index 0 is not compared. A file buffer shorter than the signature gives
     * false.
     */
    private static boolean startsWithBytes(byte[] signatureBytes, byte[] fileBytes) {
        // Not enough bytes provided.
        if (fileBytes.length < signatureBytes.length) {
            return false;
        }
        boolean result = true;
        // Check if the initial fileBytes match the signatureBytes.
        for (int i = 1; i < signatureBytes.length && result; i++) {
            if (signatureBytes[i] != fileBytes[i]) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Reads first Max(pngSignature
        .length, jpegSignature
        .length, gifSignature
        .length, bmpSignature
        .length, webpSignature
        .length) bytes from the file.
     */
    private static byte[] readHeader(File imageFile) {

        // The length is the largest signature length, eight with the current arrays, so one read
        // covers every comparison.
        byte[] headerBytes = new byte[Math.max(
            Math.max(
                Math.max(
                    Math.max(pngSignature.length, jpegSignature.length),
                    gifSignature.length
                ),
                bmpSignature.length
            ),
            webpSignature.length)];
        // Null, missing, non-regular or empty files skip reading and get the untouched buffer
        // back.
        if (imageFile != null && imageFile.exists() && imageFile.isFile() && imageFile.length() > 0) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(imageFile);
                // One read call may fill fewer bytes than the buffer holds, and any tail it does
                // not reach keeps its initial value.
                in.read(headerBytes);
            } catch (Exception e) {
                new StringBuilder("read file: ").append(imageFile).append(", error: ").append(e.getMessage());
            } finally {
                if (in != null) {
                    // Close errors are ignored, so whatever header bytes were read are still
                    // returned.
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return headerBytes;
    }
}
