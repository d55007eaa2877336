/*
 * Holds a comment list result: an overall grade and a total count, both as strings, plus star and
 * score values, the last comment's id, and untyped lists of grade entries, comment details and
 * tags.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class CommonCommentListQueryResponse extends BaseRpcResponse implements Serializable {

    public String commentGrade;

    public String totalCommentSum;

    public String lastCommentId;

    public List commentGradeList;

    public double star;

    public List commentDetails;

    public double evarScore;
	/**
	  * 评论标签
	  */
	  public List commentTagList;
	
	 
}
