/*
 * Request for an article's related info, carrying only the inherited newsId.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

public class GetNewsRelatedInfoReq extends NewsBasicReq {
}
