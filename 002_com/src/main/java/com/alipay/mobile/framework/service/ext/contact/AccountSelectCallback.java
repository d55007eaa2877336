package com.alipay.mobile.framework.service.ext.contact;

import java.util.List;

/**
 * 选项卡选择回调,提留给mobileChat使用
 * 
 */
public interface AccountSelectCallback {

    /**
     * 回调方法
     * 
     * @param result
     *            返回ContactAccount集合的实例
     */
    public abstract void onAccountReturned(List result);
}
