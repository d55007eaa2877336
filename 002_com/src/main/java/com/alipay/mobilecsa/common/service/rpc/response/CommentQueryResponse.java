/*
 * Response returning one page of comments with brief and detailed tags, comment counts held as
 * strings, paging fields and two scores held as doubles.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CommentQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * 评论
     */
    public List commentDetails;

    /**
     * 评论简要标签,3行横滑
     */
    public List briefTags;

    /**
     * 详细标签列表，2行竖滑
     */
    public List tabs;

    /**
     * 标签sum,控制是否显示详细标签列表
     */
    public String totalTags;

    /**
     * 评论sum
     */
    public String totalCommentSum;

    /**
     * 朋友评论
     */
    public String friendCommentSum;

    /**
     * 最近一次评论ID
     *@mock 555
     */
    public String lastCommentId;

    /**
     * 每次拉取数量
     *@mock 10
     */
    public int pageSize;

    /**
     * 评论类别
     *@mock 123
     */
    public String type;

    /**
     * eval分
     */
    public double evarScore;

    /**
     * A double that reads 0.0 when unset, like evarScore above, while the counts in this class are
     * strings.
     */
    public double star;

    /**
     * h5评分带过来人数等情况
     */
    public String topStandH5Url;
}
