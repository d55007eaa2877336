/*
 * A Card whose only added data is one raw, untyped list of indices.
 */
package com.alipay.secuprod.biz.service.gw.market.result.lego;

import com.alipay.secuprod.biz.service.gw.market.model.Card;

import java.io.Serializable;
import java.util.List;

public class StockIndexCardResult extends Card implements Serializable {
    /**
     * 指数列表
     */
    public List indexList;
}
