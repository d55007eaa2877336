/*
 * Trends home response that holds raw activity and newsfeed lists plus three flags: hasMoreLive,
 * hasMore and flush.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class TrendsHomeViewRespVO extends BaseRespVO implements Serializable {

    public boolean  hasMoreLive;

    public boolean  hasMore;

    public boolean  flush;

    public List     activityList;

    public List     newsfeedList;

}
