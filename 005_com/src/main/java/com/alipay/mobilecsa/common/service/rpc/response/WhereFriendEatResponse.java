package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.FriendEatInfo;

import java.io.Serializable;
import java.util.List;

/**
 * queryWhereFriendEat result object
 */
public class WhereFriendEatResponse extends BaseRpcResponse implements Serializable {

    //是否来自好友
    public boolean fromFriend;

    //下次刷新游标 
    public String lastIndex;

    //是否还有更多
    public boolean hasMore;

    //好友吃过商户列表
    public List<FriendEatInfo> friendEatInfoList; 

}
