/*
 * Handler holding a tab host activity reference; it adds no message handling of its own.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;

final class OspTabHostHandler extends Handler {
    final OspTabHostActivity activity;

    OspTabHostHandler(OspTabHostActivity activity) {
        this.activity = activity;
    }
}
