package com.alipay.mobile.publicsvc.ppchat.proguard.callback;

import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;

import java.util.List;

/** 首页的回调接口 */
public interface HomeCallback extends ChatActivityCallback {
    
    /** 首页加载中的状态改变 */
    void onStatusChanged(int state);

    /** 首页加载完成 */
    void onHomeLoaded(TmLifeHomeResponse result);
    
    /** 数据加载完成 */
    void onDataLoaded(boolean success, List dataList, boolean isFirstPage, boolean hasMore);
    
    /** 关注返回 */
    void onFollowResult(TmLifeDoFollowResponse response);
    
    /** 取消关注返回 */
    void onUnfollowResult(TmLifeDoUnFollowResponse response);
    
    /** 通用rpc请求结果返回 */
    void onRpcResult(String method, TmLifeCommonRpcResult response);

}
