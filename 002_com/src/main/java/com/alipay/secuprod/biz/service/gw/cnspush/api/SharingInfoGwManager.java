/*
 * A gateway contract for making share links and share configuration. Four methods return a
 * PSharingUrlResult, each for its own request: a generic sharing key with parameters, a news
 * resource, a stock, and a product id. getShareConfig takes the ShareConfigRequest from the
 * request package, not the class of the same name in the result package.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.api;

import com.alipay.secuprod.biz.service.gw.cnspush.request.PNewsUrlRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.request.PShareUrlRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.request.PStockUrlRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.request.PZcbUrlRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.request.ShareConfigRequest;
import com.alipay.secuprod.biz.service.gw.cnspush.result.PSharingUrlResult;
import com.alipay.secuprod.biz.service.gw.cnspush.result.ShareConfigResult;

public interface SharingInfoGwManager {


    PSharingUrlResult genSharingUrl(PShareUrlRequest pShareUrlRequest);

    PSharingUrlResult genInfoSharingUrl(PNewsUrlRequest pNewsUrlRequest);

    PSharingUrlResult genStockSharingUrl(PStockUrlRequest pStockUrlRequest);

    PSharingUrlResult genZcbSharingUrl(PZcbUrlRequest pZcbUrlRequest);

    ShareConfigResult getShareConfig(ShareConfigRequest shareConfigRequest);
}
