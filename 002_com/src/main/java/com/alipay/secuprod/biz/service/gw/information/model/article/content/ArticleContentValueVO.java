package com.alipay.secuprod.biz.service.gw.information.model.article.content;

import java.io.Serializable;
import java.util.Map;

/**
 * One text piece of article content. attrs is untyped, so url and urlType values need casting.
 */
public class ArticleContentValueVO implements Serializable {
    /**
     * 文本String
     */
    public String              text;
    /**
     * 文本属性
     */
    public Map                 attrs;
    /**
     * 文本属性为link时，他的类型有:
     1.普通链接:link(标签属性: url:链接、urlType: normal)
     2.标签链接:link(标签属性: url: 链接、urlType: label)
     */
    public String              type;

}
