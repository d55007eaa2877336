/*
 * Holds the paging state that list requests send and list responses return: the next page number,
 * month or date, a more-pages flag, and a page size that starts at 20.
 */
package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

/**
 * 分页条件实体。
 */
public class PagingCondition extends ToString implements Serializable {

    /**
     * 下页页码
     */
    public int                nextPageNum;
    /**
     * 下页月份（年月）
     */
    public String             nextPageMonth;
    /**
     * 是否有更多
     */
    public boolean            hasNextPage;
    /**
     * 分页大小
     */
    public int                pageSize      = 20;
    /**
     * 翻页时根据时间翻页
     */
    public String             nextPageDate;

    /**
     * 缺省构造器
     */
    public PagingCondition() {
        // Paging starts at page one, so a fresh condition asks for the first page.
        this.nextPageNum = 1;
    }

}
