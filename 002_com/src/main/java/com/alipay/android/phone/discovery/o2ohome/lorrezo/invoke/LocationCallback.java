package com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Receives a location result code together with the located position.
 */
public interface LocationCallback {

    /**
     * 回传定位结果的callback
     *
     * @param resultCode : 定位结果码
     * @param lbsLocation: 定位结果
     */
    void onLocationResult(int resultCode, LBSLocation lbsLocation);

}
