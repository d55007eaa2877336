/*
 * Holds one day's bill items under a date string; hasMore starts false, and billListItems is an
 * untyped List.
 */
package com.alipay.mobilebill.biz.rpc.model;

import java.io.Serializable;
import java.util.List;

public class BillListOneDay implements Serializable {
	public String date;
	public boolean hasMore;
	public List billListItems;
    public BillListOneDay() {
        this.hasMore = false;
    }
}
