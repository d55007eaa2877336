// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The callback that hands a QZone share, its images ready, to the QQ app. The QQ app is not
// there, so the share is reported to the listener as not sent.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QzoneShare$1 {
    final QzoneShare share;
    final Bundle bundle;
    final Activity activity;
    final IUiListener listener;

    public QzoneShare$1(QzoneShare share, Bundle bundle, Activity activity, IUiListener listener) {
        this.share = share;
        this.bundle = bundle;
        this.activity = activity;
        this.listener = listener;
    }

    void a(ArrayList<String> images) {
        listener.a(new UiError(-6, "QQ is not installed", null));
    }
}
