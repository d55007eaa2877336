/*
 * Adds paging state to the inherited card list: two string cursors, a next-page flag and a total
 * count, which default to false and 0.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result;

import java.io.Serializable;

public class PagingCardFeedsResult extends CardFeedsResult implements Serializable {
    /** 描述：置顶列表游标 */
    public String topId;
    /** 描述：上一次请求最后一项的创建时间 */
    public String lastFlag;
    /**描述：页面还有下一页 */
    public boolean hasNext;  
    /** 描述：列表总长度 */
    public int totalCount;

}
