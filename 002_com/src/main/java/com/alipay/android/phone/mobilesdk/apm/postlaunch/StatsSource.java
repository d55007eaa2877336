/*
 * Source of a statistics snapshot returned as a raw Map.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import java.util.Map;

interface StatsSource {
    Map getSnapshot();
}
