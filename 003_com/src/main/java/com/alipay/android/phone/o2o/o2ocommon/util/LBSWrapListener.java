package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * LBS定位回调
 */
public interface LBSWrapListener {
    /**
     * 定位结果
     *
     * @param isSuccess   是否成功
     * @param location    {@link LBSLocation} 定位信息,如果isSuccess为false,且定位失败,该参数可能是之前的缓存
     */
    public void onLocationResult(boolean isSuccess, LBSLocation location);
}
