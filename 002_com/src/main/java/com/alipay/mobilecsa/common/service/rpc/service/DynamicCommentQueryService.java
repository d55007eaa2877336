/*
 * RPC contract for comment queries built on the dynamic request and response types. It covers a
 * comment list, a list scoped by user, the user's pending comments and a single comment looked up
 * by id. The first two methods share both their request and response types, so one request object
 * fits either call and only the method chosen differs. None of these methods declare the login or
 * signature annotations that publishComment and deleteComment carry in CommentService.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicCommentDetailRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicCommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicMyWaitCommentRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentDetailResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;

public interface DynamicCommentQueryService {
    /**                                                           
     * 查询动态评论列表                                              
     */
    public DynamicCommentListQueryResponse queryDynamicCommentList(DynamicCommentListQueryRequest request);
    
    /**                                                           
     * 查询我的动态评论列表                                              
     */
    public DynamicCommentListQueryResponse queryDynamicCommentsByUser(DynamicCommentListQueryRequest request);
    
    /**                                                           
     * 查询我的动态评论列表(待评论)                                              
     */
    public DynamicMyWaitCommentResponse queryDynamicMyWaitCommentList(DynamicMyWaitCommentRequest request);

    /**                                                           
     * 根据id查询评论列表                                              
     */
    public DynamicCommentDetailResponse queryDynamicCommentById(DynamicCommentDetailRequest queryRequest);
}
