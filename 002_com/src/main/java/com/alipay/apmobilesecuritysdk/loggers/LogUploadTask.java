/*
 * Runs one log upload on whatever thread executes it, and sends any Exception from the upload to
 * Logger.logException instead of letting it escape run.
 */
package com.alipay.apmobilesecuritysdk.loggers;

import android.content.Context;

/**
 * upload task
 *
 */
final class LogUploadTask implements Runnable {

    final LogUploadManager manager;
    final Context context;

    LogUploadTask(LogUploadManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run()  {
        try {
            LogUploadManager.uploadLogs(manager, context);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
