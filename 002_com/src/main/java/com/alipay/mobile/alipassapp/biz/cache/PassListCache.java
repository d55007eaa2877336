package com.alipay.mobile.alipassapp.biz.cache;

/**
 * Pass列表缓存服务。
 */
public interface PassListCache
{
    /**
     * 保存Pass列表。
     */
    boolean savePassList(Object passList);

    /**
     * 获取Pass列表。
     */
    Object getPassList();

    /**
     * 获取标记为已读的Pass列表。
     */
    Object getPassListMarkingRead();

    /**
     * 从列表中删除Pass。
     */
    boolean deletePass(String passId);

    /**
     * 更新Pass状态。
     */
    boolean updatePassStatus(String passId, String status);
}
