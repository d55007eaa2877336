// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Sharing to QQ: the QQ app is not there, so each request is reported to the listener as not sent.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShare {
    final QQToken token;

    public QQShare(QQToken token) {
        this.token = token;
    }

    public void a(Activity activity, Bundle params, IUiListener listener) {
        listener.a(new UiError(-6, "QQ is not installed", null));
    }
}
