package com.alipay.mobilewealth.common.service.facade.req;

import java.io.Serializable;

/**
 * 请求分页的参数
 *
 */
public class CommonPageReq implements Serializable{

    /**
     * 当前页的页码
     */
    public int    currentPage;
    /**
     * 页面需要显示的个数
     */
    public int    pageSize;
    /**
     * 结束的时间戳
     */
    public long   endTime;
}
