/*
 * Stand-in for the pay engine's link to the bracelet of bracelet pay (the bracelet makers' pay
 * channel and the bracelet are not here): no bracelet can be reached, so init answers 100, the
 * code that callers report as a failure.
 */
package com.alipay.android.app.hardwarepay.bracelet;

import android.content.Context;

public class BraceletPayHelper {
    public int requestInit(Context context, int requestType, String assistInfo) {
        return 100;
    }
}
