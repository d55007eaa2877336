package com.alipay.mobile.healthcommon.sdk;

/**
 * 定义计步第三方接口
 *
 */
public interface IPedometer {

    /**
     * 调用每个厂商自行弹出请求权限框
     */
    public void showPermissionDialog();

    /**
     * 一次获取一个时间段内的步数
     * @param start
     * @param end
     * @return
     */
    public long[] getStepCount(long start, long end);

    /**
     * 获取当日步数，实时获取
     * @return
     */
    public int getTodayStepCount();
}
