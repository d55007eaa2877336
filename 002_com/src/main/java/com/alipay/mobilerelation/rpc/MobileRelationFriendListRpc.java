/*
 * Single remote call mapping a GetAllFriendReq to an AllFriendsResult, both from the biz shared pb
 * package.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.biz.shared.rpc.pb.AllFriendsResult;
import com.alipay.mobilerelation.biz.shared.rpc.pb.GetAllFriendReq;

public interface MobileRelationFriendListRpc {
    public AllFriendsResult getAllFriendsPBV2(GetAllFriendReq request);
}
