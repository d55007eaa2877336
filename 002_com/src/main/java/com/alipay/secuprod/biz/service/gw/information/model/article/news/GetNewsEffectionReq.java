/*
 * Request for an article's timeliness data, carrying only the inherited newsId.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

public class GetNewsEffectionReq extends NewsBasicReq {
}
