package com.alipay.mobile.contactsapp.common.rpc.common;

/**
 * 用于封装异步任务的接口定义
 *
 */
public interface IAsyncBizJob {

    //后台job异步执行
    Object doAsyncBizJob(IJob job);

}
