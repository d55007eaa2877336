/*
 * Callback that receives an int error code together with the full LBSLocation result.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * 完整LBS信息返回接口
 */
public interface LBSWrapListenerFullBack {
    void onLocationResult(int errorCode, LBSLocation amapLocation);
}
