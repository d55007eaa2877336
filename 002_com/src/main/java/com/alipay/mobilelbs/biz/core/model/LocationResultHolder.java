/*
 * Mutable holder for one location result: the LBSLocation, its AMapLocation counterpart, an
 * integer status and an error code, with a toString for logging.
 */
package com.alipay.mobilelbs.biz.core.model;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.amap.api.location.AMapLocation;

public final class LocationResultHolder {
    public int                                                      status;

    /**
     * 定位结果
     */
    public LBSLocation location;

    /**
     * 错误码
     */
    public int                                                      errorCode = 81;

    public AMapLocation                                             amapLocation;

    @Override
    public final String toString() {
        // super.toString() gives the default class name and hash, which identifies the holder
        // instance; status is not part of the output.
        String clazz = super.toString();
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(clazz).append("]");
        builder.append(", location: ").append(this.location);
        builder.append(", errorCode: ").append(this.errorCode);
        builder.append(", amapLocation: ").append(this.amapLocation);

        return builder.toString();
    }
}
