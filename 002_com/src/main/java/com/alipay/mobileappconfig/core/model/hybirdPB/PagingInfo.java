package com.alipay.mobileappconfig.core.model.hybirdPB;

/**
 * <pre>
 *分页信息
 * </pre>
 */
public class PagingInfo {

    /**
     * <pre>
     *total
     * </pre>
     */
    public int total = 0;

    /**
     * <pre>
     *当前页
     * </pre>
     */
    public int pageCurrent = 0;

    /**
     * <pre>
     *每页数据行数
     * </pre>
     */
    public int pagePer = 0;

    /**
     * <pre>
     *总页数
     * </pre>
     */
    public int pageCount = 0;

    /**
     * sup and sub have no description. Like the other counters here, both default to 0.
     */
    public int sup = 0;

    public int sub = 0;

}
