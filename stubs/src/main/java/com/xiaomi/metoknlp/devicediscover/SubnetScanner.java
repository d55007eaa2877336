// Stand-in for the subnet scanner of a phone maker's location SDK (outside SDK). The subnet is not
// scanned here: no device is found, so nothing is posted to the handler.
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Handler;

class SubnetScanner {
    static void scan(Context context, Handler handler, int what) {
    }
}
