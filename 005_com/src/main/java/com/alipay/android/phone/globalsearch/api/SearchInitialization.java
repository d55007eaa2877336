package com.alipay.android.phone.globalsearch.api;

/**
 * 初始化和退出监听器
 */
public interface SearchInitialization {

    /**
     * init takes only a user id, and quit takes nothing.
     */
    public void init(String userId);


    public void quit();
}
