/*
 * A page of feeds as a raw list, plus a hasMore flag that is false unless set.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class FeedDetailListViewRespVO extends BaseRespVO implements Serializable {
    public boolean hasMore;

    public List newsfeedList;
}
