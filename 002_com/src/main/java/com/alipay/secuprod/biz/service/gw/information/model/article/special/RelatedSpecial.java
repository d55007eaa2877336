package com.alipay.secuprod.biz.service.gw.information.model.article.special;

import java.io.Serializable;

/**
 * 涉及专题
 * 
 *
 */
public class RelatedSpecial implements Serializable {
    /** 专题id */
    public String specialId;

    /** 专题名称 */
    public String name;

    /** 专题展示名称 */
    public String showName;

    /** 资讯分组名称 */
    public String type;
}
