/*
 * Runs on a background thread to set aside a broken animation resource directory. It renames the
 * parent folder of the animation's JSON file, adding a timestamp and an error suffix.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

import java.io.File;

final class ErrorResDirCleaner implements Runnable {
    final LottieCompositionListener owner;

    ErrorResDirCleaner(LottieCompositionListener lottieCompositionListener) {
        this.owner = lottieCompositionListener;
    }

    public final void run() {
        File file = new File(this.owner.file.getParent());
        // For example, /x/res becomes /x/res_<millis>_error. The log below still prints the old
        // path, because file is not updated by the rename.
        file.renameTo(new File(new StringBuilder().append(file.getAbsolutePath()).append("_").append(System.currentTimeMillis()).append("_error").toString()));
        AdLog.logDebug(new StringBuilder("clear error lottie resDir ").append(file.getAbsolutePath()).toString());
    }
}
