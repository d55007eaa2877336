package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.pb.comm.O2OLikeCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.comm.O2OLikeCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.request.CollectShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentDelRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentFriendQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentInitRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CommentPublishRequest;
import com.alipay.mobilecsa.common.service.rpc.request.HotCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.MyCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.PraiseCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.PriseObjectRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ScorePublishRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShopTagsQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.CommentSuccessRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.CommonCommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DeleteMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.MyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanCommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.share.ShopIdOptionRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CollectShopResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentFriendQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentInitResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CommentQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.response.PublishCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShopTagsQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.CommentSuccessResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.CommonCommentListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DeleteMyWaitCommentResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.MyWaitCommentResponse;

/**
 * 评论服务
 *
 */
public interface CommentService {

    /**                                                           
     * 评论列表                                              
     */
    public CommentQueryResponse queryCommentList(CommentListQueryRequest request);

    /**                 
     * 我的评论列表                                              
     */
    public CommentQueryResponse queryCommentsByUser(CommentListQueryRequest request);

    /**                                                           
    * 待评列表                                              
    */
    public MyWaitCommentResponse queryMyWaitCommentList(MyWaitCommentRequest request);

    /**                                                           
    * 待评列表删除                                              
    */
    public DeleteMyWaitCommentResponse deleteMyWaitCommentList(DeleteMyWaitCommentRequest request);

    /**                                                           
    * 添加评论								
    */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentPublish")
    public PublishCommentResponse publishComment(CommentPublishRequest request);


    /**                                                           
    * 初始化评论页面							
    */
    @OperationType("alipay.mobilecsa.commentInit")
    @CheckLogin
    @SignCheck
    public CommentInitResponse commentInit(CommentInitRequest request);

    /**                                                           
    * 点赞接口									
    */
    public BaseRpcResponse praiseComment(PraiseCommentRequest request);

    /**                                                     
    * 删除评论									
    */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.commentDelete")
    public BaseRpcResponse deleteComment(CommentDelRequest request);

    /**                                                     
     * 个人评论									
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.getCommentById")
    public MyCommentResponse getCommentById(MyCommentRequest request);


    /**                                                     
     * 收藏商户					
     */
    public CollectShopResponse collectShop(CollectShopRequest request);

    /**                                                     
     * 查询好友评论								
     */
    public CommentFriendQueryResponse commentFriendQuery(CommentFriendQueryRequest request);

    /**                                                     
     * 关注商铺									
     */
    public BaseRpcResponse attentionShop(ShopIdOptionRequest request);

    /**                                                     
     * 查询热门评论排行榜							
     */
    public BaseRpcResponse queryHotCommentRank(HotCommentRequest request);

    /**                                                     
     * 提交评分		
     */
    public BaseRpcResponse submitScore(ScorePublishRequest request);

    /**                                                     
     * 赞一个对象								
     */
    public BaseRpcResponse praiseObject(PriseObjectRequest request);

    /**                                                     
     * 查询商户标签								
     */
    public ShopTagsQueryResponse queryShopTags(ShopTagsQueryRequest request);

    /**                                                     
     * 查询评论成功浮层							
     */
    public CommentSuccessResponse queryCommentSuccessInfo(CommentSuccessRequest request);

    /**                                                     
     * 工匠评论列表			
     */
    public CommentQueryResponse queryCraftsmanCommentList(CraftsmanCommentListQueryRequest request);

    /**
     * 通用评论列表分页查询
     */
    public CommonCommentListQueryResponse queryCommonCommentList(CommonCommentListQueryRequest request);

    /**
     * 评论点赞
     */
    public O2OLikeCommentResponse likeComment(O2OLikeCommentRequest request);
}
