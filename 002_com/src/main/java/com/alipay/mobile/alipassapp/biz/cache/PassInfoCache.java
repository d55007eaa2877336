package com.alipay.mobile.alipassapp.biz.cache;

/**
 * Pass信息缓存服务。
 */
public interface PassInfoCache
{
    /**
     * 保存Pass信息。
     */
    void savePassInfo(Object passInfo);

    /**
     * 获取Pass信息。
     */
    Object getPassInfo(String passId);

    /**
     * 删除Pass信息。
     */
    void removePassInfo(String passId);
}
