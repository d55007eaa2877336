package com.alipay.android.phone.o2o.comment.personal.model;

import java.io.Serializable;

/**
 * more数据模型
 */
public class MoreDataModel implements Serializable {

    /**
     * 更多评价的总条数
     */
    public long totalSize;

    /**
     * 更多评价的链接
     */
    public String moreUrl;

    /**
     * 当前页面商家id
     */
    public String shopId;

}
