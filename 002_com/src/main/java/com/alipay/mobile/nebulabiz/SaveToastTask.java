/*
 * Shows the save result as a toast on the plugin's page. On success the path is formatted into the
 * save-to message; on failure a fixed message is used. Nothing is shown while the plugin has no
 * activity.
 */
package com.alipay.mobile.nebulabiz;

import android.content.res.Resources;

import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class SaveToastTask implements Runnable {
    final H5LongClickOptionPlugin plugin;
    final boolean success;
    final String path;

    SaveToastTask(H5LongClickOptionPlugin plugin, boolean success, String path) {
        this.plugin = plugin;
        this.success = success;
        this.path = path;
    }

    @Override
    public final void run() {
        if (plugin.activity != null) {
            String string;
            if (success) {
                Resources resources = NebulaBiz.getResources();
                int i = R.string.save_image_to;
                Object[] objArr = new Object[1];
                // The path is the single format argument; on success it is the folder passed by
                // SaveStreamCallback.
                objArr[0] = path;
                string = resources.getString(i, objArr);
            } else {
                string = NebulaBiz.getResources().getString(R.string.save_image_failed);
            }
            NebulaBiz.showToast(string, 0, plugin.h5Page);
        }
    }
}
