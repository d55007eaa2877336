/*
 * Result of a comment query: comment counts and tag totals held as strings, a list of comment
 * details with its page size and last id, brief tags, and a score type with a numeric score.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CommentDetail;
import com.alipay.mobilecsa.common.service.rpc.model.TagDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 查询点评信息Response
 */
public class CommentQueryResponse extends BaseRpcResponse implements Serializable {

    public String             friendCommentSum;

    public String             totalCommentSum;

    public String             totalTags;

    public List<CommentDetail> commentDetails;

    public int                pageSize;

    public String             lastCommentId;

    public List<TagDetail>    briefTags;

    /** 打分的类型 平均分数 */
    public String             type;

    /** 商户所在的行业评分 */
    public double             evarScore;

}
