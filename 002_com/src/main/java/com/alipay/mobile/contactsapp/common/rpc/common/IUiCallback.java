package com.alipay.mobile.contactsapp.common.rpc.common;

/**
 * 用于封装异步任务的接口定义
 * 
 * 
 */

public interface IUiCallback {
    //任务开始执行前
    void onPreExecute();

    //任务取消执行
    void onCancelled();

    //任务进度更新
    void onProgressUpdate(int iProgress);

    //job执行完毕
    void onPostExecute(Object result);
}
