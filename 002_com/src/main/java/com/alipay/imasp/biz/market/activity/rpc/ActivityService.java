/*
 * Declares four activity operations: query, apply, confirm and feedback. Each one takes its own
 * request object and returns its own response object. The interface holds no state.
 */
package com.alipay.imasp.biz.market.activity.rpc;

import com.alipay.imasp.biz.market.activity.rpc.req.ApplyActivityRequest;
import com.alipay.imasp.biz.market.activity.rpc.req.ConfirmActivityRequest;
import com.alipay.imasp.biz.market.activity.rpc.req.FeedbackActivityRequest;
import com.alipay.imasp.biz.market.activity.rpc.req.QueryActivityRequest;
import com.alipay.imasp.biz.market.activity.rpc.resp.ApplyActivityResponse;
import com.alipay.imasp.biz.market.activity.rpc.resp.ConfirmActivityResponse;
import com.alipay.imasp.biz.market.activity.rpc.resp.FeedbackActivityResponse;
import com.alipay.imasp.biz.market.activity.rpc.resp.QueryActivityResponse;

/**
 * Every response type defaults code to SUCCESS and isSuccess to true at construction, so an
 * implementation must overwrite both to report a failure.
 */
public interface ActivityService {



    /**
     * query ontop activity info
     * 查询顶置活动信息
     */
    public QueryActivityResponse queryActivity(QueryActivityRequest aq);

    /**
     * apply ontop activity service
     * 申请服务
     */
    public ApplyActivityResponse applyActivity(ApplyActivityRequest af);

    /**
     * confirm ontop activity service
     * 确认服务
     */
    public ConfirmActivityResponse confirmActivity(ConfirmActivityRequest cf);

    /**
     * reportFeedback ontop
     * 上报反馈
     */
    public FeedbackActivityResponse feedbackActivity(FeedbackActivityRequest ff);
}
