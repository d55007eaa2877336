/*
 * One page of a fund ranking for an income type: its code, name and display texts, the total
 * count, the rows as FundPerformanceItem entries, and whether a next page exists. totalCount
 * starts 0 and hasNextPage false until set.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundPerformanceRank extends ToString implements Serializable {

    /** 类型编码 */
    public String                 incomeType;

    /** 类型名称 */
    public String                 incomeTypeDesc;

    /** 类型显示文案 */
    public String                 incomeTypeText;

    /** 涨跌基金标签 */
    public String                 riseFallCountText;

    /** 总数 */
    public int                  totalCount;

    /** List<FundPerformanceItem> */
    public List<FundPerformanceItem> performances;

    /** 是否有下一页 */
    public boolean                hasNextPage;

}
