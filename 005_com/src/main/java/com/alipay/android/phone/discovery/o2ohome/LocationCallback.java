package com.alipay.android.phone.discovery.o2ohome;

import android.widget.RelativeLayout;

import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * 定位结果数据回调
 */
public interface LocationCallback {
    /**
     * 定位完成
     * @param isSuccess 是否定位成功
     * @param lbsLocation 位置信息
     */
    public void onLocationResult(boolean isSuccess, LBSLocation lbsLocation);

    /**
     * 获取定位视图的parent
     * @return parent布局
     */
    public RelativeLayout getLocationViewParent();
}
