// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. c compares the installed QQ app's version with the given one: the QQ app is not installed, so
// every installed version counts as lower (-1).
package com.tencent.open.utils;

import android.content.Context;

public final class SystemUtils {
    public static int c(Context context, String version) {
        return -1;
    }
}
