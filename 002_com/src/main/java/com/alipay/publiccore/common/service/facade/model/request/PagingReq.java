package com.alipay.publiccore.common.service.facade.model.request;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 分页请求对象
 */
public class PagingReq extends ToString implements Serializable {

    /** 当前页码 */
    public int                pageNum;
    /** 每页数量 */
    public int                pageSize;
    /** 记录总数 */
    public int                totalSize;
}
