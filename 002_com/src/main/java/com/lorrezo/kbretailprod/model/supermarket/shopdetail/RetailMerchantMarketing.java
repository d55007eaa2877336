/*
 * Serializable model for a shop's marketing list: paging data with total and hasMore, a more link,
 * an icon, student signing and certification state, and a raw list of marketing entries.
 */
package com.lorrezo.kbretailprod.model.supermarket.shopdetail;

import com.lorrezo.kbretailprod.common.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class RetailMerchantMarketing extends ToString implements Serializable {
    /**
     * 列表key
     */
    public String listKey;
    /**
     * 总共数量
     */
    public int total;
    /**
     * 更多链接
     */
    public String jumpUrl;
    /**
     * 类型
     */
    public String type;
    /**
     * 是否有更多
     */
    public boolean hasMore;
    /**
     * 营销icon
     */
    public String icon;
    /**
     * 学生是否签过约
     */
    public boolean signStatus;
    /**
     * 是否是学生
     */
    public boolean student;
    /**
     * 学生认证跳转URL
     */
    public String studentCertifyUrl;
    /**
     * 营销列表
     */
    public List marketingInfoList;
}
