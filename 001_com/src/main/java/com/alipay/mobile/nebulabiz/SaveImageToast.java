/*
 * Shows the save result as a toast on the plugin's page. On success it formats the save_image_to
 * string with the given path; on failure it shows a fixed message and ignores the path.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class SaveImageToast implements Runnable {
    final String fileName;
    final H5LongClickOptionPlugin plugin;
    final boolean success;

    SaveImageToast(H5LongClickOptionPlugin h5LongClickOptionPlugin, boolean paramBoolean, String paramString) {
        this.plugin = h5LongClickOptionPlugin;
        this.success = paramBoolean;
        this.fileName = paramString;
    }

    @Override
    public final void run() {
        // Without an activity, no toast is shown.
        if (this.plugin.activity == null) {
            return;
        }
        String str;
        if (this.success) {
            str = NebulaBiz.getResources().getString(R.string.save_image_to, new Object[]{this.fileName});
        } else {
            str = NebulaBiz.getResources().getString(R.string.save_image_failed);
        }
        NebulaBiz.showToast(str, 0, plugin.h5Page);
    }
}
