/*
 * Resolves a ResourceInfo to a local file at files/<type>/<fileName>, reusing an existing file,
 * writing inline Base64 content, or downloading from the URL, in that order of preference. Each
 * source is accepted only when no MD5 is given or when the file's MD5 digest, built by
 * computeFileMd5 and toHexString, matches it ignoring case.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.download.DownloadManager;
import com.alipay.mobile.common.transport.download.DownloadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ResourceFetcher {
    private final Context context;

    public ResourceFetcher(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a missing file or any read or digest error.
     */
    private static String computeFileMd5(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        int k = 1024;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digester;
            digester = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[1024];
            // Reads in 1024-byte chunks and stops when read returns -1 at end of file.
            while ((k = in.read(bytes)) > 0) {
                digester.update(bytes, 0, k);
            }
            return toHexString(digester.digest());
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(DynamicReleaseProcessor.TAG, ex);
            return null;
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException ignored) {
                }
        }
    }

    private static final String hexDigits[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Each byte becomes two lowercase hex digits; e.g. byte -1 becomes 255, giving digits 15 and
     * 15, "ff", so a 16-byte MD5 yields 32 characters.
     */
    private static String toHexString(byte b[]) {
        StringBuffer sb = new StringBuffer();
        int d1 = 0;
        int d2 = 0;
        for (int i = 0; i < b.length; i++) {
            d1 = b[i];
            if (d1 < 0)
                d1 += 256;
            d2 = d1 / 16;
            sb.append(hexDigits[d2] + hexDigits[d1 % 16]);
        }
        return sb.toString();
    }

    /**
     * Returns false for a null md5, so callers test md5 == null first whenever a missing hash
     * should count as a match.
     */
    private static boolean checkMd5(String md5, File file) {
        if (md5 != null) {
            if (file.exists()) {
                String md5v = computeFileMd5(file);
                if (md5.equalsIgnoreCase(md5v)) {
                    return true;
                }
            }
        }
        return false;
    }

    final static String TAG = "ResourceFetcher";

    /**
     * @param targetResource new file
     * @return new file path
     * @throws IOException
     */
    public final String fetchResource(ResourceInfo targetResource) throws IOException {
        // Needs inline content or a URL; a resource with neither throws at the end.
        if (targetResource.fileContent != null || targetResource.fileUrl != null) {
            LoggerFactory.getTraceLogger().info(TAG, "fetchResource url:" + targetResource.fileUrl);
            File targetFile = null;
            // An empty file name or type leaves targetFile null, which throws just below.
            if (!TextUtils.isEmpty(targetResource.fileName)
                    && !TextUtils.isEmpty(targetResource.type)) {
                File folder = new File(context.getFilesDir(), targetResource.type);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                targetFile = new File(folder, targetResource.fileName);
            }
            if (targetFile == null) {
                throw new IOException("targetFile is null");
            }
            // A present file is reused when no MD5 is given or it matches; on a mismatch it is
            // replaced below.
            if (targetFile.exists()) {
                if (targetResource.md5 == null || checkMd5(targetResource.md5, targetFile)) {
                    return targetFile.getAbsolutePath();
                }
            }
            if (targetResource.fileContent != null) {
                // Removes the stale file so a partial write cannot leave old bytes mixed in.
                targetFile.delete();
                String content = targetResource.fileContent;
                FileOutputStream fos = null;
                boolean saved = false;
                try {
                    // the content is only written when the folder exists or can be created
                    if (targetFile.getParentFile().exists() || targetFile.getParentFile().mkdirs()) {
                        // A decode or write error is logged and leaves saved false.
                        byte[] buf = Base64.decode(content, Base64.DEFAULT);
                        fos = new FileOutputStream(targetFile);
                        fos.write(buf);
                        saved = true;
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(DynamicReleaseProcessor.TAG, e);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // If saving failed or the MD5 does not match, the code falls through to
                // downloading from fileUrl.
                if (saved && (targetResource.md5 == null || checkMd5(targetResource.md5, targetFile))) {
                    LoggerFactory.getTraceLogger().info(TAG, "save content to " + targetFile.getAbsolutePath());
                    return targetFile.getAbsolutePath();
                }
            }
            DownloadRequest request = new DownloadRequest(targetResource.fileUrl);
            request.setPath(targetFile.getAbsolutePath());
            Future download = new DownloadManager(context).addDownload(request);
            try {
                // Waits at most 2,280,000 ms (30 plus 8 minutes, 38 in all); a timeout or any
                // other exception becomes an IOException.
                download.get(1800000 + 480000, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                throw new IOException("download fail");
            }
            // A completed download must have produced the target file.
            if (!targetFile.exists()) {
                throw new IOException("download fail");
            }
            // A downloaded file with the wrong MD5 is left in place, and the call throws.
            if (targetResource.md5 == null || checkMd5(targetResource.md5, targetFile)) {
                return targetFile.getAbsolutePath();
            } else {
                throw new IOException("checkFileInMd5 fail");
            }
        } else {
            throw new IOException("targetResource is not available");
        }
    }

}
