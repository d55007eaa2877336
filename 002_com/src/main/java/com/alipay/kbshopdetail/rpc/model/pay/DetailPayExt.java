/*
 * An extra payment detail block with a title, a slogan, a jump URL, a tag and two raw lists.
 */
package com.alipay.kbshopdetail.rpc.model.pay;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.util.ArrayList;
import java.util.List;

public class DetailPayExt extends ToString {
    public List detail;
    public String title;
    public String titleSlogan;
    public String jumpUrl;
    public boolean hasMore;
    public List detailList;
    public int tag = 0;

    /**
     * Starts both lists empty rather than null, so items can be added right away.
     */
    public DetailPayExt() {
        detail = new ArrayList();
        hasMore = false;
        detailList = new ArrayList();
    }
}
