/*
 * Declares gateway calls that page feeds for a topic and read that topic's forum header and
 * red-point data. The header and red-point calls share ForumHeaderRequest, and all four paging
 * calls return PagingFeedViewItemGwResult.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.api.speech.topic;

import com.alipay.mfinsnsprod.biz.service.gw.community.result.ForumHeaderResultV5;
import com.alipay.secuprod.biz.service.gw.community.request.speech.comment.ForumHeaderRequest;
import com.alipay.secuprod.biz.service.gw.community.request.speech.comment.PagingCommentRequest;
import com.alipay.secuprod.biz.service.gw.community.request.speech.comment.PagingHotCommentRequest;
import com.alipay.secuprod.biz.service.gw.community.result.feed.PagingFeedViewItemGwResult;
import com.alipay.secuprod.biz.service.gw.community.result.forum.ForumRedPointResultV5;

public interface TopicFeedsGwManager
{
    
    PagingFeedViewItemGwResult getPagingFeedsByTopicV5(PagingCommentRequest request);
    
    ForumHeaderResultV5 getForumHeaderInfoV5(ForumHeaderRequest request);
    
    ForumRedPointResultV5 getForumRedPointDataV5(ForumHeaderRequest request);
    
    /**
     * Question and hot paging take PagingHotCommentRequest, while plain and V5 paging take
     * PagingCommentRequest.
     */
    PagingFeedViewItemGwResult getPagingQuestionFeedsByTopic(PagingHotCommentRequest request);
    
    PagingFeedViewItemGwResult getPagingFeedsByTopic(PagingCommentRequest request);
    
    PagingFeedViewItemGwResult getPagingHotFeedsByTopic(PagingHotCommentRequest request);
}
