package com.alipay.mobile.framework.service.ext.contact;

/**
 * 选项卡选择回调
 * 
 */
public interface ContactPickerCallback {

    /**
     * 回调方法
     * 
     * @param result
     *            返回ContactAccount的实例
     */
    public abstract void onAccountReturned(ContactAccount result);
}
