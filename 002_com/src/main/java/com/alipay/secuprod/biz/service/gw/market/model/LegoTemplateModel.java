/*
 * Describes a lego page structure: its type, client-facing id, template name and UT name, an A/B
 * test tag, the raw list of cells, a version time in seconds and an scm id.
 */
package com.alipay.secuprod.biz.service.gw.market.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * lego页面结构
 */
public class LegoTemplateModel extends ToString implements Serializable {
    /** 页面类型，例如：page, floor...*/
    public String type;
    /** 外部id，例如每日优选 */
    public String clientTemplateId;
    /** gift_daily_sales */
    public String templateName;
    /** 例如：MKT5000800.B49878.0 */
    public String templateUTName;
    /**
     * Lego template id and version are kept as strings, apart from clientTemplateId.
     */
    public String legoTemplateID;
    public String legoTemplateVersion;
    /** lego的abTest */
    public String mtrAbtest;
    /**
     * 原始items列表
     */
    public List cells;
    /** 版本，秒为单位的时间 */
    public long lastModified;
    /** scm id */
    public String scm;

}
