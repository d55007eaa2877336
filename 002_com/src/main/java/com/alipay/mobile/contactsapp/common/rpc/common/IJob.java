package com.alipay.mobile.contactsapp.common.rpc.common;

/**
 * 用于异步任务的接口定义，配合job进行progress传递及job取消
 * 
 * 
 */
public interface IJob {

    //更新progress
    void publishJobProgress(int iProgress);

    //判断该job是否取消
    boolean isJobCancelled();

    //另外取消该异步任务
    void cancelJob();

}
