package com.alipay.secuprod.biz.service.gw.information.model.article.org;

import java.io.Serializable;

/**
 * 文章机构信息
 * 
 */
public class ArticleOrgInfo implements Serializable {
    /** 机构Id */
    public long    orgId;

    /** 机构名称 */
    public String  orgName;

    /** 机构图标 */
    public String  orgIcon;

    /** 原始机构水印 */
    public String  orgCopyright;

}
