/*
 * Request for a page of the pass timeline; it has only the implicit constructor.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

public class PassListReq implements Serializable {

    /**
     * 当前票卡更新标识
     */
    public String updateFlag;

    /**
     * 票券卡类型
     */
    public String passCategory;

    /**
     * 分页排序状态
     */
    public String timeStatus;

    /**
     * 分页大小
     */
    public int rowSize;

    //是否从消息过来
    public boolean isFromMsg;

    /**
     * 是否需要分页机制
     */
    public boolean needPaging;

    /**
     * 页数
     */
    public int pageSize;

}
