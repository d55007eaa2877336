/*
 * Clears the file plugin's temporary path with the application context, skipping the work when the
 * plugin has no file cache.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebula.util.H5Utils;

final class ClearTempFileTask implements Runnable {
    final H5FilePlugin plugin;

    ClearTempFileTask(H5FilePlugin plugin) {
        this.plugin = plugin;
    }

    public final void run() {
        if (this.plugin.getFileCache() != null) {
            this.plugin.getFileCache().clearTempPath(H5Utils.getContext());
        }
    }
}
