/*
 * Remote recommendation interface. One call maps a protobuf Request to the caller's contact list.
 * Two argument-free calls each set a mark and return the facade BaseResult.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.protobuf.request.Request;
import com.alipay.mobilerelation.rpc.protobuf.result.MobileContactListResult;

public interface FriendRecommendRpc {
    /**
     * 获取个人的手机通讯录联系人
     */
    public MobileContactListResult getMobileContactList(Request request);

    /**
     * 标记开启好友推荐
     */
    public BaseResult enableFriend();

    /**
     * 标记推荐
     */
    public BaseResult markRecommend();
}
