/*
 * Runnable that tells the stored callback whether a file was supplied: true for a non-null file,
 * false for null, without checking the file on disk.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.payee.util.fp.Function1;

import java.io.File;

final class FileCheckCallbackTask implements Runnable {
    final PayeeQRActivity activity;
    final Function1 callback;
    final File file;

    FileCheckCallbackTask(PayeeQRActivity activity, Function1 callback, File file) {
        this.activity = activity;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        this.callback.apply(this.file != null);
    }
}
