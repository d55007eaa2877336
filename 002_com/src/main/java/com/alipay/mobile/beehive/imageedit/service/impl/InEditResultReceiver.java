package com.alipay.mobile.beehive.imageedit.service.impl;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.alipay.mobile.beehive.imageedit.service.InImageEditListener;

/**
 * Hands the in-image editor's result to the caller's listener on the main thread: finished with
 * the edited file and its bitmap when the editor saved one ("outputPath"), else not finished.
 */
final class InEditResultReceiver extends ResultReceiver {
    private final InImageEditListener listener;

    InEditResultReceiver(InImageEditListener listener) {
        super(new Handler(Looper.getMainLooper()));
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        String path = resultData == null ? null : resultData.getString("outputPath");
        if (resultCode == Activity.RESULT_OK && path != null) {
            listener.onResult(true, path, BitmapFactory.decodeFile(path), null);
        } else {
            listener.onResult(false, null, null, null);
        }
    }
}
