/*
 * Paged order list response built on BasePbResponse rather than BaseRpcResponse, so it carries
 * resultDesc instead of desc and has no data map or clientRpcId.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户口碑订单列表的结果
 *
 */
public class O2OMyLorrezoOrderQueryResponse extends BasePbResponse implements Serializable {
    
    /**
     * Raw list holding the order details of this page.
     */
    public List               myLorrezoOrderDetail;
    
    /**
     * true-还有下一页 false-用户所有订单拉取完毕
     */
    public boolean            hasNextPage;
    
    /**
     * 满足顶站条件时分页返回，第一页有值，后续页无值
     */
    public String             topStandContent;
    
    /**
     * 满足顶站条件时分页返回，第一页有值，后续页无值
     */
    public String             topStandImageUrl;
    
    /**
     * 满足顶站条件时分页返回，第一页有值，后续页无值
     */
    public String             topStandActivityUrl;
    
    /**
     * 用户口碑订单总数
     */
    public long              totalSize;
}
