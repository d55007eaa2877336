/*
 * Runnable that deletes a single file path through H5FileUtil, on whichever thread runs it.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebula.util.H5FileUtil;

final class DeleteFileTask implements Runnable {
    final String filePath;
    final H5DownloadPlugin plugin;

    DeleteFileTask(H5DownloadPlugin plugin2, String filePath2) {
        this.plugin = plugin2;
        this.filePath = filePath2;
    }

    public final void run() {
        H5FileUtil.delete(this.filePath);
    }
}
