/*
 * Template-driven article body: tmpl holds the template, and data maps keys to formatted values,
 * typed only as a raw Map.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.content;

import java.io.Serializable;
import java.util.Map;

public class ArticleContentVO implements Serializable {
    /**
     * 模板String
     */
    public String              tmpl;
    /**
     * 文章格式化数据Map<String, ArticleContentValue[]>
     */
    public Map data;
}
