/*
 * Single cursor for fetching express news: the last id returned by the previous request.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.request.channelnews;

import java.io.Serializable;

public class ProdExpressRequest implements Serializable {

    /**
     * 上次请求的快讯id
     */
    public String lastFlag;

}
