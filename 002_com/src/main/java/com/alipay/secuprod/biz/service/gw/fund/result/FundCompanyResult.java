/*
 * Describes one fund company (code, name, area, introduction, abbreviation, logo, honors,
 * institution id and timestamps) and a page of the funds it runs. pageSize and pageNum say which
 * page is held, hasNextPage tells whether more pages follow, and totalCount gives the overall
 * number. All int and boolean fields start at zero or false until they are set.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FundCompanyResult extends CommonResult implements Serializable {

    /**
     * 公司ID
     */
    public String               fundCompanyCode;
    /**
     * 公司名称
     */
    public String               fundCompanyName;
    /**
     * 公司所属地区
     */
    public String               businessArea;
    /**
     * 公司简介
     */
    public String               introduction;
    /**
     * 公司名称缩写
     */
    public String               companyNameAbbr;
    /**
     * 每页记录数
     */
    public int                  pageSize;
    /**
     * 页码
     */
    public int                  pageNum;
    /**
     * 创建时间
     */
    public Date                 gmtCreate;
    /**
     * 更新时间
     */
    public Date                 gmtModified;
    /**
     * 所属机构ID
     */
    public String               instId;
    /**
     * logo
     */
    public String               logoUrl;
    /**
     * 公司荣誉
     */
    public String               honor;
    /**
     * 下一页标识
     */
    public boolean              hasNextPage;
    /**
     * 旗下基金
     */
    public List           funds;

    /**
     * 总数
     */
    public int                  totalCount;

}
