/*
 * Paged shop tag response with a raw tag list, pageSize and lastTagMd5 as paging fields, and the
 * shop's id and name.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class ShopTagsQueryResponse extends BaseRpcResponse implements Serializable {

    public List tagDetails;

    /**
     * 分页
     *@mock 555
     */
    public int pageSize;

    /**
     * 最近一次加载的标签
     *@mock 555
     */
    public String lastTagMd5;

    /**
     * shopId
     *@mock 67780
     */
    public String shopId;

    /**
     * shopName
     *@mock 555
     */
    public String shopName;
}
