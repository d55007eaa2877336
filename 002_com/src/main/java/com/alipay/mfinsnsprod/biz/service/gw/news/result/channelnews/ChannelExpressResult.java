/*
 * Adds a refresh flag and a raw list of express items to the inherited paging fields of
 * BaseQueryResult.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.result.channelnews;

import com.alipay.mfinsnsprod.biz.service.gw.news.result.BaseQueryResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发现度高频频道快报数据的返回结果
 */
public class ChannelExpressResult extends BaseQueryResult implements Serializable {

    public boolean needRefresh;                     // 是否需要客户端刷新
    /**
     * Starts as an empty raw list, so it is non-null until reassigned, and its element type is not
     * fixed.
     */
    public List expressList = new ArrayList();
}
