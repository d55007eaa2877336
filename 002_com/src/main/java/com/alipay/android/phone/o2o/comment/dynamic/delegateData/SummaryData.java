package com.alipay.android.phone.o2o.comment.dynamic.delegateData;

import com.alibaba.fastjson.JSONArray;
import com.lorrezo.android.block.IDelegateData;

/**
 * The comment summary of the header block, parsed from its bizData: the number of comments, the
 * score, the stars and the comment tags.
 */
public class SummaryData implements IDelegateData {
    public String totalCommentSum;
    public String evarScore;
    public String star;
    public JSONArray commentTagList;

    /**
     * No key, so the row matches any header delegate.
     */
    @Override
    public String uniqueKey() {
        return null;
    }
}
