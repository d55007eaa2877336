package com.alipay.mobile.publicsvc.ppchat.proguard.callback;

import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;

import java.util.List;

/** 关注列表的回调接口 */
public interface FollowCallback extends ChatActivityCallback {

    /** 列表加载完成 */
    void onListUpdated(List followList, boolean onlyFirstPage);

    /** 数据加载完成 */
    void onDataLoaded(boolean success, List relations, boolean isFirstPage, boolean hasMore, boolean isInit);
    
    /** 关注返回 */
    void onFollowResult(String publicId, TmLifeDoFollowResponse response);
    
    /** 通用rpc请求结果返回 */
    void onRpcResult(String method, TmLifeCommonRpcResult response);

}
