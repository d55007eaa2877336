/*
 * Public fields for a pay detail block: title, title slogan, jump link, more flag, int tag and two
 * untyped lists; no methods of its own.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant.dynamic;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class DetailPayExt extends ToString implements Serializable {
    public String jumpUrl;
    public boolean hasMore;
    public String titleSlogan;
    public String title;
    public int tag;
    public List detailList;
    public List detail;
}
