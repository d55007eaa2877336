package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.CollectShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentFriendQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentInitRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentPublishRequest;
import com.alipay.mobilecsa.common.service.rpc.request.MyCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ScorePublishRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShopTagsQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CollectShopResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentFriendQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentInitResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShopTagsQueryResponse;

/**
 * 口碑评论查询
 *
 */
public interface CommentService {

    /**
     * 查询商家评论列表
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentListQuery")
    public CommentQueryResponse queryCommentList(CommentListQueryRequest request);

    /**
     * 评论提交
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentPublish")
    public BaseRpcResponse publishComment(CommentPublishRequest request);

    /**
     * 提交打分评论
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.submitScore")
    public BaseRpcResponse submitScore(ScorePublishRequest request);

    /**
     * 删除评论
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentDelete")
    public BaseRpcResponse deleteComment(CommentDelRequest request);

    /**
     * 初始化评论界面
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentInit")
    public CommentInitResponse commentInit(CommentInitRequest request);

    /**
     * 根据ID查询评论
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.getCommentById")
    public MyCommentResponse getCommentById(MyCommentRequest request);

    /**
     * 查询好友评论
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentFriendQuery")
    public CommentFriendQueryResponse commentFriendQuery(CommentFriendQueryRequest request);

    /**
     * 查询商家标签
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.shopTagQuery")
    public ShopTagsQueryResponse queryShopTags(ShopTagsQueryRequest request);

    /**
     * 收藏商家操作
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.collectShop")
    public CollectShopResponse collectShop(CollectShopRequest request);

}
