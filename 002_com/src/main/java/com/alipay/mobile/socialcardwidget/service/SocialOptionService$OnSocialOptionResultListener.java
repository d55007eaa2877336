package com.alipay.mobile.socialcardwidget.service;

import java.util.List;

/**
 * 社交操作结果回调监听。
 */
public interface SocialOptionService$OnSocialOptionResultListener {
    /***
     * 服务广播做出回调
     * @param args
     */
    void onSocialOptionResult(List args);
}
