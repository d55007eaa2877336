/*
 * Receives the outcome of a location lookup as a result code together with the LBSLocation found.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.common.lbs.LBSLocation;

public interface LocationCallback {
    void onLocationResult(int resultCode, LBSLocation location);
}
