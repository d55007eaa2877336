/*
 * Remote interface with three independent calls: user search, sending a friend request and setting
 * an area. Each takes one request object and returns its own result type. Types come from both the
 * biz shared and the rpc request and response packages.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.biz.shared.req.AddFriendReqPB;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResultPB;
import com.alipay.mobilerelation.rpc.request.SearchContactReqPB;
import com.alipay.mobilerelation.rpc.request.SetAreaReqPB;
import com.alipay.mobilerelation.rpc.response.SearchContactV2ResultPB;
import com.alipay.mobilerelation.rpc.response.SetAreaResultPB;

public interface MobileRelationManagePBService {

    public SearchContactV2ResultPB searchUser(SearchContactReqPB request);

    public HandleRelaionResultPB addFriendRequest(AddFriendReqPB request);

    public SetAreaResultPB setArea(SetAreaReqPB request);
}
