/*
 * One hot-topic entry: an id, a title and the colour used to show the title.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTheme extends ToString implements Serializable {

    /** 热点ID */
    public String             id;

    /** 热点标题 */
    public String             title;

    /** 标题颜色 */
    public String             colour;

}
