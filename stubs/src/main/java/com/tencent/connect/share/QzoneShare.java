// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Only the members the project uses: the token b, the share kind k, the check flags l-o, a,
// which appends the bundle's values to the H5 share page's query, and shareToQzone, which reports the share as not
// sent, the QQ app not being there.
package com.tencent.connect.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QzoneShare {
    public QQToken b;
    public String k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;

    public QzoneShare(QQToken token) {
        b = token;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.a(new UiError(-6, "QQ is not installed", null));
    }

    public StringBuffer a(StringBuffer url, Bundle params) {
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                url.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
            }
        }
        return url;
    }
}
