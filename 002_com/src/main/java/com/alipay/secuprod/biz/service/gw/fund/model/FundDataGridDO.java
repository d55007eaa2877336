/*
 * Describes a grid of funds: a title, a more link with its description, column labels, a yield
 * value, and the rows as FundCardDataDO cards. grayTips is a raw List, so any element type
 * compiles and readers must cast.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundDataGridDO extends ToString implements Serializable {

    /** 公式容器标题 */
    public String             title;

    /** 公式列表描述 */
    public String             actionDesc;

    /** 更多跳转链接 */
    public String             actionUrl;

    /** 第一列Label */
    public String             firstLabel;

    /** 第二列Label */
    public String             subLabel;

    /** 收益指标1Label */
    public String             fundYieldLabel;

    /** 最后一列Label */
    public String             lastLabel;

    /** 收益率 */
    public String             fundYield;

    /** fundCardDataDO */
    public List<FundCardDataDO> fundList;

    /** 灰字提示 */
    @SuppressWarnings("rawtypes")
    public List               grayTips;

}
