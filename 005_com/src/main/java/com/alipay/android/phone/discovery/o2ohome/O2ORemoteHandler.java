package com.alipay.android.phone.discovery.o2ohome;

/**
 * 处理服务器下来的o2o文字和icon跳转
 */
public interface O2ORemoteHandler {

    /**
     * 获取要显示的文字和icon
     * @param info 数据模型
     */
    public void onRemoteInfo(O2ORemoteInfo info);
}
