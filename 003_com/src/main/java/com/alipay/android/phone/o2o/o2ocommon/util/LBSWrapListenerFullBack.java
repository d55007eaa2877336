package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * LBS定位回调
 */
public interface LBSWrapListenerFullBack {
    /**
     * 定位结果
     *
     * @param errorCode   错误码：定位结果为0，其他为错误码
     * @param location    {@link LBSLocation} 定位信息,如果errorCode不为0，且定位失败,该参数可能是之前的缓存
     */
    public void onLocationResult(int errorCode, LBSLocation location);
}
