/*
 * Adds a page number and a next-page flag to the inherited fields for paged results.
 */
package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import java.io.Serializable;

/**
 * PageResult.java
 *
 */
public class PageResult extends CommonFamilyAcResult implements Serializable {
    public int     pageNum;
    public boolean hasNextPage;
}
