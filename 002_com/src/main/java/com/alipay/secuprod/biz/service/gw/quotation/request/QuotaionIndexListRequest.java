/*
 * Serializable request naming the markets to fetch indexes for, held in a raw List with no element
 * type.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class QuotaionIndexListRequest extends ToString implements Serializable {
    /**
     * 指数获取的市场
     */
    public List markets;
}
