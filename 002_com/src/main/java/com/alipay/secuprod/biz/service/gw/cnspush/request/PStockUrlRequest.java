/*
 * A stock share-link request. infoType starts as INFO_TYPE_NEWS, so a caller that never sets it
 * sends that value.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.request;

import java.io.Serializable;

public class PStockUrlRequest implements Serializable {

    // 用户id
    public String userId;
    // 股票id
    public String stockId;
    // 信息类型，默认新闻
    public String infoType = "INFO_TYPE_NEWS";

    // 分享场景
    public String scene;

}
