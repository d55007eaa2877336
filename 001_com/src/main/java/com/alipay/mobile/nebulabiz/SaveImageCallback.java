/*
 * Writes a loaded image to a new file under DCIM/Alipay on external storage and reports the
 * outcome through the plugin. The extension comes from the URL when it looks like an image,
 * otherwise from the subtype of the content type. The paths are stored back on the task so that
 * the messages can name them.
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

final class SaveImageCallback implements StreamCallback {
    final SaveImageTask task;

    SaveImageCallback(SaveImageTask paramSaveImageTask) {
        this.task = paramSaveImageTask;
    }

    @Override
    public final void onStream(InputStream inputStream, String contentType) {
        if (inputStream == null) {
            task.plugin.showMessage(false, null);
            return;
        }
        String extension = "jpg";
        if (H5Utils.isImage(task.url)) {
            extension = H5FileUtil.getExtension(task.url);
        } else if (!TextUtils.isEmpty(contentType)) {
            String[] mimeTypes = contentType.split("\\/");
            if (mimeTypes == null || mimeTypes.length < 2) {
                extension = "";
            } else {
                extension = mimeTypes[1];
                if (TextUtils.equals("*", extension)) {
                    extension = "";
                }
            }
        } else {
            extension = "";
        }
        // An extension that holds a slash, a backslash or the platform separator is dropped, so
        // the name stays a single file in the target directory.
        if (extension != null && (extension.indexOf('/') >= 0 || extension.indexOf('\\') >= 0
                || extension.indexOf(File.separatorChar) >= 0)) {
            extension = "";
        }
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        task.dirPath = Environment.getExternalStorageDirectory() + "/DCIM/Alipay/";
        // The name is the current time in milliseconds plus the extension.
        task.filePath = task.dirPath + System.currentTimeMillis() + "." + extension;
        if (!H5FileUtil.create(task.filePath)) {
            H5Log.w("H5LongClickOptionPlugin", "failed to create file " + task.filePath);
            task.plugin.showMessage(false, task.filePath);
            H5IOUtils.closeQuietly(inputStream);
            return;
        }
        File file = new File(task.filePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] arrayOfByte = new byte[1024];
            // Copies in 1024-byte chunks until read returns 0 or -1 at the end of the stream.
            while (true) {
                int len = inputStream.read(arrayOfByte);
                if (len <= 0) {
                    break;
                }
                outputStream.write(arrayOfByte, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            // The success message gets the directory, not the file path. An error during the copy
            // is logged and reported as a failure.
            MediaScannerConnection.scanFile(NebulaBiz.getContext(), new String[]{task.filePath}, new String[]{"image/*"}, null);
            task.plugin.showMessage(true, task.dirPath);
        } catch (Exception e) {
            H5Log.e("H5LongClickOptionPlugin", e);
            H5IOUtils.closeQuietly(outputStream);
            // The partial file is removed so that no broken image stays behind.
            file.delete();
            task.plugin.showMessage(false, task.filePath);
        } finally {
            // Both streams are closed on every path, including the success path, where the output
            // was already closed.
            H5IOUtils.closeQuietly(inputStream);
            H5IOUtils.closeQuietly(outputStream);
        }
    }
}
