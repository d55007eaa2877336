/*
 * Summarizes a merchant's reviews. Star and score are strings, totalComments is an int that reads
 * zero when unset, and topComment holds one CommentDetail or null.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;
import com.alipay.mobilecsa.common.service.rpc.model.CommentDetail;

import java.io.Serializable;
import java.util.List;

public class MerchantCommentBrief extends ToString implements Serializable {
    public String           star;
    public List             tags;
    public int              totalComments;
    public CommentDetail    topComment;
    public String           score;
}
