// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Prepares a share's images, then calls back; nothing is to be prepared for an absent QQ app.
package com.tencent.connect.share;

import android.app.Activity;

import java.util.ArrayList;

public final class a {
    public static void a(Activity activity, ArrayList<String> images, QzoneShare$1 callback) {
        callback.a(images);
    }
}
