/*
 * Request for basic news detail; it adds nothing to NewsBasicReq's newsId.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

public class GetNewsDetailBasicReq extends NewsBasicReq {
}
