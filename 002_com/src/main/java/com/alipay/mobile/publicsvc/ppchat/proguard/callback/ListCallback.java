package com.alipay.mobile.publicsvc.ppchat.proguard.callback;

import java.util.List;

/** 列表的回调接口 */
public interface ListCallback extends ChatActivityCallback {
    
    /** 列表加载中状态改变 */
    void onLoadingChanged(boolean isLoading);

    /** 第一页列表加载完成 */
    void onListLoaded(List result);

}
