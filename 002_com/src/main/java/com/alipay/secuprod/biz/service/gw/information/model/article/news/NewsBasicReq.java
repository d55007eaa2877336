/*
 * Base request that names one news item by newsId, extended by the detail-basic, timeliness and
 * related-info requests.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;

public class NewsBasicReq implements Serializable {

    public String newsId;
}
