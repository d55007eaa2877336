/*
 * Unpacks a zip bundled in the app's assets into a target directory, on a background executor that
 * ResourceManager uses when that directory is missing. The asset stream is buffered and closed on
 * every path, and I/O errors are only logged.
 */
package com.alipay.android.phone.arplatform;

import android.content.res.AssetManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arplatform.util.FileUtil;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

final class AssetExtractTask implements Runnable {
    final String assetPath;
    final File targetDir;
    final ResourceManager resourceManager;

    AssetExtractTask(ResourceManager manager, String str, File file) {
        this.resourceManager = manager;
        this.assetPath = str;
        this.targetDir = file;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        AssetManager assetManager = AlipayApplication.getInstance().getApplicationContext().getAssets();
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(assetManager.open(this.assetPath));
            // File drops a trailing separator from its path, so one is added back before the
            // directory path goes to unZip.
            String absolutePath = this.targetDir.getAbsolutePath();
            if (!absolutePath.endsWith("/")) {
                absolutePath = absolutePath + "/";
            }
            // unZip reports a failed extraction by returning false; the partial directory is
            // removed so a later init extracts again.
            if (!ZipHelper.unZip(in, absolutePath)) {
                FileUtil.deleteDir(this.targetDir, true);
            }
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error("ResourceManager", e.getMessage(), e);
        } finally {
            // in stays null when open throws, hence the check.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("ResourceManager", e.getMessage(), e);
                }
            }
        }
    }
}
