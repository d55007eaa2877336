package com.alipay.mobile.bill.home.service;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The bill home's service: the current user's bill category order, as the category sync last
 * delivered it.
 */
public abstract class BillHomeService extends ExternalService {

    /** The stored category order of the current user. */
    public abstract String getCateOrder();

    /** Removes the current user's stored category order. */
    public abstract void clearCateOrder();
}
