/*
 * Request for full news detail, keyed by newsId; it does not extend NewsBasicReq.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;

public class GetNewsDetailReq implements Serializable {

    /**
     * 新闻id
     */
    public String newsId;
}
