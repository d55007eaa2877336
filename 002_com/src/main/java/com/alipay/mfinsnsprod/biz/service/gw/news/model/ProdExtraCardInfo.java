/*
 * Wraps an untyped list of extra card entries, which stays null until assigned.
 */
package com.alipay.mfinsnsprod.biz.service.gw.news.model;

import java.io.Serializable;
import java.util.List;

public class ProdExtraCardInfo implements Serializable {
    public List extraCardInfos;
}
