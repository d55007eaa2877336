/*
 * Abstract service that resolves a link into a Link2CardInfo. queryLinkInfo reads a Bundle filled
 * under the PARAM_KEY_* names and answers through Link2CardQueryCallBack rather than a return
 * value. saveLinkInfo takes a finished Link2CardInfo.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;

public abstract class Link2CardService extends ExternalService {

    //PARAM KEY
    public static final String PARAM_KEY_NATIVE_CARDINFO = "nativeCardInfo";//原生卡片详情
    public static final String PARAM_KEY_QUERY_LINK = "queryLink";//查询的链接
    public static final String PARAM_KEY_QUERY_LINK_SOURCE = "linkSource";//来源
    public static final String PARAM_KEY_QUERY_TYPE = "queryType";//查询类型

    /**
     * The result arrives only through callBack.onQueryLinkResult; the method itself returns
     * nothing.
     */
    public abstract void queryLinkInfo(Bundle bundle, Link2CardService.Link2CardQueryCallBack callBack);
    public abstract void saveLinkInfo(Link2CardInfo linkInfo);

    /**
     * Here the lifecycle hooks are protected, while several sibling services make them public;
     * both only log.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "Link2CardService onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "Link2CardService onDestroy");
    }

    /**
     * 链接查询结果回调
     */
    public interface Link2CardQueryCallBack
    {
        public abstract void onQueryLinkResult(Link2CardInfo linkcardinfo);
    }
}
