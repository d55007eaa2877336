package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.personalbase.model.Link2CardInfo;

/**
 * 链接查询结果回调
 */
public interface Link2CardService$Link2CardQueryCallBack
{
    /**
     * Receives the Link2CardInfo produced by a queryLinkInfo call.
     */
    public abstract void onQueryLinkResult(Link2CardInfo linkcardinfo);
}
