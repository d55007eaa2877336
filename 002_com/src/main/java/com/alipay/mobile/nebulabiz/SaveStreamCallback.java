/*
 * Writes a loaded image stream to a new file in a fixed folder under DCIM on external storage. The
 * file is named by the current time in milliseconds, with an extension taken from the URL or the
 * MIME type. The media scanner is then asked to index the file, and the result goes to the
 * plugin's showMessage. A null stream, a file that cannot be created, or a copy error each report
 * failure. Success reports the folder path; failure reports the file path, or null when there was
 * no stream.
 */
package com.alipay.mobile.nebulabiz;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class SaveStreamCallback implements StreamCallback {
    final SaveImageTask task;

    SaveStreamCallback(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public final void onStream(InputStream inputStream, String str) {
        if (inputStream == null) {
            task.plugin.showMessage(false, null);
            return;
        }
        // take the extension from the url, else from the subtype of the mime type
        String extension = "";
        if (H5Utils.isImage(task.url)) {
            extension = H5FileUtil.getExtension(task.url);
        } else if (!TextUtils.isEmpty(str)) {
            String[] split = str.split("\\/");
            if (split != null && split.length >= 2) {
                extension = split[1];
                if (TextUtils.equals("*", extension)) {
                    extension = "";
                }
            }
        }
        // Covers a URL with no extension, a null or one-part MIME type, and the wildcard case.
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStorageDirectory());
        stringBuilder.append("/DCIM/Alipay/");
        task.dirPath = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append(task.dirPath);
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(".");
        stringBuilder.append(extension);
        task.filePath = stringBuilder.toString();
        // On failure the stream is closed here, because the try block and its finally are never
        // reached.
        if (!H5FileUtil.create(task.filePath)) {
            StringBuilder stringBuilder2 = new StringBuilder("failed to create file ");
            stringBuilder2.append(task.filePath);
            H5Log.w("H5LongClickOptionPlugin", stringBuilder2.toString());
            task.plugin.showMessage(false, task.filePath);
            H5IOUtils.closeQuietly(inputStream);
            return;
        }
        File file = new File(task.filePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Copies in 1 KB chunks until read returns 0 or -1.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    // Both streams are closed before the scan so the file is complete when
                    // indexed; the quiet closes in finally run again afterwards.
                    fileOutputStream.flush();
                    inputStream.close();
                    fileOutputStream.close();
                    // make the saved image visible in the gallery
                    MediaScannerConnection.scanFile(NebulaBiz.getContext(), new String[]{task.filePath}, new String[]{"image/*"}, null);
                    // Success reports the folder, not the file.
                    task.plugin.showMessage(true, task.dirPath);
                    return;
                }
            }
        } catch (Exception e) {
            // A copy error is logged, the partial file removed and failure shown.
            H5Log.e("H5LongClickOptionPlugin", e);
            H5IOUtils.closeQuietly(fileOutputStream);
            // The output is closed before the delete so that the partial file can be removed.
            file.delete();
            task.plugin.showMessage(false, task.filePath);
        } finally {
            H5IOUtils.closeQuietly(inputStream);
            H5IOUtils.closeQuietly(fileOutputStream);
        }
    }
}
