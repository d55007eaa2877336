package com.alipay.android.phone.o2o.comment.dynamic.delegateData;

import com.alibaba.fastjson.JSONArray;

/**
 * One page of the comment list as the server sends it: the comments and the id of the last one,
 * from which the next page starts.
 */
public class CommentListData {
    public JSONArray commentDetails;
    public String lastCommentId;
}
