/*
 * Remote interface for friend-of-friend data with six independent calls. getFriendOfFriend and
 * getNewestPageMutualNum take the same FriendOfFriendRequest but return a plain result and a paged
 * result. getMutualFriend and updateMutualFriend return the same MutualFriendResult for a read and
 * an update. opRecommend returns the protobuf BaseResult.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.FriendMutualNumPageResult;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.FriendOfFriendRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.FriendOfFriendResult;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.GetDataRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.MutualFriendResult;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.PotentialFriendOfFriendResult;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RecommendOPRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RequestWithProp;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.UpdateRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.BaseResult;

/**
 * Each call takes one request object and returns its own result type. Apart from the protobuf
 * BaseResult, all request and result types come from the friendrecommend protobuf package.
 */
public interface FriendRecommendRpcV2 {

    /** 
     * 我关注的人动态：获取朋友圈的好友的朋友的动态信息(不包含好友)TimeLine 
     */
    public MutualFriendResult getMutualFriend(GetDataRequest request);

    /** 
     * 朋友的朋友:按照逆序方式，返回朋友的朋友（不包括我、我的好友）及其动态 
     * 按照timestamp逆序，来取其前N行动态 
     */
    public FriendOfFriendResult getFriendOfFriend(FriendOfFriendRequest request);

    /** 
     * 得到可能是朋友的朋友，以及原因 
     */
    public PotentialFriendOfFriendResult getPotentialFriendOfFriendResult(RequestWithProp request);

    /** 
     * 更新动态时间戳：当好友对动态进行修改操作时，增量更新某些信息的时间戳。
     */
    public MutualFriendResult updateMutualFriend(UpdateRequest request);

    /** 
     * 根据时间戳来返回负责的动态： 
     * 当存在存量数据需要分页处理时，需要通过时间戳来分页返回需要处理的动态容易。
     */
    public FriendMutualNumPageResult getNewestPageMutualNum(FriendOfFriendRequest request);

    /** 
     * 推荐 
     */
    public BaseResult opRecommend(RecommendOPRequest request);
}
