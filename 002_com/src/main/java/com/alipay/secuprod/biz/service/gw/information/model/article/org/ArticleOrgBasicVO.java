package com.alipay.secuprod.biz.service.gw.information.model.article.org;

import java.io.Serializable;

/**
 * 文章机构基本信息
 * 
 */
public class ArticleOrgBasicVO implements Serializable {
    /** 机构id */
    public long id;

    /** 机构名称 */
    public String name;

    /** 机构logo（注意，由于历史原因，很多机构没有配置logo，需要拿到为空字符串进行处理） */
    public String icon;

    /** 机构版权（注意，客户端可以根据这里返回值判断机构是不是平台要运营的机构来决定是否展示关注banner） */
    public String copyright;

}
