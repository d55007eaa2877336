package com.alipay.publiccore.common.service.facade.model.result;

import java.io.Serializable;

/**
 * 分页返回对象
 */
public class PagingResult extends PublicResult implements Serializable {

    /** 当前页码 */
    public int pageNum;
    /** 每页数量 */
    public int pageSize;
    /** 记录总数 */
    public int rowCount;
}
