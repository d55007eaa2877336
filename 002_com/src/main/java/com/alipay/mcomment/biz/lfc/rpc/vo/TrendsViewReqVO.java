/*
 * Paging request made of an int page size and the current feed id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class TrendsViewReqVO extends BaseReqVO implements Serializable {

    public int    pageSize;


    public String curFeedId;
}
