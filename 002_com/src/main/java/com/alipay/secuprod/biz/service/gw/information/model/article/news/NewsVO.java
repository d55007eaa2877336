/*
 * Full article, returned inside GetNewsDetailResp: NewsBasicVO plus the template-based body held
 * in ArticleContentVO.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.biz.service.gw.information.model.article.content.ArticleContentVO;

import java.io.Serializable;

public class NewsVO extends NewsBasicVO implements Serializable {

    /**
     * 文章内容
     */
    public ArticleContentVO content;

}
