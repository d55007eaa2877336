/*
 * Link to a related article with its id, title, a separate display title, category and publish
 * time.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import java.io.Serializable;
import java.util.Date;

public class RelatedArticle implements Serializable {

    public String articleId;
    public String title;
    public String showTitle;
    public String category;

    public Date   publishTime;
}
