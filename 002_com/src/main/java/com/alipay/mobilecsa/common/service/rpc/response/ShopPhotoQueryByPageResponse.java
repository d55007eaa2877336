package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询相册信息返回值
 */
public class ShopPhotoQueryByPageResponse extends BaseRpcResponse implements Serializable {
    
    /**
     * 每一个相册
     */
    public List               tabs;
    
    /**
     * 服务器是否还有下一页，用于判断是否继续发起分页查询请求
     */
    public boolean            hasNextPage;
    
    /**
     * 存放本次相册里面的相识信息
     */
    public List               goods;
    
    /**
     * 返回查询了第多少页，用于验证是否是相同一个请求
     */
    public int                pageOffset;
    
    /**
     * 返回一页多大的大小，用于验证是否是相同一个请求
     */
    public int                pageSize;

}
