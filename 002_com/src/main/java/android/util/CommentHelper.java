/*
 * Reads the comment at the end of a zip archive, caches it for the process, and pulls the
 * channelId entry from a URI query. extractZipComment reads the file's tail and readZipComment
 * scans it backwards for the end-of-central-directory record; once a non-empty comment is cached,
 * later calls return it whatever path they pass.
 */
package android.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.BundleUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommentHelper {
    private static String cachedComment;

    private static String readZipComment(byte[] bytes, int length) {
        // End of central directory signature "PK\5\6"
        byte[] endSignature = {80, 75, 5, 6};
        // Starts 22 bytes, the record's fixed size, before the end of the data.
        for (int i = Math.min(bytes.length, length) - 22; i >= 0; i--) {
            boolean isSigMatch = true;
            for (int k = 0; k < endSignature.length; k++) {
                if (bytes[i + k] != endSignature[k]) {
                    isSigMatch = false;
                    break;
                }
            }
            if (isSigMatch) {
                // The length is little-endian and unsigned: bytes 0x10, 0x01 give 16 + 1 * 256 =
                // 272.
                int commentLen1 = bytes[i + 20];
                int commentLen2 = bytes[i + 21];
                if (commentLen1 < 0) {
                    commentLen1 += 256;
                }
                if (commentLen2 < 0) {
                    commentLen2 += 256;
                }
                return new String(bytes, i + 22, commentLen1 + (commentLen2 * 256));
            }
        }
        return null;
    }

    public static String extractZipComment(String archveFilePath) {
        // An empty cache counts as missing, so an archive with no comment is re-read on each call.
        if (!TextUtils.isEmpty(cachedComment)) {
            return cachedComment;
        }
        File file = new File(archveFilePath);
        String zipComment = null;
        int fileLen = (int) file.length();
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // For a 300,000-byte file this skips 197,600 bytes and reads the last 102,400.
            int readLen = Math.min(fileLen, 100 * 1024);
            byte[] buffer = new byte[readLen];
            is.skip(fileLen - readLen);
            int len = is.read(buffer);
            // Any exception is swallowed and the result stays null.
            if (len > 0) {
                zipComment = readZipComment(buffer, len);
            }
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                }
            }
        }
        cachedComment = zipComment;
        return zipComment;
    }

    public static String getValueForKey(Uri uri, String key) {
        String channelId = null;
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            // A null or empty URI, or a null bundle, gives null.
            Bundle bundle = BundleUtil.serialBundle(uri.getQuery());
            if (bundle != null) {
                channelId = bundle.getString("channelId");
            }
        }
        return channelId;
    }
}
