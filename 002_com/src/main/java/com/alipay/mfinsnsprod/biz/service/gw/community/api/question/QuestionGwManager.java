/*
 * Declares the gateway contract for the question community: reading forum headers and recommended
 * feeds, adding, fetching and deleting questions, paging a user's own, invited and waiting
 * questions, and recommending and inviting users to answer. Each method takes one request object
 * and returns one result object, so a caller builds a request, makes a single call and reads the
 * result. No call order or shared state is declared here.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.api.question;

import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.AddQuestionRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.DeleteQuestionRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.FeedsRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.GetMyInvitedQuestionListRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.GetQuestionRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.GetRecommendInviteUserListRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.InviteUserAnswerGwRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.OwnQuestionAndAnswerRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.QuestionForumHeaderRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.QuestionForumHeaderRequestPB;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.RecommendFeedsByTopicTypeRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.request.question.RecommendFeedsRequest;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.PagingCardFeedsResult;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.RecommendCardResult;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.question.AddQuestionResult;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.question.GetQuestionResult;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.question.QuestionForumHeaderResult;
import com.alipay.mfinsnsprod.biz.service.gw.community.result.question.QuestionForumHeaderResultPB;
import com.alipay.secuprod.biz.service.gw.community.result.user.SecuUserVoListResult;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

public interface QuestionGwManager
{
    QuestionForumHeaderResult getQuestionForumHeader(QuestionForumHeaderRequest request);
    
    RecommendCardResult getRecommendFeeds(RecommendFeedsRequest request);
    
    /**
     * Overload of getQuestionForumHeader for the Wire message types; Java picks it by the static
     * type of the argument, so a bare null argument will not compile against the pair.
     */
    QuestionForumHeaderResultPB getQuestionForumHeader(QuestionForumHeaderRequestPB request);
    
    PagingCardFeedsResult getRecommendFeedsByTopicType(RecommendFeedsByTopicTypeRequest request);
    
    AddQuestionResult addQuestion(AddQuestionRequest request);
    
    GetQuestionResult getQuestion(GetQuestionRequest request);
    
    PagingCardFeedsResult myQuestionFeeds(FeedsRequest request);
    
    PagingCardFeedsResult getOwnQuestionAndAnswer(OwnQuestionAndAnswerRequest request);
    
    /**
     * This and the next method take the same request type, so one GetMyInvitedQuestionListRequest
     * (user id and lastFlag) fits either call; only the method chosen differs.
     */
    PagingCardFeedsResult getMyInvitedQuestionList(GetMyInvitedQuestionListRequest request);
    
    PagingCardFeedsResult getMyWaitingAnswerQuestionList(GetMyInvitedQuestionListRequest request);
    
    /**
     * Returns a plain CommonResult, as sendInviteRequest does, rather than a typed result.
     */
    CommonResult deleteQuestion(DeleteQuestionRequest request);
    
    SecuUserVoListResult getRecommendInviteUserList(GetRecommendInviteUserListRequest request);
    
    CommonResult sendInviteRequest(InviteUserAnswerGwRequest request);
}
